/*
 * Robolectric tests of the ad tracking classes: a video tracker that starts at most once and may
 * report a completion as a stop depending on how far the playhead is from the end, a web tracker's
 * description string, and the ordering helpers for child views and rects. Each test builds its own
 * trackers and views on the application context, so no state carries over between tests.
 */
package ad.tracker

import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrackerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val ids = mapOf("advertiser" to "a1")

    @Test
    fun trackVideoAdStartsOnceWithValidInput() {
        val view = View(context)
        val tracker = ReactiveVideoTracker("id")
        // A duration of 999 and null ids are both refused, while 5000 with ids is accepted below,
        // and a refused call leaves trackingStarted false.
        assertFalse(tracker.trackVideoAd(ids, 999, view))
        assertFalse(tracker.trackVideoAd(null, 5000, view))
        assertFalse(tracker.trackingStarted)

        assertTrue(tracker.trackVideoAd(ids, 5000, view))
        assertTrue(tracker.trackingStarted)
        assertSame(view, tracker.viewReference.get())
        assertEquals(ids, tracker.adIds)
        // Once tracking has started, a second call returns false even with the same valid input,
        // and the stored view and ids stay as they were.
        assertFalse(tracker.trackVideoAd(ids, 5000, view))
    }

    @Test
    fun completeFarFromTheEndBecomesAStop() {
        val tracker = ReactiveVideoTracker("id")
        tracker.trackVideoAd(ids, 10000, View(context))
        // typeOf builds the event JSON for a completion at the given playhead and reads back the
        // type the tracker chose for it.
        fun typeOf(playhead: Int) = tracker.buildEventJson(AdEvent(AdEventType.AD_EVT_COMPLETE, playhead)).getString("type")
        assertEquals("AD_EVT_COMPLETE", typeOf(9500))
        // With a 10000 ms ad, a completion at 9500 stays a completion but one at 9400 is reported
        // as a stop, while an unknown playhead always keeps the completion.
        assertEquals("AD_EVT_STOPPED", typeOf(9400))
        assertEquals("AD_EVT_COMPLETE", typeOf(AdEvent.UNKNOWN_PLAYHEAD))

        val long = ReactiveVideoTracker("id2")
        long.trackVideoAd(ids, 30000, View(context))
        val event = AdEvent(AdEventType.AD_EVT_COMPLETE, 29200)
        val json = long.buildEventJson(event)
        // buildEventJson changes the event object itself, so its eventType reads STOPPED
        // afterwards, while the JSON still carries the playhead 29200.
        assertEquals(AdEventType.AD_EVT_STOPPED, event.eventType)
        assertEquals(29200, json.getInt("playhead"))
        // For a 30000 ms ad the split lies between 29200, a stop, and 29250, a completion, so it
        // is not the same distance from the end as for 10000 ms.
        assertEquals("AD_EVT_COMPLETE", long.buildEventJson(AdEvent(AdEventType.AD_EVT_COMPLETE, 29250)).getString("type"))
    }

    @Test
    fun webTrackerDescribesItsWebView() {
        val webView = WebView(context)
        // The description is "WebView@" followed by the view's hashCode in decimal, as string
        // concatenation prints an Int.
        assertEquals("WebView@" + webView.hashCode(), WebAdTracker(webView).targetDescription)
    }

    @Test
    fun childViewsAndRectsComeInOrder() {
        val group = FrameLayout(context)
        val children = List(3) { View(context).also(group::addView) }
        // Children come back in index order, and an empty group yields an empty list.
        assertEquals(children, ChildViewIterable(group, null).toList())
        assertEquals(emptyList<View>(), ChildViewIterable(FrameLayout(context), null).toList())

        val rects = listOf(Rect(0, 30, 1, 31), Rect(0, 10, 1, 11), Rect(0, 20, 1, 21))
        // Rects are sorted by top, ascending: tops 30, 10, 20 come out as 10, 20, 30.
        assertEquals(listOf(10, 20, 30), rects.sortedWith(RectTopComparator()).map { it.top })
    }
}
