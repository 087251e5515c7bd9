/*
 * Lists the translations stored under the prefName extra, which the toolbar also shows as its
 * subtitle. The DAO's live query for that name goes to an observer, the adapter filters on query
 * or result text, and a tapped row goes to an edit click listener. ViewModel writes an edited item
 * on a new thread.
 */
package io.solrelix.valvitor.ui.activitys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerToolbarLayoutBinding
import app.binding.TranslationInfoItemBinding
import app.data.dao.TranslationItem
import app.data.local.dao.TranslationDaoBase
import app.ui.glue.PermissionActivity
import app.ui.glue.TranslationEditClickListener
import app.ui.glue.TranslationEditorActivityArgs
import app.ui.glue.TranslationListObserver
import io.solrelix.valvitor.R
import io.solrelix.valvitor.data.AppDatabase
import kotlin.concurrent.thread

/** Lists one package's stored translations; a tap edits one. */
class TranslationEditorActivity : PermissionActivity() {
    lateinit var binding: RecyclerToolbarLayoutBinding
    val translationAdapter = TranslationAdapter(this)
    val viewModel by lazy { ViewModel(AppDatabase.getInstance(this).translationInfoDao()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent must carry extras, or the !! throws.
        val args = TranslationEditorActivityArgs.fromBundle(intent.extras!!)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_translation_editor)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.toolbar.subtitle = args.prefName
        binding.recyclerView.adapter = translationAdapter
        // Observed with this activity as owner, so updates stop when it is destroyed.
        AppDatabase.getInstance(this).translationInfoDao().getTranslations(args.prefName)
            .observe(this, TranslationListObserver<List<TranslationItem>>(this))
    }

    /** Stores translations off the main thread. */
    class ViewModel(private val translationDao: TranslationDaoBase) {
        fun update(item: TranslationItem) {
            // Using a new thread for each call keeps the write off the main thread, where Room
            // rejects queries unless the builder allows them, and this database's builder does
            // not.
            thread { translationDao.update(item) }
        }
    }

    class TranslationAdapter(val activity: TranslationEditorActivity) : FilteredListAdapter<TranslationItem, TranslationAdapter.ViewHolder>() {
        var items: List<TranslationItem> = emptyList()
        /**
         * Computed on each read, so filtering always uses the latest items.
         */
        override val all get() = items

        /**
         * Example: the query "hello" matches an item whose query text is "Hello world", because
         * case is ignored.
         */
        override fun matches(item: TranslationItem, text: String) = item.query.contains(text, true) || item.result.contains(text, true)

        inner class ViewHolder(val binding: TranslationInfoItemBinding) : RecyclerView.ViewHolder(binding.root) {
            // Gives the click listener, which gets only the holder, a path to the adapter and its
            // activity.
            val outer get() = this@TranslationAdapter
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_translation_info, parent, false)
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Reads shown, which only the filter's publishResults replaces, so positions agree
            // with getItemCount.
            val item = shown[position]
            holder.binding.setItem(item)
            holder.binding.executePendingBindings()
            holder.binding.root.setOnClickListener(TranslationEditClickListener(holder, item))
        }
    }
}
