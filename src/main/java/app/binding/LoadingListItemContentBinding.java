/*
 * Binds a list that alternates with a loading view. The constructor finds three tagged views,
 * clears their tags, registers itself on the root and requests a full first pass. setLoading
 * stores the flag, sets bit 1 and schedules a rebind; invalidateAll sets bit 2. When either bit is
 * set, executeBindings clears the flags under the lock and passes the flag to the loading view and
 * its negation to the list.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class LoadingListItemContentBinding extends LoadingListItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout loadingView;
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public LoadingListItemContentBinding(DataBindingComponent bindingComponent, View view) {
        // sViewsWithIds is null, so all three slots come from tagged views: slot 0 is the root,
        // slot 1 the list and slot 2 the loading view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private LoadingListItemContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingView = (LinearLayout) bindings[2];
        this.loadingView.setTag(null);
        // The list is stored by the superclass, so its tag can only be cleared after the super
        // call.
        this.recyclerView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // The value is stored before bit 1 is set, so the rebind that the bit triggers reads the
        // new flag.
        notifyPropertyChanged(7);
        super.requestRebind();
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
            this.mDirtyFlags = 2;
        }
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
        // Mask 3 covers bit 1 from setLoading and bit 2 from invalidateAll. Example:
        // setLoading(true) leaves the flags at 1, so the loading view gets true and the list gets
        // false. With neither bit set, both views are left alone.
        long loadingDirty = dirtyFlags & 3;
        boolean notLoading = false;
        if (loadingDirty != 0) {
            // notLoading stays false when the flag is not dirty, but it is only read under the
            // same test.
            notLoading = !loading;
        }
        // the loading view shows while loading, the list otherwise
        if (loadingDirty != 0) {
            d.d.b.b.c0.Utils.setVisible(this.loadingView, loading);
            d.d.b.b.c0.Utils.setVisible(this.recyclerView, notLoading);
        }
    }
}
