/*
 * Shows the players at the end of a game, each given as a map of string fields. A row shows a
 * frame, chosen by comparing the userNo saved in the "MegaAvalonLocal" preferences with the row's
 * userNo, plus the avatar, nickname and typefaces. Tapping a row asks the presenter for that
 * user's info. In mode "0", tapping the warm button opens a report for a player not yet reported,
 * with the room number, the source and the whole list; otherwise it shows a toast. Clicks on both
 * the row and the button are throttled to one per second. bind reads the context that
 * onCreateViewHolder saves.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.EndViewContract;
import com.zalterix.avalon.databinding.ItemEndUserBinding;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.view.EndViewActivity;
import com.zalterix.avalon.viewmodel.PlayerStatusVM;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class EndViewAdapter extends RecyclerView.Adapter<EndViewAdapter.ViewHolder> {
    private EndViewContract.EndViewListener presenterListener;
    private String mode;
    private EndViewActivity activity;
    private String roomNumber;
    List<Map<String, String>> items;
    private String source;
    /**
     * Set in onCreateViewHolder from the parent, so it holds the context of the most recent
     * parent. Every holder is created before it is bound, so bind never sees it null.
     */
    private Context context;
    /**
     * roomNumber, source and items are not set here; setRoomNumber and setItems must run before a
     * report tap, or null values go to openReport.
     */
    public EndViewAdapter(EndViewContract.EndViewListener presenterListener, String mode, EndViewActivity activity) {
        this.presenterListener = presenterListener;
        this.activity = activity;
        this.mode = mode;
    }

    public void setRoomNumber(String roomNumber){
        this.roomNumber = roomNumber;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEndUserBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_end_user, parent, false);
        context = parent.getContext();
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /**
     * The source is stored with the list it came from, so a report passes both together.
     */
    public void setItems(List<Map<String, String>> items, String source) {
        this.source = source;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 :items.size() ;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemEndUserBinding binding;
        public ViewHolder(ItemEndUserBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /**
         * Each map needs role, createType, life, userNo, avatar, nickname and isReport. A missing
         * key returns null and makes the equals, length or parseInt calls below throw.
         */
        void bind(final Map<String, String> player){
            if (binding.getViewModel() == null){
                binding.setViewModel(new PlayerStatusVM(player, itemView.getContext()));
            } else {
                binding.getViewModel().setPlayerStatus(player);
            }
            // role must hold a decimal integer, or Integer.parseInt throws NumberFormatException.
            switch (Integer.parseInt(player.get("role"))){
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    break;
                case 6:
                    break;
                case 7:
                    break;
                case 8:
                    break;
                case 9:
                    break;
            }

            // This sets clickability from createType, but the mode check further down can override
            // it.
            if (player.get("createType").equals("1")){
                binding.warmButton.setClickable(true);
            } else {
                binding.warmButton.setClickable(false);
            }

            Glide.with(context.getApplicationContext()).load(0)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.identityIcon);
            if (!player.get("life").equals("2") && !player.get("life").equals("3") && player.get("life").equals("5")) {
            }
            // Rows for the signed-in user, found by the userNo saved in preferences, get the self
            // frame; all other rows get the player frame.
            if (context.getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE).getString("userNo","").
                    equals(player.get("userNo"))) {

                Glide.with(context.getApplicationContext()).load(R.drawable.board_self_frame).into(binding.playerImage);

            } else {

                Glide.with(context.getApplicationContext()).load(R.drawable.board_player_frame).into(binding.playerImage);

            }
            // Single-character avatars load nothing here; any previous image is cleared.
            // Longer values are fetched at 100×100.
            if (player.get("avatar").length() == 1) { //默认头像
                Glide.clear(binding.avatar);
                binding.avatar.setImageDrawable(null);
                if (player.get("avatar").equalsIgnoreCase("1") || player.get("avatar").equalsIgnoreCase("2")
                        || player.get("avatar").equalsIgnoreCase("3") || player.get("avatar").equalsIgnoreCase("4")
                        || player.get("avatar").equalsIgnoreCase("5") || !player.get("avatar").equalsIgnoreCase("6")) {
                }
            } else { //非默认头像
                Glide.with(context.getApplicationContext())
                        .load(player.get("avatar"))
                        .override(100, 100)
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.avatar);
            }

            // Any mode other than "0" makes the button clickable whatever createType is. For
            // example, mode "1" with createType "0" is set false above and then true here.
            if (!mode.equals("0")){
                binding.warmButton.setClickable(true);
            }
            // The nickname is set straight from the map, outside the view model.
            binding.nicknameText.setText(player.get("nickname"));
            binding.nicknameText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.infoText.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());
            // Each bind adds a new throttled click subscription on the row root. Taps within 1000
            // ms of an accepted tap are dropped, and stream errors are ignored.
            RxView.clicks(binding.root).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    presenterListener.requestUserInfo(player.get("userNo"));
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
            // A tap acts only in mode "0". An isReport value of "0" opens the report with this
            // row's userNo and the full list. Any other value shows a long toast instead.
            RxView.clicks(binding.warmButton).throttleFirst(1000,TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mode.equals("0")){
                        if(player.get("isReport").equals("0")){
                            presenterListener.openReport(roomNumber,player.get("userNo"),source ,items);
                        }else {
                            ToastUtil.makeText(presenterListener.getContext().getApplicationContext(),"该玩家已被举报",Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
        }
    }
}
