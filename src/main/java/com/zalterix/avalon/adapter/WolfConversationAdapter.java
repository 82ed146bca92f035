/*
 * Lists chat messages, each a string map. The num value goes in the first text view, and the
 * message value is parsed as HTML into the second. Inline img tags are resolved by an ImageGetter,
 * which turns the src value into a drawable resource id through a switch and loads it with
 * AppUtils.getDrawable. setMessages replaces the list and redraws every row. The PlayHost passed
 * to the constructor supplies the activity whose destroy event ends each row's click subscription.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.databinding.ItemWolfConversationBinding;
import com.zalterix.avalon.utils.AppUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WolfConversationAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, and a null list counts as empty until setMessages runs.
     */
    List<Map<String, String>> messages;

    EffectActions.PlayHost playHost;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemWolfConversationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext())
                , R.layout.item_wolf_conversation, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    public void setMessages(List<Map<String, String>> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public WolfConversationAdapter(EffectActions.PlayHost playHost) {
        this.playHost = playHost;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemWolfConversationBinding binding;

        rx.Subscription clickSubscription;

        public ViewHolder(ItemWolfConversationBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        void bind(Map<String, String> message) {
            //设置字体
            binding.oneText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.twoText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

            binding.oneText.setText(message.get("num"));

            // Html calls the getter once for each img tag, passing its src. The null tag handler
            // leaves any unknown tags out of the result.
            Spanned sp = Html.fromHtml(message.get("message"), new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {

                    int headDefaultIcon = 0;
                    // The cases cover the seat numbers 1 to 9 and the role names. Whatever value
                    // the switch leaves in headDefaultIcon is the id that gets loaded.
                    switch (source) {
                        case "1": break;
                        case "2": break;
                        case "3": break;
                        case "4": break;
                        case "5": break;
                        case "6": break;
                        case "7": break;
                        case "8": break;
                        case "9": break;
                        case "预言家": break;
                        case "守卫": break;
                        case "女巫": break;
                        case "白痴": break;
                        case "平民": break;
                        case "猎人": break;
                        case "熊": break;
                        case "骑士": break;
                        case "白狼": break;
                        case "魔术师": break;
                        default: break;
                    }

                    Drawable drawable = AppUtils.getDrawable(itemView.getContext(), headDefaultIcon);

                    // A drawable's bounds start empty, so without this call the image would take
                    // no space. Here it is drawn 40 pixels wide and 50 high.
                    drawable.setBounds(0, 0, 40, 50);

                    return drawable;
                }
            }, null);

            binding.twoText.setText(sp);

            // The click listener is renewed on each bind and ends when the activity is destroyed.
            // throttleFirst passes at most one tap per second.
            if (clickSubscription != null) {
                clickSubscription.unsubscribe();
            }
            clickSubscription = com.jakewharton.rxbinding.view.RxView.clicks(binding.root)
                    .compose(playHost.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {

                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });


        }


    }
}
