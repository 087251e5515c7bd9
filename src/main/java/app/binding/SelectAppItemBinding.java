/*
 * Binds an AppInfo to its row: the icon decoded from the app's stored icon file, the app's name
 * and its package name. setAppInfo stores the app and marks bit 1, and invalidateAll marks bit 2.
 * executeBindings swaps the flags for zero under the lock, then fills all three views at once if
 * either bit was set and an app is present.
 */
package app.binding;

import android.graphics.BitmapFactory;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.dao.AppInfo;

/**
 * A row of an installed app: its icon, name and package, from one AppInfo variable.
 */
public class SelectAppItemBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 2.
     */
    public long mDirtyFlags = -1L;
    public AppInfo mAppInfo;
    public final LinearLayout rootLayout;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView pkgNameView;

    public SelectAppItemBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots, all found by tag: 0 root, 1 icon, 2 name, 3 package.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private SelectAppItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.pkgNameView = (TextView) bindings[3];
        this.pkgNameView.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void setAppInfo(AppInfo appInfo) {
        this.mAppInfo = appInfo;
        synchronized (this) {
            // Bit 1 is the app, bit 2 a full rebind.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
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
        AppInfo appInfo = this.mAppInfo;
        // Example: setAppInfo(null) makes the flags 1 and the mask passes, but the null check
        // skips the pass, so the views keep what they last showed.
        if ((dirtyFlags & 3) != 0 && appInfo != null) {
            // The icon file is the PNG AddAppInfoWorker saved; a missing file leaves the view empty.
            this.iconView.setImageBitmap(BitmapFactory.decodeFile(appInfo.iconPath));
            this.nameView.setText(appInfo.name);
            this.pkgNameView.setText(appInfo.pkgName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable by id, so the app can only be set through setAppInfo.
        return false;
    }
}
