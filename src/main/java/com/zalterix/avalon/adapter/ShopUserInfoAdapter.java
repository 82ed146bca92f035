/*
 * Lists a user's prop records as rows built from key/value maps and reports a tapped row's prop
 * number to the list presenter. setUsers stores the list and redraws. bind refreshes the view
 * model with setValues, chooses a prop picture from the "propsNo" entry, sets the background and
 * fonts, and subscribes a throttled click that plays the money sound and sends "propsNo" to
 * showMessage. The context used for drawables comes from onCreateViewHolder.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.ListContract;
import com.zalterix.avalon.databinding.ItemPropsUserBinding;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.viewmodel.PropsRecordViewModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ShopUserInfoAdapter extends RecyclerView.Adapter<ShopUserInfoAdapter.ViewHolder> {
    /**
     * Public and held by reference; null until setUsers, and counted as empty while null. Each map
     * must carry "propsNo".
     */
    public List<Map<String, String>> users;
    private Context context;
    ListContract.View2 presenter;

    public ShopUserInfoAdapter(ListContract.View2 presenter) {
        this.presenter = presenter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemPropsUserBinding binding;

        public ViewHolder(ItemPropsUserBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        void bind(final Map<String, String> user) {
            // A recycled holder keeps its view model and only receives the new map.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new PropsRecordViewModel(user, itemView.getContext()));
            } else {
                binding.getViewModel().setValues(user);
            }

            int propsResId = 0;
            // The "propsNo" value must be present and a decimal integer, since a null or
            // non-numeric value makes parseInt throw. 1 and 2 both give the show picture, 3 gives
            // change and 6 gives create. Every other number, 4 for example, leaves the id at 0.
            switch (Integer.parseInt(user.get("propsNo"))) {
                case 1:
                    propsResId = R.drawable.avalon_shop_show;
                    break;
                case 2:
                    propsResId = R.drawable.avalon_shop_show;
                    break;
                case 3:
                    propsResId = R.drawable.avalon_shop_change;
                    break;
                case 4:

                    break;
                case 5:

                    break;
                case 6:
                    propsResId = R.drawable.avalon_shop_create;
                    break;
                case 7:

                    break;
                case 8:

                    break;
                case 9:

                    break;
                case 10:

                    break;
                case 11:

                    break;
                case 12:

                    break;
                case 13:

                    break;
                case 14:

                    break;
                case 15:

                    break;
                case 16:

                    break;
                default:

                    break;
            }
            binding.propsImg.setImageDrawable(AppUtils.getDrawable(context, propsResId));
            binding.userItemBg.setImageDrawable(AppUtils.getDrawable(context, R.drawable.avalon_shop_item_bg));
            binding.subtitleText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.titleText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.valueText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

            // The first tap in each 1000 ms window plays the sound and sends the prop number;
            // later taps in that window are dropped, and stream errors are ignored.
            RxView.clicks(binding.rootLayout)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            SoundManager.getInstance().playSound(SoundManager.moneySoundId);
                            presenter.showMessage(user.get("propsNo"));
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setUsers(List<Map<String, String>> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPropsUserBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_props_user, parent, false);
        // Kept for bind's getDrawable calls; it holds the parent Context of the last holder
        // created.
        this.context = parent.getContext();
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(users.get(position));
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }
}
