/*
 * Callback invoked when a refresh is requested.
 */
package com.zalterix.avalon.utils;

public interface RefreshListener {
    public void onRefresh();
}
