/*
 * Lists short videos. onCreate copies three intent extras into public fields, inflates the layout
 * and attaches SmallVideoAdapter as a one-column list. It then builds VideoListPresenter. The
 * presenter delivers results through showVideos, a tapped row through showVideo, and an emptied
 * list through showEmpty. onDestroy tears the presenter down before the base class's teardown.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.SmallVideoAdapter;
import com.zalterix.avalon.contract.SmallVideoContract;
import com.zalterix.avalon.databinding.ActivitySmallVideoBinding;
import com.zalterix.avalon.model.VideoListBean;
import com.zalterix.avalon.viewmodel.VideoListPresenter;

import java.util.List;

/**
 * 短视频列表. Extras: "showType" ("0" lists status 3), "showMy" (the videos of "userNo") and
 * "userNo". VideoListPresenter loads the list from getShareVideodb.php.
 */
public class SmallVideoActivity extends BaseAcivity implements SmallVideoContract.View2 {

    public String showType;
    public boolean showMy;
    public String userNo;

    private ActivitySmallVideoBinding binding;
    private VideoListPresenter presenter;
    private SmallVideoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter reads these three fields in its constructor.
        showType = getIntent().getStringExtra("showType");
        // A missing "showMy" reads as false. A missing "showType" or "userNo" leaves that field
        // null.
        showMy = getIntent().getBooleanExtra("showMy", false);
        userNo = getIntent().getStringExtra("userNo");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_small_video);
        // The adapter is created and attached before the presenter exists, so results the
        // presenter delivers, even from its constructor, find an adapter in place.
        adapter = new SmallVideoAdapter(this);
        binding.smallVideoRefreshRecycler.setAdapter(adapter);
        // A span count of 1 makes the grid a single column of rows.
        binding.smallVideoRefreshRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        presenter = new VideoListPresenter(this, binding);
    }

    @Override
    public void showVideos(List<VideoListBean.MessageBean> list) {
        // The adapter receives the list the presenter loaded.
        adapter.setVideos(list);
    }

    /**
     * A tapped row opens its detail page.
     */
    @Override
    public void showVideo(VideoListBean.MessageBean bean) {
        presenter.openVideoDetail(bean);
    }

    /**
     * The presenter empties the list the adapter holds before calling this.
     */
    @Override
    public void showEmpty() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public SmallVideoActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the base class's onDestroy.
        presenter.destory();
        super.onDestroy();
    }
}
