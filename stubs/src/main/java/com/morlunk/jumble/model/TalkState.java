// Stand-in for Jumble's TalkState (not served by any registry): whether a user is talking.
package com.morlunk.jumble.model;

public enum TalkState {
    TALKING,
    PASSIVE
}
