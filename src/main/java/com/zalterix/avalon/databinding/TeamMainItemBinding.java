/*
 * Gives direct access to the root and six id-tagged child views of the item_team_main layout, so
 * callers can fill them by hand. No expression is bound, so executeBindings just clears the
 * pending bits that invalidateAll or a field notice set. setVariable accepts variable id 51
 * without keeping it, and getViewModel always returns null. Instances come from the inflate
 * overloads or from bind, which refuses a view that lacks this layout's root tag.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.PlayerViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamMainItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers 1 to 6; slot 0 is the root, so mapBindings is asked for 7 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_create_room_no_icon_bg, 1);
        sViewsWithIds.put(R.id.item_create_room_head_icon, 2);
        sViewsWithIds.put(R.id.item_create_room_frame, 3);
        sViewsWithIds.put(R.id.item_create_room_ready_state, 4);
        sViewsWithIds.put(R.id.item_create_speak_state, 5);
        sViewsWithIds.put(R.id.item_create_room_member_nickname, 6);
    }

    // views
    public final ImageView frame;
    public final CircleImageView headIcon;
    public final RelativeLayout rootLayout;
    public final TextView memberNickname;
    public final ImageView noIconBg;
    public final ImageView readyState;
    public final ImageView speakState;

    // pending rebind flags: 0x1 view model changed, 0x2 full rebind
    private long dirtyFlags = -1;

    public TeamMainItemBinding(DataBindingComponent bindingComponent, View root) {
        // Declares one observed field slot, local id 0, which onFieldChange routes to
        // onChangeViewModel.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds);

        this.frame = (ImageView) bindings[3];
        this.headIcon = (CircleImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // After this the root no longer carries its layout tag, so calling
        // TeamMainItemBinding.bind on the same root again throws.
        this.rootLayout.setTag(null);

        this.memberNickname = (TextView) bindings[6];
        this.noIconBg = (ImageView) bindings[1];
        this.readyState = (ImageView) bindings[4];
        this.speakState = (ImageView) bindings[5];


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit rather than ORing it in; executeBindings does not care
            // which bit is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set, including the initial -1 before the constructor's
            // invalidateAll replaces it.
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
            // Id 51 returns true although nothing is stored; other ids return false.
            case 51 :
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    // the view model is not stored
    public void setViewModel(PlayerViewModel viewModel) {
    }

    /**
     * Returns null regardless of what setViewModel was given.
     */
    public PlayerViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true tells the base class to schedule a rebind.
                return onChangeViewModel((PlayerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PlayerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-object notice, marks the binding dirty.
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
        synchronized (this) {
            // Reading and zeroing under one lock keeps the bit from a notice that arrives during
            // the pass for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static TeamMainItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeamMainItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // A given parent supplies layout params, and the view is added to it only when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_team_main, root, attachToRoot, bindingComponent);
    }

    public static TeamMainItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeamMainItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and passed to bind, which runs the tag check.
        return bind(inflater.inflate(R.layout.item_team_main, null, false), bindingComponent);
    }

    public static TeamMainItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeamMainItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // only a root inflated from this layout carries the expected tag
        if (!"layout/item_team_main_0".equals(view.getTag())) {
            // A root from any other layout, or one with no tag, is rejected before the constructor
            // casts slot 0 to RelativeLayout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeamMainItemBinding(bindingComponent, view);
    }
}
