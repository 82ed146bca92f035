/*
 * Callback that receives an integer progress value.
 */
package com.zalterix.avalon.utils;

public interface ProgressListener {
    public void onProgress(int progress);
}
