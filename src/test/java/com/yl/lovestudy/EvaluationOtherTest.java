/*
 * Robolectric tests for the dimension catalogue, the dimension picker, the per-dimension target
 * tabs, the comprehensive-score fragment and the level-item editor, each run against a local API
 * server that answers from a resource folder. The @Before method starts that server and logs a
 * teacher into the Config singleton. The @After method stops the server and clears the user, so
 * each test starts with no recorded requests and no login. Screens are opened and read through
 * EvaluationTest's static helpers open, row and text. Outcomes are checked through result intents,
 * started intents, toasts and the server's recorded requests.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.evaluation.activity.CatalogActivity;
import com.yl.lovestudy.evaluation.activity.LevelEvaluationItemActivity;
import com.yl.lovestudy.evaluation.activity.SelectDimensionActivity;
import com.yl.lovestudy.evaluation.activity.SingleEvaluationTargetActivity;
import com.yl.lovestudy.evaluation.bean.Advice;
import com.yl.lovestudy.evaluation.fragment.ComprehensiveEvaluationFragment;
import com.yl.lovestudy.mvp.activity.VideoPreviewActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;

import standin.ApiStandIn;

/**
 * The other version's observation evaluation: the dimensions' catalogue and picker.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationOtherTest {
    /**
     * A new server is started for each test, and its requests() list holds what the screens sent
     * during that test.
     */
    private ApiStandIn mServer;

    @Before
    public void teacher() throws IOException {
        // The names, ids and tree shapes asserted below come from the files in this resource
        // folder.
        mServer = AppRun.server("src/test/resources/evaluation");
        // The screens read the logged-in user from Config, so the teacher must be set before any
        // activity starts.
        Config.getInstance().setUser(new Gson().fromJson(
                "{\"uuid\":\"t1\",\"name\":\"刘老师\",\"TOKEN\":\"tk\",\"roleName\":\"teacher\"}", User.class));
    }

    @After
    public void stopServer() {
        mServer.stop();
        // Clearing the user keeps this login from leaking into tests that run later in the same
        // process.
        Config.getInstance().setUser(null);
    }

    @Test
    public void theCatalogueOpensADimensionAndChoosesAChild() {
        Activity catalog = EvaluationTest.open(CatalogActivity.class);
        // Before anything is expanded, rows 0 and 1 of the tree are the two top-level dimensions.
        assertEquals("语言", EvaluationTest.text(EvaluationTest.row(catalog, R.id.treeRvView, 1), R.id.tv_name));

        AppRun.click(EvaluationTest.row(catalog, R.id.treeRvView, 0));
        // Clicking row 0 expanded the first dimension, so row 1 is now that dimension's first
        // child, and picking it finishes the catalogue.
        AppRun.click(EvaluationTest.row(catalog, R.id.treeRvView, 1));
        assertTrue(catalog.isFinishing());
        Intent result = shadowOf(catalog).getResultIntent();
        // String1 carries the chosen child's id and String2 its name.
        assertEquals("d11", result.getStringExtra("String1"));
        assertEquals("身心状况", result.getStringExtra("String2"));
    }

    @Test
    public void dimensionsAreTickedOnlyWhenSomeIs() {
        Activity picker = EvaluationTest.open(SelectDimensionActivity.class);
        // With nothing ticked, confirming only shows the toast, and the picker stays open.
        AppRun.click(picker.findViewById(R.id.btn_sure));
        assertEquals("请选择评价维度！", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // Expanding row 1 puts that dimension's first child at row 2, whose checkbox is then
        // ticked.
        AppRun.click(EvaluationTest.row(picker, R.id.tree_recycler_view, 1));
        AppRun.click(EvaluationTest.row(picker, R.id.tree_recycler_view, 2).findViewById(R.id.cb));
        AppRun.click(picker.findViewById(R.id.btn_sure));
        assertTrue(picker.isFinishing());
        assertEquals("倾听与表达", shadowOf(picker).getResultIntent().getStringExtra("String2"));
    }

    @Test
    public void dimensionsSentByTheOpenerStartTicked() {
        // String1 is a comma-separated list of dimension ids that should start ticked.
        Activity picker = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), SelectDimensionActivity.class)
                .putExtra("String1", "d11,d21"));
        // Expanding row 0 shows its child d11 at row 1, which must already be checked because it
        // was sent in String1.
        AppRun.click(EvaluationTest.row(picker, R.id.tree_recycler_view, 0));
        assertTrue(((CheckBox) EvaluationTest.row(picker, R.id.tree_recycler_view, 1).findViewById(R.id.cb)).isChecked());
        AppRun.click(picker.findViewById(R.id.btn_sure));
        // The preset ids come back unchanged and in the same order, because no box was touched.
        assertEquals("d11,d21", shadowOf(picker).getResultIntent().getStringExtra("String1"));
    }

    @Test
    public void theTargetsHaveATabForEachDimension() {
        Activity targets = EvaluationTest.open(SingleEvaluationTargetActivity.class);
        TabLayout tabs = targets.findViewById(R.id.tabs);
        // There are two tabs, one for each dimension in the fixture, and tab 1 is the second
        // dimension.
        assertEquals(2, tabs.getTabCount());
        assertEquals("语言", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void theComprehensiveScoreOpensTheStudentsVideo() {
        // unhosted: its host, the level-evaluation pages, is not in the build
        ComprehensiveEvaluationFragment page = new ComprehensiveEvaluationFragment();
        // The fragment reads its Advice from the "bean" argument, so the arguments must be set
        // before it is added.
        Bundle args = new Bundle();
        args.putSerializable("bean", new Gson().fromJson("{\"score\":\"4.5\",\"sp_video\":{\"path\":\"v/s1.mp4\"}}", Advice.class));
        page.setArguments(args);
        // setup() takes the host through create, start and resume, so it can add a fragment right
        // away.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so requireView() works in the next few lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppRun.settle();
        assertEquals("综合平均分：4.5分", EvaluationTest.text(page.requireView(), R.id.tv_score));
        // The bean has no js video, so that video button is hidden.
        assertEquals(View.GONE, page.requireView().findViewById(R.id.img_js_video).getVisibility());

        AppRun.click(page.requireView().findViewById(R.id.img_sp_video));
        // getNextStartedActivity takes the intent off the queue, so a second call would not return
        // it again.
        Intent video = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("v/s1.mp4", video.getStringExtra("String1"));
    }

    @Test
    public void levelItemsArePickedReorderedAndSaved() throws Exception {
        // String1 is the page title, and String2 is the level id that is later sent as "id".
        Activity items = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), LevelEvaluationItemActivity.class)
                .putExtra("String1", "能力项").putExtra("String2", "L1"));
        // Row 0 holds the item the level already has, taken from the server fixture.
        assertEquals("身心状况", EvaluationTest.text(EvaluationTest.row(items, R.id.rvItem, 0), R.id.tv_option_name));

        // a second item ticked in the tree and taken
        AppRun.click(EvaluationTest.row(items, R.id.treeRvView, 1));
        // Expanding tree row 1 shows its first child at row 2, and ticking it then taking it
        // appends it to the list as row 1.
        AppRun.click(EvaluationTest.row(items, R.id.treeRvView, 2).findViewById(R.id.cb));
        AppRun.click(items.findViewById(R.id.sure_btn));
        assertEquals("倾听与表达", EvaluationTest.text(EvaluationTest.row(items, R.id.rvItem, 1), R.id.tv_option_name));

        // dragged before the first one, as the list's touch helper reports a drag
        RecyclerView list = items.findViewById(R.id.rvItem);
        // The drag is simulated by reading ItemTouchHelper's private mCallback field. This depends
        // on the helper being the list's first item decoration, which attachToRecyclerView adds.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0))).onMove(list,
                list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        AppRun.click(items.findViewById(R.id.complete_btn));
        // findFirst().get() throws NoSuchElementException if the save request was never sent.
        ApiStandIn.Request saved = mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/saveLevelItems")).findFirst().get();
        assertEquals("L1", saved.params.get("id"));
        // After the move from position 1 to 0, the ids are saved in the new order, so d21 comes
        // before d11.
        assertEquals("d21,d11", saved.params.get("item_ids"));
        assertTrue(items.isFinishing());
    }
}
