/*
 * Checks the director's attendance statistics under Robolectric: the day's totals and class list
 * on StuStatisticalFragment, the class screen it opens with its present and absent tabs, and
 * picking another day on StuStatisticalActivity. @Before starts the server on the attendance data
 * and logs in as director, and @After stops the server and clears the user. names reads one text
 * view from each row of a list. visibleList finds the list currently shown among the pager's
 * pages.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yl.lovestudy.bean.SignClass;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.yl.lovestudy.mvp.activity.SignStatisticsActivity;
import com.yl.lovestudy.mvp.activity.StuStatisticalActivity;

import org.robolectric.shadows.ShadowDialog;
import com.yl.lovestudy.mvp.fragment.StuStatisticalFragment;
import com.yl.lovestudy.mvp.fragment.UnSignFragment;
import com.yl.lovestudy.utils.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.ApiStandIn;

/**
 * The students' attendance of a day: the classes with their totals, and a class's children who
 * came (on time or late) and who didn't.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    /**
     * Created before each test by startServer and stopped after it.
     */
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/attendance");
        LeaveTest.login("director");
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private static List<String> names(RecyclerView list, int id) {
        List<String> names = new ArrayList<>();
        // Reads rows 0 to count-1; each must be laid out, or findViewHolderForAdapterPosition
        // returns null and the cast throws, so this suits only short lists.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return names;
    }

    @Test
    public void theClassesAttendanceOfADayIsCountedAndOpensTheClass() {
        // the director's statistics page, which the director's tabs host
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StuStatisticalFragment page = new StuStatisticalFragment();
        // commitNow attaches the page at once; settle then lets its data requests complete and
        // fill the totals and the class list.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppRun.settle();
        View root = page.getView();
        // The totals are shown as served for the page's day.
        assertEquals("汇总：应到55人，实到53人", ((TextView) root.findViewById(R.id.tv_statistics_info)).getText().toString());
        RecyclerView classes = root.findViewById(R.id.rv_content);
        assertEquals("[大一班, 大二班]", names(classes, R.id.tv_class_name).toString());

        // a class opens with the page's day, today (another day is picked on the screen, below)
        AppRun.click(classes.findViewHolderForAdapterPosition(0).itemView);
        // The class click starts SignStatisticsActivity with today as yyyy-MM-dd under String1 and
        // the clicked class under "bean".
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(SignStatisticsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(DateUtil.getTimeStr("yyyy-MM-dd"), opened.getStringExtra("String1"));
        assertEquals("C1", ((SignClass) opened.getSerializableExtra("bean")).getId());
    }

    @Test
    public void aClassesChildrenWhoCameAndWhoDidNotAreListed() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StuStatisticalFragment page = new StuStatisticalFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppRun.settle();
        AppRun.click(((RecyclerView) page.getView().findViewById(R.id.rv_content)).findViewHolderForAdapterPosition(0).itemView);
        Activity tabs = AppRun.next(host);
        assertTrue(tabs.getTitle().toString().endsWith("考勤统计"));
        TabLayout titles = tabs.findViewById(R.id.tabs);
        // The tab titles carry the counts of the first class: 28 present and 2 absent.
        assertEquals("已打卡(28)", titles.getTabAt(0).getText().toString());
        assertEquals("未打卡(2)", titles.getTabAt(1).getText().toString());

        // Both pager pages may hold a list, so the present list is found as the one that is shown
        // and has a visible rectangle rather than by id.
        RecyclerView came = visibleList(tabs.getWindow().getDecorView());
        assertEquals("[小明, 小红]", names(came, R.id.tv_sign_name).toString());
        assertEquals("08:20 ~ 16:35     体温：36.5℃", ((TextView) came.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_summary)).getText().toString());
        // The late filter keeps only late arrivals, here one of the two listed.
        AppRun.click(tabs.findViewById(R.id.rb_late));
        assertEquals("[小红]", names(came, R.id.tv_sign_name).toString());

        ((ViewPager) tabs.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Settling after the page switch lets the absent page's fragment be created; it is then
        // found among the fragments by type.
        AppRun.settle();
        UnSignFragment missing = (UnSignFragment) ((FragmentActivity) tabs).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof UnSignFragment).findFirst().get();
        assertEquals("[小刚]", names(missing.getView().findViewById(R.id.rv_content), R.id.tv_sign_name).toString());
    }

    private static RecyclerView visibleList(View view) {
        // Depth-first search; the first shown and visible RecyclerView wins, and null is returned
        // when there is none.
        if (view instanceof RecyclerView && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = visibleList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anotherDayIsPickedOnTheStatisticsScreen() {
        // The activity form of the statistics loads the same totals as the fragment on start.
        Activity screen = AppRun.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StuStatisticalActivity.class));
        assertEquals("汇总：应到55人，实到53人", ((TextView) screen.findViewById(R.id.tv_statistics_info)).getText().toString());
        AppRun.click(screen.findViewById(R.id.tv_date));
        // The date picker popup is the first child of the content view of the latest dialog.
        TimePickerPopup picker = (TimePickerPopup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Months are zero-based in java.util.Calendar, so 11 selects the twelfth month.
        day.set(2026, 11, 1);
        picker.setDate(day);
        AppRun.click(LeaveTest.findButton(picker, "确定"));
        assertEquals("2026-12-01", ((TextView) screen.findViewById(R.id.tv_date)).getText().toString());
        // The newest request of any path must carry the picked day, so the pick both updates
        // tv_date and reloads the statistics for that date.
        assertEquals("2026-12-01", mServer.requests().get(mServer.requests().size() - 1).params.get("date"));
    }
}
