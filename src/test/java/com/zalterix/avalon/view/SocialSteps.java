package com.zalterix.avalon.view;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.stub.server.GameHttpStub;

/** Steps of the friend, rank, record and profile tests. */
final class SocialSteps {

    private SocialSteps() {
    }

    /**
     * A logged-in player (ScreenSteps.login) with the server list and the chosen server stored as
     * the login screen stores them; the stand-in holds the same cookie.
     */
    static GameHttpStub.Account player(String name) throws Exception {
        GameHttpStub http = TestServers.http();
        GameHttpStub.Account me = ScreenSteps.login(name);
        me.cookie = "c";
        ScreenSteps.prefs().edit().putString("currentServer", new Gson().toJson(http.servers().get(0)))
                .putString("serverList", new Gson().toJson(http.servers())).putString("headicon", me.headicon).commit();
        return me;
    }

    /** Another player on the stand-in. */
    static GameHttpStub.Account other(String name) throws Exception {
        long n = System.nanoTime();
        return TestServers.http().addAccount(name + n, "pw", name + n);
    }

    /** The data binding of the screen's content view. */
    static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }
}
