/*
 * Ties the item_player_info_charm layout to a CharmGiftVM and writes the gift count string into
 * charmText. The root and charmText are found by tag, and the detail image is found by id. The
 * factories inflate or wrap a view, check its tag, and then construct the binding, which marks
 * everything dirty. setViewModel and change notices from the view model set bit 0x1 and request a
 * rebind. executeBindings reads and clears the flags and updates charmText.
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

public class ItemPlayerInfoCharmBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds a single entry: the detail image, which fills slot 2. The other two slots are found
     * through their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_info_charm_detail_img, 2);
    }

    public final TextView charmText;
    public final ImageView detailImage;
    private com.zalterix.avalon.viewmodel.CharmGiftVM viewModel;
    /**
     * 0x1 stands for a view model change and 0x2 for invalidateAll. Starting at -1L sets both
     * bits, so charmText is written on the first pass even if no view model has been set.
     */
    private long mDirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    public ItemPlayerInfoCharmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: the root at 0, charmText at 1 and detailImage at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.charmText = (TextView) bindings[1];
        // The tags are cleared only on charmText and the root, the two views found by tag.
        this.charmText.setTag(null);
        this.detailImage = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public com.zalterix.avalon.viewmodel.CharmGiftVM getViewModel() {
        return viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the flags to exactly 0x2, which the 0x3 test in executeBindings accepts, so
                // charmText is refreshed.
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
        switch(variableId) {
            // Id 37 routes the value to setViewModel and returns true; other ids return false and
            // leave the binding as it was.
            case 37 :
                setViewModel((com.zalterix.avalon.viewmodel.CharmGiftVM) variable);
                return true;
            default:
        }
        return false;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.CharmGiftVM ViewModel) {
        // The observer is attached in slot 0 before the field changes. A null value unregisters
        // it, and charmText is then set to null on the next bind.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zalterix.avalon.viewmodel.CharmGiftVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalterix.avalon.viewmodel.CharmGiftVM ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty. Any other field id returns false and does not
        // rebind.
        switch (fieldId) {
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
        // The snapshot is taken and cleared under the lock, so updates racing with this pass set
        // bit 0x1 again instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        java.lang.String viewModelGiftCount = null;
        com.zalterix.avalon.viewmodel.CharmGiftVM viewModel = this.viewModel;

        // Example: after setViewModel the flags include 0x1, and 0x1 & 0x3 is nonzero, so
        // getGiftCount() is read once and its string goes into charmText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.giftCount
                    viewModelGiftCount = viewModel.getGiftCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.charmText, viewModelGiftCount);
        }
    }
    public static ItemPlayerInfoCharmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPlayerInfoCharmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_player_info_charm, root, attachToRoot, bindingComponent);
    }
    public static ItemPlayerInfoCharmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPlayerInfoCharmBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_player_info_charm, null, false), bindingComponent);
    }
    public static ItemPlayerInfoCharmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPlayerInfoCharmBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this layout's marker string, throwing a
        // RuntimeException that names the tag found.
        if (!"layout/item_player_info_charm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPlayerInfoCharmBinding(bindingComponent, view);
    }
}
