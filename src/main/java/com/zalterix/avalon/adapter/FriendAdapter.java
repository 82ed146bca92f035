/*
 * Shows friend entries, each a map of strings, in a RecyclerView with a data-bound row layout. The
 * list arrives through setFriends, which refreshes every row; the listener, typeface and server
 * list come in through the constructor and are shared by every holder. Each bind reads the map's
 * level, state, head icon, type and request fields to pick drawables loaded with Glide. It also
 * fills the channel name from a matching server. It wires click streams, throttled to one per
 * second, that pass the entry's userNo to the listener.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.FriendActions;
import com.zalterix.avalon.databinding.ItemFriendViewBinding;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.viewmodel.FriendItemVM;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> {
    /**
     * Stays null until setFriends is called; getItemCount treats null as an empty list.
     */
    List<Map<String, String>> friends;
    Typeface typeface;
    FriendActions.FriendRequestListener listener;
    /**
     * Holds the position of the row bound most recently; every call to bind overwrites it.
     */
    int currentPosition;
    /**
     * Stored as the same list object the caller passed in, so clearServers empties the caller's
     * list as well.
     */
    List<ServerInfoBean.ServerBean> servers;
    public FriendAdapter(FriendActions.FriendRequestListener listener, Typeface typeface, List<ServerInfoBean.ServerBean> servers) {
        this.listener = listener;
        this.typeface = typeface;
        this.servers = servers;
    }

    /**
     * Keeps the given list without copying it and rebinds every row. Later edits made to that same
     * list appear only after another notify.
     */
    public void setFriends(List<Map<String, String>> friends) {
        this.friends = friends;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFriendViewBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_friend_view, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Marks the holder as not recyclable, so RecyclerView does not put it back in the shared
        // pool for reuse by another row.
        holder.setIsRecyclable(false);
        holder.bind(friends.get(position), position);
    }

    @Override
    public int getItemCount() {
        return friends == null ? 0 : friends.size();
    }

    /**
     * Empties the shared list in place. Binds after this find no server, so they set no channel
     * name.
     */
    public void clearServers() {
        servers.clear();
    }



    /**
     * An inner (non-static) class, so bind reads the adapter's typeface, servers and listener
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemFriendViewBinding binding;
        public ViewHolder(ItemFriendViewBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        void bind(final Map<String, String> map, final int position) {
            currentPosition = position;
            binding.channelText.setTypeface(typeface);
            binding.levelText.setTypeface(typeface);
            binding.nicknameText.setTypeface(typeface);
            binding.nicknameText.setText(map.get("nickName"));
            // The first bind of a holder creates the view model; later binds hand the new map to
            // the existing one.
            if(binding.getViewModel()==null) {
                binding.setViewModel(new FriendItemVM(map, itemView.getContext()));
            }else{
                binding.getViewModel().setFriend(map);
            }
            // Splits "lv" on a literal dot and parses the second piece; for example "3.12" gives
            // 12, shown as "Lv.12". A value with no dot throws ArrayIndexOutOfBoundsException, and
            // a non-numeric piece throws NumberFormatException.
            int level = Integer.valueOf(map.get("lv").split("\\.")[1]);
            Glide.with(itemView.getContext().getApplicationContext())
                    .load(R.drawable.avalon_friends_bg)
                    .into(binding.background);
            Glide.with(itemView.getContext().getApplicationContext())
                    .load(R.drawable.avalon_friends_head_bg)
                    .into(binding.head);
            binding.levelText.setText("Lv."+level);
            // State "0" and "4" load the offline icon, "1" online, "2" playing and "3"
            // create-room. States 1 to 3 also look up the channel name. Any other value leaves the
            // status icon as it was, and a missing state throws on equals.
            String state = map.get("state");
            if(state.equals("0")){
                Glide.with(itemView.getContext().getApplicationContext())
                        .load(R.drawable.avalon_friends_offline)
                        .into(binding.statusIcon);
            }else if(state.equals("1")){
                // Checks every server. For a type "0" entry whose area equals a server id, the
                // channel text becomes that server's name. If several servers match, the last one
                // wins; if none match, the text is left unchanged.
                for(int i = 0;i<servers.size();i++){
                    if(map.get("type").toString().equals("0")&&map.get("area").toString().equals(servers.get(i).getId().toString())){
                        binding.channelText.setText(servers.get(i).getName().toString());
                    }
                }

                Glide.with(itemView.getContext().getApplicationContext())
                        .load(R.drawable.avalon_friends_online)
                        .into(binding.statusIcon);
            }else if(state.equals("2")){
                for(int i = 0;i<servers.size();i++){
                    if(map.get("type").toString().equals("0")&&map.get("area").toString().equals(servers.get(i).getId().toString())){
                        binding.channelText.setText(servers.get(i).getName().toString());
                    }
                }
                Glide.with(itemView.getContext().getApplicationContext())
                        .load(R.drawable.avalon_friends_playing)
                        .into(binding.statusIcon);
            }else if(state.equals("3")){
                for(int i = 0;i<servers.size();i++){
                    if(map.get("type").toString().equals("0")&&map.get("area").toString().equals(servers.get(i).getId().toString())){
                        binding.channelText.setText(servers.get(i).getName().toString());
                    }
                }
                Glide.with(itemView.getContext().getApplicationContext())
                        .load(R.drawable.avalon_friends_create_room)
                        .into(binding.statusIcon);
            }else if(state.equals("4")){
                Glide.with(itemView.getContext().getApplicationContext())
                        .load(R.drawable.avalon_friends_offline)
                        .into(binding.statusIcon);
            }
            Glide.with(itemView.getContext().getApplicationContext())
                    .load(R.drawable.board_player_frame)
                    .into(binding.frame);

            // a one-character headIcon selects a built-in avatar, anything else is an image URL
            if(map.get("headIcon").length()==1) {
                // Codes "1" to "4" select the four built-in pictures. "5", "6" and any other
                // single character keep the value 0.
                int default_pic = 0;
                if (map.get("headIcon").equalsIgnoreCase("1")) {
                    default_pic = R.drawable.avalon_default_pic1;
                } else if (map.get("headIcon").equalsIgnoreCase("2")) {
                    default_pic = R.drawable.avalon_default_pic2;
                } else if (map.get("headIcon").equalsIgnoreCase("3")) {
                    default_pic = R.drawable.avalon_default_pic3;
                } else if (map.get("headIcon").equalsIgnoreCase("4")) {
                    default_pic = R.drawable.avalon_default_pic4;
                } else if (map.get("headIcon").equalsIgnoreCase("5")) {
                    default_pic = 0;
                } else if (map.get("headIcon").equalsIgnoreCase("6")) {
                    default_pic = 0;
                }
                Glide.with(itemView.getContext().getApplicationContext())
                        .load(default_pic)
                        .into(binding.icon);
            }else{
                // Anything longer than one character is loaded as an image reference, scaled to
                // 100x100. It is cached on disk both as the original and as the resized result.
                Glide.with(itemView.getContext().getApplicationContext())
                        .load(map.get("headIcon"))
                        .override(100,100)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.icon);
            }
            // Type "0" rows show the level. Type "1" rows use fstate and msgstate to choose the
            // request controls. Any other type only makes sure the root layout is visible.
            if(map.get("type").equals("0")){
                binding.levelText.setVisibility(View.VISIBLE);
            }else if(map.get("type").equals("1")){
                // For fstate "-1", msgstate "0" shows the agree and reject buttons. "1" and "2"
                // show the agreed or rejected mark in place of the buttons.
                if("-1".equalsIgnoreCase(map.get("fstate"))){
                    binding.chooseLayout.setVisibility(View.VISIBLE);
                    binding.levelText.setVisibility(View.INVISIBLE);
                    if(map.get("msgstate").equals("0")){
                        binding.levelText.setVisibility(View.INVISIBLE);
                        Glide.with(itemView.getContext().getApplicationContext())
                                .load(R.drawable.avalon_friends_agree)
                                .into(binding.agreeButton);
                        Glide.with(itemView.getContext().getApplicationContext())
                                .load(R.drawable.avalon_friends_reject)
                                .into(binding.disagreeButton);
                        // throttleFirst passes only the first click in each 1000 ms window, so a
                        // double tap sends one handleRequest. The agreed mark is shown right away,
                        // without waiting for any result from the listener. The empty error action
                        // stops a stream error from being thrown as an unhandled error.
                        RxView.clicks(binding.agreeButton)
                                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                                .subscribe(new Action1<Void>() {
                                    @Override
                                    public void call(Void aVoid) {
                                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                        listener.handleRequest(map.get("userNo"));
                                        Glide.with(itemView.getContext().getApplicationContext())
                                                .load(R.drawable.avalon_friends_item_agree)
                                                .into(binding.chooseButton);
                                        binding.chooseLayout.setVisibility(View.VISIBLE);
                                        binding.buttonLayout.setVisibility(View.GONE);
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {

                                    }
                                });
                        // Mirrors the agree stream, but calls handleDelete and shows the rejected
                        // mark.
                        RxView.clicks(binding.disagreeButton)
                                .throttleFirst(1000,TimeUnit.MILLISECONDS)
                                .subscribe(new Action1<Void>() {
                                    @Override
                                    public void call(Void aVoid) {
                                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                        listener.handleDelete(map.get("userNo"));
                                        Glide.with(itemView.getContext().getApplicationContext())
                                                .load(R.drawable.avalon_friends_item_reject)
                                                .into(binding.chooseButton);
                                        binding.chooseLayout.setVisibility(View.VISIBLE);
                                        binding.buttonLayout.setVisibility(View.GONE);
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {

                                    }
                                });
                    }else if(map.get("msgstate").equals("1")){
                        Glide.with(itemView.getContext().getApplicationContext())
                                .load(R.drawable.avalon_friends_item_agree)
                                .into(binding.chooseButton);
                        binding.chooseLayout.setVisibility(View.VISIBLE);
                        binding.buttonLayout.setVisibility(View.GONE);
                    }else if(map.get("msgstate").equals("2")){
                        Glide.with(itemView.getContext().getApplicationContext())
                                .load(R.drawable.avalon_friends_item_reject)
                                .into(binding.chooseButton);
                        binding.chooseLayout.setVisibility(View.VISIBLE);
                        binding.buttonLayout.setVisibility(View.GONE);
                    }
                }else if("1".equalsIgnoreCase(map.get("fstate"))){
                    Glide.with(itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_friends_item_focus_eachother)
                            .into(binding.chooseButton);
                    binding.chooseLayout.setVisibility(View.VISIBLE);
                    binding.buttonLayout.setVisibility(View.GONE);
                }else if("0".equalsIgnoreCase(map.get("fstate"))){

                }
            }else{
                binding.rootLayout.setVisibility(View.VISIBLE);
            }
            // The userNo and position are captured when bind runs, so a click reports the entry
            // and position from that bind.
            RxView.clicks(binding.rootLayout)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                    listener.handleItemAction(map.get("userNo"), position);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
        }

    }
}
