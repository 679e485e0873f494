/*
 * Runs the live-room screens against an ApiStandIn server on the live resource folder, with
 * teacher u1 set in Config for every test. The class and campus room lists start with an AppNodes
 * "bean" extra. Each room click is followed by reading the Intent it started and the last request
 * sent to an endpoint. A room with a pull address opens the audience screen, a room without one
 * leads to its recordings grid and the drag viewer, and the user's own room shows a dialog before
 * the anchor screen. The live tabs fragment is hosted in the nested Host activity.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.netease.nim.yl.interactlive.entertainment.activity.AudienceActivity;
import com.netease.nim.yl.interactlive.entertainment.activity.LiveActivity;
import com.yl.gvideoplayer.TvVideoPlayer;
import com.yl.lovestudy.bean.AppNodes;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.CampusRoomActivity;
import com.yl.lovestudy.mvp.activity.ClassroomActivity;
import com.yl.lovestudy.mvp.activity.ListPlayerActivity;
import com.yl.lovestudy.mvp.activity.MyLiveActivity;
import com.yl.lovestudy.mvp.fragment.LiveFragment;
import com.yl.lovestudy.widget.dragview.DragViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

import standin.ApiStandIn;

/**
 * The live rooms of a class, of the campus and the user's own, the live tabs, and a room's
 * recordings played in the drag viewer. The user is the anchor of the third room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/live");
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"u1\",\"phone\":\"13800000000\",\"roleName\":\"teacher\"}", User.class));
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    /**
     * Takes the full request path, unlike the other tests' helpers, and returns the params of its
     * latest request. If there is none, get() throws.
     */
    private Map<String, String> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().params;
    }

    /**
     * As the menu opens a "班级课堂" node, or the node list a "live" node of the given scope.
     */
    private Activity rooms(Class<? extends Activity> screen, String node) {
        // The node JSON becomes the "bean" extra, matching what the menu or the node list would
        // pass to the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("bean", new Gson().fromJson(node, AppNodes.class));
        return AppRun.start(intent);
    }

    /**
     * Clicks the row and returns the Intent that click started. The result is null when the click
     * started nothing, as with the user's own room, which opens a dialog instead.
     */
    private static Intent clickRoom(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        AppRun.click(list.findViewHolderForAdapterPosition(position).itemView);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aLiveClassRoomIsWatched() {
        Activity rooms = rooms(ClassroomActivity.class, "{\"id\":\"n1\",\"name\":\"班级课堂\",\"controller\":\"live\"}");
        RecyclerView list = rooms.findViewById(R.id.rv_live);
        assertEquals(3, list.getAdapter().getItemCount());

        Intent watch = clickRoom(rooms, R.id.rv_live, 0);
        // Room 0 is checked with getLiveStatus for cid c201, and its pull URL is passed on to
        // AudienceActivity.
        assertEquals("c201", sent("/InterfaceApplet/getLiveStatus").get("cid"));
        assertEquals(AudienceActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("rtmp://pull.example/c201", watch.getStringExtra(AudienceActivity.EXTRA_PULL_URL));
    }

    @Test
    public void aRoomWithoutItsAddressesPlaysItsRecordingsInTheDragViewer() {
        Activity rooms = rooms(ClassroomActivity.class, "{\"id\":\"n1\",\"name\":\"班级课堂\",\"controller\":\"live\"}");
        Intent recordings = clickRoom(rooms, R.id.rv_live, 1);
        // Room 1 has no addresses: the error toast appears, getLiveVideoList is asked for c202,
        // and ListPlayerActivity is started.
        assertEquals("在线课堂信息错误", ShadowToast.getTextOfLatestToast());
        assertEquals("c202", sent("/InterfaceApplet/getLiveVideoList").get("cid"));
        assertEquals(ListPlayerActivity.class.getName(), recordings.getComponent().getClassName());

        // The recordings Intent is started for real, so the test can move into the grid and from
        // there into the viewer.
        Activity grid = AppRun.start(recordings);
        assertEquals(2, ((RecyclerView) grid.findViewById(R.id.rv)).getAdapter().getItemCount());
        Activity viewer = AppRun.start(clickRoom(grid, R.id.rv, 1));
        assertEquals(DragViewActivity.class, viewer.getClass());
        // The viewer plays the second recording's URL and shows the uploader's name with a leading
        // @.
        assertEquals("http://v.example/2.mp4", ((TvVideoPlayer) viewer.findViewById(R.id.video_play)).getUrl());
        assertEquals("@李老师", ((TextView) viewer.findViewById(R.id.tv_name)).getText().toString());

        // a like counts once the server took it
        AppRun.click(viewer.findViewById(R.id.iV_like));
        // The like count reads 1 only after thumbUp has been sent with status 1.
        assertEquals("1", sent("/InterfaceApplet/thumbUp").get("status"));
        assertEquals("1", ((TextView) viewer.findViewById(R.id.tv_like)).getText().toString());
    }

    @Test
    public void theCampusRoomsAreTheSchools() {
        Activity rooms = rooms(CampusRoomActivity.class, "{\"id\":\"n2\",\"name\":\"校园直播\",\"type\":\"live\",\"scope\":\"school\"}");
        assertEquals(3, ((RecyclerView) rooms.findViewById(R.id.rv_live)).getAdapter().getItemCount());
        // The campus scope asks getLiveRoomList with an empty class_id and gets three rooms.
        assertEquals("", sent("/InterfaceApplet/getLiveRoomList").get("class_id"));
    }

    @Test
    public void theAnchorEntersHisOwnRoom() {
        Activity mine = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MyLiveActivity.class));
        // Position 2 is the room whose anchor is u1. Its click starts nothing and opens a choice
        // dialog, whose play button starts LiveActivity with the push URL.
        assertNull(clickRoom(mine, R.id.rv, 2));
        Dialog choice = ShadowDialog.getLatestDialog();
        AppRun.click(choice.findViewById(R.id.btn_play));
        Intent live = shadowOf(mine).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("rtmp://push.example/c203", live.getStringExtra(LiveActivity.EXTRA_PUSH_URL));
    }

    @Test
    public void theLiveKindsAreTabsOfRooms() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LiveFragment live = new LiveFragment();
        // commitNow attaches the fragment at once, so mTabLayout exists when the tabs are read
        // after settle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
        AppRun.settle();
        assertEquals(2, live.mTabLayout.getTabCount());
        assertEquals("家长课堂", live.mTabLayout.getTabAt(1).getText().toString());
        // the first tab's page asks for the rooms of its kind
        assertEquals("t1", mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/getLiveRoomList"))
                .findFirst().get().params.get("type"));
    }

    /**
     * The pages' host, the other versions' phone home, is not in the tree: a screen of the app
     * stands in for it (the pages show their loading dialog through it).
     */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            // Any existing layout will do here, since the fragment goes into android.R.id.content.
            return R.layout.fragment_base_list;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
        }
    }
}
