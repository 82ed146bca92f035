/*
 * Binds the bag alert layout's views to typed fields: a background image, a message text, and
 * three linear layouts named type one, two and three, each with its own button images. They are
 * filled in one mapBindings pass when inflate or bind creates the binding. No variables or
 * observed fields exist. dirtyFlags only tracks a pending rebind: invalidateAll sets it to 0x1 and
 * executeBindings clears it without updating any view.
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

public class AlertMyBagBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow group order: type one takes 3 to 5, type two 6 to 7 and type three 8 to 10,
        // after the background at 1 and the message at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shop_alert_bg, 1);
        sViewsWithIds.put(R.id.shop_alert_msg, 2);
        sViewsWithIds.put(R.id.shop_alert_type_one, 3);
        sViewsWithIds.put(R.id.shop_alert_type_one_cancel, 4);
        sViewsWithIds.put(R.id.shop_alert_type_one_confirm, 5);
        sViewsWithIds.put(R.id.shop_alert_type_two, 6);
        sViewsWithIds.put(R.id.shop_alert_type_two_confirm, 7);
        sViewsWithIds.put(R.id.shop_alert_type_three, 8);
        sViewsWithIds.put(R.id.shop_alert_type_three_cancel, 9);
        // Example: shop_alert_type_three_to_shop maps to slot 10 and becomes
        // typeThreeToShopButton.
        sViewsWithIds.put(R.id.shop_alert_type_three_to_shop, 10);
    }
    // views
    public final ImageView backgroundImage;
    public final TextView messageText;
    public final LinearLayout typeOneLayout;
    public final ImageView typeOneCancelButton;
    public final ImageView typeOneConfirmButton;
    public final LinearLayout typeThreeLayout;
    public final ImageView typeThreeCancelButton;
    public final ImageView typeThreeToShopButton;
    public final LinearLayout typeTwoLayout;
    public final ImageView typeTwoConfirmButton;

    /**
     * The layout root from slot 0, the same view that getRoot() returns.
     */
    private final RelativeLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public AlertMyBagBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observable field slots, so onFieldChange never has a field to route.
        super(bindingComponent, root, 0);
        // Eleven slots: the root plus ten ids; a view whose type differs from its cast below
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.backgroundImage = (ImageView) bindings[1];
        this.messageText = (TextView) bindings[2];
        this.typeOneLayout = (LinearLayout) bindings[3];
        this.typeOneCancelButton = (ImageView) bindings[4];
        this.typeOneConfirmButton = (ImageView) bindings[5];
        this.typeThreeLayout = (LinearLayout) bindings[8];
        this.typeThreeCancelButton = (ImageView) bindings[9];
        this.typeThreeToShopButton = (ImageView) bindings[10];
        this.typeTwoLayout = (LinearLayout) bindings[6];
        this.typeTwoConfirmButton = (ImageView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked, now that mapping is done.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with a single bit; any nonzero value counts as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the default branch exists, so every variable id returns false.
        boolean variableSet = true;
        switch (variableId) {
        
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock; no view is updated, so the pass only clears
        // the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static AlertMyBagBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; when attachToRoot is true the parent receives the
        // inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlertMyBagBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates alert_my_bag and returns the binding type registered for it.
        return DataBindingUtil.inflate(inflater, R.layout.alert_my_bag, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AlertMyBagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlertMyBagBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent leaves the root's layout_ attributes unapplied until the view
        // is added to a container.
        return bind(inflater.inflate(R.layout.alert_my_bag, null, false), bindingComponent);
    }

    @NonNull
    public static AlertMyBagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlertMyBagBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout throws instead of casting views from the wrong
        // hierarchy.
        if (!"layout/alert_my_bag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertMyBagBinding(bindingComponent, view);
    }
}
