/*
 * Lists shared videos as rows with a user's name, avatar and frame, and tracks which row is marked
 * selected. Items are kept in an adapter-owned list that addItem, addItems and clearItems change,
 * each followed by a full redraw. onBindViewHolder fills a row from its bean, records the row's
 * position in the holder for the click listener, and updates selectedPosition when the bound bean
 * is selected. The presenter supplies the Context for Glide and the activity whose preferences
 * hold the current user's number.
 */
package com.zalterix.avalon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.model.ShareVideoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShareVideoAdapter extends RecyclerView.Adapter<ShareVideoAdapter.ViewHolder> {

    /**
     * Final and owned by the adapter. getItems returns this same list, so changes made through it
     * skip the redraw that the add and clear methods do.
     */
    private final List<ShareVideoBean> items = new ArrayList<>();

    private OnItemClickListener listener;

    /**
     * -1 means none selected; it is set during binding and reset to -1 only by clearItems.
     */
    private int selectedPosition = -1;

    private EffectActions.PlayHost presenter;

    public ShareVideoAdapter(EffectActions.PlayHost presenter) {
        this.presenter = presenter;
    }

    public interface OnItemClickListener {
        void onItemClick(final int position, final View v);
    }

    public List<ShareVideoBean> getItems() {
        return items;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws only when the list changed; ArrayList.add always returns true, so every call
     * redraws.
     */
    public boolean addItem(ShareVideoBean data) {
        boolean result = items.add(data);
        if (result) notifyDataSetChanged();
        return result;
    }

    public boolean addItems(Collection<ShareVideoBean> data) {
        boolean result = items.addAll(data);
        if (result) notifyDataSetChanged();
        return result;
    }

    public void clearItems() {
        selectedPosition = -1;
        items.clear();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Position captured at the last bind, which the click listener reports.
         */
        int position;
        ImageView background;
        CircleImageView userIcon;
        ImageView userFrame;
        TextView userName;
        ViewHolder(View view) {
            super(view);
            this.background = (ImageView) view.findViewById(R.id.share_video_item_bg);
            this.userIcon = (CircleImageView) view.findViewById(R.id.share_video_item_user_icon);
            this.userFrame = (ImageView) view.findViewById(R.id.share_video_item_user_frame);
            this.userName = (TextView) view.findViewById(R.id.share_video_item_user_name);
            // setListener must have been called before a row is tapped, since the handler calls
            // the listener directly.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, v);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_share_video, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShareVideoBean itemBean = items.get(position);
        // Stored so the click handler, which is created once per holder, reports the row this
        // holder currently shows.
        holder.position = position;
        holder.userName.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        // A null user_no clears the name, icon and frame.
        if (null != itemBean.getUser_no()) {
            holder.userName.setText(itemBean.getNick_name());
            // A one-character icon value names a built-in picture: "1" to "4" map to the four
            // default pictures, and any other single character clears the icon. Longer values are
            // loaded as an image source at 100x100, with all cache forms written to disk. The icon
            // value must be non-null here.
            if (itemBean.getUser_icon().length() == 1) {
                if (itemBean.getUser_icon().equalsIgnoreCase("1")) {
                    Glide.with(presenter.getContext().getApplicationContext()).load(R.drawable.avalon_default_pic1).into(holder.userIcon);
                } else if (itemBean.getUser_icon().equalsIgnoreCase("2")) {
                    Glide.with(presenter.getContext().getApplicationContext()).load(R.drawable.avalon_default_pic2).into(holder.userIcon);
                } else if (itemBean.getUser_icon().equalsIgnoreCase("3")) {
                    Glide.with(presenter.getContext().getApplicationContext()).load(R.drawable.avalon_default_pic3).into(holder.userIcon);
                } else if (itemBean.getUser_icon().equalsIgnoreCase("4")) {
                    Glide.with(presenter.getContext().getApplicationContext()).load(R.drawable.avalon_default_pic4).into(holder.userIcon);
                } else {
                    Glide.clear(holder.userIcon);
                }
            } else {
                Glide.with(presenter.getContext().getApplicationContext())
                        .load(itemBean.getUser_icon())
                        .override(100, 100)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.userIcon);
            }
            // Shows the self frame when the userNo saved in the activity's preferences equals this
            // row's user_no, and the player frame otherwise.
            if (presenter.getActivity().preferences.getString("userNo", "").equals(itemBean.getUser_no())) {
                Glide.with(presenter.getContext().getApplicationContext())
                        .load(R.drawable.board_self_frame)
                        .into(holder.userFrame);
            } else {
                Glide.with(presenter.getContext().getApplicationContext())
                        .load(R.drawable.board_player_frame)
                        .into(holder.userFrame);
            }
            // Each branch does the same thing: a bound bean with is_select true makes this
            // position selectedPosition. Rows bind as they scroll into view, so the value is the
            // most recently bound selected row. Binding a row that is not selected never clears
            // it.
            if (items.size() > 1) {
                if (position == 0) {
                    if (itemBean.is_select())
                    selectedPosition = position;
                } else {
                    if (itemBean.is_select())
                        selectedPosition = position;
                }
            } else {
                if (itemBean.is_select())
                    selectedPosition = position;
            }
        } else {
            // Clearing is needed because a recycled holder may still carry the previous user's
            // name and pictures.
            holder.userName.setText("");
            Glide.clear(holder.userIcon);
            Glide.clear(holder.userFrame);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
