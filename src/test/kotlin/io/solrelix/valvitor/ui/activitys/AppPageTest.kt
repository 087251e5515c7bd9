/*
 * Robolectric tests of the per-app page CategoryActivity: reaching it from MainActivity's
 * hooked-app list, its permission request, the home page's buttons leading to preference sub-pages
 * that write to a SharedPreferences file named by the package, the copy and editor actions, and
 * the launch button. setUp empties app_infos in the shared AppDatabase instance and inserts one
 * hooked row, c.hooked, so every test starts from that single app. Pages are found through the nav
 * host fragment, and sub-pages are opened by clicking buttons on the home fragment's binding and
 * reading the page shown right after.
 */
package io.solrelix.valvitor.ui.activitys

import android.Manifest
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceFragmentCompat
import app.binding.CategoryHomeContentBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import io.solrelix.valvitor.R
import io.solrelix.valvitor.data.AppDatabase
import io.solrelix.valvitor.ui.fragments.CategoryHomeFragment
import io.solrelix.valvitor.ui.fragments.CategoryNavBarFragment
import io.solrelix.valvitor.ui.fragments.CategoryScreenFragment
import io.solrelix.valvitor.ui.fragments.CategoryStatusBarFragment
import io.solrelix.valvitor.ui.fragments.CategoryTranslationFragment
import io.solrelix.valvitor.ui.fragments.CategoryVariableFragment
import io.solrelix.valvitor.ui.preferences.EditTextPreference
import io.solrelix.valvitor.ui.preferences.SeekBarPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppPageTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        quietWorkManager()
        val db = AppDatabase.getInstance(context).openHelper.writableDatabase
        db.execSQL("DELETE FROM app_infos")
        // Six values fill every column of app_infos in table order, so a change to the table's
        // columns would make this raw insert fail.
        db.execSQL("INSERT INTO app_infos VALUES ('c.hooked', 'Hooked app', '', 0, 1, 0)")
    }

    private fun openPage(pkgName: String = "c.hooked"): CategoryActivity {
        // The intent carries title and pkgName extras; pkgName also names the preferences file the
        // sub-pages write to.
        val intent = Intent(context, CategoryActivity::class.java).putExtras(bundleOf("title" to "T", "pkgName" to pkgName))
        return Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
    }

    private fun CategoryActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * Reads whichever fragment currentPage reports, and is called again after every navigation to
     * see the page now shown.
     */
    private fun CategoryActivity.page(): Fragment = currentPage()

    /**
     * The button is clicked and the page is read right after with no looper idling, so the
     * navigation must have finished within the click, and the page shown must be a preference
     * fragment.
     */
    private fun CategoryActivity.open(button: (CategoryHomeContentBinding) -> View): PreferenceFragmentCompat {
        button((page() as CategoryHomeFragment).binding as CategoryHomeContentBinding).performClick()
        return page() as PreferenceFragmentCompat
    }

    @Test
    fun permissionsNotYetGrantedAreAskedForInOneRequest() {
        val page = openPage()
        // CAMERA is granted first, so one request must hold only the two missing permissions, in
        // the order given.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        page.requestAllPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.RECORD_AUDIO))
        val request = shadowOf(page).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
    }

    @Test
    fun tapOnAHookedAppOpensItsPageWithHeaderBannerAndSubtitle() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The hooked list is filled from the database, so the test waits until the adapter holds
        // the single row from setUp before tapping it.
        waitUntil { main.hookedAppAdapter.itemCount == 1 }
        main.homeBinding.repoList.recyclerView.tap(0)
        val intent = shadowOf(main).nextStartedActivity
        val page = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        assertEquals("Hooked app", page.binding.toolbar.toolbar.title)
        // The toolbar shows the app's name as title and the current page's label as subtitle.
        assertEquals("Home", page.binding.toolbar.toolbar.subtitle)

        val home = (page.page() as CategoryHomeFragment).binding as CategoryHomeContentBinding
        // The status and color resources are only set later, so the test waits for status; for
        // this row it expects ic_status_on and ic_color_user, and the progress bar hidden.
        waitUntil { home.mStatusRes != 0 }
        assertEquals(listOf(R.drawable.ic_status_on, R.drawable.ic_color_user), listOf(home.mStatusRes, home.mColorRes))
        assertEquals(View.GONE, home.progressBar.visibility)
    }

    @Test
    fun eachButtonReachesItsSubPageForThePackage() {
        val page = openPage()
        // Each home button with the fragment class it must open and the subtitle shown while that
        // page is open.
        val pages = listOf<Triple<(CategoryHomeContentBinding) -> View, Class<*>, String>>(
            Triple({ it.variableButton }, CategoryVariableFragment::class.java, "Variable"),
            Triple({ it.translationButton }, CategoryTranslationFragment::class.java, "Translation"),
            Triple({ it.screenButton }, CategoryScreenFragment::class.java, "Screen"),
            Triple({ it.statusBarButton }, CategoryStatusBarFragment::class.java, "Status bar"),
            Triple({ it.navBarButton }, CategoryNavBarFragment::class.java, "Nav bar")
        )
        for ((button, type, label) in pages) {
            val subPage = page.open(button)
            assertEquals(type, subPage.javaClass)
            // Every sub-page keeps its preferences in a file named after the package, here
            // c.hooked.
            assertEquals("c.hooked", subPage.preferenceManager.sharedPreferencesName)
            assertEquals(label, page.binding.toolbar.toolbar.subtitle)
            // The toolbar's up arrow, like back, returns to the app's home page.
            page.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
            assertTrue(!page.isFinishing && page.page() is CategoryHomeFragment)
        }
    }

    @Test
    fun subPageValuesLandInTheAppsPrefsAndShowInTheirSummaries() {
        val page = openPage()
        val dpi = page.open { it.screenButton }.findPreference<SeekBarPreference>("dpi")!!
        dpi.value = 320
        // The seek bar summary adds " dpi" to the value, so 320 shows as "320 dpi".
        assertEquals("320 dpi", dpi.summary)
        // Going back to the home page first lets the next button be clicked.
        page.navHost().navController.popBackStack()
        val translateTo = page.open { it.translationButton }.findPreference<EditTextPreference>("translate_to")!!
        translateTo.text = "en"
        assertEquals("en", translateTo.summary)
        val prefs = context.getSharedPreferences("c.hooked", 0)
        // Both values end up in the c.hooked preferences file, read here straight from the
        // context.
        assertEquals(320 to "en", prefs.getInt("dpi", 0) to prefs.getString("translate_to", null))
    }

    @Test
    fun variablePageCopiesItsConfigText() {
        // commit writes synchronously, so the value is stored before the page opens.
        context.getSharedPreferences("c.hooked", 0).edit().putString("variable", "x").commit()
        openPage().open { it.variableButton }.findPreference<androidx.preference.Preference>("config")!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Clicking the dialog's positive button fills the clipboard; with one stored entry,
        // variable set to x, the copied text is variable=x.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        assertEquals("variable=x", clipboard!!.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun translationSubPageOpensTheEditorForItsApp() {
        val page = openPage()
        page.open { it.translationButton }.findPreference<androidx.preference.Preference>("translation_editor")!!.performClick()
        val intent = shadowOf(page).nextStartedActivity
        // The editor activity is started with the package passed in the prefName extra.
        assertEquals(TranslationEditorActivity::class.java.name to "c.hooked", intent.component!!.className to intent.getStringExtra("prefName"))
    }

    @Test
    fun launchButtonStartsTheAppOrLogsWhyNot() {
        val launcher = ComponentName("c.hooked", "c.hooked.Main")
        // The package manager is given an activity for c.hooked that matches MAIN with LAUNCHER,
        // so the launch intent resolves to it.
        shadowOf(context.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(context.packageManager).addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val page = openPage()
        ((page.page() as CategoryHomeFragment).binding.fab).performClick()
        assertEquals(launcher, shadowOf(page).nextStartedActivity.component)

        // no.launcher has no launcher activity; the click must not crash the test, and a
        // NullPointerException must appear in logcat.txt in the files dir.
        val none = openPage("no.launcher")
        ((none.page() as CategoryHomeFragment).binding.fab).performClick()
        assertTrue(File(context.filesDir, "logcat.txt").readText().contains("NullPointerException"))
    }
}
