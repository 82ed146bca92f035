package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalterix.avalon.R;
import com.zalterix.avalon.databinding.ActivityPlayBinding;
import com.zalterix.avalon.model.SocketGetInfoAllBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The seat board of the werewolf play screen (activity_play). Seat n is the player whose "index"
 * is n. Seats 1 to 6 are the left column (leftOne..leftSix) and seats 7 to 12 the right column
 * (rightOne..rightSix), top to bottom. Only seats 1..num of the room are shown; the others are
 * GONE. Everything here only shows what a frame carries; nothing is decided on the client.
 */
public class BoardViewModel {

    /**
     * activity_play has twelve seat slots.
     */
    public static final int MAX_SEATS = 12;

    private ActivityPlayBinding binding;
    private Context context;
    private Map<Integer, Seat> seats = new HashMap<>();
    /**
     * Seat numbers in use, 1..num, in seat order. Empty until init.
     */
    private List<Integer> seatNumbers = new ArrayList<>();
    /**
     * While true, the card-hiding setting ("cardOff") must not turn the cards back, for example
     * once the game is over and the cards show the roles the server revealed.
     */
    private boolean flipLocked = false;

    public BoardViewModel(ActivityPlayBinding binding, Context context) {
        this.binding = binding;
        this.context = context;
        seats.put(1, new Seat(binding.leftOneFrame, binding.leftOneSpeechImage, binding.leftOneSpeechText, binding.leftOneHeadBorder,
                binding.leftOneHeadIcon, binding.leftOneHeadOperation, binding.leftOneHeadGone, binding.leftOneIdentityLayout,
                binding.leftOneIdentityBack, binding.leftOneIdentityFront, binding.leftOneCupidImage, binding.leftOneHandImage,
                binding.leftOnePolicImage, binding.leftOneSpeakImage, binding.leftOneWolfkillLayout, binding.leftOneWolfkillImage,
                binding.leftOneWolfkillText));
        seats.put(2, new Seat(binding.leftTwoFrame, binding.leftTwoSpeechImage, binding.leftTwoSpeechText, binding.leftTwoHeadBorder,
                binding.leftTwoHeadIcon, binding.leftTwoHeadOperation, binding.leftTwoHeadGone, binding.leftTwoIdentityLayout,
                binding.leftTwoIdentityBack, binding.leftTwoIdentityFront, binding.leftTwoCupidImage, binding.leftTwoHandImage,
                binding.leftTwoPolicImage, binding.leftTwoSpeakImage, binding.leftTwoWolfkillLayout, binding.leftTwoWolfkillImage,
                binding.leftTwoWolfkillText));
        seats.put(3, new Seat(binding.leftThreeFrame, binding.leftThreeSpeechImage, binding.leftThreeSpeechText, binding.leftThreeHeadBorder,
                binding.leftThreeHeadIcon, binding.leftThreeHeadOperation, binding.leftThreeHeadGone, binding.leftThreeIdentityLayout,
                binding.leftThreeIdentityBack, binding.leftThreeIdentityFront, binding.leftThreeCupidImage, binding.leftThreeHandImage,
                binding.leftThreePolicImage, binding.leftThreeSpeakImage, binding.leftThreeWolfkillLayout, binding.leftThreeWolfkillImage,
                binding.leftThreeWolfkillText));
        seats.put(4, new Seat(binding.leftFourFrame, binding.leftFourSpeechImage, binding.leftFourSpeechText, binding.leftFourHeadBorder,
                binding.leftFourHeadIcon, binding.leftFourHeadOperation, binding.leftFourHeadGone, binding.leftFourIdentityLayout,
                binding.leftFourIdentityBack, binding.leftFourIdentityFront, binding.leftFourCupidImage, binding.leftFourHandImage,
                binding.leftFourPolicImage, binding.leftFourSpeakImage, binding.leftFourWolfkillLayout, binding.leftFourWolfkillImage,
                binding.leftFourWolfkillText));
        seats.put(5, new Seat(binding.leftFiveFrame, binding.leftFiveSpeechImage, binding.leftFiveSpeechText, binding.leftFiveHeadBorder,
                binding.leftFiveHeadIcon, binding.leftFiveHeadOperation, binding.leftFiveHeadGone, binding.leftFiveIdentityLayout,
                binding.leftFiveIdentityBack, binding.leftFiveIdentityFront, binding.leftFiveCupidImage, binding.leftFiveHandImage,
                binding.leftFivePolicImage, binding.leftFiveSpeakImage, binding.leftFiveWolfkillLayout, binding.leftFiveWolfkillImage,
                binding.leftFiveWolfkillText));
        seats.put(6, new Seat(binding.leftSixFrame, binding.leftSixSpeechImage, binding.leftSixSpeechText, binding.leftSixHeadBorder,
                binding.leftSixHeadIcon, binding.leftSixHeadOperation, binding.leftSixHeadGone, binding.leftSixIdentityLayout,
                binding.leftSixIdentityBack, binding.leftSixIdentityFront, binding.leftSixCupidImage, binding.leftSixHandImage,
                binding.leftSixPolicImage, binding.leftSixSpeakImage, binding.leftSixWolfkillLayout, binding.leftSixWolfkillImage,
                binding.leftSixWolfkillText));
        seats.put(7, new Seat(binding.rightOneFrame, binding.rightOneSpeechImage, binding.rightOneSpeechText, binding.rightOneHeadBorder,
                binding.rightOneHeadIcon, binding.rightOneHeadOperation, binding.rightOneHeadGone, binding.rightOneIdentityLayout,
                binding.rightOneIdentityBack, binding.rightOneIdentityFront, binding.rightOneCupidImage, binding.rightOneHandImage,
                binding.rightOnePolicImage, binding.rightOneSpeakImage, binding.rightOneWolfkillLayout, binding.rightOneWolfkillImage,
                binding.rightOneWolfkillText));
        seats.put(8, new Seat(binding.rightTwoFrame, binding.rightTwoSpeechImage, binding.rightTwoSpeechText, binding.rightTwoHeadBorder,
                binding.rightTwoHeadIcon, binding.rightTwoHeadOperation, binding.rightTwoHeadGone, binding.rightTwoIdentityLayout,
                binding.rightTwoIdentityBack, binding.rightTwoIdentityFront, binding.rightTwoCupidImage, binding.rightTwoHandImage,
                binding.rightTwoPolicImage, binding.rightTwoSpeakImage, binding.rightTwoWolfkillLayout, binding.rightTwoWolfkillImage,
                binding.rightTwoWolfkillText));
        seats.put(9, new Seat(binding.rightThreeFrame, binding.rightThreeSpeechImage, binding.rightThreeSpeechText, binding.rightThreeHeadBorder,
                binding.rightThreeHeadIcon, binding.rightThreeHeadOperation, binding.rightThreeHeadGone, binding.rightThreeIdentityLayout,
                binding.rightThreeIdentityBack, binding.rightThreeIdentityFront, binding.rightThreeCupidImage, binding.rightThreeHandImage,
                binding.rightThreePolicImage, binding.rightThreeSpeakImage, binding.rightThreeWolfkillLayout, binding.rightThreeWolfkillImage,
                binding.rightThreeWolfkillText));
        seats.put(10, new Seat(binding.rightFourFrame, binding.rightFourSpeechImage, binding.rightFourSpeechText, binding.rightFourHeadBorder,
                binding.rightFourHeadIcon, binding.rightFourHeadOperation, binding.rightFourHeadGone, binding.rightFourIdentityLayout,
                binding.rightFourIdentityBack, binding.rightFourIdentityFront, binding.rightFourCupidImage, binding.rightFourHandImage,
                binding.rightFourPolicImage, binding.rightFourSpeakImage, binding.rightFourWolfkillLayout, binding.rightFourWolfkillImage,
                binding.rightFourWolfkillText));
        seats.put(11, new Seat(binding.rightFiveFrame, binding.rightFiveSpeechImage, binding.rightFiveSpeechText, binding.rightFiveHeadBorder,
                binding.rightFiveHeadIcon, binding.rightFiveHeadOperation, binding.rightFiveHeadGone, binding.rightFiveIdentityLayout,
                binding.rightFiveIdentityBack, binding.rightFiveIdentityFront, binding.rightFiveCupidImage, binding.rightFiveHandImage,
                binding.rightFivePolicImage, binding.rightFiveSpeakImage, binding.rightFiveWolfkillLayout, binding.rightFiveWolfkillImage,
                binding.rightFiveWolfkillText));
        seats.put(12, new Seat(binding.rightSixFrame, binding.rightSixSpeechImage, binding.rightSixSpeechText, binding.rightSixHeadBorder,
                binding.rightSixHeadIcon, binding.rightSixHeadOperation, binding.rightSixHeadGone, binding.rightSixIdentityLayout,
                binding.rightSixIdentityBack, binding.rightSixIdentityFront, binding.rightSixCupidImage, binding.rightSixHandImage,
                binding.rightSixPolicImage, binding.rightSixSpeakImage, binding.rightSixWolfkillLayout, binding.rightSixWolfkillImage,
                binding.rightSixWolfkillText));
    }

