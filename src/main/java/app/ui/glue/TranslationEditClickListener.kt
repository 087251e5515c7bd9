/*
 * A click opens a dialog titled with the item's query, with an input field hinted with its current
 * result. Confirming the input saves, through the view model, a copy of the item that has the
 * typed text as its result.
 */
package app.ui.glue

import android.text.InputType
import android.view.View
import app.data.dao.TranslationItem
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import io.solrelix.valvitor.ui.activitys.TranslationEditorActivity

internal class TranslationEditClickListener(
    private val holder: TranslationEditorActivity.TranslationAdapter.ViewHolder,
    private val item: TranslationItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        val dialog = MaterialDialog(v.context)
        dialog.title(text = item.query)
        // The callback runs only on confirmation, so cancelling leaves the item unchanged.
        dialog.input(
            hint = item.result,
            inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        ) { _, text: CharSequence ->
            holder.outer.activity.viewModel.update(item.copy(result = text.toString()))
        }
        dialog.positiveButton(android.R.string.ok)
        dialog.negativeButton(android.R.string.cancel)
        dialog.show()
    }

}
