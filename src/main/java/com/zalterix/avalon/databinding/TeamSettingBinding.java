/*
 * Connects the activity_avalon_team_setting layout to nine typed views and keeps the root
 * LinearLayout private. The views are a close button, a title, a confirm button, and select and
 * check images plus a row layout for both the seven-player and ten-player choices. The static
 * table assigns slots, and the constructor copies mapBindings' result into fields, then
 * invalidates. The instance lock guards dirtyFlags across invalidateAll, hasPendingBindings and
 * executeBindings, and executeBindings only clears it. bind validates the root tag before
 * building, and the parentless inflate overloads pass through bind.
 */
package com.zalterix.avalon.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TeamSettingBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null since no layouts are included.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids in slots 1 to 9. The seven-player select and check pair takes 3 and 4 and the
     * ten-player pair takes 5 and 6, while the ten-player layout takes 7, before the seven-player
     * layout at 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalterix.avalon.R.id.room_setting_close, 1);
        sViewsWithIds.put(com.zalterix.avalon.R.id.textView, 2);
        sViewsWithIds.put(com.zalterix.avalon.R.id.room_setting_select_7P, 3);
        sViewsWithIds.put(com.zalterix.avalon.R.id.room_setting_select_7P_c, 4);
        sViewsWithIds.put(com.zalterix.avalon.R.id.room_setting_select_10P, 5);
        sViewsWithIds.put(com.zalterix.avalon.R.id.room_setting_select_10P_c, 6);
        sViewsWithIds.put(com.zalterix.avalon.R.id.room_setting_10P_layout, 7);
        sViewsWithIds.put(com.zalterix.avalon.R.id.room_setting_7P_layout, 8);
        sViewsWithIds.put(com.zalterix.avalon.R.id.room_setting_confirm_btn, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Each view field is assigned once in the constructor from its slot; for example,
     * room_setting_10P_layout is 7, so this field is bindings[7].
     */
    @NonNull
    public final android.widget.LinearLayout tenPlayerLayout;
    @NonNull
    public final android.widget.LinearLayout sevenPlayerLayout;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.ImageView confirmButton;
    /**
     * tenPlayerSelect (slot 5) and tenPlayerSelectCheck (slot 6) mirror sevenPlayerSelect (3) and
     * sevenPlayerSelectCheck (4) below.
     */
    @NonNull
    public final android.widget.ImageView tenPlayerSelect;
    @NonNull
    public final android.widget.ImageView tenPlayerSelectCheck;
    @NonNull
    public final android.widget.ImageView sevenPlayerSelect;
    @NonNull
    public final android.widget.ImageView sevenPlayerSelectCheck;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * -1 sets every bit, so the binding is dirty before invalidateAll narrows the word to 0x2.
     */
    private long dirtyFlags = -1;
    public TeamSettingBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at index 0 plus the nine mapped ids. Each cast below expects the
        // widget type the layout declares there.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Strips the root's layout marker tag once the slots are filled.
        this.rootLayout.setTag(null);
        this.tenPlayerLayout = (android.widget.LinearLayout) bindings[7];
        this.sevenPlayerLayout = (android.widget.LinearLayout) bindings[8];
        this.closeButton = (android.widget.ImageView) bindings[1];
        this.confirmButton = (android.widget.ImageView) bindings[9];
        this.tenPlayerSelect = (android.widget.ImageView) bindings[5];
        this.tenPlayerSelectCheck = (android.widget.ImageView) bindings[6];
        this.sevenPlayerSelect = (android.widget.ImageView) bindings[3];
        this.sevenPlayerSelectCheck = (android.widget.ImageView) bindings[4];
        this.titleText = (android.widget.TextView) bindings[2];
        // Attaches this binding to the root view so it can be found from that view again.
        setRootTag(root);
        // Guarantees a pending pass, so hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that executeBindings uses to read and clear.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any non-zero word, covering both the initial -1 and invalidateAll's 0x2.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 3 gives true. Every other id gives false, and the variable argument is not
            // consulted.
            case 3 :
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zalterix.avalon.viewmodel.TeamSettingViewModel ViewModel) {
    }
    @Nullable
    public com.zalterix.avalon.viewmodel.TeamSettingViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observables given to super, no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Atomic read-and-clear, so an invalidateAll that comes later leaves bits for the
        // following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static TeamSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeamSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_avalon_team_setting into root, attaching only if
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.inflate(inflater, com.zalterix.avalon.R.layout.activity_avalon_team_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TeamSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeamSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(com.zalterix.avalon.R.layout.activity_avalon_team_setting, null, false), bindingComponent);
    }
    @NonNull
    public static TeamSettingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeamSettingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only this layout's root marker; any other tag, including null, throws
        // RuntimeException with the tag in its message.
        if (!"layout/activity_avalon_team_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeamSettingBinding(bindingComponent, view);
    }
}
