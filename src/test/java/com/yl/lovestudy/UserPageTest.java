/*
 * Opens the user page from the home and checks three of its paths against recorded server data:
 * the QR login, the VIP offer and the agreement page. userPage() taps the home's top-right area
 * and returns the activity that tap started. Each test sets first start to false before launching,
 * so that the launch ends on MainActivity. stopServer() stops the server and clears the stored
 * user between tests.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.mvp.activity.LoginActivity;
import com.yl.lovestudy.mvp.activity.MainActivity;
import com.yl.lovestudy.mvp.activity.PrivacyContentActivity;
import com.yl.lovestudy.zd.activity.PayActivity;
import com.yl.lovestudy.zd.activity.VipActivity;
import com.yl.lovestudy.zd.bean.Goods;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

import standin.ApiStandIn;

/**
 * The user's page, opened from the home's top right: the TV's QR login, VIP offers, the agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest {
    private ApiStandIn mServer;

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private Activity userPage(MainActivity home) {
        AppRun.click(home.findViewById(R.id.rl_right_top));
        // AppRun.next returns the activity that the home started from the tap.
        return AppRun.next(home);
    }

    @Test
    public void scanningTheQrCodeLogsTheUserInOnTheTv() throws IOException {
        mServer = AppRun.server("src/test/resources/qr-login");
        Config.getInstance().setFirstStart(false);
        MainActivity home = (MainActivity) AppRun.next(AppRun.launch());
        Activity login = userPage(home);
        // The QR code is requested as soon as the page opens, before any time passes.
        assertTrue(mServer.requests().stream().anyMatch(r -> r.path.equals("/InterfaceApplet/createQrCode")));

        // the page asks every two seconds whether someone logged in on this box
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(mServer.requests().stream().anyMatch(r -> r.path.equals("/InterfaceApplet/getTVUserInfo")));
        // The poll's answer replaces the stored user with "u2002", closes the login page and
        // refreshes the name shown on the home.
        assertEquals("u2002", Config.getInstance().getUser().getUuid());
        assertTrue(login.isFinishing());
        assertEquals("李妈妈", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void vipOfferOpensItsPayment() throws IOException {
        // Uses the shared demo data, not a directory for this test alone.
        mServer = AppRun.server("data/demo");
        Config.getInstance().setFirstStart(false);
        Activity login = userPage((MainActivity) AppRun.next(AppRun.launch()));
        RecyclerView entries = login.findViewById(R.id.rv);
        // Entry 0 is the VIP offer, so the tap opens VipActivity.
        AppRun.click(entries.findViewHolderForAdapterPosition(0).itemView);
        Activity vip = AppRun.next(login);
        assertTrue(vip instanceof VipActivity);
        assertEquals("25元", ((TextView) vip.findViewById(R.id.tv_monthNowPrice)).getText().toString());

        // Checking the monthly offer starts PayActivity with goods "V1" as its "bean" extra and
        // finishes the VIP page.
        AppRun.click(vip.findViewById(R.id.cb_month));
        Intent pay = shadowOf(vip).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("V1", ((Goods) pay.getSerializableExtra("bean")).getGoodsNo());
        assertTrue(vip.isFinishing());
    }

    @Test
    public void agreementEntryShowsTheServersAgreementPage() throws IOException {
        mServer = AppRun.server("data/demo");
        Config.getInstance().setFirstStart(false);
        Activity login = userPage((MainActivity) AppRun.next(AppRun.launch()));
        RecyclerView entries = login.findViewById(R.id.rv);
        // entries: VIP, purchases, switch child, agreement, settings
        AppRun.click(entries.findViewHolderForAdapterPosition(3).itemView);
        Activity agreement = AppRun.next(login);
        assertTrue(agreement instanceof PrivacyContentActivity);
        WebView web = agreement.findViewById(R.id.web);
        // The agreement URL is the "lovestudy.server" system property followed by the uploads
        // path, so the property has to end with a slash.
        assertEquals(System.getProperty("lovestudy.server") + "uploads/MiuPrivacyRightTv.htm", shadowOf(web).getLastLoadedUrl());
    }
}
