/*
 * Drives the small-video list screen. It picks a list status code from the activity's showType and
 * showMy flags, fetches the videos for that code, and shows either the list or an empty layout.
 * Title buttons switch between two list codes, leave the screen, or open a dialog that records a
 * video with the camera or picks one from the gallery, each started for a result on the activity.
 * The upload target is a fixed file under external storage: it is recreated empty on construction
 * and deleted again each time the dialog opens. Requests run on io, deliver on the main thread and
 * end with the activity lifecycle.
 */
package com.zalterix.avalon.viewmodel;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.SmallVideoContract;
import com.zalterix.avalon.databinding.ActivitySmallVideoBinding;
import com.zalterix.avalon.model.VideoListBean;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.utils.PaySelectorDialog;
import com.zalterix.avalon.view.SmallVideoDetailActivity;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoListPresenter implements SmallVideoContract.Presenter {
    private SmallVideoContract.View2 view;
    private Subscription subscription;
    /**
     * Replaced by each successful reply. Reloads clear it in place first, so the empty layout
     * appears until the reply arrives.
     */
    private List<VideoListBean.MessageBean> videoList;

    private ActivitySmallVideoBinding binding;

    private PaySelectorDialog.PaySelectorBuilder uploadDialog;
    /**
     * Sent as the last argument of getShareVideos; only the showMy path sets it, to the activity's
     * userNo.
     */
    private String userFilter="";
    /**
     * True after code "1" is chosen and false after "2" or the showMy code "4". A refresh reads it
     * to pick between "1" and "2" when neither showType "0" nor showMy applies.
     */
    private boolean isAllVideos;

    /**
     * Set to 1 when the camera is launched; chooseVideo resets sourceType to 0 on each call.
     */
    private int pickMode = 0;// 视频mode 1:拍摄
    private int sourceType = 0;
    public File videoFile;

    /**
     * Code choice: showType "0" loads "3" whatever showMy says; otherwise showMy loads "4"
     * filtered by the activity's userNo; otherwise "1" is loaded. For example, showType "1" with
     * showMy false loads "1" and sets isAllVideos true. In the "3" case isAllVideos keeps its
     * default of false.
     */
    public VideoListPresenter(SmallVideoContract.View2 view, ActivitySmallVideoBinding binding) {
        this.view = view;
        this.binding=binding;
        bindActions();
        String url;
        if ("0".equals(view.getActivity().showType)) {
            url = "3";
        } else if(view.getActivity().showMy){
            isAllVideos = false;
            url = "4";
            userFilter = view.getActivity().userNo;
        }else {
            isAllVideos = true;
            url = "1";
        }
        loadVideos(url);
        prepareUploadFile();
    }

    /**
     * Creates the werewolf folder under external storage if it is missing. mkdir makes only that
     * one level. Any old upload file is then deleted and recreated empty.
     */
    private void prepareUploadFile() {
        File path = new File(Environment.getExternalStorageDirectory() + "/werewolf/");
        if (!path.exists()) {  //若不存在，创建目录
            path.mkdir();
        }
        videoFile = new File(Environment.getExternalStorageDirectory() + "/werewolf/werewolf_video_upload.mp4");
        if (videoFile.exists()) {
            videoFile.delete();
        }
        // True unless the path still exists as a directory. If a plain file remains, createNewFile
        // just returns false without throwing.
        if (!videoFile.exists() || !videoFile.isDirectory()) {
            try {
                videoFile.createNewFile();
            } catch (IOException e) {
                // A failed create is only printed; the camera path later still points EXTRA_OUTPUT
                // at this file.
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the stored userNo (default "0"), the cookie, the status code and userFilter. Only a
     * sign of "1" replaces videoList. Any other sign, or an error, keeps the current list.
     * refreshList runs in every case, so the refresh spinner always stops.
     */
    private void loadVideos(String status) {
        String userNo = view.getActivity().preferences.getString("userNo", "0");
        String cookie = view.getActivity().preferences.getString("cookie", "");
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().getShareVideos(userNo, cookie, status,userFilter)
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<VideoListBean>() {
                    @Override
                    public void call(VideoListBean videoListBean) {
                        if ("1".equals(videoListBean.getSign())) {
                            videoList = videoListBean.getMessage();
                        }
                        refreshList();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        refreshList();
                    }
                });
    }

    private void bindActions() {
        RxView.clicks(binding.smallVideoTitleStartBtn)
                .compose(view.getActivity().<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The start button ends with result code 1, while the back button finishes
                        // without setting a result.
                        setResultAndFinish();
                    }
                },new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        RxView.clicks(binding.smallVideoTitleBackBtn)
                .compose(view.getActivity().<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finishActivity();
                    }
                },new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        RxView.clicks(binding.smallVideoTitleCommendImg)
                .compose(view.getActivity().<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showPublicVideos();
                    }
                },new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        RxView.clicks(binding.smallVideoTitleMyShareImg)
                .compose(view.getActivity().<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showPrivateVideos();
                    }
                },new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // Pull-to-refresh clears the list and shows the empty view, then reloads with the
        // constructor's code rules. The one difference: outside showType "0" and showMy,
        // isAllVideos chooses "1" or "2", so the current tab is kept.
        binding.smallVideoRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                if (videoList != null) videoList.clear();
                view.showEmpty();
                String url;
                if( "0".equals(view.getActivity().showType)){
                    url = "3";
                    loadVideos(url);
                }else if(view.getActivity().showMy){
                    // userFilter is assigned again before loading "4", so the filtered request
                    // always carries the activity's userNo.
                    userFilter=view.getActivity().userNo;
                    url = "4";
                    loadVideos(url);
                }else{
                    if(isAllVideos){
                        url = "1";
                        loadVideos(url);
                    }else{
                        url = "2";
                        loadVideos(url);
                    }
                }
            }
        });
        RxView.clicks(binding.smallVideoDetailTitleUploadImg)
                .compose(view.getActivity().<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseVideo();
                    }
                },new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * A null or empty list shows the no-content layout. Otherwise the list is shown. The
     * refresh spinner is stopped either way.
     */
    private void refreshList() {
        if (videoList == null || videoList.isEmpty() || videoList.size() <= 0) {
            binding.smallVideoRecyclerLayout.setVisibility(android.view.View.GONE);
            binding.smallVideoNoRecyclerLayout.setVisibility(android.view.View.VISIBLE);
            binding.smallVideoRefreshLayout.setRefreshing(false);
        } else {
            binding.smallVideoRecyclerLayout.setVisibility(android.view.View.VISIBLE);
            binding.smallVideoNoRecyclerLayout.setVisibility(android.view.View.GONE);
            binding.smallVideoRefreshLayout.setRefreshing(false);
            // Only the non-empty branch passes the list to the view.
            view.showVideos(videoList);
        }
    }

    public void destory() {

    }

    /**
     * Stops the shared music player before opening the detail screen with the bean. showTitle is
     * false only when showType is "0". A null bean does nothing.
     */
    public void openVideoDetail(VideoListBean.MessageBean videoBean) {
        if (videoBean != null) {
            MusicPlayerHelper.getInstance(view.getContext()).stop();

            Intent intent = new Intent();
            intent.setClass(view.getContext(), SmallVideoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("videoBean", videoBean);
            if ("0".equals(view.getActivity().showType)) {
                bundle.putBoolean("showTitle", false);
            } else {
                bundle.putBoolean("showTitle", true);
            }
            intent.putExtras(bundle);
            view.getActivity().startActivity(intent);
        }
    }

    /**
     * Acts only when the other tab is active, so repeated taps send no extra request. The list is
     * cleared and the empty view shown until code "1" replies.
     */
    private void showPublicVideos() {
        if (!isAllVideos) {
            isAllVideos = true;
            if (videoList != null) videoList.clear();
            view.showEmpty();
            loadVideos("1");
        }
    }

    /**
     * Mirror of showPublicVideos: it acts only when the public tab is active and loads code "2".
     */
    private void showPrivateVideos() {
        if (isAllVideos) {
            isAllVideos = false;
            if (videoList != null) videoList.clear();
            view.showEmpty();
            loadVideos("2");
        }
    }

    public void finishActivity() {
        view.getActivity().finish();
    }

    private void setResultAndFinish() {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sd.format(new Date());
        // The result code is set before finish so that the calling activity receives 1.
        view.getActivity().setResult(1);
        view.getActivity().finish();
    }

    /**
     * Deletes the upload file so that each attempt starts with no file. The dialog builder is made
     * once and reused, and every call shows a dialog newly created from it. The cancel listener
     * only dismisses; the next listener records with the camera and the last one picks from the
     * gallery.
     */
    public void chooseVideo() {
        sourceType = 0;
        if (videoFile.exists()) {
            videoFile.delete();
        }
        if (uploadDialog == null) {
            uploadDialog = new PaySelectorDialog.PaySelectorBuilder(view.getContext())
                    .setMode(2)
                    .setCancelListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setAlipayListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Recording needs both storage and camera permission. The
                            // TedPermission check calls onPermissionGranted once both are held,
                            // and a denial leaves the screen unchanged.
                            PermissionListener callback=new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    pickMode = 1;
                                    Uri uri = Uri.fromFile(videoFile);
                                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                    // EXTRA_OUTPUT makes the camera app write into videoFile, and
                                    // the result returns to the activity's onActivityResult with
                                    // request code 10.
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                    VideoListPresenter.this.view.getActivity().startActivityForResult(intent, 10);
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                                }
                            };
                            new TedPermission(VideoListPresenter.this.view.getContext()).setPermissionListener(callback)
                                    .setDeniedMessage("如果拒绝权限，则不能使用此服务\n\n请点击 [设置] > [权限]")
                                    .setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
                                    .setDeniedCloseButtonText("关闭")
                                    .setGotoSettingButtonText("设置")
                                    .check();
                            // Dismissed right away; the permission outcome arrives later through
                            // the callback.
                            dialog.dismiss();
                        }
                    })
                    .setWechatListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionListener callback=new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    if (AppUtils.manufacturer.indexOf("MX") >= 0) {
                                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                                        i.setType("video/*");// 视频的过滤/
                                        VideoListPresenter.this.view.getActivity().startActivityForResult(i, 11);
                                    } else {
                                        Intent intent = new Intent(
                                                Intent.ACTION_PICK, null);
                                        intent.setDataAndType(
                                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                "video/*");
                                        VideoListPresenter.this.view.getActivity().startActivityForResult(intent, 11);
                                    }
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                                }
                            };
                            new TedPermission(VideoListPresenter.this.view.getContext())
                                    .setPermissionListener(callback)
                                    .setDeniedMessage("如果拒绝权限，则不能使用此服务\n\n请点击 [设置] > [权限]")
                                    .setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                                    .setDeniedCloseButtonText("关闭")
                                    .setGotoSettingButtonText("设置")
                                    .check();
                            dialog.dismiss();
                        }
                    });
        }

        // Calling create on the cached builder produces a new dialog on every tap.
        uploadDialog.create().show();
    }
}
