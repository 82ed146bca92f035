/*
 * Fetches the server list from the local HTTP server through the app's ApiService, blocking on the
 * Observable, and compares it with what the server sent. It then writes the bean to a Parcel and
 * reads it back through CREATOR to show the list survives that hand-off too.
 */
package com.zalterix.avalon.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;
import com.zalterix.avalon.TestApp;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.stub.server.GameHttpStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ServerInfoBeanTest {

    @Test
    public void serverListFromGetServerReachesThePickerIntact() throws Exception {
        GameHttpStub http = TestServers.http();
        ServerInfoBean info = MegaAvalonApplication.get(RuntimeEnvironment.getApplication()).getAppComponent()
                .getServerInfo("1.0").toBlocking().single();
        Gson gson = new Gson();
        assertEquals("1", info.getSign());
        // Comparing Gson trees checks every field without relying on the bean classes having
        // equals.
        assertEquals(gson.toJsonTree(http.servers()), gson.toJsonTree(info.getServer()));

        // the login screen hands the list to the server picker as the "serverInfo" parcelable
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // setDataPosition(0) rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0);
        ServerInfoBean picked = ServerInfoBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("1", picked.getSign());
        assertEquals(gson.toJsonTree(http.servers()), gson.toJsonTree(picked.getServer()));
    }
}