    /**
     * Shows seats 1..num with their cards back side up and every marker hidden. A num above 12 is
     * cut to 12, the number of seat slots in the layout.
     */
    public void init(int num) {
        seatNumbers = new ArrayList<>();
        flipLocked = false;
        for (int i = 1; i <= MAX_SEATS; i++) {
            Seat seat = seats.get(i);
            if (i <= num) {
                seatNumbers.add(i);
                setVisibility(seat.getFrame(), View.VISIBLE);
                setText(seat.getSeatText(), String.valueOf(i));
                setVisibility(seat.getCardLayout(), View.VISIBLE);
                setVisibility(seat.getCardBack(), View.VISIBLE);
                setVisibility(seat.getCardFace(), View.INVISIBLE);
                setVisibility(seat.getHeadGone(), View.GONE);
                setVisibility(seat.getHeadOperation(), View.GONE);
                setVisibility(seat.getPoliceImage(), View.GONE);
                setVisibility(seat.getCupidImage(), View.GONE);
            } else {
                setVisibility(seat.getFrame(), View.GONE);
                setVisibility(seat.getCardLayout(), View.GONE);
            }
        }
        clearMarkers();
    }

    /**
     * Null for a seat number outside 1..12.
     */
    public Seat getSeat(int seatNo) {
        return seats.get(seatNo);
    }

