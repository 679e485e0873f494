package com.yl.lovestudy.rx;

import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.yl.lovestudy.App;
import com.yl.lovestudy.Config;
import com.google.gson.Gson;
import com.yl.lovestudy.bean.AccessToken;
import com.yl.lovestudy.bean.LoginQrCode;
import com.yl.lovestudy.bean.MainMenu;
import com.yl.lovestudy.bean.MainMenuResult;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.InviteCode;
import com.yl.lovestudy.bean.Option;
import com.yl.lovestudy.bean.Ranking;
import com.yl.lovestudy.bean.RedFlowerResult;
import com.yl.lovestudy.bean.ParentInfoNew;
import com.yl.lovestudy.bean.RegisterFirstInfo;
import com.yl.lovestudy.bean.UpdateAppBean;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.bean.VideoInfo;
import com.yl.lovestudy.bean.WXUserInfoBean;
import com.yl.lovestudy.zd.bean.PayHistory;
import com.yl.lovestudy.zd.bean.PayQrCodeResult;
import com.yl.lovestudy.zd.bean.UserVip;
import com.yl.lovestudy.zd.bean.VipResult;
import com.yl.lovestudy.zd.bean.ZDCategoryV2Result;
import com.yl.lovestudy.zd.bean.ZdAAAVerify;
import com.yl.lovestudy.zd.bean.ZdContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The app's requests: each fills in the box id, the user's token and the parameters of one
 * ApiService call.
 */
public class Api {
    /**
     * The WeChat app of the QR-code login; its id and secret are not in the sources.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private static ApiService service() {
        return RetrofitUtils.getApiService();
    }

    /**
     * The box's id, by which the server knows which user logged in on it.
     */
    private static String stbid() {
        return Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static String authorization() {
        User user = Config.getInstance().getUser();
        return user == null || TextUtils.isEmpty(user.getTOKEN()) ? "" : user.getTOKEN();
    }

    public static Observable<User> queryLoginUserInfo() {
        return service().queryLoginUserInfo(stbid());
    }

    public static Observable<Object> signOutTV() {
        return service().signOutTV(stbid());
    }

    public static Observable<VideoInfo> getMainViewInfo() {
        return service().getMainViewInfo(authorization());
    }

    public static Observable<MainMenuResult> getMainIndexMenu() {
        return service().getMainIndexMenu(authorization());
    }

    /**
     * A group's cards come from the group's own api, for its selected tag.
     */
    public static Observable<List<NodeContent>> requestRecommendIndexData(MainMenu mainMenu) {
        return service().recommendIndex(mainMenu.getApi(), menuParams(mainMenu), authorization());
    }

    /**
     * One page of a column's contents.
     */
    public static Observable<List<NodeContent>> getTotalMediaList(MainMenu mainMenu, int page) {
        Map<String, Object> params = menuParams(mainMenu);
        params.put("page", page);
        return service().recommendIndex(mainMenu.getApi(), params, authorization());
    }

    private static Map<String, Object> menuParams(MainMenu mainMenu) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", mainMenu.getId());
        if (!TextUtils.isEmpty(mainMenu.getSelectNodeTag())) {
            params.put("tag", mainMenu.getSelectNodeTag());
        }
        return params;
    }

