/*
 * Binds the login screen and keeps four text views in step with a LoginViewModel: the account name
 * edit, the password edit and two version hints. setViewModel registers the model in observable
 * slot 0, and onFieldChange turns its change notifications into bits in dirtyFlags.
 * executeBindings reads those bits to decide which getters to call and which views to refresh.
 * Every read and write of the flags happens under the instance lock, and instances come from
 * inflate or bind after a layout tag check.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.LoginViewModel;

public class LoginAvalonBinding extends ViewDataBinding {

    /**
     * Bit 0x1 means the model was replaced or reported field 0, 0x2 means field 63 changed, 0x4
     * means field 64 changed, and 0x8 means full invalidation. The initial -1 sets all bits until
     * the constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take indices 5 to 22. Indices 1 to 4 are the views that receive bound
        // text, and 0 is the root.
        sViewsWithIds.put(R.id.login_bg, 5);
        sViewsWithIds.put(R.id.un_login_layout, 6);
        sViewsWithIds.put(R.id.btn_wechat, 7);
        sViewsWithIds.put(R.id.et_loginname_bg, 8);
        sViewsWithIds.put(R.id.et_loginpwd_bg, 9);
        sViewsWithIds.put(R.id.login_btn_login, 10);
        sViewsWithIds.put(R.id.login_btn_reg, 11);
        sViewsWithIds.put(R.id.btn_findpwd, 12);
        sViewsWithIds.put(R.id.un_login_statement, 13);
        sViewsWithIds.put(R.id.login_layout, 14);
        sViewsWithIds.put(R.id.login_select_layout, 15);
        sViewsWithIds.put(R.id.login_server_bg_img, 16);
        sViewsWithIds.put(R.id.login_server_text, 17);
        sViewsWithIds.put(R.id.login_server_state_img, 18);
        sViewsWithIds.put(R.id.login_server_count_img, 19);
        sViewsWithIds.put(R.id.login_btn_inter, 20);
        sViewsWithIds.put(R.id.login_btn_switch, 21);
        sViewsWithIds.put(R.id.login_statement, 22);
    }
    // views
    public final ImageView btnFindPwd;
    public final ImageView btnWechat;
    public final EditText loginNameEdit;
    public final EditText loginPwdEdit;
    public final ImageView etLoginNameBg;
    public final ImageView etLoginPwdBg;
    public final RelativeLayout rootLayout;
    public final ImageView loginBg;
    public final ImageView loginBtnInter;
    public final ImageView loginBtnLogin;
    public final ImageView loginBtnReg;
    public final ImageView loginBtnSwitch;
    public final LinearLayout loginLayout;
    public final RelativeLayout loginSelectLayout;
    public final ImageView loginServerBgImg;
    public final ImageView loginServerCountImg;
    public final ImageView loginServerStateImg;
    public final TextView loginServerText;
    public final TextView loginStatement;
    public final TextView loginHint;
    public final LinearLayout unLoginLayout;
    public final TextView unLoginStatement;
    public final TextView loginHintSecond;
    // variables
    private LoginViewModel viewModel;

    public LoginAvalonBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, which setViewModel fills with the view model.
        super(bindingComponent, root, 1);
        // 23 slots: the root, four text-bound views and eighteen id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.btnFindPwd = (ImageView) bindings[12];
        this.btnWechat = (ImageView) bindings[7];
        this.loginNameEdit = (EditText) bindings[1];
        // The tag is cleared on each text-bound view and on the root once it has been captured.
        this.loginNameEdit.setTag(null);
        this.loginPwdEdit = (EditText) bindings[2];
        this.loginPwdEdit.setTag(null);
        this.etLoginNameBg = (ImageView) bindings[8];
        this.etLoginPwdBg = (ImageView) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginBg = (ImageView) bindings[5];
        this.loginBtnInter = (ImageView) bindings[20];
        this.loginBtnLogin = (ImageView) bindings[10];
        this.loginBtnReg = (ImageView) bindings[11];
        this.loginBtnSwitch = (ImageView) bindings[21];
        this.loginLayout = (LinearLayout) bindings[14];
        this.loginSelectLayout = (RelativeLayout) bindings[15];
        this.loginServerBgImg = (ImageView) bindings[16];
        this.loginServerCountImg = (ImageView) bindings[19];
        this.loginServerStateImg = (ImageView) bindings[18];
        this.loginServerText = (TextView) bindings[17];
        this.loginStatement = (TextView) bindings[22];
        this.loginHint = (TextView) bindings[4];
        this.loginHint.setTag(null);
        this.unLoginLayout = (LinearLayout) bindings[6];
        this.unLoginStatement = (TextView) bindings[13];
        this.loginHintSecond = (TextView) bindings[3];
        this.loginHintSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which is part of every mask in executeBindings (0xb, 0xd, 0x9),
                // so all four text views refresh on the next pass.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 65 goes through setViewModel with an unchecked cast, so a value of another type
        // throws ClassCastException; any other id returns false.
        if (65 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves the change listener to the new model, so later
     * notifications arrive as localFieldId 0. Bit 0x1 then forces all three getters to run,
     * notifyPropertyChanged(65) informs observers of this binding, and requestRebind schedules
     * executeBindings.
     */
    public void setViewModel(LoginViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public LoginViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoginViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1, 63 sets 0x2 and 64 sets 0x4, each returning true so the base class
     * rebinds. Any other field id returns false and triggers no rebind.
     */
    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 63: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 64: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and zeroes them in one locked step, so a notification that
        // arrives during the pass is kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelAccountName = null;
        java.lang.String viewModelVersion = null;
        java.lang.String viewModelPasswordText = null;
        com.zalterix.avalon.viewmodel.LoginViewModel viewModel = this.viewModel;

        // 0xf is the union of all four bits, so this skips every getter when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
                    // 0xb = 0x8|0x2|0x1. For example, after field 63 reports a change the flags
                    // are 0x2, so only the account name is fetched and set, because 0x2&0xd and
                    // 0x2&0x9 are both 0.
                    if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                        viewModelAccountName = viewModel.getAccountName();
                    }
                    // 0xd = 0x8|0x4|0x1 covers field 64, a new model and full invalidation.
                    if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                        viewModelPasswordText = viewModel.getPasswordText();
                    }
                    // 0x9 = 0x8|0x1, so the version text is refreshed only for a new model or full
                    // invalidation, never for field 63 or 64 alone.
                    if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                        viewModelVersion = viewModel.getVersionContent();
                    }
        }
        // Uses the same masks as the fetch step, so a view is written only in a pass where its
        // value was just read.
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginNameEdit, viewModelAccountName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginPwdEdit, viewModelPasswordText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Both hint views show the same version string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginHint, viewModelVersion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginHintSecond, viewModelVersion);
        }
    }

    public static LoginAvalonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LoginAvalonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_login_avalon, root, attachToRoot, bindingComponent);
    }
    public static LoginAvalonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LoginAvalonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_login_avalon, null, false), bindingComponent);
    }
    public static LoginAvalonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LoginAvalonBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException, quoting the tag it found, when the root is not tagged with this
        // layout. Without this check the constructor's casts would fail on a different tree.
        if (!"layout/activity_login_avalon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginAvalonBinding(bindingComponent, view);
    }
}
