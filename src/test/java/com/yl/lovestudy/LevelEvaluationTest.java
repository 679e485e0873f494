package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.yl.lovestudy.evaluation.activity.LevelEvaluationViewPagerActivity;
import com.yl.lovestudy.evaluation.bean.ObserveEvaluationMain;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.evaluation.popup.AudioBottomPopup;
import com.yl.lovestudy.evaluation.popup.CustomEditTextBottomPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.ApiStandIn;

/**
 * The other version's level evaluation: its pages, the message bar and its bottom popups.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelEvaluationTest {
    private ApiStandIn mServer;

    @Before
    public void teacher() throws IOException {
        mServer = AppRun.server("src/test/resources/level-evaluation");
        Config.getInstance().setUser(new Gson().fromJson(
                "{\"uuid\":\"t1\",\"name\":\"刘老师\",\"TOKEN\":\"tk\",\"roleName\":\"teacher\"}", User.class));
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    @Test
    public void anAudioIsPickedInTheBottomList() {
        // nothing in the tree opens the popup: it is shown over a plain screen
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AudioBottomPopup popup = new AudioBottomPopup(host);
        popup.items = List.of("老师的话", "宝宝的话");
        List<String> picked = new ArrayList<>();
        popup.setSimpleOnItemClickListener((text, position) -> picked.add(text + "@" + position));
        popup.show();
        AppRun.settle();
        assertEquals("请选择一项", ((android.widget.TextView) popup.findViewById(R.id.tv_title)).getText().toString());

        // the second row switched to text input, then picked: the popup closes
        android.view.View row = popup.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        AppRun.click(row.findViewById(R.id.iv_input_type));
        assertEquals("输入 文字", EvaluationTest.text(row, R.id.tv_content));
        AppRun.click(row.findViewById(R.id.tv_content));
        assertEquals(List.of("1@1"), picked);
        assertNull(popup.getParent());
    }

    @Test
    public void anEmptyOpinionIsRefused() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CustomEditTextBottomPopup popup = new CustomEditTextBottomPopup(host);
        popup.content = "老师的话";
        List<String> sent = new ArrayList<>();
        popup.setSimpleOnEditTextBottomListener(new CustomEditTextBottomPopup.OnEditTextBottomListener() {
            @Override
            public void onConfirm(String content, String commit) {
                sent.add(content + ":" + commit);
            }

            @Override
            public void onCancel() {
            }
        });
        popup.show();
        AppRun.settle();
        AppRun.click(popup.sendView);
        assertEquals("请输入内容信息", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());
        assertTrue(popup.getParent() != null);

        ((EditText) popup.findViewById(R.id.comment)).setText("很专注");
        AppRun.click(popup.sendView);
        assertEquals(List.of("老师的话:很专注"), sent);
        assertFalse(popup.getParent() != null);
    }

    private Activity pages() {
        // nothing in the built code opens the pages: started by their Intent, a student as "bean"
        ObserveEvaluationMain student = new Gson().fromJson("{\"uuid\":\"s1\",\"name\":\"王小明\"}", ObserveEvaluationMain.class);
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), LevelEvaluationViewPagerActivity.class)
                .putExtra("bean", student));
    }

    private ApiStandIn.Request sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/" + path)).reduce((a, b) -> b).get();
    }

    @Test
    public void theStudentsEvaluationsAndTheirTypesAreListed() {
        Activity pages = pages();
        TabLayout tabs = pages.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("综合评价", tabs.getTabAt(0).getText().toString());
        assertEquals("户外观察", tabs.getTabAt(1).getText().toString());

        assertEquals("动作发展", EvaluationTest.text(EvaluationTest.row(pages, R.id.rv_tab, 1), R.id.tv_tab));
        assertEquals("情绪安定", EvaluationTest.text(EvaluationTest.row(pages, R.id.rv, 0), R.id.tv_option));
        // the student's own picture and message, not another student's
        assertEquals(1, ((RecyclerView) pages.findViewById(R.id.rv_video)).getAdapter().getItemCount());
        assertEquals("他今天跳得很好", EvaluationTest.text(EvaluationTest.row(pages, R.id.rv_audio, 0), R.id.shouhua));
    }

    @Test
    public void aTypeIsScoredAndAnAdviceAndAMessageSent() {
        Activity pages = pages();
        // the observer's own evaluation
        TabLayout tabs = pages.findViewById(R.id.tabs);
        AppRun.click(tabs.getTabAt(1).view);
        View page = ((LevelEvaluationViewPagerActivity) pages).fragmentAdapter.getCurrentFragment().requireView();
        AppRun.click(EvaluationTest.row(page, R.id.rv_tab, 1).findViewById(R.id.tv_tab));
        // one of the two items of 水平二: a level lower
        android.view.ViewGroup options = EvaluationTest.row(page, R.id.rv, 1).findViewById(R.id.ll_answerContainer);
        AppRun.click(options.getChildAt(0));
        ApiStandIn.Request rate = sent("rateStandardScore");
        assertEquals("s1", rate.params.get("stud_uuid"));
        assertEquals("e1", rate.params.get("standard_id"));
        assertEquals("d12", rate.params.get("type_id"));
        assertEquals("1", rate.params.get("strength"));
        assertEquals("y2", rate.params.get("weakness"));

        // the advice list opened from the message bar and an advice ticked
        AppRun.click(page.findViewById(R.id.iv_pack_up));
        View advice = EvaluationTest.withText(page.findViewById(R.id.rv_advice), "多鼓励孩子尝试");
        AppRun.click((View) advice.getParent());
        assertEquals("a1", sent("saveStandardAdvice").params.get("advice_ids"));
        assertEquals("d12", sent("saveStandardAdvice").params.get("type_id"));

        // an empty message is not sent; a written one is, as the form picked
        AppRun.click(page.findViewById(R.id.tv_send));
        assertTrue(mServer.requests().stream().noneMatch(r -> r.path.endsWith("addStandardMessage")));
        AppRun.click(EvaluationTest.row(page, R.id.rv_form, 1));
        ((EditText) page.findViewById(R.id.et_note)).setText("跳得真高");
        AppRun.click(page.findViewById(R.id.tv_send));
        String message = sent("addStandardMessage").body;
        assertTrue(message.contains("宝宝的话") && message.contains("跳得真高") && message.contains("e1"));
        assertEquals("", EvaluationTest.text(page, R.id.et_note));
    }
}
