/*
 * Binds the views of the activity_play layout to typed final fields, so callers reach each view
 * without looking it up by id. The static inflate methods either inflate the layout or hand an
 * already inflated root to bind(). bind() checks the root's marker tag, and the constructor then
 * has mapBindings walk the tree once into a 299-slot array, using sViewsWithIds to turn resource
 * ids into slot numbers, before copying each slot into its field. The dirtyFlags field, guarded by
 * synchronized(this), is shared by invalidateAll, hasPendingBindings and executeBindings.
 * setVariable and setViewModel store no value, so executeBindings only resets the flags and
 * changes no view.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.opengl.GLSurfaceView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orzangleli.xdanmuku.DanmuContainerView;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;
import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.GameStateViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public final field points at one view inside the inflated layout and is assigned once in
 * the constructor from the array mapBindings returns. A field's declared type must match the
 * view's class in the layout, because the constructor casts every slot and a mismatch throws
 * ClassCastException while the binding is being built. Apart from the view references, dirtyFlags
 * is the only per-instance state.
 */
public class ActivityPlayBinding extends ViewDataBinding {

    /**
     * Null tells mapBindings that no included sub-layout needs its own binding object, so every
     * slot it fills holds a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the bindings array, and mapBindings reads it while
     * walking the tree. The static block fills it once before any constructor runs.
     * SparseIntArray.put replaces an existing key, so if one id were listed twice only the later
     * slot would be filled and the field reading the earlier slot would stay null.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout activityPlayBackground;
    @NonNull
    public final LinearLayout activityPlayNetbadBackground;
    /**
     * Slot 297. vipBarrageView at slot 298 has the same type, so if the two slot numbers were
     * swapped in the constructor the code would still compile and run, but each field would hold
     * the other view.
     */
    @NonNull
    public final DanmuContainerView barrageView;
    @Nullable
    public final ImageView beautifulButtonImage;
    /**
     * Each bottom-bar button takes a run of slots: its frame, then its image, a diamond image and
     * a diamond text. For example, the vote button frame is 248, its image 249, diamond image 250
     * and diamond text 251. The left and right buttons have no diamond image, so each uses three
     * slots (241–243 and 260–262).
     */
    @Nullable
    public final FrameLayout bottomBeautifulButton;
    @Nullable
    public final TextView bottomBeautifulDiamondText;
    @Nullable
    public final ImageView bottomBeautifulDiamondImage;
    @Nullable
    public final FrameLayout bottomLeftButton;
    @Nullable
    public final TextView bottomLeftDiamondText;
    @Nullable
    public final ImageView bottomLeftImage;
    /**
     * Slot 240. It comes just before the bottom-bar button slots 241–262 in the id table and is
     * cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout playBottomLayout;
    @Nullable
    public final FrameLayout bottomRightButton;
    @Nullable
    public final TextView bottomRightDiamondText;
    @Nullable
    public final ImageView bottomRightImage;
    @Nullable
    public final FrameLayout bottomShowButton;
    @Nullable
    public final TextView bottomShowDiamondText;
    @Nullable
    public final ImageView bottomShowDiamondImage;
    /**
     * Slot 252. The time button's image is at 253, its diamond image at 254 and its diamond text
     * at 255, following the same run as the other four-slot buttons.
     */
    @Nullable
    public final FrameLayout bottomTimeButton;
    @Nullable
    public final TextView bottomTimeDiamondText;
    @Nullable
    public final ImageView bottomTimeDiamondImage;
    @Nullable
    public final FrameLayout bottomVoteButton;
    @Nullable
    public final TextView bottomVoteDiamondText;
    @Nullable
    public final ImageView bottomVoteDiamondImage;
    /**
     * Slot 233, cast to FrameLayout. In the id table it falls between the message list at 232 and
     * mcLayout at 234.
     */
    @NonNull
    public final FrameLayout cameraPreview;
    /**
     * Slot 1, one of only two slots not listed in sViewsWithIds. mapBindings finds this view by
     * the marker tag it carries, and the constructor then sets that tag back to null.
     */
    @NonNull
    public final AspectFrameLayout cameraAspectFrame;
    /**
     * Slot 7, cast to android.opengl.GLSurfaceView. The layout must declare that class or a
     * subclass for the mapped id, otherwise the constructor throws ClassCastException.
     */
    @NonNull
    public final GLSurfaceView cameraSurfaceView;
    @Nullable
    public final AspectFrameLayout noVideoBgAspectFrame;
    /**
     * Slots 292 and 293 hold the left and right door images, the last ids before the watch group
     * in the table.
     */
    @Nullable
    public final ImageView doorLeftImage;
    @Nullable
    public final ImageView doorRightImage;
    /**
     * Twelve seat frames, six per side, are read from fixed offsets. Each seat block in the
     * bindings array spans 17 slots, and the frame is the second slot of its block: left four
     * starts at 62, so its frame is 63, and right two starts at 138, so its frame is 139.
     */
    @Nullable
    public final FrameLayout leftFiveFrame;
    @Nullable
    public final FrameLayout leftFourFrame;
    /**
     * Slot 296, one after watchTitle at 295. Both follow watchTopLayout's slot 294 in the id
     * table, even though they are declared apart from it here.
     */
    @NonNull
    public final ImageView watchBack;
    @NonNull
    public final ImageView watchTitle;
    @Nullable
    public final FrameLayout leftOneFrame;
    @Nullable
    public final FrameLayout leftSixFrame;
    @Nullable
    public final FrameLayout leftThreeFrame;
    @Nullable
    public final FrameLayout leftTwoFrame;
    @Nullable
    public final FrameLayout rightFiveFrame;
    @Nullable
    public final FrameLayout rightFourFrame;
    @Nullable
    public final FrameLayout rightOneFrame;
    @Nullable
    public final FrameLayout rightSixFrame;
    @Nullable
    public final FrameLayout rightThreeFrame;
    @Nullable
    public final FrameLayout rightTwoFrame;
    /**
     * The sixteen per-seat fields take the remaining slots of the seat's 17-slot block, at fixed
     * offsets from its first slot: speech image +0, frame +1, head border +2, icon +3, operation
     * +4, gone +5, identity layout +6, back +7, front +8, cupid +9, hand +10, speech text +11,
     * polic +12, speak +13, wolfkill layout +14, image +15, text +16. Left five starts at 79, so
     * its cupid image is 79 + 9 = 88.
     */
    @Nullable
    public final ImageView leftFiveCupidImage;
    @Nullable
    public final ImageView leftFiveHandImage;
    @Nullable
    public final ImageView leftFivePolicImage;
    @Nullable
    public final ImageView leftFiveSpeakImage;
    @Nullable
    public final ImageView leftFiveSpeechImage;
    @Nullable
    public final TextView leftFiveSpeechText;
    @Nullable
    public final ImageView leftFiveHeadBorder;
    @Nullable
    public final CircleImageView leftFiveHeadGone;
    @Nullable
    public final CircleImageView leftFiveHeadIcon;
    @Nullable
    public final CircleImageView leftFiveHeadOperation;
    @Nullable
    public final ImageView leftFiveIdentityBack;
    @Nullable
    public final ImageView leftFiveIdentityFront;
    @Nullable
    public final RelativeLayout leftFiveIdentityLayout;
    @Nullable
    public final RelativeLayout leftFiveWolfkillLayout;
    @Nullable
    public final ImageView leftFiveWolfkillImage;
    @Nullable
    public final TextView leftFiveWolfkillText;
    @Nullable
    public final ImageView leftFourCupidImage;
    @Nullable
    public final ImageView leftFourHandImage;
    @Nullable
    public final ImageView leftFourPolicImage;
    @Nullable
    public final ImageView leftFourSpeakImage;
    @Nullable
    public final ImageView leftFourSpeechImage;
    @Nullable
    public final TextView leftFourSpeechText;
    @Nullable
    public final ImageView leftFourHeadBorder;
    @Nullable
    public final CircleImageView leftFourHeadGone;
    @Nullable
    public final CircleImageView leftFourHeadIcon;
    @Nullable
    public final CircleImageView leftFourHeadOperation;
    @Nullable
    public final ImageView leftFourIdentityBack;
    @Nullable
    public final ImageView leftFourIdentityFront;
    @Nullable
    public final RelativeLayout leftFourIdentityLayout;
    @Nullable
    public final RelativeLayout leftFourWolfkillLayout;
    @Nullable
    public final ImageView leftFourWolfkillImage;
    @Nullable
    public final TextView leftFourWolfkillText;
    /**
     * Left seats start at 11 and step by 17: one 11, two 28, three 45, four 62, five 79, six 96.
     * Left one's cupid image is therefore 11 + 9 = 20, and its wolfkill text is 11 + 16 = 27.
     */
    @Nullable
    public final ImageView leftOneCupidImage;
    @Nullable
    public final ImageView leftOneHandImage;
    @Nullable
    public final ImageView leftOnePolicImage;
    @Nullable
    public final ImageView leftOneSpeakImage;
    @Nullable
    public final ImageView leftOneSpeechImage;
    @Nullable
    public final TextView leftOneSpeechText;
    @Nullable
    public final ImageView leftOneHeadBorder;
    @Nullable
    public final CircleImageView leftOneHeadGone;
    @Nullable
    public final CircleImageView leftOneHeadIcon;
    @Nullable
    public final CircleImageView leftOneHeadOperation;
    @Nullable
    public final ImageView leftOneIdentityBack;
    @Nullable
    public final ImageView leftOneIdentityFront;
    @Nullable
    public final RelativeLayout leftOneIdentityLayout;
    @Nullable
    public final RelativeLayout leftOneWolfkillLayout;
    @Nullable
    public final ImageView leftOneWolfkillImage;
    @Nullable
    public final TextView leftOneWolfkillText;
    @Nullable
    public final ImageView leftSixCupidImage;
    @Nullable
    public final ImageView leftSixHandImage;
    @Nullable
    public final ImageView leftSixPolicImage;
    @Nullable
    public final ImageView leftSixSpeakImage;
    @Nullable
    public final ImageView leftSixSpeechImage;
    @Nullable
    public final TextView leftSixSpeechText;
    @Nullable
    public final ImageView leftSixHeadBorder;
    @Nullable
    public final CircleImageView leftSixHeadGone;
    @Nullable
    public final CircleImageView leftSixHeadIcon;
    @Nullable
    public final CircleImageView leftSixHeadOperation;
    @Nullable
    public final ImageView leftSixIdentityBack;
    @Nullable
    public final ImageView leftSixIdentityFront;
    @Nullable
    public final RelativeLayout leftSixIdentityLayout;
    @Nullable
    public final RelativeLayout leftSixWolfkillLayout;
    @Nullable
    public final ImageView leftSixWolfkillImage;
    @Nullable
    public final TextView leftSixWolfkillText;
    @Nullable
    public final ImageView leftThreeCupidImage;
    @Nullable
    public final ImageView leftThreeHandImage;
    @Nullable
    public final ImageView leftThreePolicImage;
    @Nullable
    public final ImageView leftThreeSpeakImage;
    @Nullable
    public final ImageView leftThreeSpeechImage;
    @Nullable
    public final TextView leftThreeSpeechText;
    @Nullable
    public final ImageView leftThreeHeadBorder;
    @Nullable
    public final CircleImageView leftThreeHeadGone;
    @Nullable
    public final CircleImageView leftThreeHeadIcon;
    @Nullable
    public final CircleImageView leftThreeHeadOperation;
    @Nullable
    public final ImageView leftThreeIdentityBack;
    @Nullable
    public final ImageView leftThreeIdentityFront;
    @Nullable
    public final RelativeLayout leftThreeIdentityLayout;
    @Nullable
    public final RelativeLayout leftThreeWolfkillLayout;
    @Nullable
    public final ImageView leftThreeWolfkillImage;
    @Nullable
    public final TextView leftThreeWolfkillText;
    @Nullable
    public final ImageView leftTwoCupidImage;
    @Nullable
    public final ImageView leftTwoHandImage;
    @Nullable
    public final ImageView leftTwoPolicImage;
    @Nullable
    public final ImageView leftTwoSpeakImage;
    @Nullable
    public final ImageView leftTwoSpeechImage;
    @Nullable
    public final TextView leftTwoSpeechText;
    @Nullable
    public final ImageView leftTwoHeadBorder;
    @Nullable
    public final CircleImageView leftTwoHeadGone;
    @Nullable
    public final CircleImageView leftTwoHeadIcon;
    @Nullable
    public final CircleImageView leftTwoHeadOperation;
    @Nullable
    public final ImageView leftTwoIdentityBack;
    @Nullable
    public final ImageView leftTwoIdentityFront;
    @Nullable
    public final RelativeLayout leftTwoIdentityLayout;
    @Nullable
    public final RelativeLayout leftTwoWolfkillLayout;
    @Nullable
    public final ImageView leftTwoWolfkillImage;
    @Nullable
    public final TextView leftTwoWolfkillText;
    /**
     * Slot 2, the first id in the table, cast to PLVideoTextureView from the Pili player library.
     */
    @NonNull
    public final PLVideoTextureView videoTextureView;
    /**
     * Slot 279, the first of the ids that come after the title group in the table.
     */
    @NonNull
    public final LinearLayout loadViewLayout;
    /**
     * Slot 234. The sound images that follow it in the table take 235 and 236.
     */
    @NonNull
    public final LinearLayout mcLayout;
    /**
     * Slot 232. This class sets no adapter or layout manager on the list; it only hands over the
     * view.
     */
    @NonNull
    public final RecyclerView messageRecyclerView;
    /**
     * Slot 9, listed right after activityPlayBackground at 8 and before logoGoodBackground at 10.
     */
    @NonNull
    public final LinearLayout nightBackground;
    /**
     * Slot 267. The night fields occupy 263–271: layout 263, image 264, action text 265, action
     * time 266, this list 267, tips title 268, tips layout 269, tips background 270 and tips text
     * 271.
     */
    @Nullable
    public final RecyclerView nightActionRecyclerView;
    @Nullable
    public final TextView nightActionText;
    @Nullable
    public final TextView nightActionTime;
    @Nullable
    public final ImageView nightImage;
    @Nullable
    public final LinearLayout nightLayout;
    @Nullable
    public final RelativeLayout nightTipsLayout;
    @Nullable
    public final ImageView nightTipsBackground;
    @Nullable
    public final TextView nightTipsText;
    @Nullable
    public final TextView nightTipsTitleText;
    @NonNull
    public final ImageView noVideoBackground;
    @Nullable
    public final ImageView noVideoSurfaceBackground;
    /**
     * Slot 10, the last of the background ids before the first seat block begins at 11.
     */
    @NonNull
    public final ImageView logoGoodBackground;
    /**
     * Slot 4, listed in the table just after activityPlayNetbadBackground at 3.
     */
    @Nullable
    public final ImageView netBadBackground;
    /**
     * The operation fields occupy 223–228: layout 223, main layout 224, main image 225, other
     * layout 226, other image 227 and else image 228.
     */
    @Nullable
    public final LinearLayout operationLayout;
    @Nullable
    public final ImageView operationElseImage;
    @Nullable
    public final RelativeLayout operationMainLayout;
    @Nullable
    public final ImageView operationMainImage;
    @Nullable
    public final RelativeLayout operationOtherLayout;
    @Nullable
    public final ImageView operationOtherImage;
    /**
     * Slot 287. It sits inside the turn group's range (282–291), between the role text at 286 and
     * the skill text at 288.
     */
    @Nullable
    public final ImageView purchaseResultImage;
    /**
     * Slot 0, the root view that mapBindings starts from. Unlike the other views it is private,
     * and it is reached through the library's getRoot() instead.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Right seats start at 121 and step by 17: one 121, two 138, three 155, four 172, five 189,
     * six 206. Right five's speak image is therefore 189 + 13 = 202, and the last right-six slot
     * is 222.
     */
    @Nullable
    public final ImageView rightFiveCupidImage;
    @Nullable
    public final ImageView rightFiveHandImage;
    @Nullable
    public final ImageView rightFivePolicImage;
    @Nullable
    public final ImageView rightFiveSpeakImage;
    @Nullable
    public final ImageView rightFiveSpeechImage;
    @Nullable
    public final TextView rightFiveSpeechText;
    @Nullable
    public final ImageView rightFiveHeadBorder;
    @Nullable
    public final CircleImageView rightFiveHeadGone;
    @Nullable
    public final CircleImageView rightFiveHeadIcon;
    @Nullable
    public final CircleImageView rightFiveHeadOperation;
    @Nullable
    public final ImageView rightFiveIdentityBack;
    @Nullable
    public final ImageView rightFiveIdentityFront;
    @Nullable
    public final RelativeLayout rightFiveIdentityLayout;
    @Nullable
    public final RelativeLayout rightFiveWolfkillLayout;
    @Nullable
    public final ImageView rightFiveWolfkillImage;
    @Nullable
    public final TextView rightFiveWolfkillText;
    /**
     * Slot 229. The tips image is at 230 and the tips content text at 231.
     */
    @Nullable
    public final FrameLayout tipsLayout;
    @Nullable
    public final ImageView rightFourCupidImage;
    @Nullable
    public final ImageView rightFourHandImage;
    @Nullable
    public final ImageView rightFourPolicImage;
    @Nullable
    public final ImageView rightFourSpeakImage;
    @Nullable
    public final ImageView rightFourSpeechImage;
    @Nullable
    public final TextView rightFourSpeechText;
    @Nullable
    public final ImageView rightFourHeadBorder;
    @Nullable
    public final CircleImageView rightFourHeadGone;
    @Nullable
    public final CircleImageView rightFourHeadIcon;
    @Nullable
    public final CircleImageView rightFourHeadOperation;
    @Nullable
    public final ImageView rightFourIdentityBack;
    @Nullable
    public final ImageView rightFourIdentityFront;
    @Nullable
    public final RelativeLayout rightFourIdentityLayout;
    @Nullable
    public final RelativeLayout rightFourWolfkillLayout;
    @Nullable
    public final ImageView rightFourWolfkillImage;
    @Nullable
    public final TextView rightFourWolfkillText;
    @Nullable
    public final ImageView rightOneCupidImage;
    @Nullable
    public final ImageView rightOneHandImage;
    @Nullable
    public final ImageView rightOnePolicImage;
    @Nullable
    public final ImageView rightOneSpeakImage;
    @Nullable
    public final ImageView rightOneSpeechImage;
    @Nullable
    public final TextView rightOneSpeechText;
    @Nullable
    public final ImageView rightOneHeadBorder;
    @Nullable
    public final CircleImageView rightOneHeadGone;
    @Nullable
    public final CircleImageView rightOneHeadIcon;
    @Nullable
    public final CircleImageView rightOneHeadOperation;
    @Nullable
    public final ImageView rightOneIdentityBack;
    @Nullable
    public final ImageView rightOneIdentityFront;
    @Nullable
    public final RelativeLayout rightOneIdentityLayout;
    @Nullable
    public final RelativeLayout rightOneWolfkillLayout;
    @Nullable
    public final ImageView rightOneWolfkillImage;
    @Nullable
    public final TextView rightOneWolfkillText;
    @Nullable
    public final ImageView rightSixCupidImage;
    @Nullable
    public final ImageView rightSixHandImage;
    @Nullable
    public final ImageView rightSixPolicImage;
    @Nullable
    public final ImageView rightSixSpeakImage;
    @Nullable
    public final ImageView rightSixSpeechImage;
    @Nullable
    public final TextView rightSixSpeechText;
    @Nullable
    public final ImageView rightSixHeadBorder;
    @Nullable
    public final CircleImageView rightSixHeadGone;
    @Nullable
    public final CircleImageView rightSixHeadIcon;
    @Nullable
    public final CircleImageView rightSixHeadOperation;
    @Nullable
    public final ImageView rightSixIdentityBack;
    @Nullable
    public final ImageView rightSixIdentityFront;
    @Nullable
    public final RelativeLayout rightSixIdentityLayout;
    @Nullable
    public final RelativeLayout rightSixWolfkillLayout;
    @Nullable
    public final ImageView rightSixWolfkillImage;
    @Nullable
    public final TextView rightSixWolfkillText;
    @Nullable
    public final ImageView rightThreeCupidImage;
    @Nullable
    public final ImageView rightThreeHandImage;
    @Nullable
    public final ImageView rightThreePolicImage;
    @Nullable
    public final ImageView rightThreeSpeakImage;
    @Nullable
    public final ImageView rightThreeSpeechImage;
    @Nullable
    public final TextView rightThreeSpeechText;
    @Nullable
    public final ImageView rightThreeHeadBorder;
    @Nullable
    public final CircleImageView rightThreeHeadGone;
    @Nullable
    public final CircleImageView rightThreeHeadIcon;
    @Nullable
    public final CircleImageView rightThreeHeadOperation;
    @Nullable
    public final ImageView rightThreeIdentityBack;
    @Nullable
    public final ImageView rightThreeIdentityFront;
    @Nullable
    public final RelativeLayout rightThreeIdentityLayout;
    @Nullable
    public final RelativeLayout rightThreeWolfkillLayout;
    @Nullable
    public final ImageView rightThreeWolfkillImage;
    @Nullable
    public final TextView rightThreeWolfkillText;
    @Nullable
    public final ImageView rightTwoCupidImage;
    @Nullable
    public final ImageView rightTwoHandImage;
    @Nullable
    public final ImageView rightTwoPolicImage;
    @Nullable
    public final ImageView rightTwoSpeakImage;
    @Nullable
    public final ImageView rightTwoSpeechImage;
    @Nullable
    public final TextView rightTwoSpeechText;
    @Nullable
    public final ImageView rightTwoHeadBorder;
    @Nullable
    public final CircleImageView rightTwoHeadGone;
    @Nullable
    public final CircleImageView rightTwoHeadIcon;
    @Nullable
    public final CircleImageView rightTwoHeadOperation;
    @Nullable
    public final ImageView rightTwoIdentityBack;
    @Nullable
    public final ImageView rightTwoIdentityFront;
    @Nullable
    public final RelativeLayout rightTwoIdentityLayout;
    @Nullable
    public final RelativeLayout rightTwoWolfkillLayout;
    @Nullable
    public final ImageView rightTwoWolfkillImage;
    @Nullable
    public final TextView rightTwoWolfkillText;
    /**
     * Slot 257, the image inside the show button, whose frame is at 256.
     */
    @Nullable
    public final ImageView showButtonImage;
    @Nullable
    public final LinearLayout showLayout;
    /**
     * The skill fields occupy 113–120: image 113, user layout 114, text 115, user image 116,
     * border 117, cupid layout 118 and the two cupid texts 119 and 120. They sit between left six,
     * which ends at 112, and right one, so the right-side seat numbers start at 121.
     */
    @Nullable
    public final ImageView skillImage;
    @Nullable
    public final TextView skillText;
    @Nullable
    public final TextView skillCupidText1;
    @Nullable
    public final TextView skillCupidText2;
    @Nullable
    public final CircleImageView skillUserImage;
    @Nullable
    public final ImageView skillUserImageBorder;
    @Nullable
    public final LinearLayout skillUserLayout;
    @Nullable
    public final LinearLayout skillUserCupidLayout;
    /**
     * Slots 235 and 236 hold the two sound images, placed right after mcLayout at 234.
     */
    @Nullable
    public final ImageView soundDbImage;
    @Nullable
    public final ImageView soundMcImage;
    /**
     * Slot 239. Its layout is at 238, one slot earlier.
     */
    @Nullable
    public final ImageView speechPreviewImage;
    @Nullable
    public final LinearLayout speechPreviewLayout;
    @Nullable
    public final ImageView tipsImage;
    /**
     * The title fields occupy 273–278: background 273, left button 274, right button 275, tips
     * image 276, day text 277 and time text 278. Their container, playTopLayout, is at 272.
     */
    @Nullable
    public final LinearLayout titleBackgroundLayout;
    @Nullable
    public final ImageView titleLeftButton;
    @Nullable
    public final ImageView titleRightButton;
    @Nullable
    public final TextView titleDayText;
    @Nullable
    public final TextView titleTimeText;
    @Nullable
    public final ImageView titleTipsImage;
    @Nullable
    public final ImageView timeButtonImage;
    /**
     * The turn fields occupy 282–291: layout 282, back 283, front 284, text 285, role 286, skill
     * 288, skill content 289, purpose 290 and purpose content 291. Slot 287 in the middle belongs
     * to purchaseResultImage.
     */
    @Nullable
    public final ImageView turnBackImage;
    @Nullable
    public final RelativeLayout turnRelativeLayout;
    @Nullable
    public final ImageView turnFrontImage;
    @Nullable
    public final ImageView voteButtonImage;
    /**
     * Slot 280, listed between loadViewLayout at 279 and showLayout at 281.
     */
    @Nullable
    public final ImageView wolfGifImage;
    @Nullable
    public final TextView tipsContentText;
    @Nullable
    public final TextView turnPurposeText;
    @Nullable
    public final TextView turnPurposeContentText;
    @Nullable
    public final TextView turnRoleText;
    @Nullable
    public final TextView turnSkillText;
    @Nullable
    public final TextView turnSkillContentText;
    @Nullable
    public final TextView turnText;
    /**
     * Slot 272, the first slot of the title group in the id table.
     */
    @NonNull
    public final FrameLayout playTopLayout;
    /**
     * Slot 294, listed just before watchTitle at 295 and watchBack at 296.
     */
    @NonNull
    public final LinearLayout watchTopLayout;
    /**
     * Slot 298, the highest index in use. The array length passed to mapBindings, 299, is this
     * index plus one.
     */
    @NonNull
    public final DanmuContainerView vipBarrageView;
    /**
     * Bitmask of pending binding work, read and written only inside synchronized(this) blocks in
     * this class. It starts with every bit set; the constructor's invalidateAll replaces it with
     * 0x2, and executeBindings resets it to 0. Only the value 0 makes hasPendingBindings report
     * false.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    static {
        // Runs once when the class loads, so every constructor sees the full table. Slots run from
        // 2 through 298 without gaps, and 0 and 1 are left to lookup by tag. A new entry must use
        // a slot below the array length passed to mapBindings (299), or mapBindings would write
        // past the end of the array.
        sViewsWithIds.put(R.id.pl_video_textureview, 2);
        sViewsWithIds.put(R.id.activity_play_netbad_background, 3);
        sViewsWithIds.put(R.id.play_bg_net_bad, 4);
        sViewsWithIds.put(R.id.no_video_bg_afl, 5);
        sViewsWithIds.put(R.id.no_video_bg, 6);
        sViewsWithIds.put(R.id.cameraPreview_surfaceView, 7);
        sViewsWithIds.put(R.id.activity_play_background, 8);
        sViewsWithIds.put(R.id.play_bg_night, 9);
        sViewsWithIds.put(R.id.play_bg_logo_good, 10);
        // First seat block: seventeen consecutive slots 11–27, listed in the offset order the seat
        // fields use. The slot on each line here must equal the index the matching constructor
        // line reads.
        sViewsWithIds.put(R.id.play_speach_left_one, 11);
        sViewsWithIds.put(R.id.framelayout_play_left_one, 12);
        sViewsWithIds.put(R.id.play_head_border_left_one, 13);
        sViewsWithIds.put(R.id.play_head_icon_left_one, 14);
        sViewsWithIds.put(R.id.play_head_operation_left_one, 15);
        sViewsWithIds.put(R.id.play_head_gone_left_one, 16);
        sViewsWithIds.put(R.id.play_layout_img_identity_left_one, 17);
        sViewsWithIds.put(R.id.play_img_identity_left_one_back, 18);
        sViewsWithIds.put(R.id.play_img_identity_left_one_front, 19);
        sViewsWithIds.put(R.id.play_img_cupid_left_one, 20);
        sViewsWithIds.put(R.id.play_img_hand_left_one, 21);
        sViewsWithIds.put(R.id.play_txt_left_one, 22);
        sViewsWithIds.put(R.id.play_img_polic_left_one, 23);
        sViewsWithIds.put(R.id.player_left_one_speak_img, 24);
        sViewsWithIds.put(R.id.play_layout_wolfkill_left_one, 25);
        sViewsWithIds.put(R.id.play_img_wolfkill_left_one, 26);
        sViewsWithIds.put(R.id.play_txt_wolfkill_left_one, 27);
        sViewsWithIds.put(R.id.play_speach_left_two, 28);
        sViewsWithIds.put(R.id.framelayout_play_left_two, 29);
        sViewsWithIds.put(R.id.play_head_border_left_two, 30);
        sViewsWithIds.put(R.id.play_head_icon_left_two, 31);
        sViewsWithIds.put(R.id.play_head_operation_left_two, 32);
        sViewsWithIds.put(R.id.play_head_gone_left_two, 33);
        sViewsWithIds.put(R.id.play_layout_img_identity_left_two, 34);
        sViewsWithIds.put(R.id.play_img_identity_left_two_back, 35);
        sViewsWithIds.put(R.id.play_img_identity_left_two_front, 36);
        sViewsWithIds.put(R.id.play_img_cupid_left_two, 37);
        sViewsWithIds.put(R.id.play_img_hand_left_two, 38);
        sViewsWithIds.put(R.id.play_txt_left_two, 39);
        sViewsWithIds.put(R.id.play_img_polic_left_two, 40);
        sViewsWithIds.put(R.id.player_left_two_speak_img, 41);
        sViewsWithIds.put(R.id.play_layout_wolfkill_left_two, 42);
        sViewsWithIds.put(R.id.play_img_wolfkill_left_two, 43);
        sViewsWithIds.put(R.id.play_txt_wolfkill_left_two, 44);
        sViewsWithIds.put(R.id.play_speach_left_three, 45);
        sViewsWithIds.put(R.id.framelayout_play_left_three, 46);
        sViewsWithIds.put(R.id.play_head_border_left_three, 47);
        sViewsWithIds.put(R.id.play_head_icon_left_three, 48);
        sViewsWithIds.put(R.id.play_head_operation_left_three, 49);
        sViewsWithIds.put(R.id.play_head_gone_left_three, 50);
        sViewsWithIds.put(R.id.play_layout_img_identity_left_three, 51);
        sViewsWithIds.put(R.id.play_img_identity_left_three_back, 52);
        sViewsWithIds.put(R.id.play_img_identity_left_three_front, 53);
        sViewsWithIds.put(R.id.play_img_cupid_left_three, 54);
        sViewsWithIds.put(R.id.play_img_hand_left_three, 55);
        sViewsWithIds.put(R.id.play_txt_left_three, 56);
        sViewsWithIds.put(R.id.play_img_polic_left_three, 57);
        sViewsWithIds.put(R.id.player_left_three_speak_img, 58);
        sViewsWithIds.put(R.id.play_layout_wolfkill_left_three, 59);
        sViewsWithIds.put(R.id.play_img_wolfkill_left_three, 60);
        sViewsWithIds.put(R.id.play_txt_wolfkill_left_three, 61);
        sViewsWithIds.put(R.id.play_speach_left_four, 62);
        sViewsWithIds.put(R.id.framelayout_play_left_four, 63);
        sViewsWithIds.put(R.id.play_head_border_left_four, 64);
        sViewsWithIds.put(R.id.play_head_icon_left_four, 65);
        sViewsWithIds.put(R.id.play_head_operation_left_four, 66);
        sViewsWithIds.put(R.id.play_head_gone_left_four, 67);
        sViewsWithIds.put(R.id.play_layout_img_identity_left_four, 68);
        sViewsWithIds.put(R.id.play_img_identity_left_four_back, 69);
        sViewsWithIds.put(R.id.play_img_identity_left_four_front, 70);
        sViewsWithIds.put(R.id.play_img_cupid_left_four, 71);
        sViewsWithIds.put(R.id.play_img_hand_left_four, 72);
        sViewsWithIds.put(R.id.play_txt_left_four, 73);
        sViewsWithIds.put(R.id.play_img_polic_left_four, 74);
        sViewsWithIds.put(R.id.player_left_four_speak_img, 75);
        sViewsWithIds.put(R.id.play_layout_wolfkill_left_four, 76);
        sViewsWithIds.put(R.id.play_img_wolfkill_left_four, 77);
        sViewsWithIds.put(R.id.play_txt_wolfkill_left_four, 78);
        sViewsWithIds.put(R.id.play_speach_left_five, 79);
        sViewsWithIds.put(R.id.framelayout_play_left_five, 80);
        sViewsWithIds.put(R.id.play_head_border_left_five, 81);
        sViewsWithIds.put(R.id.play_head_icon_left_five, 82);
        sViewsWithIds.put(R.id.play_head_operation_left_five, 83);
        sViewsWithIds.put(R.id.play_head_gone_left_five, 84);
        sViewsWithIds.put(R.id.play_layout_img_identity_left_five, 85);
        sViewsWithIds.put(R.id.play_img_identity_left_five_back, 86);
        sViewsWithIds.put(R.id.play_img_identity_left_five_front, 87);
        sViewsWithIds.put(R.id.play_img_cupid_left_five, 88);
        sViewsWithIds.put(R.id.play_img_hand_left_five, 89);
        sViewsWithIds.put(R.id.play_txt_left_five, 90);
        sViewsWithIds.put(R.id.play_img_polic_left_five, 91);
        sViewsWithIds.put(R.id.player_left_five_speak_img, 92);
        sViewsWithIds.put(R.id.play_layout_wolfkill_left_five, 93);
        sViewsWithIds.put(R.id.play_img_wolfkill_left_five, 94);
        sViewsWithIds.put(R.id.play_txt_wolfkill_left_five, 95);
        sViewsWithIds.put(R.id.play_speach_left_six, 96);
        sViewsWithIds.put(R.id.framelayout_play_left_six, 97);
        sViewsWithIds.put(R.id.play_head_border_left_six, 98);
        sViewsWithIds.put(R.id.play_head_icon_left_six, 99);
        sViewsWithIds.put(R.id.play_head_operation_left_six, 100);
        sViewsWithIds.put(R.id.play_head_gone_left_six, 101);
        sViewsWithIds.put(R.id.play_layout_img_identity_left_six, 102);
        sViewsWithIds.put(R.id.play_img_identity_left_six_back, 103);
        sViewsWithIds.put(R.id.play_img_identity_left_six_front, 104);
        sViewsWithIds.put(R.id.play_img_cupid_left_six, 105);
        sViewsWithIds.put(R.id.play_img_hand_left_six, 106);
        sViewsWithIds.put(R.id.play_txt_left_six, 107);
        sViewsWithIds.put(R.id.play_img_polic_left_six, 108);
        sViewsWithIds.put(R.id.player_left_six_speak_img, 109);
        sViewsWithIds.put(R.id.play_layout_wolfkill_left_six, 110);
        sViewsWithIds.put(R.id.play_img_wolfkill_left_six, 111);
        sViewsWithIds.put(R.id.play_txt_wolfkill_left_six, 112);
        // The skill block, 113–120, fills the gap between the left seats and the right seats.
        sViewsWithIds.put(R.id.play_skill_img, 113);
        sViewsWithIds.put(R.id.play_skill_user_layout, 114);
        sViewsWithIds.put(R.id.play_skill_txt, 115);
        sViewsWithIds.put(R.id.play_skill_user_imge, 116);
        sViewsWithIds.put(R.id.play_skill_user_imge_border, 117);
        sViewsWithIds.put(R.id.play_skill_user_layout_cupid, 118);
        sViewsWithIds.put(R.id.play_skill_txt_cupid_1, 119);
        sViewsWithIds.put(R.id.play_skill_txt_cupid_2, 120);
        // First right-side seat block, 121–137, with the same seventeen offsets as the left seats.
        sViewsWithIds.put(R.id.play_speach_right_one, 121);
        sViewsWithIds.put(R.id.framelayout_play_right_one, 122);
        sViewsWithIds.put(R.id.play_head_border_right_one, 123);
        sViewsWithIds.put(R.id.play_head_icon_right_one, 124);
        sViewsWithIds.put(R.id.play_head_operation_right_one, 125);
        sViewsWithIds.put(R.id.play_head_gone_right_one, 126);
        sViewsWithIds.put(R.id.play_layout_img_identity_right_one, 127);
        sViewsWithIds.put(R.id.play_img_identity_right_one_back, 128);
        sViewsWithIds.put(R.id.play_img_identity_right_one_front, 129);
        sViewsWithIds.put(R.id.play_img_cupid_right_one, 130);
        sViewsWithIds.put(R.id.play_img_hand_right_one, 131);
        sViewsWithIds.put(R.id.play_txt_right_one, 132);
        sViewsWithIds.put(R.id.play_img_polic_right_one, 133);
        sViewsWithIds.put(R.id.player_right_one_speak_img, 134);
        sViewsWithIds.put(R.id.play_layout_wolfkill_right_one, 135);
        sViewsWithIds.put(R.id.play_img_wolfkill_right_one, 136);
        sViewsWithIds.put(R.id.play_txt_wolfkill_right_one, 137);
        sViewsWithIds.put(R.id.play_speach_right_two, 138);
        sViewsWithIds.put(R.id.framelayout_play_right_two, 139);
        sViewsWithIds.put(R.id.play_head_border_right_two, 140);
        sViewsWithIds.put(R.id.play_head_icon_right_two, 141);
        sViewsWithIds.put(R.id.play_head_operation_right_two, 142);
        sViewsWithIds.put(R.id.play_head_gone_right_two, 143);
        sViewsWithIds.put(R.id.play_layout_img_identity_right_two, 144);
        sViewsWithIds.put(R.id.play_img_identity_right_two_back, 145);
        sViewsWithIds.put(R.id.play_img_identity_right_two_front, 146);
        sViewsWithIds.put(R.id.play_img_cupid_right_two, 147);
        sViewsWithIds.put(R.id.play_img_hand_right_two, 148);
        sViewsWithIds.put(R.id.play_txt_right_two, 149);
        sViewsWithIds.put(R.id.play_img_polic_right_two, 150);
        sViewsWithIds.put(R.id.player_right_two_speak_img, 151);
        sViewsWithIds.put(R.id.play_layout_wolfkill_right_two, 152);
        sViewsWithIds.put(R.id.play_img_wolfkill_right_two, 153);
        sViewsWithIds.put(R.id.play_txt_wolfkill_right_two, 154);
        sViewsWithIds.put(R.id.play_speach_right_three, 155);
        sViewsWithIds.put(R.id.framelayout_play_right_three, 156);
        sViewsWithIds.put(R.id.play_head_border_right_three, 157);
        sViewsWithIds.put(R.id.play_head_icon_right_three, 158);
        sViewsWithIds.put(R.id.play_head_operation_right_three, 159);
        sViewsWithIds.put(R.id.play_head_gone_right_three, 160);
        sViewsWithIds.put(R.id.play_layout_img_identity_right_three, 161);
        sViewsWithIds.put(R.id.play_img_identity_right_three_back, 162);
        sViewsWithIds.put(R.id.play_img_identity_right_three_front, 163);
        sViewsWithIds.put(R.id.play_img_cupid_right_three, 164);
        sViewsWithIds.put(R.id.play_img_hand_right_three, 165);
        sViewsWithIds.put(R.id.play_txt_right_three, 166);
        sViewsWithIds.put(R.id.play_img_polic_right_three, 167);
        sViewsWithIds.put(R.id.player_right_three_speak_img, 168);
        sViewsWithIds.put(R.id.play_layout_wolfkill_right_three, 169);
        sViewsWithIds.put(R.id.play_img_wolfkill_right_three, 170);
        sViewsWithIds.put(R.id.play_txt_wolfkill_right_three, 171);
        sViewsWithIds.put(R.id.play_speach_right_four, 172);
        sViewsWithIds.put(R.id.framelayout_play_right_four, 173);
        sViewsWithIds.put(R.id.play_head_border_right_four, 174);
        sViewsWithIds.put(R.id.play_head_icon_right_four, 175);
        sViewsWithIds.put(R.id.play_head_operation_right_four, 176);
        sViewsWithIds.put(R.id.play_head_gone_right_four, 177);
        sViewsWithIds.put(R.id.play_layout_img_identity_right_four, 178);
        sViewsWithIds.put(R.id.play_img_identity_right_four_back, 179);
        sViewsWithIds.put(R.id.play_img_identity_right_four_front, 180);
        sViewsWithIds.put(R.id.play_img_cupid_right_four, 181);
        sViewsWithIds.put(R.id.play_img_hand_right_four, 182);
        sViewsWithIds.put(R.id.play_txt_right_four, 183);
        sViewsWithIds.put(R.id.play_img_polic_right_four, 184);
        sViewsWithIds.put(R.id.player_right_four_speak_img, 185);
        sViewsWithIds.put(R.id.play_layout_wolfkill_right_four, 186);
        sViewsWithIds.put(R.id.play_img_wolfkill_right_four, 187);
        sViewsWithIds.put(R.id.play_txt_wolfkill_right_four, 188);
        sViewsWithIds.put(R.id.play_speach_right_five, 189);
        sViewsWithIds.put(R.id.framelayout_play_right_five, 190);
        sViewsWithIds.put(R.id.play_head_border_right_five, 191);
        sViewsWithIds.put(R.id.play_head_icon_right_five, 192);
        sViewsWithIds.put(R.id.play_head_operation_right_five, 193);
        sViewsWithIds.put(R.id.play_head_gone_right_five, 194);
        sViewsWithIds.put(R.id.play_layout_img_identity_right_five, 195);
        sViewsWithIds.put(R.id.play_img_identity_right_five_back, 196);
        sViewsWithIds.put(R.id.play_img_identity_right_five_front, 197);
        sViewsWithIds.put(R.id.play_img_cupid_right_five, 198);
        sViewsWithIds.put(R.id.play_img_hand_right_five, 199);
        sViewsWithIds.put(R.id.play_txt_right_five, 200);
        sViewsWithIds.put(R.id.play_img_polic_right_five, 201);
        sViewsWithIds.put(R.id.player_right_five_speak_img, 202);
        sViewsWithIds.put(R.id.play_layout_wolfkill_right_five, 203);
        sViewsWithIds.put(R.id.play_img_wolfkill_right_five, 204);
        sViewsWithIds.put(R.id.play_txt_wolfkill_right_five, 205);
        sViewsWithIds.put(R.id.play_speach_right_six, 206);
        sViewsWithIds.put(R.id.framelayout_play_right_six, 207);
        sViewsWithIds.put(R.id.play_head_border_right_six, 208);
        sViewsWithIds.put(R.id.play_head_icon_right_six, 209);
        sViewsWithIds.put(R.id.play_head_operation_right_six, 210);
        sViewsWithIds.put(R.id.play_head_gone_right_six, 211);
        sViewsWithIds.put(R.id.play_layout_img_identity_right_six, 212);
        sViewsWithIds.put(R.id.play_img_identity_right_six_back, 213);
        sViewsWithIds.put(R.id.play_img_identity_right_six_front, 214);
        sViewsWithIds.put(R.id.play_img_cupid_right_six, 215);
        sViewsWithIds.put(R.id.play_img_hand_right_six, 216);
        sViewsWithIds.put(R.id.play_txt_right_six, 217);
        sViewsWithIds.put(R.id.play_img_polic_right_six, 218);
        sViewsWithIds.put(R.id.player_right_six_speak_img, 219);
        sViewsWithIds.put(R.id.play_layout_wolfkill_right_six, 220);
        sViewsWithIds.put(R.id.play_img_wolfkill_right_six, 221);
        sViewsWithIds.put(R.id.play_txt_wolfkill_right_six, 222);
        // Operation (223–228), tips (229–231), message list (232), camera preview (233), mc and
        // sound views (234–236), no-video surface background (237) and speech preview (238–239).
        sViewsWithIds.put(R.id.play_operation_layout, 223);
        sViewsWithIds.put(R.id.play_operation_layout_main, 224);
        sViewsWithIds.put(R.id.play_operation_main, 225);
        sViewsWithIds.put(R.id.play_operation_layout_other, 226);
        sViewsWithIds.put(R.id.play_operation_other, 227);
        sViewsWithIds.put(R.id.play_operation_else, 228);
        sViewsWithIds.put(R.id.play_layout_tips, 229);
        sViewsWithIds.put(R.id.play_tips_img, 230);
        sViewsWithIds.put(R.id.play_tips_content, 231);
        sViewsWithIds.put(R.id.play_message_recyclerview, 232);
        sViewsWithIds.put(R.id.camera_preview, 233);
        sViewsWithIds.put(R.id.play_layout_mc, 234);
        sViewsWithIds.put(R.id.play_sound_db, 235);
        sViewsWithIds.put(R.id.play_sound_mc, 236);
        sViewsWithIds.put(R.id.surface_preview_no_video_bg, 237);
        sViewsWithIds.put(R.id.play_layout_speechpreview, 238);
        sViewsWithIds.put(R.id.play_img_speechpreview, 239);
        // Bottom bar, 240–262: the container, then one run of slots per button, as described at
        // the fields.
        sViewsWithIds.put(R.id.layout_play_bottom, 240);
        sViewsWithIds.put(R.id.play_bottom_btn_left, 241);
        sViewsWithIds.put(R.id.play_bottom_left, 242);
        sViewsWithIds.put(R.id.play_bottom_diamond_text_left, 243);
        sViewsWithIds.put(R.id.play_bottom_btn_beautiful, 244);
        sViewsWithIds.put(R.id.play_btn_beautiful, 245);
        sViewsWithIds.put(R.id.play_bottom_diamond_img_beautiful, 246);
        sViewsWithIds.put(R.id.play_bottom_diamond_text_beautiful, 247);
        sViewsWithIds.put(R.id.play_bottom_btn_vote, 248);
        sViewsWithIds.put(R.id.play_btn_vote, 249);
        sViewsWithIds.put(R.id.play_bottom_diamond_img_vote, 250);
        sViewsWithIds.put(R.id.play_bottom_diamond_text_vote, 251);
        sViewsWithIds.put(R.id.play_bottom_btn_time, 252);
        sViewsWithIds.put(R.id.play_btn_time, 253);
        sViewsWithIds.put(R.id.play_bottom_diamond_img_time, 254);
        sViewsWithIds.put(R.id.play_bottom_diamond_text_time, 255);
        sViewsWithIds.put(R.id.play_bottom_btn_show, 256);
        sViewsWithIds.put(R.id.play_btn_show, 257);
        sViewsWithIds.put(R.id.play_bottom_diamond_img_show, 258);
        sViewsWithIds.put(R.id.play_bottom_diamond_text_show, 259);
        sViewsWithIds.put(R.id.play_bottom_btn_right, 260);
        sViewsWithIds.put(R.id.play_bottom_right, 261);
        sViewsWithIds.put(R.id.play_bottom_diamond_text_right, 262);
        // Night views, 263–271.
        sViewsWithIds.put(R.id.play_layout_night, 263);
        sViewsWithIds.put(R.id.play_night_img, 264);
        sViewsWithIds.put(R.id.play_night_action_text, 265);
        sViewsWithIds.put(R.id.play_night_action_time, 266);
        sViewsWithIds.put(R.id.play_night_action_recy, 267);
        sViewsWithIds.put(R.id.play_night_tips_title_text, 268);
        sViewsWithIds.put(R.id.play_night_tips, 269);
        sViewsWithIds.put(R.id.play_night_tips_bg, 270);
        sViewsWithIds.put(R.id.play_night_tips_text, 271);
        // Top container and title views, 272–278.
        sViewsWithIds.put(R.id.layout_play_top, 272);
        sViewsWithIds.put(R.id.play_title_background, 273);
        sViewsWithIds.put(R.id.play_title_btn_left, 274);
        sViewsWithIds.put(R.id.play_title_btn_right, 275);
        sViewsWithIds.put(R.id.play_title_tips, 276);
        sViewsWithIds.put(R.id.play_title_day_text, 277);
        sViewsWithIds.put(R.id.play_title_time_text, 278);
        // Load view, gif, show layout, the turn group with the purchase result image inside it,
        // and the doors, 279–293.
        sViewsWithIds.put(R.id.play_layout_loadview, 279);
        sViewsWithIds.put(R.id.play_gif_wolf, 280);
        sViewsWithIds.put(R.id.play_show_layout, 281);
        sViewsWithIds.put(R.id.play_relative_turn, 282);
        sViewsWithIds.put(R.id.play_turn_back, 283);
        sViewsWithIds.put(R.id.play_turn_front, 284);
        sViewsWithIds.put(R.id.playe_turn_text, 285);
        sViewsWithIds.put(R.id.playe_turn_role, 286);
        sViewsWithIds.put(R.id.play_purchase_result_img, 287);
        sViewsWithIds.put(R.id.playe_turn_skill, 288);
        sViewsWithIds.put(R.id.playe_turn_skill_content, 289);
        sViewsWithIds.put(R.id.playe_turn_purpose, 290);
        sViewsWithIds.put(R.id.playe_turn_purpose_content, 291);
        sViewsWithIds.put(R.id.play_door_left, 292);
        sViewsWithIds.put(R.id.play_door_right, 293);
        // Watch views 294–296, then the two barrage views 297 and 298, which are the last two
        // slots.
        sViewsWithIds.put(R.id.layout_watch_play_top, 294);
        sViewsWithIds.put(R.id.fragment_watch_title, 295);
        sViewsWithIds.put(R.id.fragment_watch_back, 296);
        sViewsWithIds.put(R.id.barrage_view, 297);
        sViewsWithIds.put(R.id.vip_barrage_view, 298);
    }

    /**
     * Expects a root already inflated from activity_play; bind() checks its tag before calling
     * here. The super call registers zero observable fields, so onFieldChange never receives a
     * real localFieldId.
     */
    @SuppressWarnings("unchecked")
    public ActivityPlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and places each view, found by its marker tag or by an id from
        // sViewsWithIds, into the slot given for it. The length 299 covers slots 0 to 298, and a
        // slot with no matching view stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 299, sIncludes, sViewsWithIds);
        // Each line below reads one slot and casts it. The order of the lines doesn't matter, only
        // that each slot matches the id table: activityPlayBackground's id maps to 8 in the static
        // block, so it is read from bindings[8] here.
        this.activityPlayBackground = (LinearLayout) bindings[8];
        this.activityPlayNetbadBackground = (LinearLayout) bindings[3];
        this.barrageView = (DanmuContainerView) bindings[297];
        this.beautifulButtonImage = (ImageView) bindings[245];
        this.bottomBeautifulButton = (FrameLayout) bindings[244];
        this.bottomBeautifulDiamondText = (TextView) bindings[247];
        this.bottomBeautifulDiamondImage = (ImageView) bindings[246];
        this.bottomLeftButton = (FrameLayout) bindings[241];
        this.bottomLeftDiamondText = (TextView) bindings[243];
        this.bottomLeftImage = (ImageView) bindings[242];
        this.playBottomLayout = (RelativeLayout) bindings[240];
        this.bottomRightButton = (FrameLayout) bindings[260];
        this.bottomRightDiamondText = (TextView) bindings[262];
        this.bottomRightImage = (ImageView) bindings[261];
        this.bottomShowButton = (FrameLayout) bindings[256];
        this.bottomShowDiamondText = (TextView) bindings[259];
        this.bottomShowDiamondImage = (ImageView) bindings[258];
        this.bottomTimeButton = (FrameLayout) bindings[252];
        this.bottomTimeDiamondText = (TextView) bindings[255];
        this.bottomTimeDiamondImage = (ImageView) bindings[254];
        this.bottomVoteButton = (FrameLayout) bindings[248];
        this.bottomVoteDiamondText = (TextView) bindings[251];
        this.bottomVoteDiamondImage = (ImageView) bindings[250];
        this.cameraPreview = (FrameLayout) bindings[233];
        this.cameraAspectFrame = (AspectFrameLayout) bindings[1];
        // Clears the marker tag used to locate this view, so after construction getTag() on it
        // returns null and the plain tag is free for callers.
        this.cameraAspectFrame.setTag(null);
        this.cameraSurfaceView = (GLSurfaceView) bindings[7];
        this.noVideoBgAspectFrame = (AspectFrameLayout) bindings[5];
        this.doorLeftImage = (ImageView) bindings[292];
        this.doorRightImage = (ImageView) bindings[293];
        // Seat frames are read at each block's first slot plus one, for example left five at 79 +
        // 1 = 80.
        this.leftFiveFrame = (FrameLayout) bindings[80];
        this.leftFourFrame = (FrameLayout) bindings[63];
        this.watchBack = (ImageView) bindings[296];
        this.watchTitle = (ImageView) bindings[295];
        this.leftOneFrame = (FrameLayout) bindings[12];
        this.leftSixFrame = (FrameLayout) bindings[97];
        this.leftThreeFrame = (FrameLayout) bindings[46];
        this.leftTwoFrame = (FrameLayout) bindings[29];
        this.rightFiveFrame = (FrameLayout) bindings[190];
        this.rightFourFrame = (FrameLayout) bindings[173];
        this.rightOneFrame = (FrameLayout) bindings[122];
        this.rightSixFrame = (FrameLayout) bindings[207];
        this.rightThreeFrame = (FrameLayout) bindings[156];
        this.rightTwoFrame = (FrameLayout) bindings[139];
        // Left five's block starts at 79, so these fields read 88, 89, 91, 92, 79, 90, 81, 84, 82,
        // 83, 86, 87, 85, 93, 94 and 95, each its own offset plus 79.
        this.leftFiveCupidImage = (ImageView) bindings[88];
        this.leftFiveHandImage = (ImageView) bindings[89];
        this.leftFivePolicImage = (ImageView) bindings[91];
        this.leftFiveSpeakImage = (ImageView) bindings[92];
        this.leftFiveSpeechImage = (ImageView) bindings[79];
        this.leftFiveSpeechText = (TextView) bindings[90];
        this.leftFiveHeadBorder = (ImageView) bindings[81];
        this.leftFiveHeadGone = (CircleImageView) bindings[84];
        this.leftFiveHeadIcon = (CircleImageView) bindings[82];
        this.leftFiveHeadOperation = (CircleImageView) bindings[83];
        this.leftFiveIdentityBack = (ImageView) bindings[86];
        this.leftFiveIdentityFront = (ImageView) bindings[87];
        this.leftFiveIdentityLayout = (RelativeLayout) bindings[85];
        this.leftFiveWolfkillLayout = (RelativeLayout) bindings[93];
        this.leftFiveWolfkillImage = (ImageView) bindings[94];
        this.leftFiveWolfkillText = (TextView) bindings[95];
        this.leftFourCupidImage = (ImageView) bindings[71];
        this.leftFourHandImage = (ImageView) bindings[72];
        this.leftFourPolicImage = (ImageView) bindings[74];
        this.leftFourSpeakImage = (ImageView) bindings[75];
        this.leftFourSpeechImage = (ImageView) bindings[62];
        this.leftFourSpeechText = (TextView) bindings[73];
        this.leftFourHeadBorder = (ImageView) bindings[64];
        this.leftFourHeadGone = (CircleImageView) bindings[67];
        this.leftFourHeadIcon = (CircleImageView) bindings[65];
        this.leftFourHeadOperation = (CircleImageView) bindings[66];
        this.leftFourIdentityBack = (ImageView) bindings[69];
        this.leftFourIdentityFront = (ImageView) bindings[70];
        this.leftFourIdentityLayout = (RelativeLayout) bindings[68];
        this.leftFourWolfkillLayout = (RelativeLayout) bindings[76];
        this.leftFourWolfkillImage = (ImageView) bindings[77];
        this.leftFourWolfkillText = (TextView) bindings[78];
        this.leftOneCupidImage = (ImageView) bindings[20];
        this.leftOneHandImage = (ImageView) bindings[21];
        this.leftOnePolicImage = (ImageView) bindings[23];
        this.leftOneSpeakImage = (ImageView) bindings[24];
        this.leftOneSpeechImage = (ImageView) bindings[11];
        this.leftOneSpeechText = (TextView) bindings[22];
        this.leftOneHeadBorder = (ImageView) bindings[13];
        this.leftOneHeadGone = (CircleImageView) bindings[16];
        this.leftOneHeadIcon = (CircleImageView) bindings[14];
        this.leftOneHeadOperation = (CircleImageView) bindings[15];
        this.leftOneIdentityBack = (ImageView) bindings[18];
        this.leftOneIdentityFront = (ImageView) bindings[19];
        this.leftOneIdentityLayout = (RelativeLayout) bindings[17];
        this.leftOneWolfkillLayout = (RelativeLayout) bindings[25];
        this.leftOneWolfkillImage = (ImageView) bindings[26];
        this.leftOneWolfkillText = (TextView) bindings[27];
        this.leftSixCupidImage = (ImageView) bindings[105];
        this.leftSixHandImage = (ImageView) bindings[106];
        this.leftSixPolicImage = (ImageView) bindings[108];
        this.leftSixSpeakImage = (ImageView) bindings[109];
        this.leftSixSpeechImage = (ImageView) bindings[96];
        this.leftSixSpeechText = (TextView) bindings[107];
        this.leftSixHeadBorder = (ImageView) bindings[98];
        this.leftSixHeadGone = (CircleImageView) bindings[101];
        this.leftSixHeadIcon = (CircleImageView) bindings[99];
        this.leftSixHeadOperation = (CircleImageView) bindings[100];
        this.leftSixIdentityBack = (ImageView) bindings[103];
        this.leftSixIdentityFront = (ImageView) bindings[104];
        this.leftSixIdentityLayout = (RelativeLayout) bindings[102];
        this.leftSixWolfkillLayout = (RelativeLayout) bindings[110];
        this.leftSixWolfkillImage = (ImageView) bindings[111];
        this.leftSixWolfkillText = (TextView) bindings[112];
        this.leftThreeCupidImage = (ImageView) bindings[54];
        this.leftThreeHandImage = (ImageView) bindings[55];
        this.leftThreePolicImage = (ImageView) bindings[57];
        this.leftThreeSpeakImage = (ImageView) bindings[58];
        this.leftThreeSpeechImage = (ImageView) bindings[45];
        this.leftThreeSpeechText = (TextView) bindings[56];
        this.leftThreeHeadBorder = (ImageView) bindings[47];
        this.leftThreeHeadGone = (CircleImageView) bindings[50];
        this.leftThreeHeadIcon = (CircleImageView) bindings[48];
        this.leftThreeHeadOperation = (CircleImageView) bindings[49];
        this.leftThreeIdentityBack = (ImageView) bindings[52];
        this.leftThreeIdentityFront = (ImageView) bindings[53];
        this.leftThreeIdentityLayout = (RelativeLayout) bindings[51];
        this.leftThreeWolfkillLayout = (RelativeLayout) bindings[59];
        this.leftThreeWolfkillImage = (ImageView) bindings[60];
        this.leftThreeWolfkillText = (TextView) bindings[61];
        this.leftTwoCupidImage = (ImageView) bindings[37];
        this.leftTwoHandImage = (ImageView) bindings[38];
        this.leftTwoPolicImage = (ImageView) bindings[40];
        this.leftTwoSpeakImage = (ImageView) bindings[41];
        this.leftTwoSpeechImage = (ImageView) bindings[28];
        this.leftTwoSpeechText = (TextView) bindings[39];
        this.leftTwoHeadBorder = (ImageView) bindings[30];
        this.leftTwoHeadGone = (CircleImageView) bindings[33];
        this.leftTwoHeadIcon = (CircleImageView) bindings[31];
        this.leftTwoHeadOperation = (CircleImageView) bindings[32];
        this.leftTwoIdentityBack = (ImageView) bindings[35];
        this.leftTwoIdentityFront = (ImageView) bindings[36];
        this.leftTwoIdentityLayout = (RelativeLayout) bindings[34];
        this.leftTwoWolfkillLayout = (RelativeLayout) bindings[42];
        this.leftTwoWolfkillImage = (ImageView) bindings[43];
        this.leftTwoWolfkillText = (TextView) bindings[44];
        // Slot 2, the first id-mapped slot.
        this.videoTextureView = (PLVideoTextureView) bindings[2];
        this.loadViewLayout = (LinearLayout) bindings[279];
        this.mcLayout = (LinearLayout) bindings[234];
        this.messageRecyclerView = (RecyclerView) bindings[232];
        this.nightBackground = (LinearLayout) bindings[9];
        this.nightActionRecyclerView = (RecyclerView) bindings[267];
        this.nightActionText = (TextView) bindings[265];
        this.nightActionTime = (TextView) bindings[266];
        this.nightImage = (ImageView) bindings[264];
        this.nightLayout = (LinearLayout) bindings[263];
        this.nightTipsLayout = (RelativeLayout) bindings[269];
        this.nightTipsBackground = (ImageView) bindings[270];
        this.nightTipsText = (TextView) bindings[271];
        this.nightTipsTitleText = (TextView) bindings[268];
        this.noVideoBackground = (ImageView) bindings[6];
        this.noVideoSurfaceBackground = (ImageView) bindings[237];
        this.logoGoodBackground = (ImageView) bindings[10];
        this.netBadBackground = (ImageView) bindings[4];
        this.operationLayout = (LinearLayout) bindings[223];
        this.operationElseImage = (ImageView) bindings[228];
        this.operationMainLayout = (RelativeLayout) bindings[224];
        this.operationMainImage = (ImageView) bindings[225];
        this.operationOtherLayout = (RelativeLayout) bindings[226];
        this.operationOtherImage = (ImageView) bindings[227];
        this.purchaseResultImage = (ImageView) bindings[287];
        // Slot 0 is always the root that mapBindings was given.
        this.rootLayout = (RelativeLayout) bindings[0];
        // bind() has already compared this tag with the layout marker. Once it is cleared, a
        // second direct call to bind() on the same root finds no marker and throws.
        this.rootLayout.setTag(null);
        this.rightFiveCupidImage = (ImageView) bindings[198];
        this.rightFiveHandImage = (ImageView) bindings[199];
        this.rightFivePolicImage = (ImageView) bindings[201];
        this.rightFiveSpeakImage = (ImageView) bindings[202];
        this.rightFiveSpeechImage = (ImageView) bindings[189];
        this.rightFiveSpeechText = (TextView) bindings[200];
        this.rightFiveHeadBorder = (ImageView) bindings[191];
        this.rightFiveHeadGone = (CircleImageView) bindings[194];
        this.rightFiveHeadIcon = (CircleImageView) bindings[192];
        this.rightFiveHeadOperation = (CircleImageView) bindings[193];
        this.rightFiveIdentityBack = (ImageView) bindings[196];
        this.rightFiveIdentityFront = (ImageView) bindings[197];
        this.rightFiveIdentityLayout = (RelativeLayout) bindings[195];
        this.rightFiveWolfkillLayout = (RelativeLayout) bindings[203];
        this.rightFiveWolfkillImage = (ImageView) bindings[204];
        this.rightFiveWolfkillText = (TextView) bindings[205];
        this.tipsLayout = (FrameLayout) bindings[229];
        this.rightFourCupidImage = (ImageView) bindings[181];
        this.rightFourHandImage = (ImageView) bindings[182];
        this.rightFourPolicImage = (ImageView) bindings[184];
        this.rightFourSpeakImage = (ImageView) bindings[185];
        this.rightFourSpeechImage = (ImageView) bindings[172];
        this.rightFourSpeechText = (TextView) bindings[183];
        this.rightFourHeadBorder = (ImageView) bindings[174];
        this.rightFourHeadGone = (CircleImageView) bindings[177];
        this.rightFourHeadIcon = (CircleImageView) bindings[175];
        this.rightFourHeadOperation = (CircleImageView) bindings[176];
        this.rightFourIdentityBack = (ImageView) bindings[179];
        this.rightFourIdentityFront = (ImageView) bindings[180];
        this.rightFourIdentityLayout = (RelativeLayout) bindings[178];
        this.rightFourWolfkillLayout = (RelativeLayout) bindings[186];
        this.rightFourWolfkillImage = (ImageView) bindings[187];
        this.rightFourWolfkillText = (TextView) bindings[188];
        this.rightOneCupidImage = (ImageView) bindings[130];
        this.rightOneHandImage = (ImageView) bindings[131];
        this.rightOnePolicImage = (ImageView) bindings[133];
        this.rightOneSpeakImage = (ImageView) bindings[134];
        this.rightOneSpeechImage = (ImageView) bindings[121];
        this.rightOneSpeechText = (TextView) bindings[132];
        this.rightOneHeadBorder = (ImageView) bindings[123];
        this.rightOneHeadGone = (CircleImageView) bindings[126];
        this.rightOneHeadIcon = (CircleImageView) bindings[124];
        this.rightOneHeadOperation = (CircleImageView) bindings[125];
        this.rightOneIdentityBack = (ImageView) bindings[128];
        this.rightOneIdentityFront = (ImageView) bindings[129];
        this.rightOneIdentityLayout = (RelativeLayout) bindings[127];
        this.rightOneWolfkillLayout = (RelativeLayout) bindings[135];
        this.rightOneWolfkillImage = (ImageView) bindings[136];
        this.rightOneWolfkillText = (TextView) bindings[137];
        this.rightSixCupidImage = (ImageView) bindings[215];
        this.rightSixHandImage = (ImageView) bindings[216];
        this.rightSixPolicImage = (ImageView) bindings[218];
        this.rightSixSpeakImage = (ImageView) bindings[219];
        this.rightSixSpeechImage = (ImageView) bindings[206];
        this.rightSixSpeechText = (TextView) bindings[217];
        this.rightSixHeadBorder = (ImageView) bindings[208];
        this.rightSixHeadGone = (CircleImageView) bindings[211];
        this.rightSixHeadIcon = (CircleImageView) bindings[209];
        this.rightSixHeadOperation = (CircleImageView) bindings[210];
        this.rightSixIdentityBack = (ImageView) bindings[213];
        this.rightSixIdentityFront = (ImageView) bindings[214];
        this.rightSixIdentityLayout = (RelativeLayout) bindings[212];
        this.rightSixWolfkillLayout = (RelativeLayout) bindings[220];
        this.rightSixWolfkillImage = (ImageView) bindings[221];
        this.rightSixWolfkillText = (TextView) bindings[222];
        this.rightThreeCupidImage = (ImageView) bindings[164];
        this.rightThreeHandImage = (ImageView) bindings[165];
        this.rightThreePolicImage = (ImageView) bindings[167];
        this.rightThreeSpeakImage = (ImageView) bindings[168];
        this.rightThreeSpeechImage = (ImageView) bindings[155];
        this.rightThreeSpeechText = (TextView) bindings[166];
        this.rightThreeHeadBorder = (ImageView) bindings[157];
        this.rightThreeHeadGone = (CircleImageView) bindings[160];
        this.rightThreeHeadIcon = (CircleImageView) bindings[158];
        this.rightThreeHeadOperation = (CircleImageView) bindings[159];
        this.rightThreeIdentityBack = (ImageView) bindings[162];
        this.rightThreeIdentityFront = (ImageView) bindings[163];
        this.rightThreeIdentityLayout = (RelativeLayout) bindings[161];
        this.rightThreeWolfkillLayout = (RelativeLayout) bindings[169];
        this.rightThreeWolfkillImage = (ImageView) bindings[170];
        this.rightThreeWolfkillText = (TextView) bindings[171];
        this.rightTwoCupidImage = (ImageView) bindings[147];
        this.rightTwoHandImage = (ImageView) bindings[148];
        this.rightTwoPolicImage = (ImageView) bindings[150];
        this.rightTwoSpeakImage = (ImageView) bindings[151];
        this.rightTwoSpeechImage = (ImageView) bindings[138];
        this.rightTwoSpeechText = (TextView) bindings[149];
        this.rightTwoHeadBorder = (ImageView) bindings[140];
        this.rightTwoHeadGone = (CircleImageView) bindings[143];
        this.rightTwoHeadIcon = (CircleImageView) bindings[141];
        this.rightTwoHeadOperation = (CircleImageView) bindings[142];
        this.rightTwoIdentityBack = (ImageView) bindings[145];
        this.rightTwoIdentityFront = (ImageView) bindings[146];
        this.rightTwoIdentityLayout = (RelativeLayout) bindings[144];
        this.rightTwoWolfkillLayout = (RelativeLayout) bindings[152];
        this.rightTwoWolfkillImage = (ImageView) bindings[153];
        this.rightTwoWolfkillText = (TextView) bindings[154];
        this.showButtonImage = (ImageView) bindings[257];
        this.showLayout = (LinearLayout) bindings[281];
        this.skillImage = (ImageView) bindings[113];
        this.skillText = (TextView) bindings[115];
        this.skillCupidText1 = (TextView) bindings[119];
        this.skillCupidText2 = (TextView) bindings[120];
        this.skillUserImage = (CircleImageView) bindings[116];
        this.skillUserImageBorder = (ImageView) bindings[117];
        this.skillUserLayout = (LinearLayout) bindings[114];
        this.skillUserCupidLayout = (LinearLayout) bindings[118];
        this.soundDbImage = (ImageView) bindings[235];
        this.soundMcImage = (ImageView) bindings[236];
        this.speechPreviewImage = (ImageView) bindings[239];
        this.speechPreviewLayout = (LinearLayout) bindings[238];
        this.tipsContentText = (TextView) bindings[231];
        this.tipsImage = (ImageView) bindings[230];
        this.titleBackgroundLayout = (LinearLayout) bindings[273];
        this.titleLeftButton = (ImageView) bindings[274];
        this.titleRightButton = (ImageView) bindings[275];
        this.titleDayText = (TextView) bindings[277];
        this.titleTimeText = (TextView) bindings[278];
        this.titleTipsImage = (ImageView) bindings[276];
        this.timeButtonImage = (ImageView) bindings[253];
        this.turnBackImage = (ImageView) bindings[283];
        this.turnRelativeLayout = (RelativeLayout) bindings[282];
        this.turnFrontImage = (ImageView) bindings[284];
        this.voteButtonImage = (ImageView) bindings[249];
        this.wolfGifImage = (ImageView) bindings[280];
        this.turnPurposeText = (TextView) bindings[290];
        this.turnPurposeContentText = (TextView) bindings[291];
        this.turnRoleText = (TextView) bindings[286];
        this.turnSkillText = (TextView) bindings[288];
        this.turnSkillContentText = (TextView) bindings[289];
        this.turnText = (TextView) bindings[285];
        this.playTopLayout = (FrameLayout) bindings[272];
        this.watchTopLayout = (LinearLayout) bindings[294];
        this.vipBarrageView = (DanmuContainerView) bindings[298];
        // Stores this binding on the root view, so library code that starts from the view can find
        // the binding.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once after
        // construction even though no variable was set.
        invalidateAll();
    }

    /**
     * Sets the flags under the lock before requesting the rebind, so the pass that request
     * schedules sees nonzero flags. Assigning 0x2 replaces any earlier bits instead of adding to
     * them.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        // requestRebind is a library method that schedules executeBindings instead of running it
        // within this call. It is called outside the lock, so scheduling never holds this object's
        // monitor.
        requestRebind();
    }

    /**
     * Reports true from construction until the next executeBindings and again after any
     * invalidateAll; with the flags at 0x2, the check 0x2 != 0 returns true. Reading under the
     * same lock as the writers gives a consistent value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Answers whether this layout accepts a variable id rather than applying it: id 73 returns
     * true and every other id returns false, which is how a generic caller learns an id isn't
     * declared here. Accepting id 73 calls neither setViewModel nor invalidateAll, so it triggers
     * no rebind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // only variable id 73 is accepted by this layout; the value itself is ignored
        switch (variableId) {
            case 73:
                break;
            default:
                // A false return leaves the binding and its flags untouched.
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Takes a GameStateViewModel but keeps no reference to it and marks nothing dirty, so it
     * changes neither the views nor what getViewModel returns.
     */
    public void setViewModel(@Nullable GameStateViewModel ViewModel) {
    }
    /**
     * Returns null in every case, including right after setViewModel has been called.
     */
    public GameStateViewModel getViewModel() {
        return null;
    }

    /**
     * Reports that no observed field change needs a rebind. The constructor registered zero local
     * fields, so the library has no observer here to route a change through.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and zeroes them in one locked step. An invalidateAll that lands before the
     * copy is consumed by this pass; one that lands after leaves the flags nonzero for another
     * pass. The copied value is not used to update any view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Uses the app-wide default DataBindingComponent, which is null unless the app installed one
     * through DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_play under the given parent and builds the binding through
     * the app's binder mapper. With attachToRoot true the new views are added to root; with a null
     * root, the layout parameters declared on the layout's root element are not applied.
     */
    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_play, root, attachToRoot, bindingComponent);
    }
    /**
     * For inflation without a parent; delegates using the default component.
     */
    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the views stay detached and the root
     * element's layout parameters are not applied. bind() then checks the tag and builds the
     * binding directly, without going through DataBindingUtil.
     */
    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_play, null, false), bindingComponent);
    }
    /**
     * Wraps an existing view using the default component.
     */
    @NonNull
    public static ActivityPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose plain tag equals the layout marker string. A view from another
     * layout, or a root already bound here (its tag was cleared), fails the check; a null tag, for
     * example, produces the message "view tag isn't correct on view:null".
     */
    @NonNull
    public static ActivityPlayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the string literal means a null tag fails the test instead of throwing
        // NullPointerException.
        if (!"layout/activity_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each successful call builds a new binding and repeats the full tree walk, so bind the
        // same root at most once.
        return new ActivityPlayBinding(bindingComponent, view);
    }
}
