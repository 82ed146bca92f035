/*
 * Binds one row of the item_props_user layout to a PropsRecordViewModel, copying the model's props
 * name, number and time into three text views. The constructor resolves the views from the
 * inflated tree and schedules a first bind. setViewModel, or a change notification from the
 * registered model, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later reads
 * and clears those bits under the same lock and pushes the strings into the views. The static
 * inflate and bind methods create instances, and bind refuses a view whose tag does not match this
 * layout.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.PropsRecordViewModel;

public class ItemPropsUserBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots of the array from mapBindings: slots 4 to 6 hold views found only by id,
     * leaving slots 0 to 3 for the root and the three bound text views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.user_item_bg, 4);
        sViewsWithIds.put(R.id.props_rela, 5);
        sViewsWithIds.put(R.id.props_img, 6);
    }
    // views
    public final ImageView propsImg;
    public final LinearLayout propsRela;
    public final ImageView userItemBg;
    public final RelativeLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    // variables
    private PropsRecordViewModel viewModel;

    public ItemPropsUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.propsImg = (ImageView) bindings[6];
        this.propsRela = (LinearLayout) bindings[5];
        this.userItemBg = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        // Ties this binding to the root view; it follows clearing the root's layout tag above.
        setRootTag(root);
        // Schedules the first bind, so the texts are filled even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x2, which
                // executeBindings treats like a model change because its mask 0x3 includes that
                // bit.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 58 is handled; any other id returns false and nothing changes.
        if (58 == variableId) {
            setViewModel((PropsRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PropsRecordViewModel viewModel) {
        // Listens to the new model under local field id 0, the id onFieldChange switches on.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public PropsRecordViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PropsRecordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PropsRecordViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-object notification, marks the binding dirty; other
            // property ids return false and trigger no rebind.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // Copy and clear happen under one lock, so a change arriving during the view updates
            // sets fresh bits for another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String viewModelPropsTime = null;
        com.zalterix.avalon.viewmodel.PropsRecordViewModel viewModel = this.viewModel;
        java.lang.String viewModelPropsName = null;
        java.lang.String viewModelPropsNum = null;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the getters run;
        // after setViewModel, 0x1 & 0x3 = 1 has the same effect.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model the three strings stay null and are passed to the text views as
                // null.
                if (viewModel != null) {
                    // read viewModel.propsTime
                    viewModelPropsTime = viewModel.getPropsTime();
                    // read viewModel.propsName
                    viewModelPropsName = viewModel.getPropsName();
                    // read viewModel.propsNum
                    viewModelPropsNum = viewModel.getPropsNum();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelPropsName);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelPropsNum);
            TextViewBindingAdapter.setText(this.valueText, viewModelPropsTime);
        }
    }
    public static ItemPropsUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPropsUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, com.zalterix.avalon.R.layout.item_props_user, root, attachToRoot, bindingComponent);
    }
    public static ItemPropsUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPropsUserBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view returned is not attached anywhere.
        return bind(inflater.inflate(com.zalterix.avalon.R.layout.item_props_user, null, false), bindingComponent);
    }
    public static ItemPropsUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPropsUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views from any other layout before the constructor casts their children; calling
        // equals on the constant makes a missing tag fail this check instead of throwing a null
        // pointer error.
        if (!"layout/item_props_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPropsUserBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
