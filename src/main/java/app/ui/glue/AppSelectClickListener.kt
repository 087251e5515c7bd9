/*
 * A click marks the app entry isIgnore through the view model and stores its package name as true
 * in the hook list preferences. When the is_auto_apply_template setting is on, it also copies
 * every template preference entry into a preferences file named after the package.
 */
package app.ui.glue

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import app.data.dao.AppInfo
import app.pref.putAll
import io.solrelix.valvitor.ui.activitys.SelectAppActivity

internal class AppSelectClickListener(
    private val holder: SelectAppActivity.AppListAdapter.ViewHolder,
    private val appInfo: AppInfo
) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.outer.activity.viewModel.update(appInfo.copy(isIgnore = true))
        val spManager = holder.outer.activity.spManager
        val editor = spManager.hookListSP.edit()
        editor.putBoolean(appInfo.pkgName, true)
        editor.apply()
        // Defaults to false, so while the setting is unset no template is copied.
        val isAutoApplyTemplate: Boolean = spManager.settingSP.getBoolean("is_auto_apply_template", false)
        if (isAutoApplyTemplate) {
            val sharedPreferences: SharedPreferences = holder.outer.activity.getSharedPreferences(
                appInfo.pkgName,
                Context.MODE_PRIVATE
            )
            sharedPreferences.putAll(spManager.templateSP.all)
        }
    }

}
