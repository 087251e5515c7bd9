/*
 * Puts each newly observed list of translation items into the activity's adapter and runs the
 * adapter's filter again with its current query.
 */
package app.ui.glue

import androidx.lifecycle.Observer
import app.data.dao.TranslationItem
import io.solrelix.valvitor.ui.activitys.TranslationEditorActivity

internal class TranslationListObserver<T>(private val activity: TranslationEditorActivity) : Observer<T> {

    override fun onChanged(data: T) {
        val adapter = activity.translationAdapter
        adapter.items = data as List<TranslationItem>
        adapter.filter.filter(adapter.query)
    }

}
