/*
 * Tests open NodeContentActivity with the MainMenu parsed from MENU while a user is set in Config,
 * then tap the first card of its list. The server directory given to clickFirstCard decides
 * whether that card's content is free or sold. Assertions read the parameters of the recorded
 * requests and the activity the column starts. stopServer clears the user and the zd verify value
 * from the Config singleton so later tests don't see them.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.MainMenu;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.NodeContentActivity;
import com.yl.lovestudy.zd.activity.PayActivity;
import com.yl.lovestudy.zd.activity.ZdWebFullActivity;
import com.yl.lovestudy.zd.bean.Goods;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Map;

import standin.ApiStandIn;

/**
 * A column's card, as the home opens the column ("bean", the menu as the server sends it): the
 * watch record, the detail by the content's type, and the payment of sold content.
 */
@RunWith(RobolectricTestRunner.class)
public class NodeDetailTest {
    /**
     * The menu's id "13" is expected back as scheme_content_code in the watch record.
     */
    private static final String MENU = "{\"id\": \"13\", \"name\": \"同步课堂\", \"type\": \"zxd\", "
            + "\"api\": \"v2.api.tv.Recommend/zxd\", \"zxd_tags\": \"语言,科学\"}";
    private ApiStandIn mServer;

    @After
    public void stopServer() {
        // Every test here starts a server through clickFirstCard before this runs.
        mServer.stop();
        Config.getInstance().setUser(null);
        Config.getInstance().setZdAAAVerify(null);
    }

    private Map<String, String> sent(String path) {
        // reduce((a, b) -> b) keeps the last request sent to the path. get() throws
        // NoSuchElementException if none was sent.
        return mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().params;
    }

    private Activity clickFirstCard(String data) throws IOException {
        mServer = AppRun.server(data);
        // The user is in place before the column starts.
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\": \"u1001\", \"TOKEN\": \"tk-1001\"}", User.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NodeContentActivity.class)
                .putExtra("bean", new Gson().fromJson(MENU, MainMenu.class));
        Activity column = AppRun.start(intent);
        RecyclerView list = column.findViewById(R.id.rv);
        AppRun.click(list.findViewHolderForAdapterPosition(0).itemView);
        return column;
    }

    @Test
    public void freeContentOpensByItsTypeAfterTheWatchRecord() throws IOException {
        Activity column = clickFirstCard("src/test/resources/zd-free");
        // s_code "301" and the resource's assetid "S301" both belong to the first card in the
        // zd-free data.
        assertEquals("13", sent("/v2.api.tv.NodeView/save").get("scheme_content_code"));
        assertEquals("301", sent("/v2.api.tv.NodeView/save").get("s_code"));
        assertEquals("S301", sent("/api/1.0/pc/resource").get("assetid"));
        Intent web = shadowOf(column).getNextStartedActivity();
        // type 6: an H5 page
        assertEquals(ZdWebFullActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/announcer/index.html", web.getStringExtra("String1"));
    }

    @Test
    public void soldContentGoesToThePaymentAndStaysUnpaid() throws IOException {
        // The demo data makes the first card sold content.
        Activity column = clickFirstCard("data/demo");
        Intent intent = shadowOf(column).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("G100", ((Goods) intent.getSerializableExtra("bean")).getGoodsNo());
        // The captured intent starts the payment screen so the test can watch it without any
        // confirmation.
        Activity pay = AppRun.start(intent);
        AppRun.settle();
        // no confirmation comes: the payment stays open and the content isn't opened
        assertFalse(pay.isFinishing());
        // Null means the column started nothing after the payment screen.
        assertEquals(null, shadowOf(column).getNextStartedActivity());
        // Exactly one watch record is saved: the one before the payment, with none after it.
        assertEquals(1, mServer.requests().stream().filter(r -> r.path.equals("/v2.api.tv.NodeView/save")).count());
    }
}
