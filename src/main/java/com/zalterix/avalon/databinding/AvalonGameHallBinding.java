/*
 * Wraps the inflated activity_avalon_game_hall layout so callers reach its 38 identified views
 * through typed final fields instead of repeated view lookups. The static factories either inflate
 * the layout or take an already inflated view whose root tag names this layout, then run the
 * constructor. The constructor has mapBindings walk the view tree once, filling an array indexed
 * by the numbers in sViewsWithIds, and casts each slot into a field. The dirty-flag methods keep
 * the framework's rebind cycle consistent, but no view content is set from a bound variable here,
 * so screen content goes through the fields.
 */
package com.zalterix.avalon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalterix.avalon.R;

public class AvalonGameHallBinding extends android.databinding.ViewDataBinding  {

    /**
     * No other layouts are included, so mapBindings gets null here and resolves only views inside
     * this layout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the root,
     * which is why numbering starts at 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avalon_game_hall_bg, 1);
        sViewsWithIds.put(R.id.sever_title, 2);
        sViewsWithIds.put(R.id.avalon_game_hall_server_name_bg, 3);
        sViewsWithIds.put(R.id.sever_name, 4);
        sViewsWithIds.put(R.id.avalon_game_hall_race_img, 5);
        sViewsWithIds.put(R.id.avalon_game_hall_race_lab, 6);
        sViewsWithIds.put(R.id.avalon_game_hall_race_lab_int, 7);
        sViewsWithIds.put(R.id.avalon_game_hall_diamonds_bg, 8);
        sViewsWithIds.put(R.id.diamonds_num, 9);
        sViewsWithIds.put(R.id.avalon_game_hall_buy_diamonds_btn, 10);
        sViewsWithIds.put(R.id.avalon_game_hall_playerinfo_bg, 11);
        sViewsWithIds.put(R.id.avalon_game_hall_player_view, 12);
        sViewsWithIds.put(R.id.avalon_game_hall_player_avatar, 13);
        sViewsWithIds.put(R.id.avalon_game_hall_player_img, 14);
        sViewsWithIds.put(R.id.player_info_bg_avalon, 15);
        sViewsWithIds.put(R.id.avalon_game_hall_player_name, 16);
        sViewsWithIds.put(R.id.avalon_game_hall_player_stage, 17);
        sViewsWithIds.put(R.id.game_hall_player_level, 18);
        sViewsWithIds.put(R.id.avalon_game_hall_player_ex_bg, 19);
        sViewsWithIds.put(R.id.avalon_game_hall_player_ex, 20);
        sViewsWithIds.put(R.id.avalon_game_hall_find_bg, 21);
        sViewsWithIds.put(R.id.avalon_game_hall_find_edittext, 22);
        sViewsWithIds.put(R.id.avalon_game_hall_find_btn, 23);
        sViewsWithIds.put(R.id.big_merlin, 24);
        sViewsWithIds.put(R.id.game_hall_hint, 25);
        sViewsWithIds.put(R.id.avalon_game_hall_notice, 26);
        sViewsWithIds.put(R.id.avalon_game_hall_rank, 27);
        sViewsWithIds.put(R.id.avalon_game_hall_record, 28);
        sViewsWithIds.put(R.id.avalon_game_hall_guide, 29);
        sViewsWithIds.put(R.id.search_queue_view, 30);
        sViewsWithIds.put(R.id.search_queue_timer_text, 31);
        sViewsWithIds.put(R.id.search_queue_waittime_text, 32);
        sViewsWithIds.put(R.id.avalon_game_hall_jumpstart_btn, 33);
        sViewsWithIds.put(R.id.avalon_game_hall_friends_btn, 34);
        sViewsWithIds.put(R.id.avalon_game_hall_create_room_btn, 35);
        sViewsWithIds.put(R.id.avalon_game_hall_mall_btn, 36);
        sViewsWithIds.put(R.id.avalon_game_hall_activities_btn, 37);
        // The highest slot, 38, sets the array size. The constructor asks for 39 slots so that
        // index 38 is valid, and adding a view means adding an entry here and raising that count.
        sViewsWithIds.put(R.id.stop_click_view, 38);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Each field is assigned once in the constructor from its sViewsWithIds slot. The field type
     * must match the widget the layout declares at that id, or the cast in the constructor throws
     * ClassCastException.
     */
    public final android.widget.ImageView activitiesButton;
    public final android.widget.ImageView hallBgImage;
    public final android.widget.ImageView buyDiamondsButton;
    public final android.widget.ImageView createRoomButton;
    public final android.widget.ImageView diamondsBgImage;
    public final android.widget.ImageView findBgImage;
    public final android.widget.ImageView findButton;
    public final android.widget.EditText findEditText;
    public final android.widget.ImageView friendsButton;
    public final android.widget.ImageView guideButton;
    public final android.widget.ImageView jumpStartButton;
    public final android.widget.ImageView mallButton;
    public final android.widget.ImageView noticeImage;
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    public final android.widget.ImageView playerExImage;
    public final android.widget.ImageView playerExBgImage;
    public final android.widget.ImageView playerImage;
    public final android.widget.TextView playerNameText;
    public final android.widget.TextView playerStageText;
    public final android.widget.LinearLayout playerViewLayout;
    public final android.widget.ImageView playerInfoBgImage;
    public final android.widget.ImageView raceImage;
    public final android.widget.TextView raceLabText;
    public final android.widget.TextView raceLabIntText;
    public final android.widget.ImageView rankButton;
    public final android.widget.ImageView recordButton;
    public final android.widget.ImageView serverNameBgImage;
    public final android.widget.ImageView bigMerlinImage;
    public final android.widget.TextView diamondCountText;
    public final android.widget.ImageView hintImage;
    public final android.widget.TextView playerLevelText;
    public final android.widget.LinearLayout playerInfoBgLayout;
    public final android.widget.TextView queueTimerText;
    public final android.widget.RelativeLayout queueLayout;
    public final android.widget.TextView queueWaitTimeText;
    public final android.widget.TextView serverNameText;
    public final android.widget.TextView serverTitleText;
    public final android.widget.RelativeLayout stopClickLayout;

