package com.zalterix.avalon.morlunk.service;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.morlunk.jumble.model.Server;
import com.zalterix.avalon.contract.BaseContract;
import com.zalterix.avalon.morlunk.service.config.Settings;
import com.zalterix.avalon.morlunk.service.db.PlumbleDatabase;
import com.zalterix.avalon.morlunk.service.db.StoredCertificate;

/**
 * Connects the voice service to a server: stores the server as the one used last, then starts
 * PlumbleService with it and the player's default certificate.
 */
public class ConnectTask extends AsyncTask<Server, Void, Intent> {

    protected final Context context;
    private final PlumbleDatabase database;

    public ConnectTask(BaseContract.View2 view, PlumbleDatabase database) {
        this.context = view.getContext().getApplicationContext();
        this.database = database;
    }

    @Override
    protected Intent doInBackground(Server... servers) {
        Server server = servers[0];
        database.addServer(server);
        return PlumbleService.createConnectIntent(context, server, getCertificate());
    }

    /** The client certificate to connect with, or null. */
    protected byte[] getCertificate() {
        StoredCertificate certificate =
                database.getCertificate(Settings.getInstance(context).getDefaultCertificateId());
        return certificate != null ? certificate.getData() : null;
    }

    @Override
    protected void onPostExecute(Intent connectIntent) {
        super.onPostExecute(connectIntent);
        context.startService(connectIntent);
    }
}
