/*
 * Binds the wolf action pop-up layout to typed fields for an upper and a lower section, each with
 * a background, a container and a recycler view, plus talk and return buttons on a relative-layout
 * root. The id table maps these views to slots 1 to 8 of the mapBindings array, the constructor
 * casts them, and every inflate or bind factory ends in that constructor. A dirty word, touched
 * only under the instance lock, is set by invalidateAll and consumed by executeBindings.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalterix.avalon.R;

public class WolfActionPopviewBinding extends ViewDataBinding  {

    /**
     * Null because no binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Places the eight identified views in slots 1 to 8; slot 0 holds the root, giving nine
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wolf_action_up_layout, 1);
        sViewsWithIds.put(R.id.wolf_action_up_bg, 2);
        sViewsWithIds.put(R.id.wolf_action_up_recycle, 3);
        sViewsWithIds.put(R.id.wolf_action_down_bg, 4);
        sViewsWithIds.put(R.id.wolf_action_down_layout, 5);
        sViewsWithIds.put(R.id.wolf_action_talk_btn, 6);
        sViewsWithIds.put(R.id.wolf_action_down_recycle, 7);
        sViewsWithIds.put(R.id.wolf_action_retun_btn, 8);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView wolfActionDownBg;
    @NonNull
    public final LinearLayout wolfActionDownLayout;
    @NonNull
    public final RecyclerView wolfActionDownRecycle;
    @NonNull
    public final ImageView wolfActionRetunBtn;
    @NonNull
    public final ImageView wolfActionTalkBtn;
    @NonNull
    public final ImageView wolfActionUpBg;
    @NonNull
    public final RelativeLayout wolfActionUpLayout;
    @NonNull
    public final RecyclerView wolfActionUpRecycle;

    /**
     * Every bit set at construction, so pending work is reported until the first pass.
     */
    private long mDirtyFlags = -1L;

    public WolfActionPopviewBinding(DataBindingComponent bindingComponent, View root) {
        // No observable local fields, so no change notification can dirty this binding.
        super(bindingComponent, root, 0);
        // The 9 is the eight mapped views plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's marker tag is cleared once mapping has consumed it, so binding the same root
        // again would fail the tag check.
        this.rootLayout.setTag(null);
        this.wolfActionDownBg = (ImageView) bindings[4];
        this.wolfActionDownLayout = (LinearLayout) bindings[5];
        this.wolfActionDownRecycle = (RecyclerView) bindings[7];
        this.wolfActionRetunBtn = (ImageView) bindings[8];
        this.wolfActionTalkBtn = (ImageView) bindings[6];
        this.wolfActionUpBg = (ImageView) bindings[2];
        this.wolfActionUpLayout = (RelativeLayout) bindings[1];
        this.wolfActionUpRecycle = (RecyclerView) bindings[3];
        // Stores the binding on the root view for the library's later lookups.
        setRootTag(root);
        // Starts the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A lone bit is written, because readers only test for nonzero.
                mDirtyFlags = 0x2L;
        }
        // Leaves the actual pass to the library's scheduler.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding has unfinished work whenever a flag bit is still set.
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
        // Accepts variable id 107 only; any other id yields false.
        switch (variableId) {
            case 107:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zalterix.avalon.viewmodel.WolfActionPresenter ViewModel) {
    }
    @Nullable
    public com.zalterix.avalon.viewmodel.WolfActionPresenter getViewModel() {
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
            // Copying and clearing under the lock keeps a flag set mid-pass from being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static WolfActionPopviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component for the whole application.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static WolfActionPopviewBinding bind(@NonNull View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WolfActionPopviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the tag through bind.
        return bind(inflater.inflate(R.layout.wolf_action_popview, null, false), bindingComponent);
    }
    @Nullable
    public static WolfActionPopviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // check tag
        Object tag = view.getTag();
        // The marker tag on the root must match this layout exactly; otherwise an exception is
        // thrown instead of returning null.
        if (!"layout/wolf_action_popview_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        // create bindings
        return new WolfActionPopviewBinding(bindingComponent, view);
    }
    @NonNull
    public static WolfActionPopviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WolfActionPopviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library inflates this layout and resolves its binding class for the given parent and
        // attach flag.
        return DataBindingUtil.inflate(inflater, R.layout.wolf_action_popview, root, attachToRoot, bindingComponent);
    }
}
