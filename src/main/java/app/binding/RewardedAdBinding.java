/*
 * Binds a screen with an app bar and a rewarded-ad area. Five views are found by id in slots 1 to
 * 5 and handed to AppBarLayoutBinding; the root in slot 0 is found by tag and kept here. With no
 * variables and no included layouts, its passes only clear mDirtyFlags, which invalidateAll sets
 * to 1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import io.solrelix.valvitor.R;

public class RewardedAdBinding extends AppBarLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id maps to its slot in the bindings array; the constructor below reads slots 1 to 5
        // from here.
        sparseIntArray.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rewarded_ad_view, 3);
        sViewsWithIds.put(R.id.rewarded_ad_loading_view, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
    }

    public RewardedAdBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private RewardedAdBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parameter order does not follow the slot order: slot 4, rewarded_ad_loading_view,
        // becomes the progress bar, and slot 3, rewarded_ad_view, becomes the cancel button.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[1], (ProgressBar) bindings[4], (ImageButton) bindings[3], (MaterialToolbar) bindings[2], (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no values to write, the pass only records that nothing is pending.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings stays true from here until the next executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
