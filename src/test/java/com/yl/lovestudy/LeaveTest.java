/*
 * Robolectric tests that open the leave screens directly with intents, fill fields, click buttons
 * and then check toasts, the next started screens and the requests the server recorded. Each test
 * gets a fresh server on the attendance folder and logs in through the process-wide Config
 * singleton with a role (parent, teacher or director), which decides the tabs and actions shown.
 * After each test the server is stopped and the user is cleared, so no login carries into the next
 * test. Small helpers walk view trees to find the visible list, a button by its text or all shown
 * texts.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.Leave;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.AskLeaveActivity;
import com.yl.lovestudy.mvp.activity.LeaveDetailsActivity;
import com.yl.lovestudy.mvp.activity.LeaveHandleListActivity;
import com.yl.lovestudy.mvp.activity.LeaveListActivity;
import com.yl.lovestudy.mvp.activity.NewLeaveActivity;
import com.yl.lovestudy.mvp.activity.SelectStaffActivity;
import com.yl.lovestudy.widget.YLTextViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import standin.ApiStandIn;

/**
 * Leave: asking for leave and resubmitting it, the leaves to handle and the user's own, a leave's
 * details approved and cancelled, an approver picked from the staff tree.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {
    /**
     * Created in startServer before each test and stopped in stopServer after it.
     */
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/attendance");
    }

    @After
    public void stopServer() {
        mServer.stop();
        // Config is a singleton shared across tests, so the user is reset here.
        Config.getInstance().setUser(null);
    }

    /**
     * The User is built through Gson from JSON, so keys like TOKEN and school_name map onto the
     * class as it declares them. The role is spliced in unescaped, so it must not contain a quote.
     * Not private, so other classes in the package can log in the same way.
     */
    static void login(String role) {
        Config.getInstance().setUser(new Gson().fromJson("{\"id\": \"T3\", \"uuid\": \"u1001\", \"TOKEN\": \"tk-1001\","
                + " \"name\": \"王老师\", \"school_name\": \"阳光幼儿园\", \"roleName\": \"" + role + "\"}", User.class));
    }

    private List<ApiStandIn.Request> sent(String path) {
        // Matches on the exact path and keeps the server's order; callers' get(0) throws
        // IndexOutOfBoundsException when nothing was sent.
        return mServer.requests().stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    private static Activity open(Class<? extends Activity> screen) {
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Sets the field's value directly; the cast throws ClassCastException if the id is not a
     * YLTextViewGroup.
     */
    private static void fill(Activity form, int field, String text) {
        ((YLTextViewGroup) form.findViewById(field)).setTextRight(text);
    }

    /**
     * The first leave of the user's own list, as the server sends it.
     */
    private static Leave ownLeave(int index) throws IOException {
        // Reads the fixture the server answers getOwnWork with and converts one element of its
        // data array; the index is zero-based, so 1 gives the second leave.
        String json = new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("src/test/resources/attendance/InterfaceApplet/getOwnWork.json")), "UTF-8");
        return new Gson().fromJson(new Gson().fromJson(json, com.google.gson.JsonObject.class)
                .getAsJsonArray("data").get(index), Leave.class);
    }

    private static View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the position
        // must be on screen or this throws a NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void askForLeaveSendsTheTimesAndReason() {
        login("parent");
        Activity form = open(AskLeaveActivity.class);
        // The times are entered without seconds; the assertion below shows the sent body carries
        // them with ":00" appended.
        fill(form, R.id.tvg_start_time, "2026-12-01 08:30");
        fill(form, R.id.tvg_end_time, "2026-12-01 17:30");
        ((EditText) form.findViewById(R.id.evg_leave_for)).setText("发烧");
        AppRun.click(form.findViewById(R.id.bt_save_btn));

        String body = sent("/InterfaceApplet/workLeave").get(0).body;
        assertTrue(body.contains("2026-12-01 08:30:00") && body.contains("2026-12-01 17:30:00") && body.contains("发烧"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Finishing shows that the form closed after the success toast.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aLeaveWithoutTimesOrReasonIsRefused() {
        login("parent");
        Activity form = open(AskLeaveActivity.class);
        AppRun.click(form.findViewById(R.id.bt_save_btn));
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());

        fill(form, R.id.tvg_start_time, "2026-12-01 17:30");
        fill(form, R.id.tvg_end_time, "2026-12-01 08:30");
        AppRun.click(form.findViewById(R.id.bt_save_btn));
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());

        // Moving the end a day later passes the order check, so the reason check is reached next.
        fill(form, R.id.tvg_end_time, "2026-12-02 08:30");
        AppRun.click(form.findViewById(R.id.bt_save_btn));
        assertEquals("请输入请假事由", ShadowToast.getTextOfLatestToast());
        // None of the refused clicks reached the server.
        assertTrue(sent("/InterfaceApplet/workLeave").isEmpty());
    }

    @Test
    public void aCancelledLeaveIsResubmittedFromItsDetails() throws IOException {
        login("parent");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaveDetailsActivity.class);
        // The details screen reads the leave from the "bean" extra and a number from "int1".
        intent.putExtra("bean", ownLeave(1));
        intent.putExtra("int1", 3);
        Activity details = AppRun.start(intent);
        AppRun.click(details.findViewById(R.id.tv_afresh));

        Activity form = AppRun.next(details);
        assertTrue(form instanceof AskLeaveActivity);
        assertEquals("请假重新提交", form.getTitle().toString());
        assertEquals("家中有事", ((EditText) form.findViewById(R.id.evg_leave_for)).getText().toString());
        AppRun.click(form.findViewById(R.id.bt_save_btn));

        // A resubmission goes to workAfresh instead of workLeave and carries the leave's id, L2,
        // with its start time in full form.
        String body = sent("/InterfaceApplet/workAfresh").get(0).body;
        assertTrue(body.contains("L2") && body.contains("2026-11-20 08:30:00"));
        // After resubmitting, the form opens the user's own leave list.
        assertEquals(LeaveListActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStaffLeaveGoesWithItsTypeToTheApprovers() {
        login("teacher");
        NewLeaveActivity form = (NewLeaveActivity) open(NewLeaveActivity.class);
        fill(form, R.id.tvg_start_time, "2026-12-01 08:30");
        fill(form, R.id.tvg_end_time, "2026-12-01 17:30");
        ((EditText) form.findViewById(R.id.evg_leave_for)).setText("看病");

        // the type is picked from the server's list
        AppRun.click(form.findViewById(R.id.tvg_leave_type));
        // The dialog's content view wraps one root, and findButton searches it for the type's
        // button.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        AppRun.click(findButton(picker, "病假"));
        assertEquals("病假", form.getLeaveType());

        AppRun.click(form.findViewById(R.id.bt_save_btn));
        String body = sent("/InterfaceApplet/workLeave").get(0).body;
        // The body carries the picked type, an approver id from the server's data and the reason.
        assertTrue(body.contains("病假") && body.contains("T9") && body.contains("看病"));
    }

    /**
     * Depth-first search; it returns the first Button whose text equals the given one, or null.
     * contentEquals compares any CharSequence, including styled text.
     */
    static View findButton(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) return child;
            if (child instanceof ViewGroup) {
                View found = findButton((ViewGroup) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anApproverIsPickedFromTheStaffTree() {
        login("teacher");
        NewLeaveActivity form = (NewLeaveActivity) open(NewLeaveActivity.class);
        // the school's approver, then the add tile
        AppRun.click(row(form, R.id.rv_approval, 1).findViewById(R.id.headImg));
        // The form waits for a result, so the started intent is taken and the staff screen is
        // opened from it by hand.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectStaffActivity staff = (SelectStaffActivity) AppRun.start(pick);

        // The tree is the third child of mLlRoot, so this depends on the layout's child order.
        RecyclerView tree = (RecyclerView) ((ViewGroup) staff.findViewById(R.id.mLlRoot)).getChildAt(2);
        // Expanding the group inserts its members, and settle lets the list rebind before position
        // 3 is read as a person.
        AppRun.click(tree.findViewHolderForAdapterPosition(1).itemView);   // the group 大一班
        AppRun.settle();
        TextView person = tree.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_name);
        assertEquals("赵老师", person.getText().toString());
        AppRun.click(tree.findViewHolderForAdapterPosition(3).itemView);
        // Picking a person finishes the staff screen with its choice as the result.
        assertTrue(staff.isFinishing());

        // The result is delivered by hand, and settle lets the approver list rebind with the added
        // person.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(staff).getResultIntent());
        AppRun.settle();
        TextView added = row(form, R.id.rv_approval, 1).findViewById(R.id.name_text);
        assertEquals("赵老师", added.getText().toString());
    }

    @Test
    public void theLeavesToHandleAndTheUsersOwnAreListed() {
        login("teacher");
        Activity tabs = open(LeaveHandleListActivity.class);
        ViewPager pager = tabs.findViewById(R.id.viewpager);
        // A teacher sees three tabs; the director test below expects two.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("赵老师的请假", text(tabs, 0, R.id.tv_title));
        assertEquals("待处理", text(tabs, 0, R.id.tv_status));

        // After each page change settle lets the page load; visibleTexts then gathers only texts
        // that are shown.
        pager.setCurrentItem(1);
        AppRun.settle();
        assertTrue(visibleTexts(tabs).contains("孙老师的请假"));
        pager.setCurrentItem(2);
        AppRun.settle();
        // The third tab holds the user's own leaves, which are loaded through getOwnWork.
        assertTrue(visibleTexts(tabs).contains("开始时间:2026-11-20 08:30"));
        assertFalse(sent("/InterfaceApplet/getOwnWork").isEmpty());
    }

    private static String text(Activity screen, int position, int id) {
        RecyclerView list = firstList(screen.getWindow().getDecorView());
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static RecyclerView firstList(View view) {
        // isShown requires the view and all its ancestors to be visible and attached; the first
        // match in depth order wins.
        if (view instanceof RecyclerView && view.isShown()) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> visibleTexts(Activity screen) {
        List<String> texts = new java.util.ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> into) {
        // Unlike a filter on non-empty text, empty shown texts are collected too.
        if (view instanceof TextView && view.isShown()) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    @Test
    public void aPendingLeaveIsApprovedFromTheListToHandle() {
        login("director");
        Activity tabs = open(LeaveHandleListActivity.class);
        assertEquals(2, ((ViewPager) tabs.findViewById(R.id.viewpager)).getAdapter().getCount());
        AppRun.click(firstList(tabs.getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView);
        Activity details = AppRun.next(tabs);
        assertEquals("感冒", ((YLTextViewGroup) details.findViewById(R.id.tv_reason)).getTextRight());
        // The approve and refuse row is shown because the director handles this leave.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_handle).getVisibility());

        // the approvers' rows show their decision under the same id
        AppRun.click(details.findViewById(R.id.ll_handle).findViewById(R.id.tv_agree));
        // The decision is checked in the request's named params rather than in its raw body.
        ApiStandIn.Request handle = sent("/InterfaceApplet/workLeaveHandle").get(0);
        assertEquals("L7", handle.params.get("id"));
        assertEquals("同意", handle.params.get("check_status"));
        assertTrue(details.isFinishing());
    }

    @Test
    public void aPendingLeaveOfMyOwnIsCancelled() {
        login("parent");
        Activity list = open(LeaveListActivity.class);
        AppRun.click(firstList(list.getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView);
        Activity details = AppRun.next(list);
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_cancel).getVisibility());
        // On the user's own pending leave only cancelling is offered; the approval row stays
        // hidden.
        assertEquals(View.GONE, details.findViewById(R.id.ll_handle).getVisibility());

        AppRun.click(details.findViewById(R.id.tv_cancel));
        // Cancelling sends the leave's id to workCancel.
        assertEquals("L1", sent("/InterfaceApplet/workCancel").get(0).params.get("id"));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
    }
}
