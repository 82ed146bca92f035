/*
 * Gives typed access to the 80 mapped views of the team_replay_voted_view layout: a background, a
 * title image, twelve numbered item rows, a waiver row and a close button. Each numbered row holds
 * a layout, a CircleImageView icon, a frame image, an index text, an arrow image and a
 * RecyclerView, placed in consecutive six-slot blocks of the bindings array. The constructor fills
 * that array with one mapBindings pass and casts each slot into a field. The layout declares no
 * variables, so setVariable rejects every id and executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package com.zalterix.avalon.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalterix.avalon.R;

public class TeamReplayVotedViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot rule for row k from 1 to 12: the layout takes 6k-3, the icon 6k-2, the frame 6k-1, the
     * index 6k, the arrow 6k+1 and the recycler 6k+2. With k = 5 that is 27, 28, 29, 30, 31 and
     * 32. Slot 0 is the root, so the 79 entries here need an array of 80.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Background and title take slots 1 and 2, so row one's block starts at 3 and not at 1.
        sViewsWithIds.put(R.id.team_replay_voted_bg, 1);
        sViewsWithIds.put(R.id.team_replay_voted_title_img, 2);
        sViewsWithIds.put(R.id.team_replay_voted_item_one_layout, 3);
        sViewsWithIds.put(R.id.team_replay_voted_item_one_icon, 4);
        sViewsWithIds.put(R.id.team_replay_voted_item_one_frame, 5);
        sViewsWithIds.put(R.id.team_replay_voted_item_one_index, 6);
        sViewsWithIds.put(R.id.team_replay_voted_item_one_arrow, 7);
        sViewsWithIds.put(R.id.team_replay_voted_item_one_recycler, 8);
        sViewsWithIds.put(R.id.team_replay_voted_item_two_layout, 9);
        sViewsWithIds.put(R.id.team_replay_voted_item_two_icon, 10);
        sViewsWithIds.put(R.id.team_replay_voted_item_two_frame, 11);
        sViewsWithIds.put(R.id.team_replay_voted_item_two_index, 12);
        sViewsWithIds.put(R.id.team_replay_voted_item_two_arrow, 13);
        sViewsWithIds.put(R.id.team_replay_voted_item_two_recycler, 14);
        sViewsWithIds.put(R.id.team_replay_voted_item_three_layout, 15);
        sViewsWithIds.put(R.id.team_replay_voted_item_three_icon, 16);
        sViewsWithIds.put(R.id.team_replay_voted_item_three_frame, 17);
        sViewsWithIds.put(R.id.team_replay_voted_item_three_index, 18);
        sViewsWithIds.put(R.id.team_replay_voted_item_three_arrow, 19);
        sViewsWithIds.put(R.id.team_replay_voted_item_three_recycler, 20);
        sViewsWithIds.put(R.id.team_replay_voted_item_four_layout, 21);
        sViewsWithIds.put(R.id.team_replay_voted_item_four_icon, 22);
        sViewsWithIds.put(R.id.team_replay_voted_item_four_frame, 23);
        sViewsWithIds.put(R.id.team_replay_voted_item_four_index, 24);
        sViewsWithIds.put(R.id.team_replay_voted_item_four_arrow, 25);
        sViewsWithIds.put(R.id.team_replay_voted_item_four_recycler, 26);
        sViewsWithIds.put(R.id.team_replay_voted_item_five_layout, 27);
        sViewsWithIds.put(R.id.team_replay_voted_item_five_icon, 28);
        sViewsWithIds.put(R.id.team_replay_voted_item_five_frame, 29);
        sViewsWithIds.put(R.id.team_replay_voted_item_five_index, 30);
        sViewsWithIds.put(R.id.team_replay_voted_item_five_arrow, 31);
        sViewsWithIds.put(R.id.team_replay_voted_item_five_recycler, 32);
        sViewsWithIds.put(R.id.team_replay_voted_item_six_layout, 33);
        sViewsWithIds.put(R.id.team_replay_voted_item_six_icon, 34);
        sViewsWithIds.put(R.id.team_replay_voted_item_six_frame, 35);
        sViewsWithIds.put(R.id.team_replay_voted_item_six_index, 36);
        sViewsWithIds.put(R.id.team_replay_voted_item_six_arrow, 37);
        sViewsWithIds.put(R.id.team_replay_voted_item_six_recycler, 38);
        sViewsWithIds.put(R.id.team_replay_voted_item_seven_layout, 39);
        sViewsWithIds.put(R.id.team_replay_voted_item_seven_icon, 40);
        sViewsWithIds.put(R.id.team_replay_voted_item_seven_frame, 41);
        sViewsWithIds.put(R.id.team_replay_voted_item_seven_index, 42);
        sViewsWithIds.put(R.id.team_replay_voted_item_seven_arrow, 43);
        sViewsWithIds.put(R.id.team_replay_voted_item_seven_recycler, 44);
        sViewsWithIds.put(R.id.team_replay_voted_item_eight_layout, 45);
        sViewsWithIds.put(R.id.team_replay_voted_item_eight_icon, 46);
        sViewsWithIds.put(R.id.team_replay_voted_item_eight_frame, 47);
        sViewsWithIds.put(R.id.team_replay_voted_item_eight_index, 48);
        sViewsWithIds.put(R.id.team_replay_voted_item_eight_arrow, 49);
        sViewsWithIds.put(R.id.team_replay_voted_item_eight_recycler, 50);
        sViewsWithIds.put(R.id.team_replay_voted_item_nine_layout, 51);
        sViewsWithIds.put(R.id.team_replay_voted_item_nine_icon, 52);
        sViewsWithIds.put(R.id.team_replay_voted_item_nine_frame, 53);
        sViewsWithIds.put(R.id.team_replay_voted_item_nine_index, 54);
        sViewsWithIds.put(R.id.team_replay_voted_item_nine_arrow, 55);
        sViewsWithIds.put(R.id.team_replay_voted_item_nine_recycler, 56);
        sViewsWithIds.put(R.id.team_replay_voted_item_ten_layout, 57);
        sViewsWithIds.put(R.id.team_replay_voted_item_ten_icon, 58);
        sViewsWithIds.put(R.id.team_replay_voted_item_ten_frame, 59);
        sViewsWithIds.put(R.id.team_replay_voted_item_ten_index, 60);
        sViewsWithIds.put(R.id.team_replay_voted_item_ten_arrow, 61);
        sViewsWithIds.put(R.id.team_replay_voted_item_ten_recycler, 62);
        sViewsWithIds.put(R.id.team_replay_voted_item_eleven_layout, 63);
        sViewsWithIds.put(R.id.team_replay_voted_item_eleven_icon, 64);
        sViewsWithIds.put(R.id.team_replay_voted_item_eleven_frame, 65);
        sViewsWithIds.put(R.id.team_replay_voted_item_eleven_index, 66);
        sViewsWithIds.put(R.id.team_replay_voted_item_eleven_arrow, 67);
        sViewsWithIds.put(R.id.team_replay_voted_item_eleven_recycler, 68);
        sViewsWithIds.put(R.id.team_replay_voted_item_twelve_layout, 69);
        sViewsWithIds.put(R.id.team_replay_voted_item_twelve_icon, 70);
        sViewsWithIds.put(R.id.team_replay_voted_item_twelve_frame, 71);
        sViewsWithIds.put(R.id.team_replay_voted_item_twelve_index, 72);
        sViewsWithIds.put(R.id.team_replay_voted_item_twelve_arrow, 73);
        sViewsWithIds.put(R.id.team_replay_voted_item_twelve_recycler, 74);
        // The waiver row has four entries and no icon, frame or index. Its image sits at 76,
        // between the layout at 75 and the arrow at 77.
        sViewsWithIds.put(R.id.team_replay_voted_item_waiver_layout, 75);
        sViewsWithIds.put(R.id.team_replay_voted_item_waiver_img, 76);
        sViewsWithIds.put(R.id.team_replay_voted_item_waiver_arrow, 77);
        sViewsWithIds.put(R.id.team_replay_voted_item_waiver_recycler, 78);
        // This is the highest slot in the table. A view added after it would need slot 80 and an
        // array size of 81 in the constructor.
        sViewsWithIds.put(R.id.team_replay_voted_close_btn, 79);
    }
    // views
    public final android.widget.ImageView votedBg;
    /**
     * Close button, from slot 79. The fields below are grouped by row in alphabetical order of the
     * row names, not in slot order.
     */
    public final android.widget.ImageView closeBtn;
    /**
     * Row eight, k = 8: layout 45, icon 46, frame 47, index 48, arrow 49, recycler 50.
     */
    public final android.widget.ImageView itemEightArrow;
    public final android.widget.ImageView itemEightFrame;
    public final de.hdodenhof.circleimageview.CircleImageView itemEightIcon;
    public final android.widget.TextView itemEightIndex;
    public final android.widget.LinearLayout itemEightLayout;
    public final android.support.v7.widget.RecyclerView itemEightRecycler;
    /**
     * Row eleven, k = 11: from 6*11-3 = 63 for the layout to 6*11+2 = 68 for the recycler.
     */
    public final android.widget.ImageView itemElevenArrow;
    public final android.widget.ImageView itemElevenFrame;
    public final de.hdodenhof.circleimageview.CircleImageView itemElevenIcon;
    public final android.widget.TextView itemElevenIndex;
    public final android.widget.LinearLayout itemElevenLayout;
    public final android.support.v7.widget.RecyclerView itemElevenRecycler;
    /**
     * Row five starts at 3 + 4*6 = 27 and ends at 32.
     */
    public final android.widget.ImageView itemFiveArrow;
    public final android.widget.ImageView itemFiveFrame;
    public final de.hdodenhof.circleimageview.CircleImageView itemFiveIcon;
    public final android.widget.TextView itemFiveIndex;
    public final android.widget.LinearLayout itemFiveLayout;
    public final android.support.v7.widget.RecyclerView itemFiveRecycler;
    /**
     * Row four runs from 3 + 3*6 = 21 to 26.
     */
    public final android.widget.ImageView itemFourArrow;
    public final android.widget.ImageView itemFourFrame;
    public final de.hdodenhof.circleimageview.CircleImageView itemFourIcon;
    public final android.widget.TextView itemFourIndex;
    public final android.widget.LinearLayout itemFourLayout;
    public final android.support.v7.widget.RecyclerView itemFourRecycler;
    /**
     * Row nine covers 51 to 56, with the index text at 6*9 = 54.
     */
    public final android.widget.ImageView itemNineArrow;
    public final android.widget.ImageView itemNineFrame;
    public final de.hdodenhof.circleimageview.CircleImageView itemNineIcon;
    public final android.widget.TextView itemNineIndex;
    public final android.widget.LinearLayout itemNineLayout;
    public final android.support.v7.widget.RecyclerView itemNineRecycler;
    /**
     * Row one takes slots 3 to 8, the first block after the background and title.
     */
    public final android.widget.ImageView itemOneArrow;
    public final android.widget.ImageView itemOneFrame;
    public final de.hdodenhof.circleimageview.CircleImageView itemOneIcon;
    public final android.widget.TextView itemOneIndex;
    public final android.widget.LinearLayout itemOneLayout;
    public final android.support.v7.widget.RecyclerView itemOneRecycler;
    /**
     * Row seven covers 39 to 44, with the icon at 6*7-2 = 40.
     */
    public final android.widget.ImageView itemSevenArrow;
    public final android.widget.ImageView itemSevenFrame;
    public final de.hdodenhof.circleimageview.CircleImageView itemSevenIcon;
    public final android.widget.TextView itemSevenIndex;
    public final android.widget.LinearLayout itemSevenLayout;
    public final android.support.v7.widget.RecyclerView itemSevenRecycler;
    /**
     * Row six covers 33 to 38, with the recycler at 6*6+2 = 38.
     */
    public final android.widget.ImageView itemSixArrow;
    public final android.widget.ImageView itemSixFrame;
    public final de.hdodenhof.circleimageview.CircleImageView itemSixIcon;
    public final android.widget.TextView itemSixIndex;
    public final android.widget.LinearLayout itemSixLayout;
    public final android.support.v7.widget.RecyclerView itemSixRecycler;
    /**
     * Row ten covers 57 to 62, with the arrow at 6*10+1 = 61.
     */
    public final android.widget.ImageView itemTenArrow;
    public final android.widget.ImageView itemTenFrame;
    public final de.hdodenhof.circleimageview.CircleImageView itemTenIcon;
    public final android.widget.TextView itemTenIndex;
    public final android.widget.LinearLayout itemTenLayout;
    public final android.support.v7.widget.RecyclerView itemTenRecycler;
    /**
     * Row three covers 15 to 20, with the frame at 6*3-1 = 17.
     */
    public final android.widget.ImageView itemThreeArrow;
    public final android.widget.ImageView itemThreeFrame;
    public final de.hdodenhof.circleimageview.CircleImageView itemThreeIcon;
    public final android.widget.TextView itemThreeIndex;
    public final android.widget.LinearLayout itemThreeLayout;
    public final android.support.v7.widget.RecyclerView itemThreeRecycler;
    /**
     * Row twelve is the last block, 69 to 74, directly before the waiver row at 75.
     */
    public final android.widget.ImageView itemTwelveArrow;
    public final android.widget.ImageView itemTwelveFrame;
    public final de.hdodenhof.circleimageview.CircleImageView itemTwelveIcon;
    public final android.widget.TextView itemTwelveIndex;
    public final android.widget.LinearLayout itemTwelveLayout;
    public final android.support.v7.widget.RecyclerView itemTwelveRecycler;
    /**
     * Row two covers 9 to 14, right after row one's recycler at 8.
     */
    public final android.widget.ImageView itemTwoArrow;
    public final android.widget.ImageView itemTwoFrame;
    public final de.hdodenhof.circleimageview.CircleImageView itemTwoIcon;
    public final android.widget.TextView itemTwoIndex;
    public final android.widget.LinearLayout itemTwoLayout;
    public final android.support.v7.widget.RecyclerView itemTwoRecycler;
    /**
     * Waiver row: layout 75, image 76, arrow 77, recycler 78.
     */
    public final android.widget.ImageView waiverArrow;
    public final android.widget.ImageView waiverImg;
    public final android.widget.LinearLayout waiverLayout;
    public final android.support.v7.widget.RecyclerView waiverRecycler;
    /**
     * Slot 0, the root RelativeLayout, is public here. Its marker tag is cleared in the
     * constructor.
     */
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Title image, from slot 2.
     */
    public final android.widget.ImageView votedTitleImg;
    // runtime
    private long mDirtyFlags = -1;

    public TeamReplayVotedViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 80 is the highest mapped slot, 79, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds);
        // Background, from slot 1.
        this.votedBg = (android.widget.ImageView) bindings[1];
        this.closeBtn = (android.widget.ImageView) bindings[79];
        // Within each row the fields are assigned in the order arrow, frame, icon, index, layout,
        // recycler, reading 6k+1, 6k-1, 6k-2, 6k, 6k-3 and 6k+2. For row eight that is 49, 47, 46,
        // 48, 45 and 50.
        this.itemEightArrow = (android.widget.ImageView) bindings[49];
        this.itemEightFrame = (android.widget.ImageView) bindings[47];
        // Icon slots must hold a CircleImageView. A plain ImageView at that id makes this cast
        // throw ClassCastException.
        this.itemEightIcon = (de.hdodenhof.circleimageview.CircleImageView) bindings[46];
        this.itemEightIndex = (android.widget.TextView) bindings[48];
        // Layout slots are cast to LinearLayout and recycler slots to RecyclerView. Changing the
        // view class of a row container in the layout needs a matching change here.
        this.itemEightLayout = (android.widget.LinearLayout) bindings[45];
        this.itemEightRecycler = (android.support.v7.widget.RecyclerView) bindings[50];
        this.itemElevenArrow = (android.widget.ImageView) bindings[67];
        this.itemElevenFrame = (android.widget.ImageView) bindings[65];
        this.itemElevenIcon = (de.hdodenhof.circleimageview.CircleImageView) bindings[64];
        this.itemElevenIndex = (android.widget.TextView) bindings[66];
        this.itemElevenLayout = (android.widget.LinearLayout) bindings[63];
        this.itemElevenRecycler = (android.support.v7.widget.RecyclerView) bindings[68];
        this.itemFiveArrow = (android.widget.ImageView) bindings[31];
        this.itemFiveFrame = (android.widget.ImageView) bindings[29];
        this.itemFiveIcon = (de.hdodenhof.circleimageview.CircleImageView) bindings[28];
        this.itemFiveIndex = (android.widget.TextView) bindings[30];
        this.itemFiveLayout = (android.widget.LinearLayout) bindings[27];
        this.itemFiveRecycler = (android.support.v7.widget.RecyclerView) bindings[32];
        this.itemFourArrow = (android.widget.ImageView) bindings[25];
        this.itemFourFrame = (android.widget.ImageView) bindings[23];
        this.itemFourIcon = (de.hdodenhof.circleimageview.CircleImageView) bindings[22];
        this.itemFourIndex = (android.widget.TextView) bindings[24];
        this.itemFourLayout = (android.widget.LinearLayout) bindings[21];
        this.itemFourRecycler = (android.support.v7.widget.RecyclerView) bindings[26];
        this.itemNineArrow = (android.widget.ImageView) bindings[55];
        this.itemNineFrame = (android.widget.ImageView) bindings[53];
        this.itemNineIcon = (de.hdodenhof.circleimageview.CircleImageView) bindings[52];
        this.itemNineIndex = (android.widget.TextView) bindings[54];
        this.itemNineLayout = (android.widget.LinearLayout) bindings[51];
        this.itemNineRecycler = (android.support.v7.widget.RecyclerView) bindings[56];
        this.itemOneArrow = (android.widget.ImageView) bindings[7];
        this.itemOneFrame = (android.widget.ImageView) bindings[5];
        this.itemOneIcon = (de.hdodenhof.circleimageview.CircleImageView) bindings[4];
        this.itemOneIndex = (android.widget.TextView) bindings[6];
        this.itemOneLayout = (android.widget.LinearLayout) bindings[3];
        this.itemOneRecycler = (android.support.v7.widget.RecyclerView) bindings[8];
        this.itemSevenArrow = (android.widget.ImageView) bindings[43];
        this.itemSevenFrame = (android.widget.ImageView) bindings[41];
        this.itemSevenIcon = (de.hdodenhof.circleimageview.CircleImageView) bindings[40];
        this.itemSevenIndex = (android.widget.TextView) bindings[42];
        this.itemSevenLayout = (android.widget.LinearLayout) bindings[39];
        this.itemSevenRecycler = (android.support.v7.widget.RecyclerView) bindings[44];
        this.itemSixArrow = (android.widget.ImageView) bindings[37];
        this.itemSixFrame = (android.widget.ImageView) bindings[35];
        this.itemSixIcon = (de.hdodenhof.circleimageview.CircleImageView) bindings[34];
        this.itemSixIndex = (android.widget.TextView) bindings[36];
        this.itemSixLayout = (android.widget.LinearLayout) bindings[33];
        this.itemSixRecycler = (android.support.v7.widget.RecyclerView) bindings[38];
        this.itemTenArrow = (android.widget.ImageView) bindings[61];
        this.itemTenFrame = (android.widget.ImageView) bindings[59];
        this.itemTenIcon = (de.hdodenhof.circleimageview.CircleImageView) bindings[58];
        this.itemTenIndex = (android.widget.TextView) bindings[60];
        this.itemTenLayout = (android.widget.LinearLayout) bindings[57];
        this.itemTenRecycler = (android.support.v7.widget.RecyclerView) bindings[62];
        this.itemThreeArrow = (android.widget.ImageView) bindings[19];
        this.itemThreeFrame = (android.widget.ImageView) bindings[17];
        this.itemThreeIcon = (de.hdodenhof.circleimageview.CircleImageView) bindings[16];
        this.itemThreeIndex = (android.widget.TextView) bindings[18];
        this.itemThreeLayout = (android.widget.LinearLayout) bindings[15];
        this.itemThreeRecycler = (android.support.v7.widget.RecyclerView) bindings[20];
        this.itemTwelveArrow = (android.widget.ImageView) bindings[73];
        this.itemTwelveFrame = (android.widget.ImageView) bindings[71];
        this.itemTwelveIcon = (de.hdodenhof.circleimageview.CircleImageView) bindings[70];
        this.itemTwelveIndex = (android.widget.TextView) bindings[72];
        this.itemTwelveLayout = (android.widget.LinearLayout) bindings[69];
        this.itemTwelveRecycler = (android.support.v7.widget.RecyclerView) bindings[74];
        this.itemTwoArrow = (android.widget.ImageView) bindings[13];
        this.itemTwoFrame = (android.widget.ImageView) bindings[11];
        this.itemTwoIcon = (de.hdodenhof.circleimageview.CircleImageView) bindings[10];
        this.itemTwoIndex = (android.widget.TextView) bindings[12];
        this.itemTwoLayout = (android.widget.LinearLayout) bindings[9];
        this.itemTwoRecycler = (android.support.v7.widget.RecyclerView) bindings[14];
        // The waiver row has only four fields, read from 77, 76, 75 and 78.
        this.waiverArrow = (android.widget.ImageView) bindings[77];
        this.waiverImg = (android.widget.ImageView) bindings[76];
        this.waiverLayout = (android.widget.LinearLayout) bindings[75];
        this.waiverRecycler = (android.support.v7.widget.RecyclerView) bindings[78];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout marker tag. After this, bind on this view fails its tag check.
        this.rootLayout.setTag(null);
        this.votedTitleImg = (android.widget.ImageView) bindings[2];
        // Records this binding on the root view so it can be found from the view.
        setRootTag(root);
        // mDirtyFlags starts at -1, so a rebind already counts as pending before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout uses 0x1 as its flag value. Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // With no bound expressions, the pass this requests only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings has zeroed the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // this layout declares no variables
        boolean variableSet = false;
        // Returns false for every id, so any attempt to set a variable on this binding reports
        // that the layout has no such variable.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no field change reaches here to
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset under one lock, so a flag set by a concurrent invalidateAll is either
        // taken here or left pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static TeamReplayVotedViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeamReplayVotedViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the layout to root only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.team_replay_voted_view, root, attachToRoot, bindingComponent);
    }
    public static TeamReplayVotedViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeamReplayVotedViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container supplies layout params for the root. The view
        // then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.team_replay_voted_view, null, false), bindingComponent);
    }
    public static TeamReplayVotedViewBinding bind(android.view.View view) {
        // Same as the two-argument bind with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeamReplayVotedViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a view from another layout, or for this layout's root once a binding has
        // cleared its tag. The message includes the tag found.
        if (!"layout/team_replay_voted_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeamReplayVotedViewBinding(bindingComponent, view);
    }
}
