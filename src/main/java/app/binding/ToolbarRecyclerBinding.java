/*
 * Declares a layout with an included toolbar binding, a RecyclerView and a loading flag that is
 * set through an abstract setter. The constructor stores both views and registers the toolbar as a
 * contained binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    /**
     * This holds the value behind setLoading; this class never writes it itself.
     */
    public boolean mLoading;
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbar;

    public abstract void setLoading(boolean loading);

    public ToolbarRecyclerBinding(Object bindingComponent, View view, int localFieldCount, ToolbarBinding toolbarBinding, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbarBinding;
        // Registering the toolbar as contained routes its rebind requests through this binding.
        setContainedBinding(this.toolbar);
        this.recyclerView = recyclerView;
    }

    /** No observable field is bound, and the variables are set through their typed setters. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
