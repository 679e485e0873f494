/*
 * Exercises the course index, the course lists and the football page under Robolectric, each
 * against an ApiStandIn server that the test loads from a data folder. Fragment pages sit on an
 * empty host activity, and activities start from the intents the previous screen queued. Each
 * check looks either at what a screen shows, reached by scrolling a RecyclerView to a row, or at
 * the parameters of a request that mServer recorded. Each test creates mServer itself, and
 * stopServer stops it and clears the Config user after every test.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.Course;
import com.yl.lovestudy.bean.CourseCategory;
import com.yl.lovestudy.mvp.activity.CourseIndexListActivity;
import com.yl.lovestudy.mvp.activity.CourseScaleActivity;
import com.yl.lovestudy.mvp.activity.CourseScaleHtmlActivity;
import com.yl.lovestudy.mvp.activity.FootballActivity;
import com.yl.lovestudy.mvp.activity.PlayActivity;
import com.yl.lovestudy.mvp.fragment.CourseIndexFragment;
import com.yl.lovestudy.mvp.fragment.CourseListAllFragment;
import com.yl.lovestudy.mvp.fragment.CourseListFragment;
import com.yl.lovestudy.mvp.fragment.MainForTeacherFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

import standin.ApiStandIn;

/**
 * The course index of a course type, the course lists (all, by category), and the football page.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseIndexTest {
    private ApiStandIn mServer;

    @After
    public void stopServer() {
        // Config.getInstance() is shared across tests, so the user is reset to null here;
        // otherwise a user set during one test would still be there in the next.
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private Map<String, String> sent(String path) {
        // reduce((a, b) -> b) keeps the last matching request, so a path requested twice gives its
        // newest parameters. get() throws if the path was never requested, which fails the test.
        return mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().params;
    }

    /**
     * The pages have no host in the tree: an empty screen holds them.
     */
    private static Fragment host(Fragment page, String key, java.io.Serializable value) {
        // The arguments must be set before the fragment is added. The page reads its single value
        // under the given key, for example "String1" holding the course type.
        Bundle arguments = new Bundle();
        arguments.putSerializable(key, value);
        page.setArguments(arguments);
        // LiveRoomTest.Host is reused as the empty activity that holds the page.
        FragmentActivity host = Robolectric.buildActivity(LiveRoomTest.Host.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView() is non-null once host
        // returns. AppRun.settle then runs pending work so the page's first requests are already
        // recorded.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppRun.settle();
        return page;
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView only keeps holders for rows that are laid out, so the list scrolls first.
        // Without that, findViewHolderForAdapterPosition returns null for an off-screen row and
        // the call below throws.
        list.scrollToPosition(position);
        AppRun.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String opened(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so each call returns the next
        // start. If nothing was started it returns null and the test fails on getComponent.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theIndexGroupsACourseTypesCoursesByViewTypeAndMoreListsOneViewType() throws IOException {
        // "data/demo" supplies a course index with two view types: 音乐 with two courses and 数学 with
        // one.
        mServer = AppRun.server("data/demo");
        // The course type "home" is passed under "String1" and is sent back as the "type"
        // parameter of getCourseIndex.
        Fragment page = host(new CourseIndexFragment(), "String1", "home");
        Activity host = page.getActivity();
        assertEquals("home", sent("/InterfaceApplet/getCourseIndex").get("type"));
        RecyclerView index = page.getView().findViewById(R.id.rv_content);
        assertEquals(2, index.getAdapter().getItemCount());
        View music = row(index, 0);
        assertEquals("音乐", text(music, R.id.tv_name));
        // each view type shows its own courses
        View maths = row(index, 1);
        RecyclerView mathCourses = maths.findViewById(R.id.rv_course);
        assertEquals(1, mathCourses.getAdapter().getItemCount());
        assertEquals("数一数", text(row(mathCourses, 0), R.id.tv_name));
        // Row 0 is fetched again through row(), which scrolls back to it, because scrolling to row
        // 1 may have recycled its holder.
        assertEquals(2, ((RecyclerView) row(index, 0).findViewById(R.id.rv_course)).getAdapter().getItemCount());
        // A course in the nested list of the 数学 row opens CourseScaleActivity.
        AppRun.click(row(mathCourses, 0));
        assertEquals(CourseScaleActivity.class.getName(), opened(host));

        // The 更多 link on a group starts CourseIndexListActivity. It puts the view type in
        // "String1" and the course type in "String2", and the list page reuses both as its title
        // and as the view_type and type parameters.
        AppRun.click(row(index, 0).findViewById(R.id.tv_more));
        Intent more = shadowOf(host).getNextStartedActivity();
        assertEquals(CourseIndexListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("音乐", more.getStringExtra("String1"));
        assertEquals("home", more.getStringExtra("String2"));
        Activity list = AppRun.start(more);
        assertEquals("音乐", list.getTitle().toString());
        assertEquals("音乐", sent("/InterfaceApplet/getCourseIndexList").get("view_type"));
        assertEquals("home", sent("/InterfaceApplet/getCourseIndexList").get("type"));
        RecyclerView courses = list.findViewById(R.id.rv);
        // The course at list position 1 opens CourseScaleHtmlActivity and carries the Course "u2"
        // under "bean".
        AppRun.click(row(courses, 1));
        Intent course = shadowOf(list).getNextStartedActivity();
        assertEquals(CourseScaleHtmlActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("u2", ((Course) course.getSerializableExtra("bean")).getUuid());
    }

    @Test
    public void allCoursesAndACategorysCoursesAreListedAndOpenACourse() throws IOException {
        mServer = AppRun.server("data/demo");
        // This page is given a null value under "String1".
        Fragment page = host(new CourseListAllFragment(), "String1", null);
        Activity all = page.getActivity();
        RecyclerView list = page.getView().findViewById(R.id.rv_content);
        assertEquals(2, list.getAdapter().getItemCount());
        // The count is shown after the label 点击量： as a single string, so row 1 reads "点击量：40".
        assertEquals("点击量：40", text(row(list, 1), R.id.tv_content));
        // the course is asked for in full, then opens by its kind
        AppRun.click(row(list, 1));
        // The click first requests the full course by uuid through getCourseInfo, and only then
        // starts the page that matches the course.
        assertEquals("u2", sent("/InterfaceApplet/getCourseInfo").get("uuid"));
        assertEquals(CourseScaleHtmlActivity.class.getName(), opened(all));

        // Gson builds the CourseCategory, which is passed as a Serializable under "bean". Its id
        // "c7" becomes the "catalog" parameter of getCourseList.
        CourseCategory category = new Gson().fromJson("{\"id\": \"c7\", \"name\": \"数学\"}", CourseCategory.class);
        Fragment byCategory = host(new CourseListFragment(), "bean", category);
        assertEquals("c7", sent("/InterfaceApplet/getCourseList").get("catalog"));
        RecyclerView courses = byCategory.getView().findViewById(R.id.rv_content);
        assertEquals("数一数", text(row(courses, 0), R.id.tv_name));
        AppRun.click(row(courses, 0));
        assertEquals(CourseScaleActivity.class.getName(), opened(byCategory.getActivity()));
    }

    @Test
    public void footballShowsItsCoursesAndContentsThatOpen() throws IOException {
        mServer = AppRun.server("data/demo");
        // opened by the teacher's home, its football picture
        MainForTeacherFragment home = TeacherHomeTest.host(new MainForTeacherFragment(), "{\"uuid\":\"t1\",\"roleName\":\"teacher\"}");
        AppRun.click(home.mIvFootball);
        // AppRun.next starts the activity that the home queued and returns it.
        Activity football = AppRun.next(home.getActivity());
        assertEquals("关键期足球", football.getTitle().toString());
        RecyclerView courses = football.findViewById(R.id.rv_item);
        assertEquals(2, courses.getAdapter().getItemCount());
        View bought = row(courses, 1);
        assertEquals("传球游戏", text(bought, R.id.tv_name));
        // The row at position 1 is a bought course, so it shows 已购买 as its tag and its price with
        // two decimals.
        assertEquals("已购买", text(bought, R.id.tv_tag));
        assertEquals("9.90", text(bought, R.id.tv_price));
        // The two courses open different players: the bought one opens CourseScaleHtmlActivity and
        // the one at row 0 opens CourseScaleActivity.
        AppRun.click(bought);
        assertEquals(CourseScaleHtmlActivity.class.getName(), opened(football));
        AppRun.click(row(courses, 0));
        assertEquals(CourseScaleActivity.class.getName(), opened(football));

        RecyclerView contents = football.findViewById(R.id.rv);
        assertEquals(2, contents.getAdapter().getItemCount());
        // The content list is loaded separately from the course list, starting at page "1".
        assertEquals("1", sent("/InterfaceApplet/getFootballContents").get("page"));
        AppRun.click(row(contents, 1));
        Intent play = shadowOf(football).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        // A content row starts PlayActivity and passes the content's title, here 射门, under
        // "String2".
        assertEquals("射门", play.getStringExtra("String2"));
    }

    @Test
    public void footballWithoutItsCoursesSaysWhyAndStillListsItsContents() throws IOException {
        // In this folder getFootballCourses has no response, while the contents request still has
        // two entries.
        mServer = AppRun.server("src/test/resources/course-index");
        Activity football = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), FootballActivity.class));
        // The failed course request is reported as a toast containing the server's message.
        assertEquals("no data for /InterfaceApplet/getFootballCourses", ShadowToast.getTextOfLatestToast());
        // The course list stays empty while the content list still fills, so one failed request
        // does not stop the other.
        assertEquals(0, ((RecyclerView) football.findViewById(R.id.rv_item)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) football.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
