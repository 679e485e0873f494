/*
 * Walks the parent's course shop under Robolectric against the sales resource server: the goods
 * list into a goods detail and on to the pay screen, the order list with cancelling and paging,
 * the picture page with its preview, and the pay screen's handling of PayEvent posts on EventBus.
 * Screens pass through kept, so logOut can unregister each from EventBus before the next test.
 * Requests are checked by full path through sent.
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

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.sales.bean.CourseGood;
import com.yl.lovestudy.sales.activity.GoodMainActivity;
import com.yl.lovestudy.sales.activity.GoodMainDetailActivity;
import com.yl.lovestudy.sales.activity.GoodMainMediaActivity;
import com.yl.lovestudy.sales.activity.PreviewActivity;
import com.yl.lovestudy.sales.activity.MyOrderActivity;
import com.yl.lovestudy.sales.activity.SalePayActivity;
import com.yl.lovestudy.sales.event.PayEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.ApiStandIn;

/**
 * The parents' course goods (sales/), opened by the phone home's "课程购买": the shop, a goods bought and
 * left unpaid, my orders.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesTest {
    private ApiStandIn mServer;
    private final List<Activity> mScreens = new ArrayList<>();

    /**
     * Records a screen and returns it with its own type, so a caller can cast to the concrete
     * activity and still have it unregistered in logOut.
     */
    private <T extends Activity> T kept(T screen) {
        mScreens.add(screen);
        return screen;
    }

    @Before
    public void logIn() throws IOException {
        mServer = AppRun.server("src/test/resources/sales");
        Config.getInstance().setUser(new Gson().fromJson("{\"TOKEN\":\"tk-1\",\"uuid\":\"p-1\",\"roleName\":\"parent\"}", User.class));
    }

    /**
     * The screens stay registered with EventBus until destroyed; GoodMainDetail takes every event,
     * so none of them may outlive the test.
     */
    @After
    public void logOut() {
        for (Activity screen : mScreens) {
            if (EventBus.getDefault().isRegistered(screen)) EventBus.getDefault().unregister(screen);
        }
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    /**
     * The path is matched whole, /InterfaceApplet/ included; the last matching request wins, and
     * with none Optional.get fails the test.
     */
    private Map<String, String> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().params;
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Activity open(Class<? extends Activity> screen) {
        return kept(AppRun.start(new Intent(RuntimeEnvironment.getApplication(), screen)));
    }

    /**
     * Puts the goods under the Serializable extra bean, the key the goods detail is opened with.
     */
    private Activity open(Class<? extends Activity> screen, java.io.Serializable bean) {
        return kept(AppRun.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bean", bean)));
    }

    /**
     * The shop, a goods' detail with its second size chosen, and the pay dialog: Alipay answers
     * unpaid, so the dialog stays and says so.
     */
    @Test
    public void aGoodsBoughtFromTheShopStaysUnpaid() {
        Activity shop = open(GoodMainActivity.class);
        RecyclerView goods = shop.findViewById(R.id.rv_course);
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("少儿美术课", text(row(goods, 0), R.id.tv_course_good_name));
        assertEquals("￥800", text(row(goods, 0), R.id.tv_course_good_price));

        AppRun.click(row(goods, 0));
        GoodMainDetailActivity detail = kept((GoodMainDetailActivity) AppRun.next(shop));
        assertEquals("少儿美术课", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // Choosing the second size moves the shown price from the list's ￥800 to that size's
        // ￥1500, and its id S2 is what the order sends as goods_size_id.
        AppRun.click(row(detail.findViewById(R.id.rv_good_ext), 1));
        assertEquals("￥1500", ((TextView) detail.findViewById(R.id.submit_price)).getText().toString());

        AppRun.click(detail.findViewById(R.id.tv_buy));
        SalePayActivity pay = kept((SalePayActivity) AppRun.next(detail));
        // The pay button quotes the price of the chosen size.
        assertEquals("确认支付￥1500元", ((TextView) pay.findViewById(R.id.btnPay)).getText().toString());
        AppRun.click(pay.findViewById(R.id.btnPay));
        Map<String, String> order = sent("/InterfaceApplet/goodsOrder");
        assertEquals("G100", order.get("goods_no"));
        assertEquals("S2", order.get("goods_size_id"));
        assertEquals("alipay", order.get("pay_type"));
        // The payment comes back unpaid, so a toast says so and the pay screen stays open.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    /**
     * Only a payment's "9000" closes the dialog as paid.
     */
    @Test
    public void thePayDialogClosesOnlyWhenPaid() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalePayActivity.class);
        // The fourth constructor argument is the description that tv_desc shows.
        intent.putExtra("bean", new com.yl.lovestudy.bean.Goods("资源内容", "G100", "800", "购买少儿美术课10课时", "S1"));
        SalePayActivity pay = kept((SalePayActivity) AppRun.start(intent));
        assertEquals("购买少儿美术课10课时", ((TextView) pay.findViewById(R.id.tv_desc)).getText().toString());
        // Code 6001 is posted first and the screen stays open; only the later 9000 finishes it
        // with RESULT_OK.
        EventBus.getDefault().post(new PayEvent("6001", "G100"));
        // Settled so that an event delivered on the main thread has run before isFinishing is
        // read.
        AppRun.settle();
        assertFalse(pay.isFinishing());
        EventBus.getDefault().post(new PayEvent("9000", "G100"));
        AppRun.settle();
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
    }

    /**
     * My orders: a paid order has no buttons, an open one is cancelled at the server.
     */
    @Test
    public void myOrdersListAndCancelAnOpenOrder() {
        Activity orders = open(MyOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.rv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("购买少儿美术课10课时", text(row(list, 0), R.id.tvGoodsDesc));
        // The first order is paid and hides layoutBtn; the second is open and shows it.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.layoutBtn).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.layoutBtn).getVisibility());

        // Cancelling the open order sends its order_no NO1002.
        AppRun.click(row(list, 1).findViewById(R.id.tvCancel));
        assertEquals("NO1002", sent("/InterfaceApplet/goodsOrderCancel").get("order_no"));
    }

    /**
     * The goods' pictures page (the shop's banner opens it); a picture opens the full-screen preview.
     */
    @Test
    public void theGoodsPicturesOpenInThePreview() {
        Activity media = open(GoodMainMediaActivity.class);
        RecyclerView pictures = media.findViewById(R.id.rv_content);
        assertEquals(2, pictures.getAdapter().getItemCount());
        // The picture request is found by its type parameter, not by path.
        assertTrue(mServer.requests().stream().anyMatch(r -> "picture".equals(r.params.get("type"))));

        AppRun.click(row(pictures, 1));
        PreviewActivity preview = kept((PreviewActivity) AppRun.next(media));
        // The preview title is the clicked position, counted from one, over the count: row 1 of 2
        // gives 2/2.
        assertEquals("2/2", preview.getTitle().toString());
    }

    /**
     * A goods with pictures but no description text opens with its pictures.
     */
    @Test
    public void aGoodsWithPicturesAndNoDescriptionOpens() {
        // Goods JSON with pics and one size but no description field.
        CourseGood good = new Gson().fromJson("{\"title\":\"少儿书法课\",\"goods_no\":\"G300\",\"pics\":\"uploads/sale/pen.png\","
                + "\"goods_ext\":{\"sizes_list\":[{\"id\":\"S5\",\"title\":\"8课时\",\"price\":\"640\"}]}}", CourseGood.class);
        Activity detail = open(GoodMainDetailActivity.class, good);
        assertEquals("少儿书法课", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The detail is loaded into the WebView as HTML with a base URL, and that HTML holds the
        // path from pics.
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data
                .contains("uploads/sale/pen.png"));
    }

    /**
     * A further page of my orders that failed is asked for again, not the one after it.
     */
    @Test
    public void aFailedFurtherPageOfOrdersIsAskedForAgain() throws IOException {
        MyOrderActivity orders = (MyOrderActivity) open(MyOrderActivity.class);
        // The server address is read from the lovestudy.server property; it is saved, then pointed
        // at a server on the no-data folder so the next page's request fails.
        String server = System.getProperty("lovestudy.server");
        ApiStandIn none = ApiStandIn.start(new File("src/test/resources/no-data"));
        System.setProperty("lovestudy.server", none.baseUrl());
        // Load-more against the empty server fails, so page 2 must not count as loaded.
        orders.onLoadMore(orders.findViewById(R.id.refresh));
        AppRun.settle();
        none.stop();
        // The property is restored before the second load-more, which must ask for page 2 again,
        // not page 3.
        System.setProperty("lovestudy.server", server);
        orders.onLoadMore(orders.findViewById(R.id.refresh));
        AppRun.settle();
        // sent reads only the main server's log, so this page is the retried request.
        assertEquals("2", sent("/InterfaceApplet/getGoodsOrderList").get("page"));
    }
}
