/*
 * Shows the gift category tabs above the gift grid and highlights the selected one. A tap looks up
 * that category's gifts through BuyCarPopViewModel.getPropsByType and hands them to the shared
 * UserGiftAdapter through paginate. It then records the tab as selected and redraws every tab, so
 * only that tab is highlighted.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.AvalonPlayContract;
import com.zalterix.avalon.databinding.GiftClassBinding;
import com.zalterix.avalon.viewmodel.BuyCarPopViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserGiftClassAdapter extends RecyclerView.Adapter {

    List<String> classNames;
    private BuyCarPopViewModel viewModel;
    private AvalonPlayContract.View2 host;
    private UserGiftAdapter giftAdapter;
    /**
     * The name of the highlighted tab. setClasses sets it, and that must happen before any bind,
     * because bind compares each class name against it.
     */
    private String selectedClass;

    public UserGiftClassAdapter(AvalonPlayContract.View2 host, UserGiftAdapter giftAdapter
            , BuyCarPopViewModel viewModel){
        this.host = host;
        this.giftAdapter = giftAdapter;
        this.viewModel = viewModel;
    }

    public void setClasses(List<String> classes){
        this.classNames = classes;
        // A new class list resets the highlight to the fixed name 礼物. The gift grid is not
        // reloaded here.
        selectedClass = "礼物";
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        GiftClassBinding binding = DataBindingUtil.inflate(LayoutInflater.from(host.getContext())
                , R.layout.item_game_gift_class, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(classNames.get(position));
    }

    @Override
    public int getItemCount() {
        return classNames == null ? 0 : classNames.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        GiftClassBinding binding;
        private rx.Subscription clickSubscription;

        public ViewHolder(GiftClassBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        void bind(final String className) {
            binding.giftClassName.setText(className);

            // The selected tab gets black text on bg_textview. Other tabs get white text and no
            // background, which clears an old highlight from a recycled row.
            if (selectedClass.equals(className)){
                binding.giftClassName.setTextColor(host.getContext().getResources().getColor(R.color.black));
                binding.giftClassName.setBackgroundResource(R.drawable.bg_textview);
            } else {
                binding.giftClassName.setTextColor(host.getContext().getResources().getColor(R.color.white));
                binding.giftClassName.setBackgroundResource(0);
            }

            // Ends the previous listener, so a recycled tab only reports its current class name.
            if (clickSubscription != null) {
                clickSubscription.unsubscribe();
            }
            // Only the first tap in each 100 ms window gets through, and the subscription ends
            // when the activity is destroyed.
            clickSubscription = com.jakewharton.rxbinding.view.RxView.clicks(binding.giftClassName)
                    .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .throttleFirst(100, TimeUnit.MILLISECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // Direction 0 keeps the gift adapter's current page. selectedClass
                            // changes only after the gifts are loaded, and then all tabs rebind to
                            // move the highlight.
                            giftAdapter.paginate(viewModel.getPropsByType().get(className), "0");
                            selectedClass = className;
                            notifyDataSetChanged();
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });


        }


    }
}
