/*
 * Builds the general settings screen and handles the report_bug entry by reading logcat.txt from
 * the app's files directory and showing it in a dialog with cancel, copy and clear buttons; other
 * keys go to the base handler.
 */
package io.solrelix.valvitor.ui.fragments

import android.os.Bundle
import androidx.preference.Preference
import app.core.main.dialog.ClearLogListener
import app.core.main.dialog.ClipboardCopyListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.solrelix.valvitor.R
import lib.preference.BasePreferenceFragment
import java.io.File

class SettingGeneralFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.setting_general_preference, rootKey)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            "report_bug" -> {
                // Requires the fragment to be attached; otherwise the non-null assertion throws.
                val context = getContext()!!

                val logcat = File(context.filesDir, "logcat.txt")
                // Creating the file first keeps readText from failing on first use; the dialog
                // then shows an empty message.
                if (!logcat.exists()) {
                    logcat.createNewFile()
                }

                val logcatText = logcat.readText()

                MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.error_message)
                    .setMessage(logcatText)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.copy, ClipboardCopyListener(context, logcatText))
                    .setNeutralButton(R.string.clear, ClearLogListener(context))
                    .show()

                // Returning true marks the click consumed.
                return true
            }
        }

        return super.onPreferenceTreeClick(preference)
    }
}
