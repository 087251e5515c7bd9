/*
 * Declares the main home screen: an extended floating action button, a scroll view, two nested
 * bindings (a card and a loading list) and three bindable values. The constructor registers both
 * nested bindings as contained, and the concrete subclass feeds the values down to them. The
 * static inflate builds the whole tree from fragment_main_home.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import io.solrelix.valvitor.R;

public abstract class MainHomeBinding extends ViewDataBinding {
    /**
     * These hold the values behind the three setters; only the subclass writes and reads them.
     */
    public boolean mLoading;
    public int mCount;
    public int mIcon;
    public final ExtendedFloatingActionButton fab;
    public final CardItemBinding gitCard;
    public final NestedScrollView nestedScrollView;
    public final LoadingListItemBinding repoList;

    public abstract void setCount(int count);

    public abstract void setIcon(int icon);

    public abstract void setLoading(boolean loading);

    public MainHomeBinding(Object bindingComponent, View view, int localFieldCount, ExtendedFloatingActionButton extendedFloatingActionButton, LoadingListItemBinding loadingListItemBinding, CardItemBinding cardItemBinding, NestedScrollView nestedScrollView) {
        super(bindingComponent, view, localFieldCount);
        this.fab = extendedFloatingActionButton;
        this.repoList = loadingListItemBinding;
        // Registering a child as contained routes its rebind requests to this binding, whose pass
        // then runs the child's pass.
        setContainedBinding(this.repoList);
        this.gitCard = cardItemBinding;
        setContainedBinding(this.gitCard);
        this.nestedScrollView = nestedScrollView;
    }

    public static MainHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Inflates fragment_main_home with the default component; the cast succeeds only if that
        // layout's binding class extends this one.
        return (MainHomeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_main_home, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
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
