/*
 * On a dialog click, overwrites logcat.txt in the app's files folder with empty text, creating the
 * file when it is missing.
 */
package app.core.main.dialog

import android.content.Context
import android.content.DialogInterface
import java.io.File

/** Empties logcat.txt. */
class ClearLogListener(private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        File(context.filesDir, "logcat.txt").writeText("")
    }
}
