/*
 * Runs the admin home fragment inside a bare host activity against ApiStandIn serving the home
 * data folder, as a director whose record lists two schools, and checks what the screen loads and
 * where its taps lead. Every test builds its user through home(more), which splices extra JSON
 * fields into the user record and only then attaches the fragment. Request checks read
 * ApiStandIn's request log and take the last call made to a path. stopServer clears the shared
 * Config user, so the next test starts with no user.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.MonitorManagerActivity;
import com.yl.lovestudy.mvp.fragment.MainForAdminFragment;
import com.yl.lovestudy.sales.activity.TeacherSalesMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.ApiStandIn;

/**
 * The admin's phone home: banners, the menu, the teaching plans, the leave badge, the school switch.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminHomeTest {
    /**
     * Created fresh before each test and stopped after it, so the request log only holds this
     * test's calls.
     */
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        // AppRun.server also makes the Rx io scheduler run inline and replaces the app's buses, so
        // it has to run before any screen is built.
        mServer = AppRun.server("src/test/resources/home");
    }

    @After
    public void stopServer() {
        mServer.stop();
        // Config is shared across tests; without this, one test's role, token or sales flag would
        // carry into the next.
        Config.getInstance().setUser(null);
    }

    private MainForAdminFragment home() {
        // An empty string adds no fields and gives the plain director.
        return home("");
    }

    /**
     * `more` must be empty or end with a comma, because it is placed right before "schoolName".
     * For example, "\"is_sales\":true," gives
     * {"uuid":"u1","roleName":"director","is_sales":true,"schoolName":...}.
     */
    private MainForAdminFragment home(String more) {
        // The user goes into Config before the fragment exists. Its children list supplies s1 and
        // s2, which the school-switch test picks by list position.
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"u1\",\"roleName\":\"director\"," + more + "\"schoolName\":\"阳光幼儿园\",\"school_code\":\"s1\","
                + "\"children\":[{\"schoolId\":\"s1\",\"schoolName\":\"阳光幼儿园\"},{\"schoolId\":\"s2\",\"schoolName\":\"月亮幼儿园\"}]}", User.class));
        LiveRoomTest.Host host = Robolectric.buildActivity(LiveRoomTest.Host.class).setup().get();
        MainForAdminFragment home = new MainForAdminFragment();
        // commitNow attaches the fragment synchronously, so its views exist when this returns. The
        // settle that follows lets the main-thread answers to its first requests arrive.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        AppRun.settle();
        return home;
    }

    @Test
    public void theHomeShowsItsBannersMenuAndPlansAndAMenuEntryOpensItsScreen() {
        MainForAdminFragment home = home();
        // the banner without a top icon is left out
        assertEquals(2, home.mBanner.getRealCount());
        // The home data yields one plan row in rv_content.
        assertEquals(1, ((RecyclerView) home.getView().findViewById(R.id.rv_content)).getAdapter().getItemCount());
        // reduce((a, b) -> b) keeps the last matching request, so this checks the most recent
        // reminder count asked for.
        assertEquals("attence", mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/getRemindSum"))
                .reduce((a, b) -> b).get().params.get("type"));
        assertEquals(View.VISIBLE, home.badgeView.getVisibility());
        // no sales: seven entries, the fifth the cameras
        assertEquals(7, home.mRvMenu.getAdapter().getItemCount());
        // Adapter position 4 is the fifth menu entry, the cameras.
        AppRun.click(home.mRvMenu.findViewHolderForAdapterPosition(4).itemView);
        assertEquals(MonitorManagerActivity.class.getName(),
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAdminSwitchesToAnotherSchool() {
        MainForAdminFragment home = home();
        assertEquals(View.VISIBLE, home.mFab.getVisibility());
        AppRun.click(home.mFab);
        // The school list is the content view of the most recent popup window the application
        // shows.
        RecyclerView schools = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Settling before the tap lets the popup's list lay out its rows;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        AppRun.settle();
        // Position 1 is the second school in the user's children list, s2.
        AppRun.click(schools.findViewHolderForAdapterPosition(1).itemView);
        AppRun.settle();
        assertEquals("月亮幼儿园", home.mTvSchoolName.getText().toString());
        // Switching writes the chosen school's id into the Config user, not only onto the screen.
        assertEquals("s2", Config.getInstance().getUserInfo().getSchoolId());
    }

    @Test
    public void aSalesAdminAlsoArrangesCourses() {
        // With is_sales the menu grows from seven to eight entries, and the added one sits at
        // position 7.
        MainForAdminFragment home = home("\"is_sales\":true,");
        assertEquals(8, home.mRvMenu.getAdapter().getItemCount());
        AppRun.click(home.mRvMenu.findViewHolderForAdapterPosition(7).itemView);
        assertEquals(TeacherSalesMainActivity.class.getName(),
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScannedTvCodeLogsTheTvInAndAnyOtherCodeIsRefused() {
        MainForAdminFragment home = home();
        // Valid JSON without the loginTv type gets the same parse-failure toast as text that is
        // not JSON at all.
        home.onActivityResult(202, Activity.RESULT_OK, scanned("{\"code\":\"gate\"}"));
        assertEquals("解析扫描结果失败", ShadowToast.getTextOfLatestToast());
        // The url field of the scanned JSON is sent as the url parameter of loginTV.
        home.onActivityResult(202, Activity.RESULT_OK, scanned("{\"type\":\"loginTv\",\"url\":\"tv42\"}"));
        AppRun.settle();
        assertEquals("tv42", mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/loginTV"))
                .reduce((a, b) -> b).get().params.get("url"));
        assertEquals("登录TV成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTappedBannerOpensTheBannerShownThereAndItsRequestCarriesTheToken() {
        // A TOKEN in the user record is sent as a parameter on the banner request.
        MainForAdminFragment home = home("\"TOKEN\":\"tk1\",");
        assertEquals("tk1", mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/getBanner"))
                .reduce((a, b) -> b).get().params.get("TOKEN"));
        // bannerClick is called on the presenter directly; index 1 is the second banner that
        // remains after the banner without a top icon is dropped.
        home.presenter.bannerClick(1);
        // The started activity gets the banner's NodeContent as the serializable extra "bean2".
        NodeContent opened = (NodeContent) shadowOf(home.getActivity()).getNextStartedActivity().getSerializableExtra("bean2");
        assertEquals("六一", opened.getTitle());
    }

    @Test
    public void aScannedTextThatIsNoJsonIsRefused() {
        MainForAdminFragment home = home();
        home.onActivityResult(202, Activity.RESULT_OK, scanned("hello"));
        assertEquals("解析扫描结果失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a result Intent the way the test expects the scanner to return one: result_type 1,
     * with the text under result_string.
     */
    private static Intent scanned(String text) {
        return new Intent().putExtra("result_type", 1).putExtra("result_string", text);
    }
}
