/*
 * Binds a list screen with a toolbar and a progress bar that alternate with the list. setLoading
 * sets bit 4, and invalidateAll sets bit 8 and invalidates the toolbar. executeBindings clears the
 * flags under the lock, updates the progress bar and the list when either bit is set, and then
 * always runs the toolbar's pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.solrelix.valvitor.R;

public class ToolbarRecyclerLayoutBinding extends ToolbarRecyclerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout coordinatorLayout;
    public final ProgressBar progressBar;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includes;
        // The root in slot 0 includes the toolbar layout as slot 3; slots 1 and 2 hold the list
        // and the progress bar, found by tag.
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
    }

    public ToolbarRecyclerLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarRecyclerLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 1; slot 3 goes to the superclass as the toolbar and slot 1 as the
        // list.
        super(bindingComponent, view, 1, (ToolbarBinding) bindings[3], (RecyclerView) bindings[1]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        // The list is stored by the superclass, so its tag is cleared here, after the super call.
        this.recyclerView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            // The flag is stored before bit 4 is set, so the rebind that the bit triggers reads
            // the new value.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts too, because this binding's pass runs it.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes the loading mask, so the first pass shows the list with the flag
            // at its default of false.
            this.mDirtyFlags = 8;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean loading = this.mLoading;
        // Mask 12 is bit 8 plus bit 4. Example: setLoading(true) leaves the flags at 4, so the
        // progress bar gets true and the list gets false. With neither bit set, both views are
        // left alone.
        long loadingDirty = dirtyFlags & 12;
        boolean notLoading = false;
        if (loadingDirty != 0) {
            notLoading = !loading;
        }
        // the progress bar shows while loading, the list otherwise
        if (loadingDirty != 0) {
            d.d.b.b.c0.Utils.setVisible(this.progressBar, loading);
            d.d.b.b.c0.Utils.setVisible(this.recyclerView, notLoading);
        }
        // This runs on every pass, whether or not the loading flag changed, so toolbar work is
        // never held back by this binding's flags.
        executeBindingsOn(this.toolbar);
    }
}
