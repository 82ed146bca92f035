/*
 * Gives typed access to the views of the activity_avalon_play layout, which is a play screen with
 * ten player seats, voting and task buttons, tower markers, video and camera surfaces and a
 * history list. The static block gives each view id a slot number. The constructor hands that
 * table to mapBindings, which walks the inflated view tree once and fills an Object array indexed
 * by slot. Each public final field is then cast out of its slot. The binding-state methods share
 * one dirty-flag word under the instance lock, and the static inflate and bind helpers all end in
 * the constructor.
 */
package com.zalterix.avalon.databinding;

import android.view.View;

import com.zalterix.avalon.R;

/**
 * Each view field is final and set exactly once in the constructor from the slot array, so a view
 * reference can't change after binding. A view whose id is missing from the layout leaves its slot
 * empty and its field null.
 */
public class ActivityAvalonPlayBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included sub-layouts are declared, so mapBindings is given null here and binds every view
     * directly from this layout's own tree.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps an R.id value to the slot that mapBindings writes the matching view into. The slot
     * number, not the field name, decides which view a field gets, so the table and the
     * constructor's bindings[...] indices must be changed together.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2 because slot 0 is the root RelativeLayout and slot 1 is the
        // AspectFrameLayout read as cameraPreviewLayout. Neither has an entry here; mapBindings
        // finds them by their binding tags.
        sViewsWithIds.put(R.id.pl_video_textureview, 2);
        sViewsWithIds.put(R.id.play_background, 3);
        sViewsWithIds.put(R.id.no_video_bg_afl, 4);
        sViewsWithIds.put(R.id.no_video_bg, 5);
        sViewsWithIds.put(R.id.cameraPreview_surfaceView, 6);
        // Each of players 1 to 5 takes a run of ten slots: player_1 uses 7 to 16, player_2 17 to
        // 26, player_3 27 to 36, player_4 37 to 46 and player_5 47 to 56. Within the run the
        // layout comes first, followed by nine child views.
        sViewsWithIds.put(R.id.player_1, 7);
        sViewsWithIds.put(R.id.speak_role1, 8);
        sViewsWithIds.put(R.id.pic_role1, 9);
        sViewsWithIds.put(R.id.frame_role1, 10);
        sViewsWithIds.put(R.id.mask_role1, 11);
        sViewsWithIds.put(R.id.leave_role1, 12);
        sViewsWithIds.put(R.id.number_role1, 13);
        sViewsWithIds.put(R.id.status_role1, 14);
        sViewsWithIds.put(R.id.leader_role1, 15);
        sViewsWithIds.put(R.id.vote_role1, 16);
        sViewsWithIds.put(R.id.player_2, 17);
        sViewsWithIds.put(R.id.speak_role2, 18);
        sViewsWithIds.put(R.id.pic_role2, 19);
        sViewsWithIds.put(R.id.frame_role2, 20);
        sViewsWithIds.put(R.id.mask_role2, 21);
        sViewsWithIds.put(R.id.leave_role2, 22);
        sViewsWithIds.put(R.id.number_role2, 23);
        sViewsWithIds.put(R.id.status_role2, 24);
        sViewsWithIds.put(R.id.leader_role2, 25);
        sViewsWithIds.put(R.id.vote_role2, 26);
        sViewsWithIds.put(R.id.player_3, 27);
        sViewsWithIds.put(R.id.speak_role3, 28);
        sViewsWithIds.put(R.id.pic_role3, 29);
        sViewsWithIds.put(R.id.frame_role3, 30);
        sViewsWithIds.put(R.id.mask_role3, 31);
        sViewsWithIds.put(R.id.leave_role3, 32);
        sViewsWithIds.put(R.id.number_role3, 33);
        sViewsWithIds.put(R.id.status_role3, 34);
        sViewsWithIds.put(R.id.leader_role3, 35);
        sViewsWithIds.put(R.id.vote_role3, 36);
        sViewsWithIds.put(R.id.player_4, 37);
        sViewsWithIds.put(R.id.speak_role4, 38);
        sViewsWithIds.put(R.id.pic_role4, 39);
        sViewsWithIds.put(R.id.frame_role4, 40);
        sViewsWithIds.put(R.id.mask_role4, 41);
        sViewsWithIds.put(R.id.leave_role4, 42);
        sViewsWithIds.put(R.id.number_role4, 43);
        sViewsWithIds.put(R.id.status_role4, 44);
        sViewsWithIds.put(R.id.leader_role4, 45);
        sViewsWithIds.put(R.id.vote_role4, 46);
        // Player 5 differs from players 1 to 4 in order: pic, frame, mask and leave come before
        // speak, so speak_role5 sits at 52 rather than 48. A slot can't be worked out as base plus
        // a fixed offset per view kind.
        sViewsWithIds.put(R.id.player_5, 47);
        sViewsWithIds.put(R.id.pic_role5, 48);
        sViewsWithIds.put(R.id.frame_role5, 49);
        sViewsWithIds.put(R.id.mask_role5, 50);
        sViewsWithIds.put(R.id.leave_role5, 51);
        sViewsWithIds.put(R.id.speak_role5, 52);
        sViewsWithIds.put(R.id.number_role5, 53);
        sViewsWithIds.put(R.id.status_role5, 54);
        sViewsWithIds.put(R.id.leader_role5, 55);
        sViewsWithIds.put(R.id.vote_role5, 56);
        // Slots 57 to 62 sit between player_5 and player_6 and belong to the timer, the four
        // kill-vote images and the notice text. Player 6's run therefore starts at 63, not 57.
        sViewsWithIds.put(R.id.time, 57);
        sViewsWithIds.put(R.id.kill_vote_main, 58);
        sViewsWithIds.put(R.id.kill_vote_first, 59);
        sViewsWithIds.put(R.id.kill_vote_second, 60);
        sViewsWithIds.put(R.id.kill_vote_third, 61);
        sViewsWithIds.put(R.id.notice, 62);
        // Players 6 to 10 use yet another child order: vote, leader, number, status after leave.
        // For example, player_6 spans 63 to 72 with vote_role6 at 69, and player_10 spans 103 to
        // 112 with status_role10 at 112.
        sViewsWithIds.put(R.id.player_6, 63);
        sViewsWithIds.put(R.id.speak_role6, 64);
        sViewsWithIds.put(R.id.pic_role6, 65);
        sViewsWithIds.put(R.id.frame_role6, 66);
        sViewsWithIds.put(R.id.mask_role6, 67);
        sViewsWithIds.put(R.id.leave_role6, 68);
        sViewsWithIds.put(R.id.vote_role6, 69);
        sViewsWithIds.put(R.id.leader_role6, 70);
        sViewsWithIds.put(R.id.number_role6, 71);
        sViewsWithIds.put(R.id.status_role6, 72);
        sViewsWithIds.put(R.id.player_7, 73);
        sViewsWithIds.put(R.id.speak_role7, 74);
        sViewsWithIds.put(R.id.pic_role7, 75);
        sViewsWithIds.put(R.id.frame_role7, 76);
        sViewsWithIds.put(R.id.mask_role7, 77);
        sViewsWithIds.put(R.id.leave_role7, 78);
        sViewsWithIds.put(R.id.vote_role7, 79);
        sViewsWithIds.put(R.id.leader_role7, 80);
        sViewsWithIds.put(R.id.number_role7, 81);
        sViewsWithIds.put(R.id.status_role7, 82);
        sViewsWithIds.put(R.id.player_8, 83);
        sViewsWithIds.put(R.id.speak_role8, 84);
        sViewsWithIds.put(R.id.pic_role8, 85);
        sViewsWithIds.put(R.id.frame_role8, 86);
        sViewsWithIds.put(R.id.mask_role8, 87);
        sViewsWithIds.put(R.id.leave_role8, 88);
        sViewsWithIds.put(R.id.vote_role8, 89);
        sViewsWithIds.put(R.id.leader_role8, 90);
        sViewsWithIds.put(R.id.number_role8, 91);
        sViewsWithIds.put(R.id.status_role8, 92);
        sViewsWithIds.put(R.id.player_9, 93);
        sViewsWithIds.put(R.id.speak_role9, 94);
        sViewsWithIds.put(R.id.pic_role9, 95);
        sViewsWithIds.put(R.id.frame_role9, 96);
        sViewsWithIds.put(R.id.mask_role9, 97);
        // Slots 113 to 118 are reject buttons followed by agree buttons, each trio in tower, task,
        // kill order. In the constructor, rejectTowerButton reads 113 and agreeTowerButton reads
        // 116.
        sViewsWithIds.put(R.id.leave_role9, 98);
        sViewsWithIds.put(R.id.vote_role9, 99);
        sViewsWithIds.put(R.id.leader_role9, 100);
        sViewsWithIds.put(R.id.number_role9, 101);
        sViewsWithIds.put(R.id.status_role9, 102);
        sViewsWithIds.put(R.id.player_10, 103);
        sViewsWithIds.put(R.id.speak_role10, 104);
        sViewsWithIds.put(R.id.pic_role10, 105);
        sViewsWithIds.put(R.id.frame_role10, 106);
        sViewsWithIds.put(R.id.mask_role10, 107);
        sViewsWithIds.put(R.id.leave_role10, 108);
        sViewsWithIds.put(R.id.vote_role10, 109);
        sViewsWithIds.put(R.id.leader_role10, 110);
        sViewsWithIds.put(R.id.number_role10, 111);
        sViewsWithIds.put(R.id.status_role10, 112);
        sViewsWithIds.put(R.id.btn_reject_tower, 113);
        // This id is bound to the field videoRight, and no_video_bg at slot 5 is bound to
        // videoLeft. Field names here don't echo the id names.
        sViewsWithIds.put(R.id.btn_reject_task, 114);
        sViewsWithIds.put(R.id.btn_reject_kill, 115);
        sViewsWithIds.put(R.id.btn_agree_tower, 116);
        sViewsWithIds.put(R.id.btn_agree_task, 117);
        sViewsWithIds.put(R.id.btn_agree_kill, 118);
        sViewsWithIds.put(R.id.play_finish_speak, 119);
        sViewsWithIds.put(R.id.play_leader_confirm, 120);
        sViewsWithIds.put(R.id.btn_speak, 121);
        sViewsWithIds.put(R.id.btn_kill, 122);
        // The id "view" at slot 138 is bound to the field backgroundView as a plain View, so any
        // subclass in the layout is accepted without a cast failure.
        sViewsWithIds.put(R.id.play_kill_confirm, 123);
        // Five tower images take consecutive slots 139 to 143, matching the fields playTower1 to
        // playTower5 in order.
        sViewsWithIds.put(R.id.avalon_play_rvHistory, 124);
        sViewsWithIds.put(R.id.camera_preview, 125);
        sViewsWithIds.put(R.id.play_layout_mc, 126);
        sViewsWithIds.put(R.id.play_sound_db, 127);
        sViewsWithIds.put(R.id.play_sound_mc, 128);
        sViewsWithIds.put(R.id.surface_preview_no_video_bg, 129);
        sViewsWithIds.put(R.id.play_layout_speechpreview, 130);
        sViewsWithIds.put(R.id.play_img_speechpreview, 131);
        sViewsWithIds.put(R.id.bottom_git, 132);
        sViewsWithIds.put(R.id.bottom_show, 133);
        // Team selection comes as four triples of container, circular head image and number image.
        // Triple n starts at 149 + 3*(n-1), so p3 is 155, 156 and 157.
        sViewsWithIds.put(R.id.bottom_time, 134);
        sViewsWithIds.put(R.id.bottom_mask, 135);
        sViewsWithIds.put(R.id.top_title, 136);
        sViewsWithIds.put(R.id.game_setting, 137);
        sViewsWithIds.put(R.id.view, 138);
        sViewsWithIds.put(R.id.play_tower1, 139);
        sViewsWithIds.put(R.id.play_tower2, 140);
        sViewsWithIds.put(R.id.play_tower3, 141);
        sViewsWithIds.put(R.id.play_tower4, 142);
        sViewsWithIds.put(R.id.play_tower5, 143);
        sViewsWithIds.put(R.id.game_report, 144);
        sViewsWithIds.put(R.id.speak_time, 145);
        sViewsWithIds.put(R.id.speak_discount_time, 146);
        sViewsWithIds.put(R.id.select_tower_team, 147);
        // nightLayout is a LinearLayout at slot 163, and nightAnim, the image beneath the
        // following comment, takes slot 164.
        sViewsWithIds.put(R.id.tower_team_result_layout, 148);
        sViewsWithIds.put(R.id.select_team_p1, 149);
        sViewsWithIds.put(R.id.select_team_p1_head, 150);
        sViewsWithIds.put(R.id.select_team_p1_num, 151);
        sViewsWithIds.put(R.id.select_team_p2, 152);
        sViewsWithIds.put(R.id.select_team_p2_head, 153);
        sViewsWithIds.put(R.id.select_team_p2_num, 154);
        sViewsWithIds.put(R.id.select_team_p3, 155);
        sViewsWithIds.put(R.id.select_team_p3_head, 156);
        sViewsWithIds.put(R.id.select_team_p3_num, 157);
        sViewsWithIds.put(R.id.select_team_p4, 158);
        sViewsWithIds.put(R.id.select_team_p4_head, 159);
        sViewsWithIds.put(R.id.select_team_p4_num, 160);
        sViewsWithIds.put(R.id.tower_result_text, 161);
        sViewsWithIds.put(R.id.tower_result_round, 162);
        sViewsWithIds.put(R.id.night_layout, 163);
        // The highest slot is 169, so the array passed to mapBindings has 170 entries. Adding a
        // view with a higher slot means raising that count as well, or mapBindings has no room for
        // the view.
        sViewsWithIds.put(R.id.night_anim, 164);
        // Slots 165 to 169 close the table. Each is read once in the constructor, as
        // primaryButton, beautyButton, faceOverlay, focusArea and loadingView.
        sViewsWithIds.put(R.id.avalon_play_primary_btn, 165);
        sViewsWithIds.put(R.id.avalon_play_beauty_btn, 166);
        sViewsWithIds.put(R.id.avalon_play_face_overlay, 167);
        sViewsWithIds.put(R.id.avalon_play_focus_area, 168);
        sViewsWithIds.put(R.id.avalon_play_loading_view, 169);
    }
    // views
    public final android.support.v7.widget.RecyclerView historyList;
    public final android.widget.ImageView bottomGit;
    public final android.widget.ImageView bottomMask;
    public final android.widget.ImageView bottomShow;
    public final android.widget.ImageView bottomTime;
    public final android.widget.ImageView agreeKillButton;
    public final android.widget.ImageView agreeTaskButton;
    public final android.widget.ImageView agreeTowerButton;
    public final android.widget.ImageView killButton;
    public final android.widget.ImageView rejectKillButton;
    public final android.widget.ImageView rejectTaskButton;
    public final android.widget.ImageView rejectTowerButton;
    public final android.widget.ImageView speakButton;
    /**
     * mboundView0 is the root RelativeLayout at slot 0. It is private, so callers reach the root
     * through the base class's getRoot instead of a field.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.FrameLayout previewContainer;
    /**
     * cameraPreviewLayout is the only view at slot 1 and has no id entry in the table. It is
     * located through its binding tag and later has that tag cleared.
     */
    public final com.qiniu.pili.droid.streaming.widget.AspectFrameLayout cameraPreviewLayout;
    public final android.opengl.GLSurfaceView cameraSurfaceView;
    public final android.widget.ImageView frameRole1;
    public final android.widget.ImageView frameRole10;
    public final android.widget.ImageView frameRole2;
    public final android.widget.ImageView frameRole3;
    public final android.widget.ImageView frameRole4;
    public final android.widget.ImageView frameRole5;
    public final android.widget.ImageView frameRole6;
    public final android.widget.ImageView frameRole7;
    public final android.widget.ImageView frameRole8;
    public final android.widget.ImageView frameRole9;
    public final android.widget.TextView gameReport;
    public final android.widget.TextView gameSetting;
    /**
     * The vote panel fields map onto the kill_vote ids. votePanel is kill_vote_main at 58, and the
     * First, Second and Third panels are 59, 60 and 61.
     */
    public final android.widget.ImageView votePanelFirst;
    public final android.widget.ImageView votePanel;
    public final android.widget.ImageView votePanelSecond;
    public final android.widget.ImageView votePanelThird;
    public final android.widget.ImageView leaderRole1;
    public final android.widget.ImageView leaderRole10;
    public final android.widget.ImageView leaderRole2;
    public final android.widget.ImageView leaderRole3;
    public final android.widget.ImageView leaderRole4;
    public final android.widget.ImageView leaderRole5;
    public final android.widget.ImageView leaderRole6;
    public final android.widget.ImageView leaderRole7;
    public final android.widget.ImageView leaderRole8;
    public final android.widget.ImageView leaderRole9;
    public final android.widget.ImageView leaveRole1;
    public final android.widget.ImageView leaveRole10;
    public final android.widget.ImageView leaveRole2;
    public final android.widget.ImageView leaveRole3;
    public final android.widget.ImageView leaveRole4;
    public final android.widget.ImageView leaveRole5;
    public final android.widget.ImageView leaveRole6;
    public final android.widget.ImageView leaveRole7;
    public final android.widget.ImageView leaveRole8;
    public final android.widget.ImageView leaveRole9;
    public final android.widget.ImageView maskRole1;
    public final android.widget.ImageView maskRole10;
    public final android.widget.ImageView maskRole2;
    public final android.widget.ImageView maskRole3;
    public final android.widget.ImageView maskRole4;
    public final android.widget.ImageView maskRole5;
    public final android.widget.ImageView maskRole6;
    public final android.widget.ImageView maskRole7;
    public final android.widget.ImageView maskRole8;
    public final android.widget.ImageView maskRole9;
    public final android.widget.ImageView nightAnim;
    public final android.widget.LinearLayout nightLayout;
    /**
     * videoLeft is the no_video_bg image at slot 5. videoLeftOverlay, below it, is the
     * AspectFrameLayout no_video_bg_afl at slot 4.
     */
    public final android.widget.ImageView videoLeft;
    public final com.qiniu.pili.droid.streaming.widget.AspectFrameLayout videoLeftOverlay;
    public final android.widget.TextView noticeText;
    public final android.widget.ImageView numberRole1;
    public final android.widget.ImageView numberRole10;
    public final android.widget.ImageView numberRole2;
    public final android.widget.ImageView numberRole3;
    public final android.widget.ImageView numberRole4;
    public final android.widget.ImageView numberRole5;
    public final android.widget.ImageView numberRole6;
    public final android.widget.ImageView numberRole7;
    public final android.widget.ImageView numberRole8;
    public final android.widget.ImageView numberRole9;
    public final android.widget.ImageView picRole1;
    public final android.widget.ImageView picRole10;
    public final android.widget.ImageView picRole2;
    public final android.widget.ImageView picRole3;
    public final android.widget.ImageView picRole4;
    public final android.widget.ImageView picRole5;
    public final android.widget.ImageView picRole6;
    public final android.widget.ImageView picRole7;
    public final android.widget.ImageView picRole8;
    public final android.widget.ImageView picRole9;
    public final com.pili.pldroid.player.widget.PLVideoTextureView videoView;
    public final android.widget.ImageView playBackground;
    public final android.widget.ImageView playFinishSpeakButton;
    public final android.widget.ImageView playSpeechImage;
    public final android.widget.ImageView playKillConfirmButton;
    public final android.widget.LinearLayout playMicLayout;
    public final android.widget.LinearLayout speakHint;
    public final android.widget.ImageView playLeaderConfirmButton;
    public final android.widget.ImageView playSoundDb;
    public final android.widget.ImageView playSoundMc;
    public final android.widget.ImageView playTower1;
    public final android.widget.ImageView playTower2;
    public final android.widget.ImageView playTower3;
    public final android.widget.ImageView playTower4;
    public final android.widget.ImageView playTower5;
    public final android.widget.RelativeLayout player1Layout;
    public final android.widget.RelativeLayout player10Layout;
    public final android.widget.RelativeLayout player2Layout;
    public final android.widget.RelativeLayout player3Layout;
    public final android.widget.RelativeLayout player4Layout;
    public final android.widget.RelativeLayout player5Layout;
    public final android.widget.RelativeLayout player6Layout;
    public final android.widget.RelativeLayout player7Layout;
    public final android.widget.RelativeLayout player8Layout;
    public final android.widget.RelativeLayout player9Layout;
    public final android.widget.RelativeLayout selectTeamP1;
    public final de.hdodenhof.circleimageview.CircleImageView selectTeamP1Head;
    public final android.widget.ImageView selectTeamP1Num;
    public final android.widget.RelativeLayout selectTeamP2;
    public final de.hdodenhof.circleimageview.CircleImageView selectTeamP2Head;
    public final android.widget.ImageView selectTeamP2Num;
    public final android.widget.RelativeLayout selectTeamP3;
    public final de.hdodenhof.circleimageview.CircleImageView selectTeamP3Head;
    public final android.widget.ImageView selectTeamP3Num;
    public final android.widget.RelativeLayout selectTeamP4;
    public final de.hdodenhof.circleimageview.CircleImageView selectTeamP4Head;
    public final android.widget.ImageView selectTeamP4Num;
    public final android.widget.ImageView selectTowerTeam;
    public final android.widget.TextView speakDiscountTime;
    public final android.widget.ImageView speakRole1;
    public final android.widget.ImageView speakRole10;
    public final android.widget.ImageView speakRole2;
    public final android.widget.ImageView speakRole3;
    public final android.widget.ImageView speakRole4;
    public final android.widget.ImageView speakRole5;
    public final android.widget.ImageView speakRole6;
    public final android.widget.ImageView speakRole7;
    public final android.widget.ImageView speakRole8;
    public final android.widget.ImageView speakRole9;
    public final android.widget.TextView speakTime;
    public final android.widget.ImageView statusRole1;
    public final android.widget.ImageView statusRole10;
    public final android.widget.ImageView statusRole2;
    public final android.widget.ImageView statusRole3;
    public final android.widget.ImageView statusRole4;
    public final android.widget.ImageView statusRole5;
    public final android.widget.ImageView statusRole6;
    public final android.widget.ImageView statusRole7;
    public final android.widget.ImageView statusRole8;
    public final android.widget.ImageView statusRole9;
    public final android.widget.ImageView videoRight;
    /**
     * timeText is an ImageView, not a TextView, bound to R.id.time at slot 57. Text has to be
     * shown with images or drawables rather than setText.
     */
    public final android.widget.ImageView timeText;
    public final android.widget.ImageView topTitle;
    public final android.widget.ImageView towerResultRound;
    public final android.widget.TextView towerResultText;
    public final android.widget.RelativeLayout towerTeamResultLayout;
    public final android.view.View backgroundView;
    public final android.widget.ImageView voteRole1;
    public final android.widget.ImageView voteRole10;
    public final android.widget.ImageView voteRole2;
    public final android.widget.ImageView voteRole3;
    public final android.widget.ImageView voteRole4;
    public final android.widget.ImageView voteRole5;
    public final android.widget.ImageView voteRole6;
    public final android.widget.ImageView voteRole7;
    public final android.widget.ImageView voteRole8;
    public final android.widget.ImageView voteRole9;
    public final android.widget.ImageView primaryButton;
    public final android.widget.ImageView beautyButton;
    public final android.widget.ImageView faceOverlay;
    public final android.view.View focusArea;
    public final android.widget.ImageView loadingView;

    /**
     * Builds the binding from an already inflated root. The root must carry the layout's binding
     * tags, which bind checks before calling here. Each field is assigned its view from the slot
     * array, and then the binding is attached to the root.
     */
    public ActivityAvalonPlayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 passed to the base constructor is the number of observed local fields. That is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // The size 170 is the highest slot, 169, plus one. mapBindings walks the view tree from
        // root and puts each matched view into bindings[slot], using sViewsWithIds for id-based
        // views and tags for slots 0 and 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 170, sIncludes, sViewsWithIds);
        // Every cast below trusts that the view at that slot has the stated class. If the layout
        // changes a view's type without changing the field, a ClassCastException is thrown here at
        // construction.
        this.historyList = (android.support.v7.widget.RecyclerView) bindings[124];
        this.bottomGit = (android.widget.ImageView) bindings[132];
        this.bottomMask = (android.widget.ImageView) bindings[135];
        this.bottomShow = (android.widget.ImageView) bindings[133];
        this.bottomTime = (android.widget.ImageView) bindings[134];
        this.agreeKillButton = (android.widget.ImageView) bindings[118];
        this.agreeTaskButton = (android.widget.ImageView) bindings[117];
        this.agreeTowerButton = (android.widget.ImageView) bindings[116];
        this.killButton = (android.widget.ImageView) bindings[122];
        this.rejectKillButton = (android.widget.ImageView) bindings[115];
        this.rejectTaskButton = (android.widget.ImageView) bindings[114];
        this.rejectTowerButton = (android.widget.ImageView) bindings[113];
        this.speakButton = (android.widget.ImageView) bindings[121];
        this.previewContainer = (android.widget.FrameLayout) bindings[125];
        // Slot 1 is found only through its binding tag. If the layout lost that tag, the slot
        // would stay null and the setTag call on the next line would throw.
        this.cameraPreviewLayout = (com.qiniu.pili.droid.streaming.widget.AspectFrameLayout) bindings[1];
        // Clearing the tag once the view is matched removes the binding marker from the view.
        // After this, the view's tag is free for other uses.
        this.cameraPreviewLayout.setTag(null);
        this.cameraSurfaceView = (android.opengl.GLSurfaceView) bindings[6];
        this.frameRole1 = (android.widget.ImageView) bindings[10];
        this.frameRole10 = (android.widget.ImageView) bindings[106];
        this.frameRole2 = (android.widget.ImageView) bindings[20];
        this.frameRole3 = (android.widget.ImageView) bindings[30];
        this.frameRole4 = (android.widget.ImageView) bindings[40];
        this.frameRole5 = (android.widget.ImageView) bindings[49];
        this.frameRole6 = (android.widget.ImageView) bindings[66];
        this.frameRole7 = (android.widget.ImageView) bindings[76];
        this.frameRole8 = (android.widget.ImageView) bindings[86];
        this.frameRole9 = (android.widget.ImageView) bindings[96];
        this.gameReport = (android.widget.TextView) bindings[144];
        this.gameSetting = (android.widget.TextView) bindings[137];
        this.votePanelFirst = (android.widget.ImageView) bindings[59];
        this.votePanel = (android.widget.ImageView) bindings[58];
        this.votePanelSecond = (android.widget.ImageView) bindings[60];
        this.votePanelThird = (android.widget.ImageView) bindings[61];
        this.leaderRole1 = (android.widget.ImageView) bindings[15];
        this.leaderRole10 = (android.widget.ImageView) bindings[110];
        this.leaderRole2 = (android.widget.ImageView) bindings[25];
        this.leaderRole3 = (android.widget.ImageView) bindings[35];
        this.leaderRole4 = (android.widget.ImageView) bindings[45];
        this.leaderRole5 = (android.widget.ImageView) bindings[55];
        this.leaderRole6 = (android.widget.ImageView) bindings[70];
        this.leaderRole7 = (android.widget.ImageView) bindings[80];
        this.leaderRole8 = (android.widget.ImageView) bindings[90];
        this.leaderRole9 = (android.widget.ImageView) bindings[100];
        this.leaveRole1 = (android.widget.ImageView) bindings[12];
        this.leaveRole10 = (android.widget.ImageView) bindings[108];
        this.leaveRole2 = (android.widget.ImageView) bindings[22];
        this.leaveRole3 = (android.widget.ImageView) bindings[32];
        this.leaveRole4 = (android.widget.ImageView) bindings[42];
        this.leaveRole5 = (android.widget.ImageView) bindings[51];
        this.leaveRole6 = (android.widget.ImageView) bindings[68];
        this.leaveRole7 = (android.widget.ImageView) bindings[78];
        this.leaveRole8 = (android.widget.ImageView) bindings[88];
        this.leaveRole9 = (android.widget.ImageView) bindings[98];
        this.maskRole1 = (android.widget.ImageView) bindings[11];
        this.maskRole10 = (android.widget.ImageView) bindings[107];
        this.maskRole2 = (android.widget.ImageView) bindings[21];
        this.maskRole3 = (android.widget.ImageView) bindings[31];
        this.maskRole4 = (android.widget.ImageView) bindings[41];
        this.maskRole5 = (android.widget.ImageView) bindings[50];
        this.maskRole6 = (android.widget.ImageView) bindings[67];
        this.maskRole7 = (android.widget.ImageView) bindings[77];
        this.maskRole8 = (android.widget.ImageView) bindings[87];
        this.maskRole9 = (android.widget.ImageView) bindings[97];
        // The root is read from slot 0 and has its tag cleared in the same way as slot 1. The
        // setRootTag call at the end then attaches this binding to it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nightAnim = (android.widget.ImageView) bindings[164];
        this.nightLayout = (android.widget.LinearLayout) bindings[163];
        // Several fields are listed alphabetically by name instead of by slot. Check a slot
        // against sViewsWithIds when moving a field, not against its neighbors in this list.
        this.videoLeft = (android.widget.ImageView) bindings[5];
        this.videoLeftOverlay = (com.qiniu.pili.droid.streaming.widget.AspectFrameLayout) bindings[4];
        this.noticeText = (android.widget.TextView) bindings[62];
        this.numberRole1 = (android.widget.ImageView) bindings[13];
        this.numberRole10 = (android.widget.ImageView) bindings[111];
        this.numberRole2 = (android.widget.ImageView) bindings[23];
        this.numberRole3 = (android.widget.ImageView) bindings[33];
        this.numberRole4 = (android.widget.ImageView) bindings[43];
        this.numberRole5 = (android.widget.ImageView) bindings[53];
        this.numberRole6 = (android.widget.ImageView) bindings[71];
        this.numberRole7 = (android.widget.ImageView) bindings[81];
        this.numberRole8 = (android.widget.ImageView) bindings[91];
        this.numberRole9 = (android.widget.ImageView) bindings[101];
        this.picRole1 = (android.widget.ImageView) bindings[9];
        this.picRole10 = (android.widget.ImageView) bindings[105];
        this.picRole2 = (android.widget.ImageView) bindings[19];
        this.picRole3 = (android.widget.ImageView) bindings[29];
        this.picRole4 = (android.widget.ImageView) bindings[39];
        this.picRole5 = (android.widget.ImageView) bindings[48];
        this.picRole6 = (android.widget.ImageView) bindings[65];
        this.picRole7 = (android.widget.ImageView) bindings[75];
        this.picRole8 = (android.widget.ImageView) bindings[85];
        this.picRole9 = (android.widget.ImageView) bindings[95];
        this.videoView = (com.pili.pldroid.player.widget.PLVideoTextureView) bindings[2];
        this.playBackground = (android.widget.ImageView) bindings[3];
        this.playFinishSpeakButton = (android.widget.ImageView) bindings[119];
        this.playSpeechImage = (android.widget.ImageView) bindings[131];
        this.playKillConfirmButton = (android.widget.ImageView) bindings[123];
        this.playMicLayout = (android.widget.LinearLayout) bindings[126];
        this.speakHint = (android.widget.LinearLayout) bindings[130];
        this.playLeaderConfirmButton = (android.widget.ImageView) bindings[120];
        this.playSoundDb = (android.widget.ImageView) bindings[127];
        this.playSoundMc = (android.widget.ImageView) bindings[128];
        this.playTower1 = (android.widget.ImageView) bindings[139];
        this.playTower2 = (android.widget.ImageView) bindings[140];
        this.playTower3 = (android.widget.ImageView) bindings[141];
        this.playTower4 = (android.widget.ImageView) bindings[142];
        this.playTower5 = (android.widget.ImageView) bindings[143];
        // Player layouts are the first slot of each player's run, 7, 17, 27, 37, 47, 63, 73, 83,
        // 93 and 103. player10Layout reads 103.
        this.player1Layout = (android.widget.RelativeLayout) bindings[7];
        this.player10Layout = (android.widget.RelativeLayout) bindings[103];
        this.player2Layout = (android.widget.RelativeLayout) bindings[17];
        this.player3Layout = (android.widget.RelativeLayout) bindings[27];
        this.player4Layout = (android.widget.RelativeLayout) bindings[37];
        this.player5Layout = (android.widget.RelativeLayout) bindings[47];
        this.player6Layout = (android.widget.RelativeLayout) bindings[63];
        this.player7Layout = (android.widget.RelativeLayout) bindings[73];
        this.player8Layout = (android.widget.RelativeLayout) bindings[83];
        this.player9Layout = (android.widget.RelativeLayout) bindings[93];
        this.selectTeamP1 = (android.widget.RelativeLayout) bindings[149];
        this.selectTeamP1Head = (de.hdodenhof.circleimageview.CircleImageView) bindings[150];
        this.selectTeamP1Num = (android.widget.ImageView) bindings[151];
        this.selectTeamP2 = (android.widget.RelativeLayout) bindings[152];
        this.selectTeamP2Head = (de.hdodenhof.circleimageview.CircleImageView) bindings[153];
        this.selectTeamP2Num = (android.widget.ImageView) bindings[154];
        this.selectTeamP3 = (android.widget.RelativeLayout) bindings[155];
        this.selectTeamP3Head = (de.hdodenhof.circleimageview.CircleImageView) bindings[156];
        this.selectTeamP3Num = (android.widget.ImageView) bindings[157];
        this.selectTeamP4 = (android.widget.RelativeLayout) bindings[158];
        this.selectTeamP4Head = (de.hdodenhof.circleimageview.CircleImageView) bindings[159];
        this.selectTeamP4Num = (android.widget.ImageView) bindings[160];
        this.selectTowerTeam = (android.widget.ImageView) bindings[147];
        this.speakDiscountTime = (android.widget.TextView) bindings[146];
        this.speakRole1 = (android.widget.ImageView) bindings[8];
        this.speakRole10 = (android.widget.ImageView) bindings[104];
        this.speakRole2 = (android.widget.ImageView) bindings[18];
        this.speakRole3 = (android.widget.ImageView) bindings[28];
        this.speakRole4 = (android.widget.ImageView) bindings[38];
        // speakRole5 reads slot 52 rather than 48, following player 5's different child order in
        // the table.
        this.speakRole5 = (android.widget.ImageView) bindings[52];
        this.speakRole6 = (android.widget.ImageView) bindings[64];
        this.speakRole7 = (android.widget.ImageView) bindings[74];
        this.speakRole8 = (android.widget.ImageView) bindings[84];
        this.speakRole9 = (android.widget.ImageView) bindings[94];
        this.speakTime = (android.widget.TextView) bindings[145];
        this.statusRole1 = (android.widget.ImageView) bindings[14];
        this.statusRole10 = (android.widget.ImageView) bindings[112];
        this.statusRole2 = (android.widget.ImageView) bindings[24];
        this.statusRole3 = (android.widget.ImageView) bindings[34];
        this.statusRole4 = (android.widget.ImageView) bindings[44];
        this.statusRole5 = (android.widget.ImageView) bindings[54];
        this.statusRole6 = (android.widget.ImageView) bindings[72];
        this.statusRole7 = (android.widget.ImageView) bindings[82];
        this.statusRole8 = (android.widget.ImageView) bindings[92];
        this.statusRole9 = (android.widget.ImageView) bindings[102];
        this.videoRight = (android.widget.ImageView) bindings[129];
        this.timeText = (android.widget.ImageView) bindings[57];
        this.topTitle = (android.widget.ImageView) bindings[136];
        this.towerResultRound = (android.widget.ImageView) bindings[162];
        this.towerResultText = (android.widget.TextView) bindings[161];
        this.towerTeamResultLayout = (android.widget.RelativeLayout) bindings[148];
        this.backgroundView = (android.view.View) bindings[138];
        this.voteRole1 = (android.widget.ImageView) bindings[16];
        this.voteRole10 = (android.widget.ImageView) bindings[109];
        this.voteRole2 = (android.widget.ImageView) bindings[26];
        this.voteRole3 = (android.widget.ImageView) bindings[36];
        this.voteRole4 = (android.widget.ImageView) bindings[46];
        this.voteRole5 = (android.widget.ImageView) bindings[56];
        this.voteRole6 = (android.widget.ImageView) bindings[69];
        this.voteRole7 = (android.widget.ImageView) bindings[79];
        this.voteRole8 = (android.widget.ImageView) bindings[89];
        this.voteRole9 = (android.widget.ImageView) bindings[99];
        this.primaryButton = (android.widget.ImageView) bindings[165];
        this.beautyButton = (android.widget.ImageView) bindings[166];
        this.faceOverlay = (android.widget.ImageView) bindings[167];
        this.focusArea = (android.view.View) bindings[168];
        this.loadingView = (android.widget.ImageView) bindings[169];
        // setRootTag links the root view back to this binding, so the binding can later be looked
        // up from the view. It runs after all fields are assigned.
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings. Until that runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Replaces the whole dirty word with 0x2 instead of OR-ing bits in. The all-ones value from
     * the field initializer is overwritten the first time this runs, which is at the end of the
     * constructor.
     */
    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags. hasPendingBindings and executeBindings take the
        // same lock, so a reset here can't interleave with their read or clear.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind is called outside the lock, so scheduling the rebind does not hold the
        // instance monitor.
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set. After construction that is 0x2 until
     * executeBindings clears the word to 0, and then false until invalidateAll runs again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports whether the variable id is one this binding knows. The return value lets a generic
     * caller tell an accepted id from a foreign one.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // variable id 6 is the only one this binding accepts; the value itself is not stored
        switch (variableId) {
            // Any id other than 6 gives false. For example, setVariable(6, x) returns true and
            // setVariable(5, x) returns false, and neither call changes dirty flags or views.
            case 6:
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    /**
     * The argument is not kept, so getViewModel below still returns null after this call.
     */
    public void setViewModel(com.zalterix.avalon.viewmodel.PlayViewModel ViewModel) {
    }

    /**
     * Always returns null, whatever was passed to setViewModel or setVariable.
     */
    public com.zalterix.avalon.viewmodel.PlayViewModel getViewModel() {
        return null;
    }

    /**
     * There are no observed fields (the local field count is 0), so no change is ever handled here
     * and false is returned for every input.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the current dirty bits and zeroes the shared word under the lock. Once this has run,
     * hasPendingBindings returns false until invalidateAll sets 0x2 again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen together inside one synchronized block. Without that, an
        // invalidateAll arriving between them would be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Uses the library's default DataBindingComponent and delegates to the four-argument overload.
     */
    public static ActivityAvalonPlayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_avalon_play through DataBindingUtil, which can attach the result to root
     * when attachToRoot is true. The returned binding is this class for that layout.
     */
    public static ActivityAvalonPlayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, com.zalterix.avalon.R.layout.activity_avalon_play, root, attachToRoot, bindingComponent);
    }
    /**
     * Has no parent or attach option. It passes the default component to the two-argument
     * overload, which inflates with a null parent.
     */
    public static ActivityAvalonPlayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the root's layout params are not taken
     * from a container. bind then checks the tag and constructs the binding.
     */
    public static ActivityAvalonPlayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalterix.avalon.R.layout.activity_avalon_play, null, false), bindingComponent);
    }
    /**
     * Binds an existing view with the default component. The view must be the root of this layout,
     * or bind throws.
     */
    public static ActivityAvalonPlayBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals this layout's root tag string, then builds the binding
     * from it.
     */
    public static ActivityAvalonPlayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or any other string fails equals, so a view from a different layout, or one
        // already bound and retagged, is rejected. The message includes the tag that was found.
        if (!"layout/activity_avalon_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call creates a new binding and runs the whole constructor, including mapBindings
        // over the full tree.
        return new ActivityAvalonPlayBinding(bindingComponent, view);
    }
}
