/*
 * Declares a presenter with start, stop and refresh on top of destory(), and a view with only
 * getContext().
 */
package com.zalterix.avalon.contract;

public interface ActionContract {

    interface View2 extends BaseContract.View2 {

    }

    interface Presenter extends BaseContract.Presenter {

        void start();

        void stop();

        void refresh();
    }

}
