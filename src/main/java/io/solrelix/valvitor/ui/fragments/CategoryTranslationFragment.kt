/*
 * Shows an app's translation preferences from its package-named prefs file. A click on the
 * translation_editor entry navigates to the editor activity with that file's name.
 */
package io.solrelix.valvitor.ui.fragments

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import io.solrelix.valvitor.R
import io.solrelix.valvitor.ui.nav.CategoryTranslationFragmentArgs
import io.solrelix.valvitor.ui.nav.SettingsDirections
import lib.preference.BasePreferenceFragment

/** Edits the app's own prefs file, named after its package; "translation_editor" opens its translations. */
class CategoryTranslationFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        preferenceManager.sharedPreferencesName = CategoryTranslationFragmentArgs.fromBundle(requireArguments()).pkgName
        setPreferencesFromResource(R.xml.category_translation_preference, rootKey)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (preference.key == "translation_editor") {
            // Passes the prefs file name, which onCreatePreferences set to the package.
            val directions = SettingsDirections.toTranslationEditorActivity(preferenceManager.sharedPreferencesName)
            NavHostFragment.findNavController(this).navigate(directions)
            return true
        }
        // Every other key keeps the default click handling.
        return super.onPreferenceTreeClick(preference)
    }
}
