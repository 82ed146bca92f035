/*
 * Connects the item_end_user layout to a PlayerStatusVM, writing the string from getIndex into
 * infoText; the other views, including nicknameText, are handed to callers as plain references.
 * setViewModel (variable id 47) registers the view model as observable slot 0 and sets dirty bit
 * 1, and invalidateAll sets bit 2. executeBindings clears both bits and rewrites infoText when
 * either was set. Entry is through bind or inflate, which require the layout's root tag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.PlayerStatusVM;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemEndUserBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 2 to 7. Slot 0 (the root) and slot 1 (infoText) are not listed; their tags are
     * set to null in the constructor after mapping.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView dieStateIcon;
    public final ImageView identityIcon;
    public final TextView infoText;
    public final TextView nicknameText;
    private PlayerStatusVM mViewModel;
    private long mDirtyFlags = -1L;
    public final CircleImageView avatar;
    public final ImageView playerImage;
    public final RelativeLayout root;
    public final ImageView warmButton;
    static {
        sViewsWithIds.put(R.id.item_end_player_avatar, 2);
        sViewsWithIds.put(R.id.item_end_player_img, 3);
        sViewsWithIds.put(R.id.item_end_warm_btn, 4);
        sViewsWithIds.put(R.id.item_end_indetity, 5);
        sViewsWithIds.put(R.id.item_end_dieState, 6);
        sViewsWithIds.put(R.id.item_end_nickname, 7);
    }
    public ItemEndUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are 8 slots. Each cast must match the view class at that slot; for example, slot 2
        // must be a CircleImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.dieStateIcon = (ImageView) bindings[6];
        this.identityIcon = (ImageView) bindings[5];
        this.infoText = (TextView) bindings[1];
        this.infoText.setTag(null);
        this.nicknameText = (TextView) bindings[7];
        this.avatar = (CircleImageView) bindings[2];
        this.playerImage = (ImageView) bindings[3];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.warmButton = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Any pending bit 1 is dropped, but the value 2 still
                // passes the mask 3 in executeBindings.
                mDirtyFlags = 2L;
        }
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 47 goes to setViewModel. Other ids return false, and a non-PlayerStatusVM object
            // under 47 throws ClassCastException.
            case 47 :
                setViewModel((com.zalterix.avalon.viewmodel.PlayerStatusVM) variable);
                break;
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.PlayerStatusVM viewModel) {
        // The view model is registered before it is assigned. Passing null makes the next pass set
        // infoText to null.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public com.zalterix.avalon.viewmodel.PlayerStatusVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 exists, so any other localFieldId returns false without marking
        // anything.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PlayerStatusVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PlayerStatusVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 1. Other field ids return false, and infoText keeps its old
            // text until another change or an invalidateAll.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a change made while infoText is
            // being written sets a new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelInfoText = null;
        com.zalterix.avalon.viewmodel.PlayerStatusVM viewModel = mViewModel;

        // Example: dirtyFlags is 1 after setViewModel, 2 after invalidateAll, and 3 after both.
        // Each of these passes the mask, so infoText gets getIndex(), or null when no view model
        // is set.
        if ((dirtyFlags & 3L) != 0) {

                if (viewModel != null) {
                    viewModelInfoText = viewModel.getIndex();
                }
        }
        if ((dirtyFlags & 3L) != 0) {

            TextViewBindingAdapter.setText(this.infoText, viewModelInfoText);
        }
    }
    public static ItemEndUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemEndUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemEndUserBinding>inflate(inflater, R.layout.item_end_user, root, attachToRoot, bindingComponent);
    }
    public static ItemEndUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemEndUserBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then builds the binding through bind, which performs the tag
        // check.
        return bind(inflater.inflate(R.layout.item_end_user, null, false), bindingComponent);
    }
    public static ItemEndUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemEndUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry exactly this layout's tag; a null tag or another layout's tag
        // throws a RuntimeException.
        if (!"layout/item_end_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEndUserBinding(bindingComponent, view);
    }
}
