/*
 * Builds VIP-style barrage item views for BarrageBean messages, each showing the message text in
 * white beside a sender avatar inside a frame. Both images load asynchronously through Glide into
 * targets that write to the holder of the view being built, while the text is set right away. The
 * declared types are 0 and 1, but getView builds the same layout for either.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.orzangleli.xdanmuku.XAdapter;
import com.zalterix.avalon.R;
import com.zalterix.avalon.model.BarrageBean;
import com.zalterix.avalon.utils.RoundedCornersTransformation;

import java.util.Random;

public class VipBarrageAdapter extends XAdapter<BarrageBean> {
    private Context context;
    Random random;

    public VipBarrageAdapter(Context context) {
        this.context = context;
        random = new Random();
    }

    @Override
    public synchronized void addToCacheViews(int type, View convertView) {
        // An Error thrown while caching is swallowed, so that view is simply not cached and the
        // caller carries on.
        try {
            super.addToCacheViews(type, convertView);
        } catch (Error error) {
        }
    }

    @Override
    public View getView(BarrageBean data, View convertView) {
        // Each call inflates a new view, so the asynchronous targets below can only write into
        // this item's own holder.
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_vip_barrage_view_one, null);
        final VipBarrageViewHolder holder = new VipBarrageViewHolder();
        holder.text = (TextView) itemView.findViewById(R.id.barrage_text);
        holder.frame = (ImageView) itemView.findViewById(R.id.send_barrage_player_frame);
        holder.avatar = (ImageView) itemView.findViewById(R.id.send_barrage_player_avatar);
        itemView.setTag(holder);

        // The frame is a fixed drawable, loaded again for every item.
        Glide.with(context.getApplicationContext())
                .load(Integer.valueOf(R.drawable.board_player_frame))
                .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                            com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                        holder.frame.setImageDrawable(resource);
                    }
                });

        // The avatar comes from the message's head URL and passes through
        // RoundedCornersTransformation with argument 30 before display.
        Glide.with(context.getApplicationContext())
                .load(data.getHeadUrl())
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{
                        new RoundedCornersTransformation(context.getApplicationContext(), 30)})
                .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                            com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                        // Guards against a layout without send_barrage_player_avatar, where
                        // findViewById returns null.
                        if (holder.avatar != null) {
                            holder.avatar.setImageDrawable(resource);
                        }
                    }
                });

        holder.text.setText(data.getContent());
        holder.text.setTextColor(Color.WHITE);
        return itemView;
    }

    @Override
    public int[] getViewTypeArray() {
        return new int[]{0, 1};
    }

    @Override
    public int getSingleLineHeight() {
        // measure(0, 0) is an UNSPECIFIED spec, so the row height is the layout's natural height,
        // taken from a throwaway inflation.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_vip_barrage_view_one, null);
        itemView.measure(0, 0);

        return itemView.getMeasuredHeight();
    }

    class VipBarrageViewHolder {
        public TextView text;
        public ImageView avatar;
        public ImageView frame;
    }
}
