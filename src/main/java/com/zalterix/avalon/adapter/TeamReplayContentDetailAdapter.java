/*
 * Renders replay detail lines as HTML in a RecyclerView, and shows a vote button on lines that
 * carry a trailing "V" index; tapping the button reports that index to the TeamContract.View2
 * listener. setItems swaps the list and redraws, and onBindViewHolder passes each string to
 * ViewHolder.bind. bind splits off the index, renders the rest through Html.fromHtml with the
 * shared imageGetter, and wires a throttled click. The adapter-wide context is set in
 * onCreateViewHolder and read by imageGetter, so image tags can resolve only after a holder has
 * been created. selectedPosition is also adapter-wide and is overwritten by every bind whose text
 * holds a "V".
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
import com.zalterix.avalon.databinding.ReplayContentDetailBinding;
import com.zalterix.avalon.contract.TeamContract;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.viewmodel.TextItemVM;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class TeamReplayContentDetailAdapter extends RecyclerView.Adapter<TeamReplayContentDetailAdapter.ViewHolder> {
    private TeamContract.View2 listener;
    private List<String> items;
    private Context context;
    /**
     * Starts at -1 and holds the last index parsed by bind. Rows without a "V" leave it unchanged.
     */
    private int selectedPosition=-1;

    public TeamReplayContentDetailAdapter(TeamContract.View2 listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReplayContentDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_game_replay_content_detail, parent, false);
        // Stored for imageGetter, which has no context of its own and needs one to build and size
        // its drawables.
        context=parent.getContext();
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TeamReplayContentDetailAdapter.ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Resolves each img source in the HTML. The source must be a decimal integer, or
     * Integer.parseInt throws NumberFormatException. With only a default case, every number gets
     * the same drawable, with bounds of 30dp square.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            switch (Integer.parseInt(source)) {

                default:
                    drawable = AppUtils.getDrawable(context, 0);
                    drawable.setBounds(0, 0, AppUtils.dpToPx(context, 30f), AppUtils.dpToPx(context, 30f));
                    break;
            }
            return drawable;
        }
    };
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ReplayContentDetailBinding binding;

        public ViewHolder(ReplayContentDetailBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        void bind(String text) {
            // The view model is created once per holder and only updated on later binds, so a
            // recycled row reuses it.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new TextItemVM(itemView.getContext(), text));
            } else {
                binding.getViewModel().setText(text);
            }
            binding.detailText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            // text after "V" is the index handed to the listener when the button is clicked
            if(text.contains("V")){
                // Example: "Pick 2V3" splits into "Pick 2" and "3", so the row shows "Pick 2" and
                // selectedPosition becomes 3. The piece after the first "V" must parse as an int.
                String content=text.split("V")[0];
                selectedPosition=Integer.parseInt(text.split("V")[1]);

                binding.btnLayout.setVisibility(View.VISIBLE);
                text=content;
            }else{
                binding.btnLayout.setVisibility(View.GONE);
            }

            // The text, with any index removed, is read as HTML, and its image tags go through
            // imageGetter.
            Spanned spanned = Html.fromHtml(text, imageGetter, null);
            binding.detailText.setText(spanned);

            final int rowPosition = selectedPosition;
            // throttleFirst lets the first click through and drops any further clicks for one
            // second. Errors reach the empty handler and go no further.
            RxView.clicks(binding.showVoteImage)
                    .throttleFirst(1000,TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // This uses the value captured when this row was bound, not the
                            // adapter-wide field at the time the callback fires.
                            listener.showTeamSize(rowPosition);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                        }
                    });


        }
    }
}
