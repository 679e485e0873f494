package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import com.yl.lovestudy.mvp.activity.FunAnswerActivity;
import com.yl.lovestudy.mvp.activity.FunImageActivity;
import com.yl.lovestudy.mvp.activity.PreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import standin.ApiStandIn;

/**
 * Fun content: a quiz answered, its pictures paged and previewed; the preview of pictures and
 * videos.
 */
@RunWith(RobolectricTestRunner.class)
public class FunTest {
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/course");
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void funQuizShowsItsChoicesAndTellsTheRightOne() {
        Intent intent = intent(FunAnswerActivity.class);
        intent.putExtra("bean", new Gson().fromJson("{\"id\": \"n7\", \"title\": \"猜猜我是谁\", \"content\": \"脖子最长的动物是？\"}", NodeContent.class));
        Activity quiz = AppRun.start(intent);
        assertEquals("n7", mServer.requests().get(0).params.get("content_id"));
        assertEquals("猜猜我是谁", text(quiz, R.id.tv_new_title));
        assertEquals("脖子最长的动物是？", text(quiz, R.id.tv_content));
        RecyclerView choices = quiz.findViewById(R.id.rv_items);
        assertEquals(2, choices.getAdapter().getItemCount());
        TextView second = choices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_quiz_content);
        assertEquals("长颈鹿", second.getText().toString());

        AppRun.click(choices.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("回答错误", ShadowToast.getTextOfLatestToast());
        AppRun.click(choices.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("回答正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void funPicturesArePagedAndOpenInThePreview() {
        Intent intent = intent(FunImageActivity.class);
        intent.putExtra("bean", new Gson().<ArrayList<FunPhotos>>fromJson("[{\"quiz_content\": \"小猫\", \"quiz_pic\": \"uploads/fun/cat.jpg\"},"
                + " {\"quiz_content\": \"小狗\", \"quiz_pic\": \"uploads/fun/dog.jpg\"}]", new TypeToken<ArrayList<FunPhotos>>() {
        }.getType()));
        Activity pictures = AppRun.start(intent);
        assertEquals("1/2", text(pictures, R.id.tv_index));
        assertEquals("小猫", text(pictures, R.id.tv_photo_name));
        ViewPager pager = pictures.findViewById(R.id.view_pager_images);
        pager.setCurrentItem(1);
        AppRun.settle();
        assertEquals("2/2", text(pictures, R.id.tv_index));
        assertEquals("小狗", text(pictures, R.id.tv_photo_name));

        AppRun.click(pager.getChildAt(1));
        Intent preview = shadowOf(pictures).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("int1", 0));
        @SuppressWarnings("unchecked")
        ArrayList<LocalMedia> media = (ArrayList<LocalMedia>) preview.getSerializableExtra("bean");
        assertEquals(Constant.getBaseUrl() + "uploads/fun/dog.jpg", media.get(1).getPath());
    }

    @Test
    public void previewPagesThroughAPictureAndPlaysALocalVideo() {
        Intent intent = intent(PreviewActivity.class);
        intent.putExtra("bean", new ArrayList<>(Arrays.asList(
                LocalMedia.generateLocalMedia("/sdcard/DCIM/a.jpg", PictureMimeType.ofJPEG()),
                LocalMedia.generateLocalMedia("/sdcard/DCIM/b.mp4", PictureMimeType.ofMP4()))));
        Activity preview = AppRun.start(intent);
        assertEquals("1/2", preview.getTitle().toString());

        ((ViewPager2) preview.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        AppRun.settle();
        assertEquals("2/2", preview.getTitle().toString());
        RecyclerView pages = (RecyclerView) ((ViewPager2) preview.findViewById(R.id.view_pager)).getChildAt(0);
        GeneralVideo player = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.video);
        assertEquals("/sdcard/DCIM/b.mp4", player.getUrl());
        assertTrue(player.isInPlayingState());
    }
}
