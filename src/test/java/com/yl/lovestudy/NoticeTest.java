/*
 * Tests log in a user of a given role against an ApiStandIn server over src/test/resources/notice,
 * then start notice and message screens and drive them with clicks and dialogs. They check shown
 * texts and the parameters of requests recorded under /InterfaceApplet/. NoticeActivity's tabs
 * depend on the role: three for a teacher, two and no menu for a parent. Each test calls logIn
 * first, because logOut stops the server and clears Config's user after every test.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.yl.lovestudy.adapter.FragmentWithTitleAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.ClassSelect;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.MessagePublishActivity;
import com.yl.lovestudy.mvp.activity.NoticeActivity;
import com.yl.lovestudy.mvp.activity.NoticeCompileActivity;
import com.yl.lovestudy.mvp.activity.SelectPeopleActivity;
import com.yl.lovestudy.mvp.activity.SimpleWebViewActivity;
import com.yl.lovestudy.mvp.activity.TreeClassSelectActivity;
import com.yl.lovestudy.widget.ClearEditView;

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

import standin.ApiStandIn;

/**
 * Notices and messages: the notices and a new one, a message to picked people, classes picked,
 * received and sent messages and a deletion.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    private ApiStandIn mServer;

    /**
     * Only the role varies between tests; uuid and TOKEN are fixed.
     */
    private void logIn(String role) throws IOException {
        mServer = AppRun.server("src/test/resources/notice");
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"u1\",\"TOKEN\":\"tk-1\",\"roleName\":\"" + role + "\"}", User.class));
    }

    @After
    public void logOut() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    /**
     * Requests are kept in the order sent; the list is empty if the path was never called.
     */
    private List<ApiStandIn.Request> sent(String path) {
        List<ApiStandIn.Request> list = new ArrayList<>();
        for (ApiStandIn.Request r : mServer.requests()) {
            if (r.path.equals("/InterfaceApplet/" + path)) list.add(r);
        }
        return list;
    }

    private static Activity start(Class<? extends Activity> screen) {
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and settling before the lookup matter because a row that is not laid out has
        // no view holder.
        list.scrollToPosition(position);
        AppRun.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The list of the notices page's tab now shown.
     */
    private static RecyclerView page(NoticeActivity notices, int tab) {
        // Settling after switching tabs gives that tab's fragment time to create its view. The
        // test expects getItem(tab) to return the fragment the pager shows.
        notices.mViewPager.setCurrentItem(tab);
        AppRun.settle();
        Fragment page = ((FragmentWithTitleAdapter) notices.mViewPager.getAdapter()).getItem(tab);
        return page.getView().findViewById(R.id.rv_content);
    }

    @Test
    public void theNoticesAreListedAndATeacherPublishesOne() throws IOException {
        logIn("teacher");
        NoticeActivity notices = (NoticeActivity) start(NoticeActivity.class);
        // A teacher gets three tabs: notices, received messages and sent messages.
        assertEquals(3, notices.mViewPager.getAdapter().getCount());
        RecyclerView list = page(notices, 0);
        View mine = row(list, 0);
        assertEquals("周五下午开家长会", text(mine, R.id.tv_content));
        assertEquals("有效时间：2026-03-08 18:00", text(mine, R.id.tv_last_time));
        // The delete view shows on row 0 and is gone on row 1; the test expects it only on notices
        // the user may remove.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_del).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_del).getVisibility());

        AppRun.click(notices.findViewById(R.id.toolbar_menu));
        // The publish entry in the toolbar's popup opens the notice editor.
        AppRun.click(notices.menuPopup.getContentView().findViewById(R.id.tv_publish_notice));
        NoticeCompileActivity compose = (NoticeCompileActivity) AppRun.next(notices);
        AppRun.click(compose.findViewById(R.id.bt_save_btn));
        assertEquals("请输入通知内容", ShadowToast.getTextOfLatestToast());
        // An empty notice is refused with a toast before any editMessage request is sent.
        assertTrue(sent("editMessage").isEmpty());

        AppRun.click(compose.findViewById(R.id.m_y_tv_time));
        // button1 is the dialog's positive button. Accepting it fills the time as yyyy-MM-dd
        // HH:mm:ss.
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        assertTrue(compose.mYTvTime.getTextRight().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        ((ClearEditView) compose.findViewById(R.id.evg_leave_for)).setText("下周一放假");
        AppRun.click(compose.findViewById(R.id.bt_save_btn));
        assertEquals("下周一放假", sent("editMessage").get(0).params.get("content"));
        // The last_time sent is exactly the text the time row shows.
        assertEquals(compose.mYTvTime.getTextRight(), sent("editMessage").get(0).params.get("last_time"));
        assertTrue(compose.isFinishing());
    }

    @Test
    public void aParentOnlyReceives() throws IOException {
        logIn("parent");
        NoticeActivity notices = (NoticeActivity) start(NoticeActivity.class);
        // A parent gets two tabs, and the publish menu is hidden.
        assertEquals(2, notices.mViewPager.getAdapter().getCount());
        assertEquals(View.GONE, notices.findViewById(R.id.toolbar_menu).getVisibility());
    }

    @Test
    public void aMessageGoesToThePickedPeople() throws IOException {
        logIn("teacher");
        MessagePublishActivity compose = (MessagePublishActivity) start(MessagePublishActivity.class);
        AppRun.click(compose.findViewById(R.id.mYTvTime));
        // The picker was started for a result. Its intent is kept so the result can be handed back
        // with the same request below.
        Intent pick = shadowOf(compose).getNextStartedActivityForResult().intent;
        SelectPeopleActivity people = (SelectPeopleActivity) AppRun.start(pick);
        RecyclerView list = people.findViewById(R.id.recyclerView);
        // sorted by the whole pinyin of the names: Li, Liu, Wang, Zhang
        assertEquals("李爸爸", text(row(list, 0), R.id.tv_name));
        // The catalog view shows the first letter of the row's group.
        assertEquals("L", text(row(list, 0), R.id.catalog));
        AppRun.click(row(list, 0));
        AppRun.click(row(list, 3));
        // Two rows tapped means two people picked, and the counter reflects it.
        assertEquals("2人", text(people.getWindow().getDecorView(), R.id.person_num));
        AppRun.click(people.findViewById(R.id.toolbar_menu));
        assertEquals(Activity.RESULT_OK, shadowOf(people).getResultCode());
        // Hands the picker's result intent to the message screen as its activity result.
        shadowOf(compose).receiveResult(pick, Activity.RESULT_OK, shadowOf(people).getResultIntent());
        assertEquals(2, ((RecyclerView) compose.findViewById(R.id.mReceiverView)).getAdapter().getItemCount());

        ((ClearEditView) compose.findViewById(R.id.evgLeaveType)).setText("明早八点集合");
        AppRun.click(compose.findViewById(R.id.mBtnCommit));
        // The picked people's uuids go out joined by commas.
        assertEquals("p1,p2", sent("publishMessage").get(0).params.get("receive_uuids"));
        assertEquals("明早八点集合", sent("publishMessage").get(0).params.get("content"));
        assertTrue(compose.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void classesArePickedFromTheSchoolsClasses() throws IOException {
        logIn("director");
        TreeClassSelectActivity classes = (TreeClassSelectActivity) start(TreeClassSelectActivity.class);
        ListView list = classes.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        // getView builds the row at position 1 and clicks it, picking the second class.
        list.getAdapter().getView(1, null, list).performClick();
        AppRun.click(classes.findViewById(R.id.toolbar_menu));
        // The picked classes come back as a serialized list under this key.
        List<ClassSelect> picked = (List<ClassSelect>) shadowOf(classes).getResultIntent().getSerializableExtra("PEOPLE_SELECT_RETURN_LIST");
        assertEquals(1, picked.size());
        assertEquals("c2", picked.get(0).getId());
    }

    @Test
    public void receivedAndSentMessagesAndOneDeleted() throws IOException {
        logIn("teacher");
        NoticeActivity notices = (NoticeActivity) start(NoticeActivity.class);
        RecyclerView received = page(notices, 1);
        assertEquals("未读", text(row(received, 0), R.id.tv_status));
        AppRun.click(row(received, 0));
        // Opening an unread message first sends readMessage with its id, then starts the detail
        // page.
        assertEquals("m1", sent("readMessage").get(0).params.get("id"));
        Intent open = shadowOf(notices).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("来自园长", AppRun.start(open).getTitle().toString());

        RecyclerView mine = page(notices, 2);
        View first = row(mine, 0);
        // Sent messages show no read status.
        assertEquals(View.GONE, first.findViewById(R.id.tv_status).getVisibility());
        AppRun.click(first.findViewById(R.id.tv_del));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        AppRun.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("m1", sent("delMessage").get(0).params.get("id"));
        // The test expects at least three getMessageList requests, counting the tab loads and any
        // after the deletion.
        assertTrue(sent("getMessageList").size() >= 3);
    }
}
