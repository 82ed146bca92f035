/*
 * Holds typed references to the views of the tickets_view layout, so callers can reach each view
 * without searching the tree again. A static table maps each view id to a slot number, and the
 * constructor asks mapBindings to walk the inflated tree once, fill a 130-slot array, and then
 * cast each slot into a public final field. The static inflate and bind methods are the entry
 * points, and each one ends in the constructor; bind first rejects any root whose tag differs from
 * the layout's expected tag. No observable fields are tracked, so the dirty-flag methods only
 * record a pending rebind and clear it again. Each of the 13 items uses the same nine-view shape,
 * laid out in consecutive slots.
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

import com.zalterix.avalon.viewmodel.VoteBoardController;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Extends ViewDataBinding, which supplies mapBindings, requestRebind and setRootTag as used below.
 * Every view field is final and is assigned exactly once in the constructor, so a view reference
 * never changes for the life of a binding.
 */
public class TicketsViewBinding extends ViewDataBinding {
    /**
     * The layout declares no included layouts for mapBindings to resolve, so this value is passed
     * to it as null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below, before any instance exists, and only read after that.
     * Keys are resource ids and values are slot indices into the constructor's bindings array.
     * Every instance shares this one table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Items 10 to 13 are declared first. The views of item k start at base 6 + 9*(k-1). For item
     * 10 the base is 6 + 81 = 87, so the row is at 87, the background at 88, the inner linear at
     * 89, and the list at base + 8 = 95. The None fields take the slots of item 13, whose base is
     * 114.
     */
    public final RelativeLayout voteRow10;
    public final ImageView voteBg10;
    public final LinearLayout item10ShowTicketLinear;
    public final RecyclerView voterList10;
    public final RelativeLayout voteRow11;
    public final ImageView voteBg11;
    public final LinearLayout item11ShowTicketLinear;
    public final RecyclerView voterList11;
    public final RelativeLayout voteRow12;
    public final ImageView voteBg12;
    public final LinearLayout item12ShowTicketLinear;
    public final RecyclerView voterList12;
    public final RelativeLayout voteRowNone;
    public final ImageView voteBgNone;
    public final LinearLayout item13ShowTicketLinear;
    public final RecyclerView voterListNone;
    /**
     * Items 1 to 9 follow the same nine-slot pattern. The base for item 1 is 6, which gives the
     * row at 6, the background at 7, the linear at 8 and the list at 14.
     */
    public final RelativeLayout voteRow1;
    public final ImageView voteBg1;
    public final LinearLayout item1ShowTicketLinear;
    public final RecyclerView voterList1;
    public final RelativeLayout voteRow2;
    public final ImageView voteBg2;
    public final LinearLayout item2ShowTicketLinear;
    public final RecyclerView voterList2;
    public final RelativeLayout voteRow3;
    public final ImageView voteBg3;
    public final LinearLayout item3ShowTicketLinear;
    public final RecyclerView voterList3;
    public final RelativeLayout voteRow4;
    public final ImageView voteBg4;
    public final LinearLayout item4ShowTicketLinear;
    public final RecyclerView voterList4;
    public final RelativeLayout voteRow5;
    public final ImageView voteBg5;
    public final LinearLayout item5ShowTicketLinear;
    public final RecyclerView voterList5;
    public final RelativeLayout voteRow6;
    public final ImageView voteBg6;
    public final LinearLayout item6ShowTicketLinear;
    public final RecyclerView voterList6;
    public final RelativeLayout voteRow7;
    public final ImageView voteBg7;
    public final LinearLayout item7ShowTicketLinear;
    public final RecyclerView voterList7;
    public final RelativeLayout voteRow8;
    public final ImageView voteBg8;
    public final LinearLayout item8ShowTicketLinear;
    public final RecyclerView voterList8;
    public final RelativeLayout voteRow9;
    public final ImageView voteBg9;
    public final LinearLayout item9ShowTicketLinear;
    public final RecyclerView voterList9;
    /**
     * Each icon layout sits at base + 3 of its item. Layout 1 is slot 9, and layout 13 is 6 + 108
     * + 3 = 117.
     */
    public final RelativeLayout showTicketIconLayout1;
    public final RelativeLayout showTicketIconLayout10;
    public final RelativeLayout showTicketIconLayout11;
    public final RelativeLayout showTicketIconLayout12;
    public final RelativeLayout showTicketIconLayout13;
    public final RelativeLayout showTicketIconLayout2;
    public final RelativeLayout showTicketIconLayout3;
    public final RelativeLayout showTicketIconLayout4;
    public final RelativeLayout showTicketIconLayout5;
    public final RelativeLayout showTicketIconLayout6;
    public final RelativeLayout showTicketIconLayout7;
    public final RelativeLayout showTicketIconLayout8;
    public final RelativeLayout showTicketIconLayout9;
    /**
     * The outer frame views use slots 1 to 5 and slot 123. rootLayout is slot 0, which is the
     * inflated root itself.
     */
    public final RelativeLayout showTicketInnerLayout;
    public final RelativeLayout rootLayout;
    public final LinearLayout showTicketLayout1;
    public final ImageView showTicketLayoutBg;
    public final RelativeLayout showTicketLayoutBottom1;
    public final RelativeLayout showTicketLayoutTop1;
    public final LinearLayout showTicketLineLayout;
    /**
     * This field is filled from the show_ticket_title_img id, which is slot 128.
     */
    public final ImageView popTypeImage;
    /**
     * Each item's avatar is at base + 4 and its frame at base + 5. For item 13 these are
     * showTicketImg13 and seatFrameNone, at slots 118 and 119.
     */
    public final CircleImageView seatAvatar1;
    public final CircleImageView seatAvatar10;
    public final ImageView seatFrame10;
    public final CircleImageView seatAvatar11;
    public final ImageView seatFrame11;
    public final CircleImageView seatAvatar12;
    public final ImageView seatFrame12;
    public final CircleImageView showTicketImg13;
    public final ImageView seatFrameNone;
    public final ImageView seatFrame1;
    public final CircleImageView seatAvatar2;
    public final ImageView seatFrame2;
    public final CircleImageView seatAvatar3;
    public final ImageView seatFrame3;
    public final CircleImageView seatAvatar4;
    public final ImageView seatFrame4;
    public final CircleImageView seatAvatar5;
    public final ImageView seatFrame5;
    public final CircleImageView seatAvatar6;
    public final ImageView seatFrame6;
    public final CircleImageView seatAvatar7;
    public final ImageView seatFrame7;
    public final CircleImageView seatAvatar8;
    public final ImageView seatFrame8;
    public final CircleImageView seatAvatar9;
    public final ImageView seatFrame9;
    /**
     * The text views sit at base + 6. Item 1 is slot 12, and item 13 is slot 120, held in
     * tvShowTicket13.
     */
    public final TextView seatNumber1;
    public final TextView seatNumber10;
    public final TextView seatNumber11;
    public final TextView seatNumber12;
    public final TextView tvShowTicket13;
    public final TextView seatNumber2;
    public final TextView seatNumber3;
    public final TextView seatNumber4;
    public final TextView seatNumber5;
    public final TextView seatNumber6;
    public final TextView seatNumber7;
    public final TextView seatNumber8;
    public final TextView seatNumber9;
    /**
     * Each arrow sits at base + 7, one slot before its item's list. Item 1 is slot 13, and item 13
     * is slot 121, held in voteArrowNone.
     */
    public final ImageView voteArrow1;
    public final ImageView voteArrow10;
    public final ImageView voteArrow11;
    public final ImageView voteArrow12;
    public final ImageView voteArrowNone;
    public final ImageView voteArrow2;
    public final ImageView voteArrow3;
    public final ImageView voteArrow4;
    public final ImageView voteArrow5;
    public final ImageView voteArrow6;
    public final ImageView voteArrow7;
    public final ImageView voteArrow8;
    public final ImageView voteArrow9;
    /**
     * The close-button group takes slots 124 to 127 in this order: layout, top, image, bottom.
     */
    public final LinearLayout voteCloseBtnLayout;
    public final RelativeLayout voteCloseBtnLayoutBottom;
    public final RelativeLayout voteCloseBtnLayoutTop;
    public final ImageView voteCloseImgBtn;
    /**
     * Slot 129 is the last slot, and it sets the highest index the bindings array must be able to
     * hold.
     */
    public final ImageView storedTicketsTag;

