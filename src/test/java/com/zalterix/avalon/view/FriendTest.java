/*
 * Drives FriendActivity under Robolectric against the GameHttpStub server, seeding friendships and
 * requests directly on stub accounts before the screen opens. Each test opens the screen through
 * openFriends and then polls with LoginSteps.await, because the list is filled from an
 * asynchronous reply. Accept and refuse are checked through the accounts' friends sets and
 * friendRequests codes once the matching toast shows. requestRow holds the shared setup for the
 * two request tests and returns the first row of the requests tab.
 */
package com.zalterix.avalon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.databinding.FriendBinding;
import com.zalterix.avalon.stub.server.GameHttpStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J20: the friend screen as the hall's friend button opens it (extras userNo and showTpye "0"):
 * the friend list, the requests tab with accept and refuse, and a friend's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendTest {

    /**
     * Server stub shared by the tests: befriend and the Account objects change its state, and
     * assertions read that state back from the same accounts.
     */
    private GameHttpStub http;
    private GameHttpStub.Account me;
    private GameHttpStub.Account other;

    @Before
    public void setUp() throws Exception {
        http = TestServers.http();
        me = ScreenSteps.player("friend");
        other = ScreenSteps.other("bob");
    }

    /** GameHallViewModel's friendsButton: FriendActivity with userNo and showTpye "0". */
    private FriendActivity openFriends() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendActivity.class);
        intent.putExtra("userNo", me.userNo);
        intent.putExtra("showTpye", "0");
        // setup() runs the activity through create, start and resume, so the friend request is
        // already sent on return while its reply comes later; callers therefore poll instead of
        // asserting at once.
        return Robolectric.buildActivity(FriendActivity.class, intent).setup().get();
    }

    @Test
    public void friendListShowsTheFriendsAndHowManyAreOnline() throws Exception {
        // Done before the screen opens so that the first list reply already holds other.
        http.befriend(me.userNo, other.userNo);
        FriendBinding binding = ScreenSteps.binding(openFriends());
        // shown gives the text the list renders; the poll ends once the nickname appears in it.
        LoginSteps.await("friend row", () -> ScreenSteps.shown(binding.friendList).contains(other.nickname));
        // The count reads online/total: one friend in the list and none of them counted online.
        assertEquals("0/1", binding.onlineCountText.getText().toString());
        assertEquals(View.GONE, binding.emptyLayout.getVisibility());
    }

    @Test
    public void withoutAStoredServerTheFriendListStillLoads() throws Exception {
        http.befriend(me.userNo, other.userNo);
        // With the stored server key removed, the list must still arrive, so loading cannot depend
        // on that preference.
        LoginSteps.prefs().edit().remove("currentServer").commit();
        FriendBinding binding = ScreenSteps.binding(openFriends());
        LoginSteps.await("friend row", () -> ScreenSteps.shown(binding.friendList).contains(other.nickname));
    }

    @Test
    public void withoutFriendsTheEmptyPictureTakesTheListsPlace() throws Exception {
        FriendBinding binding = ScreenSteps.binding(openFriends());
        // With no friends the list turns INVISIBLE, not GONE; waiting on that marks the reply as
        // handled.
        LoginSteps.await("empty friend list", () -> binding.friendList.getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, binding.emptyLayout.getVisibility());
        assertEquals(View.INVISIBLE, binding.onlineCountLayout.getVisibility());
    }

    @Test
    public void acceptingARequestMakesBothFriends() throws Exception {
        View row = requestRow();
        // Only the agree button is clicked; the stub records the answer on me.friendRequests.
        row.findViewById(R.id.friend_item_agree).performClick();
        // String.valueOf turns a missing toast into the text "null", so the poll keeps waiting
        // instead of throwing.
        LoginSteps.await("accepted toast", () -> "添加好友成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(me.friends.contains(other.userNo) && other.friends.contains(me.userNo));
        // Accepting changes the request's code from "0" (seeded in requestRow) to "1".
        assertEquals("1", me.friendRequests.get(other.userNo));
    }

    @Test
    public void refusingARequestLeavesThemStrangers() throws Exception {
        View row = requestRow();
        row.findViewById(R.id.friend_item_disagree).performClick();
        LoginSteps.await("refused toast", () -> "拒绝好友申请成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(me.friends.contains(other.userNo));
        // Refusing leaves the code at "2" and adds no friend on either side.
        assertEquals("2", me.friendRequests.get(other.userNo));
    }

    @Test
    public void tappingAFriendOpensTheFriendsProfile() throws Exception {
        http.befriend(me.userNo, other.userNo);
        FriendActivity friends = openFriends();
        FriendBinding binding = ScreenSteps.binding(friends);
        LoginSteps.await("friend row", () -> ScreenSteps.shown(binding.friendList).contains(other.nickname));
        // Taps the list row whose text shows the friend's nickname.
        LoginSteps.clickText(binding.friendList, other.nickname);

        Intent profile = LoginSteps.awaitStarted(friends, PlayerInfoActivity.class);
        // The profile is started with type "3", the tapped friend's userNo and friendindex "1".
        assertEquals("3", profile.getStringExtra("type"));
        assertEquals(other.userNo, profile.getStringExtra("userNo"));
        assertEquals("1", profile.getStringExtra("friendindex"));
    }

    @Test
    public void theBackKeyClosesTheFriendScreen() {
        FriendActivity friends = openFriends();
        // Down and up together make a full key press, so the test passes whichever of the two
        // events the screen acts on.
        friends.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        friends.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(friends.isFinishing());
    }

    /** other asked me to be friends; the requests tab shows the waiting request. */
    private View requestRow() throws Exception {
        // A code of "0" seeds a request from other that is still waiting for my answer.
        me.friendRequests.put(other.userNo, "0");
        FriendActivity friends = openFriends();
        FriendBinding binding = ScreenSteps.binding(friends);
        // The friends tab answers first with an empty list; waiting for that keeps its reply from
        // landing after the tab switch.
        LoginSteps.await("first friend reply", () -> binding.friendList.getVisibility() == View.INVISIBLE);
        binding.friendRecentTab.performClick();
        LoginSteps.await("request row", () -> ScreenSteps.shown(binding.friendList).contains(other.nickname));
        // other sent the only request, so its row is the first child.
        View row = binding.friendList.getChildAt(0);
        // The agree button is visible, which shows the row is a request row and not a friend row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.friend_item_agree).getVisibility());
        return row;
    }
}
