/*
 * Opens CourseScaleHtmlActivity with the COURSE JSON and checks its price labels and item list. It
 * also checks three paths from the items: the purchase flow through PayActivity, the HTML detail
 * page with its JavaScript bridge, and an item's answers split across two tabs. Each test starts a
 * fresh ApiStandIn server from src/test/resources/course and builds the page again through
 * coursePage. Every check reads either the shown text or the parameters of the last request to a
 * path.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.yl.lovestudy.bean.Answer;
import com.yl.lovestudy.bean.Course;
import com.yl.lovestudy.mvp.activity.AnswerListActivity;
import com.yl.lovestudy.mvp.activity.CourseScaleHtmlActivity;
import com.yl.lovestudy.mvp.activity.CourseScaleHtmlDetailActivity;
import com.yl.lovestudy.mvp.activity.WebViewAnswerActivity;
import com.yl.lovestudy.mvp.web.JsBridge;
import com.yl.lovestudy.zd.activity.PayActivity;
import com.yl.lovestudy.zd.bean.Goods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Map;

import standin.ApiStandIn;

/**
 * A course's page: its price, its items, buying it, its HTML page and the answers of an item.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    /**
     * goods_price "19.90" becomes the current price, and goods_org_price "29.90" becomes the
     * original price shown as "￥29.90". trade_status "0" makes a paid item lead to payment.
     */
    private static final String COURSE = "{\"uuid\": \"u2\", \"name\": \"钢琴小课\", \"resource_type\": \"html\", \"is_free\": \"1\","
            + " \"goods_info\": {\"goods_no\": \"G100\", \"goods_price\": \"19.90\", \"goods_org_price\": \"29.90\", \"trade_status\": \"0\"}}";
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/course");
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    private Map<String, String> sent(String path) {
        // Like the other tests' helper, this returns the parameters of the newest request to the
        // path and fails if there was none.
        return mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().params;
    }

    private static CourseScaleHtmlActivity coursePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseScaleHtmlActivity.class);
        intent.putExtra("bean", new Gson().fromJson(COURSE, Course.class));
        return (CourseScaleHtmlActivity) AppRun.start(intent);
    }

    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.settle();
        // The list scrolls first so that the holder exists. Otherwise
        // findViewHolderForAdapterPosition would return null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void coursePageShowsItsPriceAndBuyingOpensThePaymentThatStaysUnpaid() {
        CourseScaleHtmlActivity page = coursePage();
        // Opening the page sends two requests: getCourseInfo with the course uuid, and
        // getCourseScale for the items with a limit of 10.
        assertEquals("u2", sent("/InterfaceApplet/getCourseInfo").get("uuid"));
        assertEquals("10", sent("/InterfaceApplet/getCourseScale").get("limit"));
        assertEquals("钢琴小课", text(page, R.id.tv_title));
        assertEquals("收费", text(page, R.id.tv_tag));
        assertEquals("19.90", text(page, R.id.tv_now_money));
        // Only the original price gets the ￥ prefix; the current price is shown as the bare
        // number.
        assertEquals("￥29.90", text(page, R.id.tv_original_money));
        assertEquals("限时特惠", text(page, R.id.tv_good_info));
        RecyclerView items = page.findViewById(R.id.rv);
        assertEquals(2, items.getAdapter().getItemCount());

        // the second item is paid, and the course is not bought
        AppRun.click(item(items, 1));
        // The course is not bought, so the paid item starts PayActivity with a Goods built from
        // goods_info (number G100, price 19.90) instead of opening.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        Goods goods = (Goods) intent.getSerializableExtra("bean");
        assertEquals("G100", goods.getGoodsNo());
        assertEquals("19.90", goods.getPrice());
        Activity pay = AppRun.start(intent);
        // PayActivity requests payment for the goods number as soon as it starts.
        assertEquals("G100", sent("/v1.api.tv.Goods/pay").get("goods_no"));
        // The payment never completes here, so the screen stays open with RESULT_CANCELED.
        assertFalse(pay.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        // getCourseResource is never requested, which shows the paid item was not opened.
        assertNull(mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/getCourseResource")).findAny().orElse(null));
    }

    @Test
    public void freeItemOpensTheCoursesHtmlPageWithItsBridge() {
        CourseScaleHtmlActivity page = coursePage();
        // The free item first requests its resource by uuid "su1", then starts the detail page
        // with the resource URL in "String1".
        AppRun.click(item(page.findViewById(R.id.rv), 0));
        assertEquals("su1", sent("/InterfaceApplet/getCourseResource").get("uuid"));
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(CourseScaleHtmlDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("uploads/course/do.mp4", intent.getStringExtra("String1"));

        Activity detail = AppRun.start(intent);
        // The detail page adds its WebView as the first child of the container. The WebView loads
        // the URL from "String1" and registers a JsBridge under the name "android".
        WebView web = (WebView) ((LinearLayout) detail.findViewById(R.id.container)).getChildAt(0);
        assertEquals("uploads/course/do.mp4", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("android") instanceof JsBridge);
    }

    @Test
    public void itemsAnswersAreListedByTabAndOpenAsAPage() {
        CourseScaleHtmlActivity page = coursePage();
        // The action icon on an item opens that item's answers instead of the item itself, passing
        // its uuid and table name "media_video_file".
        AppRun.click(item(page.findViewById(R.id.rv), 0).findViewById(R.id.iv_action));
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(AnswerListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("su1", intent.getStringExtra("uuid"));
        assertEquals("media_video_file", intent.getStringExtra("tname"));

        AnswerListActivity answers = (AnswerListActivity) AppRun.start(intent);
        TabLayout tabs = answers.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("全部答案", tabs.getTabAt(0).getText().toString());
        assertEquals("我的答案", tabs.getTabAt(1).getText().toString());
        // each tab asks for its own answers of the item
        assertEquals(java.util.Arrays.asList("all", "mine"), mServer.requests().stream()
                .filter(r -> r.path.equals("/InterfaceApplet/getAnswerList")).map(r -> r.params.get("scope")).sorted()
                .collect(java.util.stream.Collectors.toList()));
        assertEquals("su1", sent("/InterfaceApplet/getAnswerList").get("uuid"));

        // The list is taken from the first fragment the manager holds, and its first answer is
        // checked below.
        RecyclerView list = answers.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_content);
        View first = item(list, 0);
        assertEquals("do 是第一个音", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        // startsWith is used because tv_name_time shows the author's name followed by a time.
        assertTrue(((TextView) first.findViewById(R.id.tv_name_time)).getText().toString().startsWith("豆豆妈妈"));
        AppRun.click(first);
        Intent open = shadowOf(answers).getNextStartedActivity();
        assertEquals(WebViewAnswerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("do 是第一个音", ((Answer) open.getSerializableExtra("answer")).getContent());
        Activity answer = AppRun.start(open);
        assertEquals("答案详情", answer.getTitle().toString());
        // The answer page opened from the list hides its comment area.
        assertEquals(View.GONE, answer.findViewById(R.id.ll_comment_area).getVisibility());
    }
}
