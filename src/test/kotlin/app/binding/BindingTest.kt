/*
 * Robolectric tests that inflate each data-binding layout through DataBindingUtil and check which
 * binding class comes back, that AppBinderMapper refuses a view whose tag names a different
 * layout, and that setters on several bindings reach their views. Every inflation gets a fresh
 * themed AppCompatActivity, which is also stored in activity, so views built later in a test use
 * the latest one as their context. Setter changes only show after executePendingBindings, which
 * each test calls before reading the views.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.valvitor.main.AppBinderMapper
import io.solrelix.valvitor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    /**
     * Replaced by every inflate call, so it always holds the activity of the most recent
     * inflation.
     */
    private var activity = newActivity()

    /**
     * The theme is set on the activity before setup runs onCreate, so the layouts inflate with
     * AppTheme's attributes.
     */
    private fun newActivity() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    // A fresh activity each time, since two NavHostFragments may not share an id in one activity.
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(newActivity().also { activity = it }.layoutInflater, layout, FrameLayout(activity), false)

    @Test
    fun eachLayoutInflatesIntoItsBindingAndAWrongTagIsRefused() {
        // Each layout resource is paired with the exact binding class DataBindingUtil must return
        // for it; layout and class names differ, so this map is the only link between them.
        val expected = mapOf(
            R.layout.activity_category to ToolbarLayoutBinding::class.java,
            R.layout.activity_main to RewardedAdBinding::class.java,
            R.layout.activity_selectapp to ToolbarRecyclerLayoutBinding::class.java,
            R.layout.activity_setting to ToolbarWrapperLayoutBinding::class.java,
            R.layout.activity_translation_editor to RecyclerToolbarLayoutBinding::class.java,
            R.layout.fragment_category_home to CategoryHomeContentBinding::class.java,
            R.layout.fragment_main_home to MainHomeContentBinding::class.java,
            R.layout.item_home_hooking_apps to LoadingListItemContentBinding::class.java,
            R.layout.item_home_module_state to HomeModuleStateItemBinding::class.java,
            R.layout.item_selectapp to SelectAppItemBinding::class.java,
            R.layout.item_selectedapp to SelectedAppItemBinding::class.java,
            R.layout.item_translation_info to TranslationInfoItemBinding::class.java,
            R.layout.toolbar to ToolbarBindingImpl::class.java
        )
        for ((layout, type) in expected) {
            // The runtime class is compared exactly, so a subclass or a different implementation
            // would fail.
            assertEquals(type, inflate<ViewDataBinding>(layout).javaClass)
        }
        // The included toolbar is reached through the toolbar binding nested inside the screen's
        // binding.
        assertNotNull(inflate<ToolbarRecyclerLayoutBinding>(R.layout.activity_selectapp).toolbar.toolbar)

        // A view tagged as the main activity's layout, handed to the mapper together with the
        // toolbar layout id, must be refused with IllegalArgumentException rather than bound.
        val wrong = View(activity).apply { tag = "layout/activity_main_0" }
        assertThrows(IllegalArgumentException::class.java) {
            AppBinderMapper().getDataBinder(null, wrong, R.layout.toolbar)
        }
    }

    @Test
    fun setLoadingSwapsTheLoadingViewAndTheList() {
        val list = inflate<LoadingListItemContentBinding>(R.layout.item_home_hooking_apps)
        val screen = inflate<ToolbarRecyclerLayoutBinding>(R.layout.activity_selectapp)
        // Both bindings are driven through loading true and then false, with
        // executePendingBindings applying each change at once instead of waiting for the next
        // frame.
        for (loading in listOf(true, false)) {
            list.setLoading(loading)
            list.executePendingBindings()
            screen.setLoading(loading)
            screen.executePendingBindings()
            val shown = if (loading) View.VISIBLE else View.GONE
            val hidden = if (loading) View.GONE else View.VISIBLE
            // While loading, the loading view and the progress bar show and both lists are GONE;
            // once loading is false, that is reversed.
            assertEquals(listOf(shown, hidden, shown, hidden), listOf(
                list.loadingView.visibility, list.recyclerView.visibility,
                screen.progressBar.visibility, screen.recyclerView.visibility
            ))
        }
    }

    @Test
    fun categoryHomeSettersReachTheirViews() {
        val binding = inflate<CategoryHomeContentBinding>(R.layout.fragment_category_home)
        // Each image setter receives a drawable id and each matching image view must then hold a
        // drawable, while setLoading(false) hides the progress bar.
        binding.setIconRes(R.drawable.ic_launch)
        binding.setTitleRes(R.drawable.ic_rewarded_ad)
        binding.setStatusRes(R.drawable.ic_launch)
        binding.setBadgeCount(R.drawable.ic_rewarded_ad)
        binding.setColorRes(R.drawable.ic_launch)
        binding.setLoading(false)
        binding.executePendingBindings()
        with(binding) {
            listOf(iconResView, titleResView, statusResView, badgeCountView, colorResView).forEach { assertNotNull(it.drawable) }
        }
        assertEquals(View.GONE, binding.progressBar.visibility)
    }

    @Test
    fun mainHomePushesCountIconAndLoadingIntoItsIncludes() {
        val binding = inflate<MainHomeContentBinding>(R.layout.fragment_main_home)
        // Count, icon and loading are pushed down into the included gitCard and repoList bindings:
        // count 3 shows as the label text "3", and loading true hides the repo list.
        binding.setCount(3)
        binding.setIcon(R.drawable.ic_launch)
        binding.setLoading(true)
        binding.executePendingBindings()
        assertEquals("3", binding.gitCard.label.text.toString())
        assertNotNull(binding.gitCard.iconView.drawable)
        assertEquals(View.GONE, binding.repoList.recyclerView.visibility)
    }
}
