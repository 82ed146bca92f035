/*
 * Declares a view and a presenter that add nothing to BaseContract's getContext() and destory().
 */
package com.zalterix.avalon.contract;

public interface EmptyContract {
    interface View2 extends BaseContract.View2{

    }
    interface Presenter extends BaseContract.Presenter{

    }

}
