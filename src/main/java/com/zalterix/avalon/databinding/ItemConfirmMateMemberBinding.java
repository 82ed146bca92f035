/*
 * Connects the item_confirm_mate_member layout to a PlayerInfoVM, writing the view model's
 * nickname into memberName; the avatar, icon and state icon are exposed only as view references
 * for callers to fill. setViewModel registers the view model as observable slot 0 and sets dirty
 * bit 1, and invalidateAll sets bit 2; both call requestRebind. executeBindings later takes and
 * clears the flags, and rewrites the nickname when either bit was set. The static bind and inflate
 * methods are the entry points, and each of them requires the layout's root tag.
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
import com.zalterix.avalon.viewmodel.PlayerInfoVM;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemConfirmMateMemberBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView avatar;
    public final ImageView icon;
    private PlayerInfoVM mViewModel;
    /**
     * Bit 1 means the view model changed and bit 2 means a full invalidate. Starting at -1 sets
     * every bit, so hasPendingBindings reports true even before the constructor's invalidateAll
     * replaces the value with 2.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout root;
    public final TextView memberName;
    public final ImageView stateIcon;
    static {
        sViewsWithIds.put(R.id.item_confirm_mate_member_avatar, 2);
        sViewsWithIds.put(R.id.item_confirm_mate_member_icon, 3);
        sViewsWithIds.put(R.id.item_confirm_mate_member_state, 4);
    }
    public ItemConfirmMateMemberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are 5 slots: 0 is the root, 1 is memberName, and 2 to 4 come from sViewsWithIds.
        // Each cast below must match the view class at that slot in the layout, or a
        // ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[2];
        this.icon = (ImageView) bindings[3];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.memberName = (TextView) bindings[1];
        this.memberName.setTag(null);
        this.stateIcon = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it drops bit 1. A pending view model change is
                // still applied, because executeBindings tests the mask 3.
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
            case 28 :
                setViewModel((PlayerInfoVM) variable);
                break;
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setViewModel(PlayerInfoVM viewModel) {
        // Registers the view model as observable slot 0, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public PlayerInfoVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PlayerInfoVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 1 and reports a change. Any other field id returns false and leaves
     * the flags untouched, so memberName is not refreshed for it.
     */
    private boolean onChangeViewModel(PlayerInfoVM ViewModel, int fieldId) {
        switch (fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNickname = null;
        com.zalterix.avalon.viewmodel.PlayerInfoVM viewModel = mViewModel;

        // Example: after setViewModel alone dirtyFlags is 1, and after invalidateAll it is 2. Both
        // 1 & 3 and 2 & 3 are nonzero, so the nickname is read. With a null view model the text is
        // set to null.
        if ((dirtyFlags & 3L) != 0) {

                if (viewModel != null) {
                    viewModelNickname = viewModel.getNickname();
                }
        }
        if ((dirtyFlags & 3L) != 0) {

            TextViewBindingAdapter.setText(this.memberName, viewModelNickname);
        }
    }
    public static ItemConfirmMateMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemConfirmMateMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemConfirmMateMemberBinding>inflate(inflater, R.layout.item_confirm_mate_member, root, attachToRoot, bindingComponent);
    }
    public static ItemConfirmMateMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemConfirmMateMemberBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_confirm_mate_member, null, false), bindingComponent);
    }
    public static ItemConfirmMateMemberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemConfirmMateMemberBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from another layout, or one with no
        // tag, makes equals return false, and a RuntimeException naming the found tag is thrown.
        if (!"layout/item_confirm_mate_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConfirmMateMemberBinding(bindingComponent, view);
    }
}
