/*
 * Runs the health statistics screens under Robolectric against a local server loaded from a
 * resource folder, logged in as a director or a teacher, then reads labels, list rows and pie
 * values from the views and checks the parameters of the requests the app sent. The helper text
 * reads one label, names reads one label from each list row, asked finds the newest request on a
 * path, statistics opens the statistics screen, and page finds a tab's list by its flag argument.
 * Each test has to set mServer, because stopServer stops it. The user held by Config is shared
 * between tests, and stopServer resets it after each one.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.yl.lovestudy.mvp.activity.ClassHealthListActivity;
import com.yl.lovestudy.mvp.activity.MyEveryDayHealthActivity;
import com.yl.lovestudy.mvp.activity.StatisticsHealthActivity;
import com.yl.lovestudy.mvp.fragment.HealthStudentFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.ApiStandIn;

/**
 * Today's health check-ins as the director sees them: the answers to each question, the totals,
 * the classes and a class's children, the teachers who submitted and who didn't.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthCountTest {
    /**
     * Set by each test directly or through statistics, and stopped after each test.
     */
    private ApiStandIn mServer;

    @After
    public void stopServer() {
        mServer.stop();
        // Clearing the user in the Config singleton keeps one test's login from carrying into the
        // next test.
        Config.getInstance().setUser(null);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<String> names(RecyclerView list, int id) {
        List<String> names = new ArrayList<>();
        // Every row has to be bound, because findViewHolderForAdapterPosition returns null for a
        // row that is not laid out, and reading that row would throw a NullPointerException.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(list.findViewHolderForAdapterPosition(i).itemView, id));
        }
        return names;
    }

    /**
     * What the app sent last on a path.
     */
    private java.util.Map<String, String> asked(String path) {
        // The copy lets removeIf drop rows without touching the server's own record. If no request
        // matches the path, get(-1) throws IndexOutOfBoundsException.
        List<ApiStandIn.Request> sent = new ArrayList<>(mServer.requests());
        sent.removeIf(r -> !r.path.equals("/InterfaceApplet/" + path));
        // The last match is the newest request, so after the class toggle this reads the request
        // with type "student", not the one sent when the screen first opened.
        return sent.get(sent.size() - 1).params;
    }

    private Activity statistics(String data) throws IOException {
        mServer = AppRun.server(data);
        LeaveTest.login("director");
        // The server and the login come first, so the requests the screen makes as it starts go to
        // this server under this user.
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), StatisticsHealthActivity.class));
    }

    /**
     * The list of a page of a tab screen, whose "flag" argument tells which page it is.
     */
    private static RecyclerView page(Activity tabs, boolean submitted) {
        for (Fragment f : ((FragmentActivity) tabs).getSupportFragmentManager().getFragments()) {
            // Fragments with no arguments are skipped, and the first fragment whose flag equals
            // submitted wins. getBoolean returns false for a missing key.
            if (f.getArguments() != null && f.getArguments().getBoolean("flag") == submitted) {
                // This assumes the fragment's root is a ViewGroup whose first child is the list.
                // The method returns null when no fragment matches.
                return (RecyclerView) ((android.view.ViewGroup) f.getView()).getChildAt(0);
            }
        }
        return null;
    }

    @Test
    public void theSchoolsCheckInsAreCountedByQuestionAndByClass() throws IOException {
        Activity screen = statistics("src/test/resources/health");
        // The three counters fit together: 30 in all, 24 done and 6 not done, and 24 + 6 = 30.
        assertEquals("30", text(screen.getWindow().getDecorView(), R.id.text_all));
        assertEquals("24", text(screen.getWindow().getDecorView(), R.id.text_done));
        assertEquals("6", text(screen.getWindow().getDecorView(), R.id.text_nodo));
        RecyclerView list = screen.findViewById(R.id.rv);
        View question = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("今天是否发热", text(question, R.id.tv_question));
        PieChart pie = question.findViewById(R.id.pie_chart);
        // This is the first entry of the first data set in the first question's pie. The exact
        // value 75 comes from the resource data, with no tolerance allowed.
        assertEquals(75f, pie.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);

        // These two clicks switch the list to classes, which sends getHealthCount again with type
        // "student"; asked then reads that newest request.
        AppRun.click(screen.findViewById(R.id.btn_student));
        AppRun.click(screen.findViewById(R.id.rb_student));
        assertEquals("student", asked("getHealthCount").get("type"));
        assertEquals("[大一班, 大二班]", names(list, R.id.tv_class_name).toString());
        // Row 0 is the first class named above, and its count label holds the submitted and total
        // figures.
        assertEquals("已提交：14  总人数：15", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_count));
        AppRun.click(screen.findViewById(R.id.layout_top));
        // getNextStartedActivity reads the intent Robolectric recorded, so this checks only which
        // screen would open.
        assertEquals(ClassHealthListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClassesChildrenWhoCheckedInAndWhoDidNotAreListed() throws IOException {
        mServer = AppRun.server("src/test/resources/health");
        LeaveTest.login("director");
        Activity classes = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ClassHealthListActivity.class));
        // Position 1 picks the second class. Its title and its class_code C2 are checked next.
        AppRun.click(((RecyclerView) classes.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView);
        Activity tabs = AppRun.next(classes);
        assertEquals("大二班", tabs.getTitle().toString());
        assertEquals("C2", asked("getClassHealthStatue").get("class_code"));
        TabLayout titles = tabs.findViewById(R.id.tabs);
        assertEquals("未提交", titles.getTabAt(1).getText().toString());
        // Flag false selects the page of children who did not submit, and tab 1 carries that
        // page's title.
        assertEquals("[乐乐]", names(page(tabs, false), R.id.tv_people_name).toString());

        RecyclerView done = page(tabs, true);
        assertEquals("[豆豆]", names(done, R.id.tv_people_name).toString());
        AppRun.click(done.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = shadowOf(tabs).getNextStartedActivity();
        assertEquals(MyEveryDayHealthActivity.class.getName(), opened.getComponent().getClassName());
        // The child's uuid from the row is passed on, so the answers screen loads that child.
        assertEquals("s11", opened.getStringExtra("uuid"));
    }

    @Test
    public void theTeachersWhoCheckedInAndWhoDidNotAreListed() throws IOException {
        // The teachers data set makes layout_top open teacher lists instead of classes.
        Activity screen = statistics("src/test/resources/health/teachers");
        AppRun.click(screen.findViewById(R.id.layout_top));
        Activity tabs = AppRun.next(screen);
        assertEquals("[李老师]", names(page(tabs, false), R.id.tv_people_name).toString());
        RecyclerView done = page(tabs, true);
        assertEquals("[王老师]", names(done, R.id.tv_people_name).toString());
        AppRun.click(done.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = shadowOf(tabs).getNextStartedActivity();
        // The type extra tells the answers screen it is showing a teacher, and uuid says which
        // teacher.
        assertEquals("teacher", opened.getStringExtra("type"));
        assertEquals("t1", opened.getStringExtra("uuid"));
    }

    @Test
    public void aQuestionsSharesAreNotRoundedDown() throws IOException {
        Activity screen = statistics("src/test/resources/health/teachers");
        RecyclerView list = screen.findViewById(R.id.rv);
        PieChart pie = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pie_chart);
        // The tolerance of 0.01 accepts a fractional share near 66.67. A share cut down to 66
        // would miss by 0.67 and fail.
        assertEquals(66.67f, pie.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
    }

    @Test
    public void theChildrensCheckInsOpenAChildsAnswers() throws IOException {
        mServer = AppRun.server("src/test/resources/health/children");
        LeaveTest.login("teacher");
        // the children's page, which no screen in the tree hosts
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HealthStudentFragment page = new HealthStudentFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppRun.settle();
        assertEquals("student", asked("getHealthCount").get("type"));
        RecyclerView children = page.getView().findViewById(R.id.rv);
        assertEquals("[豆豆]", names(children, R.id.tv_people_name).toString());
        AppRun.click(children.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(MyEveryDayHealthActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("s11", opened.getStringExtra("uuid"));
    }
}
