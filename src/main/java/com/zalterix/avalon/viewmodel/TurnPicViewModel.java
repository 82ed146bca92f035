/*
 * Shows an identity-card flip in a popup. flipCard first turns the card to its back, either at
 * once or through a one-shot AnimatorUtil flip, and then starts a Glide load of the given drawable
 * resource. When the image arrives, the callback sets it on the face view and calls revealFace
 * once, which flips the card to its face. faceTarget and faceRevealed link each call to its
 * callback: a new call clears the earlier load and resets the flag.
 */
package com.zalterix.avalon.viewmodel;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.flip.anim.AnimatorUtil;
import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.databinding.GameTurnpicPopviewBinding;
import com.zalterix.avalon.utils.AppUtils;

public class TurnPicViewModel {
    private GameTurnpicPopviewBinding binding;
    private EffectActions.PlayHost host;
    private ImageView frontView;
    private ImageView backView;
    /**
     * The pending Glide target for the current card, kept so the next flipCard can clear it.
     */
    private SimpleTarget<GlideDrawable> faceTarget;
    /**
     * Ensures one reveal per load even when onResourceReady fires more than once.
     */
    private boolean faceRevealed;


    public TurnPicViewModel(GameTurnpicPopviewBinding binding, EffectActions.PlayHost host) {
        this.binding = binding;
        this.host = host;
    }

    /**
     * 翻身份牌动画
     */
    public void flipCard(int id) {
        // On HUAWEI or HONOR devices, or when animationOffLevel is above 0, the card is set to its
        // back without animation.
        if (AppUtils.deviceBrand.equalsIgnoreCase("HUAWEI") || AppUtils.deviceBrand.equalsIgnoreCase("HONOR") ||
                AppUtils.animationOffLevel > 0) {
            com.nineoldandroids.view.ViewHelper.setRotationY(binding.gameTurnpicFace, 0.0f);
            binding.gameTurnpicBack.setVisibility(View.VISIBLE);
            binding.gameTurnpicFace.setVisibility(View.INVISIBLE);

        } else {
            // Builds the flip between the back and face views inside the popup layout and runs it
            // with a 0 value, then forces the back visible and the face hidden.
            AnimatorUtil animator = new AnimatorUtil.Builder(binding.gameTurnpicLayout)
                    .setViewIds(R.id.game_turnpic_back, R.id.game_turnpic_face)
                    .setDirection(2)
                    .setScale(1.0f)
                    .build();
            animator.setRepeat(false);
            animator.flip(2, 0.0f, 0);
            binding.gameTurnpicBack.setVisibility(View.VISIBLE);
            binding.gameTurnpicFace.setVisibility(View.INVISIBLE);
        }

        // The load is asynchronous, so the face is revealed only once its image has arrived.
        if (faceTarget != null) {
            // Clearing the earlier target cancels its load, so an old image cannot land on the new
            // card.
            Glide.clear(faceTarget);
        }
        // Reset before each load so the new image can trigger its own reveal.
        faceRevealed = false;
        // thumbnail(0.8f) first delivers a copy at 80 percent of the size and then the full image,
        // so onResourceReady can run twice.
        faceTarget = Glide.with(host.getContext())
                .load(id)
                .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).thumbnail(0.8f)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable bitmap, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.gameTurnpicFace.setImageDrawable(bitmap);
                        // The first delivery, usually the thumbnail, reveals the face; later
                        // deliveries only replace the drawable.
                        if (!faceRevealed) {
                            faceRevealed = true;
                            revealFace();
                        }
                    }
                });
    }

    /**
     * Flips to the face only while the back is showing.
     */
    private void revealFace() {
        // flipCard leaves the back visible, so this block runs for every loaded card.
        if (binding.gameTurnpicBack.getVisibility() == View.VISIBLE) {

            // Uses the same device and animation-level check as flipCard: instant swap there,
            // otherwise a one-shot flip with -180f and 1500.
            if (AppUtils.deviceBrand.equalsIgnoreCase("HUAWEI") || AppUtils.deviceBrand.equalsIgnoreCase("HONOR") ||
                    AppUtils.animationOffLevel > 0) {
                com.nineoldandroids.view.ViewHelper.setRotationY(binding.gameTurnpicFace, 0.0f);
                binding.gameTurnpicBack.setVisibility(View.INVISIBLE);
                binding.gameTurnpicFace.setVisibility(View.VISIBLE);

            } else {
                AnimatorUtil animator = new AnimatorUtil.Builder(binding.gameTurnpicLayout)
                        .setViewIds(R.id.game_turnpic_back, R.id.game_turnpic_face)
                        .setDirection(2)
                        .setScale(1.0f)
                        .build();
                animator.setRepeat(false);
                animator.flip(2, -180f, 1500);
            }

        }
    }
}
