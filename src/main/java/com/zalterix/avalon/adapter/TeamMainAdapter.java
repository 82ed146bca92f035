/*
 * Draws up to twelve player seats from a socket info snapshot, each row through a PlayerViewModel
 * plus direct view changes. update stores the newest account and owner mode first. It then either
 * redraws everything or diffs the old and new player lists and refreshes only the changed indexes.
 * Each bind sets the speaking icon, ready badge, frame, nickname and avatar from the player bean,
 * and finds the local seat by comparing the bean's index with the snapshot's own player. The
 * context used for Glide is set in onCreateViewHolder, so binds rely on a holder having been
 * created first.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.databinding.TeamMainItemBinding;
import com.zalterix.avalon.contract.TeamContract;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.viewmodel.PlayerViewModel;

import java.util.ArrayList;
import java.util.List;

public class TeamMainAdapter extends RecyclerView.Adapter<TeamMainAdapter.ViewHolder> {
    /**
     * Current snapshot. Binds read both its list and its own-player entry, so getMy must be set
     * whenever the list has rows.
     */
    private SocketGetInfoAllBean info;
    private TeamContract.View2 listener;
    private Context context;
    /**
     * account decides whose seat may show the speaking icon, and that seat is always refreshed by
     * the diff; ownerMode gates the icon as well.
     */
    private String account;
    private boolean ownerMode;

    public TeamMainAdapter(TeamContract.View2 listener) {
        this.listener = listener;
    }

    /**
     * account and ownerMode are stored before any redraw, so binds see the new values. The first
     * update, one after an empty list, or one that changes the list size redraws everything.
     * Otherwise only the changed indexes are refreshed.
     */
    public void update(SocketGetInfoAllBean info, final String account, final boolean ownerMode) {
        this.account = account;
        this.ownerMode = ownerMode;
        if (this.info == null) {
            this.info = info;
            notifyDataSetChanged();
        } else if (this.info.getList() == null || this.info.getList().size() < 1) {
            this.info = info;
            notifyDataSetChanged();
        } else if (info.getList() == null || info.getList().size() != this.info.getList().size()) {
            this.info = info;
            notifyDataSetChanged();
        } else {

            // The old snapshot goes first and the new one second. The diff walks the old list's
            // indexes, and the size check above makes that count equal to the new list's.
            List<Integer> changedIndexs = findChangedIndexes(this.info, info);

            if (changedIndexs != null && changedIndexs.size() > 0) {
                for (int changed = 0; changed < changedIndexs.size(); changed++) {

                    refreshItem(info, changedIndexs.get(changed));
                }
            }
            // Assigned again here so the snapshot is current even when no index changed.
            this.info = info;
        }
    }

    /**
     * Swaps in the new snapshot before notifying, so the rebind of this index reads the new bean.
     */
    private void refreshItem(SocketGetInfoAllBean info, int changedIndex) {
        this.info = info;
        notifyItemChanged(changedIndex);
    }

    /**
     * An old index counts as changed when the new list has no equal item, as judged by
     * List.contains and MyBean.equals, or when the old item belongs to the current account. For
     * old [A, B, C], new [A, B2, C] and an account matching C, the result is [1, 2].
     */
    private List<Integer> findChangedIndexes(SocketGetInfoAllBean info, SocketGetInfoAllBean newInfo) {
        List<Integer> changedIndex = new ArrayList<Integer>();
        List<SocketGetInfoAllBean.MyBean> oldItems = info.getList();
        List<SocketGetInfoAllBean.MyBean> newItems = newInfo.getList();
        for (int index = 0; index < oldItems.size(); index++) {
            if (!newItems.contains(oldItems.get(index))) {
                changedIndex.add(index);
            } else if (account != null && account.equals(oldItems.get(index).getAccount())) {
                changedIndex.add(index);
            }
        }
        return changedIndex;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TeamMainItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_team_main, parent, false);
        // Kept for the Glide calls in bind.
        context = parent.getContext();
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(info.getList().get(position));
    }

    @Override
    public int getItemCount() {
        // Rows are capped at 12: a list of 15 players shows 12 rows, and a list of 5 shows 5.
        return info == null || info.getList() == null ? 0 : (info.getList().size()<=12?info.getList().size():12);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TeamMainItemBinding binding;

        public ViewHolder(TeamMainItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        public void bind(SocketGetInfoAllBean.MyBean bean) {
            // One view model per binding; a reused holder only gets the new bean.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new PlayerViewModel(bean, itemView.getContext()));
            } else {
                binding.getViewModel().setMyBean(bean);
            }
            binding.memberNickname.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

            // The ready, empty-background and speaking pictures are fixed drawables loaded again
            // on every bind.
            Glide.with(context.getApplicationContext())
                    .load(R.drawable.team_ready)
                    .into(binding.readyState);

            Glide.with(context.getApplicationContext())
                    .load(R.drawable.null_bg_icon)
                    .into(binding.noIconBg);

            Glide.with(context.getApplicationContext())
                    .load(R.drawable.voice_state)
                    .into(binding.speakState);
            // The speaking icon shows only when the account is non-empty, owner mode is on and
            // this row's account matches. Every other case hides it, which also clears the icon on
            // reused holders.
            if (account != null && account.length() > 0) {
                if (ownerMode && account.equals(bean.getAccount())) {
                    binding.speakState.setVisibility(View.VISIBLE);
                } else {
                    binding.speakState.setVisibility(View.GONE);
                }
            }else{
                binding.speakState.setVisibility(View.GONE);
            }

            if (bean.isReady()) {
                binding.readyState.setVisibility(View.VISIBLE);
            } else {
                binding.readyState.setVisibility(View.GONE);
            }

            // There are four frames: room owner on the own seat, room owner on another seat,
            // non-owner on the own seat, and any other seat. The own seat is the bean whose index
            // equals info.getMy().getIndex().
            int frameResId = 0;
            if (bean.isRoomOwn()) {
                if (bean.getIndex() == info.getMy().getIndex()) {
                    frameResId = R.drawable.room_ower_img;
                } else {
                    frameResId = R.drawable.room_ower_other_img;
                }
            } else {
                if (bean.getIndex() == info.getMy().getIndex()) {
                    frameResId = R.drawable.avalon_my_frame;
                } else {
                    frameResId = R.drawable.board_player_frame;
                }
            }

            Glide.with(context.getApplicationContext())
                    .load(frameResId)
                    .into(binding.frame);

            // An empty nickname shows a waiting label in a fixed color instead of a name.
            if (bean.getNickname().length() == 0) {
                binding.memberNickname.setTextColor(0xffcc9b5b);
                binding.memberNickname.setText("等待中...");
            } else {
                binding.memberNickname.setTextColor(Color.parseColor("#5a430d"));
                binding.memberNickname.setText(bean.getNickname());
            }
            // A one-character avatar picks built-in picture "1" to "4". Any other single character
            // clears the image.
            if (bean.getAvatar().length() == 1) {
                // Clearing first cancels any earlier load on this reused view, so an avatar URL
                // from a previous row cannot land after the built-in picture.
                Glide.clear(binding.headIcon);
                if (bean.getAvatar().equalsIgnoreCase("1")) {
                    Glide.with(itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic1)
                            .into(binding.headIcon);
                } else if (bean.getAvatar().equalsIgnoreCase("2")) {
                    Glide.with(itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic2)
                            .into(binding.headIcon);
                } else if (bean.getAvatar().equalsIgnoreCase("3")) {
                    Glide.with(itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic3)
                            .into(binding.headIcon);
                } else if (bean.getAvatar().equalsIgnoreCase("4")) {
                    Glide.with(itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic4)
                            .into(binding.headIcon);
                }
            } else {
                // Any other length, including an empty string, is loaded as an image address. It
                // is scaled to 100 by 100 and cached on disk in both original and resized form.
                Glide.with(itemView.getContext().getApplicationContext())
                        .load(bean.getAvatar())
                        .override(100, 100)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.headIcon);
            }
        }
    }
}
