/*
 * Shows a list of record entries in a single-column grid. onCreate binds the layout, wires the
 * RecyclerView to a RecordAdapter, and then asks the RecordPresenter to load records. The
 * presenter hands the results back through showRecords. The presenter is built from this activity
 * and the binding, so the binding must exist before loadRecords runs.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Window;

import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.RecordAdapter;
import com.zalterix.avalon.contract.RecordContract;
import com.zalterix.avalon.databinding.RegisterDialogBinding;
import com.zalterix.avalon.model.RecordBean;
import com.zalterix.avalon.viewmodel.RecordPresenter;

import rx.Subscription;

import java.util.List;

public class RecordActivity extends BaseAcivity implements RecordContract.View2 {
    private RegisterDialogBinding binding;
    private RecordAdapter adapter;
    private RecordPresenter viewModel;
    private Subscription dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBinding runs first because setupRecyclerView reads the binding it sets, and
        // loadRecords uses the presenter it creates.
        initBinding();
        setupRecyclerView();
        loadRecords();
    }

    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_record);
        Window window = getWindow();
        // match parent in both directions
        window.setLayout(-1, -1);
        this.viewModel = new RecordPresenter(this, this.binding);
    }

    public void loadRecords() {
        this.viewModel.loadRecords();
    }

    private void setupRecyclerView() {
        this.adapter = new RecordAdapter(this);
        this.binding.titleBg.setHasFixedSize(true);
        this.binding.titleBg.setAdapter(this.adapter);
        // One span per row, so the grid lays the records out as a vertical list.
        this.binding.titleBg.setLayoutManager(new GridLayoutManager(this, 1));
    }

    @Override
    public void showRecords(List<RecordBean.RecordArrayBean> reports) {
        // Passes the list delivered by the presenter straight to the adapter.
        this.adapter.setItems(reports);
    }

    public RecordActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
