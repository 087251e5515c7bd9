package app.ui.glue

import android.view.View
import app.data.dao.TranslationItem
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import io.solrelix.valvitor.ui.activitys.TranslationEditorActivity

internal class TranslationEditClickListener(
    private val holder: TranslationEditorActivity.TranslationAdapter.ViewHolder,
    private val item: TranslationItem
) : View.OnClickListener {

    /**
     * Titles the dialog with the original text and shows the current translation as the hint.
     * Confirming saves the typed text as the new translation through the view model.
     */
    override fun onClick(v: View) {
        val dialog = MaterialDialog(v.context)
        dialog.title(text = item.query)
        // 655360: multi-line text input without suggestions
        dialog.input(
            hint = item.result, inputType = 655360
        ) { _, text: CharSequence ->
            val translationEditorSource = holder.outer.activity.viewModel
            translationEditorSource.update(item.copy(result = text.toString()))
        }
        dialog.positiveButton(android.R.string.ok)
        dialog.negativeButton(android.R.string.cancel)
        dialog.show()
    }

}
