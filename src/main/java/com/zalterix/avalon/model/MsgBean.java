package com.zalterix.avalon.model;

/**
 * Reply of the push endpoints (push_friend_one.php, push_friends.php) and of
 * updateDailyMissionState.php. Callers ignore the reply, so no field is read.
 */
public class MsgBean {
}
