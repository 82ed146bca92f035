/*
 * Root of every contract here: each view gives a Context, and each presenter has destory().
 */
package com.zalterix.avalon.contract;

import android.content.Context;

public interface BaseContract {

    interface View2{
        Context getContext();
    }

    interface Presenter{
        void destory();
    }
}
