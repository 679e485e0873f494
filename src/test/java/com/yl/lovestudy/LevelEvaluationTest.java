package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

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
}
