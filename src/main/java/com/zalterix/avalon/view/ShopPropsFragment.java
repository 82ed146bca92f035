/*
 * onCreateView creates the view model and adapter and requests props. onResume hands the adapter
 * null and requests them again, so the list reloads every time the page returns to the foreground.
 * A message passed to showMessage opens the view model's use-prop dialog.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.ShopPropsInfoAdapter;
import com.zalterix.avalon.contract.PropsContract;
import com.zalterix.avalon.databinding.ShopPropsBinding;
import com.zalterix.avalon.model.PropsBean;
import com.zalterix.avalon.viewmodel.ShopPropsViewModel;

import java.util.List;

/**
 * Props shop page shown as a two-column grid. It is fed by ShopPropsViewModel through showProps.
 */
public class ShopPropsFragment extends Fragment implements PropsContract.View2 {


    private ShopPropsBinding binding;
    private ShopPropsViewModel viewModel;
    private ShopPropsInfoAdapter adapter;

    public static ShopPropsFragment newInstance(String param1, String param2) {
        return new ShopPropsFragment();
    }

    @Override
    public void onDestroy() {
        // The binding and adapter are released, then the view model's destory is called before its
        // reference is dropped.
        binding = null;
        adapter = null;
        viewModel.destory();
        viewModel = null;
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so both fields are set here. This includes the first
        // appearance of the page, when props are requested in both methods.
        adapter.setProps(null);
        viewModel.loadProps();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ShopPropsViewModel(this);
        // The adapter exists before loadProps is called, so showProps has a target even if results
        // arrive early.
        adapter = new ShopPropsInfoAdapter(this);
        viewModel.loadProps();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_props, container, false);
        binding.shopPropsRecyclerView.setHasFixedSize(true);
        binding.shopPropsRecyclerView.setAdapter(adapter);
        binding.shopPropsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void showProps(List<PropsBean.PropsInfoBean> props) {
        adapter.setProps(props);
    }

    @Override
    public void showMessage(String message) {
        viewModel.showUsePropDialog(message);
    }
}
