/*
 * Holds typed references to an app bar's cancel button, progress bar, toolbar and title text. A
 * concrete subclass locates these views and passes them to the constructor. It declares no
 * bindable variables, so both of the base class's generic hooks report that nothing was handled.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class AppBarLayoutBinding extends ViewDataBinding {
    public final ImageButton cancelButton;
    public final ProgressBar progressBar;
    public final MaterialToolbar toolbar;
    public final TextView titleView;

    public AppBarLayoutBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, ProgressBar progressBar, ImageButton imageButton, MaterialToolbar materialToolbar, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.progressBar = progressBar;
        this.cancelButton = imageButton;
        this.toolbar = materialToolbar;
        this.titleView = textView;
    }

    /** No observable field is bound, and the variables are set through their typed setters. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id, so a caller using the generic variable path learns that the id
     * was not accepted, and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
