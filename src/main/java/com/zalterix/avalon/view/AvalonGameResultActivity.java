/*
 * Shows the end-of-game screen for a seven-player match. onCreate reads the game snapshot and the
 * result text from the Intent and inflates the layout through data binding. It then loads the
 * banner, the fixed result images and, for each of the first seven list entries, an avatar, card,
 * seat number and frame, all through Glide. Roles 1 to 3 fill the blue column and 4 to 6 the red
 * one, and role 3 is spread over two slots by the blueSlotUsed flag. Image callbacks write into
 * the binding only while it is non-null, and onDestroy clears it. A selected player number starts
 * a user lookup, then a rank lookup, and finally opens PlayerInfoActivity, while share choices go
 * to the view model.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Priority;
import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.AvalonGameResultContract;
import com.zalterix.avalon.databinding.AvalonGameResultBinding;
import com.zalterix.avalon.model.RankDetailsBean;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.UserInfoBean;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.utils.RoundedCornersTransformation;
import com.zalterix.avalon.utils.ShareViewManager;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.viewmodel.GameResultShareViewModel;

/**
 * Implements the contract's View2 side, which is reached through getActivity, getContext,
 * getViewContext, showPlayerInfo and showResult. Screen state lives in the fields below: onCreate
 * and the network callbacks fill it, and onDestroy clears it.
 */
public class AvalonGameResultActivity extends BaseAcivity implements AvalonGameResultContract.View2 {

    /**
     * Exactly 23 characters, the longest log tag older Android releases accept. The only use is
     * the Log.e call in showPlayers.
     */
    private static final String TAG = "AvalonGameResultActivit";
    /**
     * Created by initBinding and set to null in onDestroy. Every SimpleTarget callback tests it
     * first, because Glide requests started with the application context can finish after the
     * activity is gone.
     */
    private AvalonGameResultBinding binding;
    /**
     * Snapshot parcelled into the Intent extra playerInfo. showPlayers reads positions 0 to 6 of
     * getList() plus getMy(), so the list needs at least seven entries and the extra must be
     * present.
     */
    private SocketGetInfoAllBean gameInfo;
    /**
     * Profile of the player picked on this screen, filled when getUserInfo answers with sign "1".
     * loadRankDetails requires it to be non-null and forwards it to PlayerInfoActivity as the
     * parcelable playInfo.
     */
    private UserInfoBean.ArrBean playInfo;
    /**
     * Result text from the Intent extra gameResult. It stays null when the extra is missing, and
     * it is still null when initBinding passes it to the view model, because onCreate reads it
     * afterwards.
     */
    private String gameResult;
    // Two players share role 3; this flag routes them to the two separate role-3 slots.
    private boolean blueSlotUsed = false;
    /**
     * Share view model built from the binding, this view and the game snapshot. showResult
     * forwards share choices to it, and onDestroy calls its destory method before dropping the
     * reference.
     */
    private GameResultShareViewModel viewModel;
    /**
     * Player number of the latest rank lookup. The rank callback reads this field, not its own
     * argument, when it fills the PlayerInfoActivity extras.
     */
    private String selectedUserNo;
    /**
     * Friend flag sent as the friendindex extra: "1" when the rank answer reports friendsState
     * "0", and "0" for any other state. It is preset to "1" before the request goes out.
     */
    private String friendIndex;


