/*
 * Declares a category home screen made of an ad view, a floating action button, five button rows,
 * and six bindable values: status, color, title and icon resources, a badge count and a loading
 * flag. Views come in through the constructor, which a concrete subclass calls after locating them
 * in the layout. Values come in through the abstract setters. The static inflate builds the whole
 * binding from fragment_category_home, which is the usual way to get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.solrelix.valvitor.R;

public abstract class CategoryHomeBinding extends ViewDataBinding {
    /**
     * These hold the last values given to the setters; the setters in CategoryHomeContentBinding
     * write them, and its executeBindings reads them.
     */
    public int mStatusRes;
    public int mColorRes;
    public boolean mLoading;
    public int mTitleRes;
    public int mBadgeCount;
    public int mIconRes;
    public final AdView adView;
    public final FloatingActionButton fab;
    public final LinearLayout navBarButton;
    public final LinearLayout screenButton;
    public final LinearLayout statusBarButton;
    public final LinearLayout translationButton;
    public final LinearLayout variableButton;

    public abstract void setBadgeCount(int badgeCount);

    public abstract void setColorRes(int colorRes);

    public abstract void setIconRes(int iconRes);

    public abstract void setLoading(boolean loading);

    public abstract void setStatusRes(int statusRes);

    public abstract void setTitleRes(int titleRes);

    /**
     * Each LinearLayout argument is stored under the button field of the same position, so callers
     * must pass them in this order: nav bar, screen, status bar, translation, variable.
     */
    public CategoryHomeBinding(Object bindingComponent, View view, int localFieldCount, AdView adView, FloatingActionButton floatingActionButton, NestedScrollView nestedScrollView, LinearLayout navBarLayout, LinearLayout screenLayout, LinearLayout statusBarLayout, LinearLayout translationLayout, LinearLayout variableLayout) {
        super(bindingComponent, view, localFieldCount);
        this.adView = adView;
        this.fab = floatingActionButton;
        this.navBarButton = navBarLayout;
        this.screenButton = screenLayout;
        this.statusBarButton = statusBarLayout;
        this.translationButton = translationLayout;
        this.variableButton = variableLayout;
    }

    /**
     * Inflates fragment_category_home through the data binding library with the default component,
     * and passes attachToRoot through to the inflater. The cast succeeds only if that layout's
     * binding class extends this one.
     */
    public static CategoryHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return (CategoryHomeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_category_home, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** No observable field is bound, and the variables are set through their typed setters. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Refuses every id by returning false, leaving the abstract setters as the only way to set
     * values.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