    /**
     * Returns false for any field id. The constructor registers zero observed fields with the
     * superclass, so no change notice can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A set of flag bits for pending work. It starts at -1, with every bit set, so the binding
     * reports pending work from the moment it is created; the constructor then sets it to 2
     * through invalidateAll. It is read and written only inside synchronized(this) blocks, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    static {
        // This table maps view ids to slots in the array that mapBindings returns. Slot 0 is left
        // for the root, which has no entry here. Slots 1 to 5 hold the outer layouts. Items 1 to
        // 13 take nine consecutive slots each, from 6 to 122. Slots 123 to 128 hold the bottom
        // layouts, the close button and the title image, and slot 129 the stored-tickets tag.
        // Renumbering any entry means changing the matching index in the constructor.
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_inner_layout, 1);
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_layout_bg, 2);
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_line_layout, 3);
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_layout_top1, 4);
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_layout1, 5);
        // Item 1 takes slots 6 to 14, in the order every item uses: row, background, linear, icon
        // layout, avatar, outline, text, arrow, list.
        sViewsWithIds.put(com.zalterix.avalon.R.id.item1_showticket, 6);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item1_showticket_bg, 7);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item1_showticket_linear, 8);
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_icon_layout1, 9);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img1, 10);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img1_outline, 11);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tv_show_ticket1, 12);
        sViewsWithIds.put(com.zalterix.avalon.R.id.vote_arrow_img1, 13);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item1_showticket_recyclerView, 14);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item2_showticket, 15);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item2_showticket_bg, 16);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item2_showticket_linear, 17);
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_icon_layout2, 18);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img2, 19);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img2_outline, 20);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tv_show_ticket2, 21);
        sViewsWithIds.put(com.zalterix.avalon.R.id.vote_arrow_img2, 22);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item2_showticket_recyclerView, 23);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item3_showticket, 24);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item3_showticket_bg, 25);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item3_showticket_linear, 26);
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_icon_layout3, 27);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img3, 28);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img3_outline, 29);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tv_show_ticket3, 30);
        sViewsWithIds.put(com.zalterix.avalon.R.id.vote_arrow_img3, 31);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item3_showticket_recyclerView, 32);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item4_showticket, 33);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item4_showticket_bg, 34);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item4_showticket_linear, 35);
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_icon_layout4, 36);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img4, 37);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img4_outline, 38);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tv_show_ticket4, 39);
        sViewsWithIds.put(com.zalterix.avalon.R.id.vote_arrow_img4, 40);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item4_showticket_recyclerView, 41);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item5_showticket, 42);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item5_showticket_bg, 43);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item5_showticket_linear, 44);
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_icon_layout5, 45);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img5, 46);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img5_outline, 47);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tv_show_ticket5, 48);
        sViewsWithIds.put(com.zalterix.avalon.R.id.vote_arrow_img5, 49);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item5_showticket_recyclerView, 50);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item6_showticket, 51);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item6_showticket_bg, 52);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item6_showticket_linear, 53);
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_icon_layout6, 54);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img6, 55);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img6_outline, 56);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tv_show_ticket6, 57);
        sViewsWithIds.put(com.zalterix.avalon.R.id.vote_arrow_img6, 58);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item6_showticket_recyclerView, 59);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item7_showticket, 60);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item7_showticket_bg, 61);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item7_showticket_linear, 62);
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_icon_layout7, 63);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img7, 64);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img7_outline, 65);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tv_show_ticket7, 66);
        sViewsWithIds.put(com.zalterix.avalon.R.id.vote_arrow_img7, 67);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item7_showticket_recyclerView, 68);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item8_showticket, 69);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item8_showticket_bg, 70);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item8_showticket_linear, 71);
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_icon_layout8, 72);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img8, 73);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img8_outline, 74);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tv_show_ticket8, 75);
        sViewsWithIds.put(com.zalterix.avalon.R.id.vote_arrow_img8, 76);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item8_showticket_recyclerView, 77);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item9_showticket, 78);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item9_showticket_bg, 79);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item9_showticket_linear, 80);
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_icon_layout9, 81);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img9, 82);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img9_outline, 83);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tv_show_ticket9, 84);
        sViewsWithIds.put(com.zalterix.avalon.R.id.vote_arrow_img9, 85);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item9_showticket_recyclerView, 86);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item10_showticket, 87);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item10_showticket_bg, 88);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item10_showticket_linear, 89);
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_icon_layout10, 90);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img10, 91);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img10_outline, 92);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tv_show_ticket10, 93);
        sViewsWithIds.put(com.zalterix.avalon.R.id.vote_arrow_img10, 94);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item10_showticket_recyclerView, 95);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item11_showticket, 96);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item11_showticket_bg, 97);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item11_showticket_linear, 98);
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_icon_layout11, 99);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img11, 100);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img11_outline, 101);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tv_show_ticket11, 102);
        sViewsWithIds.put(com.zalterix.avalon.R.id.vote_arrow_img11, 103);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item11_showticket_recyclerView, 104);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item12_showticket, 105);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item12_showticket_bg, 106);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item12_showticket_linear, 107);
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_icon_layout12, 108);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img12, 109);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img12_outline, 110);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tv_show_ticket12, 111);
        sViewsWithIds.put(com.zalterix.avalon.R.id.vote_arrow_img12, 112);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item12_showticket_recyclerView, 113);
        // Item 13 takes the last item block, slots 114 to 122. Its fields carry None or 13 in
        // their names rather than seat names, but its slot order matches the other items.
        sViewsWithIds.put(com.zalterix.avalon.R.id.item13_showticket, 114);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item13_showticket_bg, 115);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item13_showticket_linear, 116);
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_icon_layout13, 117);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img13, 118);
        sViewsWithIds.put(com.zalterix.avalon.R.id.showticket_img13_outline, 119);
        sViewsWithIds.put(com.zalterix.avalon.R.id.tv_show_ticket13, 120);
        sViewsWithIds.put(com.zalterix.avalon.R.id.vote_arrow_img13, 121);
        sViewsWithIds.put(com.zalterix.avalon.R.id.item13_showticket_recyclerView, 122);
        // The table is written in slot order, not in key order. SparseIntArray keeps its keys
        // sorted by itself, so the order of the put calls has no effect on lookups.
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_layout_bottom1, 123);
        sViewsWithIds.put(com.zalterix.avalon.R.id.vote_close_btn_layout, 124);
        sViewsWithIds.put(com.zalterix.avalon.R.id.vote_close_btn_layout_top, 125);
        sViewsWithIds.put(com.zalterix.avalon.R.id.vote_close_img_btn, 126);
        sViewsWithIds.put(com.zalterix.avalon.R.id.vote_close_btn_layout_bottom, 127);
        sViewsWithIds.put(com.zalterix.avalon.R.id.show_ticket_title_img, 128);
        // If the same key were put twice, the later slot would replace the earlier one. The
        // earlier slot would then get no view, and the field read from it would stay null.
        sViewsWithIds.put(com.zalterix.avalon.R.id.stored_tickets_tag, 129);
    }

    /**
     * Sets the flags to 2 under the lock, then calls requestRebind after the lock is released so
     * the superclass can schedule executeBindings. Calling it again only writes the same value
     * again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag value counts as pending. This returns true from construction until
     * executeBindings has run, and true again after each invalidateAll.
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
     * Returns true for variable id 99 and false for any other id, so a caller can tell whether the
     * id is recognised by this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 99 :
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(VoteBoardController ViewModel) {

    }
    public VoteBoardController getViewModel() {
        return null;
    }

    /**
     * Copies the flags and sets them to zero in one locked step. A concurrent invalidateAll
     * therefore either lands before the copy or leaves a fresh nonzero value behind. Once this
     * returns, hasPendingBindings reports false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default component set on DataBindingUtil and hands the inflation to the overload
     * below.
     */
    public static TicketsViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing the parent lets its layout params be applied to the inflated root. With attachToRoot
     * true, the new tree is also added to root.
     */
    public static TicketsViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, com.zalterix.avalon.R.layout.tickets_view, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent. Root attributes that need a parent to become layout params are
     * therefore not applied.
     */
    public static TicketsViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without attaching the tree and then goes through bind, so the tag check there still
     * applies to this path.
     */
    public static TicketsViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalterix.avalon.R.layout.tickets_view, null, false), bindingComponent);
    }
    /**
     * Binds a tree that is already inflated, using the default component.
     */
    public static TicketsViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the exact tag string that the layout gives its root view. Any other tag,
     * including null, throws, and the error message shows the tag that was found. Because equals
     * is called on the string literal, a null tag leads to this exception rather than a
     * NullPointerException.
     */
    public static TicketsViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/tickets_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call makes a new binding; nothing here checks whether the view already has one.
        return new TicketsViewBinding(bindingComponent, view);
    }

    /**
     * Does every view lookup up front. The fields are final, so each one must be assigned exactly
     * once in this constructor.
     */
    public TicketsViewBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observed local fields. It is zero here, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // The array size of 130 is the 129 slots from sViewsWithIds plus slot 0, which is the
        // root. If a view is added to the table with slot 130, this count must grow with it, or
        // that slot falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 130, sIncludes, sViewsWithIds);
        // Each cast must match the view class used in the layout. A mismatch throws
        // ClassCastException while the binding is being built. A slot whose id is not found in the
        // tree stays null, and so does the field read from it.
        this.voteRow10 = (RelativeLayout) bindings[87];
        this.voteBg10 = (ImageView) bindings[88];
        this.item10ShowTicketLinear = (LinearLayout) bindings[89];
        this.voterList10 = (RecyclerView) bindings[95];
        this.voteRow11 = (RelativeLayout) bindings[96];
        this.voteBg11 = (ImageView) bindings[97];
        this.item11ShowTicketLinear = (LinearLayout) bindings[98];
        this.voterList11 = (RecyclerView) bindings[104];
        this.voteRow12 = (RelativeLayout) bindings[105];
        this.voteBg12 = (ImageView) bindings[106];
        this.item12ShowTicketLinear = (LinearLayout) bindings[107];
        this.voterList12 = (RecyclerView) bindings[113];
        // The row of item 13, at base 114. The None names all belong to this item.
        this.voteRowNone = (RelativeLayout) bindings[114];
        this.voteBgNone = (ImageView) bindings[115];
        this.item13ShowTicketLinear = (LinearLayout) bindings[116];
        this.voterListNone = (RecyclerView) bindings[122];
        this.voteRow1 = (RelativeLayout) bindings[6];
        this.voteBg1 = (ImageView) bindings[7];
        this.item1ShowTicketLinear = (LinearLayout) bindings[8];
        this.voterList1 = (RecyclerView) bindings[14];
        this.voteRow2 = (RelativeLayout) bindings[15];
        this.voteBg2 = (ImageView) bindings[16];
        this.item2ShowTicketLinear = (LinearLayout) bindings[17];
        this.voterList2 = (RecyclerView) bindings[23];
        this.voteRow3 = (RelativeLayout) bindings[24];
        this.voteBg3 = (ImageView) bindings[25];
        this.item3ShowTicketLinear = (LinearLayout) bindings[26];
        this.voterList3 = (RecyclerView) bindings[32];
        this.voteRow4 = (RelativeLayout) bindings[33];
        this.voteBg4 = (ImageView) bindings[34];
        this.item4ShowTicketLinear = (LinearLayout) bindings[35];
        this.voterList4 = (RecyclerView) bindings[41];
        this.voteRow5 = (RelativeLayout) bindings[42];
        this.voteBg5 = (ImageView) bindings[43];
        this.item5ShowTicketLinear = (LinearLayout) bindings[44];
        this.voterList5 = (RecyclerView) bindings[50];
        this.voteRow6 = (RelativeLayout) bindings[51];
        this.voteBg6 = (ImageView) bindings[52];
        this.item6ShowTicketLinear = (LinearLayout) bindings[53];
        this.voterList6 = (RecyclerView) bindings[59];
        this.voteRow7 = (RelativeLayout) bindings[60];
        this.voteBg7 = (ImageView) bindings[61];
        this.item7ShowTicketLinear = (LinearLayout) bindings[62];
        this.voterList7 = (RecyclerView) bindings[68];
        this.voteRow8 = (RelativeLayout) bindings[69];
        this.voteBg8 = (ImageView) bindings[70];
        this.item8ShowTicketLinear = (LinearLayout) bindings[71];
        this.voterList8 = (RecyclerView) bindings[77];
        this.voteRow9 = (RelativeLayout) bindings[78];
        this.voteBg9 = (ImageView) bindings[79];
        this.item9ShowTicketLinear = (LinearLayout) bindings[80];
        this.voterList9 = (RecyclerView) bindings[86];
        this.showTicketIconLayout1 = (RelativeLayout) bindings[9];
        this.showTicketIconLayout10 = (RelativeLayout) bindings[90];
        this.showTicketIconLayout11 = (RelativeLayout) bindings[99];
        this.showTicketIconLayout12 = (RelativeLayout) bindings[108];
        this.showTicketIconLayout13 = (RelativeLayout) bindings[117];
        this.showTicketIconLayout2 = (RelativeLayout) bindings[18];
        this.showTicketIconLayout3 = (RelativeLayout) bindings[27];
        this.showTicketIconLayout4 = (RelativeLayout) bindings[36];
        this.showTicketIconLayout5 = (RelativeLayout) bindings[45];
        this.showTicketIconLayout6 = (RelativeLayout) bindings[54];
        this.showTicketIconLayout7 = (RelativeLayout) bindings[63];
        this.showTicketIconLayout8 = (RelativeLayout) bindings[72];
        this.showTicketIconLayout9 = (RelativeLayout) bindings[81];
        this.showTicketInnerLayout = (RelativeLayout) bindings[1];
        // Slot 0 is the root passed in. Clearing its plain tag afterwards removes the layout tag
        // that bind checked, so calling this class's bind on the same view again would throw.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showTicketLayout1 = (LinearLayout) bindings[5];
        this.showTicketLayoutBg = (ImageView) bindings[2];
        this.showTicketLayoutBottom1 = (RelativeLayout) bindings[123];
        this.showTicketLayoutTop1 = (RelativeLayout) bindings[4];
        this.showTicketLineLayout = (LinearLayout) bindings[3];
        // Reads slot 128, the title image id in the table.
        this.popTypeImage = (ImageView) bindings[128];
        this.seatAvatar1 = (CircleImageView) bindings[10];
        this.seatAvatar10 = (CircleImageView) bindings[91];
        this.seatFrame10 = (ImageView) bindings[92];
        this.seatAvatar11 = (CircleImageView) bindings[100];
        this.seatFrame11 = (ImageView) bindings[101];
        this.seatAvatar12 = (CircleImageView) bindings[109];
        this.seatFrame12 = (ImageView) bindings[110];
        // The avatar and outline of item 13 go to showTicketImg13 and seatFrameNone, at slots 118
        // and 119.
        this.showTicketImg13 = (CircleImageView) bindings[118];
        this.seatFrameNone = (ImageView) bindings[119];
        this.seatFrame1 = (ImageView) bindings[11];
        this.seatAvatar2 = (CircleImageView) bindings[19];
        this.seatFrame2 = (ImageView) bindings[20];
        this.seatAvatar3 = (CircleImageView) bindings[28];
        this.seatFrame3 = (ImageView) bindings[29];
        this.seatAvatar4 = (CircleImageView) bindings[37];
        this.seatFrame4 = (ImageView) bindings[38];
        this.seatAvatar5 = (CircleImageView) bindings[46];
        this.seatFrame5 = (ImageView) bindings[47];
        this.seatAvatar6 = (CircleImageView) bindings[55];
        this.seatFrame6 = (ImageView) bindings[56];
        this.seatAvatar7 = (CircleImageView) bindings[64];
        this.seatFrame7 = (ImageView) bindings[65];
        this.seatAvatar8 = (CircleImageView) bindings[73];
        this.seatFrame8 = (ImageView) bindings[74];
        this.seatAvatar9 = (CircleImageView) bindings[82];
        this.seatFrame9 = (ImageView) bindings[83];
        this.seatNumber1 = (TextView) bindings[12];
        this.seatNumber10 = (TextView) bindings[93];
        this.seatNumber11 = (TextView) bindings[102];
        this.seatNumber12 = (TextView) bindings[111];
        this.tvShowTicket13 = (TextView) bindings[120];
        this.seatNumber2 = (TextView) bindings[21];
        this.seatNumber3 = (TextView) bindings[30];
        this.seatNumber4 = (TextView) bindings[39];
        this.seatNumber5 = (TextView) bindings[48];
        this.seatNumber6 = (TextView) bindings[57];
        this.seatNumber7 = (TextView) bindings[66];
        this.seatNumber8 = (TextView) bindings[75];
        this.seatNumber9 = (TextView) bindings[84];
        this.voteArrow1 = (ImageView) bindings[13];
        this.voteArrow10 = (ImageView) bindings[94];
        this.voteArrow11 = (ImageView) bindings[103];
        this.voteArrow12 = (ImageView) bindings[112];
        this.voteArrowNone = (ImageView) bindings[121];
        this.voteArrow2 = (ImageView) bindings[22];
        this.voteArrow3 = (ImageView) bindings[31];
        this.voteArrow4 = (ImageView) bindings[40];
        this.voteArrow5 = (ImageView) bindings[49];
        this.voteArrow6 = (ImageView) bindings[58];
        this.voteArrow7 = (ImageView) bindings[67];
        this.voteArrow8 = (ImageView) bindings[76];
        this.voteArrow9 = (ImageView) bindings[85];
        this.voteCloseBtnLayout = (LinearLayout) bindings[124];
        this.voteCloseBtnLayoutBottom = (RelativeLayout) bindings[127];
        this.voteCloseBtnLayoutTop = (RelativeLayout) bindings[125];
        this.voteCloseImgBtn = (ImageView) bindings[126];
        // This is the highest slot read, and it must stay below the array size passed to
        // mapBindings.
        this.storedTicketsTag = (ImageView) bindings[129];
        // Stores this binding on the root under the data binding tag key, which
        // DataBindingUtil.getBinding reads. It runs only after every field has been assigned.
        setRootTag(root);
        // Leaves the flags nonzero and schedules the first executeBindings, which clears them.
        invalidateAll();
    }

}
