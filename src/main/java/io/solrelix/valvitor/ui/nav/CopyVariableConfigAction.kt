/*
 * Acts as a dialog callback that puts the given config text on the system clipboard and then shows
 * a short success toast.
 */
package io.solrelix.valvitor.ui.nav

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import io.solrelix.valvitor.R
import io.solrelix.valvitor.ui.fragments.CategoryVariableFragment

class CopyVariableConfigAction(
    private val fragment: CategoryVariableFragment,
    private val config: String
) : Function1<MaterialDialog, Unit> {
    /**
     * The dialog argument is not used, and requireContext() throws if the fragment is no longer
     * attached.
     */
    override fun invoke(it: MaterialDialog) {
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
            as ClipboardManager
        // The label "variable config" only describes the clip, while the copied text is config
        // itself.
        val clip = ClipData.newPlainText("variable config", config)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            fragment.requireContext(), R.string.copy_success, Toast.LENGTH_SHORT
        ).show()
    }
}
