/*
 * Declares a layout that holds a RecyclerView together with a loading flag, which is set through
 * an abstract setter. The list view arrives through the constructor from a concrete subclass that
 * finds it in the layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadingListItemBinding extends ViewDataBinding {
    /**
     * This holds the value behind setLoading; this class never writes it itself.
     */
    public boolean mLoading;
    public final RecyclerView recyclerView;

    public abstract void setLoading(boolean loading);

    public LoadingListItemBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /** No observable field is bound, and the variables are set through their typed setters. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for any id, so the flag can only be set through setLoading.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
