// Stand-in for Jumble's User (not served by any registry): a user of the voice server and
// whether they are talking.
package com.morlunk.jumble.model;

public class User implements IUser {

    private final String name;
    private TalkState talkState = TalkState.PASSIVE;

    public User(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public TalkState getTalkState() {
        return talkState;
    }

    public void setTalkState(TalkState talkState) {
        this.talkState = talkState;
    }
}
