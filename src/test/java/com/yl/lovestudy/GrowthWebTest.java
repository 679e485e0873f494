/*
 * Robolectric tests of the growth record screen that shows one page in a web view. The app and the
 * page talk both ways: what the app tells the page is a javascript: URL, recorded by the PageCalls
 * shadow, and what the page tells the app is played by calling the screen's public methods
 * (getUpdateJson, openImage, previewImage, showMsgTips, gotoFullVideo) directly. open starts a
 * server over a chosen resource folder, logs a role in and starts the screen; pageLoaded then
 * fires onPageFinished so the screen sends the page its data. Music handed to the player is caught
 * through ShadowMediaPlayer's info provider, and device media is set up with AppRun.deviceMedia.
 * Picker screens run from their recorded intents, and their results are fed back with
 * receiveResult.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.sdk.WebView;
import com.yl.lovestudy.growth.activity.GrowthDirectoryActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateBottomActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateMainActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateWebActivity;
import com.yl.lovestudy.growth.activity.MusicListActivity;
import com.yl.lovestudy.mvp.activity.ProgressActivity;
import com.yl.lovestudy.mvp.activity.SelectMusicActivity;
import com.yl.lovestudy.mvp.activity.SelectVideoResourceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import standin.ApiStandIn;

/**
 * A growth record's page in the web view (GrowthTemplateWebActivity): shown from the server's data,
 * edited, saved, with music, videos and pictures put in. What the app tells the page is each
 * javascript: URL it loads; what the page tells the app is a call of its "jslistener" methods.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = GrowthWebTest.PageCalls.class)
public class GrowthWebTest {
    private ApiStandIn mServer;

    /**
     * Keeps every URL the web view is told to load.
     */
    @Implements(android.webkit.WebView.class)
    public static class PageCalls extends ShadowWebView {
        /**
         * Static, because Robolectric creates the shadow instances itself and the test cannot
         * reach them. The list is shared across tests, so stopServer clears it.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // The URL is recorded before the shadow's own loadUrl runs. Later checks depend on the
            // order of this list, through lastCall and calls.size() - 2.
            calls.add(url);
            super.loadUrl(url);
        }
    }

    /**
     * The musics the player is given, each known to the media stand-in as it comes.
     */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void knowEveryMusic() {
        // Robolectric's media player needs media info for a data source before it can prepare it.
        // Returning a default MediaInfo for any source lets any music play, and played records
        // which sources arrived, in order.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
    }

    @After
    public void stopServer() {
        // calls is cleared here. Being static, it would otherwise carry one test's URLs into the
        // next test's lastCall.
        mServer.stop();
        Config.getInstance().setUser(null);
        PageCalls.calls.clear();
    }

    /**
     * Returns every request whose path ends with the name, in the order sent, so get(1) is the
     * second request to that path.
     */
    private List<ApiStandIn.Request> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.endsWith(path)).collect(Collectors.toList());
    }

    /**
     * The page as the teachers' growth list opens it: the student's record, name, class record.
     */
    private GrowthTemplateWebActivity open(String data, String role) throws IOException {
        // The server starts first, then the login, then the screen, because the screen asks for
        // its page during the start and tests read that request right after open returns.
        mServer = AppRun.server(data);
        LeaveTest.login(role);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrowthTemplateWebActivity.class);
        intent.putExtra("String1", "s1");
        intent.putExtra("String2", "张小明");
        intent.putExtra("String3", "g1");
        // int1 0 makes the first page request ask for page 0.
        intent.putExtra("int1", 0);
        intent.putExtra("boolean1", true);
        return (GrowthTemplateWebActivity) AppRun.start(intent);
    }

    /**
     * The web page has loaded.
     */
    private static void pageLoaded(Activity screen) {
        // The app's WebView class wraps a platform WebView, returned by getView, and only that
        // inner view has a Robolectric shadow holding the client.
        android.webkit.WebView web = (android.webkit.WebView) ((WebView) screen.findViewById(R.id.webview)).getView();
        // Robolectric never finishes a load on its own, so the client's onPageFinished is called
        // by hand with the last loaded URL. That is the point at which the screen pushes the
        // page's data.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        AppRun.settle();
    }

    /**
     * A quick horizontal swipe across the screen.
     */
    private static void swipe(Activity screen, float fromX, float toX) {
        long start = android.os.SystemClock.uptimeMillis();
        // Down, a move to the midpoint, then up, 20 ms apart, with y fixed at 300 so the gesture
        // is purely horizontal. Going from 600 to 100 is a leftward swipe.
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, fromX, 300, 0));
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 20, android.view.MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 40, android.view.MotionEvent.ACTION_UP, toX, 300, 0));
        AppRun.settle();
    }

    private static String lastCall() {
        // Returns the latest URL the web view was told to load; it throws
        // IndexOutOfBoundsException if none was recorded.
        return PageCalls.calls.get(PageCalls.calls.size() - 1);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The add button's menu, one of its entries tapped.
     */
    private static void insert(Activity screen, int entry) {
        AppRun.click(screen.findViewById(R.id.add_btn));
        // The add button opens a popup window, and the entry is found by id in the latest popup's
        // content view.
        AppRun.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
    }

    private static File file(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes a small file in the cache folder so the picker and the upload have a real path.
        // The tests only look for its name in the upload body.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    @Test
    public void theTemplatePageIsShownWithItsDataFromTheServerAndTurnsToAnotherPage() throws IOException {
        GrowthTemplateWebActivity screen = open("src/test/resources/growth-web", "teacher");
        // The first page request uses the student's record id s1 from String1, and page 0.
        ApiStandIn.Request asked = sent("getGrowthPage").get(0);
        assertEquals("s1", asked.params.get("growth_id"));
        assertEquals("0", asked.params.get("page"));
        assertEquals("张小明", text(screen, R.id.main_title));
        // The total of six pages comes from the server's answer, not from the intent.
        assertEquals("1/6", text(screen, R.id.tv_jd));
        String base = mServer.baseUrl();
        // Before the page loads, the only URL the web view gets is the template HTML under the
        // server's base URL.
        assertEquals(base + "growFile/html/growFileUrl.html", lastCall());

        // the page loaded takes the page's texts and files; a draft opens for editing
        pageLoaded(screen);
        assertTrue(PageCalls.calls.contains("javascript:getHtmlCode( '我的家' ,'2025-09-01' ,'我和我的家人','family','"
                + base + "music/spring.mp3','" + base + "growth/home.jpg','','','','' )"));
        assertEquals("javascript:getStatusIsEditing( '1')", PageCalls.calls.get(PageCalls.calls.size() - 2));
        assertEquals("提交", text(screen, R.id.tv_editGrowth));
        // the record's background music goes to the page and to the player
        assertTrue(lastCall().startsWith("javascript:getMusicBgUrl( '" + base + "music/spring.mp3','"));
        // The same music URL is handed to the media player, so the first data source recorded
        // matches it.
        assertEquals(DataSource.toDataSource(base + "music/spring.mp3"), played.get(0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_btn).getVisibility());

        // the page bar let go on the fourth page asks for it
        SeekBar bar = screen.findViewById(R.id.update_progress);
        // Progress values are zero-based. Releasing the bar at 3 asks for page 3, and the counter
        // shows 4/6.
        bar.setProgress(3);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        AppRun.settle();
        assertEquals("3", sent("getGrowthPage").get(1).params.get("page"));
        assertEquals("4/6", text(screen, R.id.tv_jd));

        // a left swipe turns to the next page; none is past the last
        swipe(screen, 600, 100);
        assertEquals("4", sent("getGrowthPage").get(2).params.get("page"));
        bar.setProgress(5);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        AppRun.settle();
        swipe(screen, 600, 100);
        assertEquals(4, sent("getGrowthPage").size());

        // the directory opens on the record
        AppRun.click(screen.findViewById(R.id.rl_directory));
        Intent directory = shadowOf(screen).getNextStartedActivity();
        assertEquals(GrowthDirectoryActivity.class.getName(), directory.getComponent().getClassName());
        assertEquals("s1", directory.getStringExtra("String1"));
    }

    @Test
    public void aRecordsOwnCoverAndLastPageAreTurnedToAsTheirScreens() throws IOException {
        // Opened at int1 2 with int2 6 pages, so the counter reads 3/6.
        mServer = AppRun.server("src/test/resources/growth-web");
        LeaveTest.login("teacher");
        // the record's pages open its web pages from the third on
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrowthTemplateWebActivity.class);
        intent.putExtra("String1", "s1");
        intent.putExtra("String2", "张小明");
        intent.putExtra("String3", "g1");
        intent.putExtra("int1", 2);
        intent.putExtra("int2", 6);
        Activity screen = AppRun.start(intent);
        assertEquals("3/6", text(screen, R.id.tv_jd));
        SeekBar bar = screen.findViewById(R.id.update_progress);
        // Index 0 is the record's cover, a screen of its own. It starts with the student, the
        // class record and the page count, and this screen finishes.
        bar.setProgress(0);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        Intent cover = shadowOf(screen).getNextStartedActivity();
        assertEquals(GrowthTemplateMainActivity.class.getName(), cover.getComponent().getClassName());
        assertEquals("s1", cover.getStringExtra("String1"));
        assertEquals("g1", cover.getStringExtra("String3"));
        assertEquals(6, cover.getIntExtra("int2", 0));
        assertTrue(screen.isFinishing());

        // Index 5, the last of six, opens the bottom screen. Neither jump asks the server for a
        // page, so only the first page request is on record.
        bar.setProgress(5);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(GrowthTemplateBottomActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, sent("getGrowthPage").size());
    }

    @Test
    public void aTextIsInsertedAndThePageSavedAsFinishedOrAsADraft() throws IOException {
        GrowthTemplateWebActivity screen = open("src/test/resources/growth-web", "teacher");
        pageLoaded(screen);
        // The insert-text entry only tells the page to call addText().
        insert(screen, R.id.tv_insert_text);
        assertEquals("javascript:addText()", lastCall());

        // "提交" asks the page for its content; the page answers with it
        AppRun.click(screen.findViewById(R.id.tv_editGrowth));
        assertEquals("javascript:setjson()", lastCall());
        // Content of the string undefined is not saved, and no save request is sent.
        screen.getUpdateJson("undefined", "2025-09-01", "1", "我的家");
        AppRun.settle();
        assertTrue(sent("saveGrowthPage").isEmpty());

        // a teacher is asked: finished, or kept as a draft
        String json = "[{\"type\":\"text\",\"value\":\"我爱我家\"}]";
        // For a teacher, real content opens a dialog. 确定 saves with status 1, shows 保存成功 and
        // reloads the page, which makes a second getGrowthPage request; 取消 below saves with status
        // 0.
        screen.getUpdateJson(json, "2025-09-01", "1", "我的家");
        AppRun.settle();
        AppRun.click(EvaluationTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ApiStandIn.Request saved = sent("saveGrowthPage").get(0);
        assertEquals(json, saved.params.get("content"));
        assertEquals("s1", saved.params.get("growth_id"));
        assertEquals("1", saved.params.get("status"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, sent("getGrowthPage").size());

        screen.getUpdateJson(json, "2025-09-01", "1", "我的家");
        AppRun.settle();
        AppRun.click(EvaluationTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        assertEquals("0", sent("saveGrowthPage").get(1).params.get("status"));
    }

    @Test
    public void aFinishedPageIsOpenedForEditingThenAMusicOfTheDeviceAndOneOfTheServerAreSet() throws IOException {
        // For a parent on a finished page, loading sends getAllowToChange '0' and ends with
        // getStatusIsEditing '0'.
        GrowthTemplateWebActivity screen = open("src/test/resources/growth-web-done", "parent");
        pageLoaded(screen);
        assertEquals("javascript:getStatusIsEditing( '0')", lastCall());
        assertTrue(PageCalls.calls.contains("javascript:getAllowToChange( '0' )"));

        // nothing is added before "编辑"
        AppRun.click(screen.findViewById(R.id.add_btn));
        assertEquals("请先点击右上角“编辑”，对现有内容进行增改。", ShadowToast.getTextOfLatestToast());
        AppRun.click(screen.findViewById(R.id.tv_editGrowth));
        assertEquals("提交", text(screen, R.id.tv_editGrowth));
        assertEquals("javascript:getStatusIsEditing( '1')", lastCall());

        // the device's musics, the second picked
        File spring = file("spring.mp3");
        File star = file("star.mp3");
        // Each row gives a name, a path and two numbers. 65000 appears as 01:05 in the list, so
        // the third value is the duration in milliseconds.
        AppRun.deviceMedia(new Object[]{"spring.mp3", spring.getPath(), 125000L, 3L},
                new Object[]{"star.mp3", star.getPath(), 65000L, 3L});
        // Storage read permission is granted first, so the picker lists the musics instead of
        // asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        insert(screen, R.id.tv_insert_music);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The music picker is started for a result with request code 101, and its recorded intent
        // is started by hand.
        assertEquals(101, pick.requestCode);
        SelectMusicActivity musics = (SelectMusicActivity) AppRun.start(pick.intent);
        RecyclerView grid = musics.findViewById(R.id.mRecyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("01:05", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.duration)).getText().toString());
        // Tapping the second row and then the menu puts its path in the picker's video view and
        // returns it in String1.
        AppRun.click(grid.findViewHolderForAdapterPosition(1).itemView);
        AppRun.click(musics.findViewById(R.id.toolbar_menu));
        assertEquals(star.getPath(), shadowOf(musics.mVideoView).getVideoPath());
        assertEquals(star.getPath(), shadowOf(musics).getResultIntent().getStringExtra("String1"));

        // it is uploaded while the progress shows, then set on the page
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(musics).getResultIntent());
        AppRun.settle();
        assertEquals(ProgressActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(sent("uploadGrowthFile").get(0).body.contains("star.mp3"));
        assertEquals("javascript:getMusicPath( '" + mServer.baseUrl() + "growth/song.mp3','audio/mpeg' )", lastCall());

        // the server's background musics for the record and its template; one saved shows again
        insert(screen, R.id.tv_insert_music_bg);
        ShadowActivity.IntentForResult background = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MusicListActivity.class.getName(), background.intent.getComponent().getClassName());
        assertEquals("s1", background.intent.getStringExtra("String1"));
        assertEquals("t2", background.intent.getStringExtra("String2"));
        shadowOf(screen).receiveResult(background.intent, Activity.RESULT_OK, new Intent());
        AppRun.settle();
        assertEquals(2, sent("getGrowthPage").size());
    }

    @Test
    public void aVideoOfTheDeviceAndPicturesArePutIntoThePage() throws IOException {
        GrowthTemplateWebActivity screen = open("src/test/resources/growth-web", "teacher");
        pageLoaded(screen);
        // There is one device video, and the picker's menu is pressed without a row being tapped.
        AppRun.deviceMedia(new Object[]{file("clip.mp4").getPath()});
        insert(screen, R.id.tv_insert_video);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        Activity videos = AppRun.start(pick.intent);
        assertTrue(videos instanceof SelectVideoResourceActivity);
        AppRun.click(videos.findViewById(R.id.toolbar_menu));
        // After the upload, the page gets the server's address, video/mp4 and a clip.jpg cover,
        // and a success toast is shown.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(videos).getResultIntent());
        AppRun.settle();
        assertTrue(sent("uploadGrowthFile").get(0).body.contains("clip.mp4"));
        assertEquals("视频上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:getVideoModel( '" + mServer.baseUrl() + "growth/clip.mp4' ,'video/mp4','clip.jpg' )", lastCall());

        // the page asks for pictures: two picked go up and their addresses to the page
        screen.openImage();
        AppRun.settle();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(188, gallery.requestCode);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            LocalMedia media = new LocalMedia();
            media.setPath(file(name).getPath());
            picked.add(media);
        }
        // PictureSelector.putIntentResult packs the two picked media the way the gallery's result
        // would. The page then gets both uploaded addresses joined with a comma into one argument.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        AppRun.settle();
        AppRun.settle();
        assertTrue(sent("uploadGrowthImages").get(0).body.contains("b.jpg"));
        String base = mServer.baseUrl();
        assertEquals("javascript:getImagePath('" + base + "growth/a.jpg," + base + "growth/b.jpg')", lastCall());

        // none picked: the page is told so
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        assertEquals("javascript:getImagePath( '0' )", lastCall());
    }

    @Test
    public void thePagesOwnAsksATipPicturesToBrowseAVideoFullScreen() throws IOException {
        GrowthTemplateWebActivity screen = open("src/test/resources/growth-web", "teacher");
        pageLoaded(screen);
        // An empty tip shows no dialog. A non-empty tip shows in a dialog that holds its text.
        screen.showMsgTips("");
        AppRun.settle();
        assertEquals(null, ShadowDialog.getLatestDialog());
        screen.showMsgTips("请先添加照片");
        AppRun.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(EvaluationTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先添加照片") != null);

        // a picture past the last one opens the first
        screen.previewImage(new String[]{"http://x/a.jpg", "http://x/b.jpg"}, 5);
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(2, ((List<?>) preview.getSerializableExtra("list")).size());
        assertEquals(0, preview.getIntExtra("int1", -1));

        // An empty video address starts nothing; otherwise the full-screen player gets the address
        // in String1.
        screen.gotoFullVideo("");
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        screen.gotoFullVideo("http://x/clip.mp4");
        assertEquals("http://x/clip.mp4", shadowOf(screen).getNextStartedActivity().getStringExtra("String1"));
    }

    @Test
    public void aParentsPageIsSentAtOnceAndTheDirectorOnlyLooks() throws IOException {
        // A parent's reply is saved at once with status 1, with no dialog in between.
        GrowthTemplateWebActivity screen = open("src/test/resources/growth-web-done", "parent");
        pageLoaded(screen);
        screen.getUpdateJson("[]", "2025-10-08", "1", "我的老师");
        AppRun.settle();
        assertEquals("1", sent("saveGrowthPage").get(0).params.get("status"));
        // Stopped by hand, because the next open replaces mServer and stopServer only stops the
        // one set last.
        mServer.stop();

        // The director can only look: the edit button is invisible, the add button is gone, and
        // the page is told getAllowToChange '1'.
        GrowthTemplateWebActivity look = open("src/test/resources/growth-web-done", "director");
        pageLoaded(look);
        assertEquals(View.INVISIBLE, look.findViewById(R.id.tv_editGrowth).getVisibility());
        assertEquals(View.GONE, look.findViewById(R.id.add_btn).getVisibility());
        assertEquals("javascript:getAllowToChange( '1' )", lastCall());
    }

    @Test
    public void theServersRefusalsAreToldAndTheProgressClosesAndMusicPickerRefusalsAreTold() throws IOException {
        // The no-data folder has nothing for getGrowthPage. A toast names the path, and the page
        // bar stays enabled.
        GrowthTemplateWebActivity screen = open("src/test/resources/no-data", "teacher");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("getGrowthPage"));
        assertTrue(screen.findViewById(R.id.update_progress).isEnabled());

        // a music that can't go up: the progress screen is told to close
        screen.openMusic();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("String1", file("song.mp3").getPath()));
        Activity progress = AppRun.next(screen);
        assertTrue(progress instanceof ProgressActivity);
        assertTrue(progress.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("uploadGrowthFile"));

        // the storage refused for good: told, and the picker closes
        androidx.fragment.app.FragmentActivity refused = (androidx.fragment.app.FragmentActivity) AppRun.start(new Intent(screen, SelectMusicActivity.class));
        // The fragment tagged RxPermissions is handed a denial directly. The picker answers with
        // the refused-storage string and finishes.
        refused.getSupportFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        AppRun.settle();
        assertEquals(refused.getString(R.string.permission_read_storage_refused), ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());

        // no music on the device
        AppRun.deviceMedia();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity musics = AppRun.start(new Intent(screen, SelectMusicActivity.class));
        assertEquals(View.VISIBLE, musics.findViewById(R.id.emptyView).getVisibility());
        assertFalse(musics.isFinishing());
    }

    @Test
    public void nextWithNoMusicOnTheDeviceKeepsThePickerOpen() throws IOException {
        // No one is logged in here. The picker starts on its own with no device music, and
        // pressing its menu with nothing picked leaves it open.
        mServer = AppRun.server("src/test/resources/growth-web");
        AppRun.deviceMedia();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity musics = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), SelectMusicActivity.class));
        AppRun.click(musics.findViewById(R.id.toolbar_menu));
        assertFalse(musics.isFinishing());
    }
}
