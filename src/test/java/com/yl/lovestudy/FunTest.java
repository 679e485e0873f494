/*
 * Robolectric tests that start the quiz, picture, preview, video and psychology-live screens from
 * hand-built intents, then check their views, their toasts, the intents they start and the
 * requests the ApiStandIn server recorded. Every test gets a server of its own over the course
 * resources, started before it and stopped after it. Most screens are started with AppRun.start
 * and driven with AppRun.click and AppRun.settle. The full-screen player is built with a
 * Robolectric ActivityController instead, so its pause, stop and destroy can run in order while a
 * nested EventBus subscriber catches what it posts.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.gvideoplayer.GeneralVideo;
import com.yl.lovestudy.bean.FunPhotos;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.CourseQuestBean;
import com.yl.lovestudy.mvp.activity.FullPlayActivity;
import com.yl.lovestudy.mvp.activity.FunAnswerActivity;
import com.yl.lovestudy.mvp.activity.FunImageActivity;
import com.yl.lovestudy.mvp.activity.PlayActivity;
import com.yl.lovestudy.mvp.activity.PreviewActivity;
import com.yl.lovestudy.mvp.activity.PsychologicalLiveActivity;
import com.yl.lovestudy.mvp.activity.VideoPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import standin.ApiStandIn;

/**
 * Fun and psychology content: a quiz answered, its pictures paged and previewed; the preview of
 * pictures and videos; the psychology school's lives and their replays.
 */
