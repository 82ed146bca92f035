/*
 * Holds typed references to the views of one replay detail line: a detail TextView, a button
 * layout and an image for showing votes. It also has one observed slot for a TextItemVM. Model
 * notifications go through onFieldChange to onChangeViewModel, which sets dirty bit 1 on a field-0
 * change. invalidateAll sets bit 2, and executeBindings resets the flags to 0. The static inflate
 * and bind factories all end in the constructor after the root tag has been matched.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.TextItemVM;

public class ReplayContentDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final RelativeLayout btnLayout;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final ImageView showVoteImage;
    @NonNull
    public final RelativeLayout root;
    /**
     * Initial -1 marks every bit pending until the constructor's invalidateAll stores 2.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 3 and the root fills slot 0, giving the 4 slots requested below. The
        // constructor reads the fields by these slot numbers.
        viewsWithIds.put(R.id.item_game_replay_content_detail_str, 1);
        viewsWithIds.put(R.id.item_game_replay_content_detail_btn_layout, 2);
        viewsWithIds.put(R.id.item_game_replay_content_detail_show_vote, 3);
    }

    public ReplayContentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, slot 0, matching the single case onFieldChange handles.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.btnLayout = (RelativeLayout) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag means a second static bind on this view throws.
        this.root.setTag(null);
        this.showVoteImage = (ImageView) bindings[3];
        this.detailText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation, separate from bit 1 for model changes. Both set
            // gives 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings writes 0, and again whenever a new bit
            // is ORed in.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 31 returns true. Other ids return false so the caller knows they are
        // not declared here.
        switch (variableId) {
            case 31 /*31*/:
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable TextItemVM ViewModel) {
    }

    @Nullable
    public TextItemVM getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0's object is cast to TextItemVM, so another type registered there fails at
                // the cast.
                return onChangeViewModel((TextItemVM) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TextItemVM textItemVM, int fieldId) {
        switch (fieldId) {
            // Field id 0 ORs in bit 1 and reports the change handled. Any other field id returns
            // false and leaves the flags alone.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ReplayContentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReplayContentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_replay_content_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReplayContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReplayContentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the root's layout_* attributes are not
        // resolved, then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.item_game_replay_content_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ReplayContentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReplayContentDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root tag passes. A different tag, or null after an earlier bind,
        // reaches the RuntimeException below.
        if ("layout/item_game_replay_content_detail_0".equals(view.getTag())) {
            return new ReplayContentDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
