/*
 * Binds the player-record layout to typed fields: image views, one list and three text views. The
 * constructor fills an array through mapBindings using the static id-to-slot table, then casts
 * each slot into a field. Instances come from inflate or bind, and bind rejects any view whose
 * root tag does not match this layout. The dirty flags, guarded by the instance lock, record
 * whether a rebind is pending. invalidateAll sets them and schedules the rebind, and
 * executeBindings clears them.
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
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.PlayerRecordViewModel;

public class ActivityPlayerInfoRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds twelve view ids mapped to slots 1 to 12. Slot 0 is reserved for the root view, which
     * is why the array passed to mapBindings has 13 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_bg, 1);
        sViewsWithIds.put(R.id.all_game, 2);
        sViewsWithIds.put(R.id.check_detail, 3);
        sViewsWithIds.put(R.id.all_game_bg, 4);
        sViewsWithIds.put(R.id.win_count, 5);
        sViewsWithIds.put(R.id.win_rate, 6);
        sViewsWithIds.put(R.id.loose_count, 7);
        sViewsWithIds.put(R.id.recent_game, 8);
        sViewsWithIds.put(R.id.recent_50game, 9);
        sViewsWithIds.put(R.id.game_list, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.close_btn, 12);
    }

    public final ImageView checkDetailBtn;
    public final ImageView allGameBg;
    public final ImageView checkDetail;
    public final ImageView closeBtn;
    public final RecyclerView gameList;
    public final TextView looseCount;
    public final ImageView mainBg;
    private final RelativeLayout rootLayout;
    public final ImageView recent50Game;
    public final ImageView recentGame;
    public final ImageView title;
    public final TextView winCount;
    public final TextView winRate;
    /**
     * -1 sets every bit, so hasPendingBindings is already true while the constructor is still
     * running.
     */
    private long mDirtyFlags = -1L;

    public ActivityPlayerInfoRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 13 must be one more than the highest slot in sViewsWithIds. A smaller value
        // would leave the later casts reading past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.checkDetailBtn = (ImageView) bindings[2];
        this.allGameBg = (ImageView) bindings[4];
        this.checkDetail = (ImageView) bindings[3];
        this.closeBtn = (ImageView) bindings[12];
        this.gameList = (RecyclerView) bindings[10];
        this.looseCount = (TextView) bindings[7];
        this.mainBg = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared here after mapping has used it.
        this.rootLayout.setTag(null);
        this.recent50Game = (ImageView) bindings[9];
        this.recentGame = (ImageView) bindings[8];
        this.title = (ImageView) bindings[11];
        this.winCount = (TextView) bindings[5];
        this.winRate = (TextView) bindings[6];
        // Stores this binding on the root view so that it can be found from that view later.
        setRootTag(root);
        // Runs last so the first rebind is scheduled only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so after this call exactly bit 1 is set, leaving the
            // field at 2.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the lock so a value half-written by another thread is never
            // seen. Any nonzero value, including 2 or -1, counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only id 75 is accepted and returns true. Every other id returns false.
        switch (variableId) {
            case 75:
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(PlayerRecordViewModel ViewModel) {
    }

    public PlayerRecordViewModel getViewModel() {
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
            // Clearing the flags marks the binding as up to date, so hasPendingBindings returns
            // false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityPlayerInfoRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlayerInfoRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_player_info_record, root, attachToRoot, component);
    }

    public static ActivityPlayerInfoRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlayerInfoRecordBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates detached, with a null parent and no attach, and then validates the result
        // through bind.
        return bind(inflater.inflate(R.layout.activity_player_info_record, null, false), component);
    }

    public static ActivityPlayerInfoRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlayerInfoRecordBinding bind(View view, DataBindingComponent component) {
        // Only a root carrying this layout's tag is accepted. For a null or foreign tag the equals
        // call returns false and the method throws.
        if ("layout/activity_player_info_record_0".equals(view.getTag())) {
            return new ActivityPlayerInfoRecordBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
