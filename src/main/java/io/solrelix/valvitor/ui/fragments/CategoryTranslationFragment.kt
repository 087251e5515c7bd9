package io.solrelix.valvitor.ui.fragments

import android.os.Bundle
import io.solrelix.valvitor.R
import io.solrelix.valvitor.ui.nav.CategoryTranslationFragmentArgs
import lib.preference.BasePreferenceFragment

/** Edits the app's own prefs file, named after its package. */
class CategoryTranslationFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        preferenceManager.sharedPreferencesName = CategoryTranslationFragmentArgs.fromBundle(requireArguments()).pkgName
        setPreferencesFromResource(R.xml.category_translation_preference, s)
    }
}
