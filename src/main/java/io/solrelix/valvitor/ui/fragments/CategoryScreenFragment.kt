/*
 * Shows the screen preferences, stored in a prefs file named after the package in the navigation
 * arguments.
 */
package io.solrelix.valvitor.ui.fragments

import android.os.Bundle
import io.solrelix.valvitor.R
import io.solrelix.valvitor.ui.nav.CategoryScreenFragmentArgs
import lib.preference.BasePreferenceFragment

/** Edits the app's own prefs file, named after its package. */
class CategoryScreenFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        // Set before inflating so the preferences bind to this file, not the default one.
        preferenceManager.sharedPreferencesName = CategoryScreenFragmentArgs.fromBundle(requireArguments()).pkgName
        setPreferencesFromResource(R.xml.category_screen_preference, rootKey)
    }
}
