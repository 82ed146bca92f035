/*
 * Gives typed, public final references to the views of layout activity_end_view and runs the data
 * binding dirty-flag cycle with nothing to apply. The static inflate overloads inflate the layout,
 * and bind checks the root's layout tag before constructing. The constructor has mapBindings fill
 * a slot array using sViewsWithIds, then casts each slot into its field, marks itself dirty and
 * requests a rebind. mDirtyFlags is the only shared mutable state and is guarded by the instance
 * lock: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.zalterix.avalon.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalterix.avalon.R;

/**
 * Binding for R.layout.activity_end_view. It holds the root view and 53 views with ids, and binds
 * no data. setViewModel and variable 13 are accepted but dropped, so all screen state lives in the
 * views themselves.
 */
public class EndViewBinding extends ViewDataBinding  {

    /**
     * No layouts are included, so mapBindings gets null here and finds views only by the ids in
     * sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * slots run 1..53 and the size passed to mapBindings is 54. A new view needs a new slot here,
     * a larger size and a field cast from that slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot numbers are the indexes the constructor reads back; for example
        // end_view_win_sign goes to slot 8 and is cast out of bindings[8] into endViewWinSign.
        sViewsWithIds.put(R.id.end_background, 1);
        sViewsWithIds.put(R.id.end_view_bg, 2);
        sViewsWithIds.put(R.id.end_view_title, 3);
        sViewsWithIds.put(R.id.end_winteam_layout, 4);
        sViewsWithIds.put(R.id.cocoa, 5);
        sViewsWithIds.put(R.id.end_camp_title_one, 6);
        sViewsWithIds.put(R.id.win_recyclerview, 7);
        sViewsWithIds.put(R.id.end_view_win_sign, 8);
        sViewsWithIds.put(R.id.end_loseteam1_layout, 9);
        sViewsWithIds.put(R.id.cocob, 10);
        sViewsWithIds.put(R.id.end_camp_title_two, 11);
        sViewsWithIds.put(R.id.lose1_recyclerview, 12);
        sViewsWithIds.put(R.id.end_view_loseone_sign, 13);
        sViewsWithIds.put(R.id.end_loseteam2_layout, 14);
        sViewsWithIds.put(R.id.cococ, 15);
        sViewsWithIds.put(R.id.end_camp_title_three, 16);
        sViewsWithIds.put(R.id.lose2_recyclerview, 17);
        sViewsWithIds.put(R.id.end_view_losetwo_sign, 18);
        sViewsWithIds.put(R.id.end_onemore_layout, 19);
        sViewsWithIds.put(R.id.end_onemore_btn, 20);
        sViewsWithIds.put(R.id.end_bottom_btn_layout, 21);
        sViewsWithIds.put(R.id.end_share_open, 22);
        sViewsWithIds.put(R.id.end_share_logo, 23);
        sViewsWithIds.put(R.id.end_share_close, 24);
        sViewsWithIds.put(R.id.end_close_btn, 25);
        sViewsWithIds.put(R.id.end_return_btn, 26);
        sViewsWithIds.put(R.id.end_review_btn, 27);
        sViewsWithIds.put(R.id.end_share_btn, 28);
        sViewsWithIds.put(R.id.room_achieve_complete_layout, 29);
        sViewsWithIds.put(R.id.room_achieve_complete, 30);
        sViewsWithIds.put(R.id.room_achieve_list_layout, 31);
        sViewsWithIds.put(R.id.end_achievement_showlayout, 32);
        sViewsWithIds.put(R.id.achievement_one, 33);
        sViewsWithIds.put(R.id.achievement_two, 34);
        sViewsWithIds.put(R.id.achievement_three, 35);
        sViewsWithIds.put(R.id.achievement_four, 36);
        sViewsWithIds.put(R.id.achievement_five, 37);
        sViewsWithIds.put(R.id.achievement_six, 38);
        sViewsWithIds.put(R.id.end_share_new_btnlayout, 39);
        sViewsWithIds.put(R.id.end_share_nbtn, 40);
        sViewsWithIds.put(R.id.end_share_new_place_layout, 41);
        sViewsWithIds.put(R.id.end_view_right_layout, 42);
        sViewsWithIds.put(R.id.end_btn_right_close, 43);
        sViewsWithIds.put(R.id.end_view_hack_layout, 44);
        sViewsWithIds.put(R.id.end_view_hack_img, 45);
        sViewsWithIds.put(R.id.end_view_achievement_layout, 46);
        sViewsWithIds.put(R.id.end_view_achievement_change_layout, 47);
        sViewsWithIds.put(R.id.end_view_achievement_unlocked_img, 48);
        sViewsWithIds.put(R.id.end_view_achievement_img, 49);
        sViewsWithIds.put(R.id.end_view_achievement_confirm_btn, 50);
        sViewsWithIds.put(R.id.end_view_achievement_share_btn, 51);
        sViewsWithIds.put(R.id.end_view_achievement_logo_img, 52);
        sViewsWithIds.put(R.id.end_view_loading_layout, 53);
    }
    // views
    public final android.widget.ImageView achievementFive;
    public final android.widget.ImageView achievementFour;
    public final android.widget.ImageView achievementOne;
    public final android.widget.ImageView achievementSix;
    public final android.widget.ImageView achievementThree;
    public final android.widget.ImageView achievementTwo;
    public final android.widget.ImageView cocoa;
    public final android.widget.ImageView cocob;
    public final android.widget.ImageView cococ;
    public final android.widget.LinearLayout endAchievementShowlayout;
    public final android.widget.ImageView endBackground;
    public final android.widget.LinearLayout endBottomBtnLayout;
    public final android.widget.ImageView endBtnRightClose;
    /**
     * Filled from slot 6, the view with id end_camp_title_one; campIconTwo and campIconThree take
     * slots 11 and 16.
     */
    public final android.widget.ImageView campIconOne;
    public final android.widget.ImageView campIconThree;
    public final android.widget.ImageView campIconTwo;
    public final android.widget.ImageView endCloseBtn;
    public final android.widget.RelativeLayout endLoseTeam1Layout;
    public final android.widget.RelativeLayout endLoseTeam2Layout;
    public final android.widget.ImageView endOneMoreBtn;
    public final android.widget.LinearLayout endOneMoreLayout;
    public final android.widget.ImageView endReturnBtn;
    public final android.widget.ImageView endReviewBtn;
    public final android.widget.ImageView endShareBtn;
    public final android.widget.LinearLayout endShareClose;
    public final android.widget.ImageView endShareLogo;
    public final android.widget.ImageView endShareNBtn;
    public final android.widget.LinearLayout endShareNewBtnLayout;
    public final android.widget.LinearLayout endShareNewPlaceLayout;
    public final android.widget.LinearLayout endShareOpen;
    /**
     * Root layout from slot 0; unlike every other field it has no entry in sViewsWithIds.
     */
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout endViewAchievementChangeLayout;
    public final android.widget.ImageView endViewAchievementConfirmBtn;
    public final android.widget.ImageView endViewAchievementImg;
    public final android.widget.RelativeLayout endViewAchievementLayout;
    public final android.widget.ImageView endViewAchievementLogoImg;
    public final android.widget.ImageView endViewAchievementShareBtn;
    public final android.widget.ImageView endViewAchievementUnlockedImg;
    public final android.widget.ImageView endViewBg;
    public final android.widget.ImageView endViewHackImg;
    public final android.widget.RelativeLayout endViewHackLayout;
    public final android.widget.ImageView endViewLoseOneSign;
    public final android.widget.ImageView endViewLoseTwoSign;
    public final android.widget.LinearLayout endViewRightLayout;
    public final android.widget.ImageView endViewTitle;
    public final android.widget.ImageView endViewWinSign;
    public final android.widget.RelativeLayout endWinteamLayout;
    public final android.support.v7.widget.RecyclerView lose1Recyclerview;
    public final android.support.v7.widget.RecyclerView lose2Recyclerview;
    public final android.widget.ImageView roomAchieveComplete;
    public final android.widget.LinearLayout roomAchieveCompleteLayout;
    public final android.widget.LinearLayout roomAchieveListLayout;
    public final android.support.v7.widget.RecyclerView winRecyclerview;
    /**
     * Taken from slot 53, the last slot, whose id is end_view_loading_layout.
     */
    public final android.widget.RelativeLayout loadingLayout;

