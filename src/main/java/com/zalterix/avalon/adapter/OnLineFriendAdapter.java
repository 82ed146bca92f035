/*
 * Renders the online friends list from string maps, with one row per friend. Each row shows a
 * rounded avatar from "headIcon" (values "1" to "4" pick bundled pictures; anything else is loaded
 * as a source), the nickname, the level, a frame and status icon chosen by "state", and a server
 * name found by matching "area" against servers. The invite button reports taps to inviteListener
 * through onIndexSelected, then onIndexChanged five seconds later. setInviteListener must run
 * before any tap, and rows need the keys headIcon, state, invited and level, or bind throws
 * NullPointerException.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalterix.avalon.R;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.utils.IndexListener;
import com.zalterix.avalon.utils.RoundedCornersTransformation;

import rx.Subscription;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class OnLineFriendAdapter extends RecyclerView.Adapter<OnLineFriendAdapter.MyHolder> {
    List<Map<String, String>> friends;
    List<ServerInfoBean.ServerBean> servers;
    private IndexListener inviteListener;
    private Context context;
    private static final String ownerTag = "Tgn";

    private Subscription subscription;

    /**
     * The servers list is kept by reference and only read when online rows are bound.
     */
    public OnLineFriendAdapter(Context context, List<ServerInfoBean.ServerBean> serverBean) {
        this.context = context;
        servers = serverBean;
    }

    public void setInviteListener(IndexListener indexListener) {
        this.inviteListener = indexListener;
    }

    /**
     * Replaces the rows wholesale; refresh redraws after the caller edits this same list in place.
     */
    public void setFriends(List<Map<String, String>> friends) {
        this.friends = friends;
        notifyDataSetChanged();
    }

    private boolean enabled = false;

    @Override
    public OnLineFriendAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_friend_online,parent,false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final OnLineFriendAdapter.MyHolder holder, final int position) {
        // Holders are never recycled, so the click listeners and delayed runnables stay with one
        // row.
        holder.setIsRecyclable(false);

        // "1" to "4" choose bundled default pictures, and every other value falls to the last
        // branch, where it is loaded as a URL or path.
        if (friends.get(position).get("headIcon").equals("1")){
            // SimpleTarget receives the finished drawable and sets it on pictureView by hand.
            // DiskCacheStrategy.SOURCE caches only the original data, not the transformed result.
            Glide.with(context)
                .load(R.drawable.avalon_default_pic1)
                .crossFade()
                .transform(new RoundedCornersTransformation(context,200))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into( new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(final GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        holder.pictureView.setImageDrawable(resource);
                    }
                });
        }else if (friends.get(position).get("headIcon").equals("2")){
            Glide.with(context)
                .load(R.drawable.avalon_default_pic2)
                .crossFade()
                .transform(new RoundedCornersTransformation(context,200))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into( new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(final GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        holder.pictureView.setImageDrawable(resource);
                    }
                });

        }else if (friends.get(position).get("headIcon").equals("3")){
            Glide.with(context)
                .load(R.drawable.avalon_default_pic3)
                .crossFade()
                .transform(new RoundedCornersTransformation(context,200))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into( new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(final GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        holder.pictureView.setImageDrawable(resource);
                    }
                });

        }else if (friends.get(position).get("headIcon").equals("4")){
            Glide.with(context)
                .load(R.drawable.avalon_default_pic4)
                .crossFade()
                .transform(new RoundedCornersTransformation(context,200))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into( new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(final GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        holder.pictureView.setImageDrawable(resource);
                    }
                });

        }else {
            Glide.with(context)
                .load(friends.get(position).get("headIcon"))
                .crossFade()
                .transform(new RoundedCornersTransformation(context,200))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into( new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(final GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        holder.pictureView.setImageDrawable(resource);
                    }
                });

        }

        holder.idView.setText(friends.get(position).get("nickName"));
        holder.levelView.setText(friends.get(position).get("lv"));
        // Any state other than "0" counts as online, which sets the plain frame and looks up the
        // server name.
        if(!friends.get(position).get("state").equals("0")){
            Glide.with(context)
                .load(R.drawable.board_player_frame)
                .into(holder.frameView);
            holder.inviteButton.setVisibility(View.VISIBLE);
            holder.inviteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    inviteListener.onIndexSelected(position);
                    Glide.with(context)
                        .load(R.drawable.invited_btn)
                        .into(holder.inviteButton);
                    holder.inviteButton.setClickable(false);

                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            inviteListener.onIndexChanged(position);
                            holder.inviteButton.setClickable(true);

                        }
                    },5000);

                }
            });

            // The location is set only for type "0" when area equals a server id. If several
            // servers match, the last one's name is shown; with no match, locationView keeps the
            // text from the layout.
            for (int i = 0; i < friends.size(); i++) {
                for (int j = 0; j < servers.size(); j++) {
                    if (friends.get(position).get("type").equals("0") && friends.get(position).get("area").equals(servers.get(j).getId())) {
                        holder.locationView.setText(servers.get(j).getName());
                    }
                }
            }

        }else {
            // State "0" gets the offline frame and status icon, but the button is still made
            // visible further down.
            Glide.with(context)
                .load(R.drawable.offline_player_frame)
                .into(holder.frameView);
            Glide.with(context)
                .load(R.drawable.avalon_friends_offline)
                .into(holder.statusView);
        }
        // "1" shows the online icon and keeps the button clickable, while "3" (creating a room)
        // and "2" (playing) disable it. Any other value leaves statusView as the layout or the
        // offline branch set it.
        if (friends.get(position).get("state").equals("1")){
            Glide.with(context)
                .load(R.drawable.avalon_friends_online)
                .into(holder.statusView);
            holder.inviteButton.setClickable(true);
        }else if (friends.get(position).get("state").equals("3")){
            Glide.with(context)
                .load(R.drawable.avalon_friends_create_room)
                .into(holder.statusView);
            holder.inviteButton.setEnabled(false);
        }else if (friends.get(position).get("state").equals("2")){
            Glide.with(context)
                .load(R.drawable.avalon_friends_playing)
                .into(holder.statusView);
            holder.inviteButton.setEnabled(false);
        }
        // Runs for every state, so offline friends also show the invite button.
        holder.inviteButton.setVisibility(View.VISIBLE);
        // Any invited value other than "0" swaps the button image to the invited picture and
        // disables it. A friend who is playing or creating a room stays disabled too: the listener
        // below makes the button clickable again, so these rows are kept from clicks by being
        // disabled, not by setClickable.
        if (friends.get(position).get("invited").equals("0")){
            holder.inviteButton.setClickable(true);
        }else {
            Glide.with(context)
                .load(R.drawable.invited_btn)
                .into(holder.inviteButton);
            holder.inviteButton.setEnabled(false);
        }



        // This listener replaces the one set earlier in this bind, so only this one runs. A tap
        // reports the position first, then swaps to the invited image and blocks further taps.
        holder.inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                inviteListener.onIndexSelected(position);
                Glide.with(context)
                    .load(R.drawable.invited_btn)
                    .into(holder.inviteButton);
                holder.inviteButton.setClickable(false);

                // After 5000 ms, onIndexChanged runs on the main thread, with the position
                // captured at bind time.
                holder.inviteButton.postDelayed(new Runnable() {
                    // The button becomes clickable again, but its image stays the invited picture
                    // until the row is bound again.
                    @Override
                    public void run() {
                        inviteListener.onIndexChanged(position);
                        holder.inviteButton.setClickable(true);
                    }
                },5000);
            }
        });

        // the level is parsed but its value is not used
        String rank = friends.get(position).get("level").split("\\.")[0];
        Integer.valueOf(rank).intValue();

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before setFriends.
        return friends == null ? 0 : friends.size();
    }

    /**
     * Redraws all rows from the current friends list, for callers that changed it in place.
     */
    public void refresh(){
        notifyDataSetChanged();
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView frameView, pictureView;
        TextView idView, levelView, locationView;
        ImageView statusView, inviteButton, rankView;

        public MyHolder(View view) {
            super(view);
            // Views are looked up once per holder, so bind does no findViewById calls.
            frameView = (ImageView) view.findViewById(R.id.item_friend_frame);
            pictureView = (ImageView) view.findViewById(R.id.item_friend_pic);
            statusView = (ImageView) view.findViewById(R.id.item_status);
            levelView = (TextView) view.findViewById(R.id.item_level);
            locationView = (TextView) view.findViewById(R.id.item_location);
            idView = (TextView) view.findViewById(R.id.item_id);
            rankView = (ImageView) view.findViewById(R.id.item_rank);
            inviteButton = (ImageView) view.findViewById(R.id.item_invite);
        }
    }
}
