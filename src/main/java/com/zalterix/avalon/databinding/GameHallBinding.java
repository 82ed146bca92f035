/*
 * Binds the game hall screen's view tree to typed fields and passes rebinding on to one included
 * buy-diamonds layout. The static tables tell mapBindings where each view or include lands in a
 * 55-slot array, and the constructor copies those slots into fields. invalidateAll,
 * hasPendingBindings and executeBindings share the mDirtyFlags bitmask under the instance lock.
 * Apart from the included layout, a rebind pushes nothing into the views: it clears the flags and
 * runs the included binding's pending work. Instances come from the static inflate and bind
 * helpers, which check the root view's layout tag first.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.liangmutian.randomtextviewlibrary.RandomTextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.GameHallViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final field per mapped view, so callers reach views directly instead of searching the
 * tree. Every field is assigned exactly once, in the constructor, from a fixed index of the
 * binding array.
 */
public class GameHallBinding extends ViewDataBinding {

    /**
     * Slot 1 of the binding array is the container that holds the include; its tag is cleared in
     * the constructor and no accessor exposes it.
     */
    private final RelativeLayout hallLayout;

    /**
     * Starts at -1 (every bit set) until the constructor's invalidateAll replaces it with 0x4. Bit
     * 0x1 is ORed in when the included binding reports field 0 changed, and executeBindings resets
     * the whole mask to 0.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count of 55 must equal the array size passed to mapBindings in the constructor;
        // adding a view to the layout means raising both.
        sIncludes = new ViewDataBinding.IncludedLayouts(55);
        // Declares one include inside slot 1, named item_buy_diamonds; its binding object is
        // stored at slot 2 and built from R.layout.item_buy_diamonds.
        sIncludes.setIncludes(1, new String[] {"item_buy_diamonds"}, new int[] {2}, new int[] {R.layout.item_buy_diamonds});
        // Maps each view id to its index in the binding array. Indices 3 to 54 follow the root
        // (0), the include container (1) and the include binding (2), and each index here must
        // match the cast on the same index in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_hall_bg, 3);
        sViewsWithIds.put(R.id.sever_title, 4);
        sViewsWithIds.put(R.id.game_hall_server_name_bg, 5);
        sViewsWithIds.put(R.id.sever_name, 6);
        sViewsWithIds.put(R.id.game_hall_race_img, 7);
        sViewsWithIds.put(R.id.game_hall_race_lab, 8);
        sViewsWithIds.put(R.id.game_hall_race_lab_int, 9);
        sViewsWithIds.put(R.id.game_hall_playerinfo_bg, 10);
        sViewsWithIds.put(R.id.game_hall_player_view, 11);
        sViewsWithIds.put(R.id.game_hall_player_avatar, 12);
        sViewsWithIds.put(R.id.game_hall_player_img, 13);
        sViewsWithIds.put(R.id.game_hall_player_name, 14);
        sViewsWithIds.put(R.id.game_hall_player_win_rate, 15);
        sViewsWithIds.put(R.id.game_hall_player_level, 16);
        sViewsWithIds.put(R.id.game_hall_player_ex_bg, 17);
        sViewsWithIds.put(R.id.game_hall_player_ex, 18);
        sViewsWithIds.put(R.id.game_hall_find_bg, 19);
        sViewsWithIds.put(R.id.game_hall_find_edittext, 20);
        sViewsWithIds.put(R.id.game_hall_find_btn, 21);
        sViewsWithIds.put(R.id.linearLayout2, 22);
        sViewsWithIds.put(R.id.game_hall_rank_btn, 23);
        sViewsWithIds.put(R.id.game_hall_guide_btn, 24);
        sViewsWithIds.put(R.id.game_hall_ad_btn, 25);
        sViewsWithIds.put(R.id.search_queue_icon, 26);
        sViewsWithIds.put(R.id.search_queue_magnifier, 27);
        sViewsWithIds.put(R.id.game_hall_icon, 28);
        sViewsWithIds.put(R.id.search_queue_view, 29);
        sViewsWithIds.put(R.id.search_queue_timer_text, 30);
        sViewsWithIds.put(R.id.search_queue_waittime_text, 31);
        sViewsWithIds.put(R.id.game_hall_level_view, 32);
        sViewsWithIds.put(R.id.game_hall_level_bg, 33);
        sViewsWithIds.put(R.id.game_hall_level_text, 34);
        sViewsWithIds.put(R.id.linearLayout, 35);
        sViewsWithIds.put(R.id.game_hall_notice, 36);
        sViewsWithIds.put(R.id.game_hall_record_btn, 37);
        sViewsWithIds.put(R.id.game_hall_jyclub_btn, 38);
        sViewsWithIds.put(R.id.game_hall_small_video_btn, 39);
        sViewsWithIds.put(R.id.game_hall_jumpstart_btn, 40);
        sViewsWithIds.put(R.id.game_hall_show_video_btn, 41);
        sViewsWithIds.put(R.id.game_hall_ladder_layout, 42);
        sViewsWithIds.put(R.id.game_hall_ladder_pool_bg_img, 43);
        sViewsWithIds.put(R.id.game_hall_ladder_pool_textview0, 44);
        sViewsWithIds.put(R.id.game_hall_ladder_pool_textview1, 45);
        sViewsWithIds.put(R.id.game_hall_ladder_pool_dou1, 46);
        sViewsWithIds.put(R.id.game_hall_ladder_pool_textview2, 47);
        sViewsWithIds.put(R.id.game_hall_ladder_pool_dou2, 48);
        sViewsWithIds.put(R.id.game_hall_ladder_pool_textview3, 49);
        sViewsWithIds.put(R.id.game_hall_friends_btn, 50);
        sViewsWithIds.put(R.id.game_hall_create_room_btn, 51);
        sViewsWithIds.put(R.id.game_hall_mall_btn, 52);
        sViewsWithIds.put(R.id.game_hall_activities_btn, 53);
        sViewsWithIds.put(R.id.stop_click_view, 54);
    }
    // views
    public final RelativeLayout rootLayout;
    public final ImageView activitiesBtn;
    public final ImageView adBtn;
    public final ImageView createRoomBtn;
    public final ImageView findBg;
    public final ImageView findBtn;
    public final EditText findEditText;
    public final ImageView friendsBtn;
    public final ImageView gameHallBg;
    public final ImageView guideBtn;
    public final ImageView gameHallIcon;
    /**
     * This is the included layout's binding object, not a view; invalidation, pending checks and
     * execution are all forwarded to it.
     */
    public final ItemBuyDiamondsBinding itemBuyDiamonds;
    public final ImageView jumpStartBtn;
    public final ImageView jyClubBtn;
    public final RelativeLayout ladderLayout;
    public final ImageView ladderPoolBgImg;
    public final TextView ladderPoolDou1;
    public final TextView ladderPoolDou2;
    public final TextView ladderPoolTextView0;
    /**
     * The three RandomTextView slots (45, 47, 49) alternate with plain TextViews (44, 46, 48), and
     * the constructor's casts rely on that order.
     */
    public final RandomTextView ladderPoolTextView1;
    public final RandomTextView ladderPoolTextView2;
    public final RandomTextView ladderPoolTextView3;
    public final ImageView levelBg;
    public final TextView levelText;
    public final RelativeLayout levelView;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout2;
    public final ImageView mallBtn;
    public final ImageView noticeView;
    public final CircleImageView playerAvatar;
    public final ImageView playerEx;
    public final ImageView playerExBg;
    public final ImageView playerImg;
    public final TextView playerLevel;
    public final TextView playerName;
    public final LinearLayout playerView;
    public final TextView playerWinRate;
    public final ImageView playerinfoBg;
    public final ImageView profileImg;
    public final TextView raceLab;
    public final TextView profileTextInt;
    public final ImageView rankBtn;
    public final ImageView shopBtn;
    public final ImageView searchQueueIcon;
    public final ImageView searchQueueMagnifier;
    public final RelativeLayout searchQueueView;
    public final ImageView severNameBg;
    public final ImageView showVideoBtn;
    public final ImageView smallVideoBtn;
    public final TextView searchQueueTimerText;
    public final TextView searchQueueWaitTimeText;
    public final TextView severName;
    public final TextView severTitle;
    public final RelativeLayout stopClickView;

