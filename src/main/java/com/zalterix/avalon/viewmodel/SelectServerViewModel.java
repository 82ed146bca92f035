/*
 * Groups the server list into up to three categories and hands them to the view; two hidden views
 * close the screen when tapped. The constructor groups first and binds clicks second, so with no
 * server info the error toast and finish happen before the click handlers are bound.
 */
package com.zalterix.avalon.viewmodel;

import android.widget.Toast;

import com.zalterix.avalon.contract.SelectServerContract;
import com.zalterix.avalon.databinding.SelectServerBinding;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.utils.ui.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectServerViewModel implements SelectServerContract.Presenter {

    private SelectServerContract.View2 view;
    private SelectServerBinding binding;
    private ServerInfoBean serverInfo;
    private List<ServerInfoBean.ServerBean> servers;

    public SelectServerViewModel(SelectServerContract.View2 view, ServerInfoBean serverInfo, SelectServerBinding binding) {
        this.view = view;
        this.binding = binding;
        this.serverInfo = serverInfo;
        groupServers();
        bindEvents();
    }

    private void bindEvents() {
        // Both hidden views only close the screen. Errors are ignored, and the streams end on
        // DESTROY.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.hiddenOne)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(
                        new rx.functions.Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                closeActivity();
                            }
                        },
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        }
                );
        com.jakewharton.rxbinding.view.RxView.clicks(binding.hiddenTwo)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(
                        new rx.functions.Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                closeActivity();
                            }
                        },
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        }
                );
    }

    /**
     * Buckets each server by its cate string and builds a list of one-entry maps keyed 1, 2 and 3
     * in that order, leaving out empty groups. For example, cates null, "2" and "-1" give [{1=[s0,
     * s2]}, {2=[s1]}].
     */
    private void groupServers() {
        if (serverInfo != null) {
            servers = serverInfo.getServer();
            List<Map<Integer, List<ServerInfoBean.ServerBean>>> serverArray = new ArrayList<>();
            Map<Integer, List<ServerInfoBean.ServerBean>> myServerMap = new HashMap<>();
            Map<Integer, List<ServerInfoBean.ServerBean>> classicServerMap = new HashMap<>();
            Map<Integer, List<ServerInfoBean.ServerBean>> expesurServerMap = new HashMap<>();
            List<ServerInfoBean.ServerBean> myServerList = new ArrayList<>();
            List<ServerInfoBean.ServerBean> classicServerList = new ArrayList<>();
            List<ServerInfoBean.ServerBean> expesurServerList = new ArrayList<>();
            for (int i = 0; i < servers.size(); i++) {
                // A null or negative cate counts as group 1, and a non-integer cate makes parseInt
                // throw NumberFormatException. A cate such as "4" or "01" matches no branch, so
                // the server is dropped; "01" parses to 1 but is not the string "1".
                if (servers.get(i).getCate() == null || Integer.parseInt(servers.get(i).getCate()) < 0) {
                    myServerList.add(servers.get(i));
                } else if ("1".equals(servers.get(i).getCate())) {
                    myServerList.add(servers.get(i));
                } else if ("2".equals(servers.get(i).getCate())) {
                    classicServerList.add(servers.get(i));
                } else if ("3".equals(servers.get(i).getCate())) {
                    expesurServerList.add(servers.get(i));
                }
            }
            // A map gets a key only when its group has servers, so the empty maps are skipped
            // below.
            if (myServerList.size() > 0) {
                myServerMap.put(1, myServerList);
            }
            if (classicServerList.size() > 0) {
                classicServerMap.put(2, classicServerList);
            }
            if (expesurServerList.size() > 0) {
                expesurServerMap.put(3, expesurServerList);
            }
            if (!myServerMap.isEmpty()) {
                serverArray.add(myServerMap);
            }
            if (!classicServerMap.isEmpty()) {
                serverArray.add(classicServerMap);
            }
            if (!expesurServerMap.isEmpty()) {
                serverArray.add(expesurServerMap);
            }
            // The view gets the grouped list only when server info was given.
            view.showServerList(serverArray);
        } else {
            // With no server info, a toast tells the user to log in again and the screen closes.
            ToastUtil.makeText(view.getContext().getApplicationContext(), "大区数据异常，请重新登录", Toast.LENGTH_LONG).show();
            closeActivity();
        }

    }

    public void closeActivity() {
        view.getActivity().finish();
    }

    @Override
    public void destory() {

    }
}
