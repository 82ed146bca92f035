/*
 * Lists buyable effect items with their price, image, purchase state, in-use mark and download
 * marker. The adapter owns its item list and changes it only through addItem, addItems and
 * clearItems, each of which refreshes every row. Binding compares each item with the selection
 * saved in the host activity's preferences under "select_show_video". It also checks for a local
 * copy of the item's file on external storage, verified by MD5. Row clicks go to the
 * ItemClickListener set through setItemClickListener, with the position recorded at bind time.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.model.MenuItemBean;
import com.zalterix.avalon.utils.AppUtils;
import com.tengchong.android.CircleLoadingView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GameEffectItemAdapter extends RecyclerView.Adapter<GameEffectItemAdapter.ViewHolder> {
    private Context context;
    private final List<MenuItemBean> items = new ArrayList<>();
    /**
     * Only stored and returned here; nothing in this adapter reads it.
     */
    private int menuIndex = 0;
    /**
     * Set by the caller or by onBindViewHolder when it binds the row that matches the saved
     * selection.
     */
    private int selectedIndex = 0;
    private EffectActions.PlayHost itemListener;
    private ItemClickListener itemClickListener;


    public GameEffectItemAdapter(Context context, EffectActions.PlayHost itemListener){
        this.context = context;
        this.itemListener = itemListener;
    }

    public int getMenuIndex() {
        return menuIndex;
    }

    public void setMenuIndex(int menuIndex) {
        this.menuIndex = menuIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public List<MenuItemBean> getItems() {
        return items;
    }
    public boolean addItem(MenuItemBean item){
        // ArrayList.add returns true, so every call refreshes the rows.
        boolean add = items.add(item);
        if(add) {
            GameEffectItemAdapter.this.notifyDataSetChanged();
        }
        return add;
    }

    public boolean addItems(Collection<MenuItemBean> items){
        // Returns false for an empty collection, and in that case no refresh happens.
        boolean addAll = this.items.addAll(items);
        if(addAll){
            GameEffectItemAdapter.this.notifyDataSetChanged();
        }
        return addAll;
    }

    public void clearItems(){
        items.clear();
        GameEffectItemAdapter.this.notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_effect, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {

        MenuItemBean menuItemBean = items.get(i);
        // The click listener is created once in the holder constructor, so this field is how it
        // learns which row it currently shows.
        holder.position = i;
        holder.priceText.setText(menuItemBean.getPropsPrice());
        holder.priceText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        holder.buyStateText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        // Loads into a SimpleTarget that sets the drawable on itemImage when it is ready. SOURCE
        // keeps the original download in the disk cache.
        Glide.with(this.context.getApplicationContext())
                .load(menuItemBean.getPropsImg())
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource,
                                                GlideAnimation<? super GlideDrawable> glideAnimation) {
                        holder.itemImage.setImageDrawable(resource);
                    }
                });
        // An entry whose propsNo is "-1" gets the unbought layout, an empty state label and no
        // mark or download marker, and skips everything below.
        if ("-1".equals(menuItemBean.getPropsNo())){
            holder.unBuyLayout.setVisibility(View.VISIBLE);
            holder.isBuyLayout.setVisibility(View.GONE);
            holder.buyStateText.setText("");
            holder.selectedMark.setVisibility(View.GONE);
            holder.downloadBg.setVisibility(View.GONE);
            holder.downloadAnim.setVisibility(View.GONE);
        }else {
            // Only propsIsBuy "1" counts as bought. The selection and download markers below are
            // set whatever the purchase state.
            if(menuItemBean.getPropsIsBuy().equals("1")){
                holder.unBuyLayout.setVisibility(View.GONE);
                holder.isBuyLayout.setVisibility(View.VISIBLE);
            }else{
                holder.unBuyLayout.setVisibility(View.VISIBLE);
                holder.isBuyLayout.setVisibility(View.GONE);
            }
            // The saved name is compared with propsRemark plus ".mp3"; for example, remark "fire"
            // matches "fire.mp3". The matching row gets the in-use label and mark and records its
            // index in selectedIndex. The default "none" means no item is selected.
            String video_name = itemListener.getActivity().preferences
                    .getString("select_show_video", "none");
            if("none".equals(video_name)){
                holder.selectedMark.setVisibility(View.GONE);
                holder.buyStateText.setText("已购买");
            }else if (String.format("%s.mp3", menuItemBean.getPropsRemark()).equals(video_name)){
                holder.buyStateText.setText("已使用");
                holder.selectedMark.setVisibility(View.VISIBLE);
                selectedIndex = i;
            }else{
                holder.selectedMark.setVisibility(View.GONE);
                holder.buyStateText.setText("已购买");
            }
            // show the download marker unless a verified local copy exists
            String path = Environment.getExternalStorageDirectory()
                    + "/werewolf/videoItem/" + menuItemBean.getPropsRemark() + ".mp3";
            // The file is at external storage + "/werewolf/videoItem/" + remark + ".mp3". If it is
            // missing or its MD5 differs, the download background shows. The loading animation
            // stays hidden in both cases.
            if(new File(path).exists()&& AppUtils.checkMd5(path,menuItemBean.getPropsMD5())){
                holder.downloadBg.setVisibility(View.GONE);
                holder.downloadAnim.setVisibility(View.GONE);
            }else{
                holder.downloadBg.setVisibility(View.VISIBLE);
                holder.downloadAnim.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        int position;
        TextView priceText;
        TextView buyStateText;
        ImageView itemImage;
        ImageView selectedMark;
        ImageView diamondImage;
        ImageView downloadBg;
        CircleLoadingView downloadAnim;
        LinearLayout unBuyLayout;
        LinearLayout isBuyLayout;
        /**
         * Looks up the row views once per holder. The click listener reads position when the click
         * happens, so it follows later rebinds. itemClickListener must be set before any click, or
         * the click throws a NullPointerException.
         */
        ViewHolder(View itemView) {
            super(itemView);
            priceText = (TextView) itemView.findViewById(R.id.item_game_effect_item_price);
            buyStateText = (TextView) itemView.findViewById(R.id.game_effect_is_buy);
            itemImage = (ImageView) itemView.findViewById(R.id.item_game_effect_item);
            selectedMark = (ImageView) itemView.findViewById(R.id.item_game_effect_item_select);
            diamondImage = (ImageView) itemView.findViewById(R.id.item_game_effect_item_diamond);
            downloadBg = (ImageView) itemView.findViewById(R.id.item_game_effect_download_bg);
            downloadAnim = (CircleLoadingView) itemView.findViewById(R.id.item_game_effect_download_anim);
            unBuyLayout = (LinearLayout) itemView.findViewById(R.id.game_effect_un_buy_layout);
            isBuyLayout = (LinearLayout) itemView.findViewById(R.id.game_effect_is_buy_layout);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(ViewHolder.this.position, view);
                }
            });
        }


        public int getBindPosition() {
            return position;
        }

        public TextView getPriceText() {
            return priceText;
        }

        public TextView getBuyStateText() {
            return buyStateText;
        }

        public ImageView getItemImage() {
            return itemImage;
        }

        public ImageView getSelectedMark() {
            return selectedMark;
        }

        public ImageView getDiamondImage() {
            return diamondImage;
        }

        public ImageView getDownloadBg() {
            return downloadBg;
        }

        public CircleLoadingView getDownloadAnim() {
            return downloadAnim;
        }

        public LinearLayout getUnBuyLayout() {
            return unBuyLayout;
        }

        public LinearLayout getIsBuyLayout() {
            return isBuyLayout;
        }
    }
    /**
     * Package-private lookup. An index outside the list throws IndexOutOfBoundsException.
     */
    MenuItemBean getItem(int position) {
        return items.get(position);
    }

    public interface ItemClickListener {
        void onItemClick(int position, View view);
    }
}
