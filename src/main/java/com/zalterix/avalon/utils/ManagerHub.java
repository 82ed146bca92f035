/*
 * Creates one shared hub lazily through double-checked locking on the volatile instance field. Its
 * getters ignore the hub's own fields and return the NetworkStateManager and NetworkState
 * singletons directly.
 */
package com.zalterix.avalon.utils;

/**
 * 工具类中心，将各种工具类全部关联起来
 */
public class ManagerHub {

    private static volatile ManagerHub instance;

    private NetworkStateManager sessionManager;

    private NetworkState dataManager;

    public NetworkStateManager getSessionManager() {
        return NetworkStateManager.getInstance();
    }

    public NetworkState getDataManager() {
        return NetworkState.getInstance();
    }


    public static ManagerHub getInstance() {
        if (instance == null) {
            synchronized (ManagerHub.class) {
                if (instance == null) {
                    instance = new ManagerHub();
                }
            }
        }
        return instance;
    }

}
