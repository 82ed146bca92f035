/*
 * Fills one recent-game row binding with a role's win record: wins, losses, win percentage, a role
 * card image, and two bar images that split a measured width by the win ratio. The constructor
 * sets the typeface on the three text views, loads the fixed win and lose icons through Glide,
 * then calls bindData. bindData can be called again to show another record in the same view; each
 * call clears the previous role-card request and reuses the bar widths measured on the first
 * layout pass. destory nulls the context, binding and record, so bindData must not run after it.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.RecentGameListeners;
import com.zalterix.avalon.databinding.PlayerInfoRecentGameBinding;
import com.zalterix.avalon.model.ItemPlayerInfoRecentGameBean;

public class PlayerRecentGameViewModel extends BaseObservable implements RecentGameListeners.RecentGameContract {

    private ItemPlayerInfoRecentGameBean.WinarrBean winrecord;
    private Context context;
    private static final String TAG = "ItemPlayerInfoRecentGam";
    private PlayerInfoRecentGameBinding binding;
    /**
     * Handle of the current role-card Glide request, kept so the next bindData can clear it before
     * it starts another load into the same image.
     */
    private SimpleTarget<GlideDrawable> roleTarget;
    /**
     * Full bar widths, measured once on the first layout and reused afterwards, so a rebind scales
     * from the full width and not from a bar already shrunk by an earlier ratio.
     */
    private int winBarWidth;
    private int loseBarWidth;

    public PlayerRecentGameViewModel(ItemPlayerInfoRecentGameBean.WinarrBean winrecord, Context context, PlayerInfoRecentGameBinding binding) {
        this.binding = binding;
        this.context = context;
        this.binding.winText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        this.binding.loseText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        this.binding.perText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

        // Each SimpleTarget sets the loaded drawable on its bound ImageView once Glide reports the
        // resource ready.
        Glide.with(context.getApplicationContext()).load(R.drawable.avalon_record_win2).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                PlayerRecentGameViewModel.this.binding.winImage.setImageDrawable(resource);
            }
        });

        Glide.with(context).load(R.drawable.avalon_record_loose2).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                PlayerRecentGameViewModel.this.binding.loseImage.setImageDrawable(resource);
            }
        });
        bindData(winrecord);
    }

    /**
     * Leaves the binding and context null, so bindData throws if it is called on an instance built
     * this way.
     */
    public PlayerRecentGameViewModel(){

    }

    public void bindData(ItemPlayerInfoRecentGameBean.WinarrBean winrecord) {
        this.winrecord = winrecord;
        binding.winText.setText(winrecord.getRole_count() + "胜");
        // Losses are all games minus games won with this role. Both counts are strings parsed as
        // integers, so a non-numeric value throws NumberFormatException; for example, allcount
        // "10" and role_count "4" show "6负".
        binding.loseText.setText(Integer.valueOf(winrecord.getAllcount()) - Integer.valueOf(winrecord.getRole_count()) + "负");
        String per;
        // With no wins the rate is fixed at 0, which also keeps a zero game count out of the
        // division below.
        if (Integer.valueOf(winrecord.getRole_count()) < 1) {
            per = "胜率 " + 0 + "%";
        } else {
            // For example, 4 wins of 10 games gives 4f / 10f * 100 = 40.0, shown as "胜率 40%".
            // intValue truncates, so 2 of 3 shows 66 rather than 67.
            Float i = Float.valueOf(winrecord.getRole_count()) / Float.valueOf(winrecord.getAllcount()) * 100;
            per = "胜率 " + i.intValue() + "%";
        }
        binding.perText.setText(per);
        // Role numbers "1" to "3" pick blue cards and "4" to "7" pick red cards. Any other value
        // leaves imgId at -1, and a null role number throws in the string switch.
        int imgId = -1;
        switch (winrecord.getRole_no()) {
            case "1":
                imgId = R.drawable.avalon_card_blue1;
                break;
            case "2":
                imgId = R.drawable.avalon_card_blue2;
                break;
            case "3":
                imgId = R.drawable.avalon_card_blue3;
                break;
            case "4":
                imgId = R.drawable.avalon_card_red1;
                break;
            case "5":
                imgId = R.drawable.avalon_card_red2;
                break;
            case "6":
                imgId = R.drawable.avalon_card_red3;
                break;
            case "7":
                imgId = R.drawable.avalon_card_red4;
                break;
        }
        if (roleTarget != null) {
            Glide.clear(roleTarget);
        }
        roleTarget = Glide.with(context.getApplicationContext()).load(imgId).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                PlayerRecentGameViewModel.this.binding.roleImage.setImageDrawable(resource);
            }
        });

        // The win share that sizes both bars, for example 4 of 10 gives 0.4. With zero games, 0f /
        // 0f is NaN, and the int casts in the listeners turn both widths into 0.
        final float ratio = Float.valueOf(winrecord.getRole_count()) / Float.valueOf(winrecord.getAllcount());

        // Waits for a layout pass so that getWidth returns the measured width, then removes itself
        // so it runs once per bindData call.
        binding.progressWinImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                PlayerRecentGameViewModel.this.binding.progressWinImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = PlayerRecentGameViewModel.this.binding.progressWinImage.getLayoutParams();
                if (winBarWidth == 0) {
                    winBarWidth = PlayerRecentGameViewModel.this.binding.progressWinImage.getWidth();
                }
                // For example, a 200-pixel bar with ratio 0.4 becomes 80 pixels wide, and the lose
                // bar below becomes 200 * 0.6 = 120.
                layoutParams.width = (int) (winBarWidth * ratio);
                PlayerRecentGameViewModel.this.binding.progressWinImage.setLayoutParams(layoutParams);
            }
        });
        binding.progressLoseImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                PlayerRecentGameViewModel.this.binding.progressLoseImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = PlayerRecentGameViewModel.this.binding.progressLoseImage.getLayoutParams();
                if (loseBarWidth == 0) {
                    loseBarWidth = PlayerRecentGameViewModel.this.binding.progressLoseImage.getWidth();
                }
                layoutParams.width = (int) (loseBarWidth * (1 - ratio));
                PlayerRecentGameViewModel.this.binding.progressLoseImage.setLayoutParams(layoutParams);
            }
        });
    }


    @Override
    public void destory() {
        context = null;
        binding = null;
        winrecord = null;
    }
}
