/*
 * Exposes the rename layout's root, background image, text field and two button images as typed
 * fields, gathered in one pass over the view tree when the binding is built. Instances come from
 * the static inflate and bind overloads. The parent-aware inflate defers to DataBindingUtil; the
 * rest check the root tag and build the binding here. Once built, the binding owns the root: it
 * removes the layout tag, registers itself on the root and schedules a rebind that does nothing
 * beyond clearing its dirty flag.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalterix.avalon.R;

/**
 * Binds the alert_rename layout, the rename dialog (utils/EditNameDialog). The dialog inflates the
 * layout plainly and reads the same four views with findViewById, so the ids here are its ids. It
 * has 5 slots (0 is the root, 1 to 4 are found by id), no includes and no variables.
 */
public class AlertRenameBinding extends ViewDataBinding {

    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keyed by view id, with the slot as the value; rename_edit sits in slot 2, so the EditText is
     * bindings[2].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rename_bg, 1);
        sViewsWithIds.put(R.id.rename_edit, 2);
        sViewsWithIds.put(R.id.rename_cancel, 3);
        sViewsWithIds.put(R.id.rename_confirm, 4);
    }
    // views
    public final ImageView renameBg;
    public final EditText renameEdit;
    public final ImageView renameCancel;
    public final ImageView renameConfirm;

    public AlertRenameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 5 must stay one above the highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.renameBg = (ImageView) bindings[1];
        // rename_edit must be an EditText, or a subclass of it, in the layout, or this cast
        // throws.
        this.renameEdit = (EditText) bindings[2];
        this.renameCancel = (ImageView) bindings[3];
        this.renameConfirm = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, which covers both the initial -1 and the 0x1 set by
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variable, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered, so no field change can arrive here, and false is
        // returned for all of them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AlertRenameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AlertRenameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.alert_rename, root, attachToRoot, bindingComponent);
    }
    public static AlertRenameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AlertRenameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent and attachToRoot false returns the layout root itself, which
        // bind then checks by its tag.
        return bind(inflater.inflate(R.layout.alert_rename, null, false), bindingComponent);
    }
    public static AlertRenameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AlertRenameBinding bind(View view, DataBindingComponent bindingComponent) {
        // For a view not inflated from alert_rename, or one whose tag the constructor has already
        // cleared, the tag differs and the exception names it.
        if (!"layout/alert_rename_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertRenameBinding(bindingComponent, view);
    }
}
