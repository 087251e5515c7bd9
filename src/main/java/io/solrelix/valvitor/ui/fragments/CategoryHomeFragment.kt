/*
 * Builds one app's home page from the package in its navigation arguments. It watches all app rows
 * and finds that package's row to choose the status and color icons. It shows a badge when the
 * package's prefs file holds any entry. It also sets up a banner ad, wires five buttons to
 * sub-pages that each get the package, and hands the floating button to a launch listener.
 */
package io.solrelix.valvitor.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.binding.CategoryHomeBinding
import io.solrelix.valvitor.R
import io.solrelix.valvitor.data.AppDatabase
import io.solrelix.valvitor.ui.nav.AdVisibilityTask
import io.solrelix.valvitor.ui.nav.CategoryDirections
import io.solrelix.valvitor.ui.nav.CategoryHomeFragmentArgs
import io.solrelix.valvitor.ui.nav.LaunchAppClickListener

/** An app's page: its header, the ad banner, the ways to its five sub-pages and its launch. */
class CategoryHomeFragment : Fragment() {
    lateinit var binding: CategoryHomeBinding
    /**
     * Lazy because the arguments can only be read once the fragment is attached.
     */
    val navArgs by lazy { CategoryHomeFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoryHomeBinding.inflate(inflater, container, false)
        val pkgName = navArgs.pkgName
        binding.setIconRes(R.drawable.ic_app)
        binding.setTitleRes(R.drawable.ic_title)
        binding.setLoading(true)
        // viewLifecycleOwner stops the observer when the view goes, so a destroyed binding is
        // never written to.
        AppDatabase.getInstance(requireContext()).appInfoDao().appInfos.observe(viewLifecycleOwner) { appInfos ->
            val appInfo = appInfos.find { it.pkgName == pkgName }
            // A missing row counts as false in both checks, which gives the off and user icons.
            binding.setStatusRes(if (appInfo?.isIgnore == true) R.drawable.ic_status_on else R.drawable.ic_status_off)
            binding.setColorRes(if (appInfo?.isSystemApp == true) R.drawable.ic_color_system else R.drawable.ic_color_user)
            // The badge marks an app that has settings of its own.
            val hasSettings = requireContext().getSharedPreferences(pkgName, 0).all.isNotEmpty()
            // An unknown package just opens an empty prefs file, which gives no badge.
            binding.setBadgeCount(if (hasSettings) R.drawable.ic_badge else 0)
        }
        // The same request object goes to both the ad listener and the load call.
        val request = d.d.b.a.a.d_2()
        binding.adView.setAdListener(AdVisibilityTask(binding.adView, this, request))
        binding.adView.a(request)
        fun navigateOn(button: View, directions: NavDirections) =
            button.setOnClickListener { NavHostFragment.findNavController(this).navigate(directions) }
        navigateOn(binding.variableButton, CategoryDirections.toCategoryVariableFragment(pkgName))
        navigateOn(binding.translationButton, CategoryDirections.toCategoryTranslationFragment(pkgName))
        navigateOn(binding.screenButton, CategoryDirections.toCategoryScreenFragment(pkgName))
        navigateOn(binding.statusBarButton, CategoryDirections.toCategoryStatusBarFragment(pkgName))
        navigateOn(binding.navBarButton, CategoryDirections.toCategoryNavBarFragment(pkgName))
        binding.fab.setOnClickListener(LaunchAppClickListener(this))
        return binding.root
    }
}
