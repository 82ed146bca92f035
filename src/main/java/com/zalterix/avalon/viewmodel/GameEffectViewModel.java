/*
 * Runs a picker for game effect sounds with two horizontal rows, one of types and one of items,
 * both filled from the ShowVideoPropsInfoBean that loadVideoProps fetches. Tapping a type swaps
 * the item row to that type's list. Tapping an item either downloads its mp3 into
 * werewolf/videoItem on external storage, showing progress on the row and checking the MD5
 * afterwards, or, if a matching file is already there, stores it as the selected sound when it has
 * been bought. The shared downloading flag allows only one download at a time. The click listeners
 * exist only after a successful loadVideoProps, because setupAdapters installs them.
 */
package com.zalterix.avalon.viewmodel;

import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zalterix.avalon.adapter.GameEffectItemAdapter;
import com.zalterix.avalon.adapter.GameEffectTypeAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.databinding.GameEffectBinding;
import com.zalterix.avalon.model.MenuItemBean;
import com.zalterix.avalon.model.MenuTypeBean;
import com.zalterix.avalon.model.ShowVideoPropsInfoBean;
import com.zalterix.avalon.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import org.spongycastle.jce.exception.ExtIOException;

public class GameEffectViewModel {

    private EffectActions.PlayHost host;
    private GameEffectBinding binding;
    private GameEffectItemAdapter itemAdapter;
    private GameEffectTypeAdapter typeAdapter;

    private rx.Subscription subscription;
    /**
     * Stays null until the first successful load; setupAdapters and showEffectType both index into
     * its propsInfo list.
     */
    private ShowVideoPropsInfoBean videoProps;
    /**
     * Set when a download starts and cleared on failure, on a hash mismatch or on completion;
     * while it is true, tapping a missing item does nothing.
     */
    private boolean downloading;

    public GameEffectViewModel(GameEffectBinding binding, EffectActions.PlayHost host) {

        this.binding = binding;
        this.host = host;
        this.setupViews();
    }

