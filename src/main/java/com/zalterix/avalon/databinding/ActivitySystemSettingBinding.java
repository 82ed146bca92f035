/*
 * Binds the system settings layout's views to typed fields, so callers can reach each label and
 * toggle image without looking views up by id. A static inflate or bind call checks the root's
 * layout tag and builds the binding. The constructor then walks the hierarchy once through
 * mapBindings and casts each slot into its field. This binding has no variables and no observed
 * fields, so dirtyFlags is its only runtime state: invalidateAll sets it and schedules a rebind,
 * and executeBindings clears it without touching any view.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;

public class ActivitySystemSettingBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings resolves every slot from
     * this hierarchy alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view resource id to its slot in the array that mapBindings returns; slot 0 is the
     * root, so the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_sysSetting_ivTitle, 1);
        sViewsWithIds.put(R.id.dialog_sysSetting_ivClose, 2);
        sViewsWithIds.put(R.id.dialog_sysSetting_tvMusic, 3);
        sViewsWithIds.put(R.id.dialog_sysSetting_btnMusic, 4);
        sViewsWithIds.put(R.id.dialog_sysSetting_tvSound, 5);
        sViewsWithIds.put(R.id.dialog_sysSetting_btnSound, 6);
        sViewsWithIds.put(R.id.dialog_sysSetting_tvHide, 7);
        sViewsWithIds.put(R.id.dialog_sysSetting_cbHide, 8);
        sViewsWithIds.put(R.id.dialog_sysSetting_tvOpenVideo, 9);
        sViewsWithIds.put(R.id.dialog_sysSetting_cbOpenVideo, 10);
        sViewsWithIds.put(R.id.dialog_sysSetting_tvAllWatchOthers, 11);
        sViewsWithIds.put(R.id.dialog_sysSetting_cbAllWatchOthers, 12);
        sViewsWithIds.put(R.id.dialog_sysSetting_tvShareMyself, 13);
        sViewsWithIds.put(R.id.dialog_sysSetting_cbShareMyself, 14);
        // Each label takes an odd slot and its toggle image takes the next even slot: for example,
        // dialog_sysSetting_cbNitghWerewolfSpeak goes to 16 and becomes nightWerewolfSpeakToggle
        // in the constructor.
        sViewsWithIds.put(R.id.dialog_sysSetting_tvNitghWerewolfSpeak, 15);
        sViewsWithIds.put(R.id.dialog_sysSetting_cbNitghWerewolfSpeak, 16);
    }
    // views
    public final ImageView allWatchOthersToggle;
    public final TextView allWatchOthersLabel;
    public final ImageView closeButton;
    public final ImageView hideToggle;
    public final TextView hideLabel;
    public final ImageView musicButton;
    public final TextView musicLabel;
    public final ImageView nightWerewolfSpeakToggle;
    public final TextView nightWerewolfSpeakLabel;
    public final ImageView openVideoToggle;
    public final TextView openVideoLabel;
    public final ImageView shareMyselfToggle;
    public final TextView shareMyselfLabel;
    public final ImageView soundButton;
    public final TextView soundLabel;
    public final ImageView titleImage;

    /**
     * The layout root, read from slot 0; callers reach the same view through getRoot().
     */
    private final RelativeLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public ActivitySystemSettingBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observable local field slots, so onFieldChange is never given a field
        // to handle.
        super(bindingComponent, root, 0);
        // Walks the hierarchy once and returns 17 slots, the root at 0 plus the 16 registered ids.
        // A view whose type differs from its cast below fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.allWatchOthersToggle = (ImageView) bindings[12];
        this.allWatchOthersLabel = (TextView) bindings[11];
        this.closeButton = (ImageView) bindings[2];
        this.hideToggle = (ImageView) bindings[8];
        this.hideLabel = (TextView) bindings[7];
        this.musicButton = (ImageView) bindings[4];
        this.musicLabel = (TextView) bindings[3];
        this.nightWerewolfSpeakToggle = (ImageView) bindings[16];
        this.nightWerewolfSpeakLabel = (TextView) bindings[15];
        this.openVideoToggle = (ImageView) bindings[10];
        this.openVideoLabel = (TextView) bindings[9];
        this.shareMyselfToggle = (ImageView) bindings[14];
        this.shareMyselfLabel = (TextView) bindings[13];
        this.soundButton = (ImageView) bindings[6];
        this.soundLabel = (TextView) bindings[5];
        this.titleImage = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked, once mapping no longer needs it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings copying and clearing
        // the same field.
        synchronized (this) {
            // Assignment replaces the initial -1 with a single bit; any nonzero value counts as
            // pending.
            dirtyFlags = 0x1L;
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
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock, so an invalidateAll that arrives afterwards
        // is left for the next pass. No view is updated here, so a pass only clears the pending
        // state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and returns the binding type registered for
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_system_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until
        // it is added to a container; bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_system_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySystemSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySystemSettingBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; a null tag or a tag from another layout
        // throws instead of mapping the wrong hierarchy.
        if (!"layout/activity_system_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySystemSettingBinding(bindingComponent, view);
    }
}
