/*
 * Binds the category home layout. The constructor maps fifteen views, keeps seven of them here,
 * hands the rest to CategoryHomeBinding, and then forces a full first pass. Each setter stores its
 * value, sets its own bit in mDirtyFlags under the object lock, notifies property observers and
 * asks for a rebind. executeBindings later takes and clears the flags in one locked step. It then
 * pushes only the values whose bit, or the full-rebind bit, is set into the progress bar and five
 * image views. The lock guards mDirtyFlags only; the value fields are written outside it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.solrelix.valvitor.R;

public class CategoryHomeContentBinding extends CategoryHomeBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with the
     * full-rebind bit alone.
     */
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout coordinatorLayout;
    public final ProgressBar progressBar;
    public final ImageView titleResView;
    public final ImageView badgeCountView;
    public final ImageView iconResView;
    public final ImageView statusResView;
    public final ImageView colorResView;

    static {
        // Views found by id, with the slot each takes in the bindings array: slots 7 to 14. Slots
        // 0 to 6 are filled by mapBindings from the views it finds by tag.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.nested_scroll, 7);
        sViewsWithIds.put(R.id.ad_view, 8);
        sViewsWithIds.put(R.id.to_status_bar_fragment, 9);
        sViewsWithIds.put(R.id.to_nav_bar_fragment, 10);
        sViewsWithIds.put(R.id.to_screen_fragment, 11);
        sViewsWithIds.put(R.id.to_translation_fragment, 12);
        sViewsWithIds.put(R.id.to_variable_fragment, 13);
        sViewsWithIds.put(R.id.fab, 14);
    }

    public CategoryHomeContentBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view hierarchy and fills an array of 15 slots. sIncludes is null
        // because this layout includes no other binding layout.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private CategoryHomeContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order matters here. For example, slot 9 holds R.id.to_status_bar_fragment and is
        // passed as the statusBarLayout argument, so any change to sViewsWithIds needs the
        // matching change in this call.
        super(bindingComponent, view, 0, (AdView) bindings[8], (FloatingActionButton) bindings[14], (NestedScrollView) bindings[7], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (LinearLayout) bindings[9], (LinearLayout) bindings[12], (LinearLayout) bindings[13]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view; the same is
        // done for each tag-found view below.
        this.coordinatorLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.titleResView = (ImageView) bindings[2];
        this.titleResView.setTag(null);
        this.badgeCountView = (ImageView) bindings[3];
        this.badgeCountView.setTag(null);
        this.iconResView = (ImageView) bindings[4];
        this.iconResView.setTag(null);
        this.statusResView = (ImageView) bindings[5];
        this.statusResView.setTag(null);
        this.colorResView = (ImageView) bindings[6];
        this.colorResView.setTag(null);
        // Storing the binding under the library's dataBinding id lets the library find this
        // binding again from its root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-rebind bit and requests a rebind, so the first executeBindings writes all
        // six values, each still at its default of false or 0.
        invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        // The value is stored before bit 1 is set, so the rebind that the bit triggers reads the
        // new value.
        this.mLoading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(int badgeCount) {
        // Same steps as setLoading, with bit 8 for the badge count.
        this.mBadgeCount = badgeCount;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setIconRes(int iconRes) {
        // Same steps as setLoading, with bit 2 for the icon resource.
        this.mIconRes = iconRes;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after any setter or
        // invalidateAll until the next pass.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void setTitleRes(int titleRes) {
        // Same steps as setLoading, with bit 16 for the title resource.
        this.mTitleRes = titleRes;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, because bit 64 alone already passes every
            // mask in executeBindings.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public void setStatusRes(int statusRes) {
        // Same steps as setLoading, with bit 4 for the status resource.
        this.mStatusRes = statusRes;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setColorRes(int colorRes) {
        // Same steps as setLoading, with bit 32 for the color resource.
        this.mColorRes = colorRes;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked block means that a setter running after
            // this point sets its bit again and triggers another pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean loading = this.mLoading;
        int iconRes = this.mIconRes;
        int statusRes = this.mStatusRes;
        int badgeCount = this.mBadgeCount;
        int titleRes = this.mTitleRes;
        int colorRes = this.mColorRes;
        // bit 64 marks a full rebind, each variable owns one of the lower bits
        long iconDirty = dirtyFlags & 66;
        long statusDirty = dirtyFlags & 68;
        long badgeDirty = dirtyFlags & 72;
        long titleDirty = dirtyFlags & 80;
        long colorDirty = dirtyFlags & 96;
        // The loading test masks inline with 65, which is the full-rebind bit plus bit 1. Example:
        // after setTitleRes alone the flags are 16, so only titleDirty (16 & 80 = 16) is nonzero
        // and only titleResView is touched. After invalidateAll the flags are 64 and every test
        // passes.
        if ((dirtyFlags & 65) != 0) {
            d.d.b.b.c0.Utils.setVisible(this.progressBar, loading);
        }
        if (titleDirty != 0) {
            d.d.b.b.c0.Utils.setImageResource(this.titleResView, titleRes);
        }
        if (badgeDirty != 0) {
            d.d.b.b.c0.Utils.setImageResource(this.badgeCountView, badgeCount);
        }
        if (iconDirty != 0) {
            d.d.b.b.c0.Utils.setImageResource(this.iconResView, iconRes);
        }
        if (statusDirty != 0) {
            d.d.b.b.c0.Utils.setImageResource(this.statusResView, statusRes);
        }
        if (colorDirty != 0) {
            d.d.b.b.c0.Utils.setImageResource(this.colorResView, colorRes);
        }
    }
}
