/*
 * Runs the launcher screen. It watches the hooked-app rows in the database and lists them with a
 * count in the header. The floating button opens the app picker, and the toolbar menu opens a
 * settings page. It loads a rewarded ad whose button stays hidden until the ad is ready, and it
 * queues background work at each start. A tapped row opens CategoryActivity with that app's name
 * and package; the adapter is an inner class so its click handler can start activities from here.
 */
package io.solrelix.valvitor.ui.activitys

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavDirections
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.binding.MainHomeBinding
import app.binding.RewardedAdBinding
import app.binding.SelectedAppItemBinding
import app.data.dao.AppInfo
import app.pref.SpManager
import app.ui.glue.PermissionActivity
import app.ui.glue.RewardedAdClickListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import io.solrelix.valvitor.R
import io.solrelix.valvitor.data.AppDatabase
import io.solrelix.valvitor.ui.nav.SettingsDirections
import io.solrelix.valvitor.worker.AddAppInfoWorker
import io.solrelix.valvitor.worker.CheckUpdateWorker

/** The launcher: the module state, the hooked apps and the way to add more. */
class MainActivity : PermissionActivity() {
    lateinit var binding: RewardedAdBinding
    lateinit var homeBinding: MainHomeBinding
    /**
     * Set in onCreate from createAndLoadRewardedAd, which returns the ad while it is still
     * loading.
     */
    lateinit var rewardedAd: RewardedAd
    val spManager by lazy { SpManager.getInstance(this) }
    val hookedAppAdapter = HookedAppAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        homeBinding = MainHomeBinding.inflate(layoutInflater, binding.rootLayout, true)
        homeBinding.setIcon(R.drawable.ic_module_state)
        // The loading state stays on until the observer below gets its first emission from the
        // database.
        homeBinding.setLoading(true)
        homeBinding.repoList.recyclerView.adapter = hookedAppAdapter
        // The observer is tied to this activity's lifecycle. Each emission replaces the whole list
        // and redraws every row, and an empty list shows a count of 0.
        AppDatabase.getInstance(this).appInfoDao().hookedAppInfos.observe(this) { appInfos ->
            hookedAppAdapter.appInfos = appInfos
            hookedAppAdapter.notifyDataSetChanged()
            homeBinding.setCount(appInfos.size)
            homeBinding.setLoading(false)
        }
        homeBinding.fab.setOnClickListener { startActivity(Intent(this, SelectAppActivity::class.java)) }
        binding.cancelButton.setOnClickListener(RewardedAdClickListener(this))
        binding.toolbar.inflateMenu(R.menu.main)
        binding.toolbar.setOnMenuItemClickListener { item ->
            val pageName = when (item.itemId) {
                // Template and about map to their page names; any other item opens the general
                // page.
                R.id.setting_template -> "template"
                R.id.setting_about -> "about"
                else -> "general"
            }
            navigate(SettingsDirections.toSettingActivity(pageName))
            true
        }
        // Needs binding to be set already, because loading toggles the progress bar and the cancel
        // button.
        rewardedAd = createAndLoadRewardedAd()
        enqueueWorkers()
    }

    /** The update check at every start; the rows of all installed apps at the first one. */
    private fun enqueueWorkers() {
        val workManager = WorkManager.getInstance(this)
        workManager.enqueue(OneTimeWorkRequestBuilder<CheckUpdateWorker>().build())
        // The flag defaults to true, so after a fresh install or cleared data this queues one
        // AddAppInfoWorker per installed package and then clears the flag. Later starts queue only
        // the update check. Example: with 120 packages installed, the first start queues 121
        // requests.
        if (spManager.settingSP.getBoolean("is_first_start", true)) {
            for (packageInfo in packageManager.getInstalledPackages(0)) {
                val input = workDataOf("pkgName" to packageInfo.packageName)
                workManager.enqueue(OneTimeWorkRequestBuilder<AddAppInfoWorker>().setInputData(input).build())
            }
            spManager.settingSP.edit { putBoolean("is_first_start", false) }
        }
    }

    /** Follows an action of the main graph to its activity destination; this screen has no nav host. */
    private fun navigate(directions: NavDirections) {
        val navigator = ActivityNavigator(this)
        // A throwaway provider knows only the activity and graph navigators, which is enough to
        // inflate main_nav without a nav host.
        val provider = NavigatorProvider()
        provider.addNavigator(navigator)
        provider.addNavigator(NavGraphNavigator(provider))
        val graph = NavInflater(this, provider).inflate(R.xml.main_nav)
        // The action must exist in main_nav, or the !! throws, and its destination must be an
        // activity, or the cast on the next line fails.
        val destination = graph.findNode(graph.getAction(directions.actionId)!!.destinationId)
        navigator.navigate(destination as ActivityNavigator.Destination, directions.arguments, null, null)
    }

    /** Starts loading a rewarded ad; the progress bar stands in for the button until it loads. */
    fun createAndLoadRewardedAd(): RewardedAd {
        val ad = RewardedAd(this)
        d.d.b.b.c0.Utils.setVisible(binding.progressBar, true)
        d.d.b.b.c0.Utils.setVisible(binding.cancelButton, false)
        // The callback handles only a successful load. Until it fires, the progress bar shows and
        // the button stays hidden.
        ad.loadAd(d.d.b.a.a.d_2(), object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
                d.d.b.b.c0.Utils.setVisible(binding.progressBar, false)
                d.d.b.b.c0.Utils.setVisible(binding.cancelButton, true)
            }
        })
        return ad
    }

    inner class HookedAppAdapter : RecyclerView.Adapter<HookedAppAdapter.ViewHolder>() {
        var appInfos: List<AppInfo> = emptyList()

        inner class ViewHolder(val binding: SelectedAppItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_selectedapp, parent, false)
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val appInfo = appInfos[position]
            holder.binding.setAppInfo(appInfo)
            // Runs the bindings now instead of at the next frame, so a recycled row never shows
            // the previous app's data.
            holder.binding.executePendingBindings()
            // The listener captures this position's appInfo, so each rebind sets a fresh listener
            // for the row's current app.
            holder.binding.root.setOnClickListener {
                val args = bundleOf("title" to appInfo.name, "pkgName" to appInfo.pkgName)
                startActivity(Intent(this@MainActivity, CategoryActivity::class.java).putExtras(args))
            }
        }

        override fun getItemCount() = appInfos.size
    }
}
