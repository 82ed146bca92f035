package com.zalterix.avalon.morlunk.service;

import com.zalterix.avalon.contract.BaseContract;
import com.zalterix.avalon.morlunk.service.db.VoiceDatabase;
import com.zalterix.avalon.morlunk.service.util.JumbleHelper;

/**
 * The connect task of the room and werewolf screens: connects with the voice profile the room
 * screen loaded instead of the default certificate.
 */
public class ServerConnectTask extends ConnectTask {

    public ServerConnectTask(BaseContract.View2 view, VoiceDatabase database) {
        super(view, database);
    }

    @Override
    protected byte[] getCertificate() {
        return JumbleHelper.getInstance(context).getProfileData();
    }
}
