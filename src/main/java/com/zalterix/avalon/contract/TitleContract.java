/*
 * Its presenter supplies a title string; the view adds nothing to getContext().
 */
package com.zalterix.avalon.contract;

public interface TitleContract {
    interface View2 extends BaseContract.View2 {

    }

    interface Presenter extends BaseContract.Presenter {
        String getTitle();
    }
}
