/*
 * Ties the item_game_replay_left_player layout to a PlayerIndexVM and writes the view model's
 * player index into the name text view. The static factories inflate or wrap a view and then run
 * the constructor, which maps the layout's views into public fields and marks everything dirty.
 * setViewModel, or a change reported by the registered view model, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then reads and clears those bits and copies getPlayerIndex()
 * into nameText. Only nameText is written by the binding; the avatar, icon and role views are
 * exposed for callers to fill.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemGameReplayLeftPlayerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: slots 2 to 4 are filled by id, while slots 0
     * and 1 are left for the root and the name view, found by their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_game_replay_left_player_avatar, 2);
        sViewsWithIds.put(R.id.item_game_replay_left_player_icon, 3);
        sViewsWithIds.put(R.id.item_game_replay_left_player_role, 4);
    }

    public final CircleImageView avatarImage;
    public final ImageView iconImage;
    private com.zalterix.avalon.viewmodel.PlayerIndexVM viewModel;
    /**
     * Bit 0x1 means the view model was replaced or reported a change, and bit 0x2 is set by
     * invalidateAll. Starting at -1L sets every bit, so hasPendingBindings is true until the first
     * executeBindings has run.
     */
    private long mDirtyFlags = -1L;

    public final RelativeLayout rootLayout;
    public final TextView nameText;
    public final ImageView roleImage;

    public ItemGameReplayLeftPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; the view model uses slot 0 in both
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // Five slots hold the root, the name text and the three id-mapped views, and each cast
        // below must match the view type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only views found by tag have their tag cleared, here the root and nameText at 49, so the
        // tag strings do not stay visible to other code.
        this.rootLayout.setTag(null);
        this.avatarImage = (CircleImageView) bindings[2];
        this.iconImage = (ImageView) bindings[3];
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.roleImage = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public com.zalterix.avalon.viewmodel.PlayerIndexVM getViewModel() {
        return viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning rather than OR-ing drops the 0x1 bit, but executeBindings tests the
                // mask 0x3, so either bit causes the same full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // The id must equal the one passed to notifyPropertyChanged in setViewModel; any other
            // id returns false and the object is ignored.
            case 33 :
                setViewModel((com.zalterix.avalon.viewmodel.PlayerIndexVM) variable);
                return true;
            default:
        }
        return false;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.PlayerIndexVM ViewModel) {
        // Registering in slot 0 swaps the change listener from any previous view model to the new
        // one. A null argument leaves nothing registered, and the name text is then cleared on the
        // next bind.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zalterix.avalon.viewmodel.PlayerIndexVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the binding dirty and returns true. Any other id returns false, and no
     * rebind is triggered for it.
     */
    private boolean onChangeViewModel(com.zalterix.avalon.viewmodel.PlayerIndexVM ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock the setters use. A change that
        // arrives while the views are being written sets a new bit for the next pass and is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        java.lang.String viewModelPlayerIndex = null;
        com.zalterix.avalon.viewmodel.PlayerIndexVM viewModel = this.viewModel;

        // Example: after invalidateAll the flags are 0x2 and 0x2 & 0x3 is nonzero. With no view
        // model set, viewModelPlayerIndex stays null and nameText gets null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.playerIndex
                    viewModelPlayerIndex = viewModel.getPlayerIndex();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelPlayerIndex);
        }
    }
    public static ItemGameReplayLeftPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGameReplayLeftPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_replay_left_player, root, attachToRoot, bindingComponent);
    }
    public static ItemGameReplayLeftPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGameReplayLeftPlayerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_game_replay_left_player, null, false), bindingComponent);
    }
    public static ItemGameReplayLeftPlayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGameReplayLeftPlayerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Wrapping a view from a different layout, or one already bound, fails here with a
        // RuntimeException that shows the tag found.
        if (!"layout/item_game_replay_left_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGameReplayLeftPlayerBinding(bindingComponent, view);
    }
}