    /**
     * Expects root to be the top view of activity_end_view; the 0 passed to super means no
     * observable fields are watched, which is why onFieldChange never has anything to report.
     */
    public EndViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks root's view tree and returns a 54-entry array with root at index 0 and each view
        // whose id is in sViewsWithIds at its slot; a slot whose id is absent from the tree stays
        // null, and so does its field.
        final Object[] bindings = mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds);
        // Each cast must match the view's class in the layout or construction fails with
        // ClassCastException; for instance slot 7 must hold a RecyclerView for winRecyclerview.
        this.achievementFive = (android.widget.ImageView) bindings[37];
        this.achievementFour = (android.widget.ImageView) bindings[36];
        this.achievementOne = (android.widget.ImageView) bindings[33];
        this.achievementSix = (android.widget.ImageView) bindings[38];
        this.achievementThree = (android.widget.ImageView) bindings[35];
        this.achievementTwo = (android.widget.ImageView) bindings[34];
        this.cocoa = (android.widget.ImageView) bindings[5];
        this.cocob = (android.widget.ImageView) bindings[10];
        this.cococ = (android.widget.ImageView) bindings[15];
        this.endAchievementShowlayout = (android.widget.LinearLayout) bindings[32];
        this.endBackground = (android.widget.ImageView) bindings[1];
        this.endBottomBtnLayout = (android.widget.LinearLayout) bindings[21];
        this.endBtnRightClose = (android.widget.ImageView) bindings[43];
        this.campIconOne = (android.widget.ImageView) bindings[6];
        this.campIconThree = (android.widget.ImageView) bindings[16];
        this.campIconTwo = (android.widget.ImageView) bindings[11];
        this.endCloseBtn = (android.widget.ImageView) bindings[25];
        this.endLoseTeam1Layout = (android.widget.RelativeLayout) bindings[9];
        this.endLoseTeam2Layout = (android.widget.RelativeLayout) bindings[14];
        this.endOneMoreBtn = (android.widget.ImageView) bindings[20];
        this.endOneMoreLayout = (android.widget.LinearLayout) bindings[19];
        this.endReturnBtn = (android.widget.ImageView) bindings[26];
        this.endReviewBtn = (android.widget.ImageView) bindings[27];
        this.endShareBtn = (android.widget.ImageView) bindings[28];
        this.endShareClose = (android.widget.LinearLayout) bindings[24];
        this.endShareLogo = (android.widget.ImageView) bindings[23];
        this.endShareNBtn = (android.widget.ImageView) bindings[40];
        this.endShareNewBtnLayout = (android.widget.LinearLayout) bindings[39];
        this.endShareNewPlaceLayout = (android.widget.LinearLayout) bindings[41];
        this.endShareOpen = (android.widget.LinearLayout) bindings[22];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag, the marker string that bind checked before calling this
        // constructor.
        this.mboundView0.setTag(null);
        this.endViewAchievementChangeLayout = (android.widget.RelativeLayout) bindings[47];
        this.endViewAchievementConfirmBtn = (android.widget.ImageView) bindings[50];
        this.endViewAchievementImg = (android.widget.ImageView) bindings[49];
        this.endViewAchievementLayout = (android.widget.RelativeLayout) bindings[46];
        this.endViewAchievementLogoImg = (android.widget.ImageView) bindings[52];
        this.endViewAchievementShareBtn = (android.widget.ImageView) bindings[51];
        this.endViewAchievementUnlockedImg = (android.widget.ImageView) bindings[48];
        this.endViewBg = (android.widget.ImageView) bindings[2];
        this.endViewHackImg = (android.widget.ImageView) bindings[45];
        this.endViewHackLayout = (android.widget.RelativeLayout) bindings[44];
        this.endViewLoseOneSign = (android.widget.ImageView) bindings[13];
        this.endViewLoseTwoSign = (android.widget.ImageView) bindings[18];
        this.endViewRightLayout = (android.widget.LinearLayout) bindings[42];
        this.endViewTitle = (android.widget.ImageView) bindings[3];
        this.endViewWinSign = (android.widget.ImageView) bindings[8];
        this.endWinteamLayout = (android.widget.RelativeLayout) bindings[4];
        this.lose1Recyclerview = (android.support.v7.widget.RecyclerView) bindings[12];
        this.lose2Recyclerview = (android.support.v7.widget.RecyclerView) bindings[17];
        this.roomAchieveComplete = (android.widget.ImageView) bindings[30];
        this.roomAchieveCompleteLayout = (android.widget.LinearLayout) bindings[29];
        this.roomAchieveListLayout = (android.widget.LinearLayout) bindings[31];
        this.winRecyclerview = (android.support.v7.widget.RecyclerView) bindings[7];
        this.loadingLayout = (android.widget.RelativeLayout) bindings[53];
        // Ties root back to this binding through a view tag, once every field is assigned.
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, so hasPendingBindings reports
        // true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings, which reads and clears
        // mDirtyFlags under the same lock.
        synchronized(this) {
                // Nothing reads single bits, so any nonzero value has the same effect; this
                // replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        // Schedules a later binding pass through ViewDataBinding; it is called after the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; there are no included bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same as the four-argument form with the default DataBindingComponent.
     */
    public static EndViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EndViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, so the root's XML layout params
        // apply, and returns the binding typed as EndViewBinding.
        return android.databinding.DataBindingUtil.<EndViewBinding>inflate(inflater, com.zalterix.avalon.R.layout.activity_end_view, root, attachToRoot, bindingComponent);
    }
    public static EndViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EndViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so the root's XML layout params are not applied,
        // then passes the root through the tag check in bind.
        return bind(inflater.inflate(com.zalterix.avalon.R.layout.activity_end_view, null, false), bindingComponent);
    }
    public static EndViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EndViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the layout's root carries the tag layout/activity_end_view_0; any other view,
        // including one with a null tag, throws, and the message prints the tag that was found.
        if (!"layout/activity_end_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EndViewBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
                case 13: {
                    // accepted, but not stored
                    break;
                }
                default: {
                    variableSet = false;
                }
            };
        return variableSet;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.EndViewModel ViewModel) {
        // the view model is not kept by this binding
    }
    /**
     * Always null, even after setViewModel, since nothing is stored.
     */
    public com.zalterix.avalon.viewmodel.EndViewModel getViewModel() {
        return null;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // dirtyFlags holds the snapshot taken under the lock but is not read again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
