/*
 * Binds a TranslationItem to its row, with the original query text in one view and the translated
 * result in the other. setItem stores the item and marks bit 1, and invalidateAll marks bit 2.
 * executeBindings takes the flags and zeroes them under the lock, then fills both views together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.dao.TranslationItem;

/**
 * A row of the translation editor: a stored translation's original text and its translation.
 */
public class TranslationInfoItemBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to the full-rebind
     * bit.
     */
    public long mDirtyFlags = -1L;
    public TranslationItem mItem;
    public final LinearLayout rootLayout;
    public final TextView queryView;
    public final TextView resultView;

    public TranslationInfoItemBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots, all found by tag: 0 root, 1 original text, 2 translation.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private TranslationInfoItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.queryView = (TextView) bindings[1];
        this.queryView.setTag(null);
        this.resultView = (TextView) bindings[2];
        this.resultView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Also notifies listeners of the item property, then schedules a pass instead of binding at
     * once.
     */
    public void setItem(TranslationItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 is the item, bit 2 a full rebind.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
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
        TranslationItem item = this.mItem;
        // Example: with flags 1 and an item, both texts update. With a null item nothing is
        // written and the old texts stay, though the flags are already cleared.
        if ((dirtyFlags & 3) != 0 && item != null) {
            this.queryView.setText(item.query);
            this.resultView.setText(item.result);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the item is set only through setItem.
        return false;
    }
}
