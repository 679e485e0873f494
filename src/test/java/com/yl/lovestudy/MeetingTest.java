/*
 * Runs the video-meeting screens against an ApiStandIn server, whose data folder each test
 * chooses, and against the ImCloud friend store. meeting() logs in user u1001 and starts the
 * meeting home. Tests move between the home's pages by focusing rows of its node list and read
 * list rows through item(), which scrolls each position into view first. Started Intents are
 * captured to read their CallParam, and the call screens are then started from them to check the
 * startMeetingV2 and endMeeting requests. The own page's dialog adds friends by phone through
 * getImAccid.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.netease.yunxin.nertc.ui.CallKitUI;
import com.netease.yunxin.nertc.ui.base.CallParam;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.meeting.activity.GroupVideoActivity;
import com.yl.lovestudy.meeting.activity.MeetingMainActivity;
import com.yl.lovestudy.meeting.activity.SingleSearchActivity;
import com.yl.lovestudy.meeting.activity.SingleVideoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.ApiStandIn;
import standin.ImCloud;

/**
 * Video meetings: the meeting home (started by its Intent: nothing in the app opens it), its
 * friends, call history and own page, the search and the calls, against the server and IM cloud
 * stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {
    /**
     * Assigned only in meeting(), so every test must call meeting() before stopServer() runs after
     * it.
     */
    private ApiStandIn mServer;

    private MeetingMainActivity meeting(String data) throws IOException {
        mServer = AppRun.server(data);
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"u1001\",\"TOKEN\":\"tk-1001\",\"name\":\"王老师\"}", User.class));
        // The data folder decides which friends, history and lookups the server returns.
        return (MeetingMainActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MeetingMainActivity.class));
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private Map<String, String> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().params;
    }

    /**
     * Focuses a tab of the meeting home (0 history, 1 contacts, 2 own page), which shows its page.
     */
    private static void tab(MeetingMainActivity meeting, int position) {
        RecyclerView tabs = meeting.findViewById(R.id.rv_node);
        // The home changes page on focus rather than on click. The tab row therefore takes focus
        // from touch, and settle lets the page swap finish.
        tabs.findViewHolderForAdapterPosition(position).itemView.requestFocusFromTouch();
        AppRun.settle();
    }

    private static View item(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so the
        // position is scrolled into view and laid out first.
        list.scrollToPosition(position);
        AppRun.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(Activity activity, int listId, int textId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        // Reads every adapter position, scrolling to each one, so rows below the visible area are
        // included too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) item(activity, listId, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static CallParam callOf(Intent intent) {
        // The call screens receive their CallParam as a Serializable under
        // CallKitUI.KEY_CALL_PARAM.
        return (CallParam) intent.getSerializableExtra(CallKitUI.KEY_CALL_PARAM);
    }

    @Test
    public void contactsListTheFriendsOfTheImCloud() throws IOException {
        MeetingMainActivity meeting = meeting("src/test/resources/meeting");
        tab(meeting, 1);
        // Row 0 is the start-group entry, and the IM friends follow in order.
        assertEquals(List.of("发起群聊", "张三", "李四", "王小明"), texts(meeting, R.id.rv_friend, R.id.tv_title));
    }

    @Test
    public void pickedFriendsStartAGroupCall() throws IOException {
        MeetingMainActivity meeting = meeting("src/test/resources/meeting");
        tab(meeting, 1);
        // Row 0 turns on multi-select and shows the group bar. Rows 1 and 3 are then ticked, so
        // the call goes to u2001 and u2003 in list order.
        AppRun.click(item(meeting, R.id.rv_friend, 0));
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.ll_groupOperate).getVisibility());
        AppRun.click(item(meeting, R.id.rv_friend, 1));
        AppRun.click(item(meeting, R.id.rv_friend, 3));
        AppRun.click(meeting.findViewById(R.id.tv_startGroup));
        Intent callIntent = shadowOf(meeting).getNextStartedActivity();
        assertEquals(List.of("u2001", "u2003"), callOf(callIntent).getCalledAccIdList());

        // Camera and microphone are granted before the call screen is started from the captured
        // Intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        GroupVideoActivity call = (GroupVideoActivity) AppRun.start(callIntent);
        // Starting the call reports the meeting to the server: out_uuid is the caller, and
        // in_uuids lists the callees joined by commas.
        assertEquals("u1001", sent("/InterfaceApplet/startMeetingV2").get("out_uuid"));
        assertEquals("u2001,u2003", sent("/InterfaceApplet/startMeetingV2").get("in_uuids"));
        assertEquals(List.of("张三", "王小明"), texts(call, R.id.rvMemberList, R.id.tv_name));
        assertEquals("等待接听", ((TextView) item(call, R.id.rvMemberList, 0).findViewById(R.id.tv_state)).getText().toString());

        // Hanging up finishes the screen and ends meeting m-3001, using the id the server
        // returned.
        AppRun.click(call.findViewById(R.id.ivHangUp));
        assertTrue(call.isFinishing());
        assertEquals("m-3001", sent("/InterfaceApplet/endMeeting").get("meetId"));
    }

    @Test
    public void searchByLettersCallsTheFriendAndTheServerHearsOfTheMeeting() throws IOException {
        MeetingMainActivity meeting = meeting("src/test/resources/meeting");
        AppRun.click(meeting.findViewById(R.id.ll_search));
        SingleSearchActivity search = (SingleSearchActivity) AppRun.next(meeting);
        // Two keypad keys narrow the list to one friend. Picking that friend finishes the search
        // and calls u2001.
        AppRun.click(item(search, R.id.rv_search, 25));
        AppRun.click(item(search, R.id.rv_search, 18));
        assertEquals(List.of("张三"), texts(search, R.id.rv_all, R.id.tv_title));

        AppRun.click(item(search, R.id.rv_all, 0));
        assertTrue(search.isFinishing());
        Intent callIntent = shadowOf(search).getNextStartedActivity();
        assertEquals(List.of("u2001"), callOf(callIntent).getCalledAccIdList());
        SingleVideoActivity call = (SingleVideoActivity) AppRun.start(callIntent);
        assertEquals("张三", ((TextView) call.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("u1001", sent("/InterfaceApplet/startMeetingV2").get("out_uuid"));
        assertEquals("u2001", sent("/InterfaceApplet/startMeetingV2").get("in_uuids"));

        AppRun.click(call.findViewById(R.id.iv_hangup));
        assertTrue(call.isFinishing());
        assertEquals("m-3001", sent("/InterfaceApplet/endMeeting").get("meetId"));
        // For this call endMeeting also sends connect as 0.
        assertEquals("0", sent("/InterfaceApplet/endMeeting").get("connect"));
    }

    @Test
    public void searchKeyDeletesTheLastLetter() throws IOException {
        MeetingMainActivity meeting = meeting("src/test/resources/meeting");
        AppRun.click(meeting.findViewById(R.id.ll_search));
        SingleSearchActivity search = (SingleSearchActivity) AppRun.next(meeting);
        // One key narrows the list to a single friend. Key 26 removes the last letter, and the
        // list grows back to all three friends.
        AppRun.click(item(search, R.id.rv_search, 11));
        assertEquals(List.of("李四"), texts(search, R.id.rv_all, R.id.tv_title));
        AppRun.click(item(search, R.id.rv_search, 26));
        assertEquals(3, ((RecyclerView) search.findViewById(R.id.rv_all)).getAdapter().getItemCount());
    }

    @Test
    public void historyListsTheCallsAndRedialsTheCaller() throws IOException {
        MeetingMainActivity meeting = meeting("src/test/resources/meeting");
        tab(meeting, 0);
        assertEquals("u1001", sent("/InterfaceApplet/getMeetingRecords").get("uuid"));
        // A group row joins the other members' names with a comma.
        assertEquals(List.of("张三", "李四,王小明"), texts(meeting, R.id.rv_history, R.id.tv_name));
        String answered = ((TextView) item(meeting, R.id.rv_history, 0).findViewById(R.id.tv_title)).getText().toString();
        // The title is passed as the assertion message, so a failure shows the actual text. An
        // answered call ends with its direction and mm:ss length, and a missed one ends with the
        // unanswered label.
        assertTrue(answered, answered.endsWith("呼入   05:20"));
        String missed = ((TextView) item(meeting, R.id.rv_history, 1).findViewById(R.id.tv_title)).getText().toString();
        assertTrue(missed, missed.endsWith("未接通"));

        // the device's user was called: the redial calls the caller back
        AppRun.click(item(meeting, R.id.rv_history, 0));
        Intent redial = shadowOf(meeting).getNextStartedActivity();
        assertEquals(SingleVideoActivity.class.getName(), redial.getComponent().getClassName());
        assertEquals(List.of("u2001"), callOf(redial).getCalledAccIdList());
        // a group call: the redial calls the others again
        AppRun.click(item(meeting, R.id.rv_history, 1));
        redial = shadowOf(meeting).getNextStartedActivity();
        assertEquals(GroupVideoActivity.class.getName(), redial.getComponent().getClassName());
        assertEquals(List.of("u2002", "u2003"), callOf(redial).getCalledAccIdList());
    }

    @Test
    public void aGroupCallToTheUserIsRedialledWithItsCaller() throws IOException {
        // The meeting-called data has a group call the user received, and its redial includes
        // u2002 and u2005.
        MeetingMainActivity meeting = meeting("src/test/resources/meeting-called");
        tab(meeting, 0);
        AppRun.click(item(meeting, R.id.rv_history, 0));
        assertEquals(List.of("u2002", "u2005"), callOf(shadowOf(meeting).getNextStartedActivity()).getCalledAccIdList());
    }

    private static void dial(View dialog, String phone) {
        for (char digit : phone.toCharArray()) {
            // Each character is turned into the keypad view tv_<char>, looked up by name in the
            // app's package.
            AppRun.click(dialog.findViewById(dialog.getResources().getIdentifier("tv_" + digit, "id", "com.yl.lovestudy")));
        }
    }

    private static View addFriendDialog(MeetingMainActivity meeting) {
        tab(meeting, 2);
        AppRun.click(meeting.findViewById(R.id.tv_addFriend));
        // The decor view lets findViewById reach the dialog's content.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void addFriendByPhone() throws IOException {
        MeetingMainActivity meeting = meeting("src/test/resources/meeting");
        tab(meeting, 1);
        View dialog = addFriendDialog(meeting);
        dial(dialog, "13800002004");
        // The first press looks the number up and shows the user's name. The same button then
        // reads as a confirm-add label, and the second press adds the friend to ImCloud.
        AppRun.click(dialog.findViewById(R.id.tv_addFriend));
        assertEquals("13800002004", sent("/InterfaceApplet/getImAccid").get("phone"));
        assertEquals("用户名：赵六", ((TextView) dialog.findViewById(R.id.tv_userName)).getText().toString());
        assertEquals("确定添加", ((TextView) dialog.findViewById(R.id.tv_addFriend)).getText().toString());

        AppRun.click(dialog.findViewById(R.id.tv_addFriend));
        assertTrue(ImCloud.get().friendAccounts().contains("u2004"));
        assertEquals("添加好友成功！", ShadowToast.getTextOfLatestToast());
        tab(meeting, 1);
        // After returning to the contacts page, the new friend appears at row 1.
        assertEquals("赵六", ((TextView) item(meeting, R.id.rv_friend, 1).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void addFriendRefusesAWrongOrUnknownPhone() throws IOException {
        MeetingMainActivity meeting = meeting("src/test/resources/meeting-unknown");
        View dialog = addFriendDialog(meeting);
        dial(dialog, "1380000");
        // Seven digits are refused without contacting the server, so no getImAccid request is
        // made.
        AppRun.click(dialog.findViewById(R.id.tv_addFriend));
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        assertTrue(mServer.requests().stream().noneMatch(r -> r.path.endsWith("getImAccid")));

        dial(dialog, "2004");
        // The four more digits make eleven, so the lookup is sent. The meeting-unknown data finds
        // no account, the user panel stays hidden and no friend is added.
        AppRun.click(dialog.findViewById(R.id.tv_addFriend));
        assertEquals("查询不到该账号！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_searchUser).getVisibility());
        assertFalse(ImCloud.get().friendAccounts().contains("u2004"));
    }
}
