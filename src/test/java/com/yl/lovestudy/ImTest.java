package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.netease.nim.yl.Group;
import com.netease.nim.yl.contact.activity.UserProfileActivity;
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
    private ApiStandIn mServer;

    @After
    public void stopServer() {
        mServer.stop();
    }

    private static void click(ExpandableListView list, long packed) {
        list.performItemClick(null, list.getFlatListPosition(packed), 0);
        AppRun.settle();
    }

    /**
     * The rows a list screen shows, one line.
     */
    private static String shown(android.app.Activity screen) {
        ListView rows = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            text.append(i == 0 ? "" : ",").append(rows.getItemAtPosition(i));
        }
        return text.toString();
    }

    @Test
    public void contactsListFriendsAndOpenTheCustomerServiceAndAProfile() throws IOException {
        mServer = AppRun.server("src/test/resources/im");
        IMActivity im = (IMActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), IMActivity.class));
        ContactsFragment contacts = (ContactsFragment) im.getSupportFragmentManager().getFragments().get(0);
        assertEquals("星苗客服", contacts.groups.get(3).getName());
        int friends = 0;
        for (Group group : contacts.groups) {
            friends += group.getFriends().size();
        }
        assertEquals(3, friends);

        ExpandableListView list = im.findViewById(R.id.elv_contact_refresh);
        click(list, ExpandableListView.getPackedPositionForGroup(3));
        assertEquals("u9001", SessionHelper.lastP2PSession());

        int g = 4;
        while (contacts.groups.get(g).getFriends().isEmpty()) g++;
        String account = contacts.groups.get(g).getFriends().get(0).getAccount();
        list.expandGroup(g);
        click(list, ExpandableListView.getPackedPositionForChild(g, 0));
        assertEquals(account, UserProfileActivity.lastAccount());

        // requests, discussion groups, class teams: the IM cloud's
        click(list, ExpandableListView.getPackedPositionForGroup(0));
        assertEquals("赵六", shown(AppRun.next(im)));
        click(list, ExpandableListView.getPackedPositionForGroup(1));
        assertEquals("老师讨论组", shown(AppRun.next(im)));
        click(list, ExpandableListView.getPackedPositionForGroup(2));
        assertEquals("大一班家长群", shown(AppRun.next(im)));

        AppRun.click(im.mIvAdd);
        assertEquals(AddFriendActivity.class.getName(), shadowOf(im).getNextStartedActivity().getComponent().getClassName());
    }
}
