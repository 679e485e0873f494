/*
 * Hosts SchoolProfileFragment in a bare FragmentActivity with the node argument its host passes.
 * It checks that the fragment asks the base resource server for that node's content and loads the
 * returned HTML into its WebView.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.AppNodes;
import com.yl.lovestudy.mvp.fragment.SchoolProfileFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import standin.ApiStandIn;

/**
 * The school's pages. Their host, the other versions' phone home, is not in the tree: each page
 * is hosted in an empty activity, with the arguments its host gives.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolPageTest {
    private ApiStandIn mServer;

    @After
    public void stopServer() {
        mServer.stop();
    }

    @Test
    public void profileShowsTheNodesLastContent() throws IOException {
        mServer = AppRun.server("src/test/resources/base");
        Bundle args = new Bundle();
        // The node goes under the bean2 key, and its id n7 is sent as node_id.
        args.putSerializable("bean2", new Gson().fromJson("{\"id\":\"n7\",\"type\":\"profile\",\"name\":\"学校简介\"}", AppNodes.class));
        SchoolProfileFragment profile = new SchoolProfileFragment();
        profile.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists and its request is made
        // before settling.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).commitNow();
        AppRun.settle();

        assertEquals("n7", mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/getNodeContent"))
                .findFirst().get().params.get("node_id"));
        // The fragment's WebView receives the returned content as HTML data, unchanged.
        assertEquals("<p>阳光幼儿园创办于2005年</p>", shadowOf(profile.mWebView).getLastLoadDataWithBaseURL().data);
    }
}
