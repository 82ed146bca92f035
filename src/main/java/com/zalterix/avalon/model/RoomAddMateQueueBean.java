/*
 * Holds one SocketGetInfoAllBean reference passed to its only constructor. The getter returns that
 * same reference rather than a copy, and the setter can replace it, null included.
 */
package com.zalterix.avalon.model;

/**
 * 房间加入队列
 */

public class RoomAddMateQueueBean {

    private SocketGetInfoAllBean socketGetInfoAllBean;

    public RoomAddMateQueueBean(SocketGetInfoAllBean socketGetInfoAllBean) {
        this.socketGetInfoAllBean = socketGetInfoAllBean;
    }

    public SocketGetInfoAllBean getSocketGetInfoAllBean() {
        return socketGetInfoAllBean;
    }

    public void setSocketGetInfoAllBean(SocketGetInfoAllBean socketGetInfoAllBean) {
        this.socketGetInfoAllBean = socketGetInfoAllBean;
    }
}
