/*
 * Plays a course in CourseScaleActivity's InteractionVideo player, including the question video,
 * its answer and an uploaded answer. It also walks the category catalogue, a category's course
 * list, the bought courses and the courseware list. Every test gets a fresh ApiStandIn server from
 * src/test/resources/course-play through startServer and stops it in stopServer. Screens start
 * from intents through AppRun.start, rows are clicked by adapter position, and the results are
 * read from the next started activity or from the requests mServer recorded.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.gvideoplayer.InteractionVideo;
import com.yl.lovestudy.bean.Course;
import com.yl.lovestudy.bean.CourseCategory;
import com.yl.lovestudy.mvp.activity.CourseListActivity;
import com.yl.lovestudy.mvp.activity.CourseWareActivity;
import com.yl.lovestudy.mvp.activity.CourseScaleActivity;
import com.yl.lovestudy.mvp.activity.CourseScaleHtmlActivity;
import com.yl.lovestudy.mvp.activity.MyBuyCourseActivity;
import com.yl.lovestudy.mvp.fragment.CourseCategoryFragment;
import com.yl.lovestudy.mvp.activity.UploadImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import standin.ApiStandIn;

/**
 * A course played in its own player: a question's video, its answer, and an answer uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePlayTest {
    /**
     * The course handed to CourseScaleActivity under "bean". Its goods_info holds a goods number
     * and trade_status "1" but no price fields.
     */
    private static final String QUESTIONS = "{\"uuid\": \"u2\", \"name\": \"钢琴小课\", \"resource_type\": \"2\", \"is_free\": \"0\","
            + " \"goods_info\": {\"goods_no\": \"G100\", \"trade_status\": \"1\"}}";
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/course-play");
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    @Test
    public void aQuestionPlaysThenItsAnswerThenAnAnswerIsUploadedAndTheCourseReloads() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseScaleActivity.class)
                .putExtra("bean", new Gson().fromJson(QUESTIONS, Course.class));
        CourseScaleActivity page = (CourseScaleActivity) AppRun.start(intent);
        RecyclerView items = page.findViewById(R.id.rv);
        // Clicking the first item loads that item's question video into the player on the same
        // page, rather than starting another activity.
        AppRun.click(items.findViewHolderForAdapterPosition(0).itemView);
        InteractionVideo player = page.findViewById(R.id.video_item_player);
        assertEquals("uploads/course/do.mp4", player.getUrl());

        // the tip under the question asks for the answer, then offers to upload one
        AppRun.click(tip(player));
        assertEquals("uploads/course/do-answer.mp4", player.getUrl());
        AppRun.click(tip(player));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The first option of the sheet starts UploadImageActivity. It carries the item's uuid
        // "su1" and the table name "media_interact".
        AppRun.click(sheet.findViewById(R.id.tv_sheet_first));
        Intent upload = shadowOf(page).getNextStartedActivity();
        assertEquals(UploadImageActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("su1", upload.getStringExtra("uuid"));
        assertEquals("media_interact", upload.getStringExtra("tname"));

        // the answer sent, the course's list is asked for again
        Activity answer = AppRun.start(upload);
        ((android.widget.EditText) answer.findViewById(R.id.et_comment)).setText("答案是三");
        AppRun.click(answer.findViewById(R.id.tv_release));
        // Two getCourseScale requests are expected: one when the page opened and one after the
        // answer is released, which reloads the course.
        assertEquals(2, mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/getCourseScale")).count());
    }

    /**
     * Finds the tip by its place in the layout: it is the second child of the parent that holds
     * the fullscreen button. Reordering the player's views would make this return another view.
     */
    private static android.view.View tip(InteractionVideo player) {
        return ((ViewGroup) player.getFullscreenButton().getParent()).getChildAt(1);
    }

    @Test
    public void theCatalogueOpensACategorysCoursesAndACourseByItsKind() {
        // The catalogue fragment is hosted on a plain FragmentActivity and committed synchronously
        // before settling.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CourseCategoryFragment()).commitNow();
        AppRun.settle();
        RecyclerView types = host.findViewById(R.id.rv_content);
        assertEquals(2, types.getAdapter().getItemCount());
        AppRun.click(types.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CourseListActivity.class.getName(), intent.getComponent().getClassName());

        Activity list = AppRun.start(intent);
        // findFirst takes the first getCourseList request, which the list sends with the id "c1"
        // of the first catalogue row.
        assertEquals("c1", mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/getCourseList")).findFirst().get().params.get("catalog"));
        RecyclerView courses = list.findViewById(R.id.rv);
        // As in the other lists, row 1 opens the HTML player and row 0 opens CourseScaleActivity.
        AppRun.click(courses.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(CourseScaleHtmlActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        AppRun.click(courses.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(CourseScaleActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPaidCourseWithoutGoodsIsListedAsPaid() {
        // The category is built with only its id, which is enough for the list to request its
        // courses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class)
                .putExtra("bean", new Gson().fromJson("{\"id\": \"c1\"}", CourseCategory.class));
        RecyclerView courses = AppRun.start(intent).findViewById(R.id.rv);
        // Position 2 is read without scrolling, so it must already be laid out on the first
        // screen.
        TextView tag = courses.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_class_course_type);
        assertEquals("收费", tag.getText().toString());
    }

    @Test
    public void myBoughtCoursesOpenInTheirPlayer() {
        // The bought-course list loads on start, and its first row carries the Course "u3".
        Activity mine = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MyBuyCourseActivity.class));
        RecyclerView courses = mine.findViewById(R.id.rv);
        AppRun.click(courses.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals(CourseScaleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("u3", ((Course) intent.getSerializableExtra("bean")).getUuid());
    }

    @Test
    public void coursewareIsListed() {
        Activity ware = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), CourseWareActivity.class));
        assertEquals("课件", ware.getTitle().toString());
        RecyclerView list = ware.findViewById(R.id.rv);
        assertEquals(3, list.getAdapter().getItemCount());
        // The courseware list asks for page "1" first, and all three entries of that page are
        // shown.
        assertEquals("1", mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/getCourseWare")).findFirst().get().params.get("page"));
    }
}
