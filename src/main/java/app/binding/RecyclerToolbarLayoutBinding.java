/*
 * Binds a root layout that includes the toolbar layout and holds a RecyclerView. It has no
 * variables of its own, so its dirty flags only record that a pass is owed. invalidateAll sets bit
 * 2 and invalidates the toolbar, and executeBindings clears the flags and runs the toolbar's pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.solrelix.valvitor.R;

public class RecyclerToolbarLayoutBinding extends RecyclerViewBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includes;
        // The root in slot 0 includes the toolbar layout as slot 1, and the list is found by id in
        // slot 2, so its tag is left in place.
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.recycler_view, 2);
    }

    public RecyclerToolbarLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerToolbarLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 1; slot 1 becomes the contained toolbar binding in
        // RecyclerViewBinding's constructor.
        super(bindingComponent, view, 1, (ToolbarBinding) bindings[1], (RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With nothing of its own to bind, the pass clears the flags without reading them.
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
        // Pending work in the toolbar counts as pending here, because this binding's pass is what
        // runs it.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the toolbar as well makes the next pass refresh the included layout too.
        this.toolbar.invalidateAll();
        requestRebind();
    }
}
