/*
 * Binds the password reset layout and exposes its fourteen views as public fields for callers to
 * wire up. No view model data is written into any view: setVariable accepts variable id 72 without
 * storing it, and executeBindings only clears the dirty flags. One observable slot is declared. A
 * change reported on slot 0 with field id 0 sets dirty bit 1, which only marks a rebind as
 * pending.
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
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.PasswordResetViewModel;

public class ActivityPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot from 1 to 13 comes from this id table, which the static block fills. Only the root
     * at slot 0 is found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText codeEdit;
    public final EditText confirmPwdEdit;
    public final EditText phoneEdit;
    public final EditText pwdEdit;
    public final ImageView closeButton;
    public final ImageView confirmButton;
    public final ImageView confirmCodeCheck;
    public final ImageView pwdCheck;
    public final ImageView pwdConfirmCheck;
    public final ImageView sendCodeButton;
    public final TextView sendCodeText;
    public final RelativeLayout rootLayout;
    public final ImageView bgImage;
    public final ImageView titleImage;
    private long mDirtyFlags = -1L;

    public ActivityPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fourteen slots, 0 to 13. Each cast must match the type of the view the layout puts at
        // that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.codeEdit = (EditText) bindings[6];
        this.confirmPwdEdit = (EditText) bindings[10];
        this.phoneEdit = (EditText) bindings[3];
        this.pwdEdit = (EditText) bindings[8];
        this.closeButton = (ImageView) bindings[13];
        this.confirmButton = (ImageView) bindings[12];
        this.confirmCodeCheck = (ImageView) bindings[7];
        this.pwdCheck = (ImageView) bindings[9];
        this.pwdConfirmCheck = (ImageView) bindings[11];
        this.sendCodeButton = (ImageView) bindings[4];
        this.sendCodeText = (TextView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root was located by its tag, which is reset to null once mapping is done.
        this.rootLayout.setTag((Object) null);
        this.bgImage = (ImageView) bindings[2];
        this.titleImage = (ImageView) bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh; bit 1 is set only by onChangeViewModel.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The variable is accepted but not bound to any view
            case 72:
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(PasswordResetViewModel ViewModel) {
    }

    public PasswordResetViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((PasswordResetViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(PasswordResetViewModel ViewModel, int fieldId) {
        // Field id 0 sets bit 1 and asks for a rebind; any other field id is ignored and returns
        // false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the lock, so hasPendingBindings turns false once the
        // pass runs.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    public static ActivityPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching to the parent only
        // when asked.
        return DataBindingUtil.inflate(inflater, R.layout.activity_password, root, attachToRoot, bindingComponent);
    }

    public static ActivityPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_password, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's exact tag makes bind throw a RuntimeException that names
        // the tag found.
        if (!"layout/activity_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityPasswordBinding(bindingComponent, view);
        }
    }

    static {
        // Slot order: title 1, background 2, then phone, send-code button and text, code with its
        // check, each password field followed by its check icon, confirm 12 and close 13.
        sViewsWithIds.put(R.id.pass_title, 1);
        sViewsWithIds.put(R.id.pass_bg, 2);
        sViewsWithIds.put(R.id.edittext_findpass_phone, 3);
        sViewsWithIds.put(R.id.findpass_send_code_btn, 4);
        sViewsWithIds.put(R.id.findpass_send_code_text, 5);
        sViewsWithIds.put(R.id.edittext_findpass_code, 6);
        sViewsWithIds.put(R.id.findpass_confirm_code_check, 7);
        sViewsWithIds.put(R.id.edittext_findpass_pwd, 8);
        sViewsWithIds.put(R.id.findpass_pwd_check, 9);
        sViewsWithIds.put(R.id.edittext_findpass_confirm_pwd, 10);
        sViewsWithIds.put(R.id.findpass_pwd_confirm_check, 11);
        sViewsWithIds.put(R.id.findpass_confirm, 12);
        sViewsWithIds.put(R.id.findpass_close_button, 13);
    }
}
