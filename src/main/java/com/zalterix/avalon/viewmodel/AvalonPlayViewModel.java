/*
 * Drives the game-board screen of a seven-seat Avalon room. It loads seat images through Glide
 * into views reached via the bound View2 host, and it shows or hides the seat, vote, tower and
 * assassin controls. refreshSpeech switches the video area between pushing the local stream,
 * playing a room stream and showing a placeholder, depending on who holds the speaking turns. A
 * single instance is shared process-wide, and bindPlay must run before any UI method because
 * nearly every method dereferences playHost. Seat views are resolved on each call: selectSlot
 * stores a seat number in currentSlot, and the chained getter passes it to findPlayerView.
 */
package com.zalterix.avalon.viewmodel;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.AvalonPlayContract.Presenter;
import com.zalterix.avalon.contract.AvalonPlayContract.View2;
import com.zalterix.avalon.model.ShareVideoBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.RoundedCornersTransformation;
import com.zalterix.avalon.utils.anim.AnimUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * No seat view is cached; each getter re-reads the binding, so the views always come from
 * whichever activity the current playHost returns.
 */
public class AvalonPlayViewModel {

    /**
     * Tag passed to every Log.e call in this class except the one at the end of refreshSpeech.
     */
    private static final String LOG_TAG = "TAG=AvalonPlayVM Lyc";

    /**
     * Room snapshot stored by setGameInfo; refreshSpeech dereferences it without a null check, so
     * it must be set first.
     */
    private SocketGetInfoAllBean gameInfo;
    private RelativeLayout identityLayout;
    private ImageView frameView;
    private ImageView iconView;
    private ImageView voteView;
    private ImageView numberView;
    private ImageView statusView;
    private ImageView speakView;
    private ImageView leaveView;
    private ImageView leaderView;
    private ImageView maskView;

    /**
     * One-based seat number read by every view getter. Glide callbacks run later and may find it
     * changed by other calls, so each callback calls selectSlot again right before its getter.
     */
    private int currentSlot;
    private boolean pendingFlag;
    /**
     * Player count given to bindPlay; it bounds the loops in hideSpeakIcons, showLeaderIcon and
     * hideSlotMasks, and findPlayerView may overwrite it from preferences when it is zero or
     * negative.
     */
    private int roomNum = 0;
    private View2 playHost;
    private Presenter playListener;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds this instance, so
     * faceDetectTask runs on that thread.
     */
    private android.os.Handler handler = new android.os.Handler();
    /**
     * Set to 1 while the local player holds the A speaking turn; leaving that state calls
     * PushManager's uploadStats, with "" from refreshSpeech and "1" from reset.
     */
    private int speakState = 0;
    /**
     * Seat number of the A speaker at the last refreshSpeech, held as a string; reset empties it
     * when gameInfo is set.
     */
    private String lastSpeakerId = "";
    /**
     * Step counter for showVoteStep: 1 to 3 choose which vote panel appears, and larger values
     * draw nothing until resetVoteStep sets it back to 0.
     */
    private int voteStep = 0;
    /**
     * Supplies the two room stream URLs that refreshSpeech chooses between when the video type is
     * not "1".
     */
    private SocketGetInfoAllBean.RBean roomBean;

    // Fired after the delay while the local player is speaking with video on
    Runnable faceDetectTask = new Runnable() {
        @Override
        public void run() {
            // Posted with a 10000 ms delay by startFaceDetect and restartFaceDetect;
            // clearFaceDetect drops it if it has not run yet.
            playHost.resume();
        }
    };
    private Animation animation;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object, so
     * another thread never sees a half-constructed one.
     */
    private static volatile AvalonPlayViewModel instance;

    public static AvalonPlayViewModel getInstance() {
        // The unlocked check lets callers after the first skip the monitor entirely.
        if (instance == null) {
            synchronized (AvalonPlayViewModel.class) {
                // Re-checked under the lock because another thread may have created the instance
                // between the first check and entering the block.
                if (instance == null) {
                    instance = new AvalonPlayViewModel();
                }
            }
        }
        return instance;
    }

    public SocketGetInfoAllBean getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(SocketGetInfoAllBean game) {
        gameInfo = game;
    }

    /**
     * Must run before any method that touches the UI. num becomes roomNum, which sizes the seat
     * loops and is also the player count passed to findPlayerView.
     */
    public void bindPlay(final View2 view, Presenter presenter, int num, SocketGetInfoAllBean.RBean rBean) {
        playHost = view;
        playListener = presenter;
        roomNum = num;
        roomBean = rBean;
    }

    /**
     * Hides all ten seat layouts straight from the binding, including those beyond seven and
     * whatever roomNum holds.
     */
    private void hidePlayerBadges() {
        playHost.getActivity().binding.player1Layout.setVisibility(View.GONE);
        playHost.getActivity().binding.player2Layout.setVisibility(View.GONE);
        playHost.getActivity().binding.player3Layout.setVisibility(View.GONE);
        playHost.getActivity().binding.player4Layout.setVisibility(View.GONE);
        playHost.getActivity().binding.player5Layout.setVisibility(View.GONE);
        playHost.getActivity().binding.player6Layout.setVisibility(View.GONE);
        playHost.getActivity().binding.player7Layout.setVisibility(View.GONE);
        playHost.getActivity().binding.player8Layout.setVisibility(View.GONE);
        playHost.getActivity().binding.player9Layout.setVisibility(View.GONE);
        playHost.getActivity().binding.player10Layout.setVisibility(View.GONE);
    }

    /**
     * Returns this so that a seat choice and a view lookup form a single expression, as in
     * selectSlot(3).getIconView().
     */
    private AvalonPlayViewModel selectSlot(int index) {
        currentSlot = index;
        return this;
    }

