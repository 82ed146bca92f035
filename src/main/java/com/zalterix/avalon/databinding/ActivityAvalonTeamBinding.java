/*
 * Binds the team room layout to sixteen typed view fields plus the root. The id table feeds
 * mapBindings, the constructor casts the resulting slots, and every inflate and bind factory
 * reaches that constructor. One observable local field is declared. A change notification with
 * local id 0 and field id 0 sets bit 0x1 of the dirty word, while invalidateAll sets bit 0x2.
 * Writers and executeBindings touch that word only under the instance lock, and executeBindings
 * consumes it by reading and clearing it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.TeamViewModel;

public class ActivityAvalonTeamBinding extends ViewDataBinding  {

    /**
     * Null because no other binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view id its slot in the mapBindings array, from 1 to 16. Slot 0 belongs to
        // the root, so the array has 17 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_room_bg, 1);
        sViewsWithIds.put(R.id.create_room_title, 2);
        sViewsWithIds.put(R.id.create_room_close, 3);
        sViewsWithIds.put(R.id.create_room_rule, 4);
        sViewsWithIds.put(R.id.create_room_psw, 5);
        sViewsWithIds.put(R.id.create_room_seeting, 6);
        sViewsWithIds.put(R.id.create_room_rule_bg, 7);
        sViewsWithIds.put(R.id.create_room_blueTeam, 8);
        sViewsWithIds.put(R.id.create_room_redTeam, 9);
        sViewsWithIds.put(R.id.imageView3, 10);
        sViewsWithIds.put(R.id.imageView2, 11);
        sViewsWithIds.put(R.id.imageView, 12);
        sViewsWithIds.put(R.id.create_room_speak, 13);
        sViewsWithIds.put(R.id.room_create_start_game, 14);
        sViewsWithIds.put(R.id.room_create_invite, 15);
        sViewsWithIds.put(R.id.room_create_share, 16);
    }
    // views
    @NonNull
    public final ImageView createRoomBg;
    @NonNull
    public final TextView createRoomBlueTeam;
    @NonNull
    public final ImageView createRoomCloseBtn;
    @NonNull
    public final TextView createRoomPsw;
    @NonNull
    public final TextView createRoomRedTeam;
    @NonNull
    public final TextView createRoomRule;
    @NonNull
    public final ImageView createRoomRuleBg;
    @NonNull
    public final ImageView createRoomSetting;
    @NonNull
    public final ImageView createRoomSpeak;
    @NonNull
    public final ImageView createRoomTitleBg;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView roomCreateInvite;
    @NonNull
    public final ImageView roomCreateShare;
    @NonNull
    public final ImageView roomCreateStartGame;

    /**
     * Starts with every bit set, so pending work is reported before the first pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityAvalonTeamBinding(DataBindingComponent bindingComponent, View root) {
        // Declares one observable local field, numbered 0, which is the local id that
        // onFieldChange switches on.
        super(bindingComponent, root, 1);
        // The 17 is the 16 mapped ids plus the root; the count must cover the highest index in the
        // id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.createRoomBg = (ImageView) bindings[1];
        this.createRoomBlueTeam = (TextView) bindings[8];
        this.createRoomCloseBtn = (ImageView) bindings[3];
        this.createRoomPsw = (TextView) bindings[5];
        this.createRoomRedTeam = (TextView) bindings[9];
        this.createRoomRule = (TextView) bindings[4];
        this.createRoomRuleBg = (ImageView) bindings[7];
        this.createRoomSetting = (ImageView) bindings[6];
        this.createRoomSpeak = (ImageView) bindings[13];
        this.createRoomTitleBg = (ImageView) bindings[2];
        this.imageView = (ImageView) bindings[12];
        this.imageView2 = (ImageView) bindings[11];
        this.imageView3 = (ImageView) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the marker tag once mapping has used it, which makes a repeated bind on this root
        // fail the tag check.
        this.rootLayout.setTag(null);
        this.roomCreateInvite = (ImageView) bindings[15];
        this.roomCreateShare = (ImageView) bindings[16];
        this.roomCreateStartGame = (ImageView) bindings[14];
        // Attaches this binding to the root view for later lookup by the library.
        setRootTag(root);
        // Forces an initial pass so the views are bound once before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with bit 0x2 alone, which also discards a pending 0x1 bit;
                // any nonzero value still reports pending work.
                mDirtyFlags = 0x2L;
        }
        // Defers the work to a scheduled executeBindings call instead of binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set 0x1 bit from a field change, a set 0x2 bit from invalidateAll, or the initial
            // all-ones value each count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // the view model variable is accepted but not stored
        boolean variableSet = true;
        // Only variable id 4 is claimed. Any other id returns false, signalling that the variable
        // is not part of this layout.
        switch (variableId) {
            case 4:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zalterix.avalon.viewmodel.TeamViewModel ViewModel) {
    }
    @Nullable
    public com.zalterix.avalon.viewmodel.TeamViewModel getViewModel() {
        return null;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only tracked field. The object is cast to TeamViewModel, so
        // anything else registered in that slot would throw a ClassCastException here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TeamViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TeamViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty, and it returns true so the library schedules a
        // rebind. Other field ids return false and leave the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // OR-ing keeps a pending 0x2 bit from invalidateAll instead of replacing
                        // it.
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
            // Takes the current flags and resets them in one locked step, so a change that arrives
            // during the pass sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityAvalonTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component registered for the application.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static ActivityAvalonTeamBinding bind(@NonNull View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAvalonTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then passes the view through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_avalon_team, null, false), bindingComponent);
    }
    @Nullable
    public static ActivityAvalonTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // check tag
        Object tag = view.getTag();
        // Accepts only a root carrying this layout's marker tag; any other tag, including null
        // after a previous bind, raises an exception.
        if (!"layout/activity_avalon_team_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        // create bindings
        return new ActivityAvalonTeamBinding(bindingComponent, view);
    }
    @NonNull
    public static ActivityAvalonTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAvalonTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation and binding-class selection are handed to the library, which respects the
        // parent and attach flag.
        return DataBindingUtil.inflate(inflater, R.layout.activity_avalon_team, root, attachToRoot, bindingComponent);
    }
}
