/*
 * Shows the shop's props as rows and tells the props presenter which prop number was tapped.
 * setProps replaces the list and redraws. bind reuses or creates the row's view model, loads the
 * background, diamond and prop pictures, applies the primary typeface, and subscribes a throttled
 * click that plays the money sound and passes getPropsNo to showMessage. bind reads the context
 * field that onCreateViewHolder assigns.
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
import com.zalterix.avalon.contract.PropsContract;
import com.zalterix.avalon.databinding.ShopPropsItemBinding;
import com.zalterix.avalon.model.PropsBean;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.viewmodel.PropsViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ShopPropsInfoAdapter extends RecyclerView.Adapter<ShopPropsInfoAdapter.ViewHolder> {
    /**
     * Package-private and kept by reference; null until setProps, and counted as zero rows while
     * null.
     */
    List<PropsBean.PropsInfoBean> props;
    private Context context;
    PropsContract.View2 presenter;

    public ShopPropsInfoAdapter(PropsContract.View2 presenter) {
        this.presenter = presenter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ShopPropsItemBinding binding;

        public ViewHolder(ShopPropsItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        void bind(final PropsBean.PropsInfoBean propsInfo) {
            // A recycled holder keeps its view model and only receives the new props entry.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new PropsViewModel(propsInfo, itemView.getContext()));
            } else {
                binding.getViewModel().setPropsInfo(propsInfo);
            }
            binding.propsItemBg.setImageDrawable(AppUtils.getDrawable(context, R.drawable.avalon_shop_item_bg));
            binding.shopPropsDiamond.setImageDrawable(AppUtils.getDrawable(context, R.drawable.avalon_diamond_single));
            int propsInfoResId = 0;
            // getPropsNo must be a decimal integer string, or parseInt throws
            // NumberFormatException and the bind fails. Numbers 1, 2, 3 and 6 each pick a picture.
            // Any other number, 4 for example, leaves the id at 0 before it is passed to
            // getDrawable.
            switch (Integer.parseInt(propsInfo.getPropsNo())) {
                case 1:
                    propsInfoResId = R.drawable.avalon_shop_show;
                    break;
                case 2:
                    propsInfoResId = R.drawable.avalon_shop_time;
                    break;
                case 3:
                    propsInfoResId = R.drawable.avalon_shop_change;
                    break;
                case 6:
                    propsInfoResId = R.drawable.avalon_shop_create;
                    break;
                default:

                    break;
            }
            binding.shopPropsInfo.setImageDrawable(AppUtils.getDrawable(context, propsInfoResId));
            binding.propsPrice.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.propsTitle.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.propsDescription.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            // Only the first tap in each 1000 ms window goes through; errors from the stream are
            // ignored.
            RxView.clicks(binding.rootLayout)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            SoundManager.getInstance().playSound(SoundManager.moneySoundId);
                            presenter.showMessage(propsInfo.getPropsNo());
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
    public void setProps(List<PropsBean.PropsInfoBean> props) {
        this.props = props;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShopPropsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shop_props, parent, false);
        // Stored for bind's drawable lookups; it holds the Context of the most recent parent.
        this.context = parent.getContext();
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(props.get(position));
    }

    @Override
    public int getItemCount() {
        return props == null ? 0 : props.size();
    }

}
