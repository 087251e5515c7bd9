/*
 * Filters the app list adapter with the search text only when the query is submitted; text changes
 * are handled without filtering.
 */
package app.ui.glue

import androidx.appcompat.widget.SearchView
import io.solrelix.valvitor.ui.activitys.SelectAppActivity

internal class AppSearchListener(private val activity: SelectAppActivity) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(s: String): Boolean {
        activity.appListAdapter.filter.filter(s)
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        return true
    }

}
