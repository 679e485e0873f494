package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.yl.NetIMCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.yl.lovestudy.mvp.activity.UserManagerActivity;
import com.yl.lovestudy.widget.YLTextViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import standin.ApiStandIn;

/**
 * The profile's edit pages, for the logged-in parent of the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server(AccountTest.DATA);
        AccountTest.loggedIn();
        NetIMCache.setAccount("u2001");
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private Map<String, String> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().params;
    }

    private static Activity open(Class<? extends Activity> screen) {
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static String right(Activity screen, int id) {
        return ((YLTextViewGroup) screen.findViewById(id)).getTextRight();
    }

    @Test
    public void profileEditedInTheItemEditorAndSent() {
        Activity profile = open(UserManagerActivity.class);
        assertEquals("李妈妈", right(profile, R.id.et_nick_name));
        assertEquals("女", right(profile, R.id.et_sex));
        assertEquals("快乐每一天", right(profile, R.id.et_autograph));

        AppRun.click(profile.findViewById(R.id.et_nick_name));
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        Activity editor = AppRun.start(asked.intent);
        LinearLayout fields = (LinearLayout) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("李妈妈", ((EditText) fields.getChildAt(0)).getText().toString());
        ((EditText) fields.getChildAt(0)).setText("小李妈妈");
        AppRun.click(fields.getChildAt(1));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(profile).receiveResult(asked.intent, Activity.RESULT_OK, null);
        AppRun.settle();

        assertEquals("女", sent("/InterfaceApplet/editUserInfo").get("gender"));
        assertEquals("修改用户成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("小李妈妈", right(profile, R.id.et_nick_name));
    }

    @Test
    public void avatarSentToTheServerThenToTheImProfile() throws IOException {
        Activity profile = open(UserManagerActivity.class);
        AppRun.click(profile.findViewById(R.id.user_face));
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(188, asked.requestCode);

        File picture = File.createTempFile("face", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(profile).receiveResult(asked.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        AppRun.settle();

        assertTrue(mServer.requests().stream().anyMatch(r -> r.path.equals("/InterfaceApplet/editUserFace")));
        assertEquals("头像设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(picture.toURI().toString(), NIMClient.getService(UserService.class).getUserInfo("u2001").getAvatar());
    }
}
