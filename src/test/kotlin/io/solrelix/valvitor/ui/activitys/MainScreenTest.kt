/*
 * Drives the main screen and the app picker under Robolectric against a seeded app_infos table,
 * checking which rows each screen lists, what starting the main screen enqueues, and how a tap
 * changes stored preferences and rows. The package-level helpers are shared with the other test
 * classes here. quietWorkManager must run before any activity starts, since it installs the test
 * WorkManager and points update_url at a local server. waitUntil and currentPage idle the main
 * looper so that posted work and fragment transactions finish before assertions, and tap lays a
 * list out so that a row view exists to click.
 */
package io.solrelix.valvitor.ui.activitys

import IconUtils
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.pref.SpManager
import io.solrelix.valvitor.R
import io.solrelix.valvitor.data.AppDatabase
import io.solrelix.valvitor.worker.AddAppInfoWorker
import io.solrelix.valvitor.worker.CheckUpdateWorker
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.TimeUnit

/** Hands on to a ViewDataBinding-driven screen: idles the main looper until [done] holds. */
fun waitUntil(done: () -> Boolean) {
    // Each round idles first and checks afterwards, so results already posted to the main looper
    // land before done is read. The 10 ms sleep gives work on other threads time to post, which
    // allows about five seconds of sleeping in all.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    // Reached only when all 500 rounds pass without done returning true.
    throw AssertionError("condition not reached")
}

/** Lays the list out so that its rows exist, and taps the row at [position]. */
fun RecyclerView.tap(position: Int) {
    // Zero specs are UNSPECIFIED, so the list measures at any size; the fixed 1080 by 1920 layout
    // then binds the visible rows.
    measure(0, 0)
    layout(0, 0, 1080, 1920)
    // Only rows bound inside the 1920-pixel height have a view holder, so a row past that height
    // makes this throw.
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** The page the activity's nav host shows, once pending transactions have run. */
fun FragmentActivity.currentPage(): Fragment {
    // Idling first commits pending navigation transactions, so the primary navigation fragment is
    // the page just navigated to.
    shadowOf(Looper.getMainLooper()).idle()
    val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    // NavHostFragment marks its shown destination as the child manager's primary navigation
    // fragment; null here fails the test.
    return navHost.childFragmentManager.primaryNavigationFragment!!
}

/**
 * Plain workers are recorded but never run. The update check, a CoroutineWorker, runs on its own
 * dispatcher, so it asks the local server returned here, which always answers "no newer release".
 */
fun quietWorkManager(): MockWebServer {
    val app = RuntimeEnvironment.getApplication()
    // The synchronous task executor finishes WorkManager's enqueue bookkeeping before enqueue
    // returns, so tag queries made right after a start already see the new requests.
    WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor { }.setTaskExecutor(SynchronousExecutor()).build())
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // The same body is returned for any request and path, so every start's update check
            // gets an answer, however many starts a test makes.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"tag_name":"0.3.7"}""")
        }
    }
    // Stored before any activity starts, so the update check reads this local URL from settings.
    SpManager.getInstance(app).settingSP.edit { putString("update_url", server.url("/latest").toString()) }
    return server
}

