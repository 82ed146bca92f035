/*
 * Gives typed access to the views of the team_replay_popup_window layout: a background, a title
 * image, the hiddenBtn image and five RecyclerViews. The constructor maps the inflated tree into a
 * 9-slot array and casts each slot into a field. No expressions bind data, so executeBindings only
 * clears the dirty flag that invalidateAll sets. setVariable accepts one id without keeping the
 * object, and the ReplayPresenter accessors hold nothing.
 */
package com.zalterix.avalon.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalterix.avalon.R;

public class TeamReplayPopupWindowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids take slots 1 to 8 around the root at 0, which gives the array size 8 + 1 = 9
     * passed to mapBindings. A new id needs both a slot here and a larger size.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.team_replay_title, 1);
        sViewsWithIds.put(R.id.team_replay_bg, 2);
        sViewsWithIds.put(R.id.team_replay_player_recycler_one, 3);
        sViewsWithIds.put(R.id.team_replay_hidden_btn, 4);
        sViewsWithIds.put(R.id.team_replay_player_recycler_two, 5);
        sViewsWithIds.put(R.id.team_replay_content_recycler, 6);
        sViewsWithIds.put(R.id.team_replay_player_recycler_three, 7);
        sViewsWithIds.put(R.id.team_replay_player_recycler_four, 8);
    }
    // views
    public final android.widget.ImageView teamReplayBg;
    public final android.support.v7.widget.RecyclerView contentRecycler;
    public final android.widget.ImageView hiddenBtn;
    public final android.support.v7.widget.RecyclerView playerRecyclerFour;
    public final android.support.v7.widget.RecyclerView playerRecyclerOne;
    public final android.support.v7.widget.RecyclerView playerRecyclerThree;
    public final android.support.v7.widget.RecyclerView playerRecyclerTwo;
    public final android.widget.ImageView titleImg;
    /**
     * Slot 0, the root RelativeLayout. It is private, so callers use getRoot().
     */
    private final android.widget.RelativeLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;

    public TeamReplayPopupWindowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A view of another class at any mapped id makes its cast below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removing the marker tag before the other fields are set does no harm, since they read
        // the array and not the tag. After this, bind on this view throws.
        this.rootLayout.setTag(null);
        this.teamReplayBg = (android.widget.ImageView) bindings[2];
        this.contentRecycler = (android.support.v7.widget.RecyclerView) bindings[6];
        this.hiddenBtn = (android.widget.ImageView) bindings[4];
        this.playerRecyclerFour = (android.support.v7.widget.RecyclerView) bindings[8];
        this.playerRecyclerOne = (android.support.v7.widget.RecyclerView) bindings[3];
        this.playerRecyclerThree = (android.support.v7.widget.RecyclerView) bindings[7];
        this.playerRecyclerTwo = (android.support.v7.widget.RecyclerView) bindings[5];
        this.titleImg = (android.widget.ImageView) bindings[1];
        setRootTag(root);
        // mDirtyFlags begins at -1, which is already nonzero before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind. The lock pairs with the read-and-reset
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings has run after the latest invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 97. The object passed is dropped in every case.
        boolean variableSet = true;
        switch(variableId) {
            case 97 :
                // accepted without being stored
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The body is empty, so the presenter is not retained.
     */
    public void setViewModel(com.zalterix.avalon.viewmodel.ReplayPresenter ViewModel) {
    }

    /**
     * Always null, even after setViewModel.
     */
    public com.zalterix.avalon.viewmodel.ReplayPresenter getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Since 0 observed fields were passed to super, nothing here asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and zeroed under one lock, so a concurrent invalidateAll is either consumed here
        // or stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static TeamReplayPopupWindowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeamReplayPopupWindowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.team_replay_popup_window, root, attachToRoot, bindingComponent);
    }
    public static TeamReplayPopupWindowBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeamReplayPopupWindowBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container provides the root's layout params. The tag
        // check in bind follows.
        return bind(inflater.inflate(R.layout.team_replay_popup_window, null, false), bindingComponent);
    }
    public static TeamReplayPopupWindowBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeamReplayPopupWindowBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Fails for views from other layouts, or for a root already bound, because the constructor
        // clears this tag.
        if (!"layout/team_replay_popup_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeamReplayPopupWindowBinding(bindingComponent, view);
    }
}
