/*
 * Drives the launched TV home through its click handlers and checks each outcome by the Intent it
 * starts and the request it sends to the ApiStandIn server that AppRun.server builds from a data
 * set. Each test first calls home(), which starts that server and launches the app. The @After
 * method then stops the server and clears the shared Config user, so no login state carries into
 * the next test.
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.bean.MainMenu;
import com.yl.lovestudy.mvp.activity.LoginActivity;
import com.yl.lovestudy.mvp.activity.MainActivity;
import com.yl.lovestudy.mvp.activity.NodeContentActivity;
import com.yl.lovestudy.mvp.activity.PlayActivity;
import com.yl.lovestudy.zd.activity.PayActivity;
import com.yl.lovestudy.zd.bean.Goods;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Map;

import standin.ApiStandIn;

/**
 * The TV home's handlers: cards, tags, top menus, the user's page, payment and the update check.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set only by home(). stopServer dereferences it, so every test must call home() before it
     * ends.
     */
    private ApiStandIn mServer;

    private MainActivity home(String data) throws IOException {
        mServer = AppRun.server(data);
        // The flag is set before AppRun.launch(), so the launch already sees it cleared.
        Config.getInstance().setFirstStart(false);
        // The cast throws a ClassCastException if the activity that AppRun.next returns is not the
        // home.
        return (MainActivity) AppRun.next(AppRun.launch());
    }

    @After
    public void stopServer() {
        mServer.stop();
        // Config is a singleton that outlives this test instance, so the user is reset here or the
        // next test would inherit it.
        Config.getInstance().setUser(null);
    }

    private Map<String, String> sent(String path) {
        // Keeps the last request sent to exactly this path, since reduce keeps b each time, and
        // returns its parameters. With no such request, get() throws NoSuchElementException and
        // the test fails.
        return mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().params;
    }

    /**
     * The view of the home's list at an adapter position (group headers count: 0, 6 and 12).
     */
    private static View item(MainActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.rv_item);
        // findViewHolderForAdapterPosition gives null for a position with no laid-out holder, so
        // the list is scrolled there and settled first.
        list.scrollToPosition(position);
        AppRun.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void videoCardPlaysItsVideoAndSavesTheWatchRecord() throws IOException {
        MainActivity home = home("data/demo");
        // Position 1 is the first card under the first header, which sits at 0.
        AppRun.click(item(home, 1));
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("uploads/video/101.mp4", play.getStringExtra("String1"));
        assertEquals("小熊过河", play.getStringExtra("String2"));
        // Both values come from the same last save request; sent() is simply called twice.
        assertEquals("101", sent("/v2.api.tv.NodeView/save").get("s_code"));
        assertEquals("11", sent("/v2.api.tv.NodeView/save").get("scheme_content_code"));
    }

    @Test
    public void cardWithoutUserOpensTheLogin() throws IOException {
        MainActivity home = home("data/demo");
        // The user is cleared only after launch, so the login screen comes from the check made at
        // click time.
        Config.getInstance().setUser(null);
        AppRun.click(item(home, 1));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingATagLoadsTheGroupForIt() throws IOException {
        MainActivity home = home("data/demo");
        // Position 6 is the second header and holds the tag row. Choosing tag 1 there changes
        // group 1, the group that header starts.
        RecyclerView tags = item(home, 6).findViewById(R.id.rv_tags);
        AppRun.click(tags.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("儿歌", home.getMainContentAdapter().getGroupItem(1).getSelectNodeTag());
        assertEquals("儿歌", sent("/v2.api.tv.Recommend/gzw").get("tag"));
    }

    @Test
    public void topMenuOpensItsColumn() throws IOException {
        MainActivity home = home("data/demo");
        AppRun.click(home.findViewById(R.id.iv_czda));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("成长档案", ((MainMenu) intent.getSerializableExtra("bean")).getName());
        // Robolectric only records a started Intent, so the column is started by hand from it. The
        // column asks for page "1" and fills its list with five items.
        Activity column = AppRun.start(intent);
        assertTrue(column instanceof NodeContentActivity);
        assertEquals("成长档案", ((TextView) column.findViewById(R.id.tv_header)).getText().toString());
        assertEquals("1", sent("/v2.api.tv.Recommend/video").get("page"));
        assertEquals(5, ((RecyclerView) column.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void soldContentOffersItsGoodsForPayment() throws IOException {
        MainActivity home = home("data/demo");
        // Position 13 is the first item under the third header at 12. The click reads the content
        // first, then starts the payment screen with its goods.
        AppRun.click(item(home, 13));
        assertEquals("Z301", sent("/v2.api.tv.Zxd/read").get("scheme_content_code"));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("G100", ((Goods) intent.getSerializableExtra("bean")).getGoodsNo());

        // Starting the payment screen asks to pay for the same goods number with the given type
        // and shows the price from the reply.
        Activity pay = AppRun.start(intent);
        assertEquals("G100", sent("/v1.api.tv.Goods/pay").get("goods_no"));
        assertEquals("wechat", sent("/v1.api.tv.Goods/pay").get("type"));
        assertEquals("9.90", ((TextView) pay.findViewById(R.id.tv_payNum)).getText().toString());
    }

    @Test
    public void userPageSignsTheTvOut() throws IOException {
        MainActivity home = home("data/demo");
        AppRun.click(home.findViewById(R.id.rl_right_top));
        Activity userPage = AppRun.next(home);
        assertTrue(userPage instanceof LoginActivity);
        assertEquals("用户名：王老师", ((TextView) userPage.findViewById(R.id.tv_name)).getText().toString());

        AppRun.click(userPage.findViewById(R.id.tv_loginOut));
        assertTrue(mServer.requests().stream().anyMatch(r -> r.path.equals("/InterfaceApplet/signOutTV")));
        assertNull(Config.getInstance().getUser());
        assertTrue(userPage.isFinishing());
        // After sign-out the home's name label falls back to the not_login string, so the home
        // follows the user page clearing the user.
        assertEquals(home.getString(R.string.not_login), ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void leavingTheHomeSignsTheTvOut() throws IOException {
        MainActivity home = home("data/demo");
        // Back on the home both finishes it and sends the TV sign-out, without any user page being
        // opened.
        home.onBackPressed();
        AppRun.settle();
        assertTrue(home.isFinishing());
        assertTrue(mServer.requests().stream().anyMatch(r -> r.path.equals("/InterfaceApplet/signOutTV")));
    }

    @Test
    public void newerForcedBuildAsksToUpdateWithoutWayOut() throws IOException {
        // This test loads the update data set instead of the demo one; the launch alone brings up
        // the dialog.
        MainActivity home = home("src/test/resources/update");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复了一些问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        // The negative button is hidden and back leaves the dialog showing, so the dialog offers
        // no way out and the home stays open.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(home.isFinishing());
    }
}
