/*
 * Opens ShareFileActivity with a file Uri as its data, logged in against the meeting resource
 * server, and sends that file to a friend picked in the expandable list or to a class team chosen
 * on ShareFileToTeamActivity. Sent messages are read back from ImCloud. share starts the server
 * and sets the user, so each test must call it before stopServer can stop that server.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.im.ShareFileActivity;
import com.yl.lovestudy.im.ShareFileToTeamActivity;
import com.yl.lovestudy.mvp.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import standin.ApiStandIn;
import standin.ImCloud;

/**
 * A file opened with the app is shared to a friend or to a team through the IM cloud stand-in
 * (ShareFileActivity is started by its Intent, the file as its data, as the system opens it).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFileTest {
    private ApiStandIn mServer;

    private ShareFileActivity share(File file) throws IOException {
        mServer = AppRun.server("src/test/resources/meeting");
        // A user with only uuid and token.
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"u1001\",\"TOKEN\":\"tk-1001\"}", User.class));
        return (ShareFileActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ShareFileActivity.class).setData(Uri.fromFile(file)));
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private static File sharedFile() throws IOException {
        // A real, empty temporary .pdf, deleted when the JVM exits, whose name the friend test
        // expects as the message content.
        File file = Files.createTempFile("教案", ".pdf").toFile();
        file.deleteOnExit();
        return file;
    }

    /**
     * Clicks the friend of the account in the share list, as a tap on its row.
     */
    private static void clickFriend(ShareFileActivity share, String account) {
        // Searches each group's friends for the account, expands that group so the child gets a
        // flat position, converts the packed child position into that flat position and clicks it;
        // an account found in no group fails with an AssertionError.
        ExpandableListView list = share.findViewById(R.id.ex_fri_list_view);
        for (int g = 0; g < share.groups.size(); g++) {
            for (int c = 0; c < share.groups.get(g).getFriends().size(); c++) {
                if (share.groups.get(g).getFriends().get(c).getAccount().equals(account)) {
                    list.expandGroup(g);
                    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    list.performItemClick(null, flat, 0);
                    AppRun.settle();
                    return;
                }
            }
        }
        throw new AssertionError("no friend " + account);
    }

    @Test
    public void aFileGoesToAFriend() throws IOException {
        File file = sharedFile();
        ShareFileActivity share = share(file);
        // The served groups come in this order, and group 1 is the one the team test clicks.
        assertEquals("讨论组", share.groups.get(0).getName());
        assertEquals("班级群", share.groups.get(1).getName());
        clickFriend(share, "u2001");

        List<IMMessage> sent = ImCloud.get().messages();
        assertEquals(1, sent.size());
        assertEquals("u2001", sent.get(0).getSessionId());
        assertEquals(SessionTypeEnum.P2P, sent.get(0).getSessionType());
        // A file message's content is the file's name.
        assertEquals(file.getName(), sent.get(0).getContent());
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // After sending, the app goes home to MainActivity with boolean1 set.
        assertTrue(home.getBooleanExtra("boolean1", false));
    }

    @Test
    public void aFileGoesToAClassTeam() throws IOException {
        File file = sharedFile();
        ShareFileActivity share = share(file);
        ExpandableListView list = share.findViewById(R.id.ex_fri_list_view);
        // Clicking the group row of group 1 starts the team screen instead of sending.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 0);
        ShareFileToTeamActivity teams = (ShareFileToTeamActivity) AppRun.next(share);
        assertEquals("班级群", ((TextView) teams.findViewById(R.id.action_bar_title)).getText().toString());
        ListView teamList = teams.findViewById(R.id.team_list);
        assertEquals(1, teamList.getAdapter().getCount());

        teamList.performItemClick(null, 0, 0);
        AppRun.settle();
        // Picking the only team sends to session t1 as a Team message and finishes the team
        // screen.
        IMMessage sent = ImCloud.get().messages().get(0);
        assertEquals("t1", sent.getSessionId());
        assertEquals(SessionTypeEnum.Team, sent.getSessionType());
        assertTrue(teams.isFinishing());
    }

    @Test
    public void aFileOfTheAppsOwnDataIsNotShared() throws IOException {
        // A file inside the app's own files directory, given one byte of content.
        File own = new File(RuntimeEnvironment.getApplication().getFilesDir(), "token.txt");
        Files.write(own.toPath(), new byte[]{1});
        ShareFileActivity share = share(own);
        clickFriend(share, "u2001");
        // Tapping a friend sends nothing and starts no screen, so the file is refused before
        // anything is sent.
        assertTrue(ImCloud.get().messages().isEmpty());
        assertEquals(null, shadowOf(share).getNextStartedActivity());
    }
}