// Real graphics, as the start command draws the screen: list icons are decoded from their files.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Field initializers run for each test instance under that test's Robolectric application, so
     * these handles belong to the current test.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.getInstance(context).openHelper.writableDatabase
    private val settings = SpManager.getInstance(context).settingSP

    /**
     * Kept so a test can take the requests the update check sent.
     */
    private lateinit var server: MockWebServer

    @Before
    fun setUp() {
        server = quietWorkManager()
        // Empties the table so that it holds only the four rows inserted below.
        db.execSQL("DELETE FROM app_infos")
        // Every row shows a real icon file, as AddAppInfoWorker saves them.
        IconUtils.save(ColorDrawable(Color.RED), "icon.png", context.filesDir.path)
        // All four rows store this one icon path.
        val icon = File(context.filesDir, "icon.png").path
        // Each triple is the package name, a system flag and a hooked flag. This gives two hooked
        // apps on the main screen, one unhooked app when system apps are hidden (a.user), and two
        // when they are shown.
        for ((pkg, system, hooked) in listOf(Triple("a.user", 0, 0), Triple("b.system", 1, 0), Triple("c.hooked", 0, 1), Triple("d.hooked", 0, 1))) {
            // The insert is positional, so the values follow the table's column order and the last
            // column is fixed at 0; the uppercased name is what the SYSTEM search below matches.
            db.execSQL("INSERT INTO app_infos VALUES (?, ?, ?, ?, ?, 0)", arrayOf(pkg, pkg.uppercase(), icon, system, hooked))
        }
    }

    /**
     * setup runs create, start, resume and visible, so the startup work has been enqueued when
     * this returns.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The toolbar subtitle carries the count of listed apps, so waiting for it means the
     * assertions read a loaded list.
     */
    private fun selectApps(): SelectAppActivity =
        Robolectric.buildActivity(SelectAppActivity::class.java).setup().get().also { activity ->
            waitUntil { activity.binding.toolbar.toolbar.subtitle != null }
        }

    @Test
    fun firstStartAddsEveryInstalledPackageOnceAndEveryStartChecksForUpdates() {
        // Adds a package beyond the app's own, so the add-job count compared below covers more
        // than one package.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "other.app" })
        start()
        // Two starts on one application: an update check is expected from each, while the add jobs
        // must still equal the installed count rather than twice it.
        start()
        val workManager = WorkManager.getInstance(context)
        // Counting by the worker's class name works because WorkManager tags each request with its
        // worker class.
        assertEquals(2, workManager.getWorkInfosByTag(CheckUpdateWorker::class.java.name).get().size)
        // The check from each start must reach the local server within ten seconds; a timeout
        // yields null and fails the comparison.
        repeat(2) { assertEquals("/latest", server.takeRequest(10, TimeUnit.SECONDS)?.path) }
        assertEquals(context.packageManager.getInstalledPackages(0).size,
            workManager.getWorkInfosByTag(AddAppInfoWorker::class.java.name).get().size)
    }

    @Test
    fun mainScreenListsTheHookedAppsWithTheirCountAndOpensSelectApps() {
        val activity = start()
        // Only c.hooked and d.hooked have the hooked flag set; the wait covers the list loading
        // after the activity is set up.
        waitUntil { activity.hookedAppAdapter.itemCount == 2 }
        assertEquals(listOf("c.hooked", "d.hooked"), activity.hookedAppAdapter.appInfos.map { it.pkgName })
        assertEquals("2", activity.homeBinding.gitCard.label.text.toString())
        activity.homeBinding.fab.performClick()
        // Robolectric records the intent instead of launching it, so the test reads the component
        // that the FAB asked for.
        assertEquals(SelectAppActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun rewardedAdButtonShowsTheFreeAmountWhenLoadedAndLoadsANewAdOtherwise() {
        // The dialog message must contain this stored amount.
        settings.edit { putInt("free_sogou_api_amount", 42) }
        val activity = start()
        // Kept to check that the second tap makes a different ad object.
        val firstAd = activity.rewardedAd
        activity.binding.cancelButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("42"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A used ad is no longer loaded, so the next tap takes the other branch.
        assertTrue(!firstAd.isLoaded)

        activity.binding.cancelButton.performClick()
        assertNotSame(firstAd, activity.rewardedAd)
        assertTrue(activity.rewardedAd.isLoaded)
    }

    @Test
    fun selectAppsListsUnhookedAppsLessHiddenSystemAppsAndFiltersOnSubmit() {
        val hiding = selectApps()
        // System apps are hidden by default, and hooked rows are left out, so only a.user remains.
        assertEquals("1 apps", hiding.binding.toolbar.toolbar.subtitle)

        // Turning the setting off before a second activity starts brings b.system into the list.
        settings.edit { putBoolean("is_hide_system_app", false) }
        val activity = selectApps()
        assertEquals("2 apps", activity.binding.toolbar.toolbar.subtitle)
        val search = activity.binding.toolbar.toolbar.menu.findItem(R.id.search).actionView as SearchView
        // Passing true submits the query; of the shown names, only B.SYSTEM contains SYSTEM, so
        // one row remains.
        search.setQuery("SYSTEM", true)
        waitUntil { activity.appListAdapter.itemCount == 1 }
        assertEquals("SYSTEM", activity.appListAdapter.query)
    }

    @Test
    fun tappingAnAppHooksItAndCopiesTheTemplate() {
        settings.edit { putBoolean("is_auto_apply_template", true) }
        // Auto-apply is on and the template holds one value, so hooking must copy dpi into the
        // app's own preferences.
        SpManager.getInstance(context).templateSP.edit { putString("dpi", "320") }
        val activity = selectApps()
        // Row 0 is a.user, the only unhooked non-system app shown by default.
        activity.binding.recyclerView.tap(0)
        // A hooked app leaves the list, so an empty adapter means the tap's work has finished.
        waitUntil { activity.appListAdapter.itemCount == 0 }
        assertTrue(SpManager.getInstance(context).hookListSP.getBoolean("a.user", false))
        // The template value lands in the preferences named after the package.
        assertEquals("320", context.getSharedPreferences("a.user", 0).getString("dpi", null))
        // The picked row's isSelect column is now 1.
        db.query("SELECT isSelect FROM app_infos WHERE pkgName = 'a.user'").use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
    }
}
