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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.sales.activity.AddStudentClassHourActivity;
import com.yl.lovestudy.sales.activity.ClassHourManagementActivity;
import com.yl.lovestudy.sales.activity.CourseListActivity;
import com.yl.lovestudy.sales.activity.ExpendCourseHourRecordActivity;
import com.yl.lovestudy.sales.activity.SelectCoursePackageActivity;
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
    private ApiStandIn mServer;
    private final List<Activity> mScreens = new ArrayList<>();

    @Before
    public void logIn() throws IOException {
        mServer = AppRun.server("src/test/resources/sales");
        logInAs("admin");
    }

    private static void logInAs(String role) {
        Config.getInstance().setUser(new Gson().fromJson("{\"TOKEN\":\"tk-1\",\"uuid\":\"t-1\",\"roleName\":\"" + role + "\"}", User.class));
    }

    /**
     * Screens that register with EventBus stay registered until destroyed: none may outlive the test.
     */
    @After
    public void logOut() {
        for (Activity screen : mScreens) {
            if (EventBus.getDefault().isRegistered(screen)) EventBus.getDefault().unregister(screen);
        }
        mServer.stop();
        Config.getInstance().setUser(null);
    }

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
        return mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/" + path)).reduce((a, b) -> b).get().params;
    }

    private boolean asked(String path) {
        return mServer.requests().stream().anyMatch(r -> r.path.equals("/InterfaceApplet/" + path));
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) texts.add(text(row(list, i), id));
        return texts;
    }

    private static ViewGroup shownPopup() {
        return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private Activity classHours() {
        return open(intent(ClassHourManagementActivity.class));
    }

    /**
     * The students' hours, sorted by the picker, searched by name, and only those without hours.
     */
    @Test
    public void theStudentsHoursAreSortedSearchedAndFiltered() {
        Activity screen = classHours();
        RecyclerView students = screen.findViewById(R.id.mRecyclerView);
        assertEquals("[王小明, 李小红(李红), 张小华]", texts(students, R.id.tv_sub_title).toString());
        assertEquals("剩余课时：12", text(row(students, 0), R.id.tv_content));

        AppRun.click(screen.findViewById(R.id.tv_class_hour_sort));
        AppRun.click(LeaveTest.findButton(shownPopup(), "按照课时升序"));
        assertEquals("[李小红(李红), 王小明, 张小华]", texts(students, R.id.tv_sub_title).toString());

        ((EditText) screen.findViewById(R.id.et_search)).setText("小华");
        AppRun.settle();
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
        AppRun.click(row(screen.findViewById(R.id.mRecyclerView), 0));
        CourseListActivity hours = (CourseListActivity) next(screen);
        assertEquals("王小明的课时信息", hours.getTitle().toString());
        RecyclerView packages = hours.findViewById(R.id.rv);
        assertEquals("[美术课程包, 畅玩卡]", texts(packages, R.id.tvTitle).toString());
        assertEquals("s-1", sent("getCourseHourList").get("student_id"));

        AppRun.click(hours.findViewById(R.id.toolbar_menu));
        AddStudentClassHourActivity form = (AddStudentClassHourActivity) next(hours);
        AppRun.click(form.findViewById(R.id.tvg_course_package));
        Intent pickIntent = shadowOf(form).peekNextStartedActivity();
        SelectCoursePackageActivity pick = (SelectCoursePackageActivity) next(form);
        AppRun.click(row(pick.findViewById(R.id.rv), 1));
        AppRun.click(pick.findViewById(R.id.toolbar_menu));
        assertTrue(pick.isFinishing());
        shadowOf(form).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("畅玩卡", ((YLTextViewGroup) form.findViewById(R.id.tvg_course_package)).getTextRight());
        // only a play card counts its uses
        assertEquals(View.VISIBLE, form.findViewById(R.id.tvg_course_counting).getVisibility());

        pickDate(form, R.id.tvg_start_time, 2027, 0, 1);
        pickDate(form, R.id.tvg_end_time, 2027, 11, 31);
        ((YLEditTextGroup) form.findViewById(R.id.teg_course_hour_num)).getEditText().setText("10");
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
        intent.putExtra("String1", "s-1");
        intent.putExtra("String2", "王小明");
        Activity form = open(intent);
        ((YLEditTextGroup) form.findViewById(R.id.teg_course_hour_num)).getEditText().setText("10");
        AppRun.click(form.findViewById(R.id.btnSubmit));
        assertEquals("请选择课程包", ShadowToast.getTextOfLatestToast());
        assertFalse(asked("addStudentClassHour"));

        pickDate(form, R.id.tvg_start_time, 2027, 5, 1);
        pickDate(form, R.id.tvg_end_time, 2027, 0, 1);
        assertEquals("结束时间需晚于开始时间，请重新选择", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((YLTextViewGroup) form.findViewById(R.id.tvg_end_time)).getTextRight());
    }

    /**
     * A package that consumed hours lists what it consumed; one that consumed none opens nothing.
     * Only an admin or a manager gets to add hours.
     */
    @Test
    public void aPackagesConsumptionIsListed() {
        logInAs("teacher");
        Intent intent = intent(CourseListActivity.class);
        intent.putExtra("String1", "s-1");
        intent.putExtra("String2", "王小明");
        intent.putExtra("boolean1", true);
        Activity hours = open(intent);
        AppRun.click(hours.findViewById(R.id.toolbar_menu));
        assertNull(shadowOf(hours).getNextStartedActivity());

        RecyclerView packages = hours.findViewById(R.id.rv);
        AppRun.click(row(packages, 1));
        assertNull(shadowOf(hours).getNextStartedActivity());
        AppRun.click(row(packages, 0));
        Activity record = next(hours);
        assertTrue(record instanceof ExpendCourseHourRecordActivity);
        assertEquals("课时消耗记录", text(record.getWindow().getDecorView(), R.id.tvMainTitle));
        RecyclerView records = record.findViewById(R.id.mRvRanking);
        assertEquals("[10-08 09:00~10:00, 10-15 09:00~10:30]", texts(records, R.id.tv_class_time).toString());
        assertEquals("1.5", text(row(records, 1), R.id.tv_class_couhour_num));
    }
}
