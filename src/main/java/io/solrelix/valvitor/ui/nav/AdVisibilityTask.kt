/*
 * When d() runs, sets the home fragment's loading flag to the negation of adView.b(), so a false
 * result shows loading.
 */
package io.solrelix.valvitor.ui.nav

import com.google.android.gms.ads.AdView
import io.solrelix.valvitor.ui.fragments.CategoryHomeFragment

class AdVisibilityTask(
    private val adView: AdView,
    private val fragment: CategoryHomeFragment,
    request: d.d.b.a.a.d_2
) : d.d.b.a.a.b() {
    override fun d() {
        fragment.binding.setLoading(!adView.b())
    }
}
