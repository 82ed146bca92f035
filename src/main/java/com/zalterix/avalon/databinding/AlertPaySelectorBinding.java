/*
 * Gives code typed handles on the pay selector layout's root and its five image views, all found
 * by one walk of the view tree in the constructor. Callers get an instance through inflate or
 * bind. The overloads that take a parent go through DataBindingUtil; the others inflate the layout
 * or check the view themselves and then call the constructor. Construction hands the binding to
 * the root and marks it dirty. The later rebind only clears that mark, since nothing here takes
 * values from expressions.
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
import android.widget.RelativeLayout;

import com.zalterix.avalon.R;

/**
 * Binds the alert_pay_selector layout, the pay selector dialog (utils/PaySelectorDialog). The
 * dialog itself inflates the layout plainly and reads the same five views with findViewById, so
 * the ids here are its ids. It has 6 slots (0 is the root, 1 to 5 are found by id), no includes
 * and no variables.
 */
public class AlertPaySelectorBinding extends ViewDataBinding {

    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay_selector_bg, 1);
        sViewsWithIds.put(R.id.pay_selector_close, 2);
        sViewsWithIds.put(R.id.pay_selector_title, 3);
        sViewsWithIds.put(R.id.pay_selector_ali, 4);
        sViewsWithIds.put(R.id.pay_selector_wechat, 5);
    }
    // views
    public final ImageView paySelectorBg;
    public final ImageView paySelectorClose;
    public final ImageView paySelectorTitle;
    public final ImageView paySelectorAli;
    public final ImageView paySelectorWechat;

    public AlertPaySelectorBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observable fields watched; with none, onFieldChange never has a
        // field to act on.
        super(bindingComponent, root, 0);
        // The 6 must stay one above the highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.paySelectorBg = (ImageView) bindings[1];
        this.paySelectorClose = (ImageView) bindings[2];
        this.paySelectorTitle = (ImageView) bindings[3];
        this.paySelectorAli = (ImageView) bindings[4];
        this.paySelectorWechat = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // With the plain tag cleared, a second bind(View) on this root fails the tag check and
        // throws.
        this.rootLayout.setTag(null);
        // The binding is kept on the root under a keyed tag, so DataBindingUtil can later return
        // it for this view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than calling it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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

    public static AlertPaySelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AlertPaySelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.alert_pay_selector, root, attachToRoot, bindingComponent);
    }
    public static AlertPaySelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AlertPaySelectorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent means the root's layout_ attributes are not turned into LayoutParams, so
        // the caller must size the view when attaching it.
        return bind(inflater.inflate(R.layout.alert_pay_selector, null, false), bindingComponent);
    }
    public static AlertPaySelectorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AlertPaySelectorBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is on the left, so a view with no tag compares as false and reaches the
        // exception instead of a NullPointerException.
        if (!"layout/alert_pay_selector_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertPaySelectorBinding(bindingComponent, view);
    }
}
