/*
 * Binds a root layout that wraps the included toolbar layout. invalidateAll sets bit 2 and
 * invalidates the toolbar, and executeBindings clears the flags and runs the toolbar's pass.
 * hasPendingBindings checks this binding's own flags first and the toolbar's after.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.solrelix.valvitor.R;

public class ToolbarWrapperLayoutBinding extends ToolbarWrapperBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes = includes;
        // The root in slot 0 includes the toolbar layout as slot 1; no view is found by id.
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
    }

    public ToolbarWrapperLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ToolbarWrapperLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 1; slot 1 becomes the contained toolbar binding.
        super(bindingComponent, view, 1, (ToolbarBinding) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing of its own to bind, so the flags are cleared without being read.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This is reached only when this binding's own flags are clear, and it is called outside
        // the lock.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidating the toolbar as well makes the next pass refresh the included layout.
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }
}
