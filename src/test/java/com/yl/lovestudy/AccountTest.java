/*
 * Robolectric tests that drive the account screens against a server started from the reply files
 * under DATA, then check what the screens sent and where they went. Each test gets a new server
 * and clears the saved user afterwards. sent and asked read the server's request log, and loggedIn
 * puts a saved login in place for screens that need one. The WeChat test builds the reply intent
 * itself and catches the auth code on the default EventBus.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.event.WxAuthCodeEvent;
import com.yl.lovestudy.mvp.activity.ForgetPassWordActivity;
import com.yl.lovestudy.mvp.activity.LoginActivity;
import com.yl.lovestudy.mvp.activity.MainActivity;
import com.yl.lovestudy.mvp.activity.ModifyPasswordActivity;
import com.yl.lovestudy.mvp.activity.RegisterNewActivity;
import com.yl.lovestudy.mvp.activity.ResetPassWordActivity;
import com.yl.lovestudy.mvp.activity.ScanActivity;
import com.yl.lovestudy.mvp.presenter.LoginPresenterUtil;
import com.yl.lovestudy.widget.ClearEditViewSingle;
import com.yl.lovestudy.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import standin.ApiStandIn;

/**
 * The account's screens: registration, the forgotten and the changed password, WeChat's login
 * answer.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Directory handed to the server at startup; loggedIn also reads InterfaceApplet/login.json
     * from it directly.
     */
    static final String DATA = "src/test/resources/account";
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server(DATA);
    }

    @After
    public void stopServer() {
        mServer.stop();
        // Clearing the user keeps one test's login from carrying into the next.
        Config.getInstance().setUser(null);
    }

    private Map<String, String> sent(String path) {
        // Returns the parameters of the last request to path; with none, Optional.get throws
        // NoSuchElementException and the test fails there.
        return mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().params;
    }

    private boolean asked(String path) {
        return mServer.requests().stream().anyMatch(r -> r.path.equals(path));
    }

    /**
     * The user of the stand-in's login, kept as the app keeps him after a login.
     */
    static User loggedIn() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(DATA, "InterfaceApplet/login.json")), "UTF-8");
        // Only the reply's "data" object becomes the User. The password saved with it is "abc123",
        // which the changed-password test expects as old_passwd.
        User user = new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().get("data"), User.class);
        LoginPresenterUtil.saveUserInfo(user, "abc123", user.getPhone(), user.getZhname(), user.getLogin_way());
        return user;
    }

    /**
     * Casts to ClearEditViewSingle, so fields of another type, such as the plain EditText
     * et_relation, are set directly instead.
     */
    private static void type(Activity screen, int id, String text) {
        ((ClearEditViewSingle) screen.findViewById(id)).setText(text);
    }

    private static Activity open(Class<? extends Activity> screen) {
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @Test
    public void registerSendsTheFormThenLogsInAndOpensTheHome() {
        Activity register = open(RegisterNewActivity.class);
        type(register, R.id.et_name, "李妈妈");
        type(register, R.id.et_phone, "13800000001");
        type(register, R.id.et_card_id, "11010119900101123X");
        AppRun.click(register.findViewById(R.id.tv_relation));
        AlertDialog relations = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(relations).clickOnItem(1);
        AppRun.settle();
        assertEquals("妈妈", ((EditText) register.findViewById(R.id.et_relation)).getText().toString());
        type(register, R.id.et_code, "u1001");
        AppRun.click(register.findViewById(R.id.btn_register));

        Map<String, String> form = sent("/InterfaceApplet/inviteRegister");
        assertEquals("13800000001", form.get("mobile"));
        assertEquals("11010119900101123X", form.get("cardid"));
        assertEquals("妈妈", form.get("relation"));
        assertEquals("u1001", form.get("uid"));
        // No password is typed on this screen, yet the login that follows registration is expected
        // to send pw1234.
        assertEquals("pw1234", sent("/InterfaceApplet/login").get("passwd"));
        assertTrue(Config.getInstance().isLogin());
        // the password is remembered for the checks, but not kept as it was typed
        assertTrue(Config.getInstance().isPassword("pw1234"));
        // Searches every value in the "config" preferences, opened in mode 0 (private), for the
        // plain text.
        assertFalse(register.getSharedPreferences("config", 0).getAll().containsValue("pw1234"));
        Intent home = shadowOf(register).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void theInviteScannerOpensOnlyWithTheCamera() {
        Activity register = open(RegisterNewActivity.class);
        AppRun.click(register.findViewById(R.id.iv_scan));
        Intent ask = shadowOf(register).getNextStartedActivity();
        // The first tap, without camera permission, starts the system permission request, whose
        // intent lists the permissions asked for. Only after the grant does a tap open the
        // scanner.
        assertEquals(Manifest.permission.CAMERA, ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppRun.click(register.findViewById(R.id.iv_scan));
        assertEquals(ScanActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerRefusesAnEmptyPhoneOrCode() {
        Activity register = open(RegisterNewActivity.class);
        type(register, R.id.et_name, "李妈妈");
        AppRun.click(register.findViewById(R.id.btn_register));
        // Only the name is filled, so the phone check fires first.
        assertEquals(register.getString(R.string.t_phone_is_empty), ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_phone, "13800000001");
        type(register, R.id.et_card_id, "11010119900101123X");
        ((EditText) register.findViewById(R.id.et_relation)).setText("妈妈");
        // The invite code stays empty, so the form is refused before anything is sent.
        AppRun.click(register.findViewById(R.id.btn_register));
        assertEquals("请扫描其他家长的二维码获取邀请码", ShadowToast.getTextOfLatestToast());
        assertFalse(asked("/InterfaceApplet/inviteRegister"));
    }

    /**
     * Walks both screens of the reset: the code request on the first, then the new password on the
     * screen it opens.
     */
    @Test
    public void forgottenPasswordSendsTheCodeThenSetsTheNewOne() {
        Activity forget = open(ForgetPassWordActivity.class);
        AppRun.click(forget.findViewById(R.id.cb_parent));
        type(forget, R.id.et_phone, "13800000001");
        AppRun.click(forget.findViewById(R.id.btn_get_code));
        // With the parent box ticked, the code request is expected to carry type 2.
        assertEquals("2", sent("/InterfaceApplet/getSMSCode").get("type"));
        assertEquals("13800000001", sent("/InterfaceApplet/getSMSCode").get("mobile"));
        // Sending disables the button at once.
        assertFalse(forget.findViewById(R.id.btn_get_code).isEnabled());

        type(forget, R.id.et_code, "6688");
        AppRun.click(forget.findViewById(R.id.btn_submit));
        assertEquals("6688", sent("/InterfaceApplet/findPassword").get("code"));
        Activity reset = AppRun.next(forget);
        assertTrue(reset instanceof ResetPassWordActivity);

        // the password remembered from the last login is refused as the new one
        Config.getInstance().saveLoginInfo("13800000001", "abc123", "1", "t1", true);
        type(reset, R.id.et_new_password, "abc123");
        AppRun.click(reset.findViewById(R.id.btn_submit));
        assertEquals(reset.getString(R.string.t_password_new_old_equal), ShadowToast.getTextOfLatestToast());
        // Switching the remembered password to pw1234 gets the next submit past the equality
        // check, so the mismatch between abc123 and abc124 is what gets reported.
        Config.getInstance().saveLoginInfo("13800000001", "pw1234", "1", "t1", true);
        type(reset, R.id.et_confirm_password, "abc124");
        AppRun.click(reset.findViewById(R.id.btn_submit));
        assertEquals(reset.getString(R.string.t_password_differ), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_confirm_password, "abc123");
        AppRun.click(reset.findViewById(R.id.btn_submit));
        assertEquals("13800000001", sent("/InterfaceApplet/findUpdatePassword").get("mobile"));
        assertEquals("abc123", sent("/InterfaceApplet/findUpdatePassword").get("passwd"));
        Intent login = shadowOf(reset).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void changedPasswordIsSentForTheUserThenLoginOpens() throws IOException {
        loggedIn();
        Activity modify = open(ModifyPasswordActivity.class);
        // Only the new password is filled at first, so the old-password check fires before any
        // comparison.
        type(modify, R.id.et_code_new, "abc123");
        AppRun.click(modify.findViewById(R.id.btn_sure));
        assertEquals(modify.getString(R.string.t_password_old_is_empty), ShadowToast.getTextOfLatestToast());

        type(modify, R.id.et_code, "abc123");
        type(modify, R.id.et_code_new_too, "abc123");
        // Old and new are both abc123, so the screen refuses them as equal and sends nothing.
        AppRun.click(modify.findViewById(R.id.btn_sure));
        assertEquals(modify.getString(R.string.t_password_new_old_equal), ShadowToast.getTextOfLatestToast());
        assertFalse(asked("/InterfaceApplet/updatePassword"));

        type(modify, R.id.et_code_new, "xyz789");
        type(modify, R.id.et_code_new_too, "xyz789");
        AppRun.click(modify.findViewById(R.id.btn_sure));
        Map<String, String> form = sent("/InterfaceApplet/updatePassword");
        // Mobile and login_way are expected to come from the saved login, since no field on this
        // screen holds them.
        assertEquals("13800000001", form.get("mobile"));
        assertEquals("abc123", form.get("old_passwd"));
        assertEquals("xyz789", form.get("passwd"));
        assertEquals("parent", form.get("login_way"));
        Intent login = shadowOf(modify).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Reads the boolean1 extra with false as the default, so this passes only if the extra was
        // put as true.
        assertTrue(login.getBooleanExtra("boolean1", false));
    }

    /**
     * Subscriber that keeps the code of the last WxAuthCodeEvent it receives.
     */
    public static class AuthCodes {
        String code;

        @Subscribe
        public void onCode(WxAuthCodeEvent event) {
            code = event.getCode();
        }
    }

    /**
     * WeChat answers the app as it does: it starts the app's entry screen with its response.
     */
    static Intent weChatAnswer(BaseResp resp, String entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // entry is relative to the app's package: ".wxapi.WXEntryActivity" gives the package name
        // followed by .wxapi.WXEntryActivity.
        args.targetClassName = args.targetPkgName + entry;
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Under Robolectric the send only records the started intent, which is taken back here so
        // the test can start the screen itself.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void weChatLoginAnswerHandsOnItsCode() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        Intent answer = weChatAnswer(resp, ".wxapi.WXEntryActivity");

        AuthCodes codes = new AuthCodes();
        // Registered before the entry screen starts, so an event posted while it opens is caught.
        EventBus.getDefault().register(codes);
        try {
            Activity entry = AppRun.start(answer);
            assertTrue(entry instanceof WXEntryActivity);
            assertEquals("wx-code-1", codes.code);
            assertEquals("授权微信登录成功", ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        } finally {
            // Unregistered in finally, so a failed assertion leaves no subscriber on the shared
            // default bus for later tests.
            EventBus.getDefault().unregister(codes);
        }
    }
}
