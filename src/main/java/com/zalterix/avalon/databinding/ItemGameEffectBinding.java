/*
 * Holds typed references to the views of one game effect tile. These are the effect image and its
 * selection mark, a download background with a circular loading view, a layout for an unbought
 * effect with a diamond icon and price, and a layout for a bought effect with its own text. No
 * variables are bound, so callers switch and fill these views directly. The binding pass only
 * clears the pending flag. Instances come from the static inflate and bind factories through the
 * tag-checked constructor.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.tengchong.android.CircleLoadingView;

public class ItemGameEffectBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout gameEffectIsBuyLayout;
    @NonNull
    public final TextView gameEffectIsBuy;
    @NonNull
    public final LinearLayout gameEffectUnBuyLayout;
    @NonNull
    public final CircleLoadingView itemGameEffectDownloadAnim;
    @NonNull
    public final ImageView itemGameEffectDownloadBg;
    @NonNull
    public final ImageView itemGameEffectItem;
    @NonNull
    public final ImageView itemGameEffectItemDiamond;
    @NonNull
    public final TextView itemGameEffectItemPrice;
    @NonNull
    public final ImageView itemGameEffectItemSelect;
    @NonNull
    public final RelativeLayout root;
    /**
     * Starts at -1 so everything reads as pending, then the constructor's invalidateAll sets it to
     * 1.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Nine ids fill slots 1 to 9 with the root in slot 0, so mapBindings below is asked for 10
        // slots. The constructor casts each slot to the view type of its field, so an id must stay
        // paired with the right slot number.
        viewsWithIds.put(R.id.item_game_effect_item, 1);
        viewsWithIds.put(R.id.item_game_effect_item_select, 2);
        viewsWithIds.put(R.id.item_game_effect_download_bg, 3);
        viewsWithIds.put(R.id.item_game_effect_download_anim, 4);
        viewsWithIds.put(R.id.game_effect_un_buy_layout, 5);
        viewsWithIds.put(R.id.item_game_effect_item_diamond, 6);
        viewsWithIds.put(R.id.item_game_effect_item_price, 7);
        viewsWithIds.put(R.id.game_effect_is_buy_layout, 8);
        viewsWithIds.put(R.id.game_effect_is_buy, 9);
    }

    public ItemGameEffectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has nothing to route and returns
        // false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.gameEffectIsBuy = (TextView) bindings[9];
        this.gameEffectIsBuyLayout = (LinearLayout) bindings[8];
        this.gameEffectUnBuyLayout = (LinearLayout) bindings[5];
        this.itemGameEffectDownloadAnim = (CircleLoadingView) bindings[4];
        this.itemGameEffectDownloadBg = (ImageView) bindings[3];
        this.itemGameEffectItem = (ImageView) bindings[1];
        this.itemGameEffectItemDiamond = (ImageView) bindings[6];
        this.itemGameEffectItemPrice = (TextView) bindings[7];
        this.itemGameEffectItemSelect = (ImageView) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        // Clears the layout tag bind matched on, so the static bind cannot wrap this root a second
        // time.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value this layout sets. It stays nonzero until executeBindings
            // resets it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work from construction until the first binding pass, and after each
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemGameEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGameEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_effect, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGameEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGameEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, so the root's layout_* attributes are
        // not resolved, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_game_effect, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGameEffectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGameEffectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's marker, or whose tag was cleared by an
        // earlier bind, reaches the RuntimeException below.
        if ("layout/item_game_effect_0".equals(view.getTag())) {
            return new ItemGameEffectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
