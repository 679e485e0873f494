package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.kitchen.fragment.KitchenLiveFragment;
import com.yl.lovestudy.mvp.activity.PlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.ApiStandIn;

/**
 * The cloud kitchen: its live sessions.
 */
@RunWith(RobolectricTestRunner.class)
public class KitchenTest {
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/kitchen");
        LeaveTest.login("teacher");
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void theKitchensLiveSessionsAreListedAndOnePlays() {
        // the live page has no host in the tree: it is hosted in an empty activity
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KitchenLiveFragment page = new KitchenLiveFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppRun.settle();
        RecyclerView list = page.getView().findViewById(R.id.rv_content);
        assertEquals("[直播：午餐制作, 直播：早餐准备]", texts(list, R.id.tv_name).toString());
        assertEquals("[2026-12-15, 2026-12-14]", texts(list, R.id.tv_time).toString());
        // a session without pictures shows no cover
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).getVisibility());

        AppRun.click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("rtmp://live.example/kitchen1", play.getStringExtra("String1"));
        assertEquals("午餐制作", play.getStringExtra("String2"));
    }
}