    /**
     * Builds the binding from an already inflated root. The third super argument, 1, reserves one
     * observable field slot, which onFieldChange receives as localFieldId 0.
     */
    public GameHallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Walks the tree once and returns 55 entries. Each cast below must match the view type at
        // its index, or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds);
        this.activitiesBtn = (ImageView) bindings[53];
        this.adBtn = (ImageView) bindings[25];
        this.createRoomBtn = (ImageView) bindings[51];
        this.findBg = (ImageView) bindings[19];
        this.findBtn = (ImageView) bindings[21];
        this.findEditText = (EditText) bindings[20];
        this.friendsBtn = (ImageView) bindings[50];
        this.gameHallBg = (ImageView) bindings[3];
        this.guideBtn = (ImageView) bindings[24];
        this.gameHallIcon = (ImageView) bindings[28];
        this.itemBuyDiamonds = (ItemBuyDiamondsBinding) bindings[2];
        this.jumpStartBtn = (ImageView) bindings[40];
        this.jyClubBtn = (ImageView) bindings[38];
        this.ladderLayout = (RelativeLayout) bindings[42];
        this.ladderPoolBgImg = (ImageView) bindings[43];
        this.ladderPoolDou1 = (TextView) bindings[46];
        this.ladderPoolDou2 = (TextView) bindings[48];
        this.ladderPoolTextView0 = (TextView) bindings[44];
        this.ladderPoolTextView1 = (RandomTextView) bindings[45];
        this.ladderPoolTextView2 = (RandomTextView) bindings[47];
        this.ladderPoolTextView3 = (RandomTextView) bindings[49];
        this.levelBg = (ImageView) bindings[33];
        this.levelText = (TextView) bindings[34];
        this.levelView = (RelativeLayout) bindings[32];
        this.linearLayout = (LinearLayout) bindings[35];
        this.linearLayout2 = (LinearLayout) bindings[22];
        this.mallBtn = (ImageView) bindings[52];
        this.noticeView = (ImageView) bindings[36];
        this.playerAvatar = (CircleImageView) bindings[12];
        this.playerEx = (ImageView) bindings[18];
        this.playerExBg = (ImageView) bindings[17];
        this.playerImg = (ImageView) bindings[13];
        this.playerLevel = (TextView) bindings[16];
        this.playerName = (TextView) bindings[14];
        this.playerView = (LinearLayout) bindings[11];
        this.playerWinRate = (TextView) bindings[15];
        this.playerinfoBg = (ImageView) bindings[10];
        this.profileImg = (ImageView) bindings[7];
        this.raceLab = (TextView) bindings[8];
        this.profileTextInt = (TextView) bindings[9];
        this.rankBtn = (ImageView) bindings[23];
        this.shopBtn = (ImageView) bindings[37];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view once the view has been captured
        // in a field.
        this.rootLayout.setTag(null);
        this.searchQueueIcon = (ImageView) bindings[26];
        this.searchQueueMagnifier = (ImageView) bindings[27];
        this.searchQueueView = (RelativeLayout) bindings[29];
        this.severNameBg = (ImageView) bindings[5];
        this.showVideoBtn = (ImageView) bindings[41];
        this.smallVideoBtn = (ImageView) bindings[39];
        this.hallLayout = (RelativeLayout) bindings[1];
        this.hallLayout.setTag(null);
        this.searchQueueTimerText = (TextView) bindings[30];
        this.searchQueueWaitTimeText = (TextView) bindings[31];
        this.severName = (TextView) bindings[6];
        this.severTitle = (TextView) bindings[4];
        this.stopClickView = (RelativeLayout) bindings[54];
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind before any caller touches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        itemBuyDiamonds.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemBuyDiamonds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // the view model variable is accepted but not bound by this layout
        boolean variableSet = true;
        // Returns true only for variable id 21 and false for any other id.
        if (21 != variableId) {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GameHallViewModel ViewModel) {
    }

    public GameHallViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemBuyDiamonds((ItemBuyDiamondsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the include sets bit 0x1 and returns true; other field ids return false
     * and leave the flags untouched.
     */
    private boolean onChangeItemBuyDiamonds(ItemBuyDiamondsBinding ItemBuyDiamonds, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        itemBuyDiamonds.executePendingBindings();
    }

    /**
     * Inflates activity_game_hall under the given parent with the default binding component;
     * attachToRoot decides whether the view is added to root.
     */
    public static GameHallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GameHallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_game_hall, root, attachToRoot, bindingComponent);
    }
    public static GameHallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then goes through bind, so the tag check also
     * applies on this path.
     */
    public static GameHallBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_game_hall, null, false), bindingComponent);
    }
    public static GameHallBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException, quoting the tag it found, when the root's tag is not this layout's
     * tag. This stops a binding from being built over a different tree, where the constructor's
     * casts would fail.
     */
    public static GameHallBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_game_hall_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameHallBinding(bindingComponent, view);
    }
}
