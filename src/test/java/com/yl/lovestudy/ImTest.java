/*
 * Starts the chat home with no extras against an ApiStandIn server from the im data set and works
 * its contacts page. That page holds the fixed entries at the top of an expandable list, the
 * friends grouped below them, and the add button. The test reads the groups straight from the
 * contacts fragment and clicks rows through their packed positions.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.netease.nim.yl.Group;
import com.netease.nim.yl.contact.activity.UserProfileActivity;
import com.netease.nim.yl.main.activity.SystemMessageActivity;
import com.netease.nim.yl.main.activity.TeamListActivity;
import com.netease.nim.yl.session.SessionHelper;
import com.yl.lovestudy.im.ContactsFragment;
import com.yl.lovestudy.mvp.activity.AddFriendActivity;
import com.yl.lovestudy.mvp.activity.IMActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import standin.ApiStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The other versions' chat home, as a class page opens it (no extras): its contacts page with the
 * fixed entries and the friends by group from the IM cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class ImTest {
    /**
     * Assigned inside the test; stopServer dereferences it after each test.
     */
    private ApiStandIn mServer;

    @After
    public void stopServer() {
        mServer.stop();
    }

    private static void click(ExpandableListView list, long packed) {
        // The packed position becomes the list's current flat row, which depends on which groups
        // are expanded, so a child can be clicked only once its group is open. performItemClick
        // with no view and id 0 runs the list's group or child click handling.
        list.performItemClick(null, list.getFlatListPosition(packed), 0);
        AppRun.settle();
    }

    @Test
    public void contactsListFriendsAndOpenTheCustomerServiceAndAProfile() throws IOException {
        mServer = AppRun.server("src/test/resources/im");
        IMActivity im = (IMActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), IMActivity.class));
        // The contacts page is expected to be the activity's first fragment.
        ContactsFragment contacts = (ContactsFragment) im.getSupportFragmentManager().getFragments().get(0);
        assertEquals("星苗客服", contacts.groups.get(3).getName());
        int friends = 0;
        for (Group group : contacts.groups) {
            friends += group.getFriends().size();
        }
        assertEquals(3, friends);

        ExpandableListView list = im.findViewById(R.id.elv_contact_refresh);
        // Group 3 is the customer-service entry; clicking it opens a one-to-one session with its
        // account.
        click(list, ExpandableListView.getPackedPositionForGroup(3));
        assertEquals("u9001", SessionHelper.lastP2PSession());

        int g = 4;
        while (contacts.groups.get(g).getFriends().isEmpty()) g++;
        String account = contacts.groups.get(g).getFriends().get(0).getAccount();
        list.expandGroup(g);
        click(list, ExpandableListView.getPackedPositionForChild(g, 0));
        assertEquals(account, UserProfileActivity.lastAccount());

        // requests, then the discussion groups and the class teams by their kind
        click(list, ExpandableListView.getPackedPositionForGroup(0));
        assertEquals(SystemMessageActivity.class.getName(), shadowOf(im).getNextStartedActivity().getComponent().getClassName());
        click(list, ExpandableListView.getPackedPositionForGroup(1));
        Intent teams = shadowOf(im).getNextStartedActivity();
        assertEquals(TeamListActivity.class.getName(), teams.getComponent().getClassName());
        // The two team entries start the same list screen and differ only by its "type" extra.
        assertEquals(131073, teams.getIntExtra("type", 0));
        click(list, ExpandableListView.getPackedPositionForGroup(2));
        assertEquals(131074, shadowOf(im).getNextStartedActivity().getIntExtra("type", 0));

        AppRun.click(im.mIvAdd);
        assertEquals(AddFriendActivity.class.getName(), shadowOf(im).getNextStartedActivity().getComponent().getClassName());
    }
}
