package io.solrelix.valvitor.ui.nav

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import io.solrelix.valvitor.R
import io.solrelix.valvitor.ui.fragments.CategoryVariableFragment

class CopyVariableConfigAction(
    private val fragment: CategoryVariableFragment,
    private val config: String
) : Function1<d.a.a.f_2, Unit> {
    /**
     * This replaces the current primary clip with config as plain text, then shows a short success
     * toast.
     */
    override fun invoke(it: d.a.a.f_2) {
        val clipboard = fragment.D0().getSystemService(Context.CLIPBOARD_SERVICE)
            as ClipboardManager
        val clip = ClipData.newPlainText("variable config", config)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            fragment.D0(), R.string.copy_success, Toast.LENGTH_SHORT
        ).show()
    }
}
