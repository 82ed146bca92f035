/*
 * Shows the diamond shop as a two-column grid. onCreateView creates a ShopDiamondInfoViewModel and
 * an adapter and starts loading, and the view model delivers the items through showItems. A
 * message passed to showMessage opens the view model's pay selector.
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
import com.zalterix.avalon.adapter.ShopDiamondInfoAdapter;
import com.zalterix.avalon.contract.StoreContract;
import com.zalterix.avalon.databinding.FragmentShopDiamondBinding;
import com.zalterix.avalon.viewmodel.ShopDiamondInfoViewModel;

import java.util.List;
import java.util.Map;

public class ShopDiamondFragment extends Fragment implements StoreContract.View2 {


    private FragmentShopDiamondBinding binding;
    private ShopDiamondInfoViewModel viewModel;
    private ShopDiamondInfoAdapter adapter;

    public static ShopDiamondFragment newInstance(String param1, String param2) {
        return new ShopDiamondFragment();
    }

    @Override
    public void onDestroy() {
        // The binding and adapter are dropped, and the view model's destory is called before its
        // reference is cleared and the base class tears down.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ShopDiamondInfoViewModel(this);
        // The adapter is created before loadDiamondList is called, so a showItems callback already
        // has an adapter to fill.
        adapter = new ShopDiamondInfoAdapter(this);
        viewModel.loadDiamondList();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_diamond, container, false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        // Two spans put the diamond items side by side.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void showItems(List<Map<String, String>> items) {
        // Each item is a string-to-string map, passed straight to the adapter.
        adapter.setDiamonds(items);
    }

    @Override
    public void showMessage(String message) {
        viewModel.showPaySelector(message);
    }
}
