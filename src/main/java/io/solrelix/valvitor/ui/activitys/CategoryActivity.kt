/*
 * Opens one app's page. It reads the title and package from the launching intent's extras, makes
 * the toolbar the action bar with an up arrow, and starts the category graph with the package as
 * its start argument.
 */
package io.solrelix.valvitor.ui.activitys

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.binding.ToolbarLayoutBinding
import app.ui.glue.CategoryActivityArgs
import app.ui.glue.PermissionActivity
import app.ui.glue.ToolbarSubtitleNavListener
import io.solrelix.valvitor.R

/** An app's page and its sub-pages; the toolbar shows the app's name and the page's label. */
class CategoryActivity : PermissionActivity() {
    lateinit var binding: ToolbarLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent must carry extras, or the !! throws here.
        val args = CategoryActivityArgs.fromBundle(intent.extras!!)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = args.title
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.addOnDestinationChangedListener(ToolbarSubtitleNavListener(binding.toolbar.toolbar))
        // The bundle becomes the start destination's arguments, so the first page reads pkgName
        // from it.
        navHost.navController.setGraph(R.xml.category_nav, bundleOf("pkgName" to args.pkgName))
    }
}
