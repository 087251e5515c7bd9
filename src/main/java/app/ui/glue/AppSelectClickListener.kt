package app.ui.glue

import android.content.SharedPreferences
import android.view.View
import app.data.dao.AppInfo
import app.pref.putAll
import io.solrelix.valvitor.ui.activitys.SelectAppActivity

internal class AppSelectClickListener(
    private val holder: SelectAppActivity.AppListAdapter.ViewHolder,
    private val appInfo: AppInfo
) : View.OnClickListener {

    /**
     * Marks the app ignored in the view model, and stores its package name as true in the hook
     * list.
     */
    override fun onClick(v: View) {
        holder.outer.activity.viewModel.update(appInfo.copy(isIgnore = true))
        val spManager = holder.outer.activity.spManager
        val hookListSP: SharedPreferences = spManager.hookListSP
        val editor = hookListSP.edit()
        editor.putBoolean(appInfo.pkgName, true)
        editor.apply()
        val settingsManager = holder.outer.activity.spManager
        val isAutoApplyTemplate: Boolean = settingsManager.settingSP.getBoolean("is_auto_apply_template", false)
        settingsManager.settingSP.getBoolean("is_boot_completed", true)
        settingsManager.settingSP.getBoolean("is_hide_system_app", true)
        // When auto-apply is on, copies every template entry into the preferences file named after
        // the package.
        if (isAutoApplyTemplate) {
            val sharedPreferences: SharedPreferences = holder.outer.activity.getSharedPreferences(
                appInfo.pkgName,
                0
            )
            val templateManager = holder.outer.activity.spManager
            val genericMap: kotlin.collections.Map<String, *> = templateManager.templateSP.all
            sharedPreferences.putAll(genericMap)
        }
    }

}
