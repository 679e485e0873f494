/*
 * Robolectric tests of the director's attendance tabs, run against an ApiStandIn server on the
 * attendance folder with a director logged in. The @Before hook opens DirectorStatisticalActivity
 * and keeps the view of its TeacherStatisticalFragment. The tests choose a day, a week or a month
 * through the kind popup, then read the list rows and the last request of each kind. Week dates
 * are worked out from a Monday-first calendar, and the arrows move the week back and forward.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.yl.lovestudy.mvp.activity.DirectorStatisticalActivity;
import com.yl.lovestudy.mvp.activity.TeacherSignActivity;
import com.yl.lovestudy.mvp.fragment.TeacherStatisticalFragment;
import com.yl.lovestudy.utils.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.ApiStandIn;

/**
 * The director's attendance tabs: the teachers' attendance of a day, a week and a month.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherStatisticsTest {
    private ApiStandIn mServer;
    private Activity mTabs;
    private View mPage;

    @Before
    public void openTheDirectorsStatistics() throws IOException {
        mServer = AppRun.server("src/test/resources/attendance");
        LeaveTest.login("director");
        mTabs = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), DirectorStatisticalActivity.class));
        mPage = ((FragmentActivity) mTabs).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeacherStatisticalFragment).findFirst().get().getView();
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    /**
     * Copies the recorded requests, keeps only those for "/InterfaceApplet/" plus the given path,
     * and returns the last one's parameters; with no match, get throws and the test fails.
     */
    private Map<String, String> asked(String path) {
        List<ApiStandIn.Request> sent = new ArrayList<>(mServer.requests());
        sent.removeIf(r -> !r.path.equals("/InterfaceApplet/" + path));
        return sent.get(sent.size() - 1).params;
    }

    /**
     * Reads one text view of a bound row in the page's list; a row that is not bound gives a null
     * holder.
     */
    private String text(int row, int id) {
        RecyclerView list = mPage.findViewById(R.id.rv);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Picks a kind in the popup under the kind's label: 0 a day, 1 a week, 2 a month.
     */
    private void pickKind(int kind) {
        AppRun.click(mPage.findViewById(R.id.tv_type));
        // The kinds are the children of the latest popup's content view, clicked by index.
        ViewGroup kinds = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.click(kinds.getChildAt(kind));
    }

    @Test
    public void theTeachersAttendanceOfTodayIsListedAndOpensATeacher() {
        TabLayout titles = mTabs.findViewById(R.id.tabs);
        assertEquals("老师考勤", titles.getTabAt(0).getText().toString());
        assertEquals("学生考勤", titles.getTabAt(1).getText().toString());
        // A day is the default kind, and the first request asks for today's date.
        assertEquals(DateUtil.getTimeStr("yyyy-MM-dd"), asked("getKindergartenTeacherSign").get("date"));
        assertEquals("汇总：应到3人，实到2人", ((TextView) mPage.findViewById(R.id.tv_statistics_info)).getText().toString());
        assertEquals("王老师", text(0, R.id.tv_teacher_name));
        // The first teacher's row shows arrival with temperature and departure; the second shows
        // only an arrival of 08:40 and the state "迟到".
        assertEquals("08:05(体温:36.5℃) ~ 17:02", text(0, R.id.tv_max_min));
        assertEquals("08:40", text(1, R.id.tv_max_min));
        assertEquals("迟到", text(1, R.id.tv_state));

        AppRun.click(((RecyclerView) mPage.findViewById(R.id.rv)).findViewHolderForAdapterPosition(1).itemView);
        Intent opened = shadowOf(mTabs).getNextStartedActivity();
        assertEquals(TeacherSignActivity.class.getName(), opened.getComponent().getClassName());
        // Row 1 opens that teacher's sign page with his id in "String1" and his name in "String2".
        assertEquals("T2", opened.getStringExtra("String1"));
        assertEquals("李老师", opened.getStringExtra("String2"));
    }

    @Test
    public void aWeekThenAMonthAreCountedAndNoWeekAfterThisOneIsOffered() {
        pickKind(1);
        // With Monday as the first day, setting DAY_OF_WEEK to Monday gives this week's Monday; on
        // a Sunday that is six days back.
        Calendar monday = Calendar.getInstance(Locale.CHINA);
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        assertEquals(DateUtil.format(monday.getTime(), "yyyy-MM-dd"), asked("getTeacherSignWeek").get("start_date"));
        assertEquals("单周", ((TextView) mPage.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("5", text(0, R.id.tv_check_day));
        // The right arrow is hidden on the current week, so no later week can be chosen.
        assertEquals(View.GONE, mPage.findViewById(R.id.iv_arrow_right).getVisibility());

        // The left arrow moves the start date back seven days and brings the right arrow back.
        AppRun.click(mPage.findViewById(R.id.iv_arrow_left));
        monday.add(Calendar.DAY_OF_MONTH, -7);
        assertEquals(DateUtil.format(monday.getTime(), "yyyy-MM-dd"), asked("getTeacherSignWeek").get("start_date"));
        assertEquals(View.VISIBLE, mPage.findViewById(R.id.iv_arrow_right).getVisibility());

        pickKind(2);
        // A month is asked for by its year and month only, in the form yyyy-MM.
        assertEquals(DateUtil.getTimeStr("yyyy-MM"), asked("getTeacherSignMonth").get("month"));
        assertEquals("21", text(0, R.id.tv_check_day));
        assertEquals("1", text(0, R.id.tv_earl_day));
    }
}
