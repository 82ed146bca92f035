package com.zalterix.avalon.view;

import static com.zalterix.avalon.view.LoginSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.network.ComponentFactory;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.stub.server.GameHttpStub;
import com.zalterix.avalon.stub.server.GameSocketStub;
import com.zalterix.avalon.utils.InviteFriendFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * J21: inviting friends into the room, to the invite endpoints of the HTTP stand-in (which the
 * setting avalon.server points the absolute push URLs at).
 */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {

    private GameHttpStub http;
    private GameSocketStub socket;
    /**
     * The host, created by RoomSteps.me in setUp; its userNo owns the room and is the expected
     * sender of every invite.
     */
    private GameHttpStub.Account me;

    @Before
    public void setUp() throws Exception {
        http = TestServers.http();
        socket = TestServers.socket();
        // Set before any screen opens so Robolectric binds the app's real services; tearDown
        // clears it so it does not carry over into other test classes.
        System.setProperty("robolectric.bindRealServices", "true");
        me = RoomSteps.me(http, "host");
    }

    @After
    public void tearDown() {
        LoginSteps.closeAll();
        System.clearProperty("robolectric.bindRealServices");
        // Screens are destroyed first, then the singleton service is shut down; the await polls
        // its connected flag for up to 30 s through LoginSteps.await.
        SocketService.getInstance().shutdown(true);
        await("socket closed", () -> !SocketService.getInstance().connected);
    }

    @Test
    public void theFriendListInvitesOneFriendIntoTheRoom() throws Exception {
        // The System.nanoTime suffix keeps every login name new, so accounts from earlier tests
        // never collide with these.
        GameHttpStub.Account lancelot = http.addAccount("lancelot" + System.nanoTime(), "pw", "lancelot");
        GameHttpStub.Account gawain = http.addAccount("gawain" + System.nanoTime(), "pw", "gawain");
        View dialog = openFriendList(lancelot, gawain);
        String no = socket.roomOf(me.userNo);
        // With lancelot befriended before gawain, the list holds lancelot at index 0 and gawain at
        // index 1, as the next assertion checks.
        View row = row(dialog, 1);
        assertEquals("gawain", ((TextView) row.findViewById(R.id.item_id)).getText().toString());

        row.findViewById(R.id.item_invite).performClick();
        // The invite goes out over HTTP after the click, so the test polls; a size of exactly 1
        // also shows that one click sends one invite, not one per friend.
        await("invite sent", () -> invites(no).size() == 1);
        Map<String, String> sent = invites(no).get(0);
        assertEquals(gawain.userNo, sent.get("inviteNo"));
        assertEquals("gawain", sent.get("nickname"));
        assertEquals(me.userNo, sent.get("userNo"));
        assertEquals(socket.roomPassword(no), sent.get("pwd"));
        assertEquals("1", sent.get("serverid"));
    }

    @Test
    public void afterASearchARowInvitesItsOwnFriend() throws Exception {
        GameHttpStub.Account lancelot = http.addAccount("lancelot" + System.nanoTime(), "pw", "lancelot");
        GameHttpStub.Account gawain = http.addAccount("gawain" + System.nanoTime(), "pw", "gawain");
        View dialog = openFriendList(lancelot, gawain);
        String no = socket.roomOf(me.userNo);
        ((EditText) dialog.findViewById(R.id.pop_search_friend)).setText(lancelot.userNo);
        // Searching by lancelot's userNo fills the choose panel with lancelot, while the list
        // below then shows only the other friend, so row 0 becomes gawain.
        dialog.findViewById(R.id.pop_search_btn).performClick();
        assertEquals("lancelot", ((TextView) dialog.findViewById(R.id.choose_id)).getText().toString());
        View row = row(dialog, 0);
        assertEquals("gawain", ((TextView) row.findViewById(R.id.item_id)).getText().toString());

        // The invite must carry the tapped row's friend (gawain), not the searched friend shown in
        // the choose panel.
        row.findViewById(R.id.item_invite).performClick();
        await("invite sent", () -> invites(no).size() == 1);
        assertEquals(gawain.userNo, invites(no).get(0).get("inviteNo"));
    }

    @Test
    public void aSearchedFriendShowsTheirOwnServer() throws Exception {
        GameHttpStub.Account lancelot = http.addAccount("lancelot" + System.nanoTime(), "pw", "lancelot");
        GameHttpStub.Account gawain = http.addAccount("gawain" + System.nanoTime(), "pw", "gawain");
        lancelot.server = "1";
        gawain.server = http.addServer("2" + System.nanoTime(), "阿瓦隆二区", "1").get("id");
        LoginSteps.prefs().edit().putString("serverList", new Gson().toJson(http.servers())).commit();
        View dialog = openFriendList(lancelot, gawain);
        ((EditText) dialog.findViewById(R.id.pop_search_friend)).setText(lancelot.userNo);
        dialog.findViewById(R.id.pop_search_btn).performClick();
        assertEquals("阿瓦隆一区", ((TextView) dialog.findViewById(R.id.choose_location)).getText().toString());
    }

    @Test
    public void twoOnlineFriendsOnDifferentServersEachShowTheirOwn() throws Exception {
        GameHttpStub.Account lancelot = http.addAccount("lancelot" + System.nanoTime(), "pw", "lancelot");
        GameHttpStub.Account gawain = http.addAccount("gawain" + System.nanoTime(), "pw", "gawain");
        lancelot.server = "1";
        gawain.server = http.addServer("2" + System.nanoTime(), "阿瓦隆二区", "1").get("id");
        // A gamestate of "1" counts as online, which is why openFriendList waits for "2/2" here
        // instead of the default "0/2".
        lancelot.gamestate = "1";
        gawain.gamestate = "1";
        LoginSteps.prefs().edit().putString("serverList", new Gson().toJson(http.servers())).commit();
        View dialog = openFriendList(lancelot, gawain, "2/2");
        // Each row shows the name of its own friend's server: lancelot's at index 0, gawain's at
        // index 1.
        assertEquals("阿瓦隆一区", ((TextView) row(dialog, 0).findViewById(R.id.item_location)).getText().toString());
        assertEquals("阿瓦隆二区", ((TextView) row(dialog, 1).findViewById(R.id.item_location)).getText().toString());
    }

    @Test
    public void aFriendWhoIsPlayingOrAlreadyInvitedCannotBeInvitedAgain() throws Exception {
        GameHttpStub.Account lancelot = http.addAccount("lancelot" + System.nanoTime(), "pw", "lancelot");
        GameHttpStub.Account gawain = http.addAccount("gawain" + System.nanoTime(), "pw", "gawain");
        // A gamestate of "2" also counts as online ("1/2" below), yet it must leave gawain's
        // invite button disabled.
        gawain.gamestate = "2";
        View dialog = openFriendList(lancelot, gawain, "1/2");
        assertFalse(row(dialog, 1).findViewById(R.id.item_invite).isEnabled());

        row(dialog, 0).findViewById(R.id.item_invite).performClick();
        // the search shows every other friend: lancelot, invited a moment ago
        ((EditText) dialog.findViewById(R.id.pop_search_friend)).setText(gawain.userNo);
        dialog.findViewById(R.id.pop_search_btn).performClick();
        // lancelot's gamestate was never set, so this disabled button comes only from the invite
        // made at row 0.
        assertFalse(row(dialog, 0).findViewById(R.id.item_invite).isEnabled());
    }

    @Test
    public void anInvitedFriendCanBeInvitedAgainFiveSecondsLater() throws Exception {
        GameHttpStub.Account lancelot = http.addAccount("lancelot" + System.nanoTime(), "pw", "lancelot");
        GameHttpStub.Account gawain = http.addAccount("gawain" + System.nanoTime(), "pw", "gawain");
        View dialog = openFriendList(lancelot, gawain);
        row(dialog, 1).findViewById(R.id.item_invite).performClick();
        // A just-invited row stops being clickable; that is a separate flag from the isEnabled
        // used for a friend who is playing.
        assertFalse(row(dialog, 1).findViewById(R.id.item_invite).isClickable());

        // Advances the main looper's clock by 5 s, which runs the delayed step that makes the
        // button clickable again.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(row(dialog, 1).findViewById(R.id.item_invite).isClickable());
    }

    @Test
    public void closingTheListRightAfterAnInviteKeepsTheRoomOpen() throws Exception {
        GameHttpStub.Account lancelot = http.addAccount("lancelot" + System.nanoTime(), "pw", "lancelot");
        GameHttpStub.Account gawain = http.addAccount("gawain" + System.nanoTime(), "pw", "gawain");
        View dialog = openFriendList(lancelot, gawain);
        row(dialog, 1).findViewById(R.id.item_invite).performClick();
        dialog.findViewById(R.id.pop_back).performClick();
        // There is no assertion: the test fails only if running the 5 s of delayed work after the
        // dialog is dismissed throws.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    @Test
    public void aFriendListThatFailsToLoadStillSearches() throws Exception {
        TeamActivity team = RoomSteps.createRoom(me).get();
        System.setProperty(ComponentFactory.SERVER_SETTING, "http://127.0.0.1:1/");
        team.findViewById(R.id.invite_friend).performClick();
        // A fixed 500 ms of real time instead of the count label that openFriendList waits for.
        LoginSteps.idle(500);
        View dialog = ((InviteFriendFragment) team.getFragmentManager().findFragmentByTag("Lyc")).getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.pop_search_friend)).setText("10001");
        dialog.findViewById(R.id.pop_search_btn).performClick();
        // With no list loaded, a search leaves the choose panel GONE instead of showing a friend
        // or throwing.
        assertEquals(View.GONE, dialog.findViewById(R.id.pop_choose_item).getVisibility());
    }

    @Test
    public void theServersInvitationFrameInvitesAllFriends() throws Exception {
        RoomSteps.createRoom(me);
        String no = socket.roomOf(me.userNo);
        socket.send(me.userNo, "invitationFriends");
        await("invite sent", () -> invites(no).size() == 1);
        Map<String, String> sent = invites(no).get(0);
        assertEquals(me.userNo, sent.get("userNo"));
        assertEquals(me.nickname, sent.get("userName"));
        assertEquals(socket.roomPassword(no), sent.get("pwd"));
        assertEquals("1", sent.get("serverid"));
        // Unlike a one-friend invite, this one names no inviteNo and carries the host's userName
        // instead of a friend's nickname.
        assertNull(sent.get("inviteNo"));
    }

    /** Befriends the two, creates my room and opens its invite list once it shows both. */
    private View openFriendList(GameHttpStub.Account first, GameHttpStub.Account second) throws Exception {
        // Newly added accounts are expected to be offline, so the label should read 0 online out
        // of 2.
        return openFriendList(first, second, "0/2");
    }

    /** As above, once the count of friends online out of all reads count. */
    private View openFriendList(GameHttpStub.Account first, GameHttpStub.Account second, String count) throws Exception {
        // Both friendships are made before the room exists, so the list loaded when the dialog
        // opens already includes them.
        http.befriend(me.userNo, first.userNo);
        http.befriend(me.userNo, second.userNo);
        TeamActivity team = RoomSteps.createRoom(me).get();
        team.findViewById(R.id.invite_friend).performClick();
        // Runs pending main-thread work so the fragment transaction has committed and
        // findFragmentByTag("Lyc") finds the fragment.
        ShadowLooper.idleMainLooper();
        InviteFriendFragment invite = (InviteFriendFragment) team.getFragmentManager().findFragmentByTag("Lyc");
        View dialog = invite.getDialog().getWindow().getDecorView();
        // The label matches only once the list has loaded, which also means the rows exist for row
        // to lay out.
        await("friend list", () -> count.equals(((TextView) dialog.findViewById(R.id.pop_friend_number)).getText().toString()));
        return dialog;
    }

    private List<Map<String, String>> invites(String room) {
        List<Map<String, String>> found = new ArrayList<>();
        synchronized (http.invites) {
            for (Map<String, String> invite : http.invites) {
                if (room.equals(invite.get("room"))) {
                    found.add(invite);
                }
            }
        }
        return found;
    }

    private static View row(View dialog, int index) {
        RecyclerView list = dialog.findViewById(R.id.pop_friend_list);
        // A RecyclerView creates its child rows only during layout, so it is measured and laid out
        // at exactly 1080x1920 first; getChildAt then returns null for an index beyond the rows
        // placed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }
}
