package com.zalterix.avalon.viewmodel;

/**
 * View model type of the activity_avalon_team_setting layout (TeamSettingBinding). The binding
 * accepts it but binds nothing from it, so it holds no state.
 */
public class TeamSettingViewModel {
}
