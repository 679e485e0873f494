package com.yl.lovestudy.rx;

import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.yl.lovestudy.App;
import com.yl.lovestudy.Config;
import com.google.gson.Gson;
import com.yl.lovestudy.bean.AccessToken;
import com.yl.lovestudy.bean.AttendanceTime;
import com.yl.lovestudy.bean.DealSetPeople;
import com.yl.lovestudy.bean.Leave;
import com.yl.lovestudy.bean.LoginQrCode;
import com.yl.lovestudy.bean.MainMenu;
import com.yl.lovestudy.bean.MainMenuResult;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.ParentSign;
import com.yl.lovestudy.bean.QrSign;
import com.yl.lovestudy.bean.SchoolRecord;
import com.yl.lovestudy.bean.SignClass;
import com.yl.lovestudy.bean.SignRecord;
import com.yl.lovestudy.bean.Staff;
import com.yl.lovestudy.bean.StudentSign;
import com.yl.lovestudy.bean.TeacherSign;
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

import com.luck.picture.lib.entity.LocalMedia;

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
     * The user's token as the InterfaceApplet api takes it, a form field.
     */
    private static Map<String, Object> tokenParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("TOKEN", authorization());
        return params;
    }

    /**
     * A leave's fields and its pictures, as one multipart form.
     */
    private static List<MultipartBody.Part> leaveParts(Map<String, Object> fields, List<LocalMedia> images) {
        return formParts(fields, "off_pic[]", images);
    }

    /**
     * Fields and pictures as one multipart form, the pictures under one name.
     */
    private static List<MultipartBody.Part> formParts(Map<String, Object> fields, String pictureName, List<LocalMedia> images) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            parts.add(MultipartBody.Part.createFormData(field.getKey(), String.valueOf(field.getValue())));
        }
        if (images != null) {
            for (LocalMedia image : images) {
                File file = new File(image.getRealPath());
                parts.add(MultipartBody.Part.createFormData(pictureName, file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file)));
            }
        }
        return parts;
    }

    private static Map<String, Object> leaveFields(String startTime, String endTime, String reason) {
        Map<String, Object> params = tokenParams();
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("off_desc", reason);
        return params;
    }

    public static Observable<String> workLeave(String startTime, String endTime, String reason, List<LocalMedia> images) {
        return service().workLeave(leaveParts(leaveFields(startTime, endTime, reason), images));
    }

    public static Observable<String> workAfresh(String id, String startTime, String endTime, String reason, List<LocalMedia> images) {
        Map<String, Object> params = leaveFields(startTime, endTime, reason);
        params.put("id", id);
        return service().workAfresh(leaveParts(params, images));
    }

    public static Observable<List<Leave>> getOwnWork() {
        return service().getOwnWork(tokenParams());
    }

    public static Observable<List<Leave>> getWaitWork() {
        return service().getWaitWork(tokenParams());
    }

    public static Observable<List<Leave>> getManageWork() {
        return service().getManageWork(tokenParams());
    }

    public static Observable<String> workLeaveHandle(String id, String status) {
        Map<String, Object> params = tokenParams();
        params.put("id", id);
        params.put("check_status", status);
        return service().workLeaveHandle(params);
    }

    public static Observable<String> workCancel(String id) {
        Map<String, Object> params = tokenParams();
        params.put("id", id);
        return service().workCancel(params);
    }

    /**
     * A staff member's leave, with its type, approvers and copied people (ids joined by commas);
     * with an id, that leave is resubmitted.
     */
    public static Observable<String> workLeave(String id, String type, String startTime, String endTime, String reason,
                                               String checkIds, String copyIds, List<LocalMedia> images) {
        Map<String, Object> params = leaveFields(startTime, endTime, reason);
        params.put("off_type", type);
        params.put("check_ids", checkIds);
        params.put("copy_ids", copyIds);
        if (TextUtils.isEmpty(id)) {
            return service().workLeave(leaveParts(params, images));
        }
        params.put("id", id);
        return service().workAfresh(leaveParts(params, images));
    }

    public static Observable<DealSetPeople> getLeaveSetPeople() {
        return service().getLeaveSetPeople(tokenParams());
    }

    public static Observable<List<String>> getLeaveType() {
        return service().getLeaveType(tokenParams());
    }

    /**
     * The school's staff, by group.
     */
    public static Observable<List<Staff>> getStaffList() {
        return service().getStaffList(tokenParams());
    }

    /**
     * The school's working hours and clock-in place.
     */
    public static Observable<AttendanceTime> judgeWorking() {
        return service().judgeWorking(tokenParams());
    }

    /**
     * A teacher's clock-in records of a day ("yyyy-MM-dd") or a month ("yyyy-MM").
     */
    public static Observable<List<TeacherSign>> getTeacherSignByDate(String date, String teacherId) {
        Map<String, Object> params = tokenParams();
        params.put("date", date);
        params.put("id", teacherId);
        return service().getTeacherSignByDate(params);
    }

    /**
     * Clocks in ("am") or out ("pm") at a place, given as "lng,lat" and its address.
     */
    public static Observable<String> workAttence(String lngLat, String address, String type) {
        Map<String, Object> params = tokenParams();
        params.put("lnglat", lngLat);
        params.put("address", address);
        params.put("type", type);
        return service().workAttence(params);
    }

    /**
     * The child's school day as the parent signs it.
     */
    public static Observable<ParentSign> getParentSign() {
        return service().getParentSign(tokenParams());
    }

    /**
     * The parent signs the child in ("in") or out ("out") at a place; after a scanned code, with the
     * code and its time.
     */
    public static Observable<String> parentSign(String type, String code, String codeTime, String lngLat, String address) {
        Map<String, Object> params = tokenParams();
        params.put("type", type);
        params.put("code", code);
        params.put("code_time", codeTime);
        params.put("lnglat", lngLat);
        params.put("address", address);
        return service().parentSign(params);
    }

    /**
     * A sign-in after a scanned code, with its picture.
     */
    public static Observable<String> qrCodeSign(QrSign sign, List<LocalMedia> images) {
        Map<String, Object> params = tokenParams();
        for (Map.Entry<String, com.google.gson.JsonElement> field : new Gson().toJsonTree(sign).getAsJsonObject().entrySet()) {
            params.put(field.getKey(), field.getValue().getAsString());
        }
        return service().qrCodeSign(formParts(params, "pic", images));
    }

    /**
     * A child's passes of the school gate on a day ("yyyy-MM-dd").
     */
    public static Observable<List<SchoolRecord>> getGateMachineRecord(String date, String studentId) {
        Map<String, Object> params = tokenParams();
        params.put("date", date);
        params.put("id", studentId);
        return service().getGateMachineRecord(params);
    }

    /**
     * The state of each day of a child's month ("yyyy-MM") at the school gate.
     */
    public static Observable<List<SignRecord>> getMonthMachine(String month, String studentId) {
        Map<String, Object> params = tokenParams();
        params.put("date", month);
        params.put("id", studentId);
        return service().getMonthMachine(params);
    }

    public static Observable<String> submitSignRemark(String studentId, String remark, String type) {
        Map<String, Object> params = tokenParams();
        params.put("id", studentId);
        params.put("remark", remark);
        params.put("type", type);
        return service().submitSignRemark(params);
    }

    /**
     * Each class's attendance of a day ("yyyy-MM-dd").
     */
    public static Observable<List<SignClass>> getSignStatisticsAll(String date) {
        Map<String, Object> params = tokenParams();
        params.put("date", date);
        return service().getSignStatisticsAll(params);
    }

    /**
     * The children of a class with their day at the school gate.
     */
    public static Observable<List<StudentSign>> getSignStatisticsByClass(String classId) {
        Map<String, Object> params = tokenParams();
        params.put("id", classId);
        return service().getSignStatisticsByClass(params);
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
