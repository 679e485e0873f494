/*
 * Drives the school and class home pages and the menu grid under Robolectric, each test against a
 * fresh ApiStandIn whose recorded requests the checks read back. login puts a User with the given
 * roleName into the Config singleton, and the screens read that role when they are built or
 * tapped, so a test logs in before the step that depends on it. menu builds a three-entry
 * MenuAdapter grid, and open returns the Intent a tapped row starts. host attaches a fragment to a
 * LiveRoomTest.Host, and sent returns the parameters of the latest request to a path. stopServer
 * clears both the server and the user, so no state crosses from one test to the next.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.yl.lovestudy.adapter.MenuAdapter;
import com.yl.lovestudy.bean.AppNodes;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.DirectorContentManageActivity;
import com.yl.lovestudy.mvp.activity.NoticeCompileActivity;
import com.yl.lovestudy.mvp.activity.StudentPHRListActivity;
import com.yl.lovestudy.mvp.activity.StudentPHRParentActivity;
import com.yl.lovestudy.mvp.activity.UploadImageActivity;
import com.yl.lovestudy.mvp.fragment.ClassForAdminFragment;
import com.yl.lovestudy.mvp.fragment.ClassForParentFragment;
import com.yl.lovestudy.mvp.fragment.SchoolFragment;
import com.yl.lovestudy.widget.YLTextViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import standin.ApiStandIn;

/**
 * The phone homes' school and class pages: their menu entries, and the child's health record the
 * parent's entry opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneHomeTest {
    /**
     * Replaced for every test by startServer and stopped by stopServer, so its requests() only
     * hold the current test's calls.
     */
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/home");
    }

    @After
    public void stopServer() {
        mServer.stop();
        // Config is a process-wide singleton; leaving the role set would let one test's login
        // decide the screens of the next.
        Config.getInstance().setUser(null);
    }

    private static void login(String role) {
        // Only roleName varies between calls; every role gets the same uuid and phone.
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"u1\",\"phone\":\"13800000000\",\"roleName\":\"" + role + "\"}", User.class));
    }

    /**
     * A page's menu grid as the school and class pages build it, in a screen of the app.
     */
    private static RecyclerView menu(Activity page) {
        // The first node has no count and the second a count of 2, which the tv_mark checks rely
        // on: the badge stays GONE without a count and shows with one.
        List<AppNodes> nodes = new Gson().fromJson("[{\"id\":\"m1\",\"name\":\"健康档案\"},{\"id\":\"m2\",\"name\":\"作业\",\"count\":\"2\"},"
                + "{\"id\":\"m3\",\"name\":\"班级课堂\",\"controller\":\"live\"}]", new TypeToken<List<AppNodes>>() {}.getType());
        RecyclerView grid = new RecyclerView(page);
        grid.setLayoutManager(new LinearLayoutManager(page));
        grid.setAdapter(new MenuAdapter(page, nodes));
        page.setContentView(grid);
        // Setting the content view attaches the grid, and settling runs its layout; before that,
        // findViewHolderForAdapterPosition returns null for every position.
        AppRun.settle();
        return grid;
    }

    private static Intent open(Activity page, RecyclerView grid, int position) {
        AppRun.click(grid.findViewHolderForAdapterPosition(position).itemView);
        // getNextStartedActivity removes the Intent it returns, so open can be called again on the
        // same page and get the next tap's screen.
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void aMenuEntryOpensItsScreenByTheRole() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = menu(page);
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_mark).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_mark).getVisibility());

        // The grid was built with no user; the same first row opens the parent's record or the
        // teacher's list depending on the role set just before the tap.
        login("parent");
        assertEquals(StudentPHRParentActivity.class.getName(), open(page, grid, 0).getComponent().getClassName());
        login("teacher");
        assertEquals(StudentPHRListActivity.class.getName(), open(page, grid, 0).getComponent().getClassName());
    }

    @Test
    public void theParentSeesTheRecordAndTheMonthsTemperatures() {
        login("parent");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        Activity record = AppRun.start(open(page, menu(page), 0));
        assertEquals("鸡蛋", ((YLTextViewGroup) record.findViewById(R.id.tv_phr_avoid)).getTextRight());
        assertEquals("105cm", ((YLTextViewGroup) record.findViewById(R.id.tv_phr_stature)).getTextRight());
        assertEquals("", ((YLTextViewGroup) record.findViewById(R.id.tv_phr_weight)).getTextRight());
        LineChart chart = record.findViewById(R.id.line_chart_phr);
        // nothing was measured this month
        assertNull(chart.getData());

        // Tapping the month label opens a dialog whose content view's first child is the
        // TimePickerPopup.
        AppRun.click(record.findViewById(R.id.growth_date));
        TimePickerPopup picker = (TimePickerPopup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        Calendar may = Calendar.getInstance();
        may.set(2024, Calendar.MAY, 10);
        // Only the month of the chosen date is kept: the label then shows year and month, and the
        // chart is filled from that month's temperatures.
        picker.setDate(may);
        AppRun.click(LeaveTest.findButton(picker, "确定"));
        assertEquals("2024-05", ((TextView) record.findViewById(R.id.growth_date)).getText().toString());
        // The chart's first data set holds that month's measurements; its second entry is checked
        // for its x and its temperature, with a small tolerance on the float y.
        LineDataSet line = (LineDataSet) chart.getData().getDataSetByIndex(0);
        assertEquals(2, line.getEntryCount());
        assertEquals(15f, line.getEntryForIndex(1).getX(), 0);
        assertEquals(38.2f, line.getEntryForIndex(1).getY(), 0.001);
    }

    @Test
    public void theDirectorsContentManagementWritesANotice() {
        // Runs with no user set, since stopServer cleared the user after the previous test.
        Activity manage = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), DirectorContentManageActivity.class));
        // The click lands on rv_notice as a whole view, and the started Intent is read from the
        // activity's shadow.
        AppRun.click(manage.findViewById(R.id.rv_notice));
        assertEquals(NoticeCompileActivity.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDirectorsClassPagesShowTheirMenuAndFeedAndSwitchClass() {
        login("director");
        // The fragments need a FragmentActivity, which the plain Activity of the menu tests is
        // not; commitNow attaches the fragment before settle lets its requests answer.
        LiveRoomTest.Host home = Robolectric.buildActivity(LiveRoomTest.Host.class).setup().get();
        ClassForAdminFragment classes = new ClassForAdminFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, classes).commitNow();
        AppRun.settle();
        // One tab per class the director sees; the second tab's title is a class name from the
        // server's data.
        assertEquals(2, classes.mTabLayout.getTabCount());
        assertEquals("大二班", classes.mTabLayout.getTabAt(1).getText().toString());

        // The first child fragment is the page of the first tab.
        View page = classes.getChildFragmentManager().getFragments().get(0).getView();
        // the class information's entries, without the data management
        RecyclerView menu = page.findViewById(R.id.rv_node);
        assertEquals(2, menu.getAdapter().getItemCount());
        RecyclerView feed = page.findViewById(R.id.rv_content);
        assertEquals(1, feed.getAdapter().getItemCount());
        // The feed adapter is a MultiItemTypeAdapter of NodeContent items, so its data list is
        // read through that type.
        assertEquals("春游", ((com.yl.lovestudy.bean.NodeContent) ((com.zhy.adapter.recyclerview.MultiItemTypeAdapter<?>) feed.getAdapter()).getDatas().get(0)).getTitle());

        // Moving to the second tab loads that class; sent returns the last matching request, so it
        // sees the call for c2 and not the first tab's earlier one.
        classes.mViewPager.setCurrentItem(1);
        AppRun.settle();
        assertEquals("c2", sent("/InterfaceApplet/getAdminPublicInfo").get("class_id"));
    }

    private java.util.Map<String, String> sent(String path) {
        // reduce((a, b) -> b) keeps the last request to the path; get() throws
        // NoSuchElementException when that path was never asked, which fails the test.
        return mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().params;
    }

    private static View host(androidx.fragment.app.Fragment page) {
        // Each call builds a new host activity, so each fragment gets its own.
        LiveRoomTest.Host home = Robolectric.buildActivity(LiveRoomTest.Host.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppRun.settle();
        return page.getView();
    }

    private static int itemCount(View page, int listId) {
        return ((RecyclerView) page.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void theSchoolPageShowsTheCampusMenuAndTheSchoolsFeed() {
        login("teacher");
        View school = host(new SchoolFragment());
        // The school page's menu list and its feed each hold what the server returned for them.
        assertEquals(2, itemCount(school, R.id.recyclerView));
        assertEquals(1, itemCount(school, R.id.rv_content));
        assertEquals("school", sent("/InterfaceApplet/getPublicInfo").get("type"));
    }

    @Test
    public void theParentsClassPageMarksNewHomeworkAndReleasesAPicture() {
        // Set directly rather than through login because the page's title comes from class_name,
        // which login's user lacks.
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"u1\",\"roleName\":\"parent\",\"class_name\":\"大一班\"}", User.class));
        ClassForParentFragment page = new ClassForParentFragment();
        View classPage = host(page);
        assertEquals("大一班", ((TextView) classPage.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView menu = classPage.findViewById(R.id.recyclerView);
        assertEquals(2, menu.getAdapter().getItemCount());
        // The class menu asks for the homework reminder count, and that count makes the first
        // entry's badge visible.
        assertEquals("work", sent("/InterfaceApplet/getRemindSum").get("type"));
        assertEquals(View.VISIBLE, menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_mark).getVisibility());

        AppRun.click(classPage.findViewById(R.id.ll_release));
        // The release menu is a PopupWindow, found as the application's latest one.
        View release = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // the class page offers a picture and a video, not a classroom
        assertEquals(View.GONE, release.findViewById(R.id.ll_release_classroom).getVisibility());
        AppRun.click(release.findViewById(R.id.ll_release_image));
        // The activity is read from the fragment, because the fragment is what started the upload
        // screen.
        assertEquals(UploadImageActivity.class.getName(), shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
