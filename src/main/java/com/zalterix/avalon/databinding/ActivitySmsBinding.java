/*
 * Binds the activity_sms layout's root and nine views (a background, a title, a button and three
 * image-and-text pairs) to typed fields. The views are found through a 10-slot array that
 * mapBindings fills from the id table in the static block. The inflate and bind methods check the
 * root's layout tag before constructing. mDirtyFlags, shared under the instance lock, is raised at
 * construction and cleared by executeBindings.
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
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.SmsAlertViewModel;

public class ActivitySmsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 through 9; slot 0 is the root and has no entry.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView smsAlertBg;
    public final ImageView smsAlertBtn;
    public final ImageView smsAlertOneImg;
    public final TextView smsAlertOneText;
    public final ImageView smsAlertThreeImg;
    public final TextView smsAlertThreeText;
    public final ImageView smsAlertTitle;
    public final ImageView smsAlertTwoImg;
    public final TextView smsAlertTwoText;
    private final RelativeLayout rootLayout;
    /**
     * Nonzero while a rebind is pending; guarded by the instance lock in the overridden methods.
     */
    private long mDirtyFlags;

    public ActivitySmsBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Example: R.id.sms_alert_btn maps to 9, so that view becomes bindings[9] and then
        // smsAlertBtn; 10 covers slots 0 to 9.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's marker tag makes a repeated bind on this view throw.
        this.rootLayout.setTag(null);
        this.smsAlertBg = (ImageView) bindings[1];
        this.smsAlertBtn = (ImageView) bindings[9];
        this.smsAlertOneImg = (ImageView) bindings[3];
        this.smsAlertOneText = (TextView) bindings[4];
        this.smsAlertThreeImg = (ImageView) bindings[7];
        this.smsAlertThreeText = (TextView) bindings[8];
        this.smsAlertTitle = (ImageView) bindings[2];
        this.smsAlertTwoImg = (ImageView) bindings[5];
        this.smsAlertTwoText = (TextView) bindings[6];
        // Stores this binding on the root so that DataBindingUtil.getBinding can return it.
        this.setRootTag(root);
        // Comes after the field assignments because it schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so that it cannot interleave with executeBindings resetting
            // the flags.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 95 leaves this true; every other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            // the only variable id this layout accepts
            case 95:
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SmsAlertViewModel ViewModel) {
    }

    public SmsAlertViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The read and the reset happen together under the lock; hasPendingBindings then
            // reports false until the next invalidateAll.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivitySmsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySmsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                             DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_sms, root, attachToRoot, bindingComponent);
    }

    public static ActivitySmsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySmsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the returned view is the layout's root, which bind checks by
        // tag.
        return bind(inflater.inflate(R.layout.activity_sms, null, false), bindingComponent);
    }

    public static ActivitySmsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySmsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the tag matches this layout's marker exactly, including for a root this
        // class already bound.
        if (!"layout/activity_sms_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySmsBinding(bindingComponent, view);
    }

    static {
        // Built once at class load; all slots stay below the 10 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sms_alert_bg, 1);
        sViewsWithIds.put(R.id.sms_alert_title, 2);
        sViewsWithIds.put(R.id.sms_alert_one_img, 3);
        sViewsWithIds.put(R.id.sms_alert_one_text, 4);
        sViewsWithIds.put(R.id.sms_alert_two_img, 5);
        sViewsWithIds.put(R.id.sms_alert_two_text, 6);
        sViewsWithIds.put(R.id.sms_alert_three_img, 7);
        sViewsWithIds.put(R.id.sms_alert_three_text, 8);
        sViewsWithIds.put(R.id.sms_alert_btn, 9);
    }

}
