/*
 * Binds the time card pop-up layout, a relative-layout root holding a single image, to typed
 * fields. The id table places that image in slot 1 of the mapBindings array, the constructor casts
 * both slots, and the inflate and bind factories all end in that constructor. A lock-guarded dirty
 * word tracks pending rebinds: invalidateAll sets it and executeBindings clears it.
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

import com.zalterix.avalon.R;

public class TimeCardPopviewBinding extends ViewDataBinding  {

    /**
     * No included binding layouts, so there is nothing for mapBindings to bind recursively.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The single image takes slot 1, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pop_time_card_img, 1);
    }
    // views
    @NonNull
    public final ImageView timeCardImg;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Starts fully set so the binding counts as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public TimeCardPopviewBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Two slots: the root plus the one mapped image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.timeCardImg = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the marker tag from the root after mapping, so binding the same view again fails
        // the tag check.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because pending work is judged only by the word being
                // nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flags, including the initial -1, mean a pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // the view model variable is accepted but not stored
        boolean variableSet = true;
        // Only variable id 103 is accepted; other ids make this return false.
        switch (variableId) {
            case 103:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zalterix.avalon.viewmodel.BuyCarPopViewModel ViewModel) {
    }
    @Nullable
    public com.zalterix.avalon.viewmodel.BuyCarPopViewModel getViewModel() {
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
            // Snapshot and reset happen together under the lock, so nothing set afterwards is
            // cleared by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static TimeCardPopviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static TimeCardPopviewBinding bind(@NonNull View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimeCardPopviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root's layout parameters are not resolved against a container
        // before bind checks and wraps the view.
        return bind(inflater.inflate(R.layout.time_card_popview, null, false), bindingComponent);
    }
    @Nullable
    public static TimeCardPopviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // check tag
        Object tag = view.getTag();
        // Rejects any view whose tag is not this layout's marker by throwing, so callers never see
        // a null binding from this path.
        if (!"layout/time_card_popview_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        // create bindings
        return new TimeCardPopviewBinding(bindingComponent, view);
    }
    @NonNull
    public static TimeCardPopviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimeCardPopviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library inflates this layout and chooses the binding class, using the supplied
        // parent and attach flag.
        return DataBindingUtil.inflate(inflater, R.layout.time_card_popview, root, attachToRoot, bindingComponent);
    }
}
