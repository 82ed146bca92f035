/*
 * Binds the item_player_info_recent_game layout, exposing its twelve identified views plus the
 * root as final fields resolved once by mapBindings. These include two plain View divider lines
 * and three AutofitTextView labels. The constructor reserves one observed-field slot, and
 * onFieldChange routes changes in that slot 0 to onChangeViewModel, which sets flag 0x1 only when
 * every property is reported changed. The factories inflate the layout or check an existing view's
 * root tag before binding it. executeBindings only clears the dirty flags, so row content is
 * written directly through the fields.
 */
package com.zalterix.avalon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalterix.avalon.R;

public class PlayerInfoRecentGameBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_record_rlTop, 1);
        sViewsWithIds.put(R.id.item_recent_game_win, 2);
        sViewsWithIds.put(R.id.item_recent_game_per, 3);
        sViewsWithIds.put(R.id.item_recent_game_progress_win, 4);
        sViewsWithIds.put(R.id.item_recent_game_progress_lose, 5);
        sViewsWithIds.put(R.id.item_recent_game_role, 6);
        sViewsWithIds.put(R.id.item_recent_game_lose, 7);
        sViewsWithIds.put(R.id.item_recent_game_win_text, 8);
        sViewsWithIds.put(R.id.item_record_viewLine1, 9);
        sViewsWithIds.put(R.id.item_recent_game_per_text, 10);
        sViewsWithIds.put(R.id.item_record_viewLine2, 11);
        sViewsWithIds.put(R.id.item_recent_game_lose_text, 12);
    }
    // views
    public final android.widget.ImageView loseImage;
    /**
     * The three text fields are AutofitTextView widgets, so the layout must declare that class at
     * these ids for the constructor casts to succeed.
     */
    public final me.grantland.widget.AutofitTextView loseText;
    public final android.widget.ImageView perImage;
    public final me.grantland.widget.AutofitTextView perText;
    public final android.widget.ImageView progressLoseImage;
    public final android.widget.ImageView progressWinImage;
    public final android.widget.ImageView roleImage;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView winImage;
    public final me.grantland.widget.AutofitTextView winText;
    public final android.widget.LinearLayout topLayout;
    public final android.view.View line1;
    public final android.view.View line2;

    public PlayerInfoRecentGameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which is local field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // 13 slots: the root at 0 plus ids 1 to 12 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.loseImage = (android.widget.ImageView) bindings[7];
        this.loseText = (me.grantland.widget.AutofitTextView) bindings[12];
        this.perImage = (android.widget.ImageView) bindings[3];
        this.perText = (me.grantland.widget.AutofitTextView) bindings[10];
        this.progressLoseImage = (android.widget.ImageView) bindings[5];
        this.progressWinImage = (android.widget.ImageView) bindings[4];
        this.roleImage = (android.widget.ImageView) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Once the root's tag is cleared, calling bind again on this same root fails the tag
        // check.
        this.rootLayout.setTag(null);
        this.winImage = (android.widget.ImageView) bindings[2];
        this.winText = (me.grantland.widget.AutofitTextView) bindings[8];
        this.topLayout = (android.widget.LinearLayout) bindings[1];
        this.line1 = (android.view.View) bindings[9];
        this.line2 = (android.view.View) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags outright, so a pending 0x1 is dropped here. Any pass still
                // runs, because 0x2 alone is nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after construction the flags are 0x2, so this returns true until
            // executeBindings zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports id 38 as a variable this layout declares and any other id as unknown.
        boolean variableSet = true;
        switch (variableId) {
            case 38 :
                variableSet= true;
                    break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.PlayerRecentGameViewModel ViewModel) {
    }
    public com.zalterix.avalon.viewmodel.PlayerRecentGameViewModel getViewModel() {
        return null;
    }

    /**
     * A fieldId of 0 ORs in 0x1, keeping any 0x2 already set. Returning true lets the base class
     * schedule a rebind. A single-property change (nonzero fieldId) returns false and schedules
     * nothing.
     */
    private boolean onChangeViewModel(com.zalterix.avalon.viewmodel.PlayerRecentGameViewModel ViewModel, int fieldId) {
        // fieldId 0: every property changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is reserved, so any other id falls through to false. The cast expects
        // whatever is observed in slot 0 to be a PlayerRecentGameViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zalterix.avalon.viewmodel.PlayerRecentGameViewModel) object, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock so that a flag set concurrently by
        // onChangeViewModel is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PlayerInfoRecentGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PlayerInfoRecentGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Passing the parent with attachToRoot false gives the root the parent's layout params
        // while leaving it to the caller to add the view.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_player_info_recent_game, root, attachToRoot, bindingComponent);
    }

    public static PlayerInfoRecentGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PlayerInfoRecentGameBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout_ attributes on the root are not applied until the
        // view is placed in one.
        return bind(inflater.inflate(R.layout.item_player_info_recent_game, null, false), bindingComponent);
    }

    public static PlayerInfoRecentGameBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PlayerInfoRecentGameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or a root this class already bound (tag cleared to null),
        // fails here with a RuntimeException.
        if (!"layout/item_player_info_recent_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlayerInfoRecentGameBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
