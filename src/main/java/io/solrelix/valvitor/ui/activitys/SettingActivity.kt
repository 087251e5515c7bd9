/*
 * Opens one settings page chosen by the pageName extra. It makes the toolbar the action bar, hooks
 * a subtitle listener to destination changes, and inflates the settings graph with its start
 * destination replaced before the graph is set.
 */
package io.solrelix.valvitor.ui.activitys

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.binding.ToolbarWrapperLayoutBinding
import app.ui.glue.PermissionActivity
import app.ui.glue.SettingActivityArgs
import app.ui.glue.ToolbarSubtitleListener
import io.solrelix.valvitor.R

/** One settings page (general, template or about); the toolbar shows its label. */
class SettingActivity : PermissionActivity() {
    lateinit var binding: ToolbarWrapperLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = SettingActivityArgs.fromBundle(intent.extras!!)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        navController.addOnDestinationChangedListener(ToolbarSubtitleListener(savedInstanceState, binding.toolbar.toolbar))
        val graph = navController.navInflater.inflate(R.xml.setting_nav)
        // Any name other than template or about starts on the general page, matching the fallback
        // MainActivity uses for its menu.
        graph.startDestination = when (args.pageName) {
            "template" -> R.id.settingTemplateFragment
            "about" -> R.id.settingAboutFragment
            else -> R.id.settingGeneralFragment
        }
        // Assigning the graph after startDestination is changed makes the chosen page the first
        // one shown.
        navController.graph = graph
    }
}
