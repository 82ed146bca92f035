/*
 * Connects the activity_bag_and_shop layout to eleven typed view fields plus the root. A static
 * table gives each view id a slot, and the constructor has mapBindings fill those slots from the
 * view tree and copies them into final fields. It then invalidates and requests a rebind. The
 * dirtyFlags word, guarded by the instance lock, is set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings, which changes no view. The bind overloads
 * check the root tag before constructing, and the inflate overloads without a parent go through
 * bind as well.
 */
package com.zalterix.avalon.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class BagAndShopBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null means the layout has no included sub-layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Slot 0 is kept for the root,
     * so the eleven ids take slots 1 to 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalterix.avalon.R.id.bag_shop_bg, 1);
        sViewsWithIds.put(com.zalterix.avalon.R.id.diamond_btn, 2);
        sViewsWithIds.put(com.zalterix.avalon.R.id.props_btn, 3);
        sViewsWithIds.put(com.zalterix.avalon.R.id.bag_btn, 4);
        sViewsWithIds.put(com.zalterix.avalon.R.id.bag_shop_content_bg, 5);
        sViewsWithIds.put(com.zalterix.avalon.R.id.bag_shop_title_img, 6);
        sViewsWithIds.put(com.zalterix.avalon.R.id.advert_layout, 7);
        sViewsWithIds.put(com.zalterix.avalon.R.id.advert_img, 8);
        sViewsWithIds.put(com.zalterix.avalon.R.id.close_advert_btn, 9);
        sViewsWithIds.put(com.zalterix.avalon.R.id.fragment_layout, 10);
        sViewsWithIds.put(com.zalterix.avalon.R.id.close_bag_shop_btn, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Each view field is set once in the constructor from the slot its id has in sViewsWithIds;
     * for example, advert_img maps to 8, so advertImage is bindings[8].
     */
    @NonNull
    public final android.widget.ImageView advertImage;
    @NonNull
    public final android.widget.RelativeLayout advertLayout;
    @NonNull
    public final android.widget.ImageView bagButton;
    @NonNull
    public final android.widget.ImageView bagShopBackground;
    @NonNull
    public final android.widget.ImageView bagShopContentBackground;
    @NonNull
    public final android.widget.ImageView bagShopTitleImage;
    @NonNull
    public final android.widget.ImageView closeAdvertButton;
    @NonNull
    public final android.widget.ImageView closeBagShopButton;
    @NonNull
    public final android.widget.ImageView diamondButton;
    @NonNull
    public final android.widget.FrameLayout fragmentLayout;
    @NonNull
    public final android.widget.ImageView propsButton;

    /**
     * Pending-work bits: the word starts at -1 (every bit set), invalidateAll sets it to 0x2, and
     * executeBindings zeroes it.
     */
    private long dirtyFlags = -1;
    public BagAndShopBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array length 12 is the root plus the eleven mapped ids; the casts below assume each
        // slot holds the widget type named for it in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's tag, which bind required to be this layout's marker, so the marker does
        // not stay on the view.
        this.rootLayout.setTag(null);
        this.advertImage = (android.widget.ImageView) bindings[8];
        this.advertLayout = (android.widget.RelativeLayout) bindings[7];
        this.bagButton = (android.widget.ImageView) bindings[4];
        this.bagShopBackground = (android.widget.ImageView) bindings[1];
        this.bagShopContentBackground = (android.widget.ImageView) bindings[5];
        this.bagShopTitleImage = (android.widget.ImageView) bindings[6];
        this.closeAdvertButton = (android.widget.ImageView) bindings[9];
        this.closeBagShopButton = (android.widget.ImageView) bindings[11];
        this.diamondButton = (android.widget.ImageView) bindings[2];
        this.fragmentLayout = (android.widget.FrameLayout) bindings[10];
        this.propsButton = (android.widget.ImageView) bindings[3];
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Leaves the binding dirty and schedules a pass, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking keeps this write from interleaving with the read-and-clear in executeBindings.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, including the initial -1. Once executeBindings has zeroed
            // the word, this returns false until the next invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 9 yields true and every other id false; the object passed in plays no part in the
            // result.
            case 9 :
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zalterix.avalon.viewmodel.BagAndShopViewModel ViewModel) {
    }
    @Nullable
    public com.zalterix.avalon.viewmodel.BagAndShopViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means an invalidateAll arriving
        // afterwards sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static BagAndShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BagAndShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_bag_and_shop into root, attaching it only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.inflate(inflater, com.zalterix.avalon.R.layout.activity_bag_and_shop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BagAndShopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BagAndShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then passes the new view through bind's tag
        // check.
        return bind(inflater.inflate(com.zalterix.avalon.R.layout.activity_bag_and_shop, null, false), bindingComponent);
    }
    @NonNull
    public static BagAndShopBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BagAndShopBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails this test and throws, with the tag that was
        // found in the message.
        if (!"layout/activity_bag_and_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BagAndShopBinding(bindingComponent, view);
    }
}
