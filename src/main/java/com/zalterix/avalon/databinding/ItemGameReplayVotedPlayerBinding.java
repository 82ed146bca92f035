/*
 * Wraps the item_game_replay_voted_player layout and exposes its frame image, circular icon, index
 * text and root layout as fields. Callers fill those views directly. No view model is kept, and
 * executeBindings only resets the dirty flags without writing any view. A factory method checks
 * the layout tag, then runs the constructor, which maps the views and sets the flags.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemGameReplayVotedPlayerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are found by view id; slot 0, the root, is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_game_replay_vote_player_icon, 1);
        sViewsWithIds.put(R.id.item_game_replay_vote_player_frame, 2);
        sViewsWithIds.put(R.id.item_game_replay_vote_player_index, 3);
    }

    public final ImageView frameImage;
    public final CircleImageView iconImage;
    public final TextView indexText;
    /**
     * Starts at -1L so hasPendingBindings reports true until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    public ItemGameReplayVotedPlayerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: the root at 0, then the icon, frame and index views at 1, 2 and 3 as listed
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.frameImage = (ImageView) bindings[2];
        this.iconImage = (CircleImageView) bindings[1];
        this.indexText = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root was found by tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public com.zalterix.avalon.viewmodel.HintVM getViewModel() {
        return null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets 0x2 and requests a rebind, but since executeBindings writes no view, the
                // only effect is that the flags are cleared again.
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
            // the variable is accepted but not stored
            case 34 :
                return true;
            default:
        }
        return false;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.HintVM ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only case, and it routes to onChangeViewModel, which sets bit 0x1
        // for field id 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zalterix.avalon.viewmodel.HintVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalterix.avalon.viewmodel.HintVM ViewModel, int fieldId) {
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
        // Reading and zeroing under the lock is all this pass does, which makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemGameReplayVotedPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGameReplayVotedPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_replay_voted_player, root, attachToRoot, bindingComponent);
    }
    public static ItemGameReplayVotedPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGameReplayVotedPlayerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // below runs on this path too.
        return bind(inflater.inflate(R.layout.item_game_replay_voted_player, null, false), bindingComponent);
    }
    public static ItemGameReplayVotedPlayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGameReplayVotedPlayerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match the marker string for this layout exactly; a null or different tag
        // throws a RuntimeException.
        if (!"layout/item_game_replay_voted_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGameReplayVotedPlayerBinding(bindingComponent, view);
    }
}
