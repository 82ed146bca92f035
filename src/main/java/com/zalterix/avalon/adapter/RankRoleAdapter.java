/*
 * Shows up to nine role entries as rows of a RecyclerView, each entry a string map carrying at
 * least a "position" and a "state" value. setRoles stores the caller's list and redraws.
 * onCreateViewHolder inflates item_role_view through data binding, and onBindViewHolder hands the
 * entry at that adapter index to roleViewHolder.bind. On a holder's first bind, bind picks
 * drawables by the map's "position" value: a background for roleImg, and an outline for outlineImg
 * whose variant depends on whether "state" is "1". It then attaches a PlayerRoleViewModel, and
 * later binds only swap the map into that view model. A tap on the row plays a sound and passes
 * the entry's position to the RankContract.View2 listener given at construction.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.RankContract;
import com.zalterix.avalon.databinding.RoleViewBinding;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.viewmodel.PlayerRoleViewModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Adapter with a single view type; every holder it creates is a roleViewHolder, which the cast in
 * onBindViewHolder relies on.
 */
public class RankRoleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list, kept by reference and not copied, so clearRoles empties the caller's own
     * list and outside edits show up at the next bind. It is null until setRoles is called, which
     * getItemCount reads as zero rows.
     */
    List<Map<String, String>> roles;

    /**
     * Receives showTitle with an entry's "position" string when its row is tapped; it is set once
     * in the constructor and not null-checked before use.
     */
    RankContract.View2 listener;

    /**
     * roles stays null after construction, so the adapter shows no rows until setRoles is called.
     */
    public RankRoleAdapter(RankContract.View2 listener){
        this.listener=listener;
    }

    /**
     * Inflates item_role_view with attachToParent false, because RecyclerView adds the row to its
     * parent itself. viewType is ignored since there is only one layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The inflater comes from the parent's context, so the row is inflated with the parent's
        // theme.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RoleViewBinding binding = DataBindingUtil.inflate(layoutInflater,R.layout.item_role_view, parent, false);
        return new roleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds as long as onCreateViewHolder returns only roleViewHolder instances.
        roleViewHolder roleViewHolder = (roleViewHolder) holder;

        // The adapter index selects the map, but the drawables inside bind are chosen by the map's
        // own "position" value, which need not equal this index. Example: if the third map in the
        // list has position "5", row 2 shows the red1 marks.
        roleViewHolder.bind(roles.get(position));
        // Keeps RecyclerView from putting this holder in its pool for reuse by other rows. A row
        // that needs a holder later gets a fresh one whose binding has no view model yet, so it
        // takes the image-loading path in bind.
        roleViewHolder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        // Once a list is set, this reports one row per map in it, at most nine: bind has marks for
        // positions "0" to "8" only.
        return roles == null ? 0 : Math.min(roles.size(), 9);
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, which rebinds the visible rows.
     * A null list is accepted and shows nothing.
     */
    public void setRoles(List<Map<String, String>> roles){
        this.roles=roles;
        this.notifyDataSetChanged();
    }

    /**
     * Empties the caller's list in place, since the same reference is held, and refreshes every
     * row.
     */
    public void clearRoles(){
        // The null check lets this run before any setRoles call without throwing.
        if (roles != null) {
            roles.clear();
            this.notifyDataSetChanged();
        }
    }

    public class roleViewHolder extends RecyclerView.ViewHolder {

        RoleViewBinding binding;

        /**
         * itemView is binding.roleRoot, the root of the inflated layout, which is also the view
         * that taps are observed on.
         */
        public roleViewHolder(RoleViewBinding binding) {
            super(binding.roleRoot);
            this.binding=binding;
        }

        /**
         * Precondition: item has non-null "state" and "position" values, or the equals calls below
         * throw NullPointerException. Values are compared as exact strings, so "01" or " 1" match
         * nothing. A position outside "0" to "8" loads no images but still gets a view model.
         */
        void bind(Map<String, String> item){

            String state=item.get("state");
            String position=item.get("position");
            // The view model doubles as a first-bind flag: images load only while the binding has
            // none, and after that only the map is swapped in.
            if (binding.getViewModel() == null){

                // Picks the background mark for roleImg by position. For "1" to "8" it is the same
                // dark drawable the outline gets when state is not "1", while "0" uses
                // avalon_rank_mark_blue, not its dark variant.
                if (position.equals("0")){
                    // Glide is tied to the application context, so the request follows the app's
                    // lifecycle rather than an activity's. The SimpleTarget receives the decoded
                    // drawable and sets it as roleImg's background instead of its image content.
                    Glide.with(this.itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_rank_mark_blue)
                            .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                                @Override
                                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                                    // Runs when the drawable is ready, which may be after bind has
                                    // already returned.
                                    binding.roleImg.setBackgroundDrawable(resource);
                                }
                            });
                }else if (position.equals("1")){
                    Glide.with(this.itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_rank_mark_red_dark)
                            .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                                @Override
                                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                                    binding.roleImg.setBackgroundDrawable(resource);
                                }
                            });
                }else if (position.equals("2")){
                    Glide.with(this.itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_rank_mark_blue1_dark)
                            .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                            binding.roleImg.setBackgroundDrawable(resource);
                        }
                    });
                }else if (position.equals("3")){
                    Glide.with(this.itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_rank_mark_blue2_dark)
                            .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                            binding.roleImg.setBackgroundDrawable(resource);
                        }
                    });
                }else if (position.equals("4")){
                    Glide.with(this.itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_rank_mark_blue3_dark)
                            .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                            binding.roleImg.setBackgroundDrawable(resource);
                        }
                    });
                }else if (position.equals("5")){
                    Glide.with(this.itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_rank_mark_red1_dark)
                            .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                            binding.roleImg.setBackgroundDrawable(resource);
                        }
                    });
                }else if (position.equals("6")){
                    Glide.with(this.itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_rank_mark_red2_dark)
                            .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                            binding.roleImg.setBackgroundDrawable(resource);
                        }
                    });
                }else if (position.equals("7")){
                    Glide.with(this.itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_rank_mark_red3_dark)
                            .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                            binding.roleImg.setBackgroundDrawable(resource);
                        }
                    });
                }else if (position.equals("8")){
                    Glide.with(this.itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_rank_mark_red4_dark)
                            .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                            binding.roleImg.setBackgroundDrawable(resource);
                        }
                    });
                }

                // State "1" selects the bright outline drawables; any other value, including an
                // unrecognised string, selects the dark ones. Example: at position "3", state "1"
                // shows avalon_rank_mark_blue2 and state "0" shows avalon_rank_mark_blue2_dark.
                if (state.equals("1")){

                    // A string switch on position; a value other than "0" to "8" matches no case,
                    // and outlineImg is left unchanged.
                    switch (position) {
                        case "0":
                            // Loaded straight into outlineImg with a crossfade.
                            // DiskCacheStrategy.SOURCE keeps the source data in Glide's disk
                            // cache, so a later load of the same drawable can skip re-reading it.
                            Glide.with(this.itemView.getContext().getApplicationContext())
                                    .load(R.drawable.avalon_rank_mark_blue).crossFade()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(binding.outlineImg);
                            break;
                        case "1":
                            Glide.with(this.itemView.getContext().getApplicationContext())
                                    .load(R.drawable.avalon_rank_mark_red).crossFade()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(binding.outlineImg);
                            break;
                        case "2":
                            Glide.with(this.itemView.getContext().getApplicationContext())
                                    .load(R.drawable.avalon_rank_mark_blue1).crossFade()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(binding.outlineImg);
                            break;
                        case "3":
                            Glide.with(this.itemView.getContext().getApplicationContext())
                                    .load(R.drawable.avalon_rank_mark_blue2).crossFade()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(binding.outlineImg);
                            break;
                        case "4":
                            Glide.with(this.itemView.getContext().getApplicationContext())
                                    .load(R.drawable.avalon_rank_mark_blue3).crossFade()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(binding.outlineImg);
                            break;
                        case "5":
                            Glide.with(this.itemView.getContext().getApplicationContext())
                                    .load(R.drawable.avalon_rank_mark_red1).crossFade()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(binding.outlineImg);
                            break;
                        case "6":
                            Glide.with(this.itemView.getContext().getApplicationContext())
                                    .load(R.drawable.avalon_rank_mark_red2).crossFade()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(binding.outlineImg);
                            break;
                        case "7":
                            Glide.with(this.itemView.getContext().getApplicationContext())
                                    .load(R.drawable.avalon_rank_mark_red3).crossFade()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(binding.outlineImg);
                            break;
                        // For state "1", position "8" loads avalon_rank_mark_red4, matching the
                        // dark branch below.
                        case "8":
                            Glide.with(this.itemView.getContext().getApplicationContext())
                                    .load(R.drawable.avalon_rank_mark_red4).crossFade()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(binding.outlineImg);
                            break;
                    }

                }else {
                    // Same position-to-drawable mapping as the state "1" switch, with each
                    // drawable replaced by its _dark variant.
                    switch (position) {
                        case "0":
                            Glide.with(this.itemView.getContext().getApplicationContext())
                                    .load(R.drawable.avalon_rank_mark_blue_dark).crossFade()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(binding.outlineImg);
                            break;
                        case "1":
                            Glide.with(this.itemView.getContext().getApplicationContext())
                                    .load(R.drawable.avalon_rank_mark_red_dark).crossFade()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(binding.outlineImg);
                            break;
                        case "2":
                            Glide.with(this.itemView.getContext().getApplicationContext())
                                    .load(R.drawable.avalon_rank_mark_blue1_dark).crossFade()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(binding.outlineImg);
                            break;
                        case "3":
                            Glide.with(this.itemView.getContext().getApplicationContext())
                                    .load(R.drawable.avalon_rank_mark_blue2_dark).crossFade()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(binding.outlineImg);
                            break;
                        case "4":
                            Glide.with(this.itemView.getContext().getApplicationContext())
                                    .load(R.drawable.avalon_rank_mark_blue3_dark).crossFade()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(binding.outlineImg);
                            break;
                        case "5":
                            Glide.with(this.itemView.getContext().getApplicationContext())
                                    .load(R.drawable.avalon_rank_mark_red1_dark).crossFade()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(binding.outlineImg);
                            break;
                        case "6":
                            Glide.with(this.itemView.getContext().getApplicationContext())
                                    .load(R.drawable.avalon_rank_mark_red2_dark).crossFade()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(binding.outlineImg);
                            break;
                        case "7":
                            Glide.with(this.itemView.getContext().getApplicationContext())
                                    .load(R.drawable.avalon_rank_mark_red3_dark).crossFade()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(binding.outlineImg);
                            break;
                        case "8":
                            Glide.with(this.itemView.getContext().getApplicationContext())
                                    .load(R.drawable.avalon_rank_mark_red4_dark).crossFade()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(binding.outlineImg);
                            break;
                    }

                }

                // Created only after the image requests are issued. From here on
                // binding.getViewModel() is non-null, so a rebind of this holder skips all the
                // Glide calls above.
                binding.setViewModel(new PlayerRoleViewModel(item,this.itemView.getContext()));
            }else {
                // A rebind only updates the map in the existing view model. roleImg and outlineImg
                // keep the drawables from the first bind, even if the new map's state or position
                // differs.
                binding.getViewModel().setItemMap(item);
            }

            // Clicks on the item are throttled to one per second.
            RxView.clicks(binding.roleRoot)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        // Runs for each click that passes the one-second throttle.
                        @Override
                        public void call(Void aVoid) {
                            onItemTapped(aVoid);
                        }

                        // Plays the page-change sound first, then sends the listener the tapped
                        // entry's "position" string, read from the map captured by this bind call.
                        public void onItemTapped(Void aVoid) {
                            SoundManager.getInstance().playSound(SoundManager.pageChangeSoundId);
                            listener.showTitle(item.get("position"));
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        // Errors from the click stream arrive here and are passed to onTapError,
                        // which does nothing with them.
                        @Override
                        public void call(Throwable throwable) {
                            onTapError(throwable);
                        }

                        public void onTapError(Throwable throwable) {

                        }
                    });

        }
    }
}