    /**
     * The seat numbers of the room, 1..num, in seat order. Empty before init.
     */
    public List<Integer> getSeatNumbers() {
        return seatNumbers;
    }

    public boolean isFlipLocked() {
        return flipLocked;
    }

    public void setFlipLocked(boolean flipLocked) {
        this.flipLocked = flipLocked;
    }

    /**
     * Hides every per-phase marker: speaking, raised hands, wolf votes and the speech bubble. The
     * police badge, the couple marks and the dead overlay stay, since they last across phases.
     */
    public void clearMarkers() {
        for (int seatNo : seatNumbers) {
            Seat seat = seats.get(seatNo);
            setVisibility(seat.getSpeakImage(), View.GONE);
            setVisibility(seat.getSpeechImage(), View.GONE);
            setVisibility(seat.getHandImage(), View.GONE);
            setVisibility(seat.getWolfkillLayout(), View.GONE);
            setVisibility(seat.getWolfkillImage(), View.GONE);
            setText(seat.getWolfkillText(), "");
            setVisibility(seat.getWolfkillText(), View.GONE);
        }
    }

    /**
     * Draws each player of a frame's list on the seat given by its index: avatar, own-seat frame,
     * police badge, couple mark and, for life 2, the dead overlay. Entries with an index outside
     * the board are skipped. A null list changes nothing.
     */
    public void showPlayers(List<SocketGetInfoAllBean.MyBean> list, SocketGetInfoAllBean.MyBean my) {
        if (list == null) {
            return;
        }
        int myIndex = my != null ? my.getIndex() : -1;
        for (int i = 0; i < list.size(); i++) {
            SocketGetInfoAllBean.MyBean player = list.get(i);
            Seat seat = seats.get(player.getIndex());
            if (seat == null || !seatNumbers.contains(player.getIndex())) {
                continue;
            }
            loadAvatar(seat.getHeadIcon(), player.getAvatar());
            if (seat.getHeadBorder() != null) {
                Glide.with(context)
                        .load(Integer.valueOf(player.getIndex() == myIndex ? R.drawable.board_self_frame : R.drawable.board_player_frame))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(seat.getHeadBorder());
            }
            setVisibility(seat.getPoliceImage(), player.isPolice() ? View.VISIBLE : View.GONE);
            setVisibility(seat.getCupidImage(), player.getCouple() > 0 ? View.VISIBLE : View.GONE);
            setVisibility(seat.getHeadGone(), player.getLife() == 2 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Moves the police badge to the given seat. -1 or any seat not on the board clears it.
     */
    public void showPolice(int police) {
        for (int seatNo : seatNumbers) {
            setVisibility(seats.get(seatNo).getPoliceImage(), seatNo == police ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Marks the seats of a cupidList (the couple) with the couple image.
     */
    public void showCouple(List<Integer> cupidList) {
        if (cupidList == null) {
            return;
        }
        for (Integer seatNo : cupidList) {
            if (seatNo != null && seatNumbers.contains(seatNo)) {
                setVisibility(seats.get(seatNo).getCupidImage(), View.VISIBLE);
            }
        }
    }

    /**
     * Shows a raised hand on each listed seat and hides it on all others, for example the sheriff
     * candidates of a votedList.
     */
    public void showHands(List<Integer> handList) {
        for (int seatNo : seatNumbers) {
            boolean raised = handList != null && handList.contains(seatNo);
            setVisibility(seats.get(seatNo).getHandImage(), raised ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Marks the current speaker (speech bubble and speaking icon). 0 or -1 clears the mark.
     */
    public void showSpeaker(int speaker) {
        for (int seatNo : seatNumbers) {
            int visibility = seatNo == speaker ? View.VISIBLE : View.GONE;
            setVisibility(seats.get(seatNo).getSpeakImage(), visibility);
            setVisibility(seats.get(seatNo).getSpeechImage(), visibility);
        }
    }

    /**
     * Shows or hides the speaking icon on one seat, for a player talking on the wolves' voice
     * channel. A seat not on the board is ignored.
     */
    public void showTalking(int seatNo, boolean talking) {
        if (seatNumbers.contains(seatNo)) {
            setVisibility(seats.get(seatNo).getSpeakImage(), talking ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows a votedMap (voter seat to target seat) on the board: each target gets the wolf-kill
     * mark with the voters' seat numbers, for example "2,11" on seat 3. A null map clears it.
     */
    public void showVotes(Map<Integer, Integer> votedMap) {
        Map<Integer, String> voters = new HashMap<>();
        if (votedMap != null) {
            for (Map.Entry<Integer, Integer> entry : votedMap.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                String text = voters.get(entry.getValue());
                voters.put(entry.getValue(), text == null ? String.valueOf(entry.getKey()) : text + "," + entry.getKey());
            }
        }
        for (int seatNo : seatNumbers) {
            Seat seat = seats.get(seatNo);
            String text = voters.get(seatNo);
            int visibility = text != null ? View.VISIBLE : View.GONE;
            setVisibility(seat.getWolfkillLayout(), visibility);
            setVisibility(seat.getWolfkillImage(), visibility);
            setVisibility(seat.getWolfkillText(), visibility);
            setText(seat.getWolfkillText(), text != null ? text : "");
        }
    }

    /**
     * Puts the dead overlay on each seat of a deadList.
     */
    public void showDead(List<Integer> deadList) {
        if (deadList == null) {
            return;
        }
        for (Integer seatNo : deadList) {
            if (seatNo != null && seatNumbers.contains(seatNo)) {
                setVisibility(seats.get(seatNo).getHeadGone(), View.VISIBLE);
            }
        }
    }

    /**
     * The seat fields of ActivityPlayBinding are nullable, so every write goes through these.
     */
    private static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * A one-character avatar is a default picture "1" to "6", as in the other seat views of the
     * game; any longer value is loaded as a location. Another single character loads nothing.
     */
    private void loadAvatar(ImageView view, String avatar) {
        if (avatar == null || view == null) {
            return;
        }
        if (avatar.length() == 1) {
            int res = 0;
            if (avatar.equalsIgnoreCase("1")) {
                res = R.drawable.reg_default_avatar_1;
            } else if (avatar.equalsIgnoreCase("2")) {
                res = R.drawable.reg_default_avatar_2;
            } else if (avatar.equalsIgnoreCase("3")) {
                res = R.drawable.reg_default_avatar_3;
            } else if (avatar.equalsIgnoreCase("4")) {
                res = R.drawable.reg_default_avatar_4;
            } else if (avatar.equalsIgnoreCase("5")) {
                res = R.drawable.reg_default_avatar_5;
            } else if (avatar.equalsIgnoreCase("6")) {
                res = R.drawable.reg_default_avatar_6;
            }
            if (res != 0) {
                Glide.with(context).load(res).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
            }
        } else {
            Glide.with(context).load(avatar).override(100, 100).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
        }
    }

    /**
     * The seventeen views of one seat slot. The card is the identity layout with its back and
     * face images, the pair the card flip animates.
     */
    public static class Seat {
        private FrameLayout frame;
        private ImageView speechImage;
        private TextView seatText;
        private ImageView headBorder;
        private CircleImageView headIcon;
        private CircleImageView headOperation;
        private CircleImageView headGone;
        private RelativeLayout cardLayout;
        private ImageView cardBack;
        private ImageView cardFace;
        private ImageView cupidImage;
        private ImageView handImage;
        private ImageView policeImage;
        private ImageView speakImage;
        private RelativeLayout wolfkillLayout;
        private ImageView wolfkillImage;
        private TextView wolfkillText;

        public Seat(FrameLayout frame, ImageView speechImage, TextView seatText, ImageView headBorder,
                    CircleImageView headIcon, CircleImageView headOperation, CircleImageView headGone,
                    RelativeLayout cardLayout, ImageView cardBack, ImageView cardFace, ImageView cupidImage,
                    ImageView handImage, ImageView policeImage, ImageView speakImage,
                    RelativeLayout wolfkillLayout, ImageView wolfkillImage, TextView wolfkillText) {
            this.frame = frame;
            this.speechImage = speechImage;
            this.seatText = seatText;
            this.headBorder = headBorder;
            this.headIcon = headIcon;
            this.headOperation = headOperation;
            this.headGone = headGone;
            this.cardLayout = cardLayout;
            this.cardBack = cardBack;
            this.cardFace = cardFace;
            this.cupidImage = cupidImage;
            this.handImage = handImage;
            this.policeImage = policeImage;
            this.speakImage = speakImage;
            this.wolfkillLayout = wolfkillLayout;
            this.wolfkillImage = wolfkillImage;
            this.wolfkillText = wolfkillText;
        }

        public FrameLayout getFrame() {
            return frame;
        }

        public ImageView getSpeechImage() {
            return speechImage;
        }

        public TextView getSeatText() {
            return seatText;
        }

        public ImageView getHeadBorder() {
            return headBorder;
        }

        public CircleImageView getHeadIcon() {
            return headIcon;
        }

        public CircleImageView getHeadOperation() {
            return headOperation;
        }

        public CircleImageView getHeadGone() {
            return headGone;
        }

        public RelativeLayout getCardLayout() {
            return cardLayout;
        }

        public ImageView getCardBack() {
            return cardBack;
        }

        public ImageView getCardFace() {
            return cardFace;
        }

        public ImageView getCupidImage() {
            return cupidImage;
        }

        public ImageView getHandImage() {
            return handImage;
        }

        public ImageView getPoliceImage() {
            return policeImage;
        }

        public ImageView getSpeakImage() {
            return speakImage;
        }

        public RelativeLayout getWolfkillLayout() {
            return wolfkillLayout;
        }

        public ImageView getWolfkillImage() {
            return wolfkillImage;
        }

        public TextView getWolfkillText() {
            return wolfkillText;
        }
    }
}
