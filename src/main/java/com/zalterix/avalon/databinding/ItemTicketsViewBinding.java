/*
 * Shows a seat string from a SeatViewModel in the ticketText view of item_tickets_view.
 * setViewModel registers the model for change events in observable slot 0, stores it and sets a
 * dirty bit; a change the model reports sets the same bit, and invalidateAll sets another. Each
 * request schedules executeBindings, which takes and clears the flags under the lock and writes
 * getSeat() into ticketText when either bit is set. The static factories check the root view's
 * layout tag before building the binding.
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
import com.zalterix.avalon.viewmodel.SeatViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemTicketsViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the icon and the outline are found by id, in slots 2 and 3. Slot 1, ticketText, has no
     * entry here; mapBindings finds it by its own tag, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView ticketIcon;
    public final ImageView ticketOutline;
    public final RelativeLayout root;
    public final TextView ticketText;
    private long mDirtyFlags = -1;
    /**
     * Holds the model last passed to setViewModel. It may be null, and then executeBindings writes
     * null text.
     */
    private SeatViewModel mViewModel;

    static {
        sViewsWithIds.put(R.id.img_show_ticket_icon, 2);
        sViewsWithIds.put(R.id.img_show_ticket_outline, 3);
    }

    public static ItemTicketsViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTicketsViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_tickets_view, root, attachToRoot, bindingComponent);
    }

    public static ItemTicketsViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTicketsViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_tickets_view, null, false), bindingComponent);
    }

    public static ItemTicketsViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTicketsViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one without a tag, is rejected with a
        // RuntimeException naming the tag it carried.
        if ("layout/item_tickets_view_0".equals(view.getTag())) {
            return new ItemTicketsViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public ItemTicketsViewBinding(DataBindingComponent dataBindingComponent, View view) {
        // One observable slot, id 0, holds the view model registered in setViewModel.
        super(dataBindingComponent, view, 1);
        Object[] bindings = mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.ticketIcon = (CircleImageView) bindings[2];
        this.ticketOutline = (ImageView) bindings[3];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.ticketText = (TextView) bindings[1];
        // ticketText's tag has served mapBindings and is cleared, the same as the root's.
        this.ticketText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the bit with value 2; because it replaces the flags rather than OR-ing
            // them, the starting -1 becomes 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SeatViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(SeatViewModel seatViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                // Sets the same bit as setViewModel, so the seat text is read again on the next
                // pass.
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
        long dirtyFlags;
        String str = null;
        // Snapshots the flags and zeroes them in one locked step. The code below uses only the
        // local copy, so a change arriving mid-pass sets a fresh bit and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SeatViewModel seatViewModel = this.mViewModel;
        // Mask 3 covers the bit with value 1 (model set or changed) and the bit with value 2
        // (invalidateAll). After setViewModel the flags are 1, and 1 & 3 = 1, so getSeat() is
        // read. Right after construction the flags are 2, and 2 & 3 = 2, so the text is written,
        // as null if no model is set yet.
        if ((dirtyFlags & 3) != 0 && seatViewModel != null) {
            str = seatViewModel.getSeat();
        }
        if ((dirtyFlags & 3) != 0) {
            // Runs even with a null model, so clearing the model shows empty text instead of
            // keeping the old seat.
            TextViewBindingAdapter.setText(this.ticketText, str);
        }
    }

    public SeatViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 56 is the same id that setViewModel passes to notifyPropertyChanged. The cast throws
            // ClassCastException if the variable is not a SeatViewModel.
            case 56:
                setViewModel((SeatViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(SeatViewModel seatViewModel) {
        // Moves the listener in slot 0 from the previous model to this one. A null model just
        // drops the listener.
        updateRegistration(0, seatViewModel);
        this.mViewModel = seatViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells listeners on this binding that its view-model variable changed, then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(56);
        super.requestRebind();
    }
}
