/*
 * Gives typed access to six views of the item_wolf_action layout: the root plus five views found
 * by id, among them background and action images, a text view and two text containers. The
 * factories inflate or wrap a view and check its layout tag. The constructor maps the views,
 * clears the root tag, registers the binding on the root and marks everything dirty. No view takes
 * a bound value; executeBindings only resets mDirtyFlags, which hasPendingBindings reads.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.ActionViewModel;

public class ItemWolfActionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView actionBg;
    public final ImageView actionImage;
    public final TextView actionText;
    /**
     * -1 sets every bit, so a rebind is reported as pending before the first pass.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout root;
    public final LinearLayout textLayout;
    public final LinearLayout textLayoutOff;

    static {
        // Ids go to slots 1 to 5 in the order given here, and the constructor reads each slot by
        // number, so the two lists must agree on which view sits in which slot.
        sViewsWithIds.put(R.id.item_action_bg, 1);
        sViewsWithIds.put(R.id.item_wolfaction_actionimg, 2);
        sViewsWithIds.put(R.id.item_wolfaction_textlayout, 3);
        sViewsWithIds.put(R.id.item_wolfaction_text, 4);
        sViewsWithIds.put(R.id.item_wolfaction_textlayout_off, 5);
    }

    public static ItemWolfActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWolfActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil with the given component, which picks the binding
        // class from the layout id and returns it typed as this class.
        return DataBindingUtil.inflate(inflater, R.layout.item_wolf_action, root, attachToRoot, bindingComponent);
    }

    public static ItemWolfActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWolfActionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_wolf_action, null, false), bindingComponent);
    }

    public static ItemWolfActionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWolfActionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for item_wolf_action passes; any other tag, or none, throws.
        if ("layout/item_wolf_action_0".equals(view.getTag())) {
            return new ItemWolfActionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public ItemWolfActionBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 1);
        // 6 is the array size: the root in slot 0 and the five ids from the table.
        Object[] bindings = mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.actionBg = (ImageView) bindings[1];
        this.actionImage = (ImageView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, then setRootTag stores this binding on
        // the view.
        this.root.setTag(null);
        this.actionText = (TextView) bindings[4];
        this.textLayout = (LinearLayout) bindings[3];
        this.textLayoutOff = (LinearLayout) bindings[5];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 2 marks a full rebind, and requestRebind then schedules one
            // pass.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether it came from invalidateAll or from a model
            // change.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only local id, matching the 1 passed to super. The object is cast
                // to ActionViewModel before its field id is checked.
                return onChangeViewModel((ActionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ActionViewModel actionViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                // Property id 0 sets the bit with value 1 and asks for a rebind by returning true;
                // other ids return false.
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock, which ends the pending state without touching any view.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public ActionViewModel getViewModel() {
        return null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 59:
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(ActionViewModel actionViewModel) {
    }
}
