// Stand-in for the Qiniu player SDK's PlayerState (not served by any registry): the states of a
// PLMediaPlayer.
package com.pili.pldroid.player;

public enum PlayerState {
    IDLE,
    PREPARING,
    PREPARED,
    PLAYING,
    BUFFERING,
    PAUSED,
    ERROR
}
