/*
 * Shows entries from a BagPropsViewModel in a two-column grid. onCreateView creates the view model
 * and a ShopUserInfoAdapter and requests the props, and the view model delivers them as string
 * maps through showList. A message passed to showMessage goes to the view model's confirmUseProp.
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
import com.zalterix.avalon.adapter.ShopUserInfoAdapter;
import com.zalterix.avalon.contract.ListContract;
import com.zalterix.avalon.databinding.ShopUserBinding;
import com.zalterix.avalon.viewmodel.BagPropsViewModel;

import java.util.List;
import java.util.Map;

public class ShopUserFragment extends Fragment implements ListContract.View2 {


    private ShopUserBinding binding;
    private ShopUserInfoAdapter adapter;
    private BagPropsViewModel viewModel;

    @Override
    public void onDestroy() {
        // The binding and adapter are cleared, and the view model's destory is called before its
        // reference is dropped and the base class tears down.
        binding = null;
        adapter = null;
        viewModel.destory();
        viewModel = null;
        super.onDestroy();
    }

    public static ShopUserFragment newInstance(String param1, String param2) {
        return new ShopUserFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new BagPropsViewModel(this);
        // The adapter is created before loadProps, so a showList callback already has an adapter.
        adapter = new ShopUserInfoAdapter(this);
        viewModel.loadProps();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_user, container, false);
        binding.shopUserRecyclerView.setHasFixedSize(true);
        binding.shopUserRecyclerView.setAdapter(adapter);
        // Two spans place the entries side by side.
        binding.shopUserRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        return binding.getRoot();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void showList(List<Map<String, String>> item) {
        adapter.setUsers(item);
    }

    @Override
    public void showMessage(String item) {
        viewModel.confirmUseProp(item);
    }
}
