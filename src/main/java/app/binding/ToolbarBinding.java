package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base for the included toolbar layout; screens set its title and subtitle on the toolbar.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;

    public ToolbarBinding(Object bindingComponent, View view, int localFieldCount, MaterialToolbar materialToolbar) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = materialToolbar;
    }

    /** No observable field is bound, and the layout has no variables. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
