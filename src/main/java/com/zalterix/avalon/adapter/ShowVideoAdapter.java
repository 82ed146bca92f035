/*
 * Shows purchasable video items as recycler rows, each with a price or bought label, a download
 * marker, a selection marker and an image fetched by Glide. Items come in through addItem,
 * addItems or clear, and each of these redraws the whole list. onBindViewHolder takes one of two
 * paths. An entry whose props number is "-1" hides most views and shows a fixed label. Any other
 * entry checks a local .mp3 file against its MD5, then shows either a bought label or its price.
 * selectedIndex, set from outside, picks the row that shows the selected icon, and a row click
 * passes the holder's last bound position to the listener.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.model.MenuItemBean;
import com.zalterix.avalon.utils.AppUtils;
import com.tengchong.android.CircleLoadingView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShowVideoAdapter extends RecyclerView.Adapter<ShowVideoAdapter.ShowVideoViewHolder> {
    private final List<MenuItemBean> menuItems = new ArrayList<>();
    private OnItemClickListener listener;
    private Context context;
    /**
     * Row that shows selectedIcon; it is the first row until changed.
     */
    private int selectedIndex = 0;
    /**
     * Taken from the application instance rather than the constructor's context. Only the
     * select_show_video key is read, with default "none.mp3" in the "-1" branch and "none" in the
     * bought branch.
     */
    final SharedPreferences preferences=MegaAvalonApplication.getInstance().getSharedPreferences("MegaAvalonLocal",Context.MODE_PRIVATE);

    public ShowVideoAdapter(Context context) {
        this.context = context;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only stores the index; the caller must notify the adapter for the marker to move.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Returns the live backing list, so edits made through it change the rows without any notify
     * call.
     */
    public List<MenuItemBean> getMenuItems() {
        return menuItems;
    }

    /**
     * ArrayList.add always returns true, so every call redraws the whole list.
     */
    public boolean addItem(MenuItemBean item) {
        boolean added = this.menuItems.add(item);
        if (added) {
            notifyDataSetChanged();
        }
        return added;
    }

    /**
     * addAll returns false for an empty collection, and then no redraw is triggered.
     */
    public boolean addItems(Collection<MenuItemBean> items) {
        boolean added = this.menuItems.addAll(items);
        if (added) {
            notifyDataSetChanged();
        }
        return added;
    }

    public void clear() {
        this.menuItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public ShowVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_video_menu_item_in, parent, false);
        return new ShowVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShowVideoViewHolder holder, int position) {
        final MenuItemBean menuItem = menuItems.get(position);
        // Stored so the click handler and the image callback know which row this reused holder now
        // shows.
        holder.position = position;
        if ("-1".equals(menuItem.getPropsNo())) {
            holder.buyIcon.setVisibility(View.INVISIBLE);
            holder.typeIcon.setVisibility(View.INVISIBLE);
            holder.priceIcon.setVisibility(View.GONE);
            holder.downloadBg.setVisibility(View.INVISIBLE);
            holder.downloadAnim.setVisibility(View.INVISIBLE);
            holder.priceText.setText("无");
            holder.priceText.setGravity(Gravity.CENTER);
            // The buy icon appears on this entry only while no video is stored as selected, that
            // is when the key is missing or holds "none.mp3".
            String selectedVideo = preferences.getString("select_show_video", "none.mp3");
            if ("none.mp3".equals(selectedVideo)) {
                holder.buyIcon.setVisibility(View.VISIBLE);
            }
        } else {
            // Holders are reused, so this branch turns back on the views that the "-1" branch hid.
            holder.priceText.setVisibility(View.VISIBLE);
            holder.priceText.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            holder.priceIcon.setVisibility(View.VISIBLE);
            holder.priceText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            // The downloaded copy is expected at external storage plus /werewolf/videoItem/ plus
            // the remark plus .mp3; for a remark abc that is
            // <external>/werewolf/videoItem/abc.mp3. The download background stays hidden only
            // when the file exists and its MD5 matches, and bind hides the animation in either
            // case.
            String savePath = Environment.getExternalStorageDirectory() + "/werewolf/videoItem/" + menuItem.getPropsRemark() + ".mp3";
            File f = new File(savePath);
            if (f.exists() && AppUtils.checkFileMd5(savePath, menuItem.getPropsMD5())) {
                holder.downloadBg.setVisibility(View.INVISIBLE);
                holder.downloadAnim.setVisibility(View.INVISIBLE);
            } else {
                holder.downloadBg.setVisibility(View.VISIBLE);
                holder.downloadAnim.setVisibility(View.INVISIBLE);
            }
            holder.typeIcon.setVisibility(View.VISIBLE);
            // Captured so the callback can tell whether the holder was rebound to another row
            // before the image arrived; a stale image is then dropped instead of overwriting the
            // new row's icon.
            final int boundPosition = position;
            // Loads with the application context, so the request is not tied to an activity
            // lifecycle; SOURCE caches the original download on disk.
            Glide.with(context.getApplicationContext())
                    .load(menuItem.getPropsImg())
                    .crossFade()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource,
                                      com.bumptech.glide.request.animation.GlideAnimation<? super GlideDrawable> transition) {
                            if (holder.position == boundPosition) {
                                holder.typeIcon.setImageDrawable(resource);
                            }
                        }
                    });
            // A bought item swaps the price for a centered bought label, hides the price icon and
            // shows the buy icon.
            if ("1".equals(menuItem.getPropsIsBuy())) {
                holder.buyIcon.setVisibility(View.VISIBLE);
                holder.priceIcon.setVisibility(View.GONE);
                holder.priceText.setGravity(Gravity.CENTER);
                holder.priceText.setText("已购买");
                String selectedVideo = preferences.getString("select_show_video", "none");
                if ((menuItem.getPropsRemark() + ".mp3").equals(selectedVideo)) {
                }
            } else {
                // Not bought: the price string comes from the item and is left-aligned beside the
                // price icon.
                holder.buyIcon.setVisibility(View.INVISIBLE);
                holder.priceIcon.setVisibility(View.VISIBLE);
                holder.priceText.setGravity(Gravity.LEFT);
                holder.priceText.setText(menuItem.getPropsPrice());
            }
        }
        // The marker is set on every bind, so a reused holder never keeps a stale selection.
        if (position == selectedIndex) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the row views plus the position from the last bind, which the click handler reports.
     */
    public class ShowVideoViewHolder extends RecyclerView.ViewHolder {
        int position;
        TextView priceText;
        ImageView typeIcon;
        ImageView selectedIcon;
        ImageView bgIcon; //item背景
        ImageView buyIcon; //选中购买图标
        ImageView downloadBg; //下载背景
        CircleLoadingView downloadAnim; //下载动画
        ImageView priceIcon;

        ShowVideoViewHolder(View itemView) {
            super(itemView);
            priceText = (TextView) itemView.findViewById(R.id.item_price_text);
            typeIcon = (ImageView) itemView.findViewById(R.id.item_type);
            selectedIcon = (ImageView) itemView.findViewById(R.id.item_type_selected);
            bgIcon = (ImageView) itemView.findViewById(R.id.item_bg);
            buyIcon = (ImageView) itemView.findViewById(R.id.item_buy_icon);
            downloadBg = (ImageView) itemView.findViewById(R.id.show_video_item_download_bg);
            downloadAnim = (CircleLoadingView) itemView.findViewById(R.id.show_video_item_download_anima);
            priceIcon = (ImageView) itemView.findViewById(R.id.item_price_icon);
            // setListener must be called before any row is clicked, because the handler calls the
            // listener without a null check; the reported position is the one stored at the last
            // bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position, view);
                }
            });
        }

        /**
         * Returns the position stored at the last bind, not RecyclerView's current adapter
         * position.
         */
        public int getBoundPosition() {
            return position;
        }

        public TextView getPriceText() {
            return priceText;
        }

        public CircleLoadingView getDownloadAnim() {
            return downloadAnim;
        }

        public ImageView getDownloadBg() {
            return downloadBg;
        }

        public ImageView getTypeIcon() {
            return typeIcon;
        }

        public ImageView getBgIcon() {
            return bgIcon;
        }

        public ImageView getBuyIcon() {
            return buyIcon;
        }

        public ImageView getPriceIcon() {
            return priceIcon;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    MenuItemBean getItem(int position) {
        return menuItems.get(position);
    }
}
