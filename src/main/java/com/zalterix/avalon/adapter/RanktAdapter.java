/*
 * Renders a ranking list of string maps in a RecyclerView, using a large layout for the first
 * three positions and a compact one for the rest. setItems replaces the list and triggers a full
 * rebind. getItemViewType picks the layout, onCreateViewHolder inflates the matching data-binding
 * layout, and onBindViewHolder hands the map at that position to the holder's bind. Both holders
 * read the same keys ("type", "headicon", "vip", "anchor", "userNo"); the big one also reads
 * "position". They load images through Glide with the application context and forward throttled
 * row taps to the shared listener as the row's "userNo". The typeface given at construction is
 * reapplied to the text views on every bind.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jakewharton.rxbinding.view.RxView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.RankContract;
import com.zalterix.avalon.databinding.ItemRankViewBigBinding;
import com.zalterix.avalon.databinding.ItemRankViewBinding;
import com.zalterix.avalon.viewmodel.PlayerPositionViewModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Adapter with two holder types chosen purely by position, so the list is expected to arrive
 * already sorted by rank.
 */
public class RanktAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, null until setItems is called; getItemCount reports 0 while it is null, so no
     * bind runs against it. It is held by reference, so clearItems empties the caller's list as
     * well.
     */
    List<Map<String, String>> items;
    /**
     * Receives the "userNo" of a tapped row from both holder types.
     */
    RankContract.View2 listener;
    /**
     * Applied to every text view of both layouts on each bind.
     */
    Typeface typeface;

    private static final String TAG = "Lyccc";

    public RanktAdapter(RankContract.View2 listener, Typeface typeface) {
        this.listener = listener;
        this.typeface = typeface;
    }

    /**
     * Swaps the whole list and calls notifyDataSetChanged, so every visible row rebinds; there is
     * no per-item diffing.
     */
    public void setItems(List<Map<String, String>> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only produces 0 and 1, so one of the two branches below always assigns
        // the holder.
        RecyclerView.ViewHolder holder = null;

        // The first three ranks use the large item layout
        if (viewType == 0) {
            ItemRankViewBigBinding binding;
            // attachToParent is false because RecyclerView attaches the inflated row itself.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_rank_viewbig,
                    parent,
                    false);

            holder = new bigViewHolder(binding);
        } else if (viewType == 1) {
            ItemRankViewBinding binding;
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_rank_view,
                    parent,
                    false);

            holder = new smallViewHolder(binding);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Logs every bind at error level with its position.
        Log.e(TAG, "onBindViewHolder: " + position + "次");
        // Dispatches on the holder's class rather than the view type; both cases index the same
        // list with the adapter position.
        if (holder instanceof bigViewHolder) {
            ((bigViewHolder) holder).bind(items.get(position));
        } else if (holder instanceof smallViewHolder) {
            ((smallViewHolder) holder).bind(items.get(position));
        }

        // Stops RecyclerView from pooling this holder for other positions after it scrolls off.
        // The view-model reuse branch in bind therefore runs only when this same holder is bound
        // again, for example after setItems.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; otherwise the size is logged on every call.
        int count;
        if (items == null) {
            count = 0;
        } else {
            Log.e(TAG, "getItemCount: " + items.size());
            count = items.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 get type 0 (big layout), and every later position gets type 1. For
        // example, a five-item list yields 0, 0, 0, 1, 1.
        int viewType;
        if (position < 3) {
            viewType = 0;
        } else {
            viewType = 1;
        }

        return viewType;
    }

    /**
     * Holder for the top three rows; keeps the item_rank_viewbig binding so bind can reach its
     * generated views.
     */
    public class bigViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        ItemRankViewBigBinding binding;

        public bigViewHolder(ItemRankViewBigBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /**
         * Fills one big row from its map. The styling and diamond run on every bind, the medal and
         * background only on the holder's first bind, and the avatar, badges and click handler
         * again on every bind.
         */
        void bind(final Map<String, String> item) {
            // The map must contain "type", since equals is called on the value directly.
            String type = item.get("type");
            binding.primaryText.setTypeface(typeface);
            binding.secondaryText.setTypeface(typeface);
            binding.tertiaryText.setTypeface(typeface);

            // All three texts get the same fixed color on every bind, overriding whatever the
            // layout sets.
            binding.secondaryText.setTextColor(Color.parseColor("#5a430d"));
            binding.primaryText.setTextColor(Color.parseColor("#5a430d"));
            binding.tertiaryText.setTextColor(Color.parseColor("#5a430d"));

            // The diamond is loaded whatever the type; only its visibility below depends on
            // "type".
            Glide.with(this.itemView.getContext().getApplicationContext())
                    .load(R.drawable.avalon_diamond_single)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(binding.diamondImgRankBig);

            // Type "1" shows the diamond. Any other value uses INVISIBLE, not GONE, so the slot
            // keeps its size and the text beside it does not shift.
            if (type.equals("1")) {
                binding.diamondImgRankBig.setVisibility(View.VISIBLE);
                binding.secondaryText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            } else {
                binding.diamondImgRankBig.setVisibility(View.INVISIBLE);
                binding.secondaryText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }

            // The medal and row background are loaded only when the binding has no view model yet,
            // that is, on this holder's first bind. Later binds only swap the map inside the
            // existing view model, so the images from the first bind stay.
            if (binding.getViewModel() == null) {
                // "position" holds the rank as text, "1" to "3". Any other value loads neither a
                // medal nor a background, and the key must be present.
                String position = item.get("position");
                if (position.equals("1")) {
                    Glide.with(this.itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_rank_first)
                            .crossFade()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(binding.positionImg);

                    // The background is delivered to a SimpleTarget callback, which sets it on
                    // rankItemBigBg, instead of Glide binding it to the view directly.
                    Glide.with(this.itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_rank_item1)
                            .crossFade()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable arg0, GlideAnimation<? super GlideDrawable> arg1) {
                                    binding.rankItemBigBg.setImageDrawable(arg0);
                                }
                            });

                } else if (position.equals("2")) {
                    Glide.with(this.itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_rank_second)
                            .crossFade()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(binding.positionImg);

                    Glide.with(this.itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_rank_item2)
                            .crossFade()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable arg0, GlideAnimation<? super GlideDrawable> arg1) {
                                    binding.rankItemBigBg.setImageDrawable(arg0);
                                }
                            });


                } else if (position.equals("3")) {
                    Glide.with(this.itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_rank_third)
                            .crossFade()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(binding.positionImg);

                    Glide.with(this.itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_rank_item3)
                            .crossFade()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable arg0, GlideAnimation<? super GlideDrawable> arg1) {
                                    binding.rankItemBigBg.setImageDrawable(arg0);
                                }
                            });
                }

                // The view model is created once per binding with the first map and context; every
                // later bind of this holder goes through setItemMap instead.
                binding.setViewModel(new PlayerPositionViewModel(item, this.itemView.getContext()));
            } else {
                binding.getViewModel().setItemMap(item);
            }

            // "headicon" must be present, because its length is read.
            String headIcon = item.get("headicon");
            int drawabledRes = 0;
            // A single character selects one of the built-in avatars, anything else is an image URL
            if (headIcon.length() == 1) {
                // The digits "1" to "4" pick one of four bundled default avatars.
                switch (headIcon) {
                    case "1":
                        drawabledRes = R.drawable.avalon_default_pic1;
                        break;
                    case "2":
                        drawabledRes = R.drawable.avalon_default_pic2;
                        break;
                    case "3":
                        drawabledRes = R.drawable.avalon_default_pic3;
                        break;
                    case "4":
                        drawabledRes = R.drawable.avalon_default_pic4;
                        break;
                }
                Glide.with(this.itemView.getContext().getApplicationContext())
                        .load(drawabledRes)
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(binding.rankIconBig);
            } else {
                // A URL is decoded at 100x100 px rather than at source size.
                // DiskCacheStrategy.SOURCE keeps the original download on disk so later binds skip
                // the network.
                Glide.with(this.itemView.getContext().getApplicationContext())
                        .load(headIcon)
                        .override(100, 100)
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(binding.rankIconBig);
            }

            // The same frame is drawn around every avatar.
            Glide.with(this.itemView.getContext().getApplicationContext())
                    .load(R.drawable.board_player_frame)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(binding.rankFrameBig);

            // Comparing from the literal side is null-safe, so a missing "vip" key hides the badge
            // instead of failing.
            if ("1".equalsIgnoreCase(item.get("vip"))) {
                binding.rankFrameVipBig.setVisibility(View.VISIBLE);
            } else {
                binding.rankFrameVipBig.setVisibility(View.INVISIBLE);
            }

            // The same null-safe check as for "vip": a missing "anchor" key hides the anchor
            // badge.
            if ("1".equalsIgnoreCase(item.get("anchor"))) {
                binding.rankFrameAnchBig.setVisibility(View.VISIBLE);
            } else {
                binding.rankFrameAnchBig.setVisibility(View.INVISIBLE);
            }

            // Only the first tap within each 1000 ms window reaches the listener. Errors from the
            // click stream go to an empty handler, so they are dropped without ending the app.
            RxView.clicks(binding.root)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // item is the map captured by this bind call, so a tap reports the
                            // user shown at the time of that bind.
                            listener.showMessage(item.get("userNo"));
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }
    }

    /**
     * Holder for every row from the fourth onward. It follows the same flow as the big holder, but
     * has no medal, uses one fixed background and has four text views.
     */
    public class smallViewHolder extends RecyclerView.ViewHolder {
        ItemRankViewBinding binding;

        public smallViewHolder(ItemRankViewBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        void bind(final Map<String, String> item) {
            // Like the big row, the map must contain "type".
            String type = item.get("type");
            binding.primaryText.setTypeface(typeface);
            binding.tertiaryText.setTypeface(typeface);
            binding.quaternaryText.setTypeface(typeface);
            binding.secondaryText.setTypeface(typeface);
            Glide.with(this.itemView.getContext().getApplicationContext())
                    .load(R.drawable.avalon_diamond_single)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(binding.diamondImgRank);

            // In this layout tertiaryText is the text paired with the diamond.
            if (type.equals("1")) {
                binding.diamondImgRank.setVisibility(View.VISIBLE);
                binding.tertiaryText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            } else {
                binding.diamondImgRank.setVisibility(View.INVISIBLE);
                binding.tertiaryText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }

            // The shared item4 background is loaded only on the holder's first bind, when no view
            // model exists yet.
            if (binding.getViewModel() == null) {
                Glide.with(this.itemView.getContext().getApplicationContext())
                        .load(R.drawable.avalon_rank_item4)
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable arg0, GlideAnimation<? super GlideDrawable> arg1) {
                                binding.rankItemBg.setImageDrawable(arg0);
                            }
                        });

                // After this, later binds of this holder update the same view model through
                // setItemMap.
                binding.setViewModel(new PlayerPositionViewModel(item, this.itemView.getContext()));
            } else {
                binding.getViewModel().setItemMap(item);
            }

            String headIcon = item.get("headicon");
            // Logs on every bind of a small row.
            Log.e(TAG, "bindItem: \u8d70\u4e86\u6ca1111111111");
            int drawabledRes = 0;
            // A single character selects one of the built-in avatars, anything else is an image URL
            if (headIcon.length() == 1) {
                // Same avatar mapping as the big row: the digits "1" to "4" select bundled
                // pictures.
                switch (headIcon) {
                    case "1":
                        drawabledRes = R.drawable.avalon_default_pic1;
                        break;
                    case "2":
                        drawabledRes = R.drawable.avalon_default_pic2;
                        break;
                    case "3":
                        drawabledRes = R.drawable.avalon_default_pic3;
                        break;
                    case "4":
                        drawabledRes = R.drawable.avalon_default_pic4;
                        break;
                }
                Glide.with(this.itemView.getContext().getApplicationContext())
                        .load(drawabledRes)
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(binding.rankIcon);
            } else {
                // As in the big row, a URL avatar is decoded at 100x100 px with the source cached
                // on disk.
                Glide.with(this.itemView.getContext().getApplicationContext())
                        .load(headIcon)
                        .override(100, 100)
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(binding.rankIcon);
            }

            Glide.with(this.itemView.getContext().getApplicationContext())
                    .load(R.drawable.board_player_frame)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(binding.rankFrame);

            // Null-safe comparison: a missing "vip" key hides the VIP frame.
            if ("1".equalsIgnoreCase(item.get("vip"))) {
                binding.rankFrameVip.setVisibility(View.VISIBLE);
            } else {
                binding.rankFrameVip.setVisibility(View.INVISIBLE);
            }

            // Null-safe comparison: a missing "anchor" key hides the anchor frame.
            if ("1".equalsIgnoreCase(item.get("anchor"))) {
                binding.rankFrameAnch.setVisibility(View.VISIBLE);
            } else {
                binding.rankFrameAnch.setVisibility(View.INVISIBLE);
            }

            // The same 1000 ms throttle and silent error handler as the big row; the tap reports
            // this row's "userNo".
            RxView.clicks(binding.root)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            listener.showMessage(item.get("userNo"));
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }
    }

    /**
     * Empties the list in place but sends no notification, so the displayed rows change only when
     * the adapter is next notified.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
        }
    }
}
