/*
 * Lists the members shown on a match confirm screen. Each row gets a frame, a ready icon that
 * shows only for ready players, an avatar and a name in the primary typeface. A one-character
 * avatar value picks a bundled picture. Any longer value is passed to Glide as an image source,
 * resized to 100 by 100 and cached on disk. Each row view keeps one PlayerInfoVM, and a recycled
 * row only swaps the player in it.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.MatchConfirmContract;
import com.zalterix.avalon.databinding.ItemConfirmMateMemberBinding;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.viewmodel.PlayerInfoVM;

import java.util.List;

public class ConfirmMateMemberAdapter extends RecyclerView.Adapter<ConfirmMateMemberAdapter.ViewHolder> {
    /**
     * Null until setMembers; getItemCount then reports 0 rows, so onBindViewHolder is never called
     * on a null list.
     */
    private List<SocketGetInfoAllBean.MyBean> members;
    private MatchConfirmContract.MatchConfirmView listener;

    public ConfirmMateMemberAdapter(MatchConfirmContract.MatchConfirmView listener) {
        this.listener = listener;
    }

    /**
     * The new list is stored before every row is redrawn, so the rebinds read from the new list.
     */
    public void setMembers(List<SocketGetInfoAllBean.MyBean> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemConfirmMateMemberBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_confirm_mate_member, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only called for positions below getItemCount, so members is non-null here.
        holder.bind(members.get(position));
    }

    @Override
    public int getItemCount() {
        return members == null? 0 : members.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemConfirmMateMemberBinding binding;

        public ViewHolder(ItemConfirmMateMemberBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        void bind(SocketGetInfoAllBean.MyBean myBean){
            // The view model is built once per row view; a rebind only replaces the player it
            // holds.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new PlayerInfoVM(myBean, itemView.getContext()));
            } else {
                binding.getViewModel().setPlayer(myBean);
            }
            // Frame and ready images load on every bind. Whether the ready image is seen depends
            // only on the state icon's visibility below.
            Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.board_player_frame).into(binding.icon);
            Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.create_room_prepared).into(binding.stateIcon);

            // Both branches set visibility because row views are recycled: a row first bound to a
            // ready player and then to a player who is not ready would keep the icon otherwise.
            if (myBean.isReady()){//准备图标
                binding.stateIcon.setVisibility(View.VISIBLE);
            }else {
                binding.stateIcon.setVisibility(View.GONE);
            }

            //显示头像
            if (myBean.getAvatar().length() == 1) { //默认头像
                // Only "1" to "4" map to bundled images. Any other single character clears the
                // avatar. getAvatar must not be null.
                Glide.clear(binding.avatar);
                // Clearing first cancels any request still running for this recycled view, so an
                // earlier player's network avatar cannot land on top of the default picture.
                // equalsIgnoreCase on digits acts like equals.
                if (myBean.getAvatar().equalsIgnoreCase("1")) {
                    Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.avalon_default_pic1).into(binding.avatar);
                }
                if (myBean.getAvatar().equalsIgnoreCase("2")) {
                    Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.avalon_default_pic2).into(binding.avatar);
                }
                if (myBean.getAvatar().equalsIgnoreCase("3")) {
                    Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.avalon_default_pic3).into(binding.avatar);
                }
                if (myBean.getAvatar().equalsIgnoreCase("4")) {
                    Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.avalon_default_pic4).into(binding.avatar);
                }
            } else {//非默认头像
                // Full disk caching keeps the fetched image on disk, so rebinding the same avatar
                // does not fetch it again.
                Glide.with(itemView.getContext().getApplicationContext()).load(myBean.getAvatar())
                        .override(100, 100)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.avatar);
            }

            // isReady, getAvatar and the name typeface are read on each bind, so myBean must be
            // non-null with a non-null avatar.
            binding.memberName.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        }
    }
}
