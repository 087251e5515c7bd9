/*
 * Binds a card item's count as text into its label and an icon resource into its image view. Each
 * setter stores its value, sets its own dirty bit under the lock and asks for a rebind.
 * executeBindings takes and clears all bits under the same lock, then refreshes only the views
 * whose own bit or the full-rebind bit was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class HomeModuleStateItemBinding extends CardItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to the full-rebind
     * bit 4, so the first pass fills both views.
     */
    public long mDirtyFlags = -1L;

    public HomeModuleStateItemBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots, all found by tag: 0 the root card, 1 label, 2 icon.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private HomeModuleStateItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialCardView) bindings[0], (TextView) bindings[1], (ImageView) bindings[2]);
        this.card.setTag(null);
        this.label.setTag(null);
        this.iconView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setCount(int count) {
        this.mCount = count;
        synchronized (this) {
            // Dirty bits: count 1, icon 2; 4 is a full rebind.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setIcon(int icon) {
        this.mIcon = icon;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after any setter.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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
        int count = this.mCount;
        int icon = this.mIcon;
        // the count shows in the label, the icon in the icon view
        if ((dirtyFlags & 5) != 0) {
            // Example: after only setCount the flags are 1, so 1 & 5 updates the label while 1 & 6
            // is 0 and the icon view keeps its image.
            this.label.setText(String.valueOf(count));
        }
        if ((dirtyFlags & 6) != 0) {
            d.d.b.b.c0.Utils.setImageResource(this.iconView, icon);
        }
    }
}
