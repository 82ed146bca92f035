/*
 * Binds the item_props_diamond layout to a DiamondVM and writes the model's diamond-count and
 * price strings into two text views. setViewModel is reached directly or through setVariable with
 * id 54. It observes the model as field 0, stores it, sets flag 0x1 and requests a rebind. A later
 * whole-model notification sets the same flag through onFieldChange. executeBindings then reads
 * both strings under the mask 0x3 and pushes them to the views, so a pass triggered by
 * invalidateAll (0x2) refreshes the texts just as a model change (0x1) does.
 */
package com.zalterix.avalon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalterix.avalon.R;

public class PropsDiamondBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are not listed here. The constructor takes the two text views the binding
        // writes to from those slots, so listed ids start at 3.
        sViewsWithIds.put(R.id.diamond_item_bg, 3);
        sViewsWithIds.put(R.id.shop_diamond_rela, 4);
        sViewsWithIds.put(R.id.shop_diamond_img, 5);
        sViewsWithIds.put(R.id.shop_diamond_num_img, 6);
        sViewsWithIds.put(R.id.diamond_num_x, 7);
        sViewsWithIds.put(R.id.shop_diamond_mid, 8);
        sViewsWithIds.put(R.id.shop_diamond_RMB, 9);
    }
    // views
    public final android.widget.ImageView itemBgImage;
    public final android.widget.TextView diamondCountText;
    public final android.widget.TextView multiplierText;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView diamondImage;
    public final android.widget.LinearLayout middleLayout;
    public final android.widget.ImageView diamondNumImage;
    public final android.widget.TextView priceText;
    public final android.widget.TextView rmbText;
    public final android.widget.LinearLayout diamondLayout;
    // variables
    private com.zalterix.avalon.viewmodel.DiamondVM mViewModel;

    public PropsDiamondBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed-field slot is reserved, used for the view model registered in setViewModel.
        super(bindingComponent, root, 1);
        // 10 slots: root at 0, the two bound text views at 1 and 2, and ids 3 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.itemBgImage = (android.widget.ImageView) bindings[3];
        this.diamondCountText = (android.widget.TextView) bindings[1];
        // Like the root, the bound text views have their tags cleared once mapped.
        this.diamondCountText.setTag(null);
        this.multiplierText = (android.widget.TextView) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.diamondImage = (android.widget.ImageView) bindings[5];
        this.middleLayout = (android.widget.LinearLayout) bindings[8];
        this.diamondNumImage = (android.widget.ImageView) bindings[6];
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.rmbText = (android.widget.TextView) bindings[9];
        this.diamondLayout = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 54 is the same id setViewModel passes to notifyPropertyChanged. A value that is
            // not a DiamondVM throws ClassCastException at this cast.
            case 54 :
                setViewModel((com.zalterix.avalon.viewmodel.DiamondVM) variable);
                variableSet= true;
                    break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.DiamondVM ViewModel) {
        // Moves the slot 0 observer from any previous model to this one, so the model's
        // notifications reach onFieldChange as localFieldId 0. Passing null leaves nothing
        // observed, and the next pass writes null to both texts.
        updateRegistration(0, ViewModel);

        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a 0x2 already set by invalidateAll, and several setters before a pass
            // merge into one set of flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 54 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public com.zalterix.avalon.viewmodel.DiamondVM getViewModel() {
        return mViewModel;
    }

    /**
     * Only a whole-model notification marks the texts dirty. If the model notifies a single
     * property id, this returns false, so the model must report a full change for new count or
     * price strings to appear.
     */
    private boolean onChangeViewModel(com.zalterix.avalon.viewmodel.DiamondVM ViewModel, int fieldId) {
        // fieldId 0: every property changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zalterix.avalon.viewmodel.DiamondVM) object, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a setViewModel call landing after this point sets 0x1
            // again and gets its own pass.
            mDirtyFlags = 0;
        }

        java.lang.String viewModelDiamondCount = null;
        java.lang.String viewModelPriceNum = null;

        // Reads the field once so both getters come from the same model within this pass.
        com.zalterix.avalon.viewmodel.DiamondVM viewModel = mViewModel;

        // Example: after setViewModel the flags are 0x1, and after invalidateAll they are 0x2.
        // Either ANDed with 0x3 is nonzero, so both paths read the model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, both strings stay null and the views below receive null.
                if (viewModel != null) {
                    // read viewModel.diamondCount
                    viewModelDiamondCount = viewModel.getDiamondNum();
                    // read viewModel.priceNum
                    viewModelPriceNum = viewModel.getDiamondPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text matches the
            // current text, so unchanged values cause no relayout.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.diamondCountText, viewModelDiamondCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPriceNum);
        }
    }

    public static PropsDiamondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PropsDiamondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The parent supplies layout params, and attachToRoot decides whether the row is added to
        // it here.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_props_diamond, root, attachToRoot, bindingComponent);
    }

    public static PropsDiamondBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PropsDiamondBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the root's layout_ attributes are not applied until the caller
        // attaches the view.
        return bind(inflater.inflate(R.layout.item_props_diamond, null, false), bindingComponent);
    }

    public static PropsDiamondBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PropsDiamondBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not tagged as item_props_diamond, including a root this class already
        // bound, since the constructor cleared that tag.
        if (!"layout/item_props_diamond_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PropsDiamondBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
