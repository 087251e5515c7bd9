/*
 * Lists the installed apps for picking. The database's app rows go to an observer, given this
 * activity and a filter state, while the toolbar search goes to a search listener. A tapped row
 * goes to a click listener along with its holder and row. ViewModel writes a changed row on a new
 * thread, which keeps that write off the main thread.
 */
package io.solrelix.valvitor.ui.activitys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SelectAppItemBinding
import app.binding.ToolbarRecyclerLayoutBinding
import app.data.dao.AppInfo
import app.data.local.dao.AppInfoDaoBase
import app.pref.SpManager
import app.ui.glue.AppInfosObserver
import app.ui.glue.AppSearchListener
import app.ui.glue.AppSelectClickListener
import app.ui.glue.PermissionActivity
import io.solrelix.valvitor.R
import io.solrelix.valvitor.data.AppDatabase
import kotlin.concurrent.thread

/** Lists the installed apps not hooked yet; a tap hooks one. */
class SelectAppActivity : PermissionActivity() {
    lateinit var binding: ToolbarRecyclerLayoutBinding
    val appListAdapter = AppListAdapter(this)
    val spManager by lazy { SpManager.getInstance(this) }
    /**
     * Lazy so the database is first opened on use, not at construction, before the activity has a
     * usable context.
     */
    val viewModel by lazy { ViewModel(AppDatabase.getInstance(this).appInfoDao()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selectapp)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.setLoading(true)
        binding.recyclerView.adapter = appListAdapter
        AppDatabase.getInstance(this).appInfoDao().appInfos
            .observe(this, AppInfosObserver<List<AppInfo>>(this, spManager.FilterState()))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.select_app, menu)
        val searchView = menu.findItem(R.id.search).actionView as SearchView
        searchView.setOnQueryTextListener(AppSearchListener(this))
        return true
    }

    /** Stores app rows off the main thread. */
    class ViewModel(private val appInfoDao: AppInfoDaoBase) {
        fun update(appInfo: AppInfo) {
            // Each call starts its own thread, so two quick updates to the same row can land in
            // either order.
            thread { appInfoDao.update(appInfo) }
        }
    }

    class AppListAdapter(val activity: SelectAppActivity) : FilteredListAdapter<AppInfo, AppListAdapter.ViewHolder>() {
        var appInfos: List<AppInfo> = emptyList()
        /**
         * A getter, so the filter always reads the latest appInfos instead of a list captured at
         * construction.
         */
        override val all get() = appInfos

        /**
         * Matches on either the name or the package, ignoring case. Example: the query "CAM"
         * matches the package com.android.camera.
         */
        override fun matches(item: AppInfo, text: String) = item.name.contains(text, true) || item.pkgName.contains(text, true)

        inner class ViewHolder(val binding: SelectAppItemBinding) : RecyclerView.ViewHolder(binding.root) {
            // Lets code that gets only the holder, such as the click listener, reach the adapter
            // and through it the activity.
            val outer get() = this@AppListAdapter
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_selectapp, parent, false)
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Reads the filtered list, not appInfos, so positions agree with getItemCount.
            val appInfo = shown[position]
            holder.binding.setAppInfo(appInfo)
            holder.binding.executePendingBindings()
            holder.binding.root.setOnClickListener(AppSelectClickListener(holder, appInfo))
        }
    }
}