    /**
     * Expects a root whose tree holds the ids in sViewsWithIds. Any slot mapBindings cannot fill
     * stays null, and so does the field cast from it.
     */
    public AvalonGameHallBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final 0 tells the base class that this binding observes no model fields, which is
        // why onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // 39 is one slot for the root plus the 38 entries in sViewsWithIds, numbered 1 to 38.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once it has been mapped. After this, passing the same root
        // view to bind again fails the tag check and throws.
        this.rootLayout.setTag(null);
        this.activitiesButton = (android.widget.ImageView) bindings[37];
        this.hallBgImage = (android.widget.ImageView) bindings[1];
        this.buyDiamondsButton = (android.widget.ImageView) bindings[10];
        this.createRoomButton = (android.widget.ImageView) bindings[35];
        this.diamondsBgImage = (android.widget.ImageView) bindings[8];
        this.findBgImage = (android.widget.ImageView) bindings[21];
        this.findButton = (android.widget.ImageView) bindings[23];
        this.findEditText = (android.widget.EditText) bindings[22];
        this.friendsButton = (android.widget.ImageView) bindings[34];
        this.guideButton = (android.widget.ImageView) bindings[29];
        this.jumpStartButton = (android.widget.ImageView) bindings[33];
        this.mallButton = (android.widget.ImageView) bindings[36];
        this.noticeImage = (android.widget.ImageView) bindings[26];
        this.avatarImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[13];
        this.playerExImage = (android.widget.ImageView) bindings[20];
        this.playerExBgImage = (android.widget.ImageView) bindings[19];
        this.playerImage = (android.widget.ImageView) bindings[14];
        this.playerNameText = (android.widget.TextView) bindings[16];
        this.playerStageText = (android.widget.TextView) bindings[17];
        this.playerViewLayout = (android.widget.LinearLayout) bindings[12];
        this.playerInfoBgImage = (android.widget.ImageView) bindings[11];
        this.raceImage = (android.widget.ImageView) bindings[5];
        this.raceLabText = (android.widget.TextView) bindings[6];
        this.raceLabIntText = (android.widget.TextView) bindings[7];
        this.rankButton = (android.widget.ImageView) bindings[27];
        this.recordButton = (android.widget.ImageView) bindings[28];
        this.serverNameBgImage = (android.widget.ImageView) bindings[3];
        this.bigMerlinImage = (android.widget.ImageView) bindings[24];
        this.diamondCountText = (android.widget.TextView) bindings[9];
        this.hintImage = (android.widget.ImageView) bindings[25];
        this.playerLevelText = (android.widget.TextView) bindings[18];
        this.playerInfoBgLayout = (android.widget.LinearLayout) bindings[15];
        this.queueTimerText = (android.widget.TextView) bindings[31];
        this.queueLayout = (android.widget.RelativeLayout) bindings[30];
        this.queueWaitTimeText = (android.widget.TextView) bindings[32];
        this.serverNameText = (android.widget.TextView) bindings[4];
        this.serverTitleText = (android.widget.TextView) bindings[2];
        this.stopClickLayout = (android.widget.RelativeLayout) bindings[38];
        // Stores this binding on the root view so the data binding library can later retrieve it
        // from the view.
        setRootTag(root);
        // Sets the starting dirty flag and schedules the first pass before any caller touches the
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2, the only flag mapped for this layout, instead of ORing it in. The lock
        // pairs with the one in executeBindings so the two cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. executeBindings resets the flags to 0, so this
            // reports false right after a pass until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The boolean tells the caller whether this layout declares the given variable id. Only 8 is
     * reported as declared; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8 :
                variableSet= true;
                    break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.GameHallViewModel ViewModel) {
    }
    public com.zalterix.avalon.viewmodel.GameHallViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered in the constructor, no change callback can ask for a
        // rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a flag another thread sets after this
        // point is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the library's default DataBindingComponent. Use the next overload to supply a component
     * that carries custom binding adapters.
     */
    public static AvalonGameHallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AvalonGameHallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent, so the root gets that parent's layout
        // params. When attachToRoot is true, the view is also added to the parent.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_avalon_game_hall, root, attachToRoot,
                bindingComponent);
    }

    public static AvalonGameHallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AvalonGameHallBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are not
        // resolved against any parent until the caller adds the view somewhere.
        return bind(inflater.inflate(R.layout.activity_avalon_game_hall, null, false), bindingComponent);
    }

    public static AvalonGameHallBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AvalonGameHallBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout, such as one from another
        // layout or a root already bound, whose tag the constructor cleared. The message shows the
        // tag that was found.
        if (!"layout/activity_avalon_game_hall_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AvalonGameHallBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
