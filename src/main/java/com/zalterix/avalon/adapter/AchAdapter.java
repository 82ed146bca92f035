/*
 * Lists achievements in a RecyclerView: setAchievements stores the list and refreshes the view,
 * onCreateViewHolder inflates item_achievement into a MyHolder, and onBindViewHolder loads each
 * row's image with Glide and sets its name and state. Rows whose state is not "0" forward taps to
 * the PlaybackListener as onProgress with the row position, so setListener has to be called before
 * such a row can be tapped.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.model.AchievementBean;
import com.zalterix.avalon.utils.PlaybackListener;

import java.util.List;

public class AchAdapter extends RecyclerView.Adapter {

    private List<AchievementBean> achievements;
    private PlaybackListener listener;
    private Context context;

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference, and notifyDataSetChanged rebinds every visible row.
     */
    public void setAchievements(List<AchievementBean> achievements) {
        this.achievements = achievements;
        notifyDataSetChanged();
    }

    public AchAdapter(Context context) {
        this.context = context;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView nameText;
        TextView stateText;
        /**
         * Target of this holder's last image request, kept so a rebind can cancel it.
         */
        SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> imageTarget;

        public MyHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.item_achievement_ivPic);
            nameText = (TextView) view.findViewById(R.id.item_achievement_tvName);
            stateText = (TextView) view.findViewById(R.id.item_achievement_tvState);
            nameText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            stateText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        }
    }

    /**
     * The int argument is the view type RecyclerView passes in; it is not used, as every row
     * shares one layout.
     */
    public MyHolder createHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_achievement, parent, false);
        return new MyHolder(view);
    }

    public void bindHolder(final MyHolder holder, final int position) {
        AchievementBean bean = achievements.get(position);
        // A recycled holder may still have a request in flight for its previous row; clearing it
        // stops that image from landing over the new one.
        if (holder.imageTarget != null) {
            Glide.clear(holder.imageTarget);
        }
        holder.imageTarget = Glide.with(context.getApplicationContext())
                .load(bean.getAchievement_imageurl())
                .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                            com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                        holder.image.setImageDrawable(resource);
                    }
                });
        holder.nameText.setText(bean.getAchievement_name());
        // State "0" means unfinished: the row shows 未完成 and is made unclickable. Any other value
        // is shown with 获得 appended, so "3" becomes "3获得". A null state throws here.
        if (!bean.getAchievement_state().equals("0")) {
            holder.stateText.setText(bean.getAchievement_state() + "获得");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onProgress(position);
                }
            });
        } else {
            holder.stateText.setText("未完成");
            // Needed because a holder reused from a finished row still carries that row's click
            // listener.
            holder.itemView.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        return achievements == null ? 0 : achievements.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createHolder(parent, position);
    }
}
