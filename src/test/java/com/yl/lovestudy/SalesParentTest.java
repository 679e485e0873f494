/*
 * Drives the sales screens for parents, students and teachers under Robolectric, against a local
 * API server started on the sales resource folder. It checks what the screens show and which
 * parameters reached the server. Each test logs a user into the Config singleton by deserialising
 * a User from JSON. Screens are opened through open, next or openDetail, so every one is recorded
 * in mScreens, and the server's request log is read through sent and asked. logOut unregisters the
 * recorded screens from EventBus, stops the server and clears the user, so no test's screens or
 * login carry into the next.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.sales.activity.CourseDetailActivity;
import com.yl.lovestudy.sales.activity.MySurveyActivity;
import com.yl.lovestudy.sales.activity.ParentSalesActivity;
import com.yl.lovestudy.sales.activity.QuestionnaireSurveyActivity;
import com.yl.lovestudy.sales.bean.SubscribeCourse;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.ApiStandIn;

/**
 * The parents' side of sales/, opened by the parent's home menu "课程预约": the intake survey and
 * the surveys sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesParentTest {
    /**
     * Holds the request log of the current test; replaced in each logIn and stopped in logOut.
     */
    private ApiStandIn mServer;
    /**
     * Every activity a test starts through open, next or openDetail, in start order, so logOut can
     * unregister each one from EventBus.
     */
    private final List<Activity> mScreens = new ArrayList<>();

    @Before
    public void logIn() throws IOException {
        mServer = AppRun.server("src/test/resources/sales");
        // The parent's child s-1 is what the survey pre-fills and sends as stud_uuid; tests
        // needing another role or shape of user replace it through logInAs or parentSales.
        Config.getInstance().setUser(new Gson().fromJson("{\"TOKEN\":\"tk-1\",\"uuid\":\"p-1\",\"roleName\":\"parent\","
                + "\"child\":{\"id\":\"s-1\",\"name\":\"王小明\"}}", User.class));
    }

    /**
     * Screens that register with EventBus stay registered until destroyed: none may outlive the test.
     */
    @After
    public void logOut() {
        // The isRegistered check skips screens that never registered or are no longer registered,
        // so only live subscribers are removed.
        for (Activity screen : mScreens) {
            if (EventBus.getDefault().isRegistered(screen)) EventBus.getDefault().unregister(screen);
        }
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    /**
     * Starts a screen by an explicit Intent with no extras and records it for logOut.
     */
    private Activity open(Class<? extends Activity> screen) {
        Activity started = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), screen));
        mScreens.add(started);
        return started;
    }

    /**
     * Takes the activity that from asked to start, as AppRun.next returns it, and records it too;
     * call it only right after an action that starts a screen.
     */
    private Activity next(Activity from) {
        Activity started = AppRun.next(from);
        mScreens.add(started);
        return started;
    }

    /**
     * Keeps the last request to the endpoint, because reduce((a, b) -> b) returns the final match:
     * after two getSubscribeCourseList calls it reads the second one's cdate. With no such
     * request, Optional.get throws NoSuchElementException and the test fails at that point.
     */
    private Map<String, String> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/" + path)).reduce((a, b) -> b).get().params;
    }

    /**
     * True if any request at all reached the endpoint; the refused-action tests use it to prove
     * nothing was sent.
     */
    private boolean asked(String path) {
        return mServer.requests().stream().anyMatch(r -> r.path.equals("/InterfaceApplet/" + path));
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for a position that has
     * no bound holder; the settle comes before the lookup so the scrolled-to row can be laid out.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Casts to TextView, so an id naming another kind of view fails with ClassCastException, and
     * an id not found under view fails with NullPointerException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * The child's survey: intended courses ticked in their popup, a day and a rhythm; what the parent
     * chose reaches the server and the form closes.
     */
    @Test
    public void theIntakeSurveyIsFilledAndSent() {
        Activity survey = open(QuestionnaireSurveyActivity.class);
        // The child's name is pre-filled from the logged-in user's child, not typed.
        assertEquals("王小明", ((EditText) survey.findViewById(R.id.etUserName)).getText().toString());

        AppRun.click(survey.findViewById(R.id.rl_intended_course));
        // The intended-course picker is a Dialog; getLatestDialog returns the one the click just
        // showed.
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView courses = popup.findViewById(R.id.recyclerView);
        // Row 1 is checked by name before it is ticked, so a reordering of the served courses
        // fails here rather than at the submitted course_ids.
        assertEquals("水彩", text(row(courses, 1), R.id.tv_name));
        AppRun.click(row(courses, 1));
        AppRun.click(popup.findViewById(R.id.btn_confirm));
        // The field shows the ticked course's name while its id is kept for sending: the name
        // here, C2 in course_ids below.
        assertEquals("水彩", ((EditText) survey.findViewById(R.id.et_intended_course)).getText().toString());

        // Row 5 of the day list and row 0 of the rhythm list; their labels reach the request as
        // weekday and rhythm.
        AppRun.click(row(survey.findViewById(R.id.rv_day), 5));
        AppRun.click(row(survey.findViewById(R.id.rv_rhythm), 0));
        type(survey, R.id.etMonthNum, "48");
        type(survey, R.id.et_course_time, "上午");
        type(survey, R.id.et_desc, "想学水彩");
        AppRun.click(survey.findViewById(R.id.btn_submit));

        // stud_uuid is the logged-in child's id, course_ids the ticked course's id, month_age the
        // typed month count.
        Map<String, String> sent = sent("addSurvey");
        assertEquals("s-1", sent.get("stud_uuid"));
        assertEquals("C2", sent.get("course_ids"));
        assertEquals("周六", sent.get("weekday"));
        assertEquals("一节", sent.get("rhythm"));
        assertEquals("48", sent.get("month_age"));
        // A successful submit finishes the form.
        assertTrue(survey.isFinishing());
    }

    /**
     * Without an intended course the survey is refused.
     */
    @Test
    public void aSurveyWithoutAnIntendedCourseIsRefused() {
        Activity survey = open(QuestionnaireSurveyActivity.class);
        // Only the month age is filled in, so the intended-course check alone refuses the form
        // with its toast and no addSurvey request is made.
        type(survey, R.id.etMonthNum, "48");
        AppRun.click(survey.findViewById(R.id.btn_submit));
        assertEquals("意向课程不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(asked("addSurvey"));
    }

    /**
     * My surveys, from the survey's link; one deleted after a confirm.
     */
    @Test
    public void mySurveysAreListedAndOneDeleted() {
        Activity survey = open(QuestionnaireSurveyActivity.class);
        // The survey list link starts MySurveyActivity as the next screen.
        AppRun.click(survey.findViewById(R.id.tv_survey_list));
        Activity mine = next(survey);
        assertTrue(mine instanceof MySurveyActivity);
        RecyclerView surveys = mine.findViewById(R.id.rv_my_survey);
        assertEquals(2, surveys.getAdapter().getItemCount());
        assertEquals("2026年11月02日意向课程问卷", text(row(surveys, 0), R.id.tvSurveyTitle));
        assertEquals("创意美术", text(row(surveys, 0), R.id.tvCourseName));

        // Deleting needs a confirmation, whose button is found by its text through
        // EvaluationTest.withText in the dialog's decor view.
        AppRun.click(row(surveys, 0).findViewById(R.id.ivAction));
        AppRun.click(EvaluationTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The delete sends the first survey's id Q1, and the list drops that row, so the remaining
        // survey moves to position 0.
        assertEquals("Q1", sent("delSurvey").get("id"));
        assertEquals(1, surveys.getAdapter().getItemCount());
        assertEquals("想学水彩", text(row(surveys, 0), R.id.tvDescs));
    }

    /**
     * Replaces the user with one of the given role and no child, for the course detail tests.
     */
    private static void logInAs(String role) {
        Config.getInstance().setUser(new Gson().fromJson("{\"TOKEN\":\"tk-1\",\"uuid\":\"u-1\",\"roleName\":\"" + role + "\"}", User.class));
    }

    /**
     * A scheduled course as a course list hands it to its detail ("bean"): started an hour ago, for
     * two hours.
     */
    private static Intent courseDetail(boolean booked, boolean operable) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // start_time is one hour before now and end_time one hour after, so the course has begun
        // and not ended when the detail opens; the teacher test expects the monitor entry visible
        // under these times.
        long now = System.currentTimeMillis();
        // quota 12 with sign_num 1 gives the detail's (1/12); has_booked and operable set the
        // button's text and enabled state; the one enrolled student SS1 is the row the teacher
        // removes.
        String json = "{\"id\":\"R1\",\"course_id\":\"C1\",\"course_title\":\"创意美术\",\"cdate\":\"2026-12-16\","
                + "\"start_time\":\"" + format.format(new Date(now - 3600000)) + "\",\"end_time\":\"" + format.format(new Date(now + 3600000)) + "\","
                + "\"quota\":12,\"floor_num\":4,\"sign_num\":1,\"consume_class_hours\":1,\"has_booked\":" + booked + ",\"operable\":" + operable + ","
                + "\"teacher_list\":[{\"uuid\":\"t-1\",\"name\":\"李老师\"}],"
                + "\"sign_stud_list\":[{\"id\":\"SS1\",\"stud_name\":\"王小明\",\"stud_uuid\":\"s-1\",\"stud_sex\":\"男\"}]}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        // Passed as the Serializable extra bean, the key the detail screen is opened with.
        intent.putExtra("bean", new Gson().fromJson(json, SubscribeCourse.class));
        return intent;
    }

    /**
     * Like open, but for a prepared Intent that carries extras.
     */
    private Activity openDetail(Intent intent) {
        Activity started = AppRun.start(intent);
        mScreens.add(started);
        return started;
    }

    /**
     * Clicks tv_confirm in the latest dialog; the booking and cancelling popups are confirmed this
     * way, while the delete dialogs are confirmed by their button text.
     */
    private static void confirmPopup() {
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    /**
     * A student books a course from its detail, then cancels a course booked.
     */
    @Test
    public void aStudentBooksACourseAndCancelsIt() {
        logInAs("student");
        Activity detail = openDetail(courseDetail(false, true));
        // The title is prefixed with a bullet, and the count is sign_num over quota.
        assertEquals("•创意美术", text(detail.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("报名人数：(1/12)", text(detail.getWindow().getDecorView(), R.id.tv_subscribe_people));
        // Opening the detail asks the server for the course by its course_id C1, taken from the
        // bean.
        assertEquals("C1", sent("getCourseDetail").get("course_id"));
        TextView submit = detail.findViewById(R.id.tv_submit);
        // Not booked and operable: the button offers booking.
        assertEquals("我要预约", submit.getText().toString());
        AppRun.click(submit);
        confirmPopup();
        // Booking sends the scheduled course's id R1 as cs_id, not the course id C1.
        assertEquals("R1", sent("subscribeCourse").get("cs_id"));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());

        // A second detail with has_booked true offers cancelling; cancelling sends the same cs_id
        // and also finishes the screen.
        Activity booked = openDetail(courseDetail(true, true));
        TextView cancel = booked.findViewById(R.id.tv_submit);
        assertEquals("我要取消", cancel.getText().toString());
        AppRun.click(cancel);
        confirmPopup();
        assertEquals("R1", sent("cancelSubscribeCourse").get("cs_id"));
        assertTrue(booked.isFinishing());
    }

    /**
     * A booked course that can't be changed any more can't be cancelled.
     */
    @Test
    public void aBookedCourseThatIsNoLongerOperableCantBeCancelled() {
        logInAs("student");
        // Booked with operable false: the button still reads as cancel but is disabled.
        Activity detail = openDetail(courseDetail(true, false));
        TextView cancel = detail.findViewById(R.id.tv_submit);
        assertEquals("我要取消", cancel.getText().toString());
        assertFalse(cancel.isEnabled());
    }

    /**
     * A teacher books a student on a course running now, takes one off, and watches its cameras.
     */
    @Test
    public void aTeacherManagesTheStudentsAndWatchesTheCourse() {
        logInAs("teacher");
        Activity detail = openDetail(courseDetail(false, true));
        RecyclerView students = detail.findViewById(R.id.rv_student);
        // Two rows for one enrolled student: the enrolled student at 0 and a row at 1 whose click
        // starts the student picker.
        assertEquals(2, students.getAdapter().getItemCount());
        AppRun.click(row(students, 1));
        // peekNextStartedActivity reads the Intent without taking it, so next() can still take it,
        // and this same Intent is needed to hand the picker's result back.
        Intent pickIntent = org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity();
        Activity pick = next(detail);
        RecyclerView candidates = pick.findViewById(R.id.mRecyclerView);
        assertEquals("张小华", text(row(candidates, 2), R.id.tv_sub_title));
        AppRun.click(row(candidates, 2));
        // The picker's result code and result Intent are passed to the detail through
        // receiveResult, keyed by the Intent that started the picker, so the detail receives them
        // as that request's result.
        org.robolectric.Shadows.shadowOf(detail).receiveResult(pickIntent, org.robolectric.Shadows.shadowOf(pick).getResultCode(),
                org.robolectric.Shadows.shadowOf(pick).getResultIntent());
        AppRun.settle();
        // Picking candidate row 2 sends that student's uuid s-3, and the count goes from (1/12) to
        // (2/12).
        assertEquals("s-3", sent("addCourseStudent").get("stud_uuid"));
        assertEquals("报名人数：(2/12)", text(detail.getWindow().getDecorView(), R.id.tv_subscribe_people));

        // Removing a student asks for confirmation; confirming sends the enrolment id SS1, not the
        // student uuid, and the count drops back to (1/12).
        AppRun.click(row(students, 0).findViewById(R.id.iv_book));
        AppRun.click(EvaluationTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("SS1", sent("cancelStudentSubscribe").get("id"));
        assertEquals("报名人数：(1/12)", text(detail.getWindow().getDecorView(), R.id.tv_subscribe_people));

        View monitor = detail.findViewById(R.id.ll_monitor);
        assertEquals(View.VISIBLE, monitor.getVisibility());
        AppRun.click(monitor);
        Activity cameras = next(detail);
        // The camera screen's title is cdate followed by course_title.
        assertEquals("2026-12-16创意美术", text(cameras.getWindow().getDecorView(), R.id.tvTitle));
        assertEquals("R1", sent("getCourseMonitorList").get("cs_id"));
        RecyclerView list = cameras.findViewById(R.id.mRecyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("美术教室后排", text(row(list, 1), R.id.tv_course_good_name));
        // Opening the camera list already asks for the first camera's play URL, art-1; findFirst
        // reads that early request, while sent reads the last one, art-2, after row 1 is clicked.
        assertEquals("art-1", mServer.requests().stream().filter(r -> r.path.endsWith("getMonitorPlayUrl")).findFirst().get().params.get("stream"));
        AppRun.click(row(list, 1));
        assertEquals("art-2", sent("getMonitorPlayUrl").get("stream"));
    }

    private Activity parentSales() {
        // This user's child sits under currentChild with childId and childName, unlike the child
        // field used in logIn; the booking screen sends childId as stud_uuid.
        Config.getInstance().setUser(new Gson().fromJson("{\"TOKEN\":\"tk-1\",\"uuid\":\"p-1\",\"roleName\":\"parent\","
                + "\"currentChild\":{\"childId\":\"s-1\",\"childName\":\"王小明\"}}", User.class));
        return open(ParentSalesActivity.class);
    }

    /**
     * The parent's booking: the child's hours, the day's courses; one booked and one cancelled by
     * their popups, another day chosen, a course's name opens its detail.
     */
    @Test
    public void aParentBooksACourseAndCancelsAnother() {
        Activity screen = parentSales();
        View root = screen.getWindow().getDecorView();
        assertEquals("王小明", text(root, R.id.tv_name));
        // The child's remaining hours are shown as a decimal.
        assertEquals("12.0", text(root, R.id.tv_residue_period));
        RecyclerView days = screen.findViewById(R.id.rv_day);
        assertEquals("今天", text(row(days, 0), R.id.tv_week));
        Map<String, String> asked = sent("getSubscribeCourseList");
        assertEquals("s-1", asked.get("stud_uuid"));
        // Compared with entry 0 of DateUtil.getDayList() instead of a fixed date, so the check
        // holds on any day the test runs.
        assertEquals(com.yl.lovestudy.utils.DateUtil.getDayList().get(0), asked.get("cdate"));
        RecyclerView courses = screen.findViewById(R.id.rv_subscribe_course);
        // Reads every row's action text through texts: rows 0 and 2 offer booking, row 1
        // cancelling.
        assertEquals("[预约, 取消, 预约]", texts(courses, R.id.tv_again_subscribe).toString());
        assertEquals("今日课程报名人数未满，快去预约吧~", text(root, R.id.tv_subscribe_course_tips));

        // A click on the row itself opens the popup for the action its text offers.
        AppRun.click(row(courses, 0));
        confirmPopup();
        assertEquals("R1", sent("subscribeCourse").get("cs_id"));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());

        AppRun.click(row(courses, 1));
        confirmPopup();
        // Cancelling the row-1 course sends its id CR2.
        assertEquals("CR2", sent("cancelSubscribeCourse").get("cs_id"));

        // Choosing day 2 asks again with that day's date; sent reads this latest request.
        AppRun.click(row(days, 2));
        assertEquals(com.yl.lovestudy.utils.DateUtil.getDayList().get(2), sent("getSubscribeCourseList").get("cdate"));

        // tv_class_expend in a row starts that course's CourseDetailActivity.
        AppRun.click(row(courses, 0).findViewById(R.id.tv_class_expend));
        Activity detail = next(screen);
        assertTrue(detail instanceof CourseDetailActivity);
    }

    /**
     * A full course that can't be booked any more opens no popup.
     */
    @Test
    public void aCourseThatCantBeBookedOpensNothing() {
        Activity screen = parentSales();
        // The latest dialog before the click, possibly null; comparing by identity afterwards
        // shows that the click showed no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        // Row 2 offers booking by its text, yet the click shows no popup and sends no
        // subscribeCourse request.
        AppRun.click(row(screen.findViewById(R.id.rv_subscribe_course), 2));
        assertTrue(before == ShadowDialog.getLatestDialog());
        assertFalse(asked("subscribeCourse"));
    }

    /**
     * Reads each row through row(), scrolling to it first, because only rows with a bound holder
     * can be looked up.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) texts.add(text(row(list, i), id));
        return texts;
    }
}
