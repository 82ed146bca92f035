package com.zalterix.avalon.utils;

import android.app.Activity;

import com.zalterix.avalon.model.SocketGetInfoAllBean;

import java.lang.ref.WeakReference;

/**
 * 本局身份信息缓存：保存游戏界面最近一次收到的对局信息和自己的房间信息。
 * The cache belongs to one play screen at a time. Registering another screen drops what the
 * previous one left, and release() drops everything together with the shared instance.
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
     * null values keep what was saved before, so a partial update does not wipe the cache.
     */
    public synchronized void save(SocketGetInfoAllBean info, SocketGetInfoAllBean.RBean room) {
        if (info != null) {
            gameInfo = info;
        }
        if (room != null) {
            roomInfo = room;
        }
    }

    /**
     * Saves the role information and marks it as the one on screen until dismiss().
     */
    public synchronized void show(SocketGetInfoAllBean info, SocketGetInfoAllBean.RBean room) {
        save(info, room);
        showing = gameInfo != null;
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