@RunWith(RobolectricTestRunner.class)
public class FunTest {
    /**
     * Holds the server for the running test; its requests() list is what the assertions read to
     * see which parameters a screen sent.
     */
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        // A new server for each test over the course resource folder. It must be up before any
        // screen starts, because the quiz test checks the first recorded request right after the
        // start.
        mServer = AppRun.server("src/test/resources/course");
    }

    @After
    public void stopServer() {
        // JUnit runs @After even when the test fails, so a failed test still releases its server.
        mServer.stop();
    }

    /**
     * Explicit intent for the given screen, built on the Robolectric application context so that
     * no activity is needed to make it.
     */
    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Casts the found view to TextView. An id missing from the layout gives a
     * NullPointerException, and an id of another view type gives a ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void funQuizShowsItsChoicesAndTellsTheRightOne() {
        Intent intent = intent(FunAnswerActivity.class);
        // Gson builds the NodeContent from JSON, and it goes in the "bean" extra. Its id n7 is
        // what the screen must send as content_id, and its title and content fill the two header
        // views.
        intent.putExtra("bean", new Gson().fromJson("{\"id\": \"n7\", \"title\": \"猜猜我是谁\", \"content\": \"脖子最长的动物是？\"}", NodeContent.class));
        Activity quiz = AppRun.start(intent);
        // The first request the quiz made carries the node's id. The server's answer to it
        // supplies the two choices counted below.
        assertEquals("n7", mServer.requests().get(0).params.get("content_id"));
        assertEquals("猜猜我是谁", text(quiz, R.id.tv_new_title));
        assertEquals("脖子最长的动物是？", text(quiz, R.id.tv_content));
        RecyclerView choices = quiz.findViewById(R.id.rv_items);
        assertEquals(2, choices.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition only finds rows that have been laid out, so this relies
        // on the list being measured during the start.
        TextView second = choices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_quiz_content);
        assertEquals("长颈鹿", second.getText().toString());

        // Each click is checked against the latest toast before the next click. If both clicks
        // came first, only the second result could be seen: the wrong first choice gives 回答错误 and
        // the right second one gives 回答正确.
        AppRun.click(choices.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("回答错误", ShadowToast.getTextOfLatestToast());
        AppRun.click(choices.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("回答正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void funPicturesArePagedAndOpenInThePreview() {
        Intent intent = intent(FunImageActivity.class);
        // The anonymous TypeToken keeps the ArrayList<FunPhotos> element type that Gson needs to
        // build the list. With two photos, the counter starts at 1/2.
        intent.putExtra("bean", new Gson().<ArrayList<FunPhotos>>fromJson("[{\"quiz_content\": \"小猫\", \"quiz_pic\": \"uploads/fun/cat.jpg\"},"
                + " {\"quiz_content\": \"小狗\", \"quiz_pic\": \"uploads/fun/dog.jpg\"}]", new TypeToken<ArrayList<FunPhotos>>() {
        }.getType()));
        Activity pictures = AppRun.start(intent);
        assertEquals("1/2", text(pictures, R.id.tv_index));
        assertEquals("小猫", text(pictures, R.id.tv_photo_name));
        ViewPager pager = pictures.findViewById(R.id.view_pager_images);
        // The pager moves to index 1 and is then settled, so its page-change handling can update
        // the counter to 2/2 and the caption to the second photo's name.
        pager.setCurrentItem(1);
        AppRun.settle();
        assertEquals("2/2", text(pictures, R.id.tv_index));
        assertEquals("小狗", text(pictures, R.id.tv_photo_name));

        // Pager child 1 is clicked as the second photo's page. The started PreviewActivity is
        // expected to get the tapped index in int1 and the photos as LocalMedia.
        AppRun.click(pager.getChildAt(1));
        Intent preview = shadowOf(pictures).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("int1", 0));
        @SuppressWarnings("unchecked")
        ArrayList<LocalMedia> media = (ArrayList<LocalMedia>) preview.getSerializableExtra("bean");
        // The relative quiz_pic is expected to be joined straight onto Constant.getBaseUrl(): base
        // URL plus uploads/fun/dog.jpg.
        assertEquals(Constant.getBaseUrl() + "uploads/fun/dog.jpg", media.get(1).getPath());
    }

    @Test
    public void previewPagesThroughAPictureAndPlaysALocalVideo() {
        Intent intent = intent(PreviewActivity.class);
        // A JPEG then an MP4 from local paths, each with its mime type set by generateLocalMedia.
        // The test expects the second page to hold a video player.
        intent.putExtra("bean", new ArrayList<>(Arrays.asList(
                LocalMedia.generateLocalMedia("/sdcard/DCIM/a.jpg", PictureMimeType.ofJPEG()),
                LocalMedia.generateLocalMedia("/sdcard/DCIM/b.mp4", PictureMimeType.ofMP4()))));
        Activity preview = AppRun.start(intent);
        // The title counts pages as position plus one over the list size, so the first of two
        // reads 1/2.
        assertEquals("1/2", preview.getTitle().toString());

        ((ViewPager2) preview.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // The jump has no smooth scroll, and the settle lets the title change to 2/2 and the video
        // page bind and start playing.
        AppRun.settle();
        assertEquals("2/2", preview.getTitle().toString());
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, and that is the only way
        // to reach a page's view holder here.
        RecyclerView pages = (RecyclerView) ((ViewPager2) preview.findViewById(R.id.view_pager)).getChildAt(0);
        GeneralVideo player = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.video);
        assertEquals("/sdcard/DCIM/b.mp4", player.getUrl());
        assertTrue(player.isInPlayingState());
    }

    @Test
    public void localVideoPlaysInItsPreview() {
        Intent intent = intent(VideoPreviewActivity.class);
        intent.putExtra("String1", "/sdcard/DCIM/b.mp4");
        intent.putExtra("String2", "种豆子");
        VideoPreviewActivity preview = (VideoPreviewActivity) AppRun.start(intent);
        // player is read straight from the activity. Its URL comes from String1 and its title from
        // String2.
        assertEquals("/sdcard/DCIM/b.mp4", preview.player.getUrl());
        assertEquals("种豆子", preview.player.getTitleTextView().getText().toString());
        assertTrue(preview.player.isInPlayingState());
    }

    @Test
    public void fullScreenVideoPlaysAndTellsWhereTheCourseStoodWhenLeft() {
        Intent intent = intent(FullPlayActivity.class);
        intent.putExtra("String1", "http://vod.example/c1.mp4");
        intent.putExtra("String2", "第一课");
        intent.putExtra("String3", "ch2");
        intent.putExtra("String4", "k1");
        intent.putExtra("String5", "小手拍拍");
        // An ActivityController is used instead of AppRun.start so that pause, stop and destroy
        // can be driven below. setup() has already run the screen through create, start and
        // resume.
        ActivityController<FullPlayActivity> controller = Robolectric.buildActivity(FullPlayActivity.class, intent).setup();
        FullPlayActivity play = controller.get();
        assertEquals("http://vod.example/c1.mp4", play.gsyVideoPlayer.getUrl());
        assertEquals("第一课", play.gsyVideoPlayer.getTitleTextView().getText().toString());
        assertTrue(play.gsyVideoPlayer.isInPlayingState());

        // The listener is registered only around the teardown, so it catches just the
        // CourseQuestBean posted while the screen pauses, stops or is destroyed.
        QuestListener listener = new QuestListener();
        EventBus.getDefault().register(listener);
        controller.pause().stop().destroy();
        EventBus.getDefault().unregister(listener);
        // The event carries String4 as its media id and String3 through getStartTime, so k1 and
        // ch2 come back as sent.
        assertEquals("k1", listener.quest.getMediaId());
        assertEquals("ch2", listener.quest.getStartTime());
    }

    public static class QuestListener {
        /**
         * Stays null until an event arrives. If nothing was posted, the asserts that read it throw
         * NullPointerException.
         */
        CourseQuestBean quest;

        @Subscribe
        public void onQuest(CourseQuestBean quest) {
            this.quest = quest;
        }
    }

    @Test
    public void psychologyLiveOpensItsReplaysThatPlay() {
        // The live list starts with no extras. Clicking its first row is expected to start the
        // replays with the room id r100 in String2.
        Activity lives = AppRun.start(intent(PsychologicalLiveActivity.class));
        assertEquals("直播回看", lives.getTitle().toString());
        RecyclerView list = lives.findViewById(R.id.rv);
        View live = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("主播·王老师", ((TextView) live.findViewById(R.id.tv_name)).getText().toString());
        AppRun.click(live);
        Intent intent = shadowOf(lives).getNextStartedActivity();
        assertEquals("r100", intent.getStringExtra("String2"));

        // Robolectric records started activities but does not launch them, so the recorded intent
        // is started by hand.
        Activity replays = AppRun.start(intent);
        assertEquals("如何读懂孩子的情绪", replays.getTitle().toString());
        // The replay screen's records request is expected to carry the room id as roomid.
        assertEquals("r100", sent("/InterfaceApplet/getLiveRecords").get("roomid"));
        View replay = ((RecyclerView) replays.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("情绪课 第一讲", ((TextView) replay.findViewById(R.id.tv_record_title)).getText().toString());
        AppRun.click(replay);
        // A replay row starts PlayActivity with the video's address in String1.
        Intent play = shadowOf(replays).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://vod.example/r100-1.mp4", play.getStringExtra("String1"));
    }

    /**
     * Returns the parameters of the last request sent to exactly this path: reduce keeps the
     * latest match. If the path was never asked, get() throws NoSuchElementException.
     */
    private java.util.Map<String, String> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().params;
    }
}
