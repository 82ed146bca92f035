// Stand-in for XDanmuku's Model (not served by any registry): a danmaku item; its type picks the
// item view type of the XAdapter. Only needed to hand items to DanmuContainerView.addDanmu.
package com.orzangleli.xdanmuku;

public abstract class Model {

    public abstract int getType();
}
