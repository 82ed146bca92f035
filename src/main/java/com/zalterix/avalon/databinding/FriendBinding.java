/*
 * Gives typed fields for the views of layout activity_friend, filled once in the constructor from
 * the slot array that mapBindings builds using sViewsWithIds. Callers get an instance through
 * inflate, which inflates the layout, or through bind, which first checks the root's layout tag.
 * mDirtyFlags, guarded by the instance lock, is set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings, which applies nothing else.
 */
package com.zalterix.avalon.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalterix.avalon.R;

/**
 * Binding for R.layout.activity_friend. It holds the root view and 18 views with ids, and binds no
 * data. The view model and variable 15 are accepted but dropped.
 */
public class FriendBinding extends ViewDataBinding  {

    /**
     * Null because no layouts are included, so every view is found by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the ids take slots 1..18 and mapBindings gets a size of 19. Slots
     * must stay in step with the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // For example friend_type takes slot 7 and is cast to EditText in friendType, and
        // friend_news takes slot 5 and fills friendRecentTab.
        sViewsWithIds.put(R.id.outline_hall_layout_friend, 1);
        sViewsWithIds.put(R.id.friend_bg, 2);
        sViewsWithIds.put(R.id.friend_my_friend, 3);
        sViewsWithIds.put(R.id.friend_new_friend, 4);
        sViewsWithIds.put(R.id.friend_news, 5);
        sViewsWithIds.put(R.id.box, 6);
        sViewsWithIds.put(R.id.friend_type, 7);
        sViewsWithIds.put(R.id.friend_search_btn, 8);
        sViewsWithIds.put(R.id.friend_online_layout, 9);
        sViewsWithIds.put(R.id.friend_online, 10);
        sViewsWithIds.put(R.id.friend_online_friend, 11);
        sViewsWithIds.put(R.id.friend_list, 12);
        sViewsWithIds.put(R.id.no_friend_layout, 13);
        sViewsWithIds.put(R.id.no_friend_iv, 14);
        sViewsWithIds.put(R.id.friend_title, 15);
        sViewsWithIds.put(R.id.friend_close_btn, 16);
        sViewsWithIds.put(R.id.friend_top_panel, 17);
        sViewsWithIds.put(R.id.friend_top_hint, 18);
    }
    // views
    public final android.view.View box;
    public final android.widget.ImageView friendBackground;
    public final android.widget.ImageView friendClose;
    public final android.support.v7.widget.RecyclerView friendList;
    public final android.widget.ImageView friendMyFriendTab;
    public final android.widget.ImageView friendNewFriend;
    public final android.widget.ImageView friendRecentTab;
    public final android.widget.ImageView friendOnlineImage;
    public final android.widget.TextView onlineCountText;
    public final android.widget.LinearLayout onlineCountLayout;
    public final android.widget.ImageView friendSearchBtn;
    public final android.widget.ImageView friendTitle;
    public final android.widget.EditText friendType;
    public final android.widget.ImageView emptyImage;
    public final android.widget.LinearLayout emptyLayout;
    public final android.widget.LinearLayout outlineHallLayout;
    public final android.widget.LinearLayout friendTopPanel;
    public final android.widget.ImageView friendTopHint;
    /**
     * Root from slot 0; it is private here, so callers reach the root through the binding's
     * getRoot rather than through this field.
     */
    private final android.widget.RelativeLayout mboundView0;

    public FriendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 19 is the root plus 18 ids; an id missing from the inflated tree leaves its field
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.box = (android.view.View) bindings[6];
        this.friendBackground = (android.widget.ImageView) bindings[2];
        this.friendClose = (android.widget.ImageView) bindings[16];
        this.friendList = (android.support.v7.widget.RecyclerView) bindings[12];
        this.friendMyFriendTab = (android.widget.ImageView) bindings[3];
        this.friendNewFriend = (android.widget.ImageView) bindings[4];
        this.friendRecentTab = (android.widget.ImageView) bindings[5];
        this.friendOnlineImage = (android.widget.ImageView) bindings[10];
        this.onlineCountText = (android.widget.TextView) bindings[11];
        this.onlineCountLayout = (android.widget.LinearLayout) bindings[9];
        this.friendSearchBtn = (android.widget.ImageView) bindings[8];
        this.friendTitle = (android.widget.ImageView) bindings[15];
        this.friendType = (android.widget.EditText) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that bind checked, before setRootTag ties the root to this binding.
        this.mboundView0.setTag(null);
        this.emptyImage = (android.widget.ImageView) bindings[14];
        this.emptyLayout = (android.widget.LinearLayout) bindings[13];
        this.outlineHallLayout = (android.widget.LinearLayout) bindings[1];
        this.friendTopPanel = (android.widget.LinearLayout) bindings[17];
        this.friendTopHint = (android.widget.ImageView) bindings[18];
        setRootTag(root);
        // Sets the dirty flag and schedules a pass, so a rebind runs soon after creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value; only whether the value is nonzero matters.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the scheduled executeBindings pass has zeroed the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static FriendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FriendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FriendBinding>inflate(inflater, com.zalterix.avalon.R.layout.activity_friend, root, attachToRoot, bindingComponent);
    }
    public static FriendBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FriendBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false, so the returned root is detached; bind then verifies
        // its tag.
        return bind(inflater.inflate(com.zalterix.avalon.R.layout.activity_friend, null, false), bindingComponent);
    }
    public static FriendBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FriendBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any view not tagged layout/activity_friend_0, such as a
        // view from another layout or one with no tag.
        if (!"layout/activity_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FriendBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
                case 15: {
                    // accepted, but not stored
                    break;
                }
                default: {
                    variableSet = false;
                }
            };
        return variableSet;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.FriendViewModel ViewModel) {
        // the view model is not kept by this binding
    }
    /**
     * Always null, whatever was passed to setViewModel.
     */
    public com.zalterix.avalon.viewmodel.FriendViewModel getViewModel() {
        return null;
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
