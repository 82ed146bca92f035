/*
 * Binds the recent-game layout to typed view fields. The static id table gives each identified
 * view a slot in the array that mapBindings fills, and the constructor casts those slots into the
 * public fields. Callers get an instance through inflate, which either hands off to
 * DataBindingUtil or inflates the layout and then calls bind, and bind checks the root tag before
 * constructing. One dirty-flag field, read and written under the instance lock, links
 * invalidateAll, hasPendingBindings and executeBindings.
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
import com.zalterix.avalon.viewmodel.PlayerInfoRecentGameViewModel;

public class ActivityPlayerInfoRecentGameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root view, which has no
     * entry here, so the six ids fill slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_bg, 1);
        sViewsWithIds.put(R.id.all_game, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.game_list, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.close_btn, 6);
    }

    public final ImageView allGame;
    public final ImageView back;
    public final ImageView closeBtn;
    public final RecyclerView gameList;
    public final ImageView mainBg;
    private final RelativeLayout rootLayout;
    public final ImageView title;
    /**
     * Starts at -1, with all bits set, so the binding reports pending work even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityPlayerInfoRecentGameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 7 is the array length: the root at index 0 plus the six mapped views.
        // sIncludes is null, so no included layouts are resolved.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.allGame = (ImageView) bindings[2];
        this.back = (ImageView) bindings[3];
        this.closeBtn = (ImageView) bindings[6];
        this.gameList = (RecyclerView) bindings[4];
        this.mainBg = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it.
        this.rootLayout.setTag(null);
        this.title = (ImageView) bindings[5];
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so a pass runs without any call
        // from outside.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L sets only bit 1. Any nonzero value makes hasPendingBindings return true until
            // executeBindings resets the field to 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true only for id 74. Every other id returns false, which tells the caller that
        // this binding has no such variable.
        switch (variableId) {
            case 74:
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(PlayerInfoRecentGameViewModel ViewModel) {
    }

    public PlayerInfoRecentGameViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 under the same lock that invalidateAll uses means a concurrent
            // invalidation is either seen here or kept for the next pass.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityPlayerInfoRecentGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlayerInfoRecentGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_player_info_recent_game, root, attachToRoot, component);
    }

    public static ActivityPlayerInfoRecentGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlayerInfoRecentGameBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, then routes through bind so the root tag
        // is still checked.
        return bind(inflater.inflate(R.layout.activity_player_info_recent_game, null, false), component);
    }

    public static ActivityPlayerInfoRecentGameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlayerInfoRecentGameBinding bind(View view, DataBindingComponent component) {
        // A null tag or a tag from a different layout fails this equals check. The exception
        // message then carries the actual tag, which helps identify the wrong view.
        if ("layout/activity_player_info_recent_game_0".equals(view.getTag())) {
            return new ActivityPlayerInfoRecentGameBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
