/*
 * Binds the included toolbar layout: the root app bar is found by tag and the toolbar by id, and
 * there are no variables to bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import io.solrelix.valvitor.R;

public class ToolbarBindingImpl extends ToolbarBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final AppBarLayout appBarLayout;

    static {
        // Slot 0 is the root app bar, slot 1 the toolbar found by id.
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the view with this id in slot 1, which the constructor casts to the
        // toolbar.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialToolbar) bindings[1]);
        this.appBarLayout = (AppBarLayout) bindings[0];
        // The tag that mapBindings used to find the app bar is cleared once a field holds the
        // view.
        this.appBarLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no variables, so a pass only clears the flags.
        synchronized (this) {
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
            // One bit marks a pending pass. It stays set from construction until executeBindings
            // clears it, so hasPendingBindings is true until then.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
