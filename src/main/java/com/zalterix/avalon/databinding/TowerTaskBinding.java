/*
 * Connects the activity_avalon_tower_task layout to forty-seven typed views and keeps the root
 * LinearLayout private. The views are a background, a close button, and five task rows; each row
 * has a background, a tip, and two to four player avatar and seat-image pairs. Three decoration
 * images sit inside rows 1, 3 and 5. The static table gives every id a slot, the constructor casts
 * mapBindings' slots into fields and then invalidates, and dirtyFlags is shared under the instance
 * lock by invalidateAll, hasPendingBindings and executeBindings. The bind overloads check the root
 * tag before constructing, and the parentless inflate overloads use bind.
 */
package com.zalterix.avalon.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TowerTaskBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Forty-seven ids fill slots 1 to 47 in layout order. avalon_main_bg takes 1 and btn_close
     * takes 2, and each task row then follows as a block: task 1 uses 3 to 9, task 2 uses 10 to
     * 17, task 3 uses 18 to 26, task 4 uses 27 to 36 and task 5 uses 37 to 47.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalterix.avalon.R.id.avalon_main_bg, 1);
        sViewsWithIds.put(com.zalterix.avalon.R.id.btn_close, 2);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task1_bg, 3);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task1_tip, 4);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task1_p1, 5);
        // imageView5 sits inside task 1's block at slot 6, between the first player's avatar (5)
        // and seat (7), so task 1 spans seven slots for only two players.
        sViewsWithIds.put(com.zalterix.avalon.R.id.imageView5, 6);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task1_p1_sitnum, 7);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task1_p2, 8);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task1_p2_sitnum, 9);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task2_bg, 10);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task2_tip, 11);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task2_p1, 12);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task2_p1_sitnum, 13);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task2_p2, 14);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task2_p2_sitnum, 15);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task2_p3, 16);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task2_p3_sitnum, 17);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task3_bg, 18);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task3_tip, 19);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task3_p1, 20);
        // imageView4 is slot 21, inside task 3's block between its first avatar (20) and seat
        // (22). That makes task 3 take nine slots, 18 to 26, for three players.
        sViewsWithIds.put(com.zalterix.avalon.R.id.imageView4, 21);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task3_p1_sitnum, 22);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task3_p2, 23);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task3_p2_sitnum, 24);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task3_p3, 25);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task3_p3_sitnum, 26);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task4_bg, 27);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task4_tip, 28);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task4_p1, 29);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task4_p1_sitnum, 30);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task4_p2, 31);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task4_p2_sitnum, 32);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task4_p3, 33);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task4_p3_sitnum, 34);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task4_p4, 35);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task4_p4_sitnum, 36);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task5_bg, 37);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task5_tip, 38);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task5_p1, 39);
        // imageView6 takes slot 40, between task 5's first avatar (39) and seat (41). Task 5 thus
        // spans eleven slots, 37 to 47, for four players.
        sViewsWithIds.put(com.zalterix.avalon.R.id.imageView6, 40);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task5_p1_sitnum, 41);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task5_p2, 42);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task5_p2_sitnum, 43);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task5_p3, 44);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task5_p3_sitnum, 45);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task5_p4, 46);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tower_task5_p4_sitnum, 47);
    }
    // views
    @NonNull
    public final android.widget.ImageView mainBackground;
    /**
     * Filled from btn_close in slot 2; mainBackground above comes from avalon_main_bg in slot 1.
     */
    @NonNull
    public final android.widget.ImageView closeButton;
    /**
     * The three decoration fields do not follow slot order: decorationImage4 is imageView4 at slot
     * 21, decorationImage5 is imageView5 at 6, and decorationImage6 is imageView6 at 40.
     */
    @NonNull
    public final android.widget.ImageView decorationImage4;
    @NonNull
    public final android.widget.ImageView decorationImage5;
    @NonNull
    public final android.widget.ImageView decorationImage6;
    /**
     * Private, so outside code gets the root through the base class's root accessor, not through
     * this field.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Task 1 row: background 3 and tip 4, then two avatar and seat pairs. Player 1's avatar is 5
     * and its seat is 7 (6 is a decoration), and player 2 is 8 and 9.
     */
    @NonNull
    public final android.widget.ImageView task1Background;
    /**
     * Avatars use the circleimageview library's CircleImageView and seats use plain ImageView; the
     * constructor's casts fail if the layout uses other classes in those slots.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView task1Player1Avatar;
    @NonNull
    public final android.widget.ImageView task1Player1Seat;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView task1Player2Avatar;
    @NonNull
    public final android.widget.ImageView task1Player2Seat;
    @NonNull
    public final android.widget.ImageView task1Tip;
    /**
     * Task 2 row: background 10 and tip 11, then three consecutive avatar and seat pairs, 12/13,
     * 14/15 and 16/17.
     */
    @NonNull
    public final android.widget.ImageView task2Background;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView task2Player1Avatar;
    @NonNull
    public final android.widget.ImageView task2Player1Seat;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView task2Player2Avatar;
    @NonNull
    public final android.widget.ImageView task2Player2Seat;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView task2Player3Avatar;
    @NonNull
    public final android.widget.ImageView task2Player3Seat;
    @NonNull
    public final android.widget.ImageView task2Tip;
    /**
     * Task 3 row: background 18 and tip 19. Player 1 has avatar 20 and seat 22 (21 is a
     * decoration), then players 2 and 3 take 23/24 and 25/26.
     */
    @NonNull
    public final android.widget.ImageView task3Background;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView task3Player1Avatar;
    @NonNull
    public final android.widget.ImageView task3Player1Seat;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView task3Player2Avatar;
    @NonNull
    public final android.widget.ImageView task3Player2Seat;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView task3Player3Avatar;
    @NonNull
    public final android.widget.ImageView task3Player3Seat;
    @NonNull
    public final android.widget.ImageView task3Tip;
    /**
     * Task 4 row: background 27 and tip 28, then four pairs with no gap: 29/30, 31/32, 33/34 and
     * 35/36.
     */
    @NonNull
    public final android.widget.ImageView task4Background;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView task4Player1Avatar;
    @NonNull
    public final android.widget.ImageView task4Player1Seat;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView task4Player2Avatar;
    @NonNull
    public final android.widget.ImageView task4Player2Seat;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView task4Player3Avatar;
    @NonNull
    public final android.widget.ImageView task4Player3Seat;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView task4Player4Avatar;
    @NonNull
    public final android.widget.ImageView task4Player4Seat;
    @NonNull
    public final android.widget.ImageView task4Tip;
    /**
     * Task 5 row: background 37 and tip 38. Player 1 has avatar 39 and seat 41 (40 is a
     * decoration), then 42/43, 44/45 and 46/47 follow for players 2 to 4.
     */
    @NonNull
    public final android.widget.ImageView task5Background;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView task5Player1Avatar;
    @NonNull
    public final android.widget.ImageView task5Player1Seat;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView task5Player2Avatar;
    @NonNull
    public final android.widget.ImageView task5Player2Seat;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView task5Player3Avatar;
    @NonNull
    public final android.widget.ImageView task5Player3Seat;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView task5Player4Avatar;
    @NonNull
    public final android.widget.ImageView task5Player4Seat;
    /**
     * Last slot-based field, from tower_task5_tip in slot 38.
     */
    @NonNull
    public final android.widget.ImageView task5Tip;

    /**
     * Starts at -1 with every bit pending; invalidateAll narrows it to 0x2, and executeBindings
     * clears it to 0.
     */
    private long dirtyFlags = -1;
    /**
     * Passing 0 to super registers no observable fields, so nothing outside this constructor and
     * invalidateAll ever marks the binding dirty.
     */
    public TowerTaskBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 48 slots: the root at 0 plus the 47 mapped ids. Every index used below lies in 0 to 47.
        final Object[] bindings = mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds);
        this.mainBackground = (android.widget.ImageView) bindings[1];
        this.closeButton = (android.widget.ImageView) bindings[2];
        // Decoration slots come from inside the task blocks: 21 in task 3, 6 in task 1 and 40 in
        // task 5.
        this.decorationImage4 = (android.widget.ImageView) bindings[21];
        this.decorationImage5 = (android.widget.ImageView) bindings[6];
        this.decorationImage6 = (android.widget.ImageView) bindings[40];
        // Slot 0 is always the root passed in; assigning it in the middle of the list changes
        // nothing, because every slot is already filled.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag from the root after mapping.
        this.rootLayout.setTag(null);
        // Task 1 fields. The tip at slot 4 comes before the avatars in the array, although it is
        // assigned last in this group.
        this.task1Background = (android.widget.ImageView) bindings[3];
        this.task1Player1Avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[5];
        this.task1Player1Seat = (android.widget.ImageView) bindings[7];
        this.task1Player2Avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[8];
        this.task1Player2Seat = (android.widget.ImageView) bindings[9];
        this.task1Tip = (android.widget.ImageView) bindings[4];
        // Task 2 fields take the contiguous slots 10 to 17, with no decoration gap.
        this.task2Background = (android.widget.ImageView) bindings[10];
        this.task2Player1Avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[12];
        this.task2Player1Seat = (android.widget.ImageView) bindings[13];
        this.task2Player2Avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[14];
        this.task2Player2Seat = (android.widget.ImageView) bindings[15];
        this.task2Player3Avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[16];
        this.task2Player3Seat = (android.widget.ImageView) bindings[17];
        this.task2Tip = (android.widget.ImageView) bindings[11];
        // Task 3 fields skip slot 21, which went to decorationImage4 above.
        this.task3Background = (android.widget.ImageView) bindings[18];
        this.task3Player1Avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[20];
        this.task3Player1Seat = (android.widget.ImageView) bindings[22];
        this.task3Player2Avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[23];
        this.task3Player2Seat = (android.widget.ImageView) bindings[24];
        this.task3Player3Avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[25];
        this.task3Player3Seat = (android.widget.ImageView) bindings[26];
        this.task3Tip = (android.widget.ImageView) bindings[19];
        // Task 4 fields take slots 27 to 36, ten views for four players.
        this.task4Background = (android.widget.ImageView) bindings[27];
        this.task4Player1Avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[29];
        this.task4Player1Seat = (android.widget.ImageView) bindings[30];
        this.task4Player2Avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[31];
        this.task4Player2Seat = (android.widget.ImageView) bindings[32];
        this.task4Player3Avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[33];
        this.task4Player3Seat = (android.widget.ImageView) bindings[34];
        this.task4Player4Avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[35];
        this.task4Player4Seat = (android.widget.ImageView) bindings[36];
        this.task4Tip = (android.widget.ImageView) bindings[28];
        // Task 5 fields skip slot 40, which holds decorationImage6.
        this.task5Background = (android.widget.ImageView) bindings[37];
        this.task5Player1Avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[39];
        this.task5Player1Seat = (android.widget.ImageView) bindings[41];
        this.task5Player2Avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[42];
        this.task5Player2Seat = (android.widget.ImageView) bindings[43];
        this.task5Player3Avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[44];
        this.task5Player3Seat = (android.widget.ImageView) bindings[45];
        this.task5Player4Avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[46];
        this.task5Player4Seat = (android.widget.ImageView) bindings[47];
        this.task5Tip = (android.widget.ImageView) bindings[38];
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Leaves a pass pending right after construction, so hasPendingBindings is true at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Held under the lock that executeBindings also takes, so setting and clearing never
        // overlap.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, whether -1 or 0x2, means a pass is still due.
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
            // Id 7 reports true and all others false, regardless of the object passed.
            case 7 :
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zalterix.avalon.viewmodel.TowerTaskViewModel ViewModel) {
    }
    @Nullable
    public com.zalterix.avalon.viewmodel.TowerTaskViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a later invalidateAll leaves bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static TowerTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil supplies.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TowerTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_avalon_tower_task into root, attaching only if
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.inflate(inflater, com.zalterix.avalon.R.layout.activity_avalon_tower_task, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TowerTaskBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TowerTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and wrapped through bind.
        return bind(inflater.inflate(com.zalterix.avalon.R.layout.activity_avalon_tower_task, null, false), bindingComponent);
    }
    @NonNull
    public static TowerTaskBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TowerTaskBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's root marker, including null, throws RuntimeException
        // that quotes the tag.
        if (!"layout/activity_avalon_tower_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TowerTaskBinding(bindingComponent, view);
    }
}
