/*
 * Holds typed references to the views of a gift tile: a background image, the gift image, a name
 * block, and a text block with a diamond icon beside a text. It also has one observed slot for a
 * PropsGiftViewModel. Model notifications reach onFieldChange, and onChangeViewModel turns a
 * field-0 change into dirty bit 1. invalidateAll sets bit 2, and executeBindings resets the flags
 * to 0. The static inflate and bind factories all end in the constructor, which runs only after
 * bind has matched the root's layout tag.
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
import com.zalterix.avalon.viewmodel.PropsGiftViewModel;

public class GiftsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final ImageView diamondImage;
    @NonNull
    public final LinearLayout diamondLayout;
    @NonNull
    public final ImageView giftsImage;
    @NonNull
    public final LinearLayout nameLayout;
    @NonNull
    public final TextView nameText;

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView text;
    @NonNull
    public final LinearLayout textLayout;
    /**
     * Initial -1 reads as pending on every bit until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 8 and the root takes slot 0, hence 9 slots below. The constructor
        // reads each field by these slot numbers, so adding or reordering an id must change both
        // places together.
        viewsWithIds.put(R.id.item_gifts_bg, 1);
        viewsWithIds.put(R.id.item_gifts_gifts_img, 2);
        viewsWithIds.put(R.id.item_gifts_namelayout, 3);
        viewsWithIds.put(R.id.item_gists_nameText, 4);
        viewsWithIds.put(R.id.item_gifts_textlayout, 5);
        viewsWithIds.put(R.id.item_gifts_diamond_layout, 6);
        viewsWithIds.put(R.id.item_gifts_diamond, 7);
        viewsWithIds.put(R.id.item_gifts_text, 8);
    }

    public GiftsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, slot 0, matching the single case in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.bgImage = (ImageView) bindings[1];
        this.diamondImage = (ImageView) bindings[7];
        this.diamondLayout = (LinearLayout) bindings[6];
        this.giftsImage = (ImageView) bindings[2];
        this.nameLayout = (LinearLayout) bindings[3];
        this.root = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag makes a repeated static bind on this view throw.
        this.root.setTag(null);
        this.text = (TextView) bindings[8];
        this.textLayout = (LinearLayout) bindings[5];
        this.nameText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation, and bit 1 is left for model changes. Both set gives
            // 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction (flags 2) until executeBindings writes 0, and again after any
            // new bit is set.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 57 returns true. Other ids return false so callers can tell the
        // variable is not declared here.
        switch (variableId) {
            case 57 /*57*/:
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable PropsGiftViewModel ViewModel) {
    }

    @Nullable
    public PropsGiftViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0's object is cast to PropsGiftViewModel, so a different type registered in that
        // slot fails at the cast.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PropsGiftViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(PropsGiftViewModel PropsGiftViewModel, int fieldId) {
        // Field id 0 ORs in bit 1 and reports the change as handled. Other field ids return false
        // without touching the flags.
        switch (fieldId) {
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
    public static GiftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_gifts, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GiftsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated with no parent, so its layout_* attributes are not applied, and
        // bind must still find the expected tag.
        return bind(inflater.inflate(R.layout.item_game_gifts, null, false), bindingComponent);
    }

    @NonNull
    public static GiftsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root tag passes. Anything else, including null after an earlier bind,
        // throws below.
        if ("layout/item_game_gifts_0".equals(view.getTag())) {
            return new GiftsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
