/*
 * Binds a PropsViewModel to the item_shop_props layout by copying its price, name and explanation
 * strings into three TextViews. setViewModel, called directly or through setVariable, stores the
 * model, registers this binding as its listener and raises the 0x1 dirty bit. A whole-model change
 * notice raises the same bit through onFieldChange. Both paths end in a rebind request, after
 * which executeBindings takes the pending bits, reads the three getters once and writes all three
 * texts. The constructor maps the views and then invalidates everything, so the first pass runs
 * even before a model is set.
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
import com.zalterix.avalon.viewmodel.PropsViewModel;

public class ShopPropsItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 4 to 6 are views found only by id; slots 1 to 3 are the three bound TextViews, which
     * mapBindings finds by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.props_item_bg, 4);
        sViewsWithIds.put(R.id.shop_props_info, 5);
        sViewsWithIds.put(R.id.shop_props_diamond, 6);
    }

    // views
    public final RelativeLayout rootLayout;
    public final ImageView propsItemBg;
    public final TextView propsTitle;
    // variables
    private PropsViewModel viewModel;
    public final ImageView shopPropsDiamond;
    public final ImageView shopPropsInfo;
    public final TextView propsPrice;
    public final TextView propsDescription;

    // pending rebind flags: 0x1 view model changed, 0x2 full rebind
    private long dirtyFlags = -1;

    public ShopPropsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable field, local id 0, for the view model.
        super(bindingComponent, root, 1);

        // 7 slots: the root, the three bound TextViews and the three id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.propsItemBg = (ImageView) bindings[4];
        this.propsTitle = (TextView) bindings[2];
        // As with the root, each bound view has its binding tag cleared once it has been found.
        this.propsTitle.setTag(null);
        this.shopPropsDiamond = (ImageView) bindings[6];
        this.shopPropsInfo = (ImageView) bindings[5];
        this.propsPrice = (TextView) bindings[1];
        this.propsPrice.setTag(null);
        this.propsDescription = (TextView) bindings[3];
        this.propsDescription.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; executeBindings tests the mask 0x3, so either bit makes
            // it rewrite the texts.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // 55 is the id this layout uses for its view model; any other id returns false, so the
            // caller can tell the variable was not taken.
            case 55 :
                // A value that is not a PropsViewModel fails this cast with a ClassCastException,
                // while null passes and clears the model.
                setViewModel((PropsViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PropsViewModel viewModel) {
        // Moves the listener for local field 0 from any previous model to this one; passing null
        // only drops the old listener.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // ORed in, so a pending full-rebind bit (0x2) is kept.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding object itself that variable 55 changed.
        notifyPropertyChanged(55);
        // Runs even when the same model is set again, so the texts are read again each time.
        super.requestRebind();
    }

    public PropsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the model registered in setViewModel; returning true makes the
                // base class request a rebind.
                return onChangeViewModel((PropsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PropsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals that any property of the model may have changed; a notice for a
            // single property id falls through, returns false and causes no rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelPrice = null;
        String viewModelTitle = null;
        String viewModelDescription = null;
        synchronized (this) {
            // Copying and zeroing under the lock lets a change that lands during this pass set
            // bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so all three texts come from the same model even if setViewModel
        // runs during the pass.
        PropsViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {


            // With no model set, the three strings stay null and the setText calls below empty the
            // views.
            if (viewModel != null) {
                // read viewModel.price
                viewModelPrice = viewModel.getPropsPrice();
                // read viewModel.title
                viewModelTitle = viewModel.getPropsName();
                // read viewModel.description
                viewModelDescription = viewModel.getPropsExplain();
            }
        }
        // Example: after setViewModel the bits are 0x1, and 0x1 & 0x3 is nonzero, so all three
        // texts are written; a pass that starts with bits 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips the write when the new text matches what the view already shows.
            TextViewBindingAdapter.setText(this.propsTitle, viewModelTitle);
            TextViewBindingAdapter.setText(this.propsPrice, viewModelPrice);
            TextViewBindingAdapter.setText(this.propsDescription, viewModelDescription);
        }
    }

    public static ShopPropsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ShopPropsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_shop_props, root, attachToRoot, bindingComponent);
    }

    public static ShopPropsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ShopPropsItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent and then calling bind runs the layout tag check below.
        return bind(inflater.inflate(R.layout.item_shop_props, null, false), bindingComponent);
    }

    public static ShopPropsItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ShopPropsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // only a root inflated from this layout carries the expected tag
        if (!"layout/item_shop_props_0".equals(view.getTag())) {
            // Thrown for a view from another layout or one with no tag, since equals on null is
            // false.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopPropsItemBinding(bindingComponent, view);
    }
}
