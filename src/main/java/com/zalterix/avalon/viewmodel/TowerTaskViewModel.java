package com.zalterix.avalon.viewmodel;

/**
 * View model type of the activity_avalon_tower_task layout (TowerTaskBinding). The binding accepts
 * it but binds nothing from it, so it holds no state.
 */
public class TowerTaskViewModel {
}
