/*
 * Pairs a password reset view that only exposes its PasswordActivity with a presenter that adds no
 * methods.
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.view.PasswordActivity;

public interface PasswordContract {

    interface PasswordResetView extends BaseContract.View2 {
        PasswordActivity getActivity();
    }


    interface PasswordResetPresenter extends BaseContract.Presenter {

    }
}
