package com.zalterix.avalon.viewmodel;

/**
 * View model type of the activity_charm_detail layout (CharmDetailBinding). The binding accepts it
 * but binds nothing from it, so it holds no state.
 */
public class CharmDetailViewModel {
}
