/*
 * Binds the main home layout by forwarding its values to two included layouts. The static block
 * describes an include container at slot 1 that holds item_home_module_state at slot 2 and
 * item_home_hooking_apps at slot 3. These become gitCard and repoList. Setters mark bits 4, 8 and
 * 16, and invalidateAll sets bit 32 and invalidates both children. executeBindings calls the
 * children's setters for changed values and then runs both children's passes, so one pass here
 * updates the whole tree.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import io.solrelix.valvitor.R;

public class MainHomeContentBinding extends MainHomeBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout hookingAppsRoot;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includes;
        // Slot 1 is the view that holds the includes; the name, slot and layout arrays list each
        // included layout in the same order.
        includes.setIncludes(1, new String[]{"item_home_module_state", "item_home_hooking_apps"}, new int[]{2, 3}, new int[]{R.layout.item_home_module_state, R.layout.item_home_hooking_apps});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the scroll view and the button are found by id, in slots 4 and 5; slots 0 and 1
        // come from tags.
        sparseIntArray.put(R.id.nested_scroll, 4);
        sViewsWithIds.put(R.id.fab, 5);
    }

    public MainHomeContentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private MainHomeContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 2 here. Slot 3 is cast to LoadingListItemBinding and slot 2 to
        // CardItemBinding, so the include order in the static block must match these casts.
        super(bindingComponent, view, 2, (ExtendedFloatingActionButton) bindings[5], (LoadingListItemBinding) bindings[3], (CardItemBinding) bindings[2], (NestedScrollView) bindings[4]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.hookingAppsRoot = (LinearLayout) bindings[1];
        this.hookingAppsRoot.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            // Stores the flag before setting bit 4, so the rebind reads the new value; setCount
            // and setIcon follow the same steps with bits 8 and 16.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setCount(int count) {
        this.mCount = count;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setIcon(int icon) {
        this.mIcon = icon;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked only once this binding's own flags are clean, and the call is
        // made outside the lock, so this binding's lock is not held while a child takes its own.
        return this.gitCard.hasPendingBindings() || this.repoList.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        // The children are invalidated as well, so a full rebind here also refreshes every view
        // they own, not only the three values pushed below.
        this.gitCard.invalidateAll();
        this.repoList.invalidateAll();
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
        int count = this.mCount;
        int icon = this.mIcon;
        // Each mask adds the full-rebind bit 32 to one value bit: 40 for count, 48 for icon and 36
        // for loading. Example: setCount(5) alone gives flags of 8, so only gitCard.setCount(5)
        // runs, and then both children execute.
        long countDirty = dirtyFlags & 40;
        long iconDirty = dirtyFlags & 48;
        long loadingDirty = dirtyFlags & 36;
        if (loadingDirty != 0) {
            this.repoList.setLoading(loading);
        }
        if (countDirty != 0) {
            this.gitCard.setCount(count);
        }
        if (iconDirty != 0) {
            this.gitCard.setIcon(icon);
        }
        // This comes after the setters above, so the children's passes see the values just pushed
        // to them.
        executeBindingsOn(this.gitCard);
        executeBindingsOn(this.repoList);
    }
}
