/*
 * Shows the about settings screen by inflating its preference hierarchy from an XML resource under
 * rootKey.
 */
package io.solrelix.valvitor.ui.fragments

import android.os.Bundle
import io.solrelix.valvitor.R
import lib.preference.BasePreferenceFragment

class SettingAboutFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.setting_about_preference, rootKey)
    }
}
