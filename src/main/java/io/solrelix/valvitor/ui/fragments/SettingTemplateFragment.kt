/*
 * Shows the template settings screen and, when the config_template entry is clicked, navigates
 * through the enclosing navigation controller to the destination built by
 * TemplateDirections.configTemplate; other clicks go to the base handler.
 */
package io.solrelix.valvitor.ui.fragments

import android.os.Bundle
import androidx.preference.Preference
import app.core.main.nav.directions.TemplateDirections
import io.solrelix.valvitor.R
import lib.preference.BasePreferenceFragment
import androidx.navigation.fragment.NavHostFragment

class SettingTemplateFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.setting_template_preference, rootKey)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            "config_template" -> {
                // The entry's title is passed as the template expression along with the
                // fixed package name.
                val expression = preference.title.toString()
                // findNavController needs this fragment to sit inside a navigation host and throws
                // IllegalStateException otherwise.
                NavHostFragment.findNavController(this)
                    .navigate(TemplateDirections.configTemplate(expression, "io.example.valvitor.template"))
                // True stops the base class handling it too.
                return true
            }
        }

        return super.onPreferenceTreeClick(preference)
    }
}
