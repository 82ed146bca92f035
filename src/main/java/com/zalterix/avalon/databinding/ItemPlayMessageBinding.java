/*
 * Ties the item_play_message layout to a ChatMessageVM and fills two text views from the view
 * model's message string and time string. A factory method checks the layout tag and builds the
 * binding. All three views are found by their layout tags. setViewModel, or a property change from
 * the registered view model, sets bit 0x1 and requests a rebind. executeBindings then reads both
 * strings in one pass and writes them to titleText and messageText.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;

public class ItemPlayMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no id table, every slot in the bindings array is filled from a tagged view.
        sViewsWithIds = null;
    }

    public final TextView messageText;
    private com.zalterix.avalon.viewmodel.ChatMessageVM viewModel;
    /**
     * 0x1 marks a changed view model and 0x2 marks invalidateAll. The starting value -1L covers
     * both bits, so the first pass fills both text views.
     */
    private long mDirtyFlags = -1L;

    public final RelativeLayout rootLayout;
    public final TextView titleText;

    public ItemPlayMessageBinding(DataBindingComponent bindingComponent, View root) {
        // The single observable slot, index 0, holds the view model registered in setViewModel.
        super(bindingComponent, root, 1);
        // Three slots: the root at 0, messageText at 1 and titleText at 2, and each tag is cleared
        // after its view is cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public com.zalterix.avalon.viewmodel.ChatMessageVM getViewModel() {
        return viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The value 0x2 replaces earlier bits, and the 0x3 mask in executeBindings still
                // accepts it, so the binding sets both text views.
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
            // Id 35 stores the value through setViewModel. A value that is not a ChatMessageVM
            // fails with a ClassCastException, and any other id returns false.
            case 35 :
                setViewModel((com.zalterix.avalon.viewmodel.ChatMessageVM) variable);
                return true;
            default:
        }
        return false;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.ChatMessageVM ViewModel) {
        // Moves the listener to the new view model before it is stored. Passing null stops
        // updates, and the next bind sets both texts to null.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zalterix.avalon.viewmodel.ChatMessageVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalterix.avalon.viewmodel.ChatMessageVM ViewModel, int fieldId) {
        // Field id 0 sets the dirty bit and reports the change. Other field ids report nothing and
        // cause no rebind.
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
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // the rest of the pass sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        java.lang.String viewModelMessageStr = null;
        java.lang.String viewModelTimeStr = null;
        com.zalterix.avalon.viewmodel.ChatMessageVM viewModel = this.viewModel;

        // Both strings come from the same snapshot of the view model field. Example: with flags
        // 0x1 and a non-null model, both getters run once and both views are updated together.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.messageStr
                    viewModelMessageStr = viewModel.getMessageStr();
                    // read viewModel.timeStr
                    viewModelTimeStr = viewModel.getTimeStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelMessageStr);
            TextViewBindingAdapter.setText(this.messageText, viewModelTimeStr);
        }
    }
    public static ItemPlayMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPlayMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_play_message, root, attachToRoot, bindingComponent);
    }
    public static ItemPlayMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPlayMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_play_message, null, false), bindingComponent);
    }
    public static ItemPlayMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPlayMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker makes bind throw, and the message includes
        // the actual tag.
        if (!"layout/item_play_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPlayMessageBinding(bindingComponent, view);
    }
}
