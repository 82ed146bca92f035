/*
 * Binds a PlayerIndexVM to the item_team_replay_left_player layout by writing the string from
 * getPlayerIndex into the player name TextView; the avatar, icon and role views are only exposed
 * for callers to set. setViewModel, called directly or through setVariable with id 33, stores the
 * model, listens to it under local field 0 and raises bit 0x1. A whole-object change notice raises
 * the same bit through onFieldChange. executeBindings then takes the pending bits and rewrites the
 * name when 0x1 or the full-rebind bit 0x2 is set.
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
import com.zalterix.avalon.viewmodel.PlayerIndexVM;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamReplayLeftPlayerItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 2 to 4 are found by id; slot 1, the name TextView, is found through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_team_replay_left_player_avatar, 2);
        sViewsWithIds.put(R.id.item_team_replay_left_player_icon, 3);
        sViewsWithIds.put(R.id.item_team_replay_left_player_role, 4);
    }

    // views
    public final RelativeLayout rootLayout;
    public final CircleImageView avatar;
    public final ImageView icon;
    public final TextView playerName;
    public final ImageView role;
    // variables
    private PlayerIndexVM viewModel;

    // pending rebind flags: 0x1 view model changed, 0x2 full rebind
    private long dirtyFlags = -1;

    public TeamReplayLeftPlayerItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, local id 0, holds the view model.
        super(bindingComponent, root, 1);

        // 5 slots: the root, the name, the avatar, the icon and the role.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.avatar = (CircleImageView) bindings[2];
        this.icon = (ImageView) bindings[3];
        this.playerName = (TextView) bindings[1];
        // Like the root's tag, the name view's binding tag is cleared once the view has been
        // found.
        this.playerName.setTag(null);
        this.role = (ImageView) bindings[4];


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; the 0x3 mask in executeBindings includes it, so the name
            // is rewritten even when no model is set.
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
            case 33 :
                // A value that is not a PlayerIndexVM throws a ClassCastException here; null
                // passes and clears the model.
                setViewModel((PlayerIndexVM) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PlayerIndexVM viewModel) {
        // Switches the listener from the old model to the new one; null just removes it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // The OR keeps any pending full-rebind bit.
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding object that variable 33 changed.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public PlayerIndexVM getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PlayerIndexVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PlayerIndexVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notice (field id 0) sets 0x1; notices for a single property
            // return false and schedule nothing.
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
            dirtyFlags = this.dirtyFlags;
            // Because the bits are zeroed under the lock, a notice that arrives during this pass
            // triggers another pass.
            this.dirtyFlags = 0;
        }
        String viewModelName = null;
        PlayerIndexVM viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {


            // With no model the name stays null, and the setText below empties the view.
            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getPlayerIndex();
            }
        }
        // Example: setViewModel leaves bits 0x1, and 0x1 & 0x3 = 1, so the name is written; with
        // bits 0 the write is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.playerName, viewModelName);
        }
    }

    public static TeamReplayLeftPlayerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeamReplayLeftPlayerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil; attachToRoot decides whether the new view joins the
        // parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_team_replay_left_player, root, attachToRoot, bindingComponent);
    }

    public static TeamReplayLeftPlayerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeamReplayLeftPlayerItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated detached and then validated by bind.
        return bind(inflater.inflate(R.layout.item_team_replay_left_player, null, false), bindingComponent);
    }

    public static TeamReplayLeftPlayerItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeamReplayLeftPlayerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // only a root inflated from this layout carries the expected tag
        if (!"layout/item_team_replay_left_player_0".equals(view.getTag())) {
            // Rejects views from other layouts and untagged views, including a root that is
            // already bound, because the constructor cleared its tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeamReplayLeftPlayerItemBinding(bindingComponent, view);
    }
}
