/*
 * Checks the path from a connectivity broadcast to the app's shared NetworkState, the RxBus event
 * and the toast. connectivityChanges sets the shadow ConnectivityManager's active network, sends
 * CONNECTIVITY_ACTION and idles the main looper so the receiver has run before the assertions.
 * setUp collects each NetStateBus event's type into posted, and tearDown unsubscribes.
 */
package com.zalterix.avalon.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalterix.avalon.model.NetStateBus;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.utils.NetworkConstants.NetworkType;
import com.zalterix.avalon.utils.NetworkState;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import rx.Subscription;
import rx.functions.Action1;

/**
 * J40: Android's connectivity broadcast reaches the manifest's ConnectionReceiver, which updates
 * the network state, posts it on RxBus and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<NetworkType> posted = new ArrayList<>();
    private Subscription subscription;

    @Before
    public void setUp() {
        subscription = RxBus.getInstance().observe(NetStateBus.class).subscribe(new Action1<NetStateBus>() {
            @Override
            public void call(NetStateBus bus) {
                posted.add(bus.getNetStatsType());
            }
        });
    }

    @After
    public void tearDown() {
        // RxBus.getInstance is shared beyond a single test; without unsubscribing, a later test's
        // events would still be added to this instance's list.
        subscription.unsubscribe();
    }

    @Test
    public void joiningAWifiNetworkIsPostedAndShown() {
        // Arguments: detailed state CONNECTED, type TYPE_WIFI, subtype 0, available true, state
        // CONNECTED.
        connectivityChanges(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(NetworkType.net_wifi, NetworkState.getInstance().getCurrentType());
        // Exactly one event is expected; a duplicate post would read [net_wifi, net_wifi].
        assertEquals("[net_wifi]", posted.toString());
        assertEquals("net_wifi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void losingTheNetworkIsPostedAndShown() {
        // Starting from wifi makes the loss a real change, so the result does not depend on what
        // an earlier test left in the NetworkState singleton.
        NetworkState.getInstance().setCurrentType(NetworkType.net_wifi); // connected before
        // A null active network means no connection at all.
        connectivityChanges(null);
        assertTrue(NetworkState.getInstance().isNoNetwork());
        assertEquals("[net_null]", posted.toString());
        assertEquals("net_null", ShadowToast.getTextOfLatestToast());
    }

    /** The device's network becomes network (null: none) and Android broadcasts the change. */
    private void connectivityChanges(NetworkInfo network) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // sendBroadcast only queues delivery; idling runs the receiver and anything it posts to
        // the main looper.
        ShadowLooper.idleMainLooper();
    }
}
