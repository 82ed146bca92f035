package com.zalterix.avalon.utils;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.AvalonPlayContract;
import com.zalterix.avalon.databinding.GameReportBinding;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.viewmodel.GameReportViewModel;

import java.lang.ref.WeakReference;

/**
 * 本局身份信息缓存：保存游戏界面最近一次收到的对局信息和自己的房间信息。
 * The cache belongs to one play screen at a time. Registering another screen drops what the
 * previous one left, and release() drops everything together with the shared instance. On the
 * Avalon play screen, save() also opens the in-game report popup.
 */
public class CacheManager {
    private static volatile CacheManager instance;

    private WeakReference<Activity> screen;
    private SocketGetInfoAllBean gameInfo;
    private SocketGetInfoAllBean.RBean roomInfo;
    private boolean showing;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    public synchronized void register(Activity activity) {
        Activity current = screen == null ? null : screen.get();
        if (current != activity) {
            gameInfo = null;
            roomInfo = null;
            showing = false;
        }
        screen = new WeakReference<>(activity);
    }

    /**
     * null values keep what was saved before, so a partial update does not wipe the cache. The
     * Avalon play screen's report button saves the game it shows: the in-game report popup
     * (GameReportViewModel) then opens on it for the player speaking.
     */
    public synchronized void save(SocketGetInfoAllBean info, SocketGetInfoAllBean.RBean room) {
        store(info, room);
        Activity current = screen == null ? null : screen.get();
        if (current instanceof AvalonPlayContract.View2 && gameInfo != null && roomInfo != null) {
            GameReportBinding binding = DataBindingUtil.inflate(LayoutInflater.from(current), R.layout.game_report_view, null, false);
            PopupWindow popup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            GameReportViewModel report = new GameReportViewModel((AvalonPlayContract.View2) current, binding, popup);
            binding.setViewModel(report);
            report.bindReport(gameInfo, roomInfo.getNo());
            popup.showAtLocation(current.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Saves the role information and marks it as the one on screen until dismiss().
     */
    public synchronized void show(SocketGetInfoAllBean info, SocketGetInfoAllBean.RBean room) {
        store(info, room);
        showing = gameInfo != null;
    }

    private void store(SocketGetInfoAllBean info, SocketGetInfoAllBean.RBean room) {
        if (info != null) {
            gameInfo = info;
        }
        if (room != null) {
            roomInfo = room;
        }
    }

    public synchronized void dismiss() {
        showing = false;
    }

    public void release() {
        synchronized (this) {
            screen = null;
            gameInfo = null;
            roomInfo = null;
            showing = false;
        }
        instance = null;
    }
}
