/*
 * Shows replay detail strings as HTML rows, each of which may end with "V" and a number that marks
 * it as having vote details. In bind, the text before the "V" goes through Html.fromHtml with
 * imageGetter, and the number after it goes to the listener's onVoteDetailClicked when the vote
 * image is tapped. imageGetter reads the context field, which is only set in onCreateViewHolder,
 * so no HTML with images can be rendered before the first holder is created. setDetails swaps in a
 * new list and redraws every row.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.ReplayActions;
import com.zalterix.avalon.databinding.ReplayContentDetailBinding;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.viewmodel.TextItemVM;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameReplayContentDetailAdapter extends RecyclerView.Adapter<GameReplayContentDetailAdapter.ViewHolder> {

    private List<String> details;

    private Context context;
    private ReplayActions.GameReplayVoteContract listener;

    /**
     * Each img src must be a decimal integer, or parseInt throws NumberFormatException. Every
     * value falls to the default branch, so all images get the same drawable.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter () {
        @Override
        public Drawable getDrawable(String paramAnonymousString) {
            int i = Integer.parseInt(paramAnonymousString);
            switch (i) {
                default:
                    Drawable localDrawable = AppUtils.getDrawable(context,0);
                    // Html sizes the image span by these bounds, so every image appears 30dp
                    // square.
                    localDrawable.setBounds(0, 0, AppUtils.dpToPx(context, 30.0F),
                        AppUtils.dpToPx(context, 30.0F));
                    return localDrawable;
            }
        }
    };

    public GameReplayContentDetailAdapter (ReplayActions.GameReplayVoteContract listener) {
        this.listener = listener;
    }

    public void setDetails(List<String> list) {
        this.details = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReplayContentDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_game_replay_content_detail, parent,false);
        // Kept for imageGetter, which otherwise has no context of its own.
        context = parent.getContext();
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder (ViewHolder holder, final int position) {
        // The holder is never put back in the pool, so each bind sets up its own click stream.
        holder.setIsRecyclable(false);
        holder.bind(details.get(position));

    }

    @Override
    public int getItemCount () {
        // A null list counts as zero rows, so the adapter can be attached before setDetails is
        // called.
        return details == null ? 0 : details.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ReplayContentDetailBinding binding;

        public ViewHolder(ReplayContentDetailBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        void bind(final String detail) {
            // The view model is built once per binding, and later binds only update its text.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new TextItemVM(itemView.getContext(), detail));
            } else {
                binding.getViewModel().setText(detail);
            }

            binding.detailText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

            // the text before "V" is shown; the number after it is passed on when the button is clicked
            String text;
            // Any capital V splits the string, including one inside HTML. For example, "Quest 2V3"
            // shows "Quest 2" with the button visible, and a tap passes 3.
            if(detail.contains("V")){
                text = detail.split("V")[0];
                binding.btnLayout.setVisibility(View.VISIBLE);
            }else {
                binding.btnLayout.setVisibility(View.GONE);
                text = detail;
            }
            Spanned spanned = Html.fromHtml(text, imageGetter, null);
            binding.detailText.setText(spanned);

            // throttleFirst lets through only the first tap in each 1000 ms window. Errors that
            // reach the second action are dropped without effect.
            RxView.clicks(binding.showVoteImage)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Only the piece right after the first "V" is parsed, so "aV7Vb" passes 7.
                        listener.onVoteDetailClicked(Integer.parseInt(detail.split("V")[1]));
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

        }

    }
}
