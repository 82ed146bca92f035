// Stand-in for the Umeng share SDK's ShareAction (not served by any registry): no share service
// or board is shown. share() reports onResult(platform) to the callback (onError when no
// platform is set); open() reports a board click on the first platform of the display list.
// Both report on the main thread after returning.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMImage media;
    private String text;
    private String title;
    private String targetUrl;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * Text, title, media and target URL are only stored. share() sends none of them anywhere.
     */
    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList == null ? new SHARE_MEDIA[0] : displayList;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener boardListener) {
        this.boardListener = boardListener;
        return this;
    }

    /**
     * onCancel is never reported by this stub.
     */
    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    listener.onError(null, new IllegalStateException("ShareAction: no platform set"));
                } else {
                    listener.onResult(target);
                }
            }
        });
    }

    public void open() {
        final ShareBoardlistener listener = boardListener;
        if (listener == null || displayList.length == 0) {
            return;
        }
        final SHARE_MEDIA first = displayList[0];
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onclick(new SnsPlatform(), first);
            }
        });
    }
}
