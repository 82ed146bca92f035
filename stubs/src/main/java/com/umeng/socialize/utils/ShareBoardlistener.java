// Stand-in for the Umeng share SDK's ShareBoardlistener (not served by any registry): told which
// platform was picked on the share board.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {

    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform);
}
