/*
 * Wraps the item_select_server_detail layout, exposing the root and four child views through
 * inflate and bind factories. It reserves one observable slot, and onChangeViewModel sets bit 1
 * when that slot reports field 0. invalidateAll sets bit 2 and requests a rebind. executeBindings
 * only clears the flags, so no view content comes from a model. setViewModel ignores its argument
 * and getViewModel returns null.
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
import com.zalterix.avalon.viewmodel.ServerViewModel;

public class SelectServerDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView detailBg;
    public final ImageView detailState;
    public final RelativeLayout detailRoot;
    public final TextView detailName;
    public final ImageView detailCount;
    /**
     * Bit 2 comes from invalidateAll and bit 1 from field 0 on slot 0. Any nonzero value makes
     * hasPendingBindings true.
     */
    private long mDirtyFlags;

    public SelectServerDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, handled in onFieldChange as localFieldId
        // 0.
        super(bindingComponent, root, 1);
        // Every bit starts set so the binding is pending. invalidateAll below then narrows the
        // word to 2.
        this.mDirtyFlags = -1L;
        // The array has length 5: index 0 is the root and indices 1 to 4 are the four id-only
        // views from the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.detailBg = (ImageView)bindings[1];
        this.detailState = (ImageView)bindings[3];
        this.detailRoot = (RelativeLayout)bindings[0];
        // Clears the mapping tag on the root once it has been captured. setRootTag then links the
        // binding to it.
        this.detailRoot.setTag((Object)null);
        this.detailName = (TextView)bindings[2];
        this.detailCount = (ImageView)bindings[4];
        this.setRootTag(root);
        // Runs after every final field is assigned, so the first pass sees a complete binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 43 returns true even though nothing is stored. Any other id returns false,
            // letting the caller know the variable is not part of this layout.
            case 43:
                // The variable is declared but not used by the layout
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable ServerViewModel viewModel) {
    }

    @Nullable
    public ServerViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Slot 0 is the only slot, so any other local field id is rejected with false.
                return this.onChangeViewModel((ServerViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ServerViewModel viewModel, int fieldId) {
        switch(fieldId) {
            // A true result makes the base class schedule a rebind. Other field ids are not
            // tracked.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under one lock, so a change flagged mid-pass sets fresh bits
        // for the next pass.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SelectServerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectServerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil finds this class from the layout id. The view is attached to root only
        // when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_select_server_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectServerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectServerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and routes through bind so the root tag is still
        // verified.
        return bind(inflater.inflate(R.layout.item_select_server_detail, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static SelectServerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectServerDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Accepts only a root carrying exactly this tag. Any other tag, or none, throws a
        // RuntimeException that prints the tag found.
        if (!"layout/item_select_server_detail_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new SelectServerDetailBinding(bindingComponent, view);
        }
    }

    // Binding indices of views that only have an id
    static {
        // Each layout id is paired with the array index the constructor casts from for that view.
        sViewsWithIds.put(R.id.item_select_server_detail_bg, 1);
        sViewsWithIds.put(R.id.item_select_server_detail_name, 2);
        sViewsWithIds.put(R.id.item_select_server_detail_count, 3);
        sViewsWithIds.put(R.id.item_select_server_detail_state, 4);
    }
}