    public static Observable<UpdateAppBean> getNewAppInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("package", App.getInstance().getPackageName());
        return service().getNewAppInfo(params);
    }

    public static Observable<ZdAAAVerify> zdAAAVerify() {
        JsonObject body = new JsonObject();
        body.addProperty("deviceid", stbid());
        return service().zdAAAVerify(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body.toString()));
    }

    public static Observable<ZDCategoryV2Result> requestZxdCategoryContent(String categoryId, String nodeContentId, String channelId) {
        Map<String, Object> params = new HashMap<>();
        params.put("scheme_content_code", categoryId);
        params.put("school_code", nodeContentId);
        params.put("s_code", channelId);
        return service().requestZxdCategoryContent(params, authorization());
    }

    public static Observable<ZdContent> getZdContentDetail(String sourceId) {
        ZdAAAVerify verify = Config.getInstance().getZdAAAVerify();
        return service().getZdContent(sourceId, verify == null ? "" : verify.getSessionToken());
    }

    public static Observable<String> saveNodeContentWatchRecord(String categoryId, String nodeContentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("scheme_content_code", categoryId);
        params.put("s_code", nodeContentId);
        return service().saveNodeContentWatchRecord(params, authorization());
    }

    /**
     * The user who logged in on this box, once someone scanned its QR code.
     */
    public static Observable<User> getUserInfo(String account) {
        return service().getTVUserInfo(stbid());
    }

    public static Observable<LoginQrCode> getLoginTvCode() {
        return service().getLoginTvCode(stbid());
    }

    public static Observable<UserVip> getUserVipStatus() {
        return service().getUserVipStatus(new HashMap<>(), authorization());
    }

    public static Observable<String> chooseChild(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("stbid", stbid());
        params.put("s_code", id);
        return service().chooseChild(params);
    }

    public static Observable<VipResult> getZdVipList() {
        return service().getZdVipList(authorization());
    }

    public static Observable<List<PayHistory>> getMyBuyResources() {
        return service().getMyBuyResources(new HashMap<>(), authorization());
    }

    public static Observable<PayQrCodeResult> zdGoodPay(String goodsId, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_no", goodsId);
        params.put("type", type);
        return service().zdGoodPay(params, authorization());
    }

    public static Observable<AccessToken> accessToken() {
        Map<String, Object> params = new HashMap<>();
        params.put("grant_type", "client_credential");
        params.put("appid", WECHAT_APP_ID);
        params.put("secret", WECHAT_APP_SECRET);
        return service().accessToken(params).map(body -> wechat(body, AccessToken.class));
    }

    public static Observable<AccessToken> getTicket(String accessToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("type", 2);
        return service().getTicket(params).map(body -> wechat(body, AccessToken.class));
    }

    public static Observable<AccessToken> getWechatOpenId(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("appid", WECHAT_APP_ID);
        params.put("secret", WECHAT_APP_SECRET);
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        return service().getWechatOpenId(params).map(body -> wechat(body, AccessToken.class));
    }

    public static Observable<WXUserInfoBean> getWechatUserInfo(String accessToken, String openId) {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("openid", openId);
        return service().getWechatUserInfo(params).map(body -> wechat(body, WXUserInfoBean.class));
    }

    /**
     * Logs the WeChat user in on this box.
     */
    public static Observable<String> wechatScanLogin(WXUserInfoBean userInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("stbid", stbid());
        params.put("openid", userInfo.getOpenid());
        params.put("nickname", userInfo.getNickname());
        params.put("headimgurl", userInfo.getHeadimgurl());
        params.put("sex", userInfo.getSex());
        return service().wechatScanLogin(params);
    }

    /**
     * WeChat answers its own JSON, without the app server's envelope.
     */
    private static <T> T wechat(ResponseBody body, Class<T> type) throws java.io.IOException {
        try {
            return new Gson().fromJson(body.string(), type);
        } finally {
            body.close();
        }
    }

    public static Observable<List<Option>> getRelation() {
        return service().getRelation();
    }

    public static Observable<String> inviteRegister(String name, String phone, String idCard, String relation, String invitationCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("realname", name);
        params.put("mobile", phone);
        params.put("cardid", idCard);
        params.put("relation", relation);
        params.put("uid", invitationCode);
        return service().inviteRegister(params);
    }

    public static Observable<User> login(String type, String account, String password, String loginWay, String deviceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("username", account);
        params.put("passwd", password);
        params.put("login_way", loginWay);
        params.put("serialnumber", deviceId);
        return service().login(params);
    }

    public static Observable<String> register(RegisterFirstInfo info) {
        Map<String, Object> params = new Gson().fromJson(new Gson().toJson(info),
                new com.google.gson.reflect.TypeToken<Map<String, Object>>() {
                }.getType());
        return service().register(params);
    }

    public static Observable<String> getSMSCode(String type, String phone, String serialnumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("mobile", phone);
        params.put("serialnumber", serialnumber);
        return service().getSMSCode(params);
    }

    public static Observable<String> findPassword(String code, String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("mobile", phone);
        return service().findPassword(params);
    }

    public static Observable<String> findUpdatePassword(String phone, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("passwd", password);
        return service().findUpdatePassword(params);
    }

    public static Observable<String> updatePassword(String phone, String oldPassword, String newPassword, String loginWay) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("old_passwd", oldPassword);
        params.put("passwd", newPassword);
        params.put("login_way", loginWay);
        return service().updatePassword(params, authorization());
    }

    public static Observable<List<ParentInfoNew>> memberParentList() {
        return service().memberParentList(authorization());
    }

    public static Observable<String> delMemberParent(String id) {
        return service().delMemberParent(id, authorization());
    }

    public static Observable<String> addTeacherMail(String name, String contact, String content, String receiver) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("contact", contact);
        params.put("content", content);
        params.put("receiver", receiver);
        return service().addTeacherMail(params, authorization());
    }

    public static Observable<String> controlCardMachine(String status) {
        return service().controlCardMachine(status, authorization());
    }

    public static Observable<RedFlowerResult> getRedFlowerRule() {
        return service().getRedFlowerRule(authorization());
    }

    public static Observable<List<Ranking>> ranking(String classId) {
        return service().ranking(classId, authorization());
    }

    public static Observable<InviteCode> createCode() {
        return service().createCode(authorization());
    }

    public static Observable<com.tencent.mm.opensdk.modelpay.PayReq> exceptionalPay(String money, String payType) {
        Map<String, Object> params = new HashMap<>();
        params.put("money", money);
        params.put("pay_type", payType);
        return service().exceptionalPay(params, authorization());
    }

    /**
     * The school's cameras, in their groups.
     */
    public static Observable<List<com.yl.lovestudy.bean.MonitorCategory>> getMonitorList() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone());
        return service().getMonitorList(params);
    }

    /**
     * Whether a camera may be watched now; an error when not.
     */
    public static Observable<String> getMonitorStatus(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return service().getMonitorStatus(params);
    }

    /**
     * A camera's play address, from its group's video server.
     */
    public static Observable<String> getMonitorPlayUrl(String url, String stream, String user, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("url", url);
        params.put("stream", stream);
        params.put("vsea_u", user);
        params.put("vsea_p", password);
        return service().getMonitorPlayUrl(params);
    }

    /**
     * Switches a camera on ("正常") or off ("停用").
     */
    public static Observable<String> monitorOnOff(String id, String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("status", status);
        return service().monitorOnOff(params);
    }

    /**
     * A node's content items, a page at a time (from 1); a class's own when classId is given.
     */
    public static Observable<List<NodeContent>> getNodeContent(int page, String nodeId, String type, String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("node_id", nodeId);
        params.put("type", type);
        params.put("class_id", classId == null ? "" : classId);
        return service().getNodeContent(params);
    }

    public static Observable<List<Option>> getCardType() {
        return service().getCardType();
    }

    public static Observable<String> addMemberParent(String name, String phone, String cardIdType, String cardId, String relation) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("mobile", phone);
        params.put("cardid_type", cardIdType);
        params.put("cardid", cardId);
        params.put("ismaster", relation);
        return service().addMemberParent(params, authorization());
    }

    /**
     * Collects a content item ("1") or takes it back ("0").
     */
    public static Observable<String> saveCollect(String contentId, String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("content_id", contentId);
        params.put("status", status);
        params.put("phone", phone());
        return service().saveCollect(params);
    }

    /**
     * Likes a content item of a node ("1") or takes the like back ("0").
     */
    public static Observable<String> thumbUp(String nodeId, String contentId, String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("node_id", nodeId);
        params.put("content_id", contentId);
        params.put("status", status);
        params.put("phone", phone());
        return service().thumbUp(params);
    }

    /**
     * Tells the server that the user shared a content.
     */
    public static Observable<String> shareReport() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone());
        return service().shareReport(params);
    }

    /**
     * The logged-in user's phone, his account; empty when nobody is logged in.
     */
    private static String phone() {
        String phone = Config.getInstance().getPhone();
        return phone == null ? "" : phone;
    }

    public static Observable<List<NodeContent>> getCollectList() {
        return service().getCollectList(authorization());
    }

    public static Observable<List<NodeContent>> getFootprintList() {
        return service().getFootprintList(authorization());
    }
}
