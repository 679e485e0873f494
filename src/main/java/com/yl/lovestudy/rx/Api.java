package com.yl.lovestudy.rx;

import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.yl.lovestudy.App;
import com.yl.lovestudy.Config;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.bean.AccessToken;
import com.yl.lovestudy.bean.DayHealthQuestHistory;
import com.yl.lovestudy.bean.StudentPHR;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.bean.Notice;
import com.yl.lovestudy.bean.MessageReceiverEntity;
import com.yl.lovestudy.bean.Message;
import com.yl.lovestudy.bean.ClassSelect;
import com.yl.lovestudy.bean.HomeWork;
import com.yl.lovestudy.bean.LoginQrCode;
import com.yl.lovestudy.bean.MainMenu;
import com.yl.lovestudy.bean.MainMenuResult;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.PlanSummary;
import com.yl.lovestudy.bean.Recipe;
import com.yl.lovestudy.bean.TeachingPlanInfo;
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

import java.io.File;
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
     * The form of a request of the app's own server: the user's token and the given pairs.
     */
    private static Map<String, Object> userParams(Object... pairs) {
        Map<String, Object> params = new HashMap<>();
        params.put("TOKEN", authorization());
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            params.put((String) pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        }
        return params;
    }

    /**
     * The multipart form of an upload: the user's token, the given pairs and each image as a file
     * part named "file[]".
     */
    private static List<MultipartBody.Part> userParts(List<LocalMedia> images, Object... pairs) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, Object> pair : userParams(pairs).entrySet()) {
            parts.add(MultipartBody.Part.createFormData(pair.getKey(), String.valueOf(pair.getValue())));
        }
        if (images != null) {
            for (LocalMedia image : images) {
                File file = new File(image.getAvailablePath());
                parts.add(MultipartBody.Part.createFormData("file[]", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file)));
            }
        }
        return parts;
    }

    /**
     * The submissions of one homework (teacher: the class's, by role) or, with the role "parent",
     * a family's own.
     */
    public static Observable<List<HomeWork>> catWork(Object page, String roleName, String workId) {
        return service().catWork(userParams("page", page, "role_name", roleName, "c_id", workId));
    }

    /**
     * The family's own submissions.
     */
    public static Observable<List<HomeWork>> getSubmitWork(int page) {
        return service().getSubmitWork(userParams("page", page));
    }

    /**
     * The homework published for a class, as the teacher or the parent sees it.
     */
    public static Observable<List<NodeContent>> getPublishWork(int page, String type, String classId) {
        return service().getPublishWork(userParams("page", page, "type", type, "class_id", classId));
    }

    public static Observable<String> delContent(String id) {
        return service().delContent(userParams("id", id));
    }

    /**
     * Publishes a content (a homework is node 121) with its images.
     */
    public static Observable<String> addContent(String nodeId, String title, String content, String classId, List<LocalMedia> images) {
        return service().addContent(userParts(images, "node_id", nodeId, "title", title, "content", content, "class_id", classId));
    }

    public static Observable<List<NodeContent>> getContentDetail(String id) {
        return service().getContentDetail(userParams("id", id));
    }

    /**
     * Marks a child's submission of a homework; the status is the mark or the teacher's comment.
     */
    public static Observable<String> editWorkStatus(String sCode, String workId, String status) {
        return service().editWorkStatus(userParams("s_code", sCode, "c_id", workId, "status", status));
    }

    /**
     * Submits a homework: the text and the images.
     */
    public static Observable<String> uploadWork(String workId, List<LocalMedia> images, String content) {
        return service().uploadWork(userParts(images, "c_id", workId, "content", content));
    }

    /**
     * The week's recipe of the class (none: the user's own).
     */
    public static Observable<List<Recipe>> getFoodList(String classId) {
        return service().getFoodList(userParams("class_id", classId));
    }

    /**
     * One page of the teaching plans of the user's class.
     */
    public static Observable<List<TeachingPlanInfo>> getTeacherPlanInfo(Object page) {
        return service().getTeacherPlanInfo(userParams("page", page));
    }

    public static Observable<String> teacheringPlanDelete(String id) {
        return service().teacheringPlanDelete(userParams("id", id));
    }

    /**
     * One page of the school's notices.
     */
    public static Observable<List<Notice>> getNoticeList(int page) {
        return service().getNoticeList(userParams("page", page));
    }

    /**
     * Deletes a notice or a message.
     */
    public static Observable<String> delMessage(String id) {
        return service().delMessage(userParams("id", id));
    }

    /**
     * Publishes a notice: its text, its kind ("公开" or "内部") and, for an inner one, the class.
     */
    public static Observable<String> editMessage(String id, String content, String type, String classId) {
        return service().editMessage(userParams("id", id, "content", content, "type", type, "class_id", classId));
    }

    /**
     * One page of the messages the user received ("ownReceive") or sent ("ownPublish").
     */
    public static Observable<List<Message>> getMessageList(int page, String type) {
        return service().getMessageList(userParams("page", page, "type", type));
    }

    public static Observable<String> readMessage(String id) {
        return service().readMessage(userParams("id", id));
    }

    /**
     * Sends a message (a new one has no id) to the receivers, their uuids comma separated.
     */
    public static Observable<String> publishMessage(String id, String content, String receiverIds) {
        return service().publishMessage(userParams("id", id, "content", content, "receive_uuids", receiverIds));
    }

    /**
     * The people the user can send a message to.
     */
    public static Observable<List<MessageReceiverEntity>> getMessageReceivers() {
        return service().getMessageReceivers(userParams());
    }

    /**
     * The school's classes, as the class picker shows them.
     */
    public static Observable<List<ClassSelect>> getClassList2() {
        return service().getClassList2(userParams());
    }

    /**
     * Adds a teaching plan (operate type "1", id "0") or changes one ("2").
     */
    public static Observable<String> teacheringPlanEdit(String id, String title, String content, String type, String operateType) {
        return service().teacheringPlanEdit(userParams("id", id, "title", title, "content", content, "s_type", type, "operate_type", operateType));
    }

    /**
     * The summaries written for a teaching plan.
     */
    public static Observable<List<PlanSummary>> getPlanSummaries(String planId) {
        return service().getPlanSummaries(userParams("plan_id", planId));
    }

    /**
     * Adds a summary to a teaching plan, for a class, with pictures.
     */
    public static Observable<String> addPlanSummary(String planId, String classId, String content, List<LocalMedia> images) {
        return service().addPlanSummary(userParts(images, "plan_id", planId, "class_id", classId, "contents", content));
    }

    /**
     * The health records of a class; the type is "teacher" for a teacher's class.
     */
    public static Observable<List<StudentPHR>> getPHRList(String classId, String type) {
        return service().getPHRList(userParams("class_id", classId, "type", type));
    }

    public static Observable<String> deletePHR(String id) {
        return service().deletePHR(userParams("id", id));
    }

    /**
     * The children whose records were taken.
     */
    public static Observable<List<ClassStudent>> getRecord() {
        return service().getRecord(userParams());
    }

    /**
     * Adds a child's health record.
     */
    public static Observable<String> editPHR(StudentPHR phr) {
        return service().editPHR(userParams("record_id", phr.getId(), "stud_name", phr.getStud_name(),
                "stature", phr.getStature(), "weight", phr.getWeight(), "temperature", phr.getTemperature(),
                "ctime", phr.getCtime()));
    }

    /**
     * Today's health questions of a person (type and uuid), with the answers already given.
     */
    public static Observable<List<DayHealthQuestHistory>> getDayHealthQuestions(String type, String uuid) {
        return service().getDayHealthQuestions(userParams("type", type, "uuid", uuid));
    }

    /**
     * Sends the answers (JSON) of a person's daily health questions.
     */
    public static Observable<String> submitDayHealth(String answers, String type, String uuid) {
        return service().submitDayHealth(userParams("answers", answers, "type", type, "uuid", uuid));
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
}