    /**
     * Order matters here: gameInfo is read first and the binding is created next. showPlayers also
     * runs after showResultImages, so the personal frame it loads replaces the plain frame that
     * showResultImages put into the same view, because a later Glide into on an ImageView cancels
     * the earlier request.
     */
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // getParcelableExtra is called twice, once to test and once to store. A missing extra
        // leaves gameInfo null, and showPlayers reads it without a check, so callers must always
        // supply it.
        if (intent.getParcelableExtra("playerInfo") != null) {
            gameInfo = intent.getParcelableExtra("playerInfo");
        }
        // Must come after gameInfo is read because the view model is built from it (the gameResult
        // it is handed is not used). It must also come before showResultBanner, showResultImages
        // and showPlayers, whose callbacks write into binding: a picture already in Glide's memory
        // cache is delivered at once.
        initBinding();
        // The banner and the music depend on the result text, so without a gameResult extra they
        // are skipped while the rest of the screen still loads.
        if (intent.getStringExtra("gameResult") != null){
            gameResult = intent.getStringExtra("gameResult");
            showResultBanner(gameResult);
        }
        // Loads the fixed images and the plain frames. It has to run before showPlayers so that
        // the personal frame ends up on the shared frame view.
        showResultImages();
        showPlayers(gameInfo);

    }

    /**
     * Each return to the foreground calls dismiss on the ShareViewManager singleton.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ShareViewManager.getInstance().dismiss();
    }

    /**
     * Makes three passes over the snapshot. The first gives each entry an avatar and a card in the
     * slot chosen by its role, the second loads each entry's seat-number image from
     * playerDrawables, and the third loads the personal frame around the viewer's own slot. An
     * entry whose role is outside 1 to 6 matches no case and gets no image.
     */
    private void showPlayers(SocketGetInfoAllBean gameInfo) {
        // Only positions 0 to 6 are read. A list with fewer entries makes get throw
        // IndexOutOfBoundsException, and any entries beyond seven are ignored.
        for (int i = 0; i < 7; i++) {
            // The role picks the column and slot: 1 and 2 go to blue1 and blue2, 3 goes to blue3
            // or blue4, and 4, 5 and 6 go to red1, red2 and red3.
            switch (gameInfo.getList().get(i).getRole()){
                case 1:
                    int k = -1;
                    // An avatar value from "1" to "4" selects a bundled default picture. Any other
                    // string leaves k at -1 and is handed to Glide as an image address instead. A
                    // null avatar would throw NullPointerException in this string switch.
                    switch (gameInfo.getList().get(i).getAvatar()){
                        case "1":
                            k = R.drawable.avalon_default_pic1;
                            break;
                        case "2":
                            k = R.drawable.avalon_default_pic2;
                            break;
                        case "3":
                            k = R.drawable.avalon_default_pic3;
                            break;
                        case "4":
                            k = R.drawable.avalon_default_pic4;
                            break;
                    }
                    // -1 marks "no default picture". Address avatars get the rounded-corners
                    // transform with 200 as its argument, while bundled defaults are shown without
                    // it.
                    if (k == -1){
                        // The same avatar string that failed every case is passed to load as a
                        // string model.
                        Glide.with(getActivity().getApplicationContext()).load(gameInfo.getList().get(i).getAvatar())
                                .crossFade()
                                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(getContext().getApplicationContext(), 200)})
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        // Needed because the request was started with the
                                        // application context. It therefore outlives the activity
                                        // and may deliver after onDestroy has set binding to null.
                                        if (binding == null) return;
                                        binding.blue1Avatar.setImageDrawable(resource);
                                    }
                                });
                    } else {
                        // Integer.valueOf makes Glide treat the value as a resource id rather than
                        // as a string address.
                        Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(k))
                                .crossFade()
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        if (binding == null) return;
                                        binding.blue1Avatar.setImageDrawable(resource);
                                    }
                                });
                    }

                    // The card depends only on the role, so it is loaded whichever avatar branch
                    // ran.
                    Glide.with(getActivity().getApplicationContext())
                            .load(Integer.valueOf(R.drawable.avalon_card_blue1))
                            .crossFade()
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    if (binding == null) return;
                                    binding.blue1Card.setImageDrawable(resource);
                                }

                            });
                    break;
                // Same pattern as role 1, using the blue2 avatar and card views.
                case 2:
                    int avatarRes = -1;
                    switch (gameInfo.getList().get(i).getAvatar()){
                        case "1":
                            avatarRes = R.drawable.avalon_default_pic1;
                            break;
                        case "2":
                            avatarRes = R.drawable.avalon_default_pic2;
                            break;
                        case "3":
                            avatarRes = R.drawable.avalon_default_pic3;
                            break;
                        case "4":
                            avatarRes = R.drawable.avalon_default_pic4;
                            break;
                    }
                    if (avatarRes == -1){
                        Glide.with(getActivity().getApplicationContext()).load(gameInfo.getList().get(i).getAvatar())
                                .crossFade()
                                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(getContext().getApplicationContext(), 200)})
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        if (binding == null) return;
                                        binding.blue2Avatar.setImageDrawable(resource);
                                    }
                                });
                    } else {
                        Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(avatarRes))
                                .crossFade()
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        if (binding == null) return;
                                        binding.blue2Avatar.setImageDrawable(resource);
                                    }
                                });
                    }

                    Glide.with(getActivity().getApplicationContext())
                            .load(Integer.valueOf(R.drawable.avalon_card_blue2))
                            .crossFade()
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    if (binding == null) return;
                                    binding.blue2Card.setImageDrawable(resource);
                                }
                            });
                    break;
                // Role 3 is the only role with two slots. Example: entries at positions 2 and 5
                // both have role 3. Position 2 sees blueSlotUsed false and goes to blue3Avatar,
                // the flag then becomes true, and position 5 goes to blue4Avatar.
                case 3:
                    int j = -1;
                    switch (gameInfo.getList().get(i).getAvatar()){
                        case "1":
                            j = R.drawable.avalon_default_pic1;
                            break;
                        case "2":
                            j = R.drawable.avalon_default_pic2;
                            break;
                        case "3":
                            j = R.drawable.avalon_default_pic3;
                            break;
                        case "4":
                            j = R.drawable.avalon_default_pic4;
                            break;
                    }
                    // The flag, not the loop position, decides the slot. It starts false, and only
                    // showPlayers changes it.
                    if (!blueSlotUsed){
                        if(j == -1){
                            Glide.with(getActivity().getApplicationContext()).load(gameInfo.getList().get(i).getAvatar())
                                    .crossFade()
                                    .transform(new BitmapTransformation[]{new RoundedCornersTransformation(getContext().getApplicationContext(), 200)})
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (binding == null) return;
                                            binding.blue3Avatar.setImageDrawable(resource);
                                        }
                                    });
                        } else {
                            Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(j))
                                    .crossFade()
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (binding == null) return;
                                            binding.blue3Avatar.setImageDrawable(resource);
                                        }
                                    });
                        }

                    } else {
                        if(j == -1){
                            Glide.with(getActivity().getApplicationContext()).load(gameInfo.getList().get(i).getAvatar())
                                    .crossFade()
                                    .transform(new BitmapTransformation[]{new RoundedCornersTransformation(getContext().getApplicationContext(), 200)})
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (binding == null) return;
                                            binding.blue4Avatar.setImageDrawable(resource);
                                        }
                                    });
                        } else {
                            Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(j))
                                    .crossFade()
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (binding == null) return;
                                            binding.blue4Avatar.setImageDrawable(resource);
                                        }
                                    });
                        }

                    }

                    // Set after the avatar choice so the current entry still used the old value.
                    // Every later role-3 entry in this loop goes to blue4.
                    blueSlotUsed = true;

                    // Both role-3 card views get the same drawable on every role-3 entry. Two such
                    // entries therefore start four card requests, and both card views are filled
                    // even when only one role-3 entry exists.
                    Glide.with(getActivity().getApplicationContext())
                            .load(Integer.valueOf(R.drawable.avalon_card_blue3))
                            .crossFade()
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    if (binding == null) return;
                                    binding.blue3Card.setImageDrawable(resource);
                                }
                            });

                    Glide.with(getActivity().getApplicationContext())
                            .load(Integer.valueOf(R.drawable.avalon_card_blue3))
                            .crossFade()
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    if (binding == null) return;
                                    binding.blue4Card.setImageDrawable(resource);
                                }
                            });
                    break;
                // Roles 4 to 6 repeat the pattern on the red side, into red1, red2 and red3.
                case 4:
                    int a = -1;
                    switch (gameInfo.getList().get(i).getAvatar()){
                        case "1":
                            a = R.drawable.avalon_default_pic1;
                            break;
                        case "2":
                            a = R.drawable.avalon_default_pic2;
                            break;
                        case "3":
                            a = R.drawable.avalon_default_pic3;
                            break;
                        case "4":
                            a = R.drawable.avalon_default_pic4;
                            break;
                    }
                    if (a == -1){
                        Glide.with(getActivity().getApplicationContext()).load(gameInfo.getList().get(i).getAvatar())
                                .crossFade()
                                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(getContext().getApplicationContext(), 200)})
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        if (binding == null) return;
                                        binding.red1Avatar.setImageDrawable(resource);
                                    }
                                });
                    } else {
                        Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(a))
                                .crossFade()
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        if (binding == null) return;
                                        binding.red1Avatar.setImageDrawable(resource);
                                    }
                                });
                    }

                    Glide.with(getActivity().getApplicationContext())
                            .load(Integer.valueOf(R.drawable.avalon_card_red1))
                            .crossFade()
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    if (binding == null) return;
                                    binding.red1Card.setImageDrawable(resource);
                                }
                            });
                    break;
                case 5:
                    int t = -1;
                    switch (gameInfo.getList().get(i).getAvatar()){
                        case "1":
                            t = R.drawable.avalon_default_pic1;
                            break;
                        case "2":
                            t = R.drawable.avalon_default_pic2;
                            break;
                        case "3":
                            t = R.drawable.avalon_default_pic3;
                            break;
                        case "4":
                            t = R.drawable.avalon_default_pic4;
                            break;
                    }
                    if (t == -1){
                        Glide.with(getActivity().getApplicationContext()).load(gameInfo.getList().get(i).getAvatar())
                                .crossFade()
                                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(getContext().getApplicationContext(), 200)})
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        if (binding == null) return;
                                        binding.red2Avatar.setImageDrawable(resource);
                                    }
                                });
                    } else {
                        Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(t))
                                .crossFade()
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        if (binding == null) return;
                                        binding.red2Avatar.setImageDrawable(resource);
                                    }
                                });
                    }

                    Glide.with(getActivity().getApplicationContext())
                            .load(Integer.valueOf(R.drawable.avalon_card_red2))
                            .crossFade()
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    if (binding == null) return;
                                    binding.red2Card.setImageDrawable(resource);
                                }
                            });
                    break;
                case 6:
                    int p = -1;
                    switch (gameInfo.getList().get(i).getAvatar()){
                        case "1":
                            p = R.drawable.avalon_default_pic1;
                            break;
                        case "2":
                            p = R.drawable.avalon_default_pic2;
                            break;
                        case "3":
                            p = R.drawable.avalon_default_pic3;
                            break;
                        case "4":
                            p = R.drawable.avalon_default_pic4;
                            break;
                    }
                    if (p == -1){
                        Glide.with(getActivity().getApplicationContext()).load(gameInfo.getList().get(i).getAvatar())
                                .crossFade()
                                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(getContext().getApplicationContext(), 200)})
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        if (binding == null) return;
                                        binding.red3Avatar.setImageDrawable(resource);
                                    }
                                });
                    } else {
                        Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(p))
                                .crossFade()
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        if (binding == null) return;
                                        binding.red3Avatar.setImageDrawable(resource);
                                    }
                                });
                    }

                    Glide.with(getActivity().getApplicationContext())
                            .load(Integer.valueOf(R.drawable.avalon_card_red3))
                            .crossFade()
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    if (binding == null) return;
                                    binding.red3Card.setImageDrawable(resource);
                                }
                            });
                    break;
            }
        }

        // The second pass counts from 1 and reads entry i - 1, so it visits the same seven entries
        // in the same order as the first pass.
        for (int i = 1; i < 8; i++) {
            // The player's index picks the seat picture as playerDrawables[index - 1], so index 4
            // loads player4. The index must lie between 1 and 7, or the array access throws.
            int player_id = gameInfo.getList().get(i - 1).getIndex();
            switch (gameInfo.getList().get(i - 1).getRole()){
                case 1:
                    Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(playerDrawables[player_id - 1]))
                            .crossFade()
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    if (binding == null) return;
                                    binding.blue1SeatNumber.setImageDrawable(resource);
                                }
                            });
                    break;
                case 2:
                    Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(playerDrawables[player_id - 1]))
                            .crossFade()
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    if (binding == null) return;
                                    binding.blue2SeatNumber.setImageDrawable(resource);
                                }
                            });
                    break;
                // Undoes the first pass: after it, blueSlotUsed is true if any role-3 entry was
                // seen. So the first role-3 entry here gets blue3SeatNumber and clears the flag,
                // and the next gets blue4SeatNumber, matching the avatar slots.
                case 3:
                    if (blueSlotUsed){
                        Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(playerDrawables[player_id - 1]))
                                .crossFade()
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        if (binding == null) return;
                                        binding.blue3SeatNumber.setImageDrawable(resource);
                                    }
                                });
                        // Clearing the flag here, inside the case, is what sends the second role-3
                        // entry to blue4SeatNumber.
                        blueSlotUsed = false;
                    } else {
                        Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(playerDrawables[player_id - 1]))
                                .crossFade()
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        if (binding == null) return;
                                        binding.blue4SeatNumber.setImageDrawable(resource);
                                    }
                                });
                    }
                    break;
                case 4:
                    Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(playerDrawables[player_id - 1]))
                            .crossFade()
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    if (binding == null) return;
                                    binding.red1SeatNumber.setImageDrawable(resource);
                                }
                            });
                    break;
                case 5:
                    Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(playerDrawables[player_id - 1]))
                            .crossFade()
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    if (binding == null) return;
                                    binding.red2SeatNumber.setImageDrawable(resource);
                                }
                            });
                    break;
                case 6:
                    Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(playerDrawables[player_id - 1]))
                            .crossFade()
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    if (binding == null) return;
                                    binding.red3SeatNumber.setImageDrawable(resource);
                                }
                            });
                    break;
            }
        }
        // The viewer's own frame is loaded with into(ImageView), which replaces the plain-frame
        // request that showResultImages made on the same view.
        switch (gameInfo.getMy().getRole()){
            case 1:
                Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_my_frame)).crossFade()
                        .into(binding.blue1Frame);
                break;
            case 2:
                Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_my_frame)).crossFade()
                        .into(binding.blue2Frame);
                break;
            case 3:
                // Finds the last list position with role 3, which with two such entries is the one
                // whose avatar went to blue4. If no entry has role 3, blue stays -1 and get(-1) is
                // reached, so a viewer with role 3 requires such an entry in the list.
                int blue = -1;
                for (int i = 0; i < 7; i++) {
                    if (gameInfo.getList().get(i).getRole() == 3){
                        Log.e(TAG, "initData: blueIndex = " + i);
                        blue = i;
                    }
                }
                // Example: role-3 entries at positions 2 and 5 give blue = 5. If entry 5 has the
                // viewer's index, the frame goes to blue4Frame; otherwise it goes to blue3Frame.
                if (gameInfo.getList().get(blue).getIndex() == gameInfo.getMy().getIndex()){
                    Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_my_frame)).crossFade()
                            .into(binding.blue4Frame);
                } else {
                    Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_my_frame)).crossFade()
                            .into(binding.blue3Frame);
                }
                break;
            case 4:
                Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_my_frame)).crossFade()
                        .into(binding.red1Frame);
                break;
            case 5:
                Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_my_frame)).crossFade()
                        .into(binding.red2Frame);
                break;
            case 6:
                Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_my_frame)).crossFade()
                        .into(binding.red3Frame);
                break;
        }
    }


    /**
     * Seat-number pictures in order, with element n - 1 for player index n. It is a non-final
     * instance field that onDestroy sets to null.
     */
    int playerDrawables[] = {
            R.drawable.player1,
            R.drawable.player2,
            R.drawable.player3,
            R.drawable.player4,
            R.drawable.player5,
            R.drawable.player6,
            R.drawable.player7
    };

    /**
     * Loads the large background first. If the result text matches one of the two literals
     * exactly, trailing exclamation mark included, it plays win or fail music based on the
     * viewer's role and puts the win image on the winning side and the loose image on the other.
     * Any other text gets only the background.
     */
    private void showResultBanner(String result) {
        // Priority.HIGH asks Glide to start this large background before lower-priority requests
        // that are still waiting. DiskCacheStrategy.SOURCE keeps the source data in the disk
        // cache.
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_main_bg_big)).crossFade()
                .priority(Priority.HIGH)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.mainBackground.setImageDrawable(resource);
                    }
                });
        // The first case is the blue win: roles 1 to 3 hear win_bgm, and blueResult shows the win
        // image.
        switch (result){
            case "蓝方胜利!":
                if (gameInfo.getMy().getRole() == 1 || gameInfo.getMy().getRole() == 2  || gameInfo.getMy().getRole() == 3){
                    MusicPlayerHelper.getInstance(this).play(R.raw.win_bgm);
                } else {
                    MusicPlayerHelper.getInstance(this).play(R.raw.fail_bgm);
                }
                // The two result images load independently of the music choice. Only the target
                // views differ between the cases.
                Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_result_win)).crossFade()
                        .into(new SimpleTarget<GlideDrawable>() {

                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                if (binding == null) return;
                                binding.blueResult.setImageDrawable(resource);
                            }
                        });
                Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_result_loose)).crossFade()
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                if (binding == null) return;
                                binding.redResult.setImageDrawable(resource);
                            }
                        });
                break;
            // Mirror case for a red win: roles 4 to 6 hear win_bgm, and the win and loose images
            // swap sides.
            case "红方胜利!":
                if (gameInfo.getMy().getRole() == 4 || gameInfo.getMy().getRole() == 5  || gameInfo.getMy().getRole() == 6){
                    MusicPlayerHelper.getInstance(this).play(R.raw.win_bgm);
                } else {
                    MusicPlayerHelper.getInstance(this).play(R.raw.fail_bgm);
                }
                Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_result_win)).crossFade()
                        .into(new SimpleTarget<GlideDrawable>() {

                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                if (binding == null) return;
                                binding.redResult.setImageDrawable(resource);
                            }
                        });
                Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_result_loose)).crossFade()
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                if (binding == null) return;
                                binding.blueResult.setImageDrawable(resource);
                            }
                        });
                break;
        }
    }

    /**
     * Loads the title, both team backgrounds and the four buttons through null-checked callbacks.
     * It then loads the plain player frame directly into all seven frame views and hides the nine
     * hidden views. Because it writes binding directly, initBinding must run first.
     */
    private void showResultImages() {
        // Every image here uses DiskCacheStrategy.SOURCE, the same disk caching as the banner
        // background.
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_result_title)).crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.resultTitle.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_result_red_bg)).crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.redBackground.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_result_blue_bg)).crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.blueBackground.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_result_again)).crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.againButton.setImageDrawable(resource);
                    }
                });

        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_result_back)).crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.backButton.setImageDrawable(resource);
                    }
                });

        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_result_review)).crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.reviewButton.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_result_share)).crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.shareButton.setImageDrawable(resource);
                    }
                });

        // These seven loads go straight into the ImageViews rather than through a SimpleTarget, so
        // each request is tied to its view. The later avalon_my_frame load in showPlayers on one
        // of these views takes its place.
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.board_player_frame)).crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(binding.red1Frame);

        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.board_player_frame)).crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(binding.red2Frame);

        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.board_player_frame)).crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(binding.red3Frame);

        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.board_player_frame)).crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(binding.blue1Frame);

        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.board_player_frame)).crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(binding.blue2Frame);

        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.board_player_frame)).crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(binding.blue3Frame);

        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.board_player_frame)).crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(binding.blue4Frame);
        // INVISIBLE rather than GONE keeps these views in the layout, still taking up their space.
        binding.redHiddenView1.setVisibility(View.INVISIBLE);
        binding.redHiddenView2.setVisibility(View.INVISIBLE);
        binding.redHiddenView3.setVisibility(View.INVISIBLE);
        binding.redHiddenView4.setVisibility(View.INVISIBLE);
        binding.redHiddenView5.setVisibility(View.INVISIBLE);
        binding.blueHiddenView1.setVisibility(View.INVISIBLE);
        binding.blueHiddenView2.setVisibility(View.INVISIBLE);
        binding.blueHiddenView3.setVisibility(View.INVISIBLE);
        binding.blueHiddenView4.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears binding before super.onDestroy, so image callbacks still pending from the
     * application-context requests see null and return.
     */
    @Override
    protected void onDestroy() {
        playerDrawables = null;
        binding = null;
        gameInfo = null;
        playInfo = null;
        gameResult = null;
        selectedUserNo = null;
        friendIndex = null;
        // destory has to be called while the reference is still set. The next line drops it.
        viewModel.destory();
        viewModel = null;
        super.onDestroy();
    }

    /**
     * DataBindingUtil.setContentView inflates activity_avalon_game_result, makes it the content
     * view and returns its binding. The view model is then built from that binding, this activity
     * as its view, gameInfo and gameResult, so gameInfo must already be read.
     */
    private void initBinding(){
        binding = DataBindingUtil.setContentView(this, R.layout.activity_avalon_game_result);
        viewModel = new GameResultShareViewModel(binding, this, gameInfo, gameResult);
    }

    /**
     * First step of opening a player's profile. It reads the server type and asks getUserInfo for
     * the selected player; on sign "1" it keeps the profile in playInfo and continues with
     * loadRankDetails. Any other sign ends the chain with no message, while a failed call shows
     * the network text.
     */
    private void loadUserInfo(final String selectUserNo) {
        Gson gson = new Gson();
        // currentServer holds the chosen server as JSON. When it is empty, serverType stays an
        // empty string and is sent that way.
        String currentServer = preferences.getString("currentServer", "");
        String serverType = "";
        if (currentServer.length() > 0) {
            ServerInfoBean.ServerBean serVerDto = gson.fromJson(currentServer, ServerInfoBean.ServerBean.class);
            serverType = serVerDto.getType();

        }
        // The request runs on the io scheduler, and both callbacks are observed on the Android
        // main thread, where they may show toasts and start activities. userNo is read here with
        // an empty default, and in loadRankDetails with "none"; only the latter default stops the
        // chain.
        MegaAvalonApplication.get(getContext())
                .getAppComponent().getUserInfo(selectUserNo, preferences.getString("cookie", ""), preferences.getString("userNo", ""), serverType).compose(bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onResult((UserInfoBean) o);
                    }

                    // The subscriber is a raw Action1, so the Object from the stream is cast to
                    // UserInfoBean before use.
                    public void onResult(UserInfoBean userInfo) {
                        // Only sign "1" counts as success. playInfo is written before
                        // loadRankDetails runs, because that method checks it.
                        if (userInfo.getSign().equalsIgnoreCase("1")) {
                            playInfo = userInfo.getArr();
                           loadRankDetails(selectUserNo);
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    // Uses the activity context from getContext for both the toast and the string
                    // resource. No retry is made.
                    public void onError(Throwable throwable) {
                        ToastUtil.makeText(getContext(), getContext().getResources().getString(R.string.net_content), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Second step. If a user number is stored and playInfo is set, it asks getRankDetails about
     * the selected player and opens PlayerInfoActivity with the answer. When either condition
     * fails, nothing is requested and no message appears.
     */
    private void loadRankDetails(String selectUserNo) {
        Gson gson = new Gson();
        String currentServer1 = preferences.getString("currentServer", "");
        String serverType1 = "";
        if (currentServer1.length() > 0) {
            ServerInfoBean.ServerBean serVerDto = gson.fromJson(currentServer1, ServerInfoBean.ServerBean.class);
            serverType1 = serVerDto.getType();

        }
        // The "none" default marks a missing user number, which skips the request.
        final String userNo = preferences.getString("userNo", "none");
        // Stored in the field before the request so the success callback can read it.
        selectedUserNo = selectUserNo;
        if (!userNo.equals("none") && playInfo != null) {
            // Preset for every request. The callback overwrites it from the answer before using
            // it.
            friendIndex = "1";
            MegaAvalonApplication.get(getContext()).getAppComponent().getRankDetails(userNo, selectUserNo, preferences.getString("cookie", ""), serverType1).compose(bindToLifecycle()).subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            onResult((RankDetailsBean) o);
                        }

                        public void onResult(RankDetailsBean rankDetails) {
                            // friendsState "0" maps to friendindex "1", and any other state maps
                            // to "0". Example: a state of "2" passes "0" to PlayerInfoActivity.
                            if (rankDetails.getFriendsState().equalsIgnoreCase("0")) {
                                friendIndex = "1";
                            } else {
                                friendIndex = "0";
                            }
                            // The extras are fixed: type "2" and area, room and state all "-1".
                            // userNo comes from selectedUserNo, and playInfo is the profile from
                            // the first step.
                            Intent intent = new Intent();
                            intent.setClass(AvalonGameResultActivity.this, PlayerInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("userNo", selectedUserNo);
                            bundle.putString("type", "2");
                            bundle.putString("area", "-1");
                            bundle.putString("room", "-1");
                            bundle.putString("state", "-1");
                            bundle.putString("friendindex", friendIndex);
                            bundle.putParcelable("playInfo", playInfo);
                            intent.putExtras(bundle);
                            // Runs in the main-thread callback, only after both network steps have
                            // succeeded.
                            startActivity(intent);
                        }
                    }, new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            onError((Throwable) o);
                        }

                        // A failed lookup opens nothing and shows the network message.
                        public void onError(Throwable throwable) {
                            ToastUtil.makeText(getContext(), getContext().getResources().getString(R.string.net_content), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Returns this activity. showPlayers calls it to get the application context handed to Glide.
     */
    @Override
    public AvalonGameResultActivity getActivity() {
        return this;
    }

    /**
     * Contract entry point. The argument is used as the selected player's number and starts the
     * user-info then rank-details chain.
     */
    @Override
    public void showPlayerInfo(String msg) {
        loadUserInfo(msg);
    }

    /**
     * Hands out the application context, while getContext hands out the activity itself.
     */
    @Override
    public Context getViewContext() {
        return getApplicationContext();
    }

    /**
     * Passes the result code unchanged to the view model's onShareTypeSelected.
     */
    @Override
    public void showResult(int resultCode) {
      viewModel.onShareTypeSelected(resultCode);
    }

    /**
     * Returns the activity itself. The toasts and showResultBanner use it for resources, Glide and
     * the music player.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
