/*
 * Binds the gift pop-up layout to typed fields for its background, close button, two recycler
 * views and the previous and next page buttons. Through the id table, mapBindings fills a
 * seven-slot array that the constructor casts into those fields. Each static inflate or bind path
 * funnels into that constructor after the root's marker tag is checked. Pending work lives in a
 * dirty word guarded by the instance lock: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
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
import android.widget.RelativeLayout;

import com.zalterix.avalon.R;

public class UserGiftPopviewBinding extends ViewDataBinding  {

    /**
     * Null since the layout embeds no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns the six identified views to slots 1 through 6; slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_gift_userprops_view_bg, 1);
        sViewsWithIds.put(R.id.game_gift_class_recycler, 2);
        sViewsWithIds.put(R.id.game_gift_userprops_return_btn, 3);
        sViewsWithIds.put(R.id.game_gift_userprops_recycler, 4);
        sViewsWithIds.put(R.id.popview_last_page_btn, 5);
        sViewsWithIds.put(R.id.popview_next_page_btn, 6);
    }
    // views
    @NonNull
    public final RecyclerView giftClassList;
    @NonNull
    public final RecyclerView giftGrid;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final ImageView userpropsViewBg;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView popviewLastPageBtn;
    @NonNull
    public final ImageView popviewNextPageBtn;

    /**
     * All ones at first, so the binding reads as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public UserGiftPopviewBinding(DataBindingComponent bindingComponent, View root) {
        // No observable local fields are registered, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0);
        // The 7 covers the six mapped views plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.giftClassList = (RecyclerView) bindings[2];
        this.giftGrid = (RecyclerView) bindings[4];
        this.closeView = (ImageView) bindings[3];
        this.userpropsViewBg = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's marker tag after mapping, so a later bind on the same view throws at
        // the tag check.
        this.rootLayout.setTag(null);
        this.popviewLastPageBtn = (ImageView) bindings[5];
        this.popviewNextPageBtn = (ImageView) bindings[6];
        // Records this binding on the root so the library can find it from the view.
        setRootTag(root);
        // Requests the initial pass right after the fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the word to one bit; only its being nonzero matters to readers.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings through the library instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit remains, the initial all-ones value included.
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
        // Variable id 101 is the only one accepted; all others return false.
        switch (variableId) {
            case 101:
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
            // The read and reset form one locked step, so a concurrent invalidateAll is either
            // seen now or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static UserGiftPopviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static UserGiftPopviewBinding bind(@NonNull View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserGiftPopviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.user_gift_popview, null, false), bindingComponent);
    }
    @Nullable
    public static UserGiftPopviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // check tag
        Object tag = view.getTag();
        // Only a root tagged with this layout's marker is accepted; anything else, including an
        // untagged view, throws.
        if (!"layout/user_gift_popview_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        // create bindings
        return new UserGiftPopviewBinding(bindingComponent, view);
    }
    @NonNull
    public static UserGiftPopviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserGiftPopviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library handles inflation and binding-class lookup for this layout, honouring the
        // parent and attach flag.
        return DataBindingUtil.inflate(inflater, R.layout.user_gift_popview, root, attachToRoot, bindingComponent);
    }
}
