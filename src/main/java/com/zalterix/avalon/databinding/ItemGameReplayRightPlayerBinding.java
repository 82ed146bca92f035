/*
 * Ties the item_game_replay_right_player layout to a PlayerIndexVM and copies its player index
 * string into the name text view. A factory method inflates or wraps a view and calls the
 * constructor. The constructor resolves the five views and marks all bindings dirty. After that,
 * setViewModel or a change notice from the view model sets bit 0x1 and requests a rebind, and
 * executeBindings consumes the bits and updates nameText. The avatar, icon and role image views
 * are only exposed as fields; no binding writes to them.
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

public class ItemGameReplayRightPlayerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for the three views looked up by id (slots 2, 3 and 4). Slots 0 and 1 come
     * from tagged views instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_game_replay_right_player_avatar, 2);
        sViewsWithIds.put(R.id.item_game_replay_right_player_icon, 3);
        sViewsWithIds.put(R.id.item_game_replay_right_player_role, 4);
    }

    public final CircleImageView avatarImage;
    public final ImageView iconImage;
    private com.zalterix.avalon.viewmodel.PlayerIndexVM viewModel;
    /**
     * The two used bits are 0x1 (view model changed) and 0x2 (invalidateAll). The initial -1L has
     * all bits set, so the first executeBindings always writes nameText.
     */
    private long mDirtyFlags = -1L;

    public final RelativeLayout rootLayout;
    public final TextView nameText;
    public final ImageView roleImage;

    public ItemGameReplayRightPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, index 0, which setViewModel registers and onFieldChange dispatches
        // on.
        super(bindingComponent, root, 1);
        // Slot indices here must match those in sViewsWithIds and the tagged views, or the casts
        // below fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (CircleImageView) bindings[2];
        this.iconImage = (ImageView) bindings[3];
        this.nameText = (TextView) bindings[1];
        // The tag is cleared only on tag-found views, which are the root and nameText.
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
                // Replaces the flags with 0x2 rather than adding to them. Because 0x3 covers both
                // bits, the rebind that follows still sets the name text.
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
            // Id 33 is accepted here and reported by notifyPropertyChanged below; any other id
            // makes setVariable return false.
            case 33 :
                setViewModel((com.zalterix.avalon.viewmodel.PlayerIndexVM) variable);
                return true;
            default:
        }
        return false;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.PlayerIndexVM ViewModel) {
        // This must run before the field is set, so that later changes from the new view model
        // reach onFieldChange in slot 0 and the old model's listener is dropped.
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
     * Field id 0 is the only one handled: it sets bit 0x1 and returns true. Other ids return false
     * and leave the text as it is.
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
        // Taking a snapshot and resetting under the lock lets setters that run during binding
        // queue a new pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        java.lang.String viewModelPlayerIndex = null;
        com.zalterix.avalon.viewmodel.PlayerIndexVM viewModel = this.viewModel;

        // Either bit passes the 0x3 test. With a null view model the text is set to null, which
        // clears the name view.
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
    public static ItemGameReplayRightPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGameReplayRightPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_replay_right_player, root, attachToRoot, bindingComponent);
    }
    public static ItemGameReplayRightPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGameReplayRightPlayerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_game_replay_right_player, null, false), bindingComponent);
    }
    public static ItemGameReplayRightPlayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGameReplayRightPlayerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's marker string; any other tag throws
        // before a binding is built.
        if (!"layout/item_game_replay_right_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGameReplayRightPlayerBinding(bindingComponent, view);
    }
}
