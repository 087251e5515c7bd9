/*
 * Robolectric tests of the job layer: how the factory maps job tags to runners, the app-init job,
 * report sending against a MockWebServer with Retry-After rescheduling through a JobScheduler on
 * the main looper, the order in which due jobs run, the file cache and its folder jobs, and the
 * download folder setup. All tests share one FileCache over the app's cache dir, and report files
 * are written by hand under the vungle folder with the id followed by "ReportEntry" as their name.
 * Tests that check timing pause the main looper and advance it by exact milliseconds.
 */
package app.jobs

import android.content.ContextWrapper
import android.os.Bundle
import android.os.Looper
import app.AppContext
import app.AppController
import app.JobScheduler
import app.model.ReportEntry
import app.vungle.cache.FileCache
import app.vungle.download.DownloadSetup
import app.vungle.download.HttpRequest
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdSdkTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cache = FileCache(app.cacheDir)
    private val context = AppContext(cache)
    /**
     * Folder the cache works in; the folder test first checks that FileCache has already created
     * it.
     */
    private val vungle = File(app.cacheDir, "vungle")

    /**
     * Implements both listener interfaces with one object and counts how often initialize is
     * called.
     */
    private class Lifecycle : AppInitJob.AppInitListener, AppController.AppLifecycle {
        var initialized = 0
        override fun initialize() { initialized++ }
    }

    private fun extras(vararg pairs: Pair<String, String>) = Bundle().apply { pairs.forEach { putString(it.first, it.second) } }

    /**
     * Names the file as the cache expects: the id followed by ReportEntry, so r1 becomes
     * r1ReportEntry.
     */
    private fun report(id: String, json: String) = File(vungle, id + "ReportEntry").writeText(json)

    @Test
    fun factoryMapsTagPrefixesToRunners() {
        val factory = DefaultJobFactory(context, cache, Lifecycle())
        // A tag with an extra suffix such as h#2 still maps to SendReportsJob, while an empty or
        // unknown tag throws IllegalArgumentException.
        assertTrue(factory.createJob("d.g.b.y.g") is AppInitJob)
        assertTrue(factory.createJob("d.g.b.y.b") is ContextJob)
        assertTrue(factory.createJob("d.g.b.y.h#2") is SendReportsJob)
        assertTrue(factory.createJob("d.g.b.y.a") is CacheJob)
        for (tag in listOf("", "x.y")) {
            assertTrue(runCatching { factory.createJob(tag) }.exceptionOrNull() is IllegalArgumentException)
        }
    }

    @Test
    fun appInitNeedsAnAppId() {
        val lifecycle = Lifecycle()
        // Without an app id the job returns 1 and does not initialize; with the extras from
        // createJobInfo it returns 0 and initializes exactly once.
        assertEquals(1, AppInitJob(lifecycle).run(Bundle(), null))
        assertEquals(0, AppInitJob(lifecycle).run(AppInitJob.createJobInfo("app-1").extras, null))
        assertEquals(1, lifecycle.initialized)
    }

    @Test
    fun sendReportsDeletesSentOnesAndReschedulesOnRetryAfter() {
        val server = MockWebServer()
        // baseUrl is set on HttpRequest itself rather than on an instance, so every request made
        // later in this test goes to the mock server.
        HttpRequest.baseUrl = server.url("/").toString()
        val scheduler = JobScheduler(DefaultJobFactory(context, cache, Lifecycle()), Looper.getMainLooper())
        report("r1", """{"n":1}""")
        server.enqueue(MockResponse().setBody("{}"))
        assertEquals(0, SendReportsJob(context).run(Bundle(), scheduler))
        assertFalse(File(vungle, "r1ReportEntry").exists())
        // The request must reach /report_ad with a JSON content type (any charset parameter is
        // dropped before comparing), the version header 5.2.0 and the report file's text unchanged
        // as its body.
        val sent = server.takeRequest()
        assertEquals("/report_ad", sent.path)
        assertEquals("application/json", sent.getHeader("Content-Type")?.substringBefore(";"))
        assertEquals("5.2.0", sent.getHeader("Vungle-Version"))
        assertEquals("""{"n":1}""", sent.body.readUtf8())

        report("r2", """{"n":2}""")
        // A 503 with Retry-After 3 makes the job return 1 and keep the file; pausing the looper
        // first keeps the rescheduled run from firing at once.
        server.enqueue(MockResponse().setResponseCode(503).setHeader("Retry-After", "3"))
        shadowOf(Looper.getMainLooper()).pause()
        assertEquals(1, SendReportsJob(context).run(Bundle(), scheduler))
        assertTrue(File(vungle, "r2ReportEntry").exists())
        server.enqueue(MockResponse().setBody("{}"))
        // The retry is due 3000 ms later: at 2999 ms only two requests have arrived, and one more
        // millisecond brings the third, which succeeds and deletes r2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999))
        assertEquals(2, server.requestCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(3, server.requestCount)
        assertFalse(File(vungle, "r2ReportEntry").exists())

        // With the server shut down the request cannot connect, the job returns 2 and the r3 file
        // stays on disk.
        server.shutdown()
        report("r3", """{"n":3}""")
        assertEquals(2, SendReportsJob(context).run(Bundle(), scheduler))
        assertTrue(File(vungle, "r3ReportEntry").exists())
    }

    @Test
    fun schedulerRunsDueJobsHighestPriorityFirst() {
        val order = mutableListOf<String>()
        // The factory is overridden so every job only records its tag, which lets the order of
        // runs be read back.
        val factory = object : DefaultJobFactory(context, cache, Lifecycle()) {
            override fun createJob(jobTag: String) = JobRunner { _, _ -> order.add(jobTag); 0 }
        }
        val scheduler = JobScheduler(factory, Looper.getMainLooper())
        // With the looper paused, nothing posted runs until idle, so all three jobs are scheduled
        // before any of them starts.
        shadowOf(Looper.getMainLooper()).pause()
        fun job(tag: String, priority: Int, delay: Long) = JobInfo(tag).apply { this.priority = priority; delayMillis = delay }
        scheduler.schedule(job("low", 1, 0))
        scheduler.schedule(job("high", 5, 0))
        scheduler.schedule(job("late", 9, 500))
        // The two due jobs run highest priority first; late has the highest priority of all but
        // must still wait out its 500 ms delay.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("high", "low"), order)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(listOf("high", "low", "late"), order)
    }

    @Test
    fun fileCacheAndItsJobsWorkOnFolders() {
        assertTrue(vungle.isDirectory)
        // Without a directory extra ContextJob returns 1; with one it returns 0 and creates that
        // folder, which the later checks rely on.
        assertEquals(1, ContextJob(context).run(Bundle(), null))
        assertEquals(0, ContextJob(context).run(extras("directory" to "ads"), null))
        assertEquals(0, ContextJob(context).run(extras("directory" to "keep"), null))
        File(vungle, "ads/a.bin").writeText("x")
        // CacheJob also needs a directory extra, and then deletes that folder with its contents
        // while leaving sibling folders such as keep.
        assertEquals(1, CacheJob(cache, context).run(Bundle(), null))
        assertEquals(0, CacheJob(cache, context).run(extras("directory" to "ads"), null))
        assertFalse(File(vungle, "ads").exists())
        assertTrue(File(vungle, "keep").isDirectory)

        report("r9", """{"k":"v"}""")
        File(vungle, "other.txt").writeText("{}")
        // Only files named with the ReportEntry suffix are loaded, with the id taken from the part
        // before it, so other.txt is skipped.
        val entries = cache.loadAll(ReportEntry::class.java)
        assertEquals(listOf("r9"), entries.map { it.id })
        // The body is compared as parsed JSON, so spacing and formatting in the file do not
        // matter.
        assertEquals(JsonParser.parseString("""{"k":"v"}"""), entries.single().toRequestBody())
    }

    @Test
    fun downloadSetupAppliesLimitThenLogging() {
        val setup = DownloadSetup(app)
        assertEquals(listOf(321, 320), d.f.a.e.appliedActions)
        assertEquals(5, d.f.a.e.concurrentLimit)
        assertTrue(d.f.a.e.logging)
        // The download folder sits under the external cache dir, and falls back to the internal
        // cache dir when getExternalCacheDir returns null, as it does when external storage is not
        // mounted.
        assertEquals(File(app.externalCacheDir, "downloads_vungle"), setup.downloadDir)

        val unmounted = object : ContextWrapper(app) { override fun getExternalCacheDir(): File? = null }
        assertEquals(File(app.cacheDir, "downloads_vungle"), DownloadSetup(unmounted).downloadDir)
    }
}
