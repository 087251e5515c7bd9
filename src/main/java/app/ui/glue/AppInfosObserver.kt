/*
 * Takes each new list of app entries, drops those flagged isIgnore, and drops system apps too when
 * the filter state hides them. The result replaces the list in the activity's adapter, and the
 * adapter's current query is applied again. The toolbar subtitle then shows the count.
 */
package app.ui.glue

import androidx.lifecycle.Observer
import app.data.dao.AppInfo
import app.pref.SpManager
import io.solrelix.valvitor.ui.activitys.SelectAppActivity

internal class AppInfosObserver<T>(
    private val activity: SelectAppActivity,
    private val filterState: SpManager.FilterState
) : Observer<T> {

    override fun onChanged(appInfos: T) {
        val notHiddenAppInfos: MutableList<AppInfo> = ArrayList()
        for (appInfo in appInfos as List<AppInfo>) {
            if (!appInfo.isIgnore) {
                notHiddenAppInfos.add(appInfo)
            }
        }
        val appList: MutableList<AppInfo> = ArrayList()
        for (appInfo in notHiddenAppInfos) {
            if (!filterState.isHideSystemApp || !appInfo.isSystemApp) {
                appList.add(appInfo)
            }
        }
        val appListAdapter: SelectAppActivity.AppListAdapter = activity.appListAdapter
        appListAdapter.appInfos = appList
        // Filtering again with the stored query keeps an active search in force over the new list.
        appListAdapter.filter.filter(appListAdapter.query)
        activity.binding.setLoading(appList.isEmpty())
        activity.binding.toolbar.toolbar.subtitle = "${appList.size} apps"
    }

}
