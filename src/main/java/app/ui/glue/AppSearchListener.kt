package app.ui.glue

import androidx.appcompat.widget.SearchView
import io.solrelix.valvitor.ui.activitys.SelectAppActivity

internal class AppSearchListener(private val activity: SelectAppActivity) : SearchView.OnQueryTextListener {

    /**
     * Passes the query text to the adapter filter. Returning true marks it handled.
     */
    override fun a(s: String): Boolean {
        activity.adapter.filter.filter(s)
        return true
    }

    override fun b(newText: String): Boolean {
        return true
    }

}
