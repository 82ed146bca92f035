/*
 * Callback with two index events, selection and change, each passing an int index.
 */
package com.zalterix.avalon.utils;

public interface IndexListener {
    void onIndexSelected(int index);
    void onIndexChanged(int index);
}
