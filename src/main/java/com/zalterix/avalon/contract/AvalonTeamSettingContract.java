/*
 * Declares a team-setting view that exposes its activity and can show options and reset or save
 * settings; the presenter adds nothing.
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.view.AvalonTeamSettingActivity;

public interface AvalonTeamSettingContract {
    interface View2 extends BaseContract.View2{
        AvalonTeamSettingActivity getActivity();
        void showOptions();
        void resetSettings();
        void saveSettings();
    }

    interface Presenter extends BaseContract.Presenter{

    }
}
