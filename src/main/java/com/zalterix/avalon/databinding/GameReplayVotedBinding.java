/*
 * Holds direct references to the views of the game_replay_voted_view layout: a background, a title
 * image, twelve rows of six views, a four-view waiver row and a close button, all under one
 * RelativeLayout root. The static inflate overloads either hand the layout to DataBindingUtil or
 * inflate it with no parent and pass it to bind(). bind() accepts a view only when its tag equals
 * the layout's tag string. The constructor collects the views through mapBindings, using the
 * id-to-slot table built in the static block, and casts each slot into a public final field. No
 * variables are bound and executeBindings writes nothing, so invalidateAll, hasPendingBindings and
 * executeBindings only track whether a rebind is pending.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class GameReplayVotedBinding extends ViewDataBinding {
    /**
     * Null because no included layouts are handed to mapBindings in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. It is filled once in the static block,
     * before any constructor can read it, and is shared by every instance.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 1. The fields are declared in alphabetical order, not slot order; the constructor
     * assigns each one its slot.
     */
    public final ImageView votedBg;
    public final ImageView votedCloseBtn;
    /**
     * Each numbered row owns six consecutive slots, in the order layout, icon, frame, index,
     * arrow, recycler. Row eight starts at 3 + 6 × 7 = 45, so its arrow is slot 49.
     */
    public final ImageView itemEightArrow;
    public final ImageView itemEightFrame;
    public final CircleImageView itemEightIcon;
    public final TextView itemEightIndex;
    public final LinearLayout itemEightLayout;
    public final RecyclerView itemEightRecycler;
    public final ImageView itemElevenArrow;
    public final ImageView itemElevenFrame;
    public final CircleImageView itemElevenIcon;
    public final TextView itemElevenIndex;
    public final LinearLayout itemElevenLayout;
    public final RecyclerView itemElevenRecycler;
    public final ImageView itemFiveArrow;
    public final ImageView itemFiveFrame;
    public final CircleImageView itemFiveIcon;
    public final TextView itemFiveIndex;
    public final LinearLayout itemFiveLayout;
    public final RecyclerView itemFiveRecycler;
    public final ImageView itemFourArrow;
    public final ImageView itemFourFrame;
    public final CircleImageView itemFourIcon;
    public final TextView itemFourIndex;
    public final LinearLayout itemFourLayout;
    public final RecyclerView itemFourRecycler;
    public final ImageView itemNineArrow;
    public final ImageView itemNineFrame;
    public final CircleImageView itemNineIcon;
    public final TextView itemNineIndex;
    public final LinearLayout itemNineLayout;
    public final RecyclerView itemNineRecycler;
    public final ImageView itemOneArrow;
    public final ImageView itemOneFrame;
    public final CircleImageView itemOneIcon;
    public final TextView itemOneIndex;
    public final LinearLayout itemOneLayout;
    public final RecyclerView itemOneRecycler;
    public final ImageView itemSevenArrow;
    public final ImageView itemSevenFrame;
    public final CircleImageView itemSevenIcon;
    public final TextView itemSevenIndex;
    public final LinearLayout itemSevenLayout;
    public final RecyclerView itemSevenRecycler;
    public final ImageView itemSixArrow;
    public final ImageView itemSixFrame;
    public final CircleImageView itemSixIcon;
    public final TextView itemSixIndex;
    public final LinearLayout itemSixLayout;
    public final RecyclerView itemSixRecycler;
    public final ImageView itemTenArrow;
    public final ImageView itemTenFrame;
    public final CircleImageView itemTenIcon;
    public final TextView itemTenIndex;
    public final LinearLayout itemTenLayout;
    public final RecyclerView itemTenRecycler;
    public final ImageView itemThreeArrow;
    public final ImageView itemThreeFrame;
    public final CircleImageView itemThreeIcon;
    public final TextView itemThreeIndex;
    public final LinearLayout itemThreeLayout;
    public final RecyclerView itemThreeRecycler;
    public final ImageView itemTwelveArrow;
    public final ImageView itemTwelveFrame;
    public final CircleImageView itemTwelveIcon;
    public final TextView itemTwelveIndex;
    public final LinearLayout itemTwelveLayout;
    public final RecyclerView itemTwelveRecycler;
    public final ImageView itemTwoArrow;
    public final ImageView itemTwoFrame;
    public final CircleImageView itemTwoIcon;
    public final TextView itemTwoIndex;
    public final LinearLayout itemTwoLayout;
    public final RecyclerView itemTwoRecycler;
    /**
     * The waiver row has no icon or index text, so it takes four slots, 75 to 78: layout, image,
     * arrow, recycler.
     */
    public final ImageView itemWaiverArrow;
    public final ImageView itemWaiverImg;
    public final LinearLayout itemWaiverLayout;
    public final RecyclerView itemWaiverRecycler;
    /**
     * Holds -1 during construction, 1 after invalidateAll() and 0 after executeBindings(). Outside
     * the constructor it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Slot 0: the same view that was passed to the constructor.
     */
    public final RelativeLayout root;
    public final ImageView titleImg;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static GameReplayVotedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GameReplayVotedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, attaching it only when
        // attachToRoot is true, and returns the binding built for it.
        return DataBindingUtil.inflate(inflater, R.layout.game_replay_voted_view, root, attachToRoot, bindingComponent);
    }

    public static GameReplayVotedBinding inflate(LayoutInflater inflater) {
        // Supplies the default component to the parentless overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GameReplayVotedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then relies on bind() to check the new root's
        // tag and build the binding.
        return bind(inflater.inflate(R.layout.game_replay_voted_view, null, false), bindingComponent);
    }

    public static GameReplayVotedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GameReplayVotedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's tag string is accepted. A view already passed
        // through the constructor fails, because its tag was changed there, and the exception
        // names the tag that was found.
        if ("layout/game_replay_voted_view_0".equals(view.getTag())) {
            return new GameReplayVotedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public GameReplayVotedBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 0 as the count of observed fields, which is why onFieldChange never has anything
        // to handle.
        super(bindingComponent, root, 0);
        // invalidateAll() overwrites this before the constructor returns.
        this.mDirtyFlags = -1;
        // Walks the view tree under root and puts each view whose id is in sViewsWithIds into that
        // table's slot, with root itself in slot 0. The 80 is one more than the largest slot, 79.
        Object[] bindings = mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds);
        // Each cast must match the view class in the layout XML; a mismatch throws
        // ClassCastException while the binding is being built.
        this.votedBg = (ImageView) bindings[1];
        this.votedCloseBtn = (ImageView) bindings[79];
        this.itemEightArrow = (ImageView) bindings[49];
        this.itemEightFrame = (ImageView) bindings[47];
        this.itemEightIcon = (CircleImageView) bindings[46];
        this.itemEightIndex = (TextView) bindings[48];
        this.itemEightLayout = (LinearLayout) bindings[45];
        this.itemEightRecycler = (RecyclerView) bindings[50];
        this.itemElevenArrow = (ImageView) bindings[67];
        this.itemElevenFrame = (ImageView) bindings[65];
        this.itemElevenIcon = (CircleImageView) bindings[64];
        this.itemElevenIndex = (TextView) bindings[66];
        this.itemElevenLayout = (LinearLayout) bindings[63];
        this.itemElevenRecycler = (RecyclerView) bindings[68];
        this.itemFiveArrow = (ImageView) bindings[31];
        this.itemFiveFrame = (ImageView) bindings[29];
        this.itemFiveIcon = (CircleImageView) bindings[28];
        this.itemFiveIndex = (TextView) bindings[30];
        this.itemFiveLayout = (LinearLayout) bindings[27];
        this.itemFiveRecycler = (RecyclerView) bindings[32];
        this.itemFourArrow = (ImageView) bindings[25];
        this.itemFourFrame = (ImageView) bindings[23];
        this.itemFourIcon = (CircleImageView) bindings[22];
        this.itemFourIndex = (TextView) bindings[24];
        this.itemFourLayout = (LinearLayout) bindings[21];
        this.itemFourRecycler = (RecyclerView) bindings[26];
        this.itemNineArrow = (ImageView) bindings[55];
        this.itemNineFrame = (ImageView) bindings[53];
        this.itemNineIcon = (CircleImageView) bindings[52];
        this.itemNineIndex = (TextView) bindings[54];
        this.itemNineLayout = (LinearLayout) bindings[51];
        this.itemNineRecycler = (RecyclerView) bindings[56];
        this.itemOneArrow = (ImageView) bindings[7];
        this.itemOneFrame = (ImageView) bindings[5];
        this.itemOneIcon = (CircleImageView) bindings[4];
        this.itemOneIndex = (TextView) bindings[6];
        this.itemOneLayout = (LinearLayout) bindings[3];
        this.itemOneRecycler = (RecyclerView) bindings[8];
        this.itemSevenArrow = (ImageView) bindings[43];
        this.itemSevenFrame = (ImageView) bindings[41];
        this.itemSevenIcon = (CircleImageView) bindings[40];
        this.itemSevenIndex = (TextView) bindings[42];
        this.itemSevenLayout = (LinearLayout) bindings[39];
        this.itemSevenRecycler = (RecyclerView) bindings[44];
        this.itemSixArrow = (ImageView) bindings[37];
        this.itemSixFrame = (ImageView) bindings[35];
        this.itemSixIcon = (CircleImageView) bindings[34];
        this.itemSixIndex = (TextView) bindings[36];
        this.itemSixLayout = (LinearLayout) bindings[33];
        this.itemSixRecycler = (RecyclerView) bindings[38];
        this.itemTenArrow = (ImageView) bindings[61];
        this.itemTenFrame = (ImageView) bindings[59];
        this.itemTenIcon = (CircleImageView) bindings[58];
        this.itemTenIndex = (TextView) bindings[60];
        this.itemTenLayout = (LinearLayout) bindings[57];
        this.itemTenRecycler = (RecyclerView) bindings[62];
        this.itemThreeArrow = (ImageView) bindings[19];
        this.itemThreeFrame = (ImageView) bindings[17];
        this.itemThreeIcon = (CircleImageView) bindings[16];
        this.itemThreeIndex = (TextView) bindings[18];
        this.itemThreeLayout = (LinearLayout) bindings[15];
        this.itemThreeRecycler = (RecyclerView) bindings[20];
        this.itemTwelveArrow = (ImageView) bindings[73];
        this.itemTwelveFrame = (ImageView) bindings[71];
        this.itemTwelveIcon = (CircleImageView) bindings[70];
        this.itemTwelveIndex = (TextView) bindings[72];
        this.itemTwelveLayout = (LinearLayout) bindings[69];
        this.itemTwelveRecycler = (RecyclerView) bindings[74];
        this.itemTwoArrow = (ImageView) bindings[13];
        this.itemTwoFrame = (ImageView) bindings[11];
        this.itemTwoIcon = (CircleImageView) bindings[10];
        this.itemTwoIndex = (TextView) bindings[12];
        this.itemTwoLayout = (LinearLayout) bindings[9];
        this.itemTwoRecycler = (RecyclerView) bindings[14];
        this.itemWaiverArrow = (ImageView) bindings[77];
        this.itemWaiverImg = (ImageView) bindings[76];
        this.itemWaiverLayout = (LinearLayout) bindings[75];
        this.itemWaiverRecycler = (RecyclerView) bindings[78];
        // Slot 0 is the root that mapBindings records for the view it was given.
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.root = relativeLayout;
        // Clears the tag string that bind() checked, so the tag is free before setRootTag records
        // the binding on the root.
        this.root.setTag(null);
        this.titleImg = (ImageView) bindings[2];
        // Here root is the constructor's View parameter, which shadows the field; it is the same
        // object as this.root.
        setRootTag(root);
        // Marks the new binding dirty, so hasPendingBindings() reports pending work from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the lock, then calls requestRebind() outside it, which schedules
        // executeBindings() through the library's rebind path.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the next executeBindings(), and again after each
        // invalidateAll().
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock, which makes hasPendingBindings() return false. No view
        // is updated here, so the views keep whatever the layout or callers gave them.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Numbers the views as follows: background 1, title 2, twelve rows of six from 3 to 74,
        // the waiver row 75 to 78 and the close button 79. The highest number sets the 80-slot
        // size used by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_replay_voted_bg, 1);
        sViewsWithIds.put(R.id.game_replay_voted_title_img, 2);
        sViewsWithIds.put(R.id.game_replay_voted_item_one_layout, 3);
        sViewsWithIds.put(R.id.game_replay_voted_item_one_icon, 4);
        sViewsWithIds.put(R.id.game_replay_voted_item_one_frame, 5);
        sViewsWithIds.put(R.id.game_replay_voted_item_one_index, 6);
        sViewsWithIds.put(R.id.game_replay_voted_item_one_arrow, 7);
        sViewsWithIds.put(R.id.game_replay_voted_item_one_recycler, 8);
        // Row two begins at 3 + 6 = 9, and each later row adds six, so row n's layout sits at 6n −
        // 3; for row twelve that is 69.
        sViewsWithIds.put(R.id.game_replay_voted_item_two_layout, 9);
        sViewsWithIds.put(R.id.game_replay_voted_item_two_icon, 10);
        sViewsWithIds.put(R.id.game_replay_voted_item_two_frame, 11);
        sViewsWithIds.put(R.id.game_replay_voted_item_two_index, 12);
        sViewsWithIds.put(R.id.game_replay_voted_item_two_arrow, 13);
        sViewsWithIds.put(R.id.game_replay_voted_item_two_recycler, 14);
        sViewsWithIds.put(R.id.game_replay_voted_item_three_layout, 15);
        sViewsWithIds.put(R.id.game_replay_voted_item_three_icon, 16);
        sViewsWithIds.put(R.id.game_replay_voted_item_three_frame, 17);
        sViewsWithIds.put(R.id.game_replay_voted_item_three_index, 18);
        sViewsWithIds.put(R.id.game_replay_voted_item_three_arrow, 19);
        sViewsWithIds.put(R.id.game_replay_voted_item_three_recycler, 20);
        sViewsWithIds.put(R.id.game_replay_voted_item_four_layout, 21);
        sViewsWithIds.put(R.id.game_replay_voted_item_four_icon, 22);
        sViewsWithIds.put(R.id.game_replay_voted_item_four_frame, 23);
        sViewsWithIds.put(R.id.game_replay_voted_item_four_index, 24);
        sViewsWithIds.put(R.id.game_replay_voted_item_four_arrow, 25);
        sViewsWithIds.put(R.id.game_replay_voted_item_four_recycler, 26);
        sViewsWithIds.put(R.id.game_replay_voted_item_five_layout, 27);
        sViewsWithIds.put(R.id.game_replay_voted_item_five_icon, 28);
        sViewsWithIds.put(R.id.game_replay_voted_item_five_frame, 29);
        sViewsWithIds.put(R.id.game_replay_voted_item_five_index, 30);
        sViewsWithIds.put(R.id.game_replay_voted_item_five_arrow, 31);
        sViewsWithIds.put(R.id.game_replay_voted_item_five_recycler, 32);
        sViewsWithIds.put(R.id.game_replay_voted_item_six_layout, 33);
        sViewsWithIds.put(R.id.game_replay_voted_item_six_icon, 34);
        sViewsWithIds.put(R.id.game_replay_voted_item_six_frame, 35);
        sViewsWithIds.put(R.id.game_replay_voted_item_six_index, 36);
        sViewsWithIds.put(R.id.game_replay_voted_item_six_arrow, 37);
        sViewsWithIds.put(R.id.game_replay_voted_item_six_recycler, 38);
        sViewsWithIds.put(R.id.game_replay_voted_item_seven_layout, 39);
        sViewsWithIds.put(R.id.game_replay_voted_item_seven_icon, 40);
        sViewsWithIds.put(R.id.game_replay_voted_item_seven_frame, 41);
        sViewsWithIds.put(R.id.game_replay_voted_item_seven_index, 42);
        sViewsWithIds.put(R.id.game_replay_voted_item_seven_arrow, 43);
        sViewsWithIds.put(R.id.game_replay_voted_item_seven_recycler, 44);
        sViewsWithIds.put(R.id.game_replay_voted_item_eight_layout, 45);
        sViewsWithIds.put(R.id.game_replay_voted_item_eight_icon, 46);
        sViewsWithIds.put(R.id.game_replay_voted_item_eight_frame, 47);
        sViewsWithIds.put(R.id.game_replay_voted_item_eight_index, 48);
        sViewsWithIds.put(R.id.game_replay_voted_item_eight_arrow, 49);
        sViewsWithIds.put(R.id.game_replay_voted_item_eight_recycler, 50);
        sViewsWithIds.put(R.id.game_replay_voted_item_nine_layout, 51);
        sViewsWithIds.put(R.id.game_replay_voted_item_nine_icon, 52);
        sViewsWithIds.put(R.id.game_replay_voted_item_nine_frame, 53);
        sViewsWithIds.put(R.id.game_replay_voted_item_nine_index, 54);
        sViewsWithIds.put(R.id.game_replay_voted_item_nine_arrow, 55);
        sViewsWithIds.put(R.id.game_replay_voted_item_nine_recycler, 56);
        sViewsWithIds.put(R.id.game_replay_voted_item_ten_layout, 57);
        sViewsWithIds.put(R.id.game_replay_voted_item_ten_icon, 58);
        sViewsWithIds.put(R.id.game_replay_voted_item_ten_frame, 59);
        sViewsWithIds.put(R.id.game_replay_voted_item_ten_index, 60);
        sViewsWithIds.put(R.id.game_replay_voted_item_ten_arrow, 61);
        sViewsWithIds.put(R.id.game_replay_voted_item_ten_recycler, 62);
        sViewsWithIds.put(R.id.game_replay_voted_item_eleven_layout, 63);
        sViewsWithIds.put(R.id.game_replay_voted_item_eleven_icon, 64);
        sViewsWithIds.put(R.id.game_replay_voted_item_eleven_frame, 65);
        sViewsWithIds.put(R.id.game_replay_voted_item_eleven_index, 66);
        sViewsWithIds.put(R.id.game_replay_voted_item_eleven_arrow, 67);
        sViewsWithIds.put(R.id.game_replay_voted_item_eleven_recycler, 68);
        sViewsWithIds.put(R.id.game_replay_voted_item_twelve_layout, 69);
        sViewsWithIds.put(R.id.game_replay_voted_item_twelve_icon, 70);
        sViewsWithIds.put(R.id.game_replay_voted_item_twelve_frame, 71);
        sViewsWithIds.put(R.id.game_replay_voted_item_twelve_index, 72);
        sViewsWithIds.put(R.id.game_replay_voted_item_twelve_arrow, 73);
        sViewsWithIds.put(R.id.game_replay_voted_item_twelve_recycler, 74);
        sViewsWithIds.put(R.id.game_replay_voted_item_waiver_layout, 75);
        sViewsWithIds.put(R.id.game_replay_voted_item_waiver_img, 76);
        sViewsWithIds.put(R.id.game_replay_voted_item_waiver_arrow, 77);
        sViewsWithIds.put(R.id.game_replay_voted_item_waiver_recycler, 78);
        // The close button takes the last slot. Adding a view after it means raising the 80 passed
        // to mapBindings and giving the new view a field and a cast in the constructor.
        sViewsWithIds.put(R.id.game_replay_voted_close_btn, 79);
    }
}