    // Only the seven-player layout is mapped; other counts yield null
    private View findPlayerView(int playerCount, int index, String viewType) {
        View targetView = null;
        // Fallback when no count was given: the "roomNum" preference is used and also written back
        // to the field, so later lookups skip this step. Example: roomNum 0 with the preference at
        // 7 gives playerCount 7 and roomNum 7.
        if (playerCount <= 0 && playHost.getActivity().preferences.getInt("roomNum", 0) > 0) {
            playerCount = playHost.getActivity().preferences.getInt("roomNum", 0);
            roomNum = playerCount;
        }
        // Only a count of 7 resolves views; any other count, or a seat outside 1 to 7, falls
        // through and returns null.
        switch (playerCount) {
            case 7:
                switch (index) {
                    case 1:
                        // The constant goes on the left of equals, so a null viewType matches
                        // nothing and the result is null instead of an exception.
                        if ("playerIndentityLayout".equals(viewType)) {
                            targetView = playHost.getActivity().binding.player1Layout;
                        } else if ("playerFrame".equals(viewType)) {
                            targetView = playHost.getActivity().binding.frameRole1;
                        } else if ("playerIcon".equals(viewType)) {
                            targetView = playHost.getActivity().binding.picRole1;
                        } else if ("playerVote".equals(viewType)) {
                            targetView = playHost.getActivity().binding.voteRole1;
                        } else if ("playerNumber".equals(viewType)) {
                            targetView = playHost.getActivity().binding.numberRole1;
                        } else if ("playerStatus".equals(viewType)) {
                            targetView = playHost.getActivity().binding.statusRole1;
                        } else if ("playerSpeak".equals(viewType)) {
                            targetView = playHost.getActivity().binding.speakRole1;
                        } else if ("playerLeave".equals(viewType)) {
                            targetView = playHost.getActivity().binding.leaveRole1;
                        } else if ("playerLeader".equals(viewType)) {
                            targetView = playHost.getActivity().binding.leaderRole1;
                        } else if ("playerMask".equals(viewType)) {
                            targetView = playHost.getActivity().binding.maskRole1;
                        }
                        break;
                    case 2:
                        if ("playerIndentityLayout".equals(viewType)) {
                            targetView = playHost.getActivity().binding.player2Layout;
                        } else if ("playerFrame".equals(viewType)) {
                            targetView = playHost.getActivity().binding.frameRole2;
                        } else if ("playerIcon".equals(viewType)) {
                            targetView = playHost.getActivity().binding.picRole2;
                        } else if ("playerVote".equals(viewType)) {
                            targetView = playHost.getActivity().binding.voteRole2;
                        } else if ("playerNumber".equals(viewType)) {
                            targetView = playHost.getActivity().binding.numberRole2;
                        } else if ("playerStatus".equals(viewType)) {
                            targetView = playHost.getActivity().binding.statusRole2;
                        } else if ("playerSpeak".equals(viewType)) {
                            targetView = playHost.getActivity().binding.speakRole2;
                        } else if ("playerLeave".equals(viewType)) {
                            targetView = playHost.getActivity().binding.leaveRole2;
                        } else if ("playerLeader".equals(viewType)) {
                            targetView = playHost.getActivity().binding.leaderRole2;
                        } else if ("playerMask".equals(viewType)) {
                            targetView = playHost.getActivity().binding.maskRole2;
                        }
                        break;
                    case 3:
                        if ("playerIndentityLayout".equals(viewType)) {
                            targetView = playHost.getActivity().binding.player3Layout;
                        } else if ("playerFrame".equals(viewType)) {
                            targetView = playHost.getActivity().binding.frameRole3;
                        } else if ("playerIcon".equals(viewType)) {
                            targetView = playHost.getActivity().binding.picRole3;
                        } else if ("playerVote".equals(viewType)) {
                            targetView = playHost.getActivity().binding.voteRole3;
                        } else if ("playerNumber".equals(viewType)) {
                            targetView = playHost.getActivity().binding.numberRole3;
                        } else if ("playerStatus".equals(viewType)) {
                            targetView = playHost.getActivity().binding.statusRole3;
                        } else if ("playerSpeak".equals(viewType)) {
                            targetView = playHost.getActivity().binding.speakRole3;
                        } else if ("playerLeave".equals(viewType)) {
                            targetView = playHost.getActivity().binding.leaveRole3;
                        } else if ("playerLeader".equals(viewType)) {
                            targetView = playHost.getActivity().binding.leaderRole3;
                        } else if ("playerMask".equals(viewType)) {
                            targetView = playHost.getActivity().binding.maskRole3;
                        }
                        break;
                    case 4:
                        if ("playerIndentityLayout".equals(viewType)) {
                            targetView = playHost.getActivity().binding.player4Layout;
                        } else if ("playerFrame".equals(viewType)) {
                            targetView = playHost.getActivity().binding.frameRole4;
                        } else if ("playerIcon".equals(viewType)) {
                            targetView = playHost.getActivity().binding.picRole4;
                        } else if ("playerVote".equals(viewType)) {
                            targetView = playHost.getActivity().binding.voteRole4;
                        } else if ("playerNumber".equals(viewType)) {
                            targetView = playHost.getActivity().binding.numberRole4;
                        } else if ("playerStatus".equals(viewType)) {
                            targetView = playHost.getActivity().binding.statusRole4;
                        } else if ("playerSpeak".equals(viewType)) {
                            targetView = playHost.getActivity().binding.speakRole4;
                        } else if ("playerLeave".equals(viewType)) {
                            targetView = playHost.getActivity().binding.leaveRole4;
                        } else if ("playerLeader".equals(viewType)) {
                            targetView = playHost.getActivity().binding.leaderRole4;
                        } else if ("playerMask".equals(viewType)) {
                            targetView = playHost.getActivity().binding.maskRole4;
                        }
                        break;
                    // From seat 5 the views shift by one: seat 5 resolves to the binding's "6"
                    // views, seat 6 to "7" and seat 7 to "8". The "5" views are never returned by
                    // this lookup.
                    case 5:
                        if ("playerIndentityLayout".equals(viewType)) {
                            targetView = playHost.getActivity().binding.player6Layout;
                        } else if ("playerFrame".equals(viewType)) {
                            targetView = playHost.getActivity().binding.frameRole6;
                        } else if ("playerIcon".equals(viewType)) {
                            targetView = playHost.getActivity().binding.picRole6;
                        } else if ("playerVote".equals(viewType)) {
                            targetView = playHost.getActivity().binding.voteRole6;
                        } else if ("playerNumber".equals(viewType)) {
                            targetView = playHost.getActivity().binding.numberRole6;
                        } else if ("playerStatus".equals(viewType)) {
                            targetView = playHost.getActivity().binding.statusRole6;
                        } else if ("playerSpeak".equals(viewType)) {
                            targetView = playHost.getActivity().binding.speakRole6;
                        } else if ("playerLeave".equals(viewType)) {
                            targetView = playHost.getActivity().binding.leaveRole6;
                        } else if ("playerLeader".equals(viewType)) {
                            targetView = playHost.getActivity().binding.leaderRole6;
                        } else if ("playerMask".equals(viewType)) {
                            targetView = playHost.getActivity().binding.maskRole6;
                        }
                        break;
                    case 6:
                        if ("playerIndentityLayout".equals(viewType)) {
                            targetView = playHost.getActivity().binding.player7Layout;
                        } else if ("playerFrame".equals(viewType)) {
                            targetView = playHost.getActivity().binding.frameRole7;
                        } else if ("playerIcon".equals(viewType)) {
                            targetView = playHost.getActivity().binding.picRole7;
                        } else if ("playerVote".equals(viewType)) {
                            targetView = playHost.getActivity().binding.voteRole7;
                        } else if ("playerNumber".equals(viewType)) {
                            targetView = playHost.getActivity().binding.numberRole7;
                        } else if ("playerStatus".equals(viewType)) {
                            targetView = playHost.getActivity().binding.statusRole7;
                        } else if ("playerSpeak".equals(viewType)) {
                            targetView = playHost.getActivity().binding.speakRole7;
                        } else if ("playerLeave".equals(viewType)) {
                            targetView = playHost.getActivity().binding.leaveRole7;
                        } else if ("playerLeader".equals(viewType)) {
                            targetView = playHost.getActivity().binding.leaderRole7;
                        } else if ("playerMask".equals(viewType)) {
                            targetView = playHost.getActivity().binding.maskRole7;
                        }
                        break;
                    case 7:
                        if ("playerIndentityLayout".equals(viewType)) {
                            targetView = playHost.getActivity().binding.player8Layout;
                        } else if ("playerFrame".equals(viewType)) {
                            targetView = playHost.getActivity().binding.frameRole8;
                        } else if ("playerIcon".equals(viewType)) {
                            targetView = playHost.getActivity().binding.picRole8;
                        } else if ("playerVote".equals(viewType)) {
                            targetView = playHost.getActivity().binding.voteRole8;
                        } else if ("playerNumber".equals(viewType)) {
                            targetView = playHost.getActivity().binding.numberRole8;
                        } else if ("playerStatus".equals(viewType)) {
                            targetView = playHost.getActivity().binding.statusRole8;
                        } else if ("playerSpeak".equals(viewType)) {
                            targetView = playHost.getActivity().binding.speakRole8;
                        } else if ("playerLeave".equals(viewType)) {
                            targetView = playHost.getActivity().binding.leaveRole8;
                        } else if ("playerLeader".equals(viewType)) {
                            targetView = playHost.getActivity().binding.leaderRole8;
                        } else if ("playerMask".equals(viewType)) {
                            targetView = playHost.getActivity().binding.maskRole8;
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        return targetView;
    }

    /**
     * List position i fills seat i+1. Avatar codes "1" to "4" load bundled pictures, and any other
     * value is handed to Glide as a model and given rounded corners. The local player's seat,
     * matched by seat index, also gets the highlighted frame. Example: a list of three whose
     * second entry is the local player fills seats 1 to 3 and frames seat 2.
     */
    public void showPlayerAvatars(final SocketGetInfoAllBean data) {
        if (data != null) {
            // getList() must be non-null; a null data skips the whole method, but a null list does
            // not.
            for (int i = 0; i < data.getList().size(); i++) {
                if (i <= 4) {
                    int drawableRes = -1;
                    // Switching on a String throws NullPointerException when the value is null, so
                    // every entry needs a non-null avatar.
                    switch (data.getList().get(i).getAvatar()) {
                        case "1":
                            drawableRes = R.drawable.avalon_default_pic1;
                            break;
                        case "2":
                            drawableRes = R.drawable.avalon_default_pic2;
                            break;
                        case "3":
                            drawableRes = R.drawable.avalon_default_pic3;
                            break;
                        case "4":
                            drawableRes = R.drawable.avalon_default_pic4;
                            break;
                        default:
                            break;
                    }
                    // -1 marks that no bundled code matched, so the avatar string itself is
                    // loaded.
                    if (drawableRes == -1) {
                        // The loop index is copied into a final local because the anonymous target
                        // captures it and runs after the loop has moved on.
                        final int slotIndex = i;
                        Glide.with(playHost.getActivity().getApplicationContext())
                                .load(data.getList().get(i).getAvatar())
                                .crossFade()
                                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(playHost.getContext().getApplicationContext(), 200)})
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                        // Runs on the main thread once the image is ready. The
                                        // seat is chosen again here because other calls may have
                                        // changed currentSlot since the request.
                                        selectSlot(slotIndex + 1).getIconView().setImageDrawable(resource);
                                    }
                                });
                    } else {
                        final int slotIndex = i;
                        Glide.with(playHost.getActivity().getApplicationContext())
                                .load(drawableRes).crossFade()
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                        selectSlot(slotIndex + 1).getIconView().setImageDrawable(resource);
                                    }
                                });
                    }
                } else if (i > 4) {
                    int drawableRes = -1;
                    switch (data.getList().get(i).getAvatar()) {
                        case "1":
                            drawableRes = R.drawable.avalon_default_pic1;
                            break;
                        case "2":
                            drawableRes = R.drawable.avalon_default_pic2;
                            break;
                        case "3":
                            drawableRes = R.drawable.avalon_default_pic3;
                            break;
                        case "4":
                            drawableRes = R.drawable.avalon_default_pic4;
                            break;
                        default:
                            break;
                    }
                    if (drawableRes == -1) {
                        final int slotIndex = i;
                        Glide.with(playHost.getActivity().getApplicationContext())
                                .load(data.getList().get(i).getAvatar())
                                .crossFade()
                                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(playHost.getContext().getApplicationContext(), 200)})
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                        selectSlot(slotIndex + 1).getIconView().setImageDrawable(resource);
                                    }
                                });
                    } else {
                        final int slotIndex = i;
                        Glide.with(playHost.getActivity().getApplicationContext())
                                .load(drawableRes).crossFade()
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                        selectSlot(slotIndex + 1).getIconView().setImageDrawable(resource);
                                    }
                                });
                    }
                }
                // The frame overlay is keyed on the entry's seat index, while its target seat is
                // still the list position plus one.
                if (data.getList().get(i).getIndex() == data.getMy().getIndex()) {
                    final int slotIndex = i;
                    Glide.with(playHost.getActivity().getApplicationContext())
                            .load(R.drawable.avalon_my_frame).crossFade()
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                    selectSlot(slotIndex + 1).getFrameView().setImageDrawable(resource);
                                }
                            });
                }
            }
        }
    }

    /**
     * Role codes 1 to 6 map to display names; any other code leaves the name empty, so the notice
     * still shows the seat number followed by an empty role. getMy() must be non-null once data
     * is.
     */
    public void showRoleInfo(SocketGetInfoAllBean data) {
        if (data != null) {
            String roleName = "";
            switch (data.getMy().getRole()) {
                case 1:
                    roleName = "梅林";
                    break;
                case 2:
                    roleName = "派西维尔";
                    break;
                case 3:
                    roleName = "忠臣";
                    break;
                case 4:
                    roleName = "莫德雷德";
                    break;
                case 5:
                    roleName = "莫甘娜";
                    break;
                case 6:
                    roleName = "刺客";
                    break;
                default:
                    break;
            }
            playHost.getActivity().binding.noticeText.setText("座位号 " + data.getMy().getIndex() + ",身份 " + roleName);
        }
    }

    /**
     * INVISIBLE keeps the text's layout space, so surrounding views do not shift.
     */
    public void hideRoleText() {
        playHost.getActivity().binding.noticeText.setVisibility(View.INVISIBLE);
    }

    /**
     * The visibility is logged on every call, and setVisibility runs only when the button is not
     * already VISIBLE.
     */
    public void showAssassin() {
        Log.e(LOG_TAG, "showAssassin: visiable" + playHost.getActivity().binding.killButton.getVisibility());
        if (playHost.getActivity().binding.killButton.getVisibility() != View.VISIBLE) {
            playHost.getActivity().binding.killButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logs under the same message as showAssassin, then hides the button only if it is not already
     * INVISIBLE.
     */
    public void hideAssassin() {
        Log.e(LOG_TAG, "showAssassin: visiable" + playHost.getActivity().binding.killButton.getVisibility());
        if (playHost.getActivity().binding.killButton.getVisibility() != View.INVISIBLE) {
            playHost.getActivity().binding.killButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Towers 1 to 5 each map to one binding view; true loads the blue drawable and false the red.
     * Any other index does nothing.
     */
    public void setTowerImage(int index, final boolean isRunaway) {
        switch (index) {
            case 1:
                if (isRunaway) {
                    Glide.with(playHost.getActivity().getApplicationContext())
                            .load(R.drawable.avalon_blue_tower)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                    playHost.getActivity().binding.playTower1.setImageDrawable(resource);
                                }
                            });
                } else {
                    Glide.with(playHost.getActivity().getApplicationContext())
                            .load(R.drawable.avalon_red_tower)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                    playHost.getActivity().binding.playTower1.setImageDrawable(resource);
                                }
                            });
                }
                break;
            case 2:
                if (isRunaway) {
                    Glide.with(playHost.getActivity().getApplicationContext())
                            .load(R.drawable.avalon_blue_tower)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                    playHost.getActivity().binding.playTower2.setImageDrawable(resource);
                                }
                            });
                } else {
                    Glide.with(playHost.getActivity().getApplicationContext())
                            .load(R.drawable.avalon_red_tower)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                    playHost.getActivity().binding.playTower2.setImageDrawable(resource);
                                }
                            });
                }
                break;
            case 3:
                if (isRunaway) {
                    Glide.with(playHost.getActivity().getApplicationContext())
                            .load(R.drawable.avalon_blue_tower)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                    playHost.getActivity().binding.playTower3.setImageDrawable(resource);
                                }
                            });
                } else {
                    Glide.with(playHost.getActivity().getApplicationContext())
                            .load(R.drawable.avalon_red_tower)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                    playHost.getActivity().binding.playTower3.setImageDrawable(resource);
                                }
                            });
                }
                break;
            case 4:
                if (isRunaway) {
                    Glide.with(playHost.getActivity().getApplicationContext())
                            .load(R.drawable.avalon_blue_tower)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                    playHost.getActivity().binding.playTower4.setImageDrawable(resource);
                                }
                            });
                } else {
                    Glide.with(playHost.getActivity().getApplicationContext())
                            .load(R.drawable.avalon_red_tower)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                    playHost.getActivity().binding.playTower4.setImageDrawable(resource);
                                }
                            });
                }
                break;
            case 5:
                if (isRunaway) {
                    Glide.with(playHost.getActivity().getApplicationContext())
                            .load(R.drawable.avalon_blue_tower)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                    playHost.getActivity().binding.playTower5.setImageDrawable(resource);
                                }
                            });
                } else {
                    Glide.with(playHost.getActivity().getApplicationContext())
                            .load(R.drawable.avalon_red_tower)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                    playHost.getActivity().binding.playTower5.setImageDrawable(resource);
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picks the agree or reject drawable first, then loads it into the seat's vote view. That view
     * becomes visible only once the image is ready, so an unknown seat (outside 1 to 7) changes
     * nothing.
     */
    public void setRoleResult(int index, boolean isRunaway) {
        int drawableRes;
        if (isRunaway) {
            drawableRes = R.drawable.avalon_role_agree;
        } else {
            drawableRes = R.drawable.avalon_role_reject;
        }
        // The mapping mirrors findPlayerView: seats 5, 6 and 7 target voteRole6, voteRole7 and
        // voteRole8.
        switch (index) {
            case 1:
                Glide.with(playHost.getActivity().getApplicationContext()).load(drawableRes)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                playHost.getActivity().binding.voteRole1.setImageDrawable(resource);
                                playHost.getActivity().binding.voteRole1.setVisibility(View.VISIBLE);
                            }
                        });
                break;
            case 2:
                Glide.with(playHost.getActivity().getApplicationContext()).load(drawableRes)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                playHost.getActivity().binding.voteRole2.setImageDrawable(resource);
                                playHost.getActivity().binding.voteRole2.setVisibility(View.VISIBLE);
                            }
                        });
                break;
            case 3:
                Glide.with(playHost.getActivity().getApplicationContext()).load(drawableRes)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                playHost.getActivity().binding.voteRole3.setImageDrawable(resource);
                                playHost.getActivity().binding.voteRole3.setVisibility(View.VISIBLE);
                            }
                        });
                break;
            case 4:
                Glide.with(playHost.getActivity().getApplicationContext()).load(drawableRes)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                playHost.getActivity().binding.voteRole4.setImageDrawable(resource);
                                playHost.getActivity().binding.voteRole4.setVisibility(View.VISIBLE);
                            }
                        });
                break;
            case 5:
                Glide.with(playHost.getActivity().getApplicationContext()).load(drawableRes)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                playHost.getActivity().binding.voteRole6.setImageDrawable(resource);
                                playHost.getActivity().binding.voteRole6.setVisibility(View.VISIBLE);
                            }
                        });
                break;
            case 6:
                Glide.with(playHost.getActivity().getApplicationContext()).load(drawableRes)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                playHost.getActivity().binding.voteRole7.setImageDrawable(resource);
                                playHost.getActivity().binding.voteRole7.setVisibility(View.VISIBLE);
                            }
                        });
                break;
            case 7:
                Glide.with(playHost.getActivity().getApplicationContext()).load(drawableRes)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                playHost.getActivity().binding.voteRole8.setImageDrawable(resource);
                                playHost.getActivity().binding.voteRole8.setVisibility(View.VISIBLE);
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Draws into the seat's leave view without changing its visibility, so it shows only if that
     * view is already visible.
     */
    public void showRedTeamBadge(final int index) {
        Glide.with(playHost.getActivity().getApplicationContext())
                .load(R.drawable.avalon_red_team)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        selectSlot(index).getLeaveView().setImageDrawable(resource);
                    }
                });
    }

    /**
     * Only card ids 4, 5 and 6 are handled here and map to red pictures 1 to 3; ids 1 to 3 belong
     * to showBlueCard, and any other id leaves the status view unchanged.
     */
    public void showRedCard(final int index, int cardId) {
        switch (cardId) {
            case 4:
                Glide.with(playHost.getActivity().getApplicationContext())
                        .load(R.drawable.avalon_card_red1)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                selectSlot(index).getStatusView().setImageDrawable(resource);
                            }
                        });
                break;
            case 5:
                Glide.with(playHost.getActivity().getApplicationContext())
                        .load(R.drawable.avalon_card_red2)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                selectSlot(index).getStatusView().setImageDrawable(resource);
                            }
                        });
                break;
            case 6:
                Glide.with(playHost.getActivity().getApplicationContext())
                        .load(R.drawable.avalon_card_red3)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                selectSlot(index).getStatusView().setImageDrawable(resource);
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Card ids 1, 2 and 3 map to blue pictures 1 to 3 in the seat's status view; other ids are
     * ignored.
     */
    public void showBlueCard(final int index, int cardId) {
        switch (cardId) {
            case 1:
                Glide.with(playHost.getActivity().getApplicationContext())
                        .load(R.drawable.avalon_card_blue1)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                selectSlot(index).getStatusView().setImageDrawable(resource);
                            }
                        });
                break;
            case 2:
                Glide.with(playHost.getActivity().getApplicationContext())
                        .load(R.drawable.avalon_card_blue2)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                selectSlot(index).getStatusView().setImageDrawable(resource);
                            }
                        });
                break;
            case 3:
                Glide.with(playHost.getActivity().getApplicationContext())
                        .load(R.drawable.avalon_card_blue3)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                selectSlot(index).getStatusView().setImageDrawable(resource);
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Unlike showRedTeamBadge, this also makes the leave view visible once the image is ready.
     */
    public void showDoubleStatus(final int index) {
        Glide.with(playHost.getActivity().getApplicationContext())
                .load(R.drawable.avalon_double_status).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                selectSlot(index).getLeaveView().setImageDrawable(resource);
                selectSlot(index).getLeaveView().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Seats above 4 use the right-side speaking animation and seats 1 to 4 the left, the same
     * split showSpeakingIcons uses for its images.
     */
    public void playSlotSound(int index) {
        if (index > 4) {
            AnimUtils.showRightSpeak(playHost.getContext(), selectSlot(index).getSpeakView());
        } else {
            AnimUtils.showLeftSpeak(playHost.getContext(), selectSlot(index).getSpeakView());
        }
        // Made visible right away, without waiting for the animation.
        selectSlot(index).getSpeakView().setVisibility(View.VISIBLE);
    }

    /**
     * Loads a left-facing image for seats 1 to 4 and a right-facing one for seats 5 to 7, each
     * left hidden until playSlotSound shows it.
     */
    private void showSpeakingIcons() {
        for (int i = 0; i < 7; i++) {
            if (i < 4) {
                final int slotIndex = i;
                Glide.with(playHost.getActivity().getApplicationContext())
                        .load(R.drawable.avalon_speaking_left)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                selectSlot(slotIndex + 1).getSpeakView().setImageDrawable(resource);
                                selectSlot(slotIndex + 1).getSpeakView().setVisibility(View.INVISIBLE);
                            }
                        });
            } else {
                final int slotIndex = i;
                Glide.with(playHost.getActivity().getApplicationContext())
                        .load(R.drawable.avalon_speaking_right)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                selectSlot(slotIndex + 1).getSpeakView().setImageDrawable(resource);
                                selectSlot(slotIndex + 1).getSpeakView().setVisibility(View.INVISIBLE);
                            }
                        });
            }
        }
    }

    /**
     * Both branches load the same drawable into seats 1 to 7 and keep them hidden; showLeaderIcon
     * later reveals exactly one.
     */
    private void showLeaderIcons() {
        for (int i = 0; i < 7; i++) {
            if (i < 5) {
                final int slotIndex = i;
                Glide.with(playHost.getActivity().getApplicationContext())
                        .load(R.drawable.avalon_leader)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                selectSlot(slotIndex + 1).getLeaderView().setImageDrawable(resource);
                                selectSlot(slotIndex + 1).getLeaderView().setVisibility(View.INVISIBLE);
                            }
                        });
            } else {
                final int slotIndex = i;
                Glide.with(playHost.getActivity().getApplicationContext())
                        .load(R.drawable.avalon_leader)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                selectSlot(slotIndex + 1).getLeaderView().setImageDrawable(resource);
                                selectSlot(slotIndex + 1).getLeaderView().setVisibility(View.INVISIBLE);
                            }
                        });
            }
        }
    }

    /**
     * Array position i holds the number picture for seat i+1, so the array length sets how many
     * seats get a number.
     */
    private void showPlayerIcons() {
        int[] numberImages = {
                R.drawable.player1, R.drawable.player2,
                R.drawable.player3, R.drawable.player4,
                R.drawable.player5, R.drawable.player6,
                R.drawable.player7
        };
        for (int i = 0; i < numberImages.length; i++) {
            final int slotIndex = i;
            Glide.with(playHost.getActivity().getApplicationContext())
                    .load(numberImages[i])
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            selectSlot(slotIndex + 1).getNumberView().setImageDrawable(resource);
                        }
                    });
        }
    }

    /**
     * Fixes the seven-seat count and puts the default frame and placeholder avatar on each seat;
     * showPlayerAvatars later replaces the avatar, and the frame for the local seat.
     */
    private void initSlotFrames() {
        for (int i = 0; i < 7; i++) {
            final int slotIndex = i;
            Glide.with(playHost.getActivity().getApplicationContext())
                    .load(R.drawable.board_player_frame)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            selectSlot(slotIndex + 1).getFrameView().setImageDrawable(resource);
                        }
                    });
        }
        for (int i = 0; i < 7; i++) {
            final int slotIndex = i;
            Glide.with(playHost.getActivity().getApplicationContext())
                    .load(R.drawable.avalon_default_no_pic)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            selectSlot(slotIndex + 1).getIconView().setImageDrawable(resource);
                        }
                    });
        }
    }

    /**
     * hideLeaderIcons reuses this to put every status view back to the card back.
     */
    private void showCardBacks() {
        for (int i = 0; i < 7; i++) {
            final int slotIndex = i;
            Glide.with(playHost.getActivity().getApplicationContext())
                    .load(R.drawable.avalon_card_back)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            selectSlot(slotIndex + 1).getStatusView().setImageDrawable(resource);
                        }
                    });
        }
    }

    /**
     * Loads the selection tag into every mask view but keeps it hidden; showSlotCard and showSlots
     * reveal it seat by seat.
     */
    private void showSelectTags() {
        for (int i = 0; i < 7; i++) {
            final int slotIndex = i;
            Glide.with(playHost.getActivity().getApplicationContext())
                    .load(R.drawable.avalon_select_tag)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            selectSlot(slotIndex + 1).getMaskView().setImageDrawable(resource);
                            selectSlot(slotIndex + 1).getMaskView().setVisibility(View.INVISIBLE);
                        }
                    });
        }
    }

    /**
     * Runs synchronously over a fixed seven seats, whatever roomNum holds.
     */
    public void hideVoteIcons() {
        for (int i = 0; i < 7; i++) {
            selectSlot(i + 1).getVoteView().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each step writes a different view type (frame and avatar, leader, speak, number, status,
     * mask), so the order of these calls does not change the result.
     */
    public void initAllSlots() {
        initSlotFrames();
        showLeaderIcons();
        showSpeakingIcons();
        showPlayerIcons();
        showCardBacks();
        showSelectTags();
    }

    /**
     * Clears every mask first so the knife is the only mask showing. The target seat's mask keeps
     * the knife image afterwards until showSelectTags reloads the tags.
     */
    public void showAssassinKnife(final int index) {
        hideSlotMasks();
        Glide.with(playHost.getActivity().getApplicationContext())
                .load(R.drawable.avalon_assinass_knife)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        selectSlot(index).getMaskView().setImageDrawable(resource);
                        selectSlot(index).getMaskView().setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Hides the leave views of seats 1 to 7, the views that showRedTeamBadge and showDoubleStatus
     * draw into, and then reloads the card backs into every status view.
     */
    public void hideLeaderIcons() {
        for (int i = 0; i < 7; i++) {
            selectSlot(i + 1).getLeaveView().setVisibility(View.INVISIBLE);
        }
        showCardBacks();
    }

    public void hideSpeakIcon(int index) {
        // An already-hidden icon is skipped, so the hide animation does not play again on it.
        if (selectSlot(index).getSpeakView().getVisibility() != View.INVISIBLE) {
            // Seats 5 and above use the right-side hide animation, matching the > 4 split in
            // playSlotSound.
            if (index >= 5) {
                AnimUtils.hideRightSpeak(playHost.getContext(), selectSlot(index).getSpeakView());
            } else {
                AnimUtils.hideLeftSpeak(playHost.getContext(), selectSlot(index).getSpeakView());
            }
            selectSlot(index).getSpeakView().setVisibility(View.INVISIBLE);
        }
    }

    public void hideSpeakIcons() {
        // Runs over seats 1 to roomNum; with roomNum 0 it does nothing.
        for (int i = 1; i <= roomNum; i++) {
            hideSpeakIcon(i);
        }
    }

    /**
     * Every seat up to roomNum is hidden before the chosen one is shown, leaving a single visible
     * leader icon. A seat above roomNum is still shown.
     */
    public void showLeaderIcon(int index) {
        for (int i = 0; i < roomNum; i++) {
            selectSlot(i + 1).getLeaderView().setVisibility(View.INVISIBLE);
        }
        selectSlot(index).getLeaderView().setVisibility(View.VISIBLE);
    }

    /**
     * Plays the effect animation on the leader confirm button and then makes the button visible.
     */
    public void showRoomBackground() {
        AnimUtils.showEffect(playHost.getContext(), playHost.getActivity().binding.playLeaderConfirmButton);
        playHost.getActivity().binding.playLeaderConfirmButton.setVisibility(View.VISIBLE);
    }

    public void onEnter() {
    }

    public void onExit() {
    }

    public void onCleanup() {
    }

    /**
     * Shows the mask on one seat and clears all others, so at most one seat stays highlighted from
     * this call.
     */
    public void showSlotCard(int index) {
        hideSlotMasks();
        selectSlot(index).getMaskView().setVisibility(View.VISIBLE);
    }

    /**
     * Values are seat numbers, not list positions. An empty array just hides every mask, since the
     * loop does not run.
     */
    public void showSlots(int[] indices) {
        hideSlotMasks();
        for (int i = 0; i < indices.length; i++) {
            selectSlot(indices[i]).getMaskView().setVisibility(View.VISIBLE);
        }
    }

    public void hideSlotMasks() {
        // Only seats up to roomNum are cleared; if roomNum is 0, nothing is hidden.
        for (int i = 0; i < roomNum; i++) {
            selectSlot(i + 1).getMaskView().setVisibility(View.INVISIBLE);
        }
    }

    public void hideSlotMask(int index) {
        selectSlot(index).getMaskView().setVisibility(View.INVISIBLE);
    }

    /**
     * Call before each new vote sequence; otherwise showVoteStep keeps counting from the previous
     * one.
     */
    public void resetVoteStep() {
        voteStep = 0;
    }

    public void showVoteStep(boolean isRunaway) {
        // Incremented before the switch, so the first call after a reset handles step 1.
        voteStep++;
        // Example sequence after resetVoteStep: a call with true shows the main panel and the
        // green first mark, whatever the flag. A call with false then shows the red second mark,
        // and a call with true shows the green third mark. A fourth call reaches step 4 and draws
        // nothing.
        switch (voteStep) {
            case 1:
                playHost.getActivity().binding.votePanel.setVisibility(View.VISIBLE);
                playHost.getActivity().binding.votePanelFirst.setVisibility(View.VISIBLE);
                Glide.with(playHost.getActivity().getApplicationContext())
                        .load(R.drawable.avalon_vote_main)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                playHost.getActivity().binding.votePanel.setImageDrawable(resource);
                            }
                        });
                Glide.with(playHost.getActivity().getApplicationContext())
                        .load(R.drawable.avalon_vote_green_first)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                playHost.getActivity().binding.votePanelFirst.setImageDrawable(resource);
                            }
                        });
                break;
            case 2:
                playHost.getActivity().binding.votePanelSecond.setVisibility(View.VISIBLE);
                if (isRunaway) {
                    Glide.with(playHost.getActivity().getApplicationContext())
                            .load(R.drawable.avalon_vote_green_second)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                    playHost.getActivity().binding.votePanelSecond.setImageDrawable(resource);
                                }
                            });
                } else {
                    Glide.with(playHost.getActivity().getApplicationContext())
                            .load(R.drawable.avalon_vote_red_second)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                    playHost.getActivity().binding.votePanelSecond.setImageDrawable(resource);
                                }
                            });
                }
                break;
            case 3:
                playHost.getActivity().binding.votePanelThird.setVisibility(View.VISIBLE);
                if (isRunaway) {
                    Glide.with(playHost.getActivity().getApplicationContext())
                            .load(R.drawable.avalon_vote_green_third)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                    playHost.getActivity().binding.votePanelThird.setImageDrawable(resource);
                                }
                            });
                } else {
                    Glide.with(playHost.getActivity().getApplicationContext())
                            .load(R.drawable.avalon_vote_red_third)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                    playHost.getActivity().binding.votePanelThird.setImageDrawable(resource);
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the four panel views but leaves voteStep as it is; only resetVoteStep restarts the
     * count.
     */
    public void hideVoteResults() {
        playHost.getActivity().binding.votePanel.setVisibility(View.INVISIBLE);
        playHost.getActivity().binding.votePanelFirst.setVisibility(View.INVISIBLE);
        playHost.getActivity().binding.votePanelSecond.setVisibility(View.INVISIBLE);
        playHost.getActivity().binding.votePanelThird.setVisibility(View.INVISIBLE);
    }

    /**
     * Every getter resolves the view for currentSlot with the stored roomNum on each call, so it
     * returns null whenever findPlayerView does.
     */
    private RelativeLayout getIdentityLayout() {
        return (RelativeLayout) findPlayerView(roomNum, currentSlot, "playerIndentityLayout");
    }

    private void setIdentityLayout(RelativeLayout layout) {
        identityLayout = layout;
    }

    private ImageView getFrameView() {
        return (ImageView) findPlayerView(roomNum, currentSlot, "playerFrame");
    }

    private void setFrameView(ImageView view) {
        frameView = view;
    }

    private ImageView getIconView() {
        return (ImageView) findPlayerView(roomNum, currentSlot, "playerIcon");
    }

    private void setIconView(CircleImageView view) {
        iconView = view;
    }

    private ImageView getVoteView() {
        return (ImageView) findPlayerView(roomNum, currentSlot, "playerVote");
    }

    private void setVoteView(ImageView view) {
        voteView = view;
    }

    private ImageView getNumberView() {
        return (ImageView) findPlayerView(roomNum, currentSlot, "playerNumber");
    }

    private void setNumberView(ImageView view) {
        numberView = view;
    }

    private ImageView getStatusView() {
        return (ImageView) findPlayerView(roomNum, currentSlot, "playerStatus");
    }

    private void setStatusView(ImageView view) {
        statusView = view;
    }

    private ImageView getSpeakView() {
        return (ImageView) findPlayerView(roomNum, currentSlot, "playerSpeak");
    }

    private void setSpeakView(ImageView view) {
        speakView = view;
    }

    private ImageView getLeaveView() {
        return (ImageView) findPlayerView(roomNum, currentSlot, "playerLeave");
    }

    private void setLeaveView(ImageView view) {
        leaveView = view;
    }

    private ImageView getLeaderView() {
        return (ImageView) findPlayerView(roomNum, currentSlot, "playerLeader");
    }

    private void setLeaderView(ImageView view) {
        leaderView = view;
    }

    /**
     * Public, unlike the other getters, yet it still depends on selectSlot having set currentSlot.
     */
    public ImageView getMaskView() {
        return (ImageView) findPlayerView(roomNum, currentSlot, "playerMask");
    }

    public void setMaskView(ImageView view) {
        maskView = view;
    }

    /**
     * Clears only the static reference, so the next getInstance builds a fresh object. A pending
     * faceDetectTask post is removed only by clearFaceDetect or stopFaceDetect.
     */
    public void release() {
        if (instance != null) {
            instance = null;
        }
    }

    public void stopFaceDetect() {
        clearFaceDetect();
    }

    public void startFaceDetect() {
        // Posts without removing earlier posts, so two calls within 10 seconds queue two runs;
        // restartFaceDetect is the variant that keeps at most one.
        handler.postDelayed(faceDetectTask, 10000);
    }

    public void clearFaceDetect() {
        Log.e(LOG_TAG, "clearFaceDetect start: AvalonPlayVM ");
        if (handler != null) {
            // removeCallbacks drops every pending post of this runnable, however many were queued.
            handler.removeCallbacks(faceDetectTask);
        }
        Log.e(LOG_TAG, "clearFaceDetect end: AvalonPlayVM ");
    }

    private void restartFaceDetect() {
        // Removing before posting keeps a single pending run; the Handler is rebuilt only in the
        // case where the field is null.
        if (handler != null) {
            handler.removeCallbacks(faceDetectTask);
        } else {
            handler = new android.os.Handler();
        }
        handler.postDelayed(faceDetectTask, 10000);
    }

    /**
     * Rebuilds the video area from gameInfo. If the local player is the A speaker, it streams or
     * plays. If the B index lies inside the speaking list, it shows A and B for a speaker or a
     * viewer. Otherwise only A is shown, and with no speaking list the room background is drawn.
     * gameInfo must be set, and getSpeakIndexA() must be a valid position in getSpeakList().
     */
    public void refreshSpeech() {
        // The host is resumed and then stopped, and any pending face-detect post is cancelled, so
        // each refresh starts from a stopped player and no old timer.
        playHost.resume();
        playHost.stop();
        clearFaceDetect();
        if (gameInfo.getSpeakList() != null && gameInfo.getSpeakList().size() > 0) {
            if (gameInfo.getSpeakIndexA() == 0) {
            }
            // The background image is hidden while there are speakers and shown again in the
            // branch for no speakers.
            playHost.getActivity().binding.backgroundView.setVisibility(View.INVISIBLE);
            // Starts as an empty MyBean, so if no list entry matches, the share data is built from
            // its default values. If several entries match, the last one wins.
            SocketGetInfoAllBean.MyBean speaker = new SocketGetInfoAllBean.MyBean();
            for (int i = 0; i < gameInfo.getList().size(); i++) {
                if (gameInfo.getList().get(i).getIndex() == gameInfo.getSpeakList().get(gameInfo.getSpeakIndexA())) {
                    speaker = gameInfo.getList().get(i);
                }
            }
            ShareVideoBean shareData = new ShareVideoBean();
            shareData.setUser_no(speaker.getUserNo());
            shareData.setNick_name(speaker.getNickname());
            shareData.setUser_icon(speaker.getAvatar());
            shareData.setVideo_url(gameInfo.getPlayaddressMain());
            shareData.setIs_select(false);
            // A missing share flag counts as shareable.
            if (speaker.getShareFlag() != null) {
                shareData.setCanShare(speaker.getShareFlag());
            } else {
                shareData.setCanShare(true);
            }
            playHost.shareVideo(shareData);
            // The local player is the current A speaker, compared by seat index.
            if (gameInfo.getMy().getIndex() == gameInfo.getSpeakList().get(gameInfo.getSpeakIndexA())) {
                // Marks the local player as the A speaker so that the next refresh that moves the
                // turn, or reset, calls uploadStats.
                speakState = 1;
                PushManager.getInstance().initLists();
                if (AppUtils.isAppInBackground(playHost.getContext())) {
                    playHost.showMessage("快回来吧，您的小伙伴们正在等您发言");
                }
                // Video type "1" pushes the local stream through PushManager to the livingA path.
                // Any other type plays one of the room streams instead.
                if ("1".equals(playHost.getActivity().getVideoType())) {
                    // This checks whether list position speakList[A]-1 holds the local user. A
                    // mismatch means getList() is not in seat order, and the tag
                    // "Preview_UI_Error" is passed to MobclickAgent.onEvent.
                    if (!gameInfo.getMy().getUserNo().equals(gameInfo.getList().get(gameInfo.getSpeakList().get(gameInfo.getSpeakIndexA()) - 1).getUserNo())) {
                        com.umeng.analytics.MobclickAgent.onEvent(playHost.getContext(), "Preview_UI_Error");
                    }
                    String streamPath = gameInfo.getLivingA();
                    playHost.showResult(false, "null");
                    playHost.setLoading(false);
                    PushManager.getInstance().startStreaming(streamPath);
                } else {
                    // Example: livingA equal to "1" selects roomBean.getLiving(); any other value,
                    // including null, selects getLiving_b(), because "1".equals(null) is false.
                    String streamUrl = "1".equals(gameInfo.getLivingA()) ? roomBean.getLiving() : roomBean.getLiving_b();
                    playHost.showResult(false, "null");
                    playHost.showWinner(true, streamUrl);
                    playHost.setLoading(false);
                }
                // The right video slot is always hidden while the local player speaks. The left
                // slot and its overlay are hidden when the speaker's video flag is true and shown
                // otherwise.
                playHost.getActivity().binding.videoRight.setVisibility(View.INVISIBLE);
                if (gameInfo.getList().get(gameInfo.getSpeakList().get(gameInfo.getSpeakIndexA()) - 1).getVideoFlag()) {
                    playHost.getActivity().binding.videoLeft.setVisibility(View.INVISIBLE);
                    playHost.getActivity().binding.videoLeftOverlay.setVisibility(View.INVISIBLE);
                } else {
                    playHost.getActivity().binding.videoLeft.setVisibility(View.VISIBLE);
                    playHost.getActivity().binding.videoLeftOverlay.setVisibility(View.VISIBLE);
                }
                playHost.finishGame();
                if (!playHost.getActivity().preferences.getBoolean("cardOff", false)) {
                }
                // The 10 second timer is rearmed only when the speaker's video flag is set, and
                // list position seat-1 is used as in the check above.
                if (gameInfo.getList().get(gameInfo.getSpeakList().get(gameInfo.getSpeakIndexA()) - 1).getVideoFlag()) {
                    restartFaceDetect();
                }
            } else if (gameInfo.getSpeakIndexB() < gameInfo.getSpeakList().size()) {
                // Losing the A turn ends the speaking state and reports it with an empty argument,
                // unlike reset, which passes "1".
                if (speakState == 1) {
                    speakState = 0;
                    PushManager.getInstance().uploadStats("");
                }
                // The local player is the B speaker.
                if (gameInfo.getMy().getIndex() == gameInfo.getSpeakList().get(gameInfo.getSpeakIndexB())) {
                    if ("1".equals(playHost.getActivity().getVideoType())) {
                        // Repeats the list-order check for the B seat before the stream is chosen.
                        if (!gameInfo.getMy().getUserNo().equals(gameInfo.getList().get(gameInfo.getSpeakList().get(gameInfo.getSpeakIndexB()) - 1).getUserNo())) {
                            com.umeng.analytics.MobclickAgent.onEvent(playHost.getContext(), "Preview_UI_Error");
                        }
                        if (gameInfo.getList().get(gameInfo.getSpeakList().get(gameInfo.getSpeakIndexB()) - 1).getVideoFlag()) {
                            // When the B seat's video flag is set, the host is paused.
                            playHost.pause();
                        }
                    } else {
                        // Same choice as in the A branch, but decided by livingB.
                        String streamUrl = "1".equals(gameInfo.getLivingB()) ? roomBean.getLiving() : roomBean.getLiving_b();
                        playHost.showWinner(true, streamUrl);
                    }
                    playHost.showResult(true, gameInfo.getPlayaddressMain());
                    playHost.setLoading(true);
                    // The left slot follows the A speaker's video flag and the right slot follows
                    // B's, each hidden when its flag is true.
                    if (gameInfo.getList().get(gameInfo.getSpeakList().get(gameInfo.getSpeakIndexA()) - 1).getVideoFlag()) {
                        playHost.getActivity().binding.videoLeft.setVisibility(View.INVISIBLE);
                        playHost.getActivity().binding.videoLeftOverlay.setVisibility(View.INVISIBLE);
                    } else {
                        playHost.getActivity().binding.videoLeft.setVisibility(View.VISIBLE);
                        playHost.getActivity().binding.videoLeftOverlay.setVisibility(View.VISIBLE);
                    }
                    if (gameInfo.getList().get(gameInfo.getSpeakList().get(gameInfo.getSpeakIndexB()) - 1).getVideoFlag()) {
                        playHost.getActivity().binding.videoRight.setVisibility(View.INVISIBLE);
                    } else {
                        playHost.getActivity().binding.videoRight.setVisibility(View.VISIBLE);
                    }
                    // Hidden only if it was showing, and then shown, so the hint always ends
                    // VISIBLE.
                    if (playHost.getActivity().binding.speakHint.getVisibility() == View.VISIBLE) {
                        playHost.getActivity().binding.speakHint.setVisibility(View.GONE);
                    }
                    playHost.getActivity().binding.speakHint.setVisibility(View.VISIBLE);
                } else {
                    // The local player speaks in neither turn: the winner view is cleared, the
                    // main play address is shown, and the right slot stays hidden.
                    playHost.showWinner(false, "");
                    playHost.showResult(true, gameInfo.getPlayaddressMain());
                    if (gameInfo.getList().get(gameInfo.getSpeakList().get(gameInfo.getSpeakIndexA()) - 1).getVideoFlag()) {
                        playHost.getActivity().binding.videoLeft.setVisibility(View.INVISIBLE);
                        playHost.getActivity().binding.videoLeftOverlay.setVisibility(View.INVISIBLE);
                        playHost.getActivity().binding.videoRight.setVisibility(View.INVISIBLE);
                    } else {
                        playHost.getActivity().binding.videoLeft.setVisibility(View.VISIBLE);
                        playHost.getActivity().binding.videoLeftOverlay.setVisibility(View.VISIBLE);
                        playHost.getActivity().binding.videoRight.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // There is no B turn, so any A speaking state ends the same way as in the branch
                // above.
                if (speakState == 1) {
                    speakState = 0;
                    PushManager.getInstance().uploadStats("");
                }
                playHost.showResult(true, gameInfo.getPlayaddressMain());
                playHost.showWinner(false, "");
                if (gameInfo.getList().get(gameInfo.getSpeakList().get(gameInfo.getSpeakIndexA()) - 1).getVideoFlag()) {
                    playHost.getActivity().binding.videoLeft.setVisibility(View.INVISIBLE);
                    playHost.getActivity().binding.videoLeftOverlay.setVisibility(View.INVISIBLE);
                    playHost.getActivity().binding.videoRight.setVisibility(View.INVISIBLE);
                } else {
                    playHost.getActivity().binding.videoLeft.setVisibility(View.VISIBLE);
                    playHost.getActivity().binding.videoLeftOverlay.setVisibility(View.VISIBLE);
                    playHost.getActivity().binding.videoRight.setVisibility(View.INVISIBLE);
                }
            }
            // Concatenation and toString() give the same digits, so a refresh for the same A seat
            // is detected; example: seat 3 gives "3" both times.
            if (lastSpeakerId.equals(gameInfo.getSpeakList().get(gameInfo.getSpeakIndexA()) + "")) {
                Log.e("jintest", "refreshSpeecState");
            }
            // Recorded after the check, so the comparison always uses the previous refresh's
            // speaker.
            lastSpeakerId = gameInfo.getSpeakList().get(gameInfo.getSpeakIndexA()).toString();
        } else {
            playHost.showWinner(false, "");
            playHost.getActivity().binding.backgroundView.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.SOURCE makes Glide keep the original source data on disk for this
            // background.
            Glide.with(playHost.getViewContext())
                    .load(R.drawable.game_room_bg).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            playHost.getActivity().binding.backgroundView.setBackgroundDrawable(resource);
                        }
                    });
        }
        SharedPreferences prefs = playHost.getActivity().preferences;
        MegaAvalonApplication.getInstance();
        // The "audioOnly" preference defaults to true when absent. Both branches load the no-video
        // picture into both video slots; only when the flag is false is the left slot and its
        // overlay also made visible.
        if (!prefs.getBoolean("audioOnly", true)) {
            Glide.with(playHost.getViewContext())
                    .load(R.drawable.no_video_bg)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            playHost.getActivity().binding.videoLeft.setImageDrawable(resource);
                        }
                    });
            Glide.with(playHost.getViewContext())
                    .load(R.drawable.no_video_bg)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            playHost.getActivity().binding.videoRight.setImageDrawable(resource);
                        }
                    });
            playHost.getActivity().binding.videoLeft.setVisibility(View.VISIBLE);
            playHost.getActivity().binding.videoLeftOverlay.setVisibility(View.VISIBLE);
        } else {
            Glide.with(playHost.getViewContext())
                    .load(R.drawable.no_video_bg)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            playHost.getActivity().binding.videoLeft.setImageDrawable(resource);
                        }
                    });
            Glide.with(playHost.getViewContext())
                    .load(R.drawable.no_video_bg)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            playHost.getActivity().binding.videoRight.setImageDrawable(resource);
                        }
                    });
        }
    }

    /**
     * Returns the video area to its idle state: if the local player was speaking, stats are
     * uploaded with "1" and the speaking state cleared. The face-detect timer is cancelled,
     * lastSpeakerId is emptied when gameInfo is set, the host is stopped, and every video view and
     * the hint are hidden.
     */
    public void reset() {
        if (speakState == 1) {
            speakState = 0;
            PushManager.getInstance().uploadStats("1");
        }
        clearFaceDetect();
        if (gameInfo != null) {
            lastSpeakerId = "";
        }
        playHost.showResult(false, "null");
        playHost.showWinner(false, "");
        playHost.stop();
        playHost.getActivity().binding.videoLeft.setVisibility(View.INVISIBLE);
        playHost.getActivity().binding.videoLeftOverlay.setVisibility(View.INVISIBLE);
        playHost.getActivity().binding.videoRight.setVisibility(View.INVISIBLE);
        playHost.getActivity().binding.speakHint.setVisibility(View.GONE);
        // The background is shown again, but not reloaded; refreshSpeech loads its image only when
        // there are no speakers.
        playHost.getActivity().binding.backgroundView.setVisibility(View.VISIBLE);
    }

    public void setButtonEnabled(boolean enabled) {
        // Enables or disables the primary button, so the user cannot tap it while it is disabled.
        playHost.getActivity().binding.primaryButton.setEnabled(enabled);
    }

    public void setOtherButtonEnabled(boolean enabled) {
        // Toggles whether the bottom time view is enabled, the same way setButtonEnabled does for
        // the primary button.
        playHost.getActivity().binding.bottomTime.setEnabled(enabled);
    }
}
