/*
 * Binds the rank screen's layout to typed fields: four tab image views, two lists, a linear
 * layout, a text view and several image views. The static table assigns fourteen ids to slots 1 to
 * 14. mapBindings fills a fifteen-entry array from it, and the constructor casts each slot into
 * its field. Instances come from inflate or bind, and bind checks the root tag first. Rebind state
 * lives in one dirty-flag field guarded by the instance lock. invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.RankPresenter;

public class ActivityRankBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fourteen ids map to slots 1 to 14. Slot 0 is not in the table because mapBindings always
     * places the root there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rank_hall_bg, 1);
        sViewsWithIds.put(R.id.activity_rank, 2);
        sViewsWithIds.put(R.id.rank_logo, 3);
        sViewsWithIds.put(R.id.rank_close_btn, 4);
        sViewsWithIds.put(R.id.first_tab_btn, 5);
        sViewsWithIds.put(R.id.second_tab_btn, 6);
        sViewsWithIds.put(R.id.third_tab_btn, 7);
        sViewsWithIds.put(R.id.forth_tab_btn, 8);
        sViewsWithIds.put(R.id.table_outline_layout, 9);
        sViewsWithIds.put(R.id.role_recyclerview, 10);
        sViewsWithIds.put(R.id.rank_table_name, 11);
        sViewsWithIds.put(R.id.rank_table_title, 12);
        sViewsWithIds.put(R.id.rank_recyclerview, 13);
        sViewsWithIds.put(R.id.rank_no_info, 14);
    }

    public final LinearLayout activityRank;
    public final ImageView firstTabBtn;
    public final ImageView forthTabBtn;
    public final RelativeLayout rootLayout;
    public final ImageView rankCloseBtn;
    public final ImageView rankHallBg;
    public final ImageView rankLogo;
    public final ImageView rankNoInfo;
    public final RecyclerView rankRecyclerView;
    public final ImageView rankTableName;
    public final TextView rankTableTitle;
    public final RecyclerView roleRecyclerView;
    public final ImageView secondTabBtn;
    public final RelativeLayout tableOutlineLayout;
    public final ImageView thirdTabBtn;
    /**
     * All bits start set via -1, so the binding reads as dirty before invalidateAll narrows the
     * value to 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityRankBinding(DataBindingComponent bindingComponent, View root) {
        // The trailing 0 tells the base class this binding observes no local fields. That matches
        // onFieldChange, which has nothing to react to.
        super(bindingComponent, root, 0);
        // The array length 15 equals the highest slot, 14, plus one. Each cast below must match
        // the view type placed at that slot, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.activityRank = (LinearLayout) bindings[2];
        this.firstTabBtn = (ImageView) bindings[5];
        this.forthTabBtn = (ImageView) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping has used it.
        this.rootLayout.setTag(null);
        this.rankCloseBtn = (ImageView) bindings[4];
        this.rankHallBg = (ImageView) bindings[1];
        this.rankLogo = (ImageView) bindings[3];
        this.rankNoInfo = (ImageView) bindings[14];
        this.rankRecyclerView = (RecyclerView) bindings[13];
        this.rankTableName = (ImageView) bindings[11];
        this.rankTableTitle = (TextView) bindings[12];
        this.roleRecyclerView = (RecyclerView) bindings[10];
        this.secondTabBtn = (ImageView) bindings[6];
        this.tableOutlineLayout = (RelativeLayout) bindings[9];
        this.thirdTabBtn = (ImageView) bindings[7];
        // Stores this binding on the root view so it can be retrieved from the view afterwards.
        setRootTag(root);
        // Called last so the first rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After this line the flags hold exactly 2, whatever value they held before.
            this.mDirtyFlags = 2L;
        }
        // Queues executeBindings through the base class. It does not run the bindings
        // synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, the value is 2 right after construction, so this returns true. Once
            // executeBindings sets it to 0, this returns false.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true only for id 78. All other ids return false, reporting that this binding
        // does not handle them.
        switch (variableId) {
            case 78:
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(RankPresenter ViewModel) {
    }

    public RankPresenter getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered in the constructor, no field change applies, so
        // this reports false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The read and the reset share one lock with invalidateAll. An invalidation racing
            // with this pass therefore leaves the field nonzero for the next one.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // Uses DataBindingUtil with the given component. The root and attachToRoot arguments are
        // passed through unchanged.
        return DataBindingUtil.inflate(inflater, R.layout.activity_rank, root, attachToRoot, component);
    }

    public static ActivityRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRankBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates without a parent, and the result is checked by bind before any binding is
        // created.
        return bind(inflater.inflate(R.layout.activity_rank, null, false), component);
    }

    public static ActivityRankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRankBinding bind(View view, DataBindingComponent component) {
        // The expected tag names this layout. A null or mismatched tag makes equals return false,
        // and the view is rejected with a RuntimeException.
        if ("layout/activity_rank_0".equals(view.getTag())) {
            return new ActivityRankBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
