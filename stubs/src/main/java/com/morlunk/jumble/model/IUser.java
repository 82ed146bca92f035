// Stand-in for Jumble's IUser (not served by any registry): a user of the voice server.
package com.morlunk.jumble.model;

public interface IUser {

    String getName();

    TalkState getTalkState();
}
