/*
 * Opens each page of SettingActivity under Robolectric and checks what its entries do. The main
 * menu routes to the right page, the bug report dialog copies or empties the saved log, the
 * system-app switch changes the picker's count, the template entry opens the category screen for
 * the template, and the translation editor lists and saves one package's rows. Every test starts
 * from the two rows seeded in setUp after quietWorkManager has run. Pages are reached through
 * currentPage and cast to PreferenceFragmentCompat, and entries are pressed by preference key.
 */
package io.solrelix.valvitor.ui.activitys

import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import io.solrelix.valvitor.R
import io.solrelix.valvitor.data.AppDatabase
import io.solrelix.valvitor.ui.fragments.SettingAboutFragment
import io.solrelix.valvitor.ui.fragments.SettingGeneralFragment
import io.solrelix.valvitor.ui.fragments.SettingTemplateFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.getInstance(context).openHelper.writableDatabase

    @Before
    fun setUp() {
        // Installs the test WorkManager before any activity starts, since MainActivity enqueues
        // work when it is set up; the returned server is not used.
        quietWorkManager()
        db.execSQL("DELETE FROM app_infos")
        // One user app and one system app, neither hooked, so the picker shows 1 or 2 apps
        // depending on the hide switch.
        db.execSQL("INSERT INTO app_infos VALUES ('a.user', 'User', '', 0, 0, 0), ('b.system', 'System', '', 1, 0, 0)")
    }

    /**
     * Takes a full intent, so an intent started from the menu can be replayed exactly as it was
     * sent.
     */
    private fun openSetting(intent: Intent): SettingActivity =
        Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()

    /**
     * The pageName extra picks which settings page the activity navigates to.
     */
    private fun openSetting(pageName: String) =
        openSetting(Intent(context, SettingActivity::class.java).putExtras(bundleOf("pageName" to pageName)))

    private fun SettingActivity.page() = currentPage() as PreferenceFragmentCompat

    /**
     * Throws if the key is missing from the page.
     */
    private fun PreferenceFragmentCompat.click(key: String) = findPreference<Preference>(key)!!.performClick()

    @Test
    fun eachSettingsPageOpensFromTheMainMenu() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pages = listOf(
            Triple(R.id.setting_general, SettingGeneralFragment::class.java, "General"),
            Triple(R.id.setting_template, SettingTemplateFragment::class.java, "Template"),
            Triple(R.id.setting_about, SettingAboutFragment::class.java, "About")
        )
        // For each menu item, the main activity records the intent it started, and launching
        // SettingActivity with that intent checks both the page class and the toolbar subtitle.
        for ((item, type, label) in pages) {
            main.binding.toolbar.menu.performIdentifierAction(item, 0)
            // nextStartedActivity removes the recorded intent, so each round reads only its own.
            val setting = openSetting(shadowOf(main).nextStartedActivity)
            assertEquals(type, setting.page().javaClass)
            assertEquals(label, setting.binding.toolbar.toolbar.subtitle)
        }
    }

    @Test
    fun reportBugShowsTheLogWhichCopyPutsOnTheClipboardAndClearEmpties() {
        val logcat = File(context.filesDir, "logcat.txt")
        // Seeds the log that the report dialog shows.
        logcat.writeText("a trace")
        val page = openSetting("general").page()
        // Each call opens a fresh dialog, checks that it shows the whole log, presses one button,
        // and idles so the click's posted work finishes.
        fun dialogButton(which: Int) {
            page.click("report_bug")
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("a trace", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog.getButton(which).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Positive copies the log; the next dialog still showing it means copying leaves the log
        // in place.
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("a trace", context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        dialogButton(DialogInterface.BUTTON_NEUTRAL)
        // The log still exists but is empty, since readText throws on a missing file.
        assertEquals("", logcat.readText())
    }

    @Test
    fun generalSwitchChangesWhatSelectAppsLists() {
        // One click turns the switch from its default on to off, so the picker then lists both
        // unhooked apps.
        openSetting("general").page().findPreference<SwitchPreferenceCompat>("is_hide_system_app")!!.performClick()
        val select = Robolectric.buildActivity(SelectAppActivity::class.java).setup().get()
        // A set subtitle means the list has loaded.
        waitUntil { select.binding.toolbar.toolbar.subtitle != null }
        assertEquals("2 apps", select.binding.toolbar.toolbar.subtitle)
    }

    @Test
    fun templateEntryOpensTheAppPageForTheTemplatePrefs() {
        val setting = openSetting("template")
        setting.page().click("config_template")
        val intent = shadowOf(setting).nextStartedActivity
        assertEquals(CategoryActivity::class.java.name, intent.component!!.className)
        // The extras name the template rather than a real app: its title and the template
        // preferences' package name.
        assertEquals("Config template" to "io.example.valvitor.template", intent.getStringExtra("title") to intent.getStringExtra("pkgName"))
    }

    @Test
    fun editorListsThePackagesTranslationsAndStoresAnEdit() {
        // Rows for two packages are seeded; the editor opened for a.user must list only hello. The
        // backticks quote query, from and to, which are SQL keywords.
        db.execSQL("DELETE FROM translation_info")
        db.execSQL("INSERT INTO translation_info (pkgName, `query`, `from`, `to`, result) VALUES ('a.user', 'hello', 'en', 'fr', 'allo'), ('b.system', 'x', 'en', 'fr', 'y')")
        // prefName selects whose translations load.
        val intent = Intent(context, TranslationEditorActivity::class.java).putExtras(bundleOf("prefName" to "a.user"))
        val editor = Robolectric.buildActivity(TranslationEditorActivity::class.java, intent).setup().get()
        waitUntil { editor.translationAdapter.itemCount > 0 }
        assertEquals(listOf("hello"), editor.translationAdapter.items.map { it.query })

        // Tapping the row opens an input dialog prefilled for that translation.
        editor.binding.recyclerView.tap(0)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getInputField().setText("salut")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        fun stored() = db.query("SELECT result FROM translation_info WHERE `query` = 'hello'").use { it.moveToFirst(); it.getString(0) }
        // The wait ends only when the database row holds the edited text, so the save is checked
        // where it lands.
        waitUntil { stored() == "salut" }
    }
}
