/*
 * Binds the login screen layout to a LoginViewModel. The constructor finds 21 views through
 * mapBindings and exposes them as public fields. Setting a view model registers it in observable
 * slot 0, so its property changes come back through onFieldChange. Each change (a new view model,
 * a property notification or invalidateAll) only ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and writes the view model's
 * strings into the two edit texts and the two hint text views. Instances come from the static
 * inflate and bind factories, which require the layout's root tag.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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

public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to binding slots 5 to 20. It is filled by the static block at the end
     * of the class, which runs before any instance can be built.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView btnFindpwd;
    public final ImageView btnWechat;
    public final EditText accountEdit;
    public final EditText passwordEdit;
    public final RelativeLayout rootLayout;
    public final ImageView loginBg;
    public final ImageView loginButton;
    public final ImageView interButton;
    public final ImageView registerButton;
    public final ImageView switchButton;
    public final TextView serverText;
    public final ImageView serverCountImage;
    public final ImageView serverBgImage;
    public final TextView hintText;
    public final LinearLayout unLoginLayout;
    public final TextView unLoginStatement;
    public final TextView hintTextAlt;
    public final LinearLayout loginLayout;
    public final RelativeLayout loginSelectLayout;
    public final ImageView serverStateImage;
    private LoginViewModel mViewModel;
    /**
     * Pending-update bits: 1 means the view model was replaced, 2 and 4 mean a single property
     * changed, and 8 means a full refresh. It starts with all bits set, but the constructor
     * replaces it with 8 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final TextView statementText;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slots 0 to 4 are the root and the four views that executeBindings writes, found without
        // ids. Slots 5 to 20 come from the id table. Each cast below must match the view type the
        // layout puts at that slot, or construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnFindpwd = (ImageView) bindings[9];
        this.btnWechat = (ImageView) bindings[10];
        this.accountEdit = (EditText) bindings[1];
        // Views found by their tag rather than by id have the tag reset to null after mapping;
        // only slots 0 to 4 do this.
        this.accountEdit.setTag((Object) null);
        this.passwordEdit = (EditText) bindings[2];
        this.passwordEdit.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.loginBg = (ImageView) bindings[5];
        this.interButton = (ImageView) bindings[18];
        this.loginButton = (ImageView) bindings[7];
        this.registerButton = (ImageView) bindings[8];
        this.switchButton = (ImageView) bindings[19];
        this.loginLayout = (LinearLayout) bindings[12];
        this.loginSelectLayout = (RelativeLayout) bindings[13];
        this.serverBgImage = (ImageView) bindings[14];
        this.serverCountImage = (ImageView) bindings[17];
        this.serverStateImage = (ImageView) bindings[16];
        this.serverText = (TextView) bindings[15];
        this.statementText = (TextView) bindings[20];
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag((Object) null);
        this.unLoginLayout = (LinearLayout) bindings[6];
        this.unLoginStatement = (TextView) bindings[11];
        this.hintTextAlt = (TextView) bindings[3];
        this.hintTextAlt.setTag((Object) null);
        setRootTag(root);
        // Sets the dirty bits to 8 so the first pass fills every bound view, even before a view
        // model is set, in which case the text is null.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 alone selects every branch in executeBindings
            // and so covers any bits already pending.
            this.mDirtyFlags = 8L;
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
            case 65:
                this.setViewModel((LoginViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(LoginViewModel ViewModel) {
        // Registering in slot 0 makes the binding observe the new view model in place of the
        // previous one, and passing null drops the observation. This registration is what routes
        // the view model's notifications into onFieldChange with localFieldId 0.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding that variable 65 changed, before scheduling the
        // rebind that applies bit 1.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public LoginViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((LoginViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps the view model's change ids to dirty bits. Field id 0 (all properties) sets bit 1,
     * which refreshes every view. Ids 63 and 64 set bits 2 and 4, which executeBindings reads as
     * the account and password properties. Unknown ids return false and schedule nothing.
     */
    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            case 63:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }

                return true;
            case 64:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Dirty bits: 1 view model, 2 account property, 4 password property, 8 invalidate all
        LoginViewModel VModel = this.mViewModel;
        String passwordTextVModel = null;
        String accountNameVModel = null;
        String versionContentVModel = null;
        // Mask 15 covers every bit; 11 is view model, account or full refresh; 13 is view model,
        // password or full refresh; 9 is view model or full refresh. With a null view model the
        // getters are skipped and the selected views receive null text.
        if ((15L & dirtyFlags) != 0L) {
            if ((11L & dirtyFlags) != 0L && VModel != null) {
                accountNameVModel = VModel.getAccountName();
            }

            if ((13L & dirtyFlags) != 0L && VModel != null) {
                passwordTextVModel = VModel.getPasswordText();
            }

            if ((9L & dirtyFlags) != 0L && VModel != null) {
                versionContentVModel = VModel.getVersionContent();
            }
        }
        if ((11L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.accountEdit, accountNameVModel);
        }
        if ((13L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.passwordEdit, passwordTextVModel);
        }
        if ((9L & dirtyFlags) != 0L) {
            // Both hint views show the same version string and are updated together.
            TextViewBindingAdapter.setText(this.hintText, versionContentVModel);
            TextViewBindingAdapter.setText(this.hintTextAlt, versionContentVModel);
        }

    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding itself and attaches the new root to the given parent
        // when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the tag and wraps the root
        // through bind.
        return bind(inflater.inflate(R.layout.activity_login, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A view from another layout, or one with no
        // tag, raises a RuntimeException that names the tag found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityLoginBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds.put(R.id.login_bg, 5);
        sViewsWithIds.put(R.id.un_login_layout, 6);
        sViewsWithIds.put(R.id.login_btn_login, 7);
        sViewsWithIds.put(R.id.login_btn_reg, 8);
        sViewsWithIds.put(R.id.btn_findpwd, 9);
        sViewsWithIds.put(R.id.btn_wechat, 10);
        sViewsWithIds.put(R.id.un_login_statement, 11);
        sViewsWithIds.put(R.id.login_layout, 12);
        sViewsWithIds.put(R.id.login_select_layout, 13);
        sViewsWithIds.put(R.id.login_server_bg_img, 14);
        sViewsWithIds.put(R.id.login_server_text, 15);
        sViewsWithIds.put(R.id.login_server_state_img, 16);
        sViewsWithIds.put(R.id.login_server_count_img, 17);
        sViewsWithIds.put(R.id.login_btn_inter, 18);
        sViewsWithIds.put(R.id.login_btn_switch, 19);
        sViewsWithIds.put(R.id.login_statement, 20);
    }
}
