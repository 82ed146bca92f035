/*
 * Shows one record from a CharmRecordVM in four TextViews and rewrites them when the view model is
 * replaced, when it reports a change of all its fields, or when the binding is invalidated.
 * setViewModel registers the model as observed field 0, stores it and sets dirty bit 0x1. A change
 * of all fields arrives through onFieldChange and onChangeViewModel and sets the same bit, while
 * invalidateAll sets bit 0x2. executeBindings then reads the flags under a lock, pulls four
 * strings from the model and writes them into the TextViews. Two image views are only exposed as
 * fields.
 */
package com.zalterix.avalon.databinding;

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
import com.zalterix.avalon.viewmodel.CharmRecordVM;

public class ItemCharmDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView charmDetailCellBg;
    public final ImageView charmDetailGiftImg;
    public final TextView charmTextFirst;
    public final TextView charmTextFourth;
    public final TextView charmTextSecond;
    public final TextView charmTextThird;
    public final RelativeLayout mRootView;
    /**
     * The model being shown and observed; it is null until setViewModel is called, and while it is
     * null the texts are bound to null.
     */
    private CharmRecordVM mViewModel;
    /**
     * All bits are set initially, so the first pass is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // Only the two images are found by id, at slots 5 and 6; the four TextViews in slots 1 to
        // 4 are located through their own tags, which is why each tag is cleared after mapping.
        sViewsWithIds.put(R.id.charm_detail_cell_bg, 5);
        sViewsWithIds.put(R.id.charm_detail_gift_img, 6);
    }


    public ItemCharmDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares one observed field, local field 0, which setViewModel registers the view model
        // into.
        super(bindingComponent, root, 1);
        // Maps seven slots: the root at 0, the bound TextViews at 1 to 4 and the images at 5 and
        // 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.charmDetailCellBg = (ImageView) bindings[5];
        this.charmTextSecond = (TextView) bindings[3];
        this.charmTextSecond.setTag(null);
        this.charmTextThird = (TextView) bindings[4];
        this.charmTextThird.setTag(null);
        this.charmTextFirst = (TextView) bindings[2];
        this.charmTextFirst.setTag(null);
        this.charmDetailGiftImg = (ImageView) bindings[6];
        this.charmTextFourth = (TextView) bindings[1];
        this.charmTextFourth.setTag(null);
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; executeBindings tests it together with the
            // view-model bit 0x1.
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
        switch (variableId) {
            case 27:
                // The variable is cast to CharmRecordVM, so an object of another type throws
                // ClassCastException here.
                setViewModel((CharmRecordVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(CharmRecordVM ViewModel) {
        // Registering first moves the change listener from the previous model to the new one, so
        // later notifications from the new model arrive as localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property 27 changed, then schedules a pass that
        // picks up bit 0x1.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public CharmRecordVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CharmRecordVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CharmRecordVM ViewModel, int fieldId) {
        // Any other field id returns false, so a notification for a single property does not mark
        // the binding dirty on its own.
        switch (fieldId) {
            // any change of the whole view model marks it dirty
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
        String charmRecordVMChargeTime2 = null;
        String charmRecordVMChargeTime = null;
        String charmRecordVMChargeTime1 = null;
        String charmRecordVMGiftName = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local, so the whole pass uses one model even if setViewModel
        // runs meanwhile.
        CharmRecordVM viewModel = mViewModel;

        // The mask 0x3 covers both the view-model bit and the invalidate bit; for example, after
        // setViewModel the flags are 0x1, 0x1 & 0x3 is 1, and the texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, all four strings stay null.
                if (viewModel != null) {
                    // The nickname goes to charmTextFirst, the pay date to charmTextSecond, the
                    // pay clock to charmTextThird and the pay text to charmTextFourth, whatever
                    // the local names say.
                    charmRecordVMChargeTime1 = viewModel.getNickname();
                    charmRecordVMChargeTime = viewModel.getPayDate();
                    charmRecordVMChargeTime2 = viewModel.getPayClock();
                    charmRecordVMGiftName = viewModel.getPayText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null strings are written too, which leaves the TextViews empty when no view model is
            // set.
            TextViewBindingAdapter.setText(this.charmTextSecond, charmRecordVMChargeTime);
            TextViewBindingAdapter.setText(this.charmTextThird, charmRecordVMChargeTime2);
            TextViewBindingAdapter.setText(this.charmTextFirst, charmRecordVMChargeTime1);
            TextViewBindingAdapter.setText(this.charmTextFourth, charmRecordVMGiftName);
        }
    }


    public static ItemCharmDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCharmDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_charm_detail, root, attachToRoot, bindingComponent);
    }
    public static ItemCharmDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCharmDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, then calls bind, which checks the layout tag before constructing.
        return bind(inflater.inflate(R.layout.item_charm_detail, null, false), bindingComponent);
    }
    public static ItemCharmDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCharmDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view already bound has a null tag after the constructor runs, so binding it again
        // throws.
        if (!"layout/item_charm_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCharmDetailBinding(bindingComponent, view);
    }
}
