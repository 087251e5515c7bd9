/*
 * On a dialog click, replaces the clipboard's primary clip with the held text as plain text
 * labelled logcat. Which dialog and button were pressed is ignored.
 */
package app.core.main.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface

/** Puts the log text on the clipboard. */
class ClipboardCopyListener(private val context: Context, private val text: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("logcat", text))
    }
}
