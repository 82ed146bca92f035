/*
 * Here showMessage sits on the presenter, while the view adds nothing to getContext().
 */
package com.zalterix.avalon.contract;

public interface MessageContract {
    interface View2 extends BaseContract.View2{

    }

    interface Presenter extends BaseContract.Presenter{
        void showMessage(String msg);
    }

}
