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

import com.google.gson.JsonParser;
import com.yl.lovestudy.bean.CameraPlayUrl;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.bean.Video;
import com.yl.lovestudy.evaluation.bean.AddEvaluationResult;
import com.yl.lovestudy.evaluation.bean.BaiduAsrText;
import com.yl.lovestudy.evaluation.bean.ChannelVideoResult;
import com.yl.lovestudy.evaluation.bean.Dimension;
import com.yl.lovestudy.evaluation.bean.EvaluationIndex;
import com.yl.lovestudy.evaluation.bean.EvaluationPeople;
import com.yl.lovestudy.evaluation.bean.LevelEvaluationMain;
import com.yl.lovestudy.evaluation.bean.LiveRoom;
import com.yl.lovestudy.evaluation.bean.Monitor;
import com.yl.lovestudy.evaluation.bean.MyVideoInfo;
import com.yl.lovestudy.evaluation.bean.ObserveEvaluationMain;
import com.yl.lovestudy.evaluation.bean.PersonalEvaluationMain;
import com.yl.lovestudy.evaluation.bean.SelectTeacher;
import com.yl.lovestudy.evaluation.bean.StandardVideoResult;
import com.yl.lovestudy.utils.AppUtils;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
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

    /**
     * The video cloud's app secret, which signs its requests; it is not in the sources.
     */
    private static final String VCLOUD_APP_SECRET = "YOUR_VCLOUD_APP_SECRET";

    private static Map<String, Object> userParams() {
        Map<String, Object> params = new HashMap<>();
        User user = Config.getInstance().getUser();
        params.put("uuid", user == null ? "" : user.getUuid());
        params.put("token", authorization());
        return params;
    }

    public static Observable<List<ObserveEvaluationMain>> getStandardStudentList(String classId) {
        Map<String, Object> params = userParams();
        params.put("class_id", classId);
        return service().getStandardStudentList(params);
    }

    public static Observable<List<ClassStudent>> getClassRecord() {
        return getRecord("");
    }

    public static Observable<List<ClassStudent>> getRecord(String type) {
        Map<String, Object> params = userParams();
        params.put("type", type);
        return service().getRecord(params);
    }

    public static Observable<List<MyVideoInfo>> getStandardVodList() {
        return service().getStandardVodList(userParams());
    }

    public static Observable<List<PersonalEvaluationMain>> getStandardStatistics(String studentUuid) {
        Map<String, Object> params = userParams();
        params.put("stud_uuid", studentUuid);
        return service().getStandardStatistics(params);
    }

    public static Observable<List<EvaluationIndex>> getStandardType() {
        return service().getStandardType(userParams());
    }

    public static Observable<List<Dimension>> getAllStandardType() {
        return service().getAllStandardType(userParams());
    }

    public static Observable<String> rateStandardScore(String studIds, String weakness, String strength, String typeId, String standardId) {
        Map<String, Object> params = userParams();
        params.put("stud_uuid", studIds);
        params.put("weakness", weakness);
        params.put("strength", strength);
        params.put("type_id", typeId);
        params.put("standard_id", standardId);
        return service().rateStandardScore(params);
    }

    public static Observable<List<BaiduAsrText>> indexStandardStudentsMedia(String standardId) {
        Map<String, Object> params = userParams();
        params.put("standard_id", standardId);
        return service().indexStandardStudentsMedia(params);
    }

    /**
     * A photo of the evaluated students, sent as a file.
     */
    public static Observable<String> addStandardPhoto(String studIds, String standardId, String imagePath) {
        File image = new File(imagePath);
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, Object> param : userParams().entrySet()) {
            parts.add(MultipartBody.Part.createFormData(param.getKey(), String.valueOf(param.getValue())));
        }
        parts.add(MultipartBody.Part.createFormData("stud_uuid", studIds));
        parts.add(MultipartBody.Part.createFormData("standard_id", standardId));
        parts.add(MultipartBody.Part.createFormData("file", image.getName(),
                RequestBody.create(MediaType.parse("image/*"), image)));
        return service().addStandardPhoto(parts);
    }

    public static Observable<String> deleteEvaluationMedia(String standardId, String studentUuid, String vid) {
        Map<String, Object> params = userParams();
        params.put("standard_id", standardId);
        params.put("stud_uuid", studentUuid);
        params.put("vid", vid);
        return service().deleteStandardStudentsMedia(params);
    }

    public static Observable<List<LevelEvaluationMain>> getLevelEvaluationContents(String studentUuid, String standardId) {
        Map<String, Object> params = userParams();
        params.put("stud_uuid", studentUuid);
        params.put("standard_id", standardId);
        return service().getLevelEvaluationContents(params);
    }

    public static Observable<List<EvaluationPeople>> getLevelEvaluationStudents(String standardId) {
        Map<String, Object> params = userParams();
        params.put("standard_id", standardId);
        return service().getLevelEvaluationStudents(params);
    }

    public static Observable<String> uploadStandardVod(String vid) {
        Map<String, Object> params = userParams();
        params.put("vid", vid);
        return service().uploadStandardVod(params);
    }

    public static Observable<List<Monitor>> getStandardCameraList() {
        return service().getStandardCameraList(userParams());
    }

    public static Observable<AddEvaluationResult> addStandardStudents(String videoVid, String typeIds, String studIds, String teachMode,
                                                                      String date, String remark, String observerId) {
        Map<String, Object> params = userParams();
        params.put("vid", videoVid);
        params.put("type_ids", typeIds);
        params.put("stud_uuid", studIds);
        params.put("teach_mode", teachMode);
        params.put("date", date);
        params.put("remark", remark);
        params.put("observer_id", observerId);
        return service().addStandardStudents(params);
    }

    public static Observable<StandardVideoResult> addStandardVideo(String studIds, String standardId, String vid) {
        Map<String, Object> params = userParams();
        params.put("stud_uuid", studIds);
        params.put("standard_id", standardId);
        params.put("vid", vid);
        return service().addStandardVideo(params);
    }

    public static Observable<List<SelectTeacher>> getSchoolTeacherList() {
        return service().getSchoolTeacherList(userParams());
    }

    public static Observable<Video> getVideoPath(String vid) {
        Map<String, Object> params = userParams();
        params.put("vid", vid);
        return service().getVideoPath(params);
    }

    /**
     * A camera's play addresses; the camera's address answers them as plain JSON.
     */
    public static Observable<CameraPlayUrl> getCameraPlayUrl(String url) {
        return service().getCameraPlayUrl(url).map(body -> wechat(body, CameraPlayUrl.class));
    }

    /**
     * The video cloud's request headers: the app key, a nonce and the time, signed with the app secret.
     */
    private static Map<String, Object> vcloudHeaders() {
        String nonce = String.valueOf(new java.util.Random().nextInt(Integer.MAX_VALUE));
        String curTime = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, Object> headers = new HashMap<>();
        String appKey = AppUtils.readAppKey(App.getInstance());
        headers.put("AppKey", appKey == null ? "" : appKey);
        headers.put("Nonce", nonce);
        headers.put("CurTime", curTime);
        headers.put("CheckSum", sha1(VCLOUD_APP_SECRET + nonce + curTime));
        headers.put("Content-Type", "application/json;charset=utf-8");
        return headers;
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static RequestBody vcloudBody(JsonObject body) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body.toString());
    }

    /**
     * The video cloud answers {"code":200,"ret":...}; any other code is an error with its msg.
     */
    private static JsonObject vcloud(ResponseBody body) throws java.io.IOException {
        try {
            JsonObject result = JsonParser.parseString(body.string()).getAsJsonObject();
            if (!result.has("code") || result.get("code").getAsInt() != 200) {
                throw new java.io.IOException(result.has("msg") ? result.get("msg").getAsString() : "video cloud error");
            }
            return result;
        } finally {
            body.close();
        }
    }

    private static JsonObject cidBody(String cid) {
        JsonObject body = new JsonObject();
        body.addProperty("cid", cid);
        return body;
    }

    public static Observable<LiveRoom> createChannel(String name) {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("type", 0);
        return service().createChannel(vcloudBody(body), vcloudHeaders())
                .map(result -> new Gson().fromJson(vcloud(result).get("ret"), LiveRoom.class));
    }

    public static Observable<String> deleteChannel(String cid) {
        return service().deleteChannel(vcloudBody(cidBody(cid)), vcloudHeaders()).map(result -> vcloud(result).toString());
    }

    /**
     * Turns the channel's recording on.
     */
    public static Observable<String> autoRecordSwitch(String cid) {
        JsonObject body = cidBody(cid);
        body.addProperty("needRecord", 1);
        return service().autoRecordSwitch(vcloudBody(body), vcloudHeaders()).map(result -> vcloud(result).toString());
    }

    /**
     * Records the channel as mp4.
     */
    public static Observable<String> updateConfigChannel(String cid) {
        JsonObject body = cidBody(cid);
        body.addProperty("needRecord", 1);
        body.addProperty("format", 0);
        return service().updateConfigChannel(vcloudBody(body), vcloudHeaders()).map(result -> vcloud(result).toString());
    }

    public static Observable<ChannelVideoResult> getChannelVideoInfo(String cid) {
        return service().getChannelVideoInfo(vcloudBody(cidBody(cid)), vcloudHeaders())
                .map(result -> new Gson().fromJson(vcloud(result), ChannelVideoResult.class));
    }

    /**
     * The school's cameras, in their groups.
     */
    public static Observable<List<com.yl.lovestudy.bean.MonitorCategory>> getMonitorList() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", Config.getInstance().getPhone());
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

    /**
     * Collects a content item ("1") or takes it back ("0").
     */
    public static Observable<String> saveCollect(String contentId, String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("content_id", contentId);
        params.put("status", status);
        params.put("phone", Config.getInstance().getPhone());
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
        params.put("phone", Config.getInstance().getPhone());
        return service().thumbUp(params);
    }
}
