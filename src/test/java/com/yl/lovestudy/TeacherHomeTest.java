/*
 * Robolectric tests of the teacher's phone pages, run against an ApiStandIn server on the home
 * resources folder. host logs in a user from JSON and adds the page fragment to a
 * LiveRoomTest.Host activity. The tests then read the fragment's fields directly and compare them
 * with the requests the server recorded. The class page is checked for its default class, its
 * class switch and the food of today, and the home page for its banners, notices and menu entries.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.evaluation.activity.ObserveEvaluationMainActivity;
import com.yl.lovestudy.mvp.activity.FootballActivity;
import com.yl.lovestudy.mvp.fragment.ClassForTeacherFragment;
import com.yl.lovestudy.mvp.fragment.MainForTeacherFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Calendar;

import standin.ApiStandIn;

/**
 * The teacher's phone pages: the home (banners, notices, the menu, the football entry), the class
 * page (node grids, the day's food, the class switch).
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherHomeTest {
    /**
     * Started before and stopped after every test; the user is set per test through host.
     */
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/home");
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    /**
     * Logs in the given user, adds the fragment to a fresh host activity with commitNow so that
     * its view exists at once, and settles so that the server's replies fill it. It returns the
     * same fragment with its own type so the caller can read its fields.
     */
    static <F extends Fragment> F host(F page, String user) {
        Config.getInstance().setUser(new Gson().fromJson(user, User.class));
        LiveRoomTest.Host host = Robolectric.buildActivity(LiveRoomTest.Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppRun.settle();
        return page;
    }

    /**
     * Returns the class_id of the last public-info request; reduce keeps the last element, and
     * get() fails the test if no such request was made.
     */
    private String lastClassAsked() {
        return mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/getAdminPublicInfo"))
                .reduce((a, b) -> b).get().params.get("class_id");
    }

    @Test
    public void theClassPageShowsItsNodeGridsTheDaysFoodAndSwitchesClass() {
        ClassForTeacherFragment page = host(new ClassForTeacherFragment(), "{\"uuid\":\"t1\",\"roleName\":\"teacher\"}");
        // no class bound: the first of his classes
        assertEquals("大一班", page.mTvTitle.getText().toString());
        assertEquals("c1", lastClassAsked());
        assertEquals(2, page.mRvNode.getAdapter().getItemCount());
        assertEquals(2, page.mRvSchoolNode.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.llFeed.getVisibility());
        View meal = page.mRvFeed.findViewHolderForAdapterPosition(0).itemView;
        RecyclerView dishes = meal.findViewById(R.id.rv_food);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // weekday characters; a Wednesday gives 4, then index 3, "三", then "三号菜".
        String today = "日一二三四五六".charAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1) + "号菜";
        assertEquals("午餐---" + today, ((TextView) dishes.findViewHolderForAdapterPosition(0).itemView).getText().toString());

        AppRun.click(page.changeLayout);
        // The switch opens a popup window whose content is the list of classes, which has to
        // settle before its rows can be found.
        RecyclerView classes = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.settle();
        AppRun.click(classes.findViewHolderForAdapterPosition(1).itemView);
        AppRun.settle();
        assertEquals("大二班", page.mTvTitle.getText().toString());
        assertEquals("c2", lastClassAsked());
        // Switching class to c2 also reloads the food list for c2, not only the public info.
        assertTrue(mServer.requests().stream().anyMatch(r -> r.path.equals("/InterfaceApplet/getFoodList") && "c2".equals(r.params.get("class_id"))));
    }

    @Test
    public void aTeacherBoundToOneClassHasNoSwitch() {
        // A teacher bound to class c9 shows its name from the user, gets no switch button, and
        // asks for c9 alone.
        ClassForTeacherFragment page = host(new ClassForTeacherFragment(),
                "{\"uuid\":\"t1\",\"roleName\":\"teacher\",\"class_id\":\"c9\",\"class_name\":\"小一班\"}");
        assertEquals("小一班", page.mTvTitle.getText().toString());
        assertEquals(View.GONE, page.btnChange.getVisibility());
        assertEquals("c9", lastClassAsked());
    }

    @Test
    public void theHomeShowsBannersNoticesAndItsMenuWhoseEntriesOpenTheirScreens() {
        MainForTeacherFragment home = host(new MainForTeacherFragment(), "{\"uuid\":\"t1\",\"roleName\":\"teacher\",\"schoolName\":\"阳光幼儿园\"}");
        assertEquals("阳光幼儿园", home.mTvSchoolName.getText().toString());
        assertEquals(2, home.mBanner.getRealCount());
        assertEquals(2, home.marqueeView.getChildCount());
        assertEquals(View.VISIBLE, home.noticeBadge.getVisibility());
        // no sales: four entries, the third the observation evaluation
        assertEquals(4, home.mRvMenu.getAdapter().getItemCount());
        AppRun.click(home.mRvMenu.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(ObserveEvaluationMainActivity.class.getName(),
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
        // The football image opens its own screen, as the menu entries do.
        AppRun.click(home.mIvFootball);
        assertEquals(FootballActivity.class.getName(),
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
