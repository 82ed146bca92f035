/*
 * Binds the team room layout's views to typed fields: room text fields, image buttons, three
 * linear sub-layouts and a RecyclerView. These are filled once through mapBindings when inflate or
 * bind creates the binding. setVariable accepts a single variable id, and one observable local
 * field slot routes change notifications to onChangeViewModel. dirtyFlags holds two bits: 0x2 is
 * set by invalidateAll and 0x1 by a view model change on field 0. executeBindings takes and clears
 * both without touching any view.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.TeamViewModel;

public class ActivityTeamBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id maps to a slot from 1 to 20 in the mapBindings result; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.team_bg, 1);
        sViewsWithIds.put(R.id.game_mode, 2);
        sViewsWithIds.put(R.id.room_owner, 3);
        sViewsWithIds.put(R.id.room_number, 4);
        sViewsWithIds.put(R.id.room_psw, 5);
        sViewsWithIds.put(R.id.rule_bg, 6);
        sViewsWithIds.put(R.id.blue_team_member, 7);
        sViewsWithIds.put(R.id.red_team_member, 8);
        sViewsWithIds.put(R.id.team_main_view, 9);
        sViewsWithIds.put(R.id.speak_btn, 10);
        sViewsWithIds.put(R.id.team_speak_layout, 11);
        sViewsWithIds.put(R.id.start_game, 12);
        sViewsWithIds.put(R.id.invite_friend, 13);
        sViewsWithIds.put(R.id.share_wechat, 14);
        sViewsWithIds.put(R.id.team_end_layout, 15);
        sViewsWithIds.put(R.id.team_end_show_btn, 16);
        sViewsWithIds.put(R.id.team_replay_layout, 17);
        sViewsWithIds.put(R.id.team_replay_show_btn, 18);
        // Example: ready_room_title lands in slot 19 and is cast to an ImageView for
        // readyRoomTitle.
        sViewsWithIds.put(R.id.ready_room_title, 19);
        sViewsWithIds.put(R.id.title_quit, 20);
    }
    // views
    public final TextView blueTeamMember;
    public final TextView gameMode;
    public final ImageView inviteFriendButton;
    public final ImageView readyRoomTitle;
    public final TextView redTeamMember;
    public final TextView roomNumber;
    public final TextView roomOwner;
    public final TextView roomPassword;
    public final ImageView ruleBg;
    public final ImageView shareWechatButton;
    public final ImageView speakButton;
    public final ImageView startGameButton;
    public final ImageView teamBg;
    public final LinearLayout teamEndLayout;
    public final ImageView teamEndShowButton;
    public final RecyclerView teamMainView;
    public final LinearLayout teamReplayLayout;
    public final ImageView teamReplayShowButton;
    public final LinearLayout teamSpeakLayout;
    public final ImageView titleQuitButton;

    /**
     * The layout root from slot 0, the same view that getRoot() returns.
     */
    private final RelativeLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public ActivityTeamBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable local field slot, numbered 0, which onFieldChange routes
        // to onChangeViewModel.
        super(bindingComponent, root, 1);
        // Returns 21 slots, the root plus the 20 registered ids; each cast below must match the
        // view type in the layout or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.blueTeamMember = (TextView) bindings[7];
        this.gameMode = (TextView) bindings[2];
        this.inviteFriendButton = (ImageView) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag checked in bind now that mapping is done.
        this.rootLayout.setTag(null);
        this.readyRoomTitle = (ImageView) bindings[19];
        this.redTeamMember = (TextView) bindings[8];
        this.roomNumber = (TextView) bindings[4];
        this.roomOwner = (TextView) bindings[3];
        this.roomPassword = (TextView) bindings[5];
        this.ruleBg = (ImageView) bindings[6];
        this.shareWechatButton = (ImageView) bindings[14];
        this.speakButton = (ImageView) bindings[10];
        this.startGameButton = (ImageView) bindings[12];
        this.teamBg = (ImageView) bindings[1];
        this.teamEndLayout = (LinearLayout) bindings[15];
        this.teamEndShowButton = (ImageView) bindings[16];
        this.teamMainView = (RecyclerView) bindings[9];
        this.teamReplayLayout = (LinearLayout) bindings[17];
        this.teamReplayShowButton = (ImageView) bindings[18];
        this.teamSpeakLayout = (LinearLayout) bindings[11];
        this.titleQuitButton = (ImageView) bindings[20];
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. It is kept apart from 0x1, which onChangeViewModel
            // sets for the view model field, so the two can be told apart.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, from invalidation or from a field change, counts as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true and only the default branch clears it, so id 98 is the only id that returns
        // true.
        boolean variableSet = true;
        switch (variableId) {
        
            // the view model variable is accepted without being stored
            case 98 :
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TeamViewModel ViewModel) {}

    @Nullable
    public TeamViewModel getViewModel() {
        return null;
    }

    /**
     * Only field id 0 marks the binding dirty. OR-ing in 0x1 keeps an existing 0x2, and returning
     * true tells the base class to request a rebind; any other field id returns false.
     */
    private boolean onChangeViewModel(TeamViewModel ViewModel, int fieldId) {
        switch (fieldId) {
        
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, and the cast assumes that whatever was
        // registered there is a TeamViewModel.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((TeamViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets both bits under the lock; no view is updated, so a pass only clears
        // the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the parent supplies layout params and, when
        // attachToRoot is true, receives the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_team and returns the binding type registered for that
        // layout.
        return DataBindingUtil.inflate(inflater, R.layout.activity_team, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent leaves the root without LayoutParams from its layout_
        // attributes until it is attached somewhere.
        return bind(inflater.inflate(R.layout.activity_team, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeamBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout throws here rather than mapping a hierarchy
        // these casts were not built for.
        if (!"layout/activity_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTeamBinding(bindingComponent, view);
    }
}
