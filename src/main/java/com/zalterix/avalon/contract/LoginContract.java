/*
 * Defines the login contract: the view stops background music, toggles a loading state, shows one
 * server entry and a nickname dialog, and returns its LoginActivity; the presenter adds nothing.
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.view.LoginActivity;

public interface LoginContract {

    interface LoginView extends BaseContract.View2 {
        void stopBgm();

        void onLoadingChanged(boolean isLoading);

        void showServerInfo(ServerInfoBean.ServerBean serverBean);

        void showNicknameDialog();

        LoginActivity getView();

    }

    interface LoginPresenter extends BaseContract.Presenter {
    }

}
