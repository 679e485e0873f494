package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.yl.lovestudy.bean.ContentBean;
import com.yl.lovestudy.zd.activity.ContentActivity;
import com.yl.lovestudy.zd.activity.PayActivity;
import com.yl.lovestudy.zd.bean.Goods;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import standin.ApiStandIn;

/**
 * The phone homes' "学本领" column (zd ContentActivity), started with the bean NewMenuAdapter
 * sends: a page per tag, each the zxd column's cards, a card opened as the TV column opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ZdContentTest {
    private ApiStandIn mServer;
    private ContentActivity mColumn;

    @After
    public void stop() {
        // Each fragment page is taken off the default EventBus, a process-wide singleton, so pages
        // registered in this test do not stay subscribed in later ones.
        for (Fragment page : mColumn.getSupportFragmentManager().getFragments()) {
            EventBus.getDefault().unregister(page);
        }
        mServer.stop();
        // The verify setting on the Config singleton is reset to null, so whatever this test left
        // there does not carry into later tests.
        Config.getInstance().setZdAAAVerify(null);
    }

    /**
     * Returns the card list of the fragment at index 0. Before that it checks that the pager made
     * one page per tag and titled the second page with the second tag.
     */
    private RecyclerView firstPage(String data) throws IOException {
        mServer = AppRun.server(data);
        ContentBean bean = new ContentBean();
        bean.setLeader(true);
        bean.setTitle("学本领");
        bean.setTags(Arrays.asList("注意力", "观察力", "判断力"));
        mColumn = (ContentActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("bean", bean));
        ViewPager pager = mColumn.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("观察力", pager.getAdapter().getPageTitle(1));
        Fragment page = mColumn.getSupportFragmentManager().getFragments().get(0);
        return page.getView().findViewById(R.id.rv_content);
    }

    private Map<String, String> sent(String path) {
        // Takes the first recorded request whose path matches exactly. When no such request was
        // made, get throws NoSuchElementException, which fails the test.
        return mServer.requests().stream().filter(r -> r.path.equals(path)).findFirst().get().params;
    }

    @Test
    public void aPageListsItsTagsCardsAndASoldCardGoesToThePayment() throws IOException {
        RecyclerView cards = firstPage("data/demo");
        assertEquals(5, cards.getAdapter().getItemCount());
        // The first page asks the zxd recommendation for its own tag, the first of the three in
        // the bean.
        assertEquals("注意力", sent("/v2.api.tv.Recommend/zxd").get("tag"));
        TextView title = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("小小播音员", title.getText().toString());
        // Clicking the second card sends a read request whose school_code is the column title,
        // then opens the payment activity with that card's goods, G100.
        AppRun.click(cards.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("Z302", sent("/v2.api.tv.Zxd/read").get("scheme_content_code"));
        assertEquals("学本领", sent("/v2.api.tv.Zxd/read").get("school_code"));
        Intent pay = shadowOf(mColumn).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("G100", ((Goods) pay.getSerializableExtra("bean")).getGoodsNo());
    }
}
