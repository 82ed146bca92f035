/*
 * Turns a Server into intent extras and back. createConnectIntent flattens its fields under fixed
 * keys; onStartCommand, on the CONNECT action, rebuilds a Server from those same keys and calls
 * connect with the certificate bytes. Binding returns one LocalBinder whose getService hands back
 * this service.
 */
package com.zalterix.avalon.morlunk.service;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.morlunk.jumble.model.Server;

/**
 * The Android service behind voice chat. The connect tasks start it with a connect intent
 * naming the server; screens bind to it and get the VoiceService from its binder.
 */
public class PlumbleService extends VoiceService {

    static final String ACTION_CONNECT = "com.zalterix.avalon.morlunk.service.CONNECT";
    private static final String EXTRA_SERVER_ID = "server_id";
    private static final String EXTRA_SERVER_NAME = "server_name";
    private static final String EXTRA_HOST = "host";
    private static final String EXTRA_PORT = "port";
    private static final String EXTRA_USERNAME = "username";
    private static final String EXTRA_PASSWORD = "password";
    private static final String EXTRA_CERTIFICATE = "certificate";

    /**
     * One binder is shared by every bind, so all screens reach the same service instance.
     */
    private final LocalBinder binder = new LocalBinder();

    /**
     * This is package-private, so only code in this package builds the intent. The certificate may
     * be null, and getByteArrayExtra then yields null again.
     */
    static Intent createConnectIntent(Context context, Server server, byte[] certificate) {
        Intent intent = new Intent(context, PlumbleService.class);
        intent.setAction(ACTION_CONNECT);
        intent.putExtra(EXTRA_SERVER_ID, server.getId());
        intent.putExtra(EXTRA_SERVER_NAME, server.getName());
        intent.putExtra(EXTRA_HOST, server.getHost());
        intent.putExtra(EXTRA_PORT, server.getPort());
        intent.putExtra(EXTRA_USERNAME, server.getUsername());
        intent.putExtra(EXTRA_PASSWORD, server.getPassword());
        intent.putExtra(EXTRA_CERTIFICATE, certificate);
        return intent;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents with any other action are ignored. A missing id or port extra falls back to 0.
        if (intent != null && ACTION_CONNECT.equals(intent.getAction())) {
            Server server = new Server(
                    intent.getLongExtra(EXTRA_SERVER_ID, 0),
                    intent.getStringExtra(EXTRA_SERVER_NAME),
                    intent.getStringExtra(EXTRA_HOST),
                    intent.getIntExtra(EXTRA_PORT, 0),
                    intent.getStringExtra(EXTRA_USERNAME),
                    intent.getStringExtra(EXTRA_PASSWORD));
            connect(server, intent.getByteArrayExtra(EXTRA_CERTIFICATE));
        }
        // If the process is killed, the system does not restart the service to replay this
        // connect.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class PlumbleBinder extends Binder {

        /**
         * Returns the outer service, so a screen bound in the same process calls VoiceService
         * methods on it directly.
         */
        public VoiceService getService() {
            return PlumbleService.this;
        }
    }

    /** The binder as the room screen casts it; the same object as the PlumbleBinder. */
    public class LocalBinder extends PlumbleBinder {
    }
}
