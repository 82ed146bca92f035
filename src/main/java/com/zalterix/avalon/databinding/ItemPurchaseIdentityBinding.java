/*
 * Binds one row of the item_purchase_identity layout to a RoleStateViewModel, showing the model's
 * role diamond string in nameText. The three images and the outline layout are only exposed for
 * callers to set up. setViewModel registers a listener and sets a dirty bit, and model
 * notifications set the same bit. executeBindings consumes the bits under a lock and writes the
 * single text. Instances come from the static inflate and bind methods, and bind rejects a view
 * whose tag names another layout.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.RoleStateViewModel;

public class ItemPurchaseIdentityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 of the mapBindings array are the views located by id; slot 0 is the root and
     * slot 1 is nameText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_purchase_identity_outline, 2);
        sViewsWithIds.put(R.id.item_purchase_iden_rolecard_img, 3);
        sViewsWithIds.put(R.id.item_purchase_iden_diamond_img, 4);
        sViewsWithIds.put(R.id.item_purchase_iden_select_img, 5);
    }

    // views
    public final ImageView diamondImg;
    public final TextView nameText;
    public final ImageView rolecardImg;
    public final ImageView selectImg;
    public final RelativeLayout root;
    public final RelativeLayout outline;
    // variables
    private RoleStateViewModel viewModel;

    public ItemPurchaseIdentityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Six slots cover indices 0 to 5 used by the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.diamondImg = (ImageView) bindings[4];
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.rolecardImg = (ImageView) bindings[3];
        this.selectImg = (ImageView) bindings[5];
        this.root = (RelativeLayout) bindings[0];
        // Only the root and nameText have their layout tags cleared; the views reached by id keep
        // whatever tag they have.
        this.root.setTag(null);
        this.outline = (RelativeLayout) bindings[2];
        setRootTag(root);
        // Starts with flags 0x2, so the first bind writes nameText even before a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 50 is the only one this layout accepts; other ids return false.
        if (50 == variableId) {
            setViewModel((RoleStateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RoleStateViewModel viewModel) {
        // Registering under local field id 0 routes the model's change notifications into
        // onFieldChange case 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about variable 50 before the rebind is requested.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public RoleStateViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RoleStateViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(RoleStateViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // A field id 0 notification marks the model bit and returns true to request a rebind;
            // any other field id is ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags while still holding the lock lets a concurrent setter set new bits
            // that hasPendingBindings will then report.
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String viewModelRoleDiamond = null;
        com.zalterix.avalon.viewmodel.RoleStateViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves viewModelRoleDiamond null, so nameText is set with null.
            if (viewModel != null) {
                // read viewModel.roleDiamond
                viewModelRoleDiamond = viewModel.getRoleDiamond();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Written whenever the model bit 0x1 or the invalidate bit 0x2 is set; for example,
            // flags 0x3 give 0x3 & 0x3 = 3.
            TextViewBindingAdapter.setText(this.nameText, viewModelRoleDiamond);
        }
    }

    public static ItemPurchaseIdentityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPurchaseIdentityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_purchase_identity, root, attachToRoot, bindingComponent);
    }

    public static ItemPurchaseIdentityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPurchaseIdentityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and false returns a detached root, which bind then checks
        // and wraps.
        return bind(inflater.inflate(R.layout.item_purchase_identity, null, false), bindingComponent);
    }

    public static ItemPurchaseIdentityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPurchaseIdentityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails here with a RuntimeException naming its tag.
        if (!"layout/item_purchase_identity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPurchaseIdentityBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
