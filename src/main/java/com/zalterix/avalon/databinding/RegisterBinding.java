/*
 * Holds typed references to the views of the activity_register layout: the form fields, the check
 * icons, the avatar controls and the buttons. The static inflate and bind methods create an
 * instance, and bind first checks that the root carries this layout's tag. Unlike the other
 * layouts, this binding tracks one observable object. A change to that object reaches
 * onFieldChange, which sends it to onChangeViewModel, and that method sets bit 0x1 in the shared
 * dirty word. invalidateAll sets bit 0x2, and executeBindings takes and clears the whole word
 * under the same lock.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot; slot 0 is the root, and the slots here run from 1 to
     * 20.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reg_frame_bg, 1);
        sViewsWithIds.put(R.id.regCloseBtn, 2);
        sViewsWithIds.put(R.id.title_bg, 3);
        sViewsWithIds.put(R.id.textView_register_title, 4);
        sViewsWithIds.put(R.id.imageView_reg_avatar_update_bg, 5);
        sViewsWithIds.put(R.id.imageView_reg_left_btn, 6);
        sViewsWithIds.put(R.id.imageView_reg_avatar, 7);
        sViewsWithIds.put(R.id.imageView_avatar_bg, 8);
        sViewsWithIds.put(R.id.avatarText, 9);
        sViewsWithIds.put(R.id.imageView_reg_right_btn, 10);
        sViewsWithIds.put(R.id.editText_reg_phone_num, 11);
        sViewsWithIds.put(R.id.regSendCodeBtn, 12);
        sViewsWithIds.put(R.id.regSendCodeText, 13);
        sViewsWithIds.put(R.id.editText_reg_phone_code, 14);
        sViewsWithIds.put(R.id.reg_confirmcode_check, 15);
        sViewsWithIds.put(R.id.edittext_reg_nickname, 16);
        sViewsWithIds.put(R.id.reg_confirm_name_check, 17);
        sViewsWithIds.put(R.id.edittext_reg_pwd, 18);
        sViewsWithIds.put(R.id.reg_confirm_password_check, 19);
        sViewsWithIds.put(R.id.confirmImageViewBtn, 20);
    }

    public final TextView avatarText;
    public final ImageView avatarBg;
    public final CircleImageView avatar;
    public final ImageView avatarUpdateBg;
    public final ImageView leftBtn;
    public final ImageView rightBtn;
    public final ImageView closeBtn;
    public final ImageView confirmButton;
    public final ImageView nameCheck;
    public final ImageView passwordCheck;
    public final ImageView codeCheck;
    public final ImageView frameBg;
    public final ImageView sendCodeBtn;
    public final TextView sendCodeText;
    public final TextView title;
    public final ImageView titleBg;
    public final EditText phoneCode;
    public final EditText phoneNum;
    public final EditText nickname;
    public final EditText password;
    public final RelativeLayout rootLayout;
    /**
     * Bit 0x1 marks a change to the observed object and bit 0x2 marks a full invalidation; -1
     * makes every bit pending at the start.
     */
    private long dirtyFlags = -1;

    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observable object, which the base class reports as localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // The length 21 is one more than the highest slot, 20, so every mapped view fits.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.avatarText = (TextView) bindings[9];
        this.confirmButton = (ImageView) bindings[20];
        this.phoneCode = (EditText) bindings[14];
        this.phoneNum = (EditText) bindings[11];
        this.nickname = (EditText) bindings[16];
        this.password = (EditText) bindings[18];
        this.avatarBg = (ImageView) bindings[8];
        this.avatar = (CircleImageView) bindings[7];
        this.avatarUpdateBg = (ImageView) bindings[5];
        this.leftBtn = (ImageView) bindings[6];
        this.rightBtn = (ImageView) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag only after mapBindings has read it, so this root no longer passes
        // bind's check.
        this.rootLayout.setTag(null);
        this.closeBtn = (ImageView) bindings[2];
        this.nameCheck = (ImageView) bindings[17];
        this.passwordCheck = (ImageView) bindings[19];
        this.codeCheck = (ImageView) bindings[15];
        this.frameBg = (ImageView) bindings[1];
        this.sendCodeBtn = (ImageView) bindings[12];
        this.sendCodeText = (TextView) bindings[13];
        this.title = (TextView) bindings[4];
        this.titleBg = (ImageView) bindings[3];
        // Records this binding on the root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the word, which drops a pending 0x1; that is harmless because 0x2 already
            // stands for a full rebind.
            dirtyFlags = 0x2L;
        }
        // Defers the pass, so several invalidations before the next pass collapse into one run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either bit counts; the value 0x1, 0x2 or 0x3 all report pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for variable id 79, so a caller can tell whether this layout declares
        // that variable.
        boolean variableSet = true;
        switch (variableId) {
            // view model variable id
            case 79:
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.RegisterViewModel ViewModel) {
    }

    public com.zalterix.avalon.viewmodel.RegisterViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the single object declared by the 1 passed to super; any other index
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                // The cast throws ClassCastException if the object tracked in slot 0 is of another
                // type.
                return onChangeViewModel((com.zalterix.avalon.viewmodel.RegisterViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.zalterix.avalon.viewmodel.RegisterViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the binding dirty; every other field id returns false, so that
        // change is ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // ORs rather than assigns, so a pending 0x2 survives; for example, 0x2 | 0x1
                    // gives 0x3.
                    dirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that a rebind is needed.
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset under one lock, so a change flagged mid-pass is kept
            // for the next run.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static RegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes the root through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Hands the layout id, parent and attach choice to DataBindingUtil, which builds the
        // binding.
        return DataBindingUtil.<RegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    public static RegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag makes equals return false, so this throws rather than failing with a
        // NullPointerException.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterBinding(bindingComponent, view);
    }
}
