package io.solrelix.valvitor.ui.activitys

import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView

/** A list showing the entries of [all] that match the last query given to its filter. */
abstract class FilteredListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>(), Filterable {
    var query: String = ""
    protected var shown: List<T> = emptyList()

    /** Every entry the filter chooses from. */
    protected abstract val all: List<T>

    /** Whether [item] contains [text], ignoring case. */
    protected abstract fun matches(item: T, text: String): Boolean

    override fun getItemCount() = shown.size

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val text = constraint?.toString().orEmpty()
            return FilterResults().apply { values = all.filter { matches(it, text) } }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            query = constraint?.toString().orEmpty()
            @Suppress("UNCHECKED_CAST")
            shown = results.values as List<T>
            notifyDataSetChanged()
        }
    }
}
