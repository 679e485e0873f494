/*
 * Runs the app start from the launcher under Robolectric: the welcome screen, the privacy screen
 * started for a result on a first start, the user query, and the home screen. Config's first-start
 * flag decides whether welcome asks for consent first or queries the user and opens home directly.
 * Each test assigns mServer itself, and stopServer stops it and clears the user. paths gives the
 * request paths in order, so a test can check that the user query waits for consent.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yl.lovestudy.adapter.MainContentAdapter;
import com.yl.lovestudy.mvp.activity.MainActivity;
import com.yl.lovestudy.mvp.activity.PrivacyActivity;
import com.yl.lovestudy.mvp.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import standin.ApiStandIn;

/**
 * The start: launcher, privacy consent on the first start, user query, TV home.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Assigned per test because the tests start on different data directories.
     */
    private ApiStandIn mServer;

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    /**
     * All recorded paths in the order sent, duplicates kept.
     */
    private List<String> paths() {
        return mServer.requests().stream().map(r -> r.path).collect(Collectors.toList());
    }

    @Test
    public void firstStartShowsPrivacyAndAgreeingReachesHome() throws IOException {
        // The first-start flag is left at its default, so launch is expected to start the privacy
        // screen for a result before any user query.
        mServer = AppRun.server("data/demo");
        Activity welcome = AppRun.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        assertFalse("no user query before the consent", paths().contains("/InterfaceApplet/queryLogin"));

        // Robolectric records the privacy screen's start without creating it, so it is launched by
        // hand from that Intent.
        Intent privacyIntent = shadowOf(welcome).getNextStartedActivityForResult().intent;
        Activity privacy = AppRun.start(privacyIntent);
        assertTrue(privacy instanceof PrivacyActivity);
        assertTrue(((TextView) privacy.findViewById(R.id.tv_content)).getText().toString().contains("《用户协议及隐私协议》"));

        // Agreeing finishes with RESULT_OK and clears the first-start flag.
        AppRun.click(privacy.findViewById(R.id.tv_agree));
        assertTrue(privacy.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(privacy).getResultCode());
        assertFalse(Config.getInstance().isFirstStart());

        // The result is handed back to welcome by hand; only after it does welcome query the user
        // and open home, finishing itself.
        shadowOf(welcome).receiveResult(privacyIntent, Activity.RESULT_OK, new Intent());
        AppRun.settle();
        assertTrue(paths().contains("/InterfaceApplet/queryLogin"));
        assertTrue(AppRun.next(welcome) instanceof MainActivity);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void refusingPrivacyThreeTimesClosesTheApp() throws IOException {
        mServer = AppRun.server("data/demo");
        Activity welcome = AppRun.launch();
        Intent privacyIntent = shadowOf(welcome).getNextStartedActivityForResult().intent;
        Activity privacy = AppRun.start(privacyIntent);
        TextView disagree = privacy.findViewById(R.id.tv_disAgree);

        // Each refusal changes the button's label; the third one finishes with RESULT_CANCELED and
        // leaves the first-start flag set, so consent is asked again on the next start.
        AppRun.click(disagree);
        assertEquals("仍不同意", disagree.getText().toString());
        AppRun.click(disagree);
        assertEquals("退出应用", disagree.getText().toString());
        assertFalse(privacy.isFinishing());
        AppRun.click(disagree);
        assertTrue(privacy.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(privacy).getResultCode());
        assertTrue(Config.getInstance().isFirstStart());

        // A cancelled result closes welcome without any user query.
        shadowOf(welcome).receiveResult(privacyIntent, Activity.RESULT_CANCELED, new Intent());
        assertTrue(welcome.isFinishing());
        assertFalse(paths().contains("/InterfaceApplet/queryLogin"));
    }

    @Test
    public void laterStartOpensHomeWithServedUserMenusAndBanner() throws IOException {
        mServer = AppRun.server("data/demo");
        // Clearing the flag skips the privacy screen, so launch goes straight to the user query
        // and home.
        Config.getInstance().setFirstStart(false);
        Activity welcome = AppRun.launch();
        MainActivity home = (MainActivity) AppRun.next(welcome);
        assertTrue(welcome.isFinishing());

        assertEquals("王老师", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("阳光幼儿园", ((TextView) home.findViewById(R.id.tv_school_name)).getText().toString());
        ApiStandIn.Request menu = mServer.requests().stream()
                .filter(r -> r.path.equals("/v2.api.tv.Node/index")).findFirst().get();
        // The menu request must carry the queried user's token as its authorization.
        assertEquals("tk-1001", menu.authorization);

        MainContentAdapter adapter = home.getMainContentAdapter();
        assertEquals(3, adapter.getGroupCount());
        assertEquals("精品动画", adapter.getGroupItem(0).getName());
        assertEquals("国学经典", adapter.getGroupItem(1).getName());
        assertEquals("洗手歌", adapter.getGroupItem(0).getNodeContentList().get(4).getTitle());
        // three cards served for five places: the first three are replaced, the others stay empty
        assertEquals(5, adapter.getChildrenCount(1));
        // Index 2 is the last served card and index 3 the first place left empty, so its title is
        // null.
        assertEquals("咏鹅", adapter.getGroupItem(1).getNodeContentList().get(2).getTitle());
        assertEquals(null, adapter.getGroupItem(1).getNodeContentList().get(3).getTitle());

        // The served data is expected to show one feature icon, hide another, and give the banner
        // two pages.
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_splx).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.iv_jygy).getVisibility());
        assertEquals(2, ((com.youth.banner.Banner<?, ?>) home.findViewById(R.id.banner)).getRealCount());
    }

    @Test
    public void failedUserQueryStillOpensHome() throws IOException {
        // With the no-data directory the user query yields no user; home must still open with the
        // not-logged-in name and no menu groups.
        mServer = AppRun.server("src/test/resources/no-data");
        Config.getInstance().setFirstStart(false);
        Config.getInstance().setUser(null);
        Activity welcome = AppRun.launch();
        assertTrue(paths().contains("/InterfaceApplet/queryLogin"));
        MainActivity home = (MainActivity) AppRun.next(welcome);
        assertEquals(null, Config.getInstance().getUser());
        assertEquals(home.getString(R.string.not_login), ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(0, home.getMainContentAdapter().getGroupCount());
    }
}
