/*
 * Binds the purchase-identity layout to typed fields covering image views, a text view, a list and
 * a nested relative layout. Here the root layout field is public. The static table assigns eight
 * view ids to slots 1 to 8. mapBindings fills a nine-entry array from this table, and the
 * constructor casts each entry. Construction goes through bind or inflate, and bind accepts only a
 * view tagged for this layout. A lock-guarded dirty-flag field tells the base class whether a
 * rebind is pending and is cleared when bindings execute.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.PurchaseIdentityViewModel;

public class ActivityPurchaseIdentityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps eight view ids to slots 1 to 8. Slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rob_bg, 1);
        sViewsWithIds.put(R.id.rob_title, 2);
        sViewsWithIds.put(R.id.rob_discount, 3);
        sViewsWithIds.put(R.id.rob_time, 4);
        sViewsWithIds.put(R.id.rob_rule, 5);
        sViewsWithIds.put(R.id.rob_role_list, 6);
        sViewsWithIds.put(R.id.rob_over_layout, 7);
        sViewsWithIds.put(R.id.rob_over_image, 8);
    }

    public final RelativeLayout rootLayout;
    public final ImageView robBg;
    public final ImageView robDiscount;
    public final ImageView robOverImage;
    public final RelativeLayout robOverLayout;
    public final RecyclerView robRoleList;
    public final ImageView robRule;
    public final TextView robTime;
    public final ImageView robTitle;
    /**
     * Initialised to -1 so that every flag bit reads as dirty from the moment the object exists.
     */
    private long mDirtyFlags = -1L;

    public ActivityPurchaseIdentityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Passes 9 as the array size: one root slot plus eight mapped views. With sIncludes null,
        // there are no included layouts to resolve.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is set to null after mapping has used it.
        this.rootLayout.setTag(null);
        this.robBg = (ImageView) bindings[1];
        this.robDiscount = (ImageView) bindings[3];
        this.robOverImage = (ImageView) bindings[8];
        this.robOverLayout = (RelativeLayout) bindings[7];
        this.robRoleList = (RecyclerView) bindings[6];
        this.robRule = (ImageView) bindings[5];
        this.robTime = (TextView) bindings[4];
        this.robTitle = (ImageView) bindings[2];
        // Records this binding on the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 2, a single bit. The field stays nonzero until executeBindings
            // runs.
            this.mDirtyFlags = 2L;
        }
        // Asks the base class to schedule executeBindings. The flag is written first, so the
        // scheduled pass sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any nonzero flag value, such as 2 after invalidateAll or -1 before
            // it. It returns false only after executeBindings has cleared the field.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Answers true only for variable id 77 and false otherwise.
        switch (variableId) {
            case 77:
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(PurchaseIdentityViewModel ViewModel) {
    }

    public PurchaseIdentityViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Taking the flags and zeroing them inside one synchronized block keeps a concurrent
            // invalidateAll from being lost between the read and the reset.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityPurchaseIdentityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPurchaseIdentityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // Leaves the inflation and tag-based binding lookup to DataBindingUtil, using the supplied
        // component.
        return DataBindingUtil.inflate(inflater, R.layout.activity_purchase_identity, root, attachToRoot, component);
    }

    public static ActivityPurchaseIdentityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPurchaseIdentityBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is not attached
        // to any view group.
        return bind(inflater.inflate(R.layout.activity_purchase_identity, null, false), component);
    }

    public static ActivityPurchaseIdentityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPurchaseIdentityBinding bind(View view, DataBindingComponent component) {
        // Compares the tag to this layout's expected value. A root inflated from any other layout
        // fails the check and throws, and the message includes the tag found.
        if ("layout/activity_purchase_identity_0".equals(view.getTag())) {
            return new ActivityPurchaseIdentityBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
