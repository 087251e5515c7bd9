/*
 * Declares a card layout with a card view, an icon image and a label, plus two int values that
 * enter through abstract setters. The views arrive through the constructor; the values are left to
 * a subclass to store and bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding extends ViewDataBinding {
    /**
     * These hold the values behind setCount and setIcon; this class declares the setters abstract
     * and never writes the fields itself.
     */
    public int mCount;
    public int mIcon;
    public final MaterialCardView card;
    public final ImageView iconView;
    public final TextView label;

    public abstract void setCount(int count);

    public abstract void setIcon(int icon);

    public CardItemBinding(Object bindingComponent, View view, int localFieldCount, MaterialCardView materialCardView, TextView textView, ImageView imageView) {
        super(bindingComponent, view, localFieldCount);
        this.card = materialCardView;
        this.label = textView;
        this.iconView = imageView;
    }

    /** No observable field is bound, and the variables are set through their typed setters. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for any id, so generic variable calls are refused and only the typed setters
     * reach the values.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
