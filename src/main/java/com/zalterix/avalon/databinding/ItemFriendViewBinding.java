/*
 * Exposes the views of the item_friend_view layout as typed fields for callers to fill, with
 * nothing bound from a view model. Variable id 48 is accepted but discarded, getViewModel returns
 * null, and executeBindings only resets the dirty flags. Slots 1 to 13 are found by id, and slot 0
 * is the root RelativeLayout. bind checks the root tag and throws for any other view; the inflate
 * overloads route either to bind or to DataBindingUtil.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.FriendItemVM;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemFriendViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 13. Together with the root at slot 0, this fills every entry of the
     * 14-slot array, so no child view is matched by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first pass. invalidateAll
     * in the constructor then sets the value to 2.
     */
    private long mDirtyFlags = -1L;
    public final ImageView agreeButton;
    public final ImageView background;
    public final LinearLayout buttonLayout;
    public final TextView channelText;
    public final ImageView chooseButton;
    public final RelativeLayout chooseLayout;
    public final ImageView disagreeButton;
    public final ImageView frame;
    public final ImageView head;
    public final CircleImageView icon;
    public final RelativeLayout rootLayout;
    public final TextView levelText;
    public final TextView nicknameText;
    public final ImageView statusIcon;
    static {
        sViewsWithIds.put(R.id.friend_item_bg, 1);
        sViewsWithIds.put(R.id.friend_item_head, 2);
        sViewsWithIds.put(R.id.friend_item_icon, 3);
        sViewsWithIds.put(R.id.friend_item_frame, 4);
        sViewsWithIds.put(R.id.friend_item_status, 5);
        sViewsWithIds.put(R.id.friend_item_level, 6);
        sViewsWithIds.put(R.id.friend_item_channel, 7);
        sViewsWithIds.put(R.id.friend_item_nickname, 8);
        sViewsWithIds.put(R.id.friend_item_btn_layout, 9);
        sViewsWithIds.put(R.id.friend_item_agree, 10);
        sViewsWithIds.put(R.id.friend_item_disagree, 11);
        sViewsWithIds.put(R.id.friend_item_choose_layout, 12);
        sViewsWithIds.put(R.id.friend_item_choose, 13);
    }
    public ItemFriendViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are 14 slots. Each cast below must agree with the layout's view class at that
        // slot; for example, slot 3 must be a CircleImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.agreeButton = (ImageView) bindings[10];
        this.background = (ImageView) bindings[1];
        this.buttonLayout = (LinearLayout) bindings[9];
        this.channelText = (TextView) bindings[7];
        this.chooseButton = (ImageView) bindings[13];
        this.chooseLayout = (RelativeLayout) bindings[12];
        this.disagreeButton = (ImageView) bindings[11];
        this.frame = (ImageView) bindings[4];
        this.head = (ImageView) bindings[2];
        this.icon = (CircleImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping. bind has already checked that tag, and setRootTag
        // below then links the root view to this binding.
        this.rootLayout.setTag(null);
        this.levelText = (TextView) bindings[6];
        this.nicknameText = (TextView) bindings[8];
        this.statusIcon = (ImageView) bindings[5];
        setRootTag(root);
        // Requests a pass that, with no bound expressions, only resets mDirtyFlags to 0.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Id 48 is reported as set even though the object is neither stored nor observed.
            // Every other id returns false.
            case 48 :
                break;
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.FriendItemVM viewModel) {
        // the layout binds nothing to this variable
    }
    /**
     * Always null, because setViewModel keeps no reference.
     */
    public com.zalterix.avalon.viewmodel.FriendItemVM getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FriendItemVM) object, fieldId);
        }
        return false;
    }
    /**
     * For fieldId 0 this only sets bit 1, so hasPendingBindings returns true until the next
     * executeBindings. Other field ids return false.
     */
    private boolean onChangeViewModel(FriendItemVM ViewModel, int fieldId) {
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
        // Clearing the flags under the lock is the entire pass; none of the views is written here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemFriendViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFriendViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_friend_view into the given parent, attaching it only when
        // attachToRoot is true, and returns the binding for it.
        return DataBindingUtil.<ItemFriendViewBinding>inflate(inflater, R.layout.item_friend_view, root, attachToRoot, bindingComponent);
    }
    public static ItemFriendViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFriendViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no container layout parameters, then validates
        // the result in bind.
        return bind(inflater.inflate(R.layout.item_friend_view, null, false), bindingComponent);
    }
    public static ItemFriendViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFriendViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails this comparison and raises a
        // RuntimeException that reports the tag found.
        if (!"layout/item_friend_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFriendViewBinding(bindingComponent, view);
    }
}
