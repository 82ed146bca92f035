/*
 * Binds the game replay screen, mapping three RecyclerViews, a title image, a background and a
 * close button from a 7-slot array into fields. No observable slot is reserved and nothing is
 * pushed into the views, so the dirty flags only record whether a rebind is still pending.
 * Instances come from inflate or from bind, which checks the root's layout tag first.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.ReplayViewModel;

public class GameReplayBinding extends ViewDataBinding {

    /**
     * Slot 0 of the binding array; its tag is cleared after mapping and no accessor exposes it.
     */
    private final RelativeLayout rootLayout;

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x2. executeBindings resets it
     * to 0, and hasPendingBindings reports true while it is non-zero.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings receives null for the include table.
        sIncludes = null;
        // Ids map to indices 1 to 6, with 0 reserved for the root; the constructor's casts rely on
        // these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_replay_title, 1);
        sViewsWithIds.put(R.id.game_replay_bg, 2);
        sViewsWithIds.put(R.id.game_replay_left_player_recycle, 3);
        sViewsWithIds.put(R.id.game_replay_content_recycle, 4);
        sViewsWithIds.put(R.id.game_replay_right_player_recycle, 5);
        sViewsWithIds.put(R.id.game_replay_close_btn, 6);
    }
    // views
    public final ImageView closeBtn;
    public final RecyclerView contentRecycle;
    public final ImageView gameReplayBg;
    public final RecyclerView leftPlayerRecycle;
    public final RecyclerView rightPlayerRecycle;
    public final ImageView titleImg;

    public GameReplayBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots is why onFieldChange has nothing to dispatch and always returns
        // false.
        super(bindingComponent, root, 0);
        // The 7 slots are the root plus the six id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.closeBtn = (ImageView) bindings[6];
        this.contentRecycle = (RecyclerView) bindings[4];
        this.gameReplayBg = (ImageView) bindings[2];
        this.leftPlayerRecycle = (RecyclerView) bindings[3];
        this.rightPlayerRecycle = (RecyclerView) bindings[5];
        this.titleImg = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x2 and schedules a rebind.
                mDirtyFlags = 0x2L;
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
        // the view model variable is accepted but not bound by this layout
        boolean variableSet = true;
        // Returns true only for variable id 19 and false for any other id.
        if (19 != variableId) {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ReplayViewModel ViewModel) {
    }

    public ReplayViewModel getViewModel() {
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

    public static GameReplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GameReplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The attachToRoot flag decides whether the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_game_replay, root, attachToRoot, bindingComponent);
    }
    public static GameReplayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GameReplayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_game_replay, null, false), bindingComponent);
    }
    public static GameReplayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GameReplayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException, quoting the found tag, when the root does not carry this
        // layout's tag.
        if (!"layout/activity_game_replay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameReplayBinding(bindingComponent, view);
    }
}
