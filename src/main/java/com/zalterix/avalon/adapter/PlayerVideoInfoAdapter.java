/*
 * Lists a player's videos as cards in a RecyclerView without data binding: MyHolder looks up eight
 * views once, and onBindViewHolder fills them from a VideoListBean.MessageBean. Each card loads
 * its background and avatar from the bean with Glide. It also paints a translucent black strip
 * behind the text and picks one of two frame drawables from frameType. The play-count icon and
 * number appear only when the count is not "0". Tapping a card reports its position through the
 * ProgressListener that setClickListener supplies.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.model.VideoListBean;
import com.zalterix.avalon.utils.ProgressListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 玩家视频列表
 */

public class PlayerVideoInfoAdapter extends RecyclerView.Adapter<PlayerVideoInfoAdapter.MyHolder> {

    /**
     * Used both to inflate rows and as the Glide context for every image on a card.
     */
    private Context context;
    /**
     * Compared with "1" on every bind to choose the frame drawable, so it must not be null.
     */
    private String frameType;
    private List<VideoListBean.MessageBean> videos;

    /**
     * Must be set before any card is tapped; the click handler calls it without a null check.
     */
    private ProgressListener clickListener;
    public void setClickListener(ProgressListener clickListener) {
        this.clickListener = clickListener;
    }
    public PlayerVideoInfoAdapter(Context context,String frameType) {
        this.context = context;
        this.frameType = frameType;
    }

    /**
     * Replaces the whole list and redraws every card.
     */
    public void setVideos(List<VideoListBean.MessageBean> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's stored context instead of the parent's, with attachToRoot
        // false so the RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_player_info_video, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        VideoListBean.MessageBean video=videos.get(position);
        Glide.with(context).load(video.getShowBg()).into(holder.background);
        // The colour resource is loaded into a SimpleTarget, not into an ImageView, so the result
        // can become the bottom bar's background. View.setBackground needs API 16, hence the
        // annotation on the callback.
        Glide.with(context).load(R.color.percent60translucentBlack).into(new SimpleTarget<GlideDrawable>() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                holder.bottom.setBackground(resource);
            }
        });
        // "1" selects the board_self_frame drawable; any other value selects board_player_frame.
        if (frameType.equals("1")){
            Glide.with(context).load(R.drawable.board_self_frame).into(holder.frame);
        }else {
            Glide.with(context).load(R.drawable.board_player_frame).into(holder.frame);
        }
        Glide.with(context).load(video.getShowIcon()).into(holder.avatar);
        holder.idText.setText(video.getShowName());
        holder.titleText.setText(video.getTitle());
        holder.idText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        holder.titleText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        holder.numberText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        // With a count of "0", the play icon and number are hidden and take no space. Any other
        // string is shown as-is, for example "12". Both branches set visibility so a recycled card
        // that hid them shows them again.
        if(video.getPlaytimes().equals("0")){
            holder.playIcon.setVisibility(View.GONE);
            holder.numberText.setVisibility(View.GONE);
        }else {
            holder.playIcon.setVisibility(View.VISIBLE);
            holder.numberText.setVisibility(View.VISIBLE);
            holder.numberText.setText(video.getPlaytimes());
        }
        // A new listener is set on every bind, and it captures the position as it was at bind
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onProgress(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos == null?0:videos.size();
    }

    /**
     * Caches the card's child views so each bind skips the findViewById lookups.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView background;
        RelativeLayout bottom;
        CircleImageView avatar;
        TextView idText;
        TextView titleText;
        ImageView frame;
        ImageView playIcon;
        TextView numberText;
        public MyHolder(View view) {
            super(view);
            background = (ImageView) view.findViewById(R.id.item_player_info_background);
            bottom = (RelativeLayout) view.findViewById(R.id.item_player_info_bottom);
            avatar = (CircleImageView) view.findViewById(R.id.item_player_info_image);
            idText = (TextView) view.findViewById(R.id.item_player_info_id);
            titleText = (TextView) view.findViewById(R.id.item_player_info_title);
            frame = (ImageView) view.findViewById(R.id.item_player_info_frame);
            playIcon = (ImageView) view.findViewById(R.id.item_player_info_play);
            numberText = (TextView) view.findViewById(R.id.item_player_info_number);
        }
    }
}
