/*
 * Shows the variable preferences in a prefs file named by the pkgName argument. A click on the
 * config entry shows every stored key as key=value lines in a dialog whose copy button hands that
 * text to a copy action.
 */
package io.solrelix.valvitor.ui.fragments

import android.os.Bundle
import androidx.preference.Preference
import com.afollestad.materialdialogs.MaterialDialog
import io.solrelix.valvitor.R
import io.solrelix.valvitor.ui.nav.CopyVariableConfigAction
import lib.preference.BasePreferenceFragment

/** Edits the app's variables in its own prefs file; "config" shows them as text to copy. */
class CategoryVariableFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        preferenceManager.sharedPreferencesName = requireArguments().getString("pkgName")
        setPreferencesFromResource(R.xml.category_variable_preference, rootKey)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (preference.key == "config") {
            // Example: the entries a=1 and b=true give two lines, a=1 and b=true. The map's order
            // decides the line order.
            val config = preferenceManager.sharedPreferences.all.entries.joinToString("\n") { "${it.key}=${it.value}" }
            val dialog = MaterialDialog(requireContext())
            dialog.title(text = preference.title.toString())
            dialog.message(text = config)
            dialog.positiveButton(R.string.copy, click = CopyVariableConfigAction(this, config))
            dialog.negativeButton(android.R.string.cancel)
            dialog.show()
            return true
        }
        return super.onPreferenceTreeClick(preference)
    }
}
