/*
 * Runs each worker directly through TestListenableWorkerBuilder and checks its result along with
 * the database rows, preference files and log it leaves behind. run builds a worker from key-value
 * input and blocks on startWork, so every assertion follows a finished run. row reads back one
 * package's name and deletion flag. The last test instead sends package broadcasts to the receiver
 * that the manifest declares, and counts the jobs it enqueues.
 */
package io.solrelix.valvitor.worker

import android.content.BroadcastReceiver
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.content.edit
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import app.data.dao.AppInfo
import app.pref.SpManager
import io.solrelix.valvitor.data.AppDatabase
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A failing worker appends its stack trace here, as the missing-package test checks.
     */
    private val logcat = File(context.filesDir, "logcat.txt")

    /**
     * Reified W lets each call name the worker as a type argument; get blocks until the worker's
     * future completes, coroutine workers included.
     */
    private inline fun <reified W : ListenableWorker> run(vararg input: Pair<String, Any?>): Result =
        TestListenableWorkerBuilder<W>(context, workDataOf(*input)).build().startWork().get()

    private fun row(pkgName: String): List<Any> =
        AppDatabase.getInstance(context).openHelper.readableDatabase
            .query("SELECT name, isDelete FROM app_infos WHERE pkgName = ?", arrayOf(pkgName)).use {
                // Returns an empty list when no row exists, so a missing row fails against any
                // expected pair.
                if (it.moveToFirst()) listOf(it.getString(0), it.getInt(1)) else emptyList()
            }

    @Test
    fun addAppInfoStoresTheRowAndItsIcon() {
        // The test's own package is installed, so its label and icon can be read.
        assertEquals(Result.success(), run<AddAppInfoWorker>("pkgName" to context.packageName))
        // Valvitor is the app's label, and 0 means not deleted.
        assertEquals(listOf("Valvitor", 0), row(context.packageName))
        // A non-empty PNG named after the package is saved under application_icons.
        assertTrue(File(context.filesDir, "application_icons/${context.packageName}.png").length() > 0)
    }

    @Test
    fun addAppInfoWithoutPackageFailsAndLogsTheTrace() {
        // With no pkgName input, the worker reports failure instead of throwing, and the
        // NullPointerException trace lands in the log.
        assertEquals(Result.failure(), run<AddAppInfoWorker>())
        assertTrue(logcat.readText().contains("NullPointerException"))
    }

    @Test
    fun removeAppInfoMarksDeletedAndClearsThePrefs() {
        AppDatabase.getInstance(context).openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO app_infos VALUES ('gone.app', 'Gone', '', 0, 1, 0)")
        // A per-package preferences file that the worker must empty.
        context.getSharedPreferences("gone.app", 0).edit { putInt("dpi", 320) }
        assertEquals(Result.success(), run<RemoveAppInfoWorker>("pkgName" to "gone.app"))
        // The row is kept rather than removed: its name stays Gone and the deletion flag reads 1.
        assertEquals(listOf("Gone", 1), row("gone.app"))
        assertTrue(context.getSharedPreferences("gone.app", 0).all.isEmpty())
    }

    @Test
    fun checkUpdateStoresTheNewerReleaseOnly() {
        // Queued responses are served one per run, in order.
        val server = MockWebServer()
        val settings = SpManager.getInstance(context).settingSP
        settings.edit { putString("update_url", server.url("/latest").toString()) }
        fun answer(body: String): Result {
            server.enqueue(MockResponse().setBody(body))
            return run<CheckUpdateWorker>()
        }
        // 0.3.5 is older than 0.3.7, so the stored version stays 0.3.7 and no download URL is
        // saved.
        assertEquals(Result.success(), answer("""{"tag_name":"0.3.5","assets":[]}"""))
        assertEquals("0.3.7", settings.getString("version_name", null))
        assertNull(settings.getString("download_url", null))

        // 0.3.10 counts as newer than 0.3.7, so versions compare part by part as numbers; as text,
        // 0.3.10 would sort lower.
        assertEquals(Result.success(), answer("""{"tag_name":"0.3.10","assets":[{"browser_download_url":"http://x/b.apk"}]}"""))
        assertEquals("0.3.10", settings.getString("version_name", null))

        // A newer release with an asset stores both its version and its download URL.
        assertEquals(Result.success(), answer("""{"tag_name":"0.4.0","assets":[{"browser_download_url":"http://x/a.apk"}]}"""))
        assertEquals("0.4.0", settings.getString("version_name", null))
        assertEquals("http://x/a.apk", settings.getString("download_url", null))

        // A newer tag with no assets fails and leaves the stored version at 0.4.0.
        assertEquals(Result.failure(), answer("""{"tag_name":"0.5.0","assets":[]}"""))
        assertEquals("0.4.0", settings.getString("version_name", null))
        server.shutdown()
    }

    @Test
    fun receiverEnqueuesTheWorkerForEachBroadcast() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        fun broadcast(action: String, replacing: Boolean = false) {
            // The package: data URI carries the package name, and EXTRA_REPLACING marks the
            // broadcast as part of an update.
            val i = Intent(action, Uri.parse("package:some.app")).putExtra(Intent.EXTRA_REPLACING, replacing)
            // The manifest's declaration picks the receiver, as the system does for these broadcasts.
            val declared = context.packageManager.queryBroadcastReceivers(i, 0).single().activityInfo.name
            (Class.forName(declared).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(context, i)
            // Idles so that anything the receiver posted to the main looper runs before counting.
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun enqueued(worker: Class<*>) = WorkManager.getInstance(context).getWorkInfosByTag(worker.name).get().size
        // Only a plain add or remove enqueues; the two replacing broadcasts add nothing, which
        // gives one add job and no remove jobs.
        broadcast(Intent.ACTION_PACKAGE_ADDED)
        broadcast(Intent.ACTION_PACKAGE_REMOVED, replacing = true)
        broadcast(Intent.ACTION_PACKAGE_ADDED, replacing = true)
        assertEquals(1, enqueued(AddAppInfoWorker::class.java))
        assertEquals(0, enqueued(RemoveAppInfoWorker::class.java))
        broadcast(Intent.ACTION_PACKAGE_REMOVED)
        // A plain remove enqueues exactly one RemoveAppInfoWorker.
        assertEquals(1, enqueued(RemoveAppInfoWorker::class.java))
    }
}