    public void loadVideoProps() {

        // When nothing is stored, the literal "none" is sent for both the user number and the
        // cookie.
        String userNo = host.getActivity().preferences.getString("userNo", "none");
        String cookie = host.getActivity().preferences.getString("cookie", "none");

        // Callbacks arrive on the main thread and are bound to the activity lifecycle; a failed
        // request is ignored and leaves both rows as they were.
        subscription = MegaAvalonApplication.get(host.getContext())
                .getAppComponent()
                .getShowVideoPropsInfo(userNo, cookie, "1")
                .compose(host.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        handleVideoProps((ShowVideoPropsInfoBean) o);
                    }

                    public void handleVideoProps(ShowVideoPropsInfoBean bean) {
                        // Comparing from the "1" literal side also handles a null sign, which
                        // simply counts as failure.
                        if ("1".equals(bean.getSign())) {
                            videoProps = bean;
                            setupAdapters();
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                    }
                });
    }

    /**
     * Both adapters are cleared first, so a repeated load replaces the rows instead of appending
     * to them. This method expects at least one entry in propsInfo.
     */
    private void setupAdapters() {
        typeAdapter.clearItems();
        itemAdapter.clearItems();

        itemAdapter.setItemClickListener(new GameEffectItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The item row scrolls, the menu index moves to the tapped position, and only then
                // does playEffectItem run, because it finds the row view through that menu index.
                binding.gameEffectItemRecycler.scrollToPosition(position);
                itemAdapter.setMenuIndex(position);
                playEffectItem(position);
            }
        });

        typeAdapter.setListener(new GameEffectTypeAdapter.TypeClickListener() {
            @Override
            public void onTypeClick(int position, View view) {
                // The previous selection is read before it is changed, so both the old and the new
                // rows can be redrawn. Tapping the type that is already selected does nothing.
                int typeIndex = typeAdapter.getSelectedIndex();
                if (position != typeIndex) {
                    typeAdapter.setSelectedIndex(position);
                    typeAdapter.notifyItemChanged(typeIndex);
                    typeAdapter.notifyItemChanged(position);
                    binding.gameEffectTypeRecycler.scrollToPosition(position);
                    showEffectType(position);
                }
            }
        });

        // The item row starts with the first type's list, which matches the selection reset to 0
        // below.
        itemAdapter.addItems(videoProps.getPropsInfo().get(0).getList());

        // Types are added in propsInfo order, so type position i always maps to propsInfo index i,
        // which showEffectType relies on.
        for (ShowVideoPropsInfoBean.PropsInfoBean pib : videoProps.getPropsInfo()) {
            typeAdapter.addItem(new MenuTypeBean(pib.getType()));
        }

        itemAdapter.setMenuIndex(0);
        typeAdapter.setSelectedIndex(0);
        binding.gameEffectTypeRecycler.scrollToPosition(0);
        binding.gameEffectItemRecycler.scrollToPosition(0);
    }

    private void setupViews() {

        // Close taps go through the same one-second throttleFirst as the purchase popup: only the
        // first tap in each window reaches dismissView.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.gameEffectCloseImg)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onCloseTick((Void) o);
                    }

                    public void onCloseTick(Void aVoid) {
                        dismissView();
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                    }
                });

        // Each recycler gets its own LinearLayoutManager, because a layout manager can serve only
        // one RecyclerView.
        LinearLayoutManager typeLlm = new LinearLayoutManager(host.getContext());
        typeLlm.setOrientation(LinearLayoutManager.HORIZONTAL);

        typeAdapter = new GameEffectTypeAdapter(host.getContext());
        binding.gameEffectTypeRecycler.setHasFixedSize(true);
        binding.gameEffectTypeRecycler.setAdapter(typeAdapter);
        binding.gameEffectTypeRecycler.setLayoutManager(typeLlm);

        LinearLayoutManager itemLlm = new LinearLayoutManager(host.getContext());
        itemLlm.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Unlike the type adapter, the item adapter also receives the host.
        itemAdapter = new GameEffectItemAdapter(host.getContext(), this.host);
        binding.gameEffectItemRecycler.setHasFixedSize(true);
        binding.gameEffectItemRecycler.setAdapter(itemAdapter);
        binding.gameEffectItemRecycler.setLayoutManager(itemLlm);
    }

    /**
     * Replaces the item row with the list of the chosen type and moves both selection and scroll
     * back to its first item.
     */
    private void showEffectType(int position) {
        itemAdapter.clearItems();
        itemAdapter.addItems(videoProps.getPropsInfo().get(position).getList());
        itemAdapter.setMenuIndex(0);
        binding.gameEffectItemRecycler.scrollToPosition(0);
    }

    private void playEffectItem(final int position) {
        final MenuItemBean item = itemAdapter.getItems().get(position);

        // An item's file name is its propsRemark plus ".mp3", the same name used when saving and
        // when recording the selection.
        String effectPath = Environment.getExternalStorageDirectory() + "/werewolf/videoItem/" + item.getPropsRemark() + ".mp3";
        // Because of short-circuiting, the MD5 is computed only when the file exists; a missing
        // file or a wrong hash leads to a download.
        if (!new File(effectPath).exists() || !AppUtils.checkFileMd5(effectPath, item.getPropsMD5())) {
            //如果没有下载过，进行下载
            if (!downloading) {
                // The row is found by the menu index that the click listener has just set. If that
                // row is not laid out, the lookup returns null and no download starts.
                View v = binding.gameEffectItemRecycler.getLayoutManager().findViewByPosition(itemAdapter.getMenuIndex());
                if (v != null && v.getParent() != null) {
                    final GameEffectItemAdapter.ViewHolder holder = (GameEffectItemAdapter.ViewHolder) binding.gameEffectItemRecycler.getChildViewHolder(v);
                    if (holder != null) {
                        // The host gets the row through playEffect before the flag is set and the
                        // request is sent; without observeOn, every callback below runs on the io
                        // thread.
                        this.host.playEffect(holder);
                        downloading = true;
                        MegaAvalonApplication.get(this.host.getContext())
                                .getAppComponent()
                                .downloadFile(item.getPropsDownloads())
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .subscribe(new rx.Subscriber() {
                                    @Override
                                    public void onNext(Object o) {
                                        saveVideoFile((okhttp3.ResponseBody) o);
                                    }

                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The row is handed back and the flag cleared, so tapping
                                        // the item again retries.
                                        e.printStackTrace();
                                        host.recycleEffect(holder);
                                        downloading = false;
                                    }

                                    public void saveVideoFile(okhttp3.ResponseBody responseBody) {
                                        FileOutputStream fs = null;
                                        try {
                                            // Kept set for the duration of the write.
                                            downloading = true;
                                            int count = 0;
                                            // OkHttp reports -1 when the length is unknown;
                                            // progress updates are then skipped, but the bytes are
                                            // still written.
                                            long fileSize = responseBody.contentLength();
                                            InputStream is = responseBody.byteStream();
                                            if (is != null) {
                                                // Creates the folder on first use, so createNewFile
                                                // below has a parent.
                                                File file = new File(Environment.getExternalStorageDirectory() + "/werewolf/videoItem/");
                                                if (!file.exists()) {
                                                    file.mkdirs();
                                                }
                                                File soundFile = new File(Environment.getExternalStorageDirectory() + "/werewolf/videoItem/" + String.format("%s.mp3", item.getPropsRemark()));
                                                // A remark whose canonical path resolves outside the
                                                // folder, for example one containing "../", aborts
                                                // the save: the row is recycled, the flag cleared
                                                // and the stream closed.
                                                if (!isInsideFolder(file, soundFile)) {
                                                    host.recycleEffect(holder);
                                                    downloading = false;
                                                    is.close();
                                                    return;
                                                }
                                                // Any older copy is removed first, so the new file
                                                // holds only the downloaded bytes.
                                                if (soundFile.exists()) {
                                                    soundFile.delete();
                                                }
                                                soundFile.createNewFile();
                                                fs = new FileOutputStream(soundFile);
                                                byte[] buffer = new byte[1024];
                                                int len = 0;
                                                while ((len = is.read(buffer)) != -1) {
                                                    //根据读取的长度写入文件
                                                    fs.write(buffer, 0, len);
                                                    count = count + len;
                                                    //计算当前下载进度
                                                    if (fileSize > 0) {
                                                        // Progress is bytes so far over total: with fileSize
                                                        // 2048 and 1024-byte reads, the bar shows 50 and
                                                        // then 100.
                                                        holder.getDownloadAnim().setPercent((int) (count * 100.0 / fileSize));
                                                    }
                                                }

                                                // The hash is checked on the saved path. A match
                                                // hands the row to stopEffect; a mismatch recycles
                                                // the row and deletes the file, so the next tap
                                                // downloads again.
                                                if (AppUtils.checkFileMd5(Environment.getExternalStorageDirectory() + "/werewolf/videoItem/" + String.format("%s.mp3", item.getPropsRemark()), item.getPropsMD5())) {
                                                    host.stopEffect(holder);
                                                } else {
                                                    host.recycleEffect(holder);
                                                    if(soundFile.exists()) {
                                                        soundFile.delete();
                                                    }
                                                }
                                                // Cleared whichever way the hash check went, so
                                                // another item can start downloading.
                                                downloading = false;
                                            }
                                            fs.flush();
                                            if (fs != null) {
                                                fs.close();
                                            }
                                        } catch (ExtIOException e) {
                                            // Both catch branches do the same thing: they recycle
                                            // the row and clear the flag, so a failed write leaves
                                            // the item free to be tapped again.
                                            e.printStackTrace();
                                            host.recycleEffect(holder);
                                            downloading = false;
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            host.recycleEffect(holder);
                                            downloading = false;
                                        } finally {
                                            // Runs on every path, including the early return, and
                                            // closes both the file stream and the HTTP body.
                                            AppUtils.closeStream(fs);
                                            responseBody.close();
                                        }
                                    }
                                });
                    }
                }
            }
        } else {
            // Only an item marked as bought ("1") becomes the selected sound; its file name is
            // saved under select_show_video, and the old and new rows are redrawn.
            if ("1".equals(item.getPropsIsBuy())) {
                final int oldSelected = itemAdapter.getSelectedIndex();
                host.getActivity().editor.putString("select_show_video", String.format("%s.mp3", item.getPropsRemark()));
                host.getActivity().editor.commit();
                itemAdapter.notifyItemChanged(oldSelected);
                itemAdapter.notifyItemChanged(position);
            }

            // Called for every item whose file is present and valid, whether or not it has been
            // bought.
            host.setMenuItemEnabled(item, true);
        }
    }

    private void dismissView() {
        // Closing is left entirely to the host's showDebug.
        host.showDebug();
    }

    /**
     * The separator is appended so that a sibling folder does not pass the prefix test: with base
     * /sdcard/werewolf/videoItem, "videoItem/a.mp3" passes, while "videoItem2/a.mp3" and
     * "../a.mp3" fail.
     */
    private static boolean isInsideFolder(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }
}
