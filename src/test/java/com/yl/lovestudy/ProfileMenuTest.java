/*
 * Drives the profile page under Robolectric against an ApiStandIn server started on the
 * profile-menu data directory. The first test checks which menu entries a parent and a teacher
 * each see, and that every entry starts its own activity. The second test checks that the
 * teacher's resources list opens each row according to its kind. Each test starts the server
 * before it runs, then stops it and clears Config's user afterwards. Within a test, the steps must
 * run in this order: log in, start the screen, then lay out its list so that rows exist before
 * they are read or clicked.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.yl.gvideoplayer.TvVideoPlayer;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.FilePreviewWithCommonActivity;
import com.yl.lovestudy.mvp.activity.MyActivity;
import com.yl.lovestudy.mvp.activity.MyResourcesActivity;
import com.yl.lovestudy.mvp.fragment.MyFragment;
import com.yl.lovestudy.mvp.presenter.LoginPresenterUtil;
import com.yl.lovestudy.widget.dragview.DragViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import standin.ApiStandIn;

/**
 * The profile page (MyActivity hosting MyFragment): the role's menu, and my resources from it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuTest {
    /**
     * The server and teacherLoggedIn both read this directory, so the teacher who logs in matches
     * the data the server answers with.
     */
    private static final String DATA = "src/test/resources/profile-menu";
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        // Started before each test so the screens' requests have somewhere to go; mServer also
        // records those requests for later assertions.
        mServer = AppRun.server(DATA);
    }

    @After
    public void stopServer() {
        mServer.stop();
        // Config is a singleton shared by every test, so without this reset the next test would
        // start already logged in as this one's user.
        Config.getInstance().setUser(null);
    }

    private static void teacherLoggedIn() throws IOException {
        // The file holds a whole response; only its data member is turned into the User.
        String json = new String(Files.readAllBytes(Paths.get(DATA, "InterfaceApplet/login.json")), "UTF-8");
        User user = new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().get("data"), User.class);
        // Saves the parsed user with a fixed token, taking the phone, name and login way from that
        // same user object.
        LoginPresenterUtil.saveUserInfo(user, "abc123", user.getPhone(), user.getZhname(), user.getLogin_way());
    }

    private static Activity profile() {
        // The caller must log in first, because the menu this screen builds depends on the saved
        // user's role.
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MyActivity.class));
    }

    private static RecyclerView laidOut(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        // A measure and layout pass at a fixed 1000 by 3000 size makes RecyclerView bind its rows;
        // without it, findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** Each entry's text, after clicking it and checking it opened its own screen. */
    private static List<String> clickEach(Activity profile) {
        // The fragment is taken as the first one in MyActivity's fragment manager. Its menus list
        // gives both the number of rows to walk and the activity class each row should start.
        MyFragment page = (MyFragment) ((MyActivity) profile).getSupportFragmentManager().getFragments().get(0);
        RecyclerView menu = laidOut(profile, R.id.rv_menu);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < page.menus.size(); i++) {
            RecyclerView.ViewHolder row = menu.findViewHolderForAdapterPosition(i);
            texts.add(((TextView) row.itemView.findViewById(R.id.text)).getText().toString());
            // The started intent is taken from the shadow's queue straight after each click, which
            // removes it, so every entry is matched with the intent it produced.
            AppRun.click(row.itemView);
            assertEquals(page.menus.get(i).getCls().getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        }
        return texts;
    }

    @Test
    public void theProfilePageListsTheRolesMenuAndEachEntryOpensItsScreen() throws IOException {
        // AccountTest.loggedIn logs in the parent, whose menu must include the 评价老师 and 今日小任务
        // entries but not 我的资源.
        AccountTest.loggedIn();
        List<String> parent = clickEach(profile());
        assertTrue(parent.contains("评价老师"));
        assertTrue(parent.contains("今日小任务"));
        assertFalse(parent.contains("我的资源"));

        teacherLoggedIn();
        // Logging in as the teacher replaces the saved user, and a fresh MyActivity then builds
        // the teacher's menu rather than the parent's.
        Activity profile = profile();
        List<String> teacher = clickEach(profile);
        assertTrue(teacher.contains("我的资源"));
        assertTrue(teacher.contains("教学计划"));
        assertFalse(teacher.contains("评价老师"));
    }

    @Test
    public void myResourcesListAndOpenByKind() throws IOException {
        teacherLoggedIn();
        Activity resources = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MyResourcesActivity.class));
        RecyclerView list = laidOut(resources, R.id.rv);
        // With the teacher logged in, the server's data gives three resources.
        assertEquals(3, list.getAdapter().getItemCount());
        // a resource without a title shows its summary
        assertEquals("春天的儿歌", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title)).getText().toString());

        // Clicking the first row reports a view of resource r1 to recordView and opens
        // DragViewActivity, whose player is given that resource's video address.
        AppRun.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout));
        assertEquals("r1", mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/recordView")).findFirst().get().params.get("id"));
        Activity viewer = AppRun.next(resources);
        assertEquals(DragViewActivity.class, viewer.getClass());
        assertEquals("http://v.example/r1.mp4", ((TvVideoPlayer) viewer.findViewById(R.id.resource_video_player)).getUrl());
        // The viewer is finished before the other rows are tried. Those rows are checked only by
        // the intent each one starts: a file preview for the second and an ACTION_VIEW link for
        // the third.
        viewer.finish();
        AppRun.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout));
        assertEquals(FilePreviewWithCommonActivity.class.getName(), shadowOf(resources).getNextStartedActivity().getComponent().getClassName());
        AppRun.click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layout));
        Intent link = shadowOf(resources).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://w.example/r3", link.getDataString());
    }
}
