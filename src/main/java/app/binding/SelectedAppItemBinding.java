package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * A row of a hooked app in the main screen's list: the same views and variable as a select-apps
 * row, in its own layout.
 */
public class SelectedAppItemBinding extends SelectAppItemBinding {
    public SelectedAppItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
    }
}
