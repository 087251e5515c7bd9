/*
 * Robolectric tests of the handlers that connect the ad screens to the platform: the download
 * listener, the URL override client, the close broadcast receiver, the repeating video progress
 * task and the JavaScript bridge. webScreen and videoScreen build real ad activities and then fill
 * in the fields these handlers read, so each handler works on a live activity. Results are checked
 * through toasts, started intents, finishing state and the events the screen records.
 */
package app.ui.bridge

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.VideoView
import com.vungle.warren.ui.VungleActivity
import com.vungle.warren.ui.VungleWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BridgeTest {
    private fun webScreen() = Robolectric.buildActivity(VungleWebViewActivity::class.java).setup().get()
        .also { it.e = WebView(it) }

    private fun videoScreen() = Robolectric.buildActivity(VungleActivity::class.java).setup().get()
        .also { it.q = VungleActivity.Presenter("p1") }

    @Test
    fun downloadsGoToTheSdkOrToAViewer() {
        val screen = webScreen()
        // An apk link shows a toast, is added to the download list and finishes the screen.
        DownloadHandler(screen).onDownloadStart("http://ads/app.apk", "", "", "", 1)
        assertEquals("1", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("http://ads/app.apk"), d.g.b.s.a.downloads)
        assertTrue(screen.isFinishing)

        val other = webScreen()
        // Any other link is opened with an ACTION_VIEW intent for its URI, and the screen stays
        // open.
        DownloadHandler(other).onDownloadStart("http://ads/file.pdf", "", "", "", 1)
        val started = shadowOf(other).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("http://ads/file.pdf"), started.data)
        assertFalse(other.isFinishing)

        // With no app for the link, the screen stays open instead of crashing.
        shadowOf(other.application).checkActivities(true)
        // checkActivities(true) makes startActivity throw when nothing resolves the intent, so
        // this call takes the no-viewer path.
        DownloadHandler(other).onDownloadStart("http://ads/file.xyz", "", "", "", 1)
        assertFalse(other.isFinishing)
    }

    @Test
    fun linksLoadInTheScreensOwnWebView() {
        val screen = webScreen()
        // The client returns true to cancel the load in the WebView it was given, and loads the
        // URL in the screen's own WebView instead.
        assertTrue(UrlOverrideClient(screen).shouldOverrideUrlLoading(WebView(screen), "http://ads/next"))
        assertEquals("http://ads/next", shadowOf(screen.e).lastLoadedUrl)
    }

    @Test
    fun closeFlexClosesOnlyItsOwnPlacement() {
        val screen = videoScreen()
        val receiver = FlexCloseReceiver(screen)
        // send builds a broadcast carrying a command and a placement id and hands it straight to
        // onReceive.
        fun send(command: String, placement: String) =
            receiver.onReceive(screen, Intent().putExtra("command", command).putExtra("placement", placement))
        // closeFlex finishes the screen only when the placement matches its presenter's p1, so p2
        // is ignored.
        send("closeFlex", "p2")
        assertFalse(screen.isFinishing)
        send("closeFlex", "p1")
        assertTrue(screen.isFinishing)
        // Any command other than closeFlex throws IllegalArgumentException.
        val error = runCatching { send("open", "p1") }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
    }

    @Test
    fun progressIsReportedEverySecondWhileThereIsAVideo() {
        val screen = videoScreen()
        val tracker = VideoProgressTracker(screen)
        // Without a video view set, a run reports nothing.
        tracker.run()
        assertTrue(screen.q.events.isEmpty())

        screen.o = object : VideoView(screen) {
            override fun getCurrentPosition() = 4500
            override fun getDuration() = 30000
        }
        screen.h = ProgressBar(screen, null, android.R.attr.progressBarStyleHorizontal)
        screen.l = Handler(Looper.getMainLooper())
        shadowOf(Looper.getMainLooper()).pause()
        // A 30000 ms video at 4500 ms gives one video_viewed event, a percent of 15 (4500 × 100 /
        // 30000), and a progress bar with max 30000 and progress 4500.
        tracker.run()
        assertEquals(listOf("video_viewed=4500"), screen.q.events)
        assertEquals(15, screen.q.percent)
        assertEquals(30000, screen.h.max)
        assertEquals(4500, screen.h.progress)

        // The task posts itself again 1000 ms later on the screen's handler: nothing new at 999
        // ms, a second event at 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999))
        assertEquals(1, screen.q.events.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(2, screen.q.events.size)
    }

    @Test
    fun javascriptBridgeHandsTheActionOn() {
        val actions = mutableListOf<String>()
        // performAction passes the action name to the lambda unchanged.
        JavascriptBridge { actions.add(it) }.performAction("close")
        assertEquals(listOf("close"), actions)
    }
}
