/*
 * Robolectric tests for the teachers' sales course admin: class hours, courses, packages, rooms,
 * teachers, the month schedule and the course home. Before each test a server is started from
 * src/test/resources/sales and an admin is logged in through Config. Every screen opened with open
 * or next is kept, so that logOut can unregister any screen still on EventBus, stop the server and
 * clear the user. Helpers read requests back by path under /InterfaceApplet/, read list rows by
 * scrolling to them, and find popups in the latest dialog. A picker's result reaches its form only
 * when the test passes it on with receiveResult.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.sales.activity.AddCurriculumScheduleActivity;
import com.yl.lovestudy.sales.activity.AddStudentClassHourActivity;
import com.yl.lovestudy.sales.activity.ClassHourManagementActivity;
import com.yl.lovestudy.sales.activity.CourseManagementActivity;
import com.yl.lovestudy.sales.activity.CourseManagementEditActivity;
import com.yl.lovestudy.sales.activity.CoursePackageActivity;
import com.yl.lovestudy.sales.activity.CourseListActivity;
import com.yl.lovestudy.sales.activity.ExpendCourseHourRecordActivity;
import com.yl.lovestudy.sales.activity.SelectCoursePackageActivity;
import com.yl.lovestudy.sales.activity.SelectRoomActivity;
import com.yl.lovestudy.sales.activity.SelectTeacherActivity;
import com.yl.lovestudy.sales.activity.TeacherCurriculumScheduleActivity;
import com.yl.lovestudy.sales.activity.TeacherSalesMainActivity;
import com.yl.lovestudy.sales.bean.CourseRoom;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import standin.ApiStandIn;

/**
 * The teachers' course admin in sales/, opened by the teacher's home menu "课程安排" and its four menus:
 * the students' class hours, hours added, what they consumed.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesAdminTest {
    /**
     * Records every request, so tests assert on parameters and on how many times a path was
     * requested.
     */
    private ApiStandIn mServer;
    /**
     * Every activity started through open or next, kept so that logOut can reach it.
     */
    private final List<Activity> mScreens = new ArrayList<>();

    @Before
    public void logIn() throws IOException {
        mServer = AppRun.server("src/test/resources/sales");
        // Admin is the default role; aPackagesConsumptionIsListed logs in again as a teacher.
        logInAs("admin");
    }

    private static void logInAs(String role) {
        // The role is pasted into the JSON without escaping, so it must not contain a quote. The
        // token and uuid are the same for every role.
        Config.getInstance().setUser(new Gson().fromJson("{\"TOKEN\":\"tk-1\",\"uuid\":\"t-1\",\"roleName\":\"" + role + "\"}", User.class));
    }

    /**
     * Screens that register with EventBus stay registered until destroyed: none may outlive the test.
     */
    @After
    public void logOut() {
        // Only screens still registered are unregistered, since a screen that was destroyed or
        // never registered has nothing to remove.
        for (Activity screen : mScreens) {
            if (EventBus.getDefault().isRegistered(screen)) EventBus.getDefault().unregister(screen);
        }
        mServer.stop();
        // Clears the logged-in user so that the next test starts without one.
        Config.getInstance().setUser(null);
    }

    /**
     * Returns the same activity it was given, so open and next can record a screen and hand it on
     * in one call.
     */
    private <T extends Activity> T kept(T screen) {
        mScreens.add(screen);
        return screen;
    }

    private Activity open(Intent intent) {
        return kept(AppRun.start(intent));
    }

    private Activity next(Activity from) {
        return kept(AppRun.next(from));
    }

    private Map<String, String> sent(String path) {
        // The path is given without its /InterfaceApplet/ prefix. As in the other test, the last
        // matching request wins, and get() fails the test when the path was never requested.
        return mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/" + path)).reduce((a, b) -> b).get().params;
    }

    private boolean asked(String path) {
        // True if the path was requested at all; refused forms use it to show that nothing was
        // sent.
        return mServer.requests().stream().anyMatch(r -> r.path.equals("/InterfaceApplet/" + path));
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then settling makes the row's holder bound and laid out. Without that,
        // findViewHolderForAdapterPosition can return null and the call throws.
        list.scrollToPosition(position);
        AppRun.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Reads every adapter position through row, so rows outside the screen are read too, in
        // adapter order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) texts.add(text(row(list, i), id));
        return texts;
    }

    private static ViewGroup shownPopup() {
        // Takes the first child of the latest dialog's content frame as the popup view. This holds
        // only if the last dialog shown is the popup.
        return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Intent intent(Class<? extends Activity> screen) {
        // An explicit intent built on the application context, for open and for checks on a
        // screen's extras.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private Activity classHours() {
        return open(intent(ClassHourManagementActivity.class));
    }

    /**
     * A word typed into a search box while the keyboard is open; whether the keyboard stays open.
     */
    private static boolean typedWithKeyboard(EditText search, String word) {
        // The keyboard is shown before the text is set, so the return value tells whether typing
        // the search closed it.
        InputMethodManager keyboard = search.getContext().getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(search, 0);
        search.setText(word);
        // Lets the search's filtering run before the caller reads the list.
        AppRun.settle();
        return shadowOf(keyboard).isSoftInputVisible();
    }

    /**
     * The students' hours, sorted by the picker, searched by name, and only those without hours.
     */
    @Test
    public void theStudentsHoursAreSortedSearchedAndFiltered() {
        Activity screen = classHours();
        RecyclerView students = screen.findViewById(R.id.mRecyclerView);
        // Rows start in the order the server returned them; the second name carries a second name
        // in brackets.
        assertEquals("[王小明, 李小红(李红), 张小华]", texts(students, R.id.tv_sub_title).toString());
        assertEquals("剩余课时：12", text(row(students, 0), R.id.tv_content));

        AppRun.click(screen.findViewById(R.id.tv_class_hour_sort));
        // The sort popup's option is found by its label through LeaveTest.findButton.
        AppRun.click(LeaveTest.findButton(shownPopup(), "按照课时升序"));
        assertEquals("[李小红(李红), 王小明, 张小华]", texts(students, R.id.tv_sub_title).toString());

        assertTrue(typedWithKeyboard(screen.findViewById(R.id.et_search), "小华"));
        assertEquals("[张小华]", texts(students, R.id.tv_sub_title).toString());

        ((EditText) screen.findViewById(R.id.et_search)).setText("");
        AppRun.click(screen.findViewById(R.id.tv_select_zero_class_hour));
        assertEquals("[李小红(李红)]", texts(students, R.id.tv_sub_title).toString());
    }

    /**
     * A student's hours, then hours of a package added from its menu: the server gets them, the form
     * closes and the student's hours load again.
     */
    @Test
    public void hoursOfAPackageAreAddedToAStudent() {
        Activity screen = classHours();
        // Row 0 is the first student, whose id s-1 is checked in the hours request below.
        AppRun.click(row(screen.findViewById(R.id.mRecyclerView), 0));
        CourseListActivity hours = (CourseListActivity) next(screen);
        assertEquals("王小明的课时信息", hours.getTitle().toString());
        RecyclerView packages = hours.findViewById(R.id.rv);
        assertEquals("[美术课程包, 畅玩卡]", texts(packages, R.id.tvTitle).toString());
        assertEquals("s-1", sent("getCourseHourList").get("student_id"));

        AppRun.click(hours.findViewById(R.id.toolbar_menu));
        AddStudentClassHourActivity form = (AddStudentClassHourActivity) next(hours);
        AppRun.click(form.findViewById(R.id.tvg_course_package));
        // The picker's intent is peeked, which leaves it in place, so next can still open the
        // picker while the intent stays at hand for receiveResult.
        Intent pickIntent = shadowOf(form).peekNextStartedActivity();
        SelectCoursePackageActivity pick = (SelectCoursePackageActivity) next(form);
        // Row 1 is the second package, sent below as cp_id P2.
        AppRun.click(row(pick.findViewById(R.id.rv), 1));
        AppRun.click(pick.findViewById(R.id.toolbar_menu));
        assertTrue(pick.isFinishing());
        // Hands the picker's result code and intent to the form, because the test framework does
        // not pass them on by itself.
        shadowOf(form).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("畅玩卡", ((YLTextViewGroup) form.findViewById(R.id.tvg_course_package)).getTextRight());
        // only a play card counts its uses
        assertEquals(View.VISIBLE, form.findViewById(R.id.tvg_course_counting).getVisibility());

        // Calendar months count from 0, so 0 and 11 give the 2027-01-01 and 2027-12-31 asserted
        // below.
        pickDate(form, R.id.tvg_start_time, 2027, 0, 1);
        pickDate(form, R.id.tvg_end_time, 2027, 11, 31);
        ((YLEditTextGroup) form.findViewById(R.id.teg_course_hour_num)).getEditText().setText("10");
        // Counts the hours loads before submitting, so the check below can show exactly one reload
        // after the form closes.
        int loads = (int) mServer.requests().stream().filter(r -> r.path.endsWith("getCourseHourList")).count();
        AppRun.click(form.findViewById(R.id.btnSubmit));

        Map<String, String> added = sent("addStudentClassHour");
        assertEquals("s-1", added.get("student_id"));
        assertEquals("P2", added.get("cp_id"));
        assertEquals("2027-01-01", added.get("start_date"));
        assertEquals("2027-12-31", added.get("end_date"));
        assertEquals("10", added.get("class_hours"));
        assertTrue(form.isFinishing());
        assertEquals(loads + 1, mServer.requests().stream().filter(r -> r.path.endsWith("getCourseHourList")).count());
    }

    /**
     * Sets the picker's date with a Calendar and confirms it. Only the year, month and day are
     * set; the time of day stays at the current time, and the month counts from 0.
     */
    private static void pickDate(Activity form, int field, int year, int month, int day) {
        AppRun.click(form.findViewById(field));
        TimePickerPopup picker = (TimePickerPopup) shownPopup();
        Calendar date = Calendar.getInstance();
        date.set(year, month, day);
        picker.setDate(date);
        AppRun.click(LeaveTest.findButton(picker, "确定"));
    }

    /**
     * The form refuses hours without a package, and an end date before the start.
     */
    @Test
    public void theHoursFormRefusesNoPackageAndAnEndBeforeTheStart() {
        Intent intent = intent(AddStudentClassHourActivity.class);
        // The extras give the form a student without going through the hours screen: an id and a
        // name.
        intent.putExtra("String1", "s-1");
        intent.putExtra("String2", "王小明");
        Activity form = open(intent);
        ((YLEditTextGroup) form.findViewById(R.id.teg_course_hour_num)).getEditText().setText("10");
        // Only the hour count is filled in, so the missing package is the first thing refused.
        AppRun.click(form.findViewById(R.id.btnSubmit));
        assertEquals("请选择课程包", ShadowToast.getTextOfLatestToast());
        assertFalse(asked("addStudentClassHour"));

        // Month 5 is June and month 0 is January, so the end falls five months before the start.
        pickDate(form, R.id.tvg_start_time, 2027, 5, 1);
        pickDate(form, R.id.tvg_end_time, 2027, 0, 1);
        assertEquals("结束时间需晚于开始时间，请重新选择", ShadowToast.getTextOfLatestToast());
        // The refused end date is not kept: the field stays empty.
        assertEquals("", ((YLTextViewGroup) form.findViewById(R.id.tvg_end_time)).getTextRight());
    }

    /**
     * A package that consumed hours lists what it consumed; one that consumed none opens nothing.
     * Only an admin or a manager gets to add hours.
     */
    @Test
    public void aPackagesConsumptionIsListed() {
        // A teacher rather than an admin, so the menu below must start nothing.
        logInAs("teacher");
        Intent intent = intent(CourseListActivity.class);
        intent.putExtra("String1", "s-1");
        intent.putExtra("String2", "王小明");
        intent.putExtra("boolean1", true);
        Activity hours = open(intent);
        AppRun.click(hours.findViewById(R.id.toolbar_menu));
        // getNextStartedActivity also removes the intent, so each null check covers only the click
        // just before it.
        assertNull(shadowOf(hours).getNextStartedActivity());

        RecyclerView packages = hours.findViewById(R.id.rv);
        AppRun.click(row(packages, 1));
        // The second package is the one that consumed nothing, so tapping it opens nothing.
        assertNull(shadowOf(hours).getNextStartedActivity());
        AppRun.click(row(packages, 0));
        Activity record = next(hours);
        assertTrue(record instanceof ExpendCourseHourRecordActivity);
        assertEquals("课时消耗记录", text(record.getWindow().getDecorView(), R.id.tvMainTitle));
        RecyclerView records = record.findViewById(R.id.mRvRanking);
        assertEquals("[10-08 09:00~10:00, 10-15 09:00~10:30]", texts(records, R.id.tv_class_time).toString());
        // The second record runs from 09:00 to 10:30 and shows 1.5.
        assertEquals("1.5", text(row(records, 1), R.id.tv_class_couhour_num));
    }

    private static View withText(Activity screen, String text) {
        // Searches the whole window, toolbar included, through EvaluationTest.withText.
        return EvaluationTest.withText(screen.getWindow().getDecorView(), text);
    }

    private static void confirm() {
        // Presses 确定 in whichever dialog was shown last, so call it right after the step that
        // opens the confirm dialog.
        AppRun.click(EvaluationTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    private long count(String path) {
        // Counting calls before and after an action shows that it caused exactly one more load.
        return mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/" + path)).count();
    }

    /**
     * The courses: one changed in its form, one deleted after a confirm, one added from the menu.
     */
    @Test
    public void coursesAreEditedDeletedAndAdded() {
        Activity screen = open(intent(CourseManagementActivity.class));
        RecyclerView courses = screen.findViewById(R.id.rv);
        // Titles are shown with a bullet and two spaces in front.
        assertEquals("[•  创意美术, •  水彩]", texts(courses, R.id.tvTitle).toString());

        AppRun.click(row(courses, 0));
        Activity edit = next(screen);
        assertEquals("课程编辑", edit.getTitle().toString());
        YLEditTextGroup name = edit.findViewById(R.id.tvg_name);
        assertEquals("创意美术", name.getTextRight());
        // the first age field is the youngest (36 months), as the form's checks read it
        assertEquals("36", ((YLEditTextGroup) edit.findViewById(R.id.tvg_max_month_age)).getTextRight());
        name.getEditText().setText("创意美术进阶");
        long loads = count("getCourseManagementList");
        AppRun.click(edit.findViewById(R.id.btn_submit));
        // saveCourse carries its data in the body rather than in parameters, so the body is
        // searched for the course id, the new name and the image path that was kept.
        String saved = mServer.requests().stream().filter(r -> r.path.endsWith("saveCourse")).findFirst().get().body;
        assertTrue(saved.contains("C1") && saved.contains("创意美术进阶") && saved.contains("uploads/course/art.png"));
        assertTrue(edit.isFinishing());
        // Saving closes the form and makes the list load once more.
        assertEquals(loads + 1, count("getCourseManagementList"));

        // A long press opens the delete confirm; settling lets the dialog show before confirm
        // looks for it.
        row(courses, 1).performLongClick();
        AppRun.settle();
        confirm();
        assertEquals("C2", sent("delCourse").get("id"));
        // The deleted course is gone from the list without being reloaded, leaving one.
        assertEquals(1, courses.getAdapter().getItemCount());

        AppRun.click(screen.findViewById(R.id.toolbar_menu));
        assertEquals("课程新增", next(screen).getTitle().toString());
    }

    /**
     * The course form refuses an empty name and a length of 0.
     */
    @Test
    public void theCourseFormRefusesNoNameAndNoLength() {
        Activity edit = open(intent(CourseManagementEditActivity.class));
        AppRun.click(edit.findViewById(R.id.btn_submit));
        assertEquals("课程名称不能为空！", ShadowToast.getTextOfLatestToast());
        // Every field except the length is filled validly, so only the length of 0 is left to
        // refuse.
        String[][] fields = {{"tvg_name", "陶艺"}, {"tvg_quota", "8"}, {"tvg_floor_num", "2"}, {"tvg_consume_class_hours", "1"}, {"tvg_course_long", "0"}};
        for (String[] field : fields) {
            // Ids are looked up from their names at runtime so that the fields can be listed as
            // strings.
            int id = edit.getResources().getIdentifier(field[0], "id", edit.getPackageName());
            ((YLEditTextGroup) edit.findViewById(id)).getEditText().setText(field[1]);
        }
        ((EditText) edit.findViewById(R.id.et_content)).setText("捏泥巴");
        AppRun.click(edit.findViewById(R.id.btn_submit));
        assertEquals("课程时长不能为空或为0！", ShadowToast.getTextOfLatestToast());
        assertFalse(asked("saveCourse"));
    }

    /**
     * A package added with two courses picked (refused first without a description), one changed,
     * one deleted after a confirm.
     */
    @Test
    public void coursePackagesAreAddedEditedAndDeleted() {
        Activity screen = open(intent(CoursePackageActivity.class));
        RecyclerView packages = screen.findViewById(R.id.rv);
        assertEquals("[美术课程包, 畅玩卡]", texts(packages, R.id.tvTitle).toString());

        AppRun.click(screen.findViewById(R.id.toolbar_menu));
        Activity add = next(screen);
        assertEquals("课程包新增", add.getTitle().toString());
        AppRun.click(add.findViewById(R.id.tvgSelectCourseList));
        Intent pickIntent = shadowOf(add).peekNextStartedActivity();
        Activity pick = next(add);
        RecyclerView courses = pick.findViewById(R.id.swipe_target);
        // Typing a search keeps the keyboard open; the search is cleared again so both courses are
        // back at rows 0 and 1.
        assertTrue(typedWithKeyboard(pick.findViewById(R.id.et_search), "水"));
        ((EditText) pick.findViewById(R.id.et_search)).setText("");
        AppRun.click(row(courses, 0));
        AppRun.click(row(courses, 1));
        AppRun.click(pick.findViewById(R.id.toolbar_menu));
        // Passes the two picked courses back, and the form shows their names joined by commas.
        shadowOf(add).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("创意美术,水彩", ((YLTextViewGroup) add.findViewById(R.id.tvgSelectCourseList)).getTextRight());
        ((YLEditTextGroup) add.findViewById(R.id.tvgName)).getEditText().setText("艺术套餐");
        AppRun.click(add.findViewById(R.id.btnSubmit));
        // A name and courses without a description are refused before anything is sent.
        assertEquals("课程包描述不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(asked("saveCoursePackage"));
        ((EditText) add.findViewById(R.id.etContent)).setText("美术和水彩");
        long loads = count("getCoursePackageList");
        AppRun.click(add.findViewById(R.id.btnSubmit));
        Map<String, String> saved = sent("saveCoursePackage");
        // A new package goes out with an empty id; an edit sends the existing id, as shown below.
        assertEquals("", saved.get("id"));
        assertEquals("艺术套餐", saved.get("title"));
        // Course ids are joined with commas in the order they were picked.
        assertEquals("C1,C2", saved.get("course_ids"));
        assertTrue(add.isFinishing());
        assertEquals(loads + 1, count("getCoursePackageList"));

        AppRun.click(row(packages, 0));
        Activity edit = next(screen);
        assertEquals("课程包编辑", edit.getTitle().toString());
        // Submitting the edit form unchanged sends P1 with the courses it already had.
        AppRun.click(edit.findViewById(R.id.btnSubmit));
        assertEquals("P1", sent("saveCoursePackage").get("id"));
        assertEquals("C1,C2", sent("saveCoursePackage").get("course_ids"));

        row(packages, 1).performLongClick();
        AppRun.settle();
        confirm();
        assertEquals("P2", sent("delCoursePackage").get("id"));
        // After the delete, only the first package is left in the list.
        assertEquals("[美术课程包]", texts(packages, R.id.tvTitle).toString());
    }

    /**
     * The class room picker as a scheduled course's form opens it ("boolean1" one room): nothing
     * picked is refused, the room ticked goes back.
     */
    @Test
    public void aClassRoomIsPicked() {
        Intent intent = intent(SelectRoomActivity.class);
        // A true boolean1 opens the picker for a single room.
        intent.putExtra("boolean1", true);
        Activity pick = open(intent);
        AppRun.click(pick.findViewById(R.id.toolbar_menu));
        assertEquals("还没有选择课程信息！", ShadowToast.getTextOfLatestToast());
        // Pressing the menu with nothing ticked gives a warning and leaves the picker open.
        assertFalse(pick.isFinishing());
        AppRun.click(row(pick.findViewById(R.id.rv), 1));
        AppRun.click(pick.findViewById(R.id.toolbar_menu));
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // Row 1 is the room with id CR2, passed back as the serialized bean.
        assertEquals("CR2", ((CourseRoom) shadowOf(pick).getResultIntent().getSerializableExtra("bean")).getId());
    }

    /**
     * The teacher picker as a scheduled course's form opens it: a group opened, a teacher ticked
     * goes back; a search keeps the groups with a match.
     */
    @Test
    public void aTeacherIsPickedFromTheStaffTree() {
        Activity pick = open(intent(SelectTeacherActivity.class));
        // The tree is the first child of mLlRoot, and it is fetched again after the search, where
        // its contents change.
        RecyclerView tree = (RecyclerView) ((ViewGroup) pick.findViewById(R.id.mLlRoot)).getChildAt(0);
        assertEquals("[园领导, 大一班]", texts(tree, R.id.tv_staff_group).toString());
        // Tapping the second group opens it, and its first teacher appears at row 2.
        AppRun.click(row(tree, 1));
        assertEquals("王老师", text(row(tree, 2), R.id.tv_name));
        AppRun.click(row(tree, 2).findViewById(R.id.id_checkbox));
        AppRun.click(pick.findViewById(R.id.tvSure));
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The result is a list of people, even though only one was ticked.
        List<?> picked = (List<?>) shadowOf(pick).getResultIntent().getSerializableExtra("bean");
        assertEquals("T3", ((com.yl.lovestudy.bean.DealPeople) picked.get(0)).getId());

        assertTrue(typedWithKeyboard(pick.findViewById(R.id.etSearch), "赵"));
        RecyclerView found = (RecyclerView) ((ViewGroup) pick.findViewById(R.id.mLlRoot)).getChildAt(0);
        // The search leaves two rows: the group with a match, and the match itself.
        assertEquals(2, found.getAdapter().getItemCount());
        assertEquals("赵老师", text(row(found, 1), R.id.tv_name));
    }

    /**
     * The form for scheduling a course on a day, as the month schedule opens it ("String1" the
     * day): the course, the teacher and the room come back from their pickers, the start time from
     * the hour picker (the end follows); it is sent and the form emptied for the next. Without a
     * teacher it is refused.
     */
    @Test
    public void aCourseIsScheduledOnADay() {
        Intent intent = intent(AddCurriculumScheduleActivity.class);
        intent.putExtra("String1", "2027-01-05");
        Activity form = open(intent);
        assertEquals("新增2027-01-05的课程", form.getTitle().toString());

        AppRun.click(form.findViewById(R.id.tvg_course_name));
        // No real picker runs here; the intent is taken from the queue and a course built in the
        // test is passed back as the result.
        Intent pickCourse = shadowOf(form).getNextStartedActivity();
        Intent course = new Intent();
        course.putExtra("bean", new Gson().fromJson("{\"id\":\"C1\",\"title\":\"创意美术\",\"quota\":\"12\",\"floor_num\":\"4\","
                + "\"consume_class_hours\":\"1\",\"descs\":\"动手画画\",\"duration\":60}", com.yl.lovestudy.sales.bean.CourseManagement.class));
        shadowOf(form).receiveResult(pickCourse, Activity.RESULT_OK, course);
        assertEquals("创意美术", ((YLTextViewGroup) form.findViewById(R.id.tvg_course_name)).getTextRight());

        AppRun.click(form.findViewById(R.id.tvg_start_time));
        // Confirms the hour picker's default time; only the day part of the result is fixed, so it
        // is checked by prefix.
        AppRun.click(LeaveTest.findButton(shownPopup(), "确定"));
        String start = ((YLTextViewGroup) form.findViewById(R.id.tvg_start_time)).getTextRight();
        assertTrue(start.startsWith("2027-01-05 "));
        // Picking a start also fills the end, so the end field no longer shows its prompt.
        assertFalse(((YLTextViewGroup) form.findViewById(R.id.tvg_end_time)).getTextRight().contains("选择"));

        AppRun.click(form.findViewById(R.id.btn_submit));
        assertEquals("课程主教老师不能为空！", ShadowToast.getTextOfLatestToast());
        // With the course and time set but no teacher, the form is refused and nothing is sent.
        assertFalse(asked("saveCourseSchedule"));

        AppRun.click(form.findViewById(R.id.tvg_teacher));
        Intent pickTeacher = shadowOf(form).getNextStartedActivity();
        // The teacher field is expected to open SelectTeacherActivity; its result is built in the
        // test.
        assertEquals(SelectTeacherActivity.class.getName(), pickTeacher.getComponent().getClassName());
        Intent teachers = new Intent();
        ArrayList<com.yl.lovestudy.bean.DealPeople> picked = new ArrayList<>();
        picked.add(new Gson().fromJson("{\"id\":\"T3\",\"name\":\"王老师\"}", com.yl.lovestudy.bean.DealPeople.class));
        teachers.putExtra("bean", picked);
        shadowOf(form).receiveResult(pickTeacher, Activity.RESULT_OK, teachers);
        AppRun.click(form.findViewById(R.id.tvg_course_room));
        Intent pickRoom = shadowOf(form).getNextStartedActivity();
        Intent room = new Intent();
        room.putExtra("bean", new Gson().fromJson("{\"id\":\"CR1\",\"title\":\"美术教室\"}", CourseRoom.class));
        shadowOf(form).receiveResult(pickRoom, Activity.RESULT_OK, room);

        // A second submit, now with a teacher and a room, is sent with the picked ids and the day
        // from String1.
        AppRun.click(form.findViewById(R.id.btn_submit));
        Map<String, String> saved = sent("saveCourseSchedule");
        assertEquals("C1", saved.get("course_id"));
        assertEquals("T3", saved.get("teacher_uuids"));
        assertEquals("CR1", saved.get("cr_id"));
        assertEquals("2027-01-05", saved.get("cdate"));
        assertEquals(start, saved.get("start_time"));
        // After sending, the form is cleared for the next course, and the course field is back to
        // its prompt.
        assertEquals("请选择课程", ((YLTextViewGroup) form.findViewById(R.id.tvg_course_name)).getTextRight());
    }

    /**
     * A course's row inside the swipe menu's frame that the list wraps it in.
     */
    private static View courseRow(RecyclerView courses) {
        // Goes two levels up from the class name to reach the row the swipe frame wraps, which is
        // the view that takes the click.
        return (View) row(courses, 0).findViewById(R.id.tv_grade_class).getParent().getParent();
    }

    /**
     * The month schedule (the teachers' course home's menu "课程安排"): today's courses; one opened
     * in its form and changed, the add button opens an empty form for the day; one deleted after a
     * confirm. A past day's courses can't be changed.
     */
    @Test
    public void theMonthScheduleListsADaysCoursesToChangeAndDelete() {
        TeacherCurriculumScheduleActivity screen = (TeacherCurriculumScheduleActivity) open(intent(TeacherCurriculumScheduleActivity.class));
        // The first day of DateUtil's day list is taken as today; its first 7 characters are the
        // year and month the screen shows and requests.
        String today = com.yl.lovestudy.utils.DateUtil.getDayList().get(0);
        assertEquals(today.substring(0, 7), text(screen.getWindow().getDecorView(), R.id.mTvTime));
        assertEquals(today + "的课程", text(screen.getWindow().getDecorView(), R.id.tvDate));
        assertEquals(today.substring(0, 7), sent("getMonthScheduleDays").get("month"));
        RecyclerView courses = screen.findViewById(R.id.rvCourse);
        assertEquals("大一班美术", text(row(courses, 0), R.id.tv_grade_class));

        AppRun.click(courseRow(courses));
        // Opening a course from today's list opens its form titled as a change for today.
        Activity edit = next(screen);
        assertEquals("修改" + today + "的课程", edit.getTitle().toString());
        ((YLEditTextGroup) edit.findViewById(R.id.tvg_course_title)).getEditText().setText("大一班美术");
        AppRun.click(edit.findViewById(R.id.btn_submit));
        assertEquals("R1", sent("saveCourseSchedule").get("id"));
        // The saved schedule keeps the course's id and its teacher, even though only the title was
        // changed.
        assertEquals("T3", sent("saveCourseSchedule").get("teacher_uuids"));
        assertTrue(edit.isFinishing());

        AppRun.click(screen.findViewById(R.id.fab));
        Intent add = shadowOf(screen).getNextStartedActivity();
        // The add button passes the selected day and no bean, so the form opens empty.
        assertEquals(today, add.getStringExtra("String1"));
        assertFalse(add.hasExtra("bean"));

        long loads = count("getDaySchedule");
        // The delete is started directly on the screen, and a confirm is pressed before the
        // request goes out.
        screen.confirmDeleteCourse("R1");
        AppRun.settle();
        confirm();
        assertEquals("R1", sent("delCourseSchedule").get("id"));
        // Deleting reloads the day's courses once.
        assertEquals(loads + 1, count("getDaySchedule"));

        // Selects a day in 2020, which is in the past, so its courses can't be edited.
        screen.onSelectDate(new com.yl.lovestudy.widget.calendar.model.CalendarDate(2020, 1, 6));
        AppRun.settle();
        AppRun.click(courseRow(courses));
        assertEquals("此时间的课程不能编辑！", ShadowToast.getTextOfLatestToast());
        // The refused tap starts no activity.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    /**
     * The teachers' course home as the phone home's "课程安排" opens it: four menus, the day strip,
     * the day's courses (all, then the teacher's own, then another day), the notices' badge; the
     * class hours menu opens its screen.
     */
    @Test
    public void theTeachersCourseHomeShowsTheDaysCourses() {
        Activity home = open(intent(TeacherSalesMainActivity.class));
        RecyclerView menus = home.findViewById(R.id.mRvMenu);
        assertEquals("[课程安排, 课程管理, 课程包管理, 课时管理]", texts(menus, R.id.text).toString());
        RecyclerView days = home.findViewById(R.id.rvDay);
        // The first day in the strip is labelled as today.
        assertEquals("今天", text(row(days, 0), R.id.tv_week));
        List<String> strip = com.yl.lovestudy.utils.DateUtil.getDayList();
        // The home first asks for all courses of the strip's first day.
        assertEquals("all", sent("getTeacherCourseList").get("scope"));
        assertEquals(strip.get(0), sent("getTeacherCourseList").get("cdate"));
        RecyclerView courses = home.findViewById(R.id.rvSubscribeCourse);
        assertEquals("大一班美术", text(row(courses, 0), R.id.tv_grade_class));

        AppRun.click(home.findViewById(R.id.llMySchedule));
        // The my-schedule switch keeps the day and asks for the teacher's own courses.
        assertEquals("mine", sent("getTeacherCourseList").get("scope"));
        AppRun.click(row(days, 3));
        // Tapping the fourth day asks for that day of the strip.
        assertEquals(strip.get(3), sent("getTeacherCourseList").get("cdate"));
        assertTrue(asked("getUnreadNoticeCount"));

        AppRun.click(row(menus, 3));
        // The fourth menu is the class hours menu and opens ClassHourManagementActivity.
        assertEquals(ClassHourManagementActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
