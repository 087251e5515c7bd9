/*
 * Declares a layout whose only content is an included toolbar binding, which the constructor
 * stores and registers as contained. It has no variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarWrapperBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;

    public ToolbarWrapperBinding(Object bindingComponent, View view, int localFieldCount, ToolbarBinding toolbarBinding) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbarBinding;
        setContainedBinding(this.toolbar);
    }

    /** No observable field is bound, and the variables are set through their typed setters. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for any id, because this binding declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
