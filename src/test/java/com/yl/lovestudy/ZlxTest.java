package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.yl.gvideoplayer.TvVideoPlayer;
import com.yl.lovestudy.zlx.activity.ZLXTwoVideoDetailActivity;
import com.yl.lovestudy.zlx.activity.ZLXVideoDetailActivity;
import com.yl.lovestudy.zlx.activity.ZlxMainActivity;
import com.yl.lovestudy.zlx.bean.ZLXContent;
import com.yl.lovestudy.zlx.bean.ZLXNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Map;

import standin.ApiStandIn;

/**
 * Synchronous learning (nothing in the app opens it: it is started by its Intent): the sections,
 * the grade and edition, a content's chapters and videos, and the video list that plays on.
 */
@RunWith(RobolectricTestRunner.class)
public class ZlxTest {
    private ApiStandIn mServer;
    private Activity mZlx;

    @Before
    public void openZlx() throws IOException {
        mServer = AppRun.server("data/demo");
        mZlx = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ZlxMainActivity.class));
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    private Map<String, String> sent(String path) {
        // Keeping the second of each pair leaves the last request to the path, so a reload after a
        // change is what gets checked rather than the first load. get throws when the path was
        // never requested.
        return mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().params;
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        AppRun.settle();
        // findViewHolderForAdapterPosition returns null for a row that is not bound, and reading
        // itemView would then throw a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A section is chosen by moving the focus onto it.
     */
    private void focusSection(int position) {
        row(mZlx, R.id.rv_leftNode, position).requestFocus();
        // Settles again because the focus change is what loads the section's nodes, and callers
        // read those requests and rows right after.
        AppRun.settle();
    }

    @Test
    public void sectionShowsItsNodesAndOpensAContentsChapters() {
        focusSection(1);
        // Section 1 asks for nodes of type "2", and its node content is requested with id n2.
        assertEquals("2", sent("/InterfaceApplet/getZlxNode").get("type"));
        assertEquals("n2", sent("/InterfaceApplet/getZlxNodeContent").get("id"));
        View node = row(mZlx, R.id.rv_content, 1);
        assertEquals("数学", ((TextView) node.findViewById(R.id.tv_name)).getText().toString());

        RecyclerView contents = node.findViewById(R.id.rv_itemContent);
        // The second content of the second node opens the two-level video detail, carrying that
        // content with id z2 and type 2.
        AppRun.click(contents.findViewHolderForAdapterPosition(1).itemView);
        Intent intent = shadowOf(mZlx).getNextStartedActivity();
        assertEquals(ZLXTwoVideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        ZLXContent content = (ZLXContent) intent.getSerializableExtra("bean");
        assertEquals("z2", content.getId());
        assertEquals("2", content.getType());
    }

    @Test
    public void gradeAndEditionSwitchReloadsTheSection() {
        focusSection(0);
        TextView grade = mZlx.findViewById(R.id.tv_grade);
        // The first section starts at the first grade of the 人教版 edition.
        assertEquals("人教版：一年级", grade.getText().toString());
        AppRun.click(grade);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView grades = dialog.findViewById(R.id.rv);
        RecyclerView editions = dialog.findViewById(R.id.rvVersion);
        AppRun.settle();
        // the headings (小学, 初中, 教材版本) take no click
        assertFalse(grades.findViewHolderForAdapterPosition(0).itemView.isClickable());
        // With a heading at position 0 in each list, grade row 3 is 三年级 and edition row 2 is 北师大版.
        AppRun.click(grades.findViewHolderForAdapterPosition(3).itemView);
        AppRun.click(editions.findViewHolderForAdapterPosition(2).itemView);
        AppRun.click(dialog.findViewById(R.id.tv_submit));

        assertEquals("北师大版：三年级", grade.getText().toString());
        // The reload after submit carries ids 21,22, the chosen grade and the first section's type
        // 1. sent keeps the last request, so the earlier load's values do not mask these.
        assertEquals("21,22", sent("/InterfaceApplet/getZlxNode").get("ids"));
        assertEquals("三年级", sent("/InterfaceApplet/getZlxNode").get("grade"));
        assertEquals("1", sent("/InterfaceApplet/getZlxNode").get("type"));
    }

    @Test
    public void chapterListPlaysItsVideos() {
        ZLXContent content = new ZLXContent();
        content.setId("z1");
        content.setType("1");
        Intent intent = new Intent(mZlx, ZLXTwoVideoDetailActivity.class).putExtra("bean", content);
        // Started directly with a bean of id z1 and type 1 rather than from a click, so only its
        // own group-content request is checked.
        Activity detail = AppRun.start(intent);
        assertEquals("z1", sent("/InterfaceApplet/getZlxGroupContent").get("id"));
        TextView name = detail.findViewById(R.id.tv_name);
        assertEquals("声母", name.getText().toString());
        // The first chapter's name and duration show as soon as the group content has loaded.
        assertEquals("视频时长：01:00", ((TextView) detail.findViewById(R.id.tv_duration)).getText().toString());

        // Clicking the name of the second first-level node switches the shown chapter to 独体字. It
        // also fills the second-level list with that node's single item.
        AppRun.click(row(detail, R.id.rv_oneNode, 1).findViewById(R.id.tv_nameOne));
        assertEquals("独体字", name.getText().toString());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_twoNode)).getAdapter().getItemCount());
    }

    @Test
    public void parentsSchoolVideoListPlaysTheNextVideoFullScreenWhenOneEnds() {
        // Section 2's first node holds a plain video list, so its second content opens the
        // one-level video detail with node n1.
        focusSection(2);
        RecyclerView contents = row(mZlx, R.id.rv_content, 0).findViewById(R.id.rv_itemContent);
        AppRun.click(contents.findViewHolderForAdapterPosition(1).itemView);
        Intent intent = shadowOf(mZlx).getNextStartedActivity();
        assertEquals(ZLXVideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("n1", ((ZLXNode) intent.getSerializableExtra("bean")).getId());
        Activity detail = AppRun.start(intent);
        TextView name = detail.findViewById(R.id.tv_name);
        assertEquals("拼音b p m f", name.getText().toString());

        TvVideoPlayer player = detail.findViewById(R.id.video);
        // onAutoCompletion is called by hand to end the current video, as the player does when
        // playback finishes.
        player.onAutoCompletion();
        AppRun.settle();
        // after the last video comes the first
        assertEquals("拼音a o e", name.getText().toString());
        // The next video is played full screen, and the first back press only leaves full screen
        // without finishing the activity.
        assertTrue(GSYVideoManager.isFullState(detail));
        detail.onBackPressed();
        assertFalse(GSYVideoManager.isFullState(detail));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aVideoPickedAgainWithinASecondIsTheOneThatPlays() {
        focusSection(2);
        RecyclerView contents = row(mZlx, R.id.rv_content, 0).findViewById(R.id.rv_itemContent);
        AppRun.click(contents.findViewHolderForAdapterPosition(1).itemView);
        Activity detail = AppRun.start(shadowOf(mZlx).getNextStartedActivity());
        View other = row(detail, R.id.rv_content, 0);
        View playing = row(detail, R.id.rv_content, 1);
        // another video, then back to the one playing, before the other one starts
        other.performClick();
        playing.performClick();
        AppRun.settle();
        assertEquals("拼音b p m f", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("http://vod.example/z2.mp4", ((TvVideoPlayer) detail.findViewById(R.id.video)).getUrl());
    }
}
