package com.yl.lovestudy.rx;

import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.yl.lovestudy.App;
import com.yl.lovestudy.Config;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.bean.AccessToken;
import com.yl.lovestudy.bean.BabyLive;
import com.yl.lovestudy.bean.CameraPlayUrl;
import com.yl.lovestudy.bean.AttendanceTime;
import com.yl.lovestudy.bean.DealSetPeople;
import com.yl.lovestudy.bean.Leave;
import com.yl.lovestudy.bean.HomeWork;
import com.yl.lovestudy.bean.AttendanceTime;
import com.yl.lovestudy.bean.DealSetPeople;
import com.yl.lovestudy.bean.Leave;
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
import com.yl.lovestudy.bean.InviteCode;
import com.yl.lovestudy.bean.Option;
import com.yl.lovestudy.bean.Ranking;
import com.yl.lovestudy.bean.RedFlowerResult;
import com.yl.lovestudy.bean.ParentInfoNew;
import com.yl.lovestudy.bean.RegisterFirstInfo;
import com.yl.lovestudy.bean.ParentSign;
import com.yl.lovestudy.bean.QrSign;
import com.yl.lovestudy.bean.SchoolRecord;
import com.yl.lovestudy.bean.SignClass;
import com.yl.lovestudy.bean.SignRecord;
import com.yl.lovestudy.bean.Staff;
import com.yl.lovestudy.bean.StudentSign;
import com.yl.lovestudy.bean.TeacherSign;
import com.yl.lovestudy.bean.Recipe;
import com.yl.lovestudy.bean.TeachingPlanInfo;
import com.yl.lovestudy.bean.Staff;
import com.yl.lovestudy.bean.TeacherSign;
import com.yl.lovestudy.bean.Option;
import com.yl.lovestudy.bean.Ranking;
import com.yl.lovestudy.bean.RedFlowerResult;
import com.yl.lovestudy.bean.ParentInfoNew;
import com.yl.lovestudy.bean.RegisterFirstInfo;
import com.yl.lovestudy.update.UpdateAppBean;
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
import com.yl.lovestudy.zlx.bean.BookEditions;
import com.yl.lovestudy.zlx.bean.ZLXContent;
import com.yl.lovestudy.zlx.bean.ZLXGroupContent;
import com.yl.lovestudy.zlx.bean.ZLXNode;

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
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.io.File;
import java.util.ArrayList;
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
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.MultipartBody;
import okhttp3.MultipartBody;
import okhttp3.MultipartBody;
import okhttp3.MultipartBody;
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

    private static Map<String, Object> page(int page) {
        return page(page, 20);
    }

    private static Map<String, Object> page(int page, int limit) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        return params;
    }

    public static Observable<List<com.yl.lovestudy.bean.CourseType>> getCourseType(int page, int limit) {
        return service().getCourseType(page(page, limit), authorization());
    }

    public static Observable<List<com.yl.lovestudy.bean.Course>> getCourseList(String catalog, int page) {
        Map<String, Object> params = page(page);
        params.put("catalog", catalog);
        return service().getCourseList(params, authorization());
    }

    public static Observable<com.yl.lovestudy.bean.Course> getCourseInfo(String uuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        return service().getCourseInfo(params, authorization());
    }

    public static Observable<List<com.yl.lovestudy.bean.CourseScale>> getCourseScale(String uuid, int page, int limit) {
        Map<String, Object> params = page(page, limit);
        params.put("uuid", uuid);
        return service().getCourseScale(params, authorization());
    }

    public static Observable<com.yl.lovestudy.bean.VideoPath> getCourseResource(String uuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        return service().getCourseResource(params, authorization());
    }

    public static Observable<List<com.yl.lovestudy.bean.Course>> getMyCourse(int page) {
        return service().getMyCourse(page(page), authorization());
    }

    public static Observable<List<com.yl.lovestudy.bean.Answer>> getAnswerList(String uuid, String tname, String scope, int page) {
        Map<String, Object> params = page(page);
        params.put("uuid", uuid);
        params.put("tname", tname);
        params.put("scope", scope);
        return service().getAnswerList(params, authorization());
    }

    public static Observable<List<com.yl.lovestudy.bean.FunAnswer>> getFunAnswer(String contentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("content_id", contentId);
        return service().getFunAnswer(params, authorization());
    }

    public static Observable<List<com.yl.lovestudy.bean.Comment>> getComments(String contentId, String mode) {
        Map<String, Object> params = new HashMap<>();
        params.put("content_id", contentId);
        params.put("mode", mode);
        return service().getComments(params, authorization());
    }

    public static Observable<String> addComment(String contentId, String content, String mode) {
        Map<String, Object> params = new HashMap<>();
        params.put("content_id", contentId);
        params.put("content", content);
        params.put("mode", mode);
        return service().addComment(params, authorization());
    }

    /**
     * The live rooms of the user's school.
     */
    public static Observable<List<BabyLive>> getNewBabyLiveNodeContentList(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("TOKEN", authorization());
        params.put("page", page);
        return service().getNewBabyLiveNodeContentList(params);
    }

    /**
     * A camera's address answers its play addresses, without the app server's envelope.
     */
    public static Observable<CameraPlayUrl> getCameraPlayUrl(String cameraUrl) {
        return service().getCameraPlayUrl(cameraUrl).map(body -> wechat(body, CameraPlayUrl.class));
    }

    public static Observable<String> getLiveStatus(String cid) {
        Map<String, Object> params = new HashMap<>();
        params.put("TOKEN", authorization());
        params.put("cid", cid);
        return service().getLiveStatus(params);
    }

    /**
     * The book editions of the synchronous learning videos.
     */
    public static Observable<List<BookEditions>> getBookEditions() {
        return service().getBookEditions(new HashMap<>());
    }

    /**
     * A section's nodes (type "1" 这里学, "2" 同步补缺, "3" 家长学校) for the chosen editions.
     */
    public static Observable<List<ZLXNode>> getZlxMainNode(String type, String bookVersionIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("ids", bookVersionIds == null ? "" : bookVersionIds);
        params.put("grade", Config.getInstance().getGrade());
        return service().getZlxMainNode("getZlxNode", params);
    }

    public static Observable<List<ZLXContent>> getZlxMainNodeContent(String id, String grade, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("grade", grade == null ? "" : grade);
        params.put("type", type);
        return service().getZlxMainNodeContent("getZlxNodeContent", params);
    }

    /**
     * A content's groups (its chapters), each with its videos.
     */
    public static Observable<List<ZLXGroupContent>> getZlxMainNodeGroupContent(String id, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        return service().getZlxMainNodeGroupContent("getZlxGroupContent", params);
    }

    /**
     * The calls of the user's meetings.
     */
    public static Observable<List<com.yl.lovestudy.meeting.bean.History>> getVideoHistoryData() {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", Config.getInstance().getUser().getUuid());
        return service().getVideoHistoryData(params);
    }

    /**
     * Tells the server a call began: the caller, the called (comma list) and the call's own id; it
     * answers the meeting's id.
     */
    public static Observable<String> startMeeting(String callerAccId, List<String> calledAccIds, String meetingId) {
        Map<String, Object> params = new HashMap<>();
        params.put("out_uuid", callerAccId);
        params.put("in_uuids", TextUtils.join(",", calledAccIds));
        params.put("meetingID", meetingId);
        return service().startMeeting(params);
    }

    /**
     * Tells the server the meeting ended, and whether the call was answered.
     */
    public static Observable<String> endMeeting(String meetId, boolean connect) {
        Map<String, Object> params = new HashMap<>();
        params.put("meetId", meetId);
        params.put("connect", connect ? 1 : 0);
        return service().endMeeting(params);
    }

    /**
     * The IM account of the user with this phone number; "" when there is none.
     */
    public static Observable<String> getNeteaseIMAccount(String phone) {
        return service().getNeteaseIMAccount(authorization(), phone);
    }

    /**
     * Saves the user's friend groups (a JSON list of id and name, in their order).
     */
    public static Observable<com.yl.lovestudy.im.FriendGroup> friendGroup(String loginType, String json) {
        return service().friendGroup(authorization(), loginType, json);
    }

    /**
     * The address book: the user's classes with their parents.
     */
    public static Observable<List<com.yl.lovestudy.bean.ClassAddress>> getAddressBook() {
        return service().getAddressBook(authorization());
    }

    /**
     * The video cloud's app secret, which signs its requests; it is not in the sources.
     */
    private static final String VCLOUD_APP_SECRET = "YOUR_VCLOUD_APP_SECRET";

    /**
     * The form of a request of the evaluation calls: the user's uuid and token.
     */
    private static Map<String, Object> standardParams() {
        Map<String, Object> params = new HashMap<>();
        User user = Config.getInstance().getUser();
        params.put("uuid", user == null ? "" : user.getUuid());
        params.put("token", authorization());
        return params;
    }

    public static Observable<List<ObserveEvaluationMain>> getStandardStudentList(String classId) {
        Map<String, Object> params = standardParams();
        params.put("class_id", classId);
        return service().getStandardStudentList(params);
    }

    public static Observable<List<ClassStudent>> getClassRecord() {
        return getRecord("");
    }

    public static Observable<List<ClassStudent>> getRecord(String type) {
        Map<String, Object> params = standardParams();
        params.put("type", type);
        return service().getRecord(params);
    }

    public static Observable<List<MyVideoInfo>> getStandardVodList() {
        return service().getStandardVodList(standardParams());
    }

    public static Observable<List<PersonalEvaluationMain>> getStandardStatistics(String studentUuid) {
        Map<String, Object> params = standardParams();
        params.put("stud_uuid", studentUuid);
        return service().getStandardStatistics(params);
    }

    public static Observable<List<EvaluationIndex>> getStandardType() {
        return service().getStandardType(standardParams());
    }

    public static Observable<List<Dimension>> getAllStandardType() {
        return service().getAllStandardType(standardParams());
    }

    public static Observable<String> rateStandardScore(String studIds, String weakness, String strength, String typeId, String standardId) {
        Map<String, Object> params = standardParams();
        params.put("stud_uuid", studIds);
        params.put("weakness", weakness);
        params.put("strength", strength);
        params.put("type_id", typeId);
        params.put("standard_id", standardId);
        return service().rateStandardScore(params);
    }

    public static Observable<List<BaiduAsrText>> indexStandardStudentsMedia(String standardId) {
        Map<String, Object> params = standardParams();
        params.put("standard_id", standardId);
        return service().indexStandardStudentsMedia(params);
    }

    /**
     * A photo of the evaluated students, sent as a file.
     */
    public static Observable<String> addStandardPhoto(String studIds, String standardId, String imagePath) {
        File image = new File(imagePath);
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, Object> param : standardParams().entrySet()) {
            parts.add(MultipartBody.Part.createFormData(param.getKey(), String.valueOf(param.getValue())));
        }
        parts.add(MultipartBody.Part.createFormData("stud_uuid", studIds));
        parts.add(MultipartBody.Part.createFormData("standard_id", standardId));
        parts.add(MultipartBody.Part.createFormData("file", image.getName(),
                RequestBody.create(MediaType.parse("image/*"), image)));
        return service().addStandardPhoto(parts);
    }

    public static Observable<String> deleteEvaluationMedia(String standardId, String studentUuid, String vid) {
        Map<String, Object> params = standardParams();
        params.put("standard_id", standardId);
        params.put("stud_uuid", studentUuid);
        params.put("vid", vid);
        return service().deleteStandardStudentsMedia(params);
    }

    public static Observable<List<LevelEvaluationMain>> getLevelEvaluationContents(String studentUuid, String standardId) {
        Map<String, Object> params = standardParams();
        params.put("stud_uuid", studentUuid);
        params.put("standard_id", standardId);
        return service().getLevelEvaluationContents(params);
    }

    public static Observable<List<EvaluationPeople>> getLevelEvaluationStudents(String standardId) {
        Map<String, Object> params = standardParams();
        params.put("standard_id", standardId);
        return service().getLevelEvaluationStudents(params);
    }

    public static Observable<String> uploadStandardVod(String vid) {
        Map<String, Object> params = standardParams();
        params.put("vid", vid);
        return service().uploadStandardVod(params);
    }

    public static Observable<List<Monitor>> getStandardCameraList() {
        return service().getStandardCameraList(standardParams());
    }

    public static Observable<AddEvaluationResult> addStandardStudents(String videoVid, String typeIds, String studIds, String teachMode,
                                                                      String date, String remark, String observerId) {
        Map<String, Object> params = standardParams();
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
        Map<String, Object> params = standardParams();
        params.put("stud_uuid", studIds);
        params.put("standard_id", standardId);
        params.put("vid", vid);
        return service().addStandardVideo(params);
    }

    public static Observable<List<SelectTeacher>> getSchoolTeacherList() {
        return service().getSchoolTeacherList(standardParams());
    }

    public static Observable<Video> getVideoPath(String vid) {
        Map<String, Object> params = standardParams();
        params.put("vid", vid);
        return service().getVideoPath(params);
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
     * Publishes a notice: its text, its kind ("公开" or "内部"), for an inner one the class, and the
     * time picked on the screen (as "last_time").
     */
    public static Observable<String> editMessage(String id, String content, String type, String classId, String time) {
        return service().editMessage(userParams("id", id, "content", content, "type", type, "class_id", classId, "last_time", time));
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
                "stud_uuid", phr.getStudentId(), "class_id", phr.getClassId(),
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

    public static Observable<List<com.yl.lovestudy.bean.PsychologicalLive>> getPsychologicalLives(int page) {
        return service().getPsychologicalLives(page(page), authorization());
    }

    public static Observable<List<com.yl.lovestudy.bean.PsychologicalLiveRecord>> getLiveRecords(String roomId, int page) {
        Map<String, Object> params = page(page);
        params.put("roomid", roomId);
        return service().getLiveRecords(params, authorization());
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

    public static Observable<String> shareReport() {
        return service().shareReport(authorization());
    }

    /**
     * The IM account of the customer service, to chat with.
     */
    public static Observable<String> getCustomerServiceAccount() {
        return service().getCustomerServiceAccount(authorization());
    }

    /**
     * Collects a content ("1") or cancels it ("0").
     */
    public static Observable<String> saveCollect(String id, String status) {
        return service().saveCollect(userParams("id", id, "status", status));
    }

    /**
     * Likes a content ("1") or takes the like back ("0").
     */
    public static Observable<String> thumbUp(String nodeId, String id, String status) {
        return service().thumbUp(userParams("node_id", nodeId, "id", id, "status", status));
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

    /**
     * The comments on a content (the main comment screen).
     */
    public static Observable<List<com.yl.lovestudy.bean.Comment>> getCommentList(String contentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("content_id", contentId);
        return service().getComments(params, authorization());
    }

    /**
     * Comments a content (the main comment screen sends no mode).
     */
    public static Observable<String> addComment(String content, String contentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("content_id", contentId);
        params.put("content", content);
        return service().addComment(params, authorization());
    }

    /**
     * Who liked a content.
     */
    public static Observable<List<com.yl.lovestudy.bean.ThumbUp>> getThumbUpList(String contentId) {
        return service().getThumbUpList(userParams("id", contentId));
    }

    /**
     * Reports a content with its reasons ("A##B"); empty reasons ask whether the user reported it already.
     */
    public static Observable<String> report(String id, String content) {
        return service().report(userParams("id", id, "content", content));
    }

    /**
     * One page of the contents of a kind ("public": the baby dynamics).
     */
    public static Observable<List<NodeContent>> getPublicInfo(int page, String type) {
        return service().getPublicInfo(userParams("page", page, "type", type));
    }

    /**
     * One page of the user's own posts.
     */
    public static Observable<List<NodeContent>> getMyContents(int page) {
        return service().getMyContents(userParams("page", page));
    }

    /**
     * One page of the user's own comments.
     */
    public static Observable<List<com.yl.lovestudy.bean.Comment>> getMyComments(int page) {
        return service().getMyComments(userParams("page", page));
    }

    /**
     * The evaluation video library's videos.
     */
    public static Observable<List<com.yl.lovestudy.evaluation.bean.ResourceItem>> getStandardVideoResources() {
        return service().getStandardVideoResources(standardParams());
    }

    public static Observable<String> deleteStandardVideo(String vid) {
        return service().deleteEvaluationPhoto(userParams("vid", vid));
    }

    public static Observable<String> renameStandardVod(String vid, String name) {
        return service().renameStandardVod(userParams("vid", vid, "name", name));
    }

    /**
     * One page of the game rooms' evaluations of the user.
     */
    public static Observable<List<com.yl.lovestudy.bean.PlayRoom>> getPlayRoomEvaluate(Object page) {
        return service().getPlayRoomEvaluate(userParams("page", page));
    }

    public static Observable<List<com.yl.lovestudy.bean.PlayRoomAnswer>> getPlayRoomAnswer(String id) {
        return service().getPlayRoomAnswer(userParams("id", id));
    }

    /**
     * One page of the teachers' showcase of the user's school.
     */
    public static Observable<List<com.yl.lovestudy.bean.Gardener>> getGardenerList(Object page) {
        return service().getGardenerList(userParams("page", page));
    }

    /**
     * One page of the class growth records of a year (empty: every year).
     */
    public static Observable<List<com.yl.lovestudy.growth.bean.ClassGrowthItem>> getClassGrowthList(String year, int page) {
        Map<String, Object> params = userParams("year", year);
        params.put("page", page);
        return service().getClassGrowthList(params);
    }

    /**
     * The background musics of a growth record, with the one it has now.
     */
    public static Observable<com.yl.lovestudy.growth.bean.MusicListData> getGrowthMusicList(String growthId, String templateId) {
        return service().getGrowthMusicList(userParams("growth_id", growthId, "template_id", templateId));
    }

    public static Observable<String> saveGrowthMusic(String growthId, String templateId, String url) {
        return service().saveGrowthMusic(userParams("growth_id", growthId, "template_id", templateId, "music", url));
    }

    /**
     * One page of the kitchen's live sessions.
     */
    public static Observable<List<com.yl.lovestudy.kitchen.bean.KitchenLiveItem>> getKitchenLiveList(int page) {
        return service().getKitchenLiveList(userParams("page", page));
    }

    /**
     * One page of the kitchen's bills of fare.
     */
    public static Observable<List<com.yl.lovestudy.kitchen.bean.BillItem>> getKitchenBillList(int page) {
        return service().getKitchenBillList(userParams("page", page));
    }

    /**
     * A new bill of fare: its name and, when one is given, its picture as a file.
     */
    public static Observable<String> addKitchenBill(String name, String imagePath) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, Object> param : userParams("name", name).entrySet()) {
            parts.add(MultipartBody.Part.createFormData(param.getKey(), String.valueOf(param.getValue())));
        }
        if (imagePath != null && !imagePath.isEmpty()) {
            File image = new File(imagePath);
            parts.add(MultipartBody.Part.createFormData("file", image.getName(),
                    RequestBody.create(MediaType.parse("image/*"), image)));
        }
        return service().addKitchenBill(parts);
    }

    public static Observable<List<com.yl.lovestudy.sales.bean.SaleBanner>> getGoodsBanner() {
        return service().getGoodsBanner(userParams());
    }

    public static Observable<com.yl.lovestudy.sales.bean.CourseGoodResult> getGoodsList() {
        return service().getGoodsList(userParams());
    }

    /**
     * Makes the order of one goods size; the answer holds what the pay SDK is given.
     */
    public static Observable<com.yl.lovestudy.sales.bean.OrderPayResult> goodsOrder(String goodsNo, String sizeId, String payType) {
        return service().goodsOrder(userParams("goods_no", goodsNo, "goods_size_id", sizeId, "pay_type", payType));
    }

    public static Observable<com.yl.lovestudy.sales.bean.CourseGoodOrderResult> getGoodsOrderList(int page) {
        return service().getGoodsOrderList(userParams("page", page));
    }

    public static Observable<com.yl.lovestudy.sales.bean.OrderPayResult> goodsOrderPay(String orderNo, String payType) {
        return service().goodsOrderPay(userParams("order_no", orderNo, "pay_type", payType));
    }

    public static Observable<String> goodsOrderCancel(String orderNo) {
        return service().goodsOrderCancel(userParams("order_no", orderNo));
    }

    /**
     * One page of the goods' pictures ("picture") or videos ("video").
     */
    public static Observable<List<com.yl.lovestudy.sales.bean.SaleBanner>> getGoodsMedia(String type, int page) {
        return service().getGoodsMedia(userParams("type", type, "page", page));
    }

    /**
     * A consult without pictures: its text and options with their votes.
     */
    public static Observable<com.yl.lovestudy.bean.ConsultInfo> getConsultInfo(String id) {
        return service().getConsultInfo(userParams("id", id));
    }

    /**
     * A consult with pictures: each picture with its options.
     */
    public static Observable<com.yl.lovestudy.bean.ConsultPicInfo> getConsultPicInfo(String id) {
        return service().getConsultPicInfo(userParams("id", id));
    }

    /**
     * A vote for an option of a consult.
     */
    public static Observable<String> tvVoteConsult(String optionId, String consultId) {
        return service().tvVoteConsult(userParams("option_id", optionId, "consult_id", consultId));
    }

    /**
     * A vote for an option of one picture of a consult.
     */
    public static Observable<String> tvVoteConsultPic(String optionId, String consultId, String pictureId) {
        return service().tvVoteConsultPic(userParams("option_id", optionId, "consult_id", consultId, "pic_id", pictureId));
    }

    /**
     * The live rooms of a live type (LivePageFragment) or of a class (classroom); both empty: the
     * school's.
     */
    public static Observable<List<com.yl.lovestudy.bean.LiveRoomInfo>> getLiveRoomList(String type, String classId) {
        return service().getLiveRoomList(userParams("type", type == null ? "" : type, "class_id", classId == null ? "" : classId));
    }

    /**
     * The recordings of a live channel, a page at a time.
     */
    public static Observable<List<com.yl.lovestudy.bean.LiveVideo>> getLiveVideoList(String page, String cid) {
        return service().getLiveVideoList(userParams("page", page, "cid", cid));
    }

    /**
     * The kinds of live rooms (the live tabs).
     */
    public static Observable<List<com.yl.lovestudy.bean.AppNodes>> getLiveType() {
        return service().getLiveType(userParams());
    }

    /**
     * A comment on a video: a reply names the comment (is_rpy) and its author (reply_id); a picture
     * goes as file[].
     */
    public static Observable<String> addComment(String content, String contentId, String imagePath, String isRpy, String replyId) {
        List<LocalMedia> images = new ArrayList<>();
        if (!TextUtils.isEmpty(imagePath)) {
            LocalMedia image = new LocalMedia();
            image.setPath(imagePath);
            images.add(image);
        }
        return service().addVideoComment(userParts(images, "content", content, "content_id", contentId,
                "is_rpy", isRpy, "reply_id", replyId));
    }

    /**
     * Records what the user did with a content (type "5": commented).
     */
    public static Observable<String> addRecord(String contentId, String type, String contentType) {
        return service().addRecord(userParams("content_id", contentId, "type", type, "content_type", contentType));
    }

    /**
     * A child's health record (the parent's: role "parent"): the profile and the temperatures.
     */
    public static Observable<com.yl.lovestudy.bean.StudentPHRParent> getPHRData(String studentId, String role) {
        return service().getPHRData(userParams("stud_uuid", studentId, "role_name", role));
    }

    /**
     * The app's menu nodes of the user's school (the class pages take "班级信息"'s children).
     */
    public static Observable<List<com.yl.lovestudy.bean.AppNodes>> getAppNodes() {
        return service().getAppNodes(userParams());
    }

    /**
     * A class's feed as the director sees it, a page at a time.
     */
    public static Observable<List<NodeContent>> getAdminPublicInfo(int page, String classId) {
        return service().getAdminPublicInfo(userParams("page", page, "class_id", classId));
    }

    /**
     * The school's classes (the director's class tabs).
     */
    public static Observable<List<com.yl.lovestudy.bean.Option>> getClassList() {
        return service().getClassList(userParams());
    }

    /**
     * The number of new items of a kind ("work": the homework not read yet).
     */
    public static Observable<String> getRemindSum(String type) {
        return service().getRemindSum(userParams("type", type));
    }

    /**
     * The publishing types (content nodes) that the role may post to.
     */
    public static Observable<List<com.yl.lovestudy.bean.Category>> getContentNode(String roleName) {
        return service().getContentNode(userParams("role", roleName));
    }

    /**
     * An answer to an item ("uuid" of kind "tname"): its text and pictures, or its video's id as
     * "url", public ("1") or not.
     */
    public static Observable<String> uploadAnswer(String tname, String uuid, String url, String type, String content, String isPublic, List<LocalMedia> images) {
        return service().uploadAnswer(userParts(images, "tname", tname, "uuid", uuid, "url", url, "type", type, "content", content, "is_public", isPublic));
    }

    /**
     * A video published once it is on the video cloud: its id, text, types and the students tagged.
     */
    public static Observable<String> uploadVideo(String src, String content, String fileName, int typeId, String vid, String studIds, String classId, String nodeIds) {
        return service().uploadVideo(userParams("src", src, "content", content, "file_name", fileName, "type_id", typeId,
                "vid", vid, "stud_ids", studIds, "class_id", classId, "node_ids", nodeIds));
    }

    /**
     * Releases a content that waits for release.
     */
    public static Observable<String> releaseContent(String id) {
        return service().releaseContent(userParams("id", id));
    }

    /**
     * One page of the courseware, as node contents.
     */
    public static Observable<List<NodeContent>> getCourseWare(int page) {
        return service().getCourseWare(userParams("page", page));
    }

    /**
     * One page of the cloud kitchen's records.
     */
    public static Observable<List<com.yl.lovestudy.kitchen.bean.KitchenRecord>> getKitchenRecordList(int page) {
        return service().getKitchenRecordList(userParams("page", page));
    }

    public static Observable<String> deleteKitchenRecord(String id) {
        return service().deleteKitchenRecord(userParams("id", id));
    }

    public static Observable<List<com.yl.lovestudy.bean.Comment>> getKitchenRecordComments(String id) {
        return service().getKitchenRecordComments(userParams("id", id));
    }

    public static Observable<String> addKitchenRecordComment(String id, String content) {
        return service().addKitchenRecordComment(userParams("id", id, "content", content));
    }

    /**
     * Likes a record, or takes the like back when it was liked.
     */
    public static Observable<String> likeKitchenRecord(String id) {
        return service().likeKitchenRecord(userParams("id", id));
    }

    /**
     * Pictures or a video added to a record, with a text: each file as a part "file".
     */
    public static Observable<String> uploadKitchenRecord(String id, String content, List<String> paths, String mediaType) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, Object> param : userParams("id", id, "content", content).entrySet()) {
            parts.add(MultipartBody.Part.createFormData(param.getKey(), String.valueOf(param.getValue())));
        }
        for (String path : paths) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse(mediaType), file)));
        }
        return service().uploadKitchenRecord(parts);
    }

    /**
     * One page of the meals to estimate.
     */
    public static Observable<List<com.yl.lovestudy.kitchen.bean.KitchenEstimateItem>> getKitchenEstimateList(int page) {
        return service().getKitchenEstimateList(userParams("page", page));
    }

    public static Observable<com.yl.lovestudy.kitchen.bean.EstimateDetail> getKitchenEstimateDetail(String id) {
        return service().getKitchenEstimateDetail(userParams("id", id));
    }

    /**
     * A meal's estimate: its text, and the dimensions' names and scores, comma separated; the
     * answer is the estimate's page.
     */
    public static Observable<String> submitKitchenEstimate(String id, String content, String names, String scores) {
        return service().submitKitchenEstimate(userParams("id", id, "content", content, "names", names, "scores", scores));
    }

    /**
     * One page of the estimates of the parent's child.
     */
    public static Observable<List<com.yl.lovestudy.kitchen.bean.KitchenEstimateGroup>> getKitchenEstimateParentList(int page) {
        return service().getKitchenEstimateParentList(userParams("page", page));
    }

    /**
     * A kitchen order: its title, the students and bills picked, whether it makes a task and a
     * live, and which student each bill is for.
     */
    public static Observable<String> kitchenOrder(String title, String studentIds, String billIds, String taskFlag,
                                                  String liveFlag, String foodJson) {
        return service().kitchenOrder(userParams("title", title, "stud_ids", studentIds, "food_ids", billIds,
                "task_flag", taskFlag, "live_flag", liveFlag, "food_json", foodJson));
    }

    /**
     * A growth record's directory: its folders and pages.
     */
    public static Observable<com.yl.lovestudy.growth.bean.GrowthDirectory> getGrowthDirectory(String growthId) {
        return service().getGrowthDirectory(userParams("growth_id", growthId));
    }

    /**
     * The directory's order as it now stands (its folders with their pages, as json).
     */
    public static Observable<String> saveGrowthDirectorySort(String growthId, String directoryJson) {
        return service().saveGrowthDirectorySort(userParams("growth_id", growthId, "directory", directoryJson));
    }

    /**
     * The user's profile as the profile page edits it.
     */
    public static Observable<String> editUserInfo(String name, String gender, String birthday, String email, String des) {
        return service().editUserInfo(userParams("name", name, "gender", gender, "birthday", birthday, "email", email, "des", des));
    }

    /**
     * The user's new avatar, sent as a file.
     */
    public static Observable<String> editUserFace(String path) {
        File image = new File(path);
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, Object> param : userParams().entrySet()) {
            parts.add(MultipartBody.Part.createFormData(param.getKey(), String.valueOf(param.getValue())));
        }
        parts.add(MultipartBody.Part.createFormData("file", image.getName(),
                RequestBody.create(MediaType.parse("image/*"), image)));
        return service().editUserFace(parts);
    }

    /**
     * The students of the user's class (a parent: his child's record).
     */
    public static Observable<List<com.yl.lovestudy.bean.StudentInfo>> getStudentList() {
        return service().getStudentList(userParams());
    }

    /**
     * A student's record as the form edited it, with a new picture when one was picked.
     */
    public static Observable<String> editStudent(com.yl.lovestudy.bean.StudentInfo info, String headPath) {
        return service().editStudent(beanParts(info, headPath));
    }

    public static Observable<List<Option>> getNationalName() {
        return service().getNationalName();
    }

    /**
     * The parents of a student.
     */
    public static Observable<List<ParentInfoNew>> getParentList(String studentId) {
        return service().getParentList(userParams("stud_id", studentId));
    }

    public static Observable<String> delParent(String id) {
        return service().delParent(userParams("id", id));
    }

    /**
     * A parent of a student added by the teacher, with a picture when one was picked.
     */
    public static Observable<String> addParent(ParentInfoNew info, String headPath) {
        return service().addParent(beanParts(info, headPath));
    }

    public static Observable<String> editParent(ParentInfoNew info, String headPath) {
        return service().editParent(beanParts(info, headPath));
    }

    /**
     * The user's fields and a record's fields, under the names the server gives them, and the
     * picture file when there is one.
     */
    private static List<MultipartBody.Part> beanParts(Object bean, String imagePath) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, Object> param : userParams().entrySet()) {
            parts.add(MultipartBody.Part.createFormData(param.getKey(), String.valueOf(param.getValue())));
        }
        for (Map.Entry<String, com.google.gson.JsonElement> field : new Gson().toJsonTree(bean).getAsJsonObject().entrySet()) {
            parts.add(MultipartBody.Part.createFormData(field.getKey(), field.getValue().getAsString()));
        }
        if (!TextUtils.isEmpty(imagePath)) {
            File image = new File(imagePath);
            parts.add(MultipartBody.Part.createFormData("file", image.getName(),
                    RequestBody.create(MediaType.parse("image/*"), image)));
        }
        return parts;
    }

    /**
     * The card reissues the user paid for, a page at a time.
     */
    public static Observable<List<com.yl.lovestudy.bean.ReissueCard>> getReissueCardList(int page, int pageSize) {
        return service().getReissueCardList(userParams("page", page, "page_size", pageSize));
    }

    /**
     * The price of one reissued card.
     */
    public static Observable<String> getReissueCardPrice() {
        return service().getReissueCardPrice(userParams());
    }

    /**
     * Orders a goods (its text, number and total) paid by Alipay: the answer is the order that
     * Alipay is given.
     */
    public static Observable<String> aliPayGoods(com.yl.lovestudy.bean.Goods goods) {
        return service().aliPayGoods(goodsPayParams(goods, "alipay"));
    }

    /**
     * Orders a goods paid by WeChat: the answer is the order that WeChat is given.
     */
    public static Observable<com.yl.lovestudy.bean.WepayOrderInfo> wePayGoods(com.yl.lovestudy.bean.Goods goods) {
        return service().wePayGoods(goodsPayParams(goods, "wxpay"));
    }

    private static Map<String, Object> goodsPayParams(com.yl.lovestudy.bean.Goods goods, String payType) {
        return userParams("desc", goods.getDesc(), "num", goods.getNum(), "price", goods.getPrice(), "pay_type", payType);
    }

    /**
     * The user logs out of the app.
     */
    public static Observable<String> logout() {
        return service().logout(userParams());
    }

    /**
     * The schools to pick from, a page at a time.
     */
    public static Observable<List<com.yl.lovestudy.bean.School>> getSchoolList(int page, int pageSize) {
        return service().getSchoolList(userParams("page", page, "page_size", pageSize));
    }

    /**
     * The user's VIP membership: its state and end.
     */
    public static Observable<com.yl.lovestudy.bean.VipStatus> getVipStatus() {
        return service().getVipStatus(userParams());
    }

    /**
     * "1" when the user has card reissues.
     */
    public static Observable<String> checkReissueCard() {
        return service().checkReissueCard(userParams());
    }

    /**
     * The user on the other side ("teacher" or "parent").
     */
    public static Observable<User> switchUserRole(String role) {
        return service().switchUserRole(userParams("role", role));
    }

    /**
     * The norm items of the teachers' evaluation, with their tips.
     */
    public static Observable<List<com.yl.lovestudy.bean.NormItem>> getTeacherNormItems() {
        return service().getTeacherNormItems(userParams());
    }

    /**
     * One page of the teachers' scores of a norm item (all items when empty).
     */
    public static Observable<List<com.yl.lovestudy.bean.DirectorEvaluation>> getTeacherEvaluationList(String normId, Object page) {
        return service().getTeacherEvaluationList(userParams("norm_id", normId, "page", page));
    }

    /**
     * One page of the school's teachers to score; only those not scored yet when asked.
     */
    public static Observable<List<com.yl.lovestudy.bean.DTeacherEvaluation>> getEvaluateTeacherList(boolean notEvaluated, Object page) {
        return service().getEvaluateTeacherList(userParams("not_evaluated", notEvaluated ? "1" : "0", "page", page));
    }

    /**
     * A teacher's development; the user's own without a uuid.
     */
    public static Observable<com.yl.lovestudy.bean.TeacherDevelopment> getTeacherDevelopment(String teacherUuid) {
        return service().getTeacherDevelopment(userParams("teacher_uuid", teacherUuid == null ? "" : teacherUuid));
    }

    /**
     * The director's answers for a teacher, as JSON.
     */
    public static Observable<String> addTeacherEvaluation(String teacherUuid, String json) {
        return service().addTeacherEvaluation(userParams("teacher_uuid", teacherUuid, "content", json));
    }

    /**
     * The teachers of a student's class, for the parent to score.
     */
    public static Observable<List<com.yl.lovestudy.bean.TeacherPic>> getStudentTeachers(String studentUuid) {
        return service().getStudentTeachers(userParams("student_uuid", studentUuid));
    }

    /**
     * The teachers of a class.
     */
    public static Observable<List<com.yl.lovestudy.bean.TeacherPic>> getClassTeachers(String classId) {
        return service().getClassTeachers(userParams("class_id", classId));
    }

    /**
     * The items a parent scores a teacher on.
     */
    public static Observable<List<com.yl.lovestudy.bean.TeacherEvaluationItem>> getParentEvaluationItems() {
        return service().getParentEvaluationItems(userParams());
    }

    /**
     * A parent's scores of a teacher ([{"score","option"}] as JSON) with a remark.
     */
    public static Observable<String> addParentEvaluation(String teacherUuid, String json, String content) {
        return service().addParentEvaluation(userParams("teacher_uuid", teacherUuid, "options", json, "content", content));
    }

    /**
     * One page of the school's game rooms with their counts.
     */
    public static Observable<List<com.yl.lovestudy.bean.GameRoom>> getGameRoomList(Object page) {
        return service().getGameRoomList(userParams("page", page));
    }

    /**
     * One page of a class's students, to evaluate one.
     */
    public static Observable<List<com.yl.lovestudy.bean.SimpleStudent>> getPlayroomStudents(String classId, Object page) {
        return service().getPlayroomStudents(userParams("class_id", classId, "page", page));
    }

    /**
     * A student's name, class and picture.
     */
    public static Observable<com.yl.lovestudy.bean.SimpleStudent> getSimpleStudentInfo(String studentId) {
        return service().getSimpleStudentInfo(userParams("id", studentId));
    }

    /**
     * The questions to evaluate a student by.
     */
    public static Observable<List<com.yl.lovestudy.bean.Evaluate>> getPlayRoomQuestions(String studentId) {
        return service().getPlayRoomQuestions(userParams("id", studentId));
    }

    /**
     * A student's evaluation: the answers as JSON.
     */
    public static Observable<String> addPlayRoomEvaluate(String studentId, String answers) {
        return service().addPlayRoomEvaluate(userParams("id", studentId, "answers", answers));
    }

    /**
     * The ability items of a level evaluation, in their order.
     */
    public static Observable<List<com.yl.lovestudy.evaluation.bean.EvaluationLevel>> getLevelItems(String levelId) {
        return service().getLevelItems(userParams("id", levelId));
    }

    /**
     * A level evaluation's ability items, their ids joined by commas in order.
     */
    public static Observable<String> saveLevelItems(String levelId, String itemIds) {
        return service().saveLevelItems(userParams("id", levelId, "item_ids", itemIds));
    }

    /**
     * Today's health check-ins counted by kind: "teacher" (each teacher) or "student" (each class).
     */
    public static Observable<com.yl.lovestudy.bean.PeopleHealthCount> getHealthCount(String type) {
        return service().getHealthCount(userParams("type", type));
    }

    /**
     * Today's answers to each health question.
     */
    public static Observable<List<com.yl.lovestudy.bean.HealthStatistics>> getHealthStatistics() {
        return service().getHealthStatistics(userParams());
    }

    /**
     * A class's children who submitted today's health check-in and who didn't.
     */
    public static Observable<com.yl.lovestudy.bean.ClassStatueCount> getClassHealthStatue(String classCode) {
        return service().getClassHealthStatue(userParams("class_code", classCode));
    }

    /**
     * The teachers' attendance of a day ("yyyy-MM-dd").
     */
    public static Observable<List<TeacherSign>> getKindergartenTeacherSign(String date) {
        return service().getKindergartenTeacherSign(userParams("date", date));
    }

    /**
     * Each teacher's days signed, late and absent in a week (from start to end, "yyyy-MM-dd").
     */
    public static Observable<com.yl.lovestudy.bean.TeacherSignMonth> getTeacherSignWeek(String start, String end) {
        return service().getTeacherSignWeek(userParams("start_date", start, "end_date", end));
    }

    /**
     * Each teacher's days signed, late and absent in a month ("yyyy-MM").
     */
    public static Observable<com.yl.lovestudy.bean.TeacherSignMonth> getTeacherSignMonth(String month) {
        return service().getTeacherSignMonth(userParams("month", month));
    }

    /**
     * The teachers' training materials of a year, a page of them.
     */
    public static Observable<List<NodeContent>> getTrainingMaterials(String year, int page, int pageSize) {
        return service().getTrainingMaterials(userParams("year", year, "page", page, "pagesize", pageSize));
    }

    /**
     * A training material was opened.
     */
    public static Observable<String> recordTrainingClick(String id) {
        return service().recordTrainingClick(userParams("id", id));
    }

    /**
     * The time (milliseconds) spent on a training material.
     */
    public static Observable<String> reportTrainingTime(String id, long time) {
        return service().reportTrainingTime(userParams("id", id, "time", time));
    }

    /**
     * Every student of the school with the class hours left.
     */
    public static Observable<List<com.yl.lovestudy.sales.bean.StudentCourseHour>> getStudentCourseHourList() {
        return service().getStudentCourseHourList(userParams());
    }

    /**
     * One page of the class hours a student bought, each with what was consumed.
     */
    public static Observable<List<com.yl.lovestudy.sales.bean.CourseHour>> getCourseHourList(String studentId, int page) {
        return service().getCourseHourList(userParams("student_id", studentId, "page", page));
    }

    public static Observable<String> addStudentClassHour(String studentId, String coursePackageId, String startDate, String endDate,
                                                         String classHours, String source, String counting) {
        return service().addStudentClassHour(userParams("student_id", studentId, "cp_id", coursePackageId, "start_date", startDate,
                "end_date", endDate, "class_hours", classHours, "source", source, "counting", counting));
    }

    public static Observable<List<com.yl.lovestudy.sales.bean.CoursePackage>> getCoursePackageList(int page) {
        return service().getCoursePackageList(userParams("page", page));
    }

    public static Observable<String> delCoursePackage(String id) {
        return service().delCoursePackage(userParams("id", id));
    }

    public static Observable<List<com.yl.lovestudy.sales.bean.CourseManagement>> getCourseManagementList() {
        return service().getCourseManagementList(userParams());
    }

    public static Observable<String> delCourse(String id) {
        return service().delCourse(userParams("id", id));
    }

    /**
     * A course added (no id) or changed: "pics" the addresses of the pictures it keeps, a picked
     * picture as a file.
     */
    public static Observable<String> saveCourse(List<LocalMedia> picked, String id, String title, String quota, String floorNum,
                                                String consumeClassHours, String descs, String duration, String minMonthAge,
                                                String maxMonthAge, String pics) {
        return service().saveCourse(userParts(picked, "id", id, "title", title, "quota", quota, "floor_num", floorNum,
                "consume_class_hours", consumeClassHours, "descs", descs, "duration", duration,
                "max_month_age", maxMonthAge, "min_month_age", minMonthAge, "pics", pics));
    }

    public static Observable<String> saveCoursePackage(String id, String title, String descs, String courseIds) {
        return service().saveCoursePackage(userParams("id", id, "title", title, "descs", descs, "course_ids", courseIds));
    }

    /**
     * The intake survey of a child: its month age, the intended courses' ids, the week days, the
     * time, the rhythm and a note.
     */
    public static Observable<String> addSurvey(String studentId, String monthAge, String courseIds, String weekday,
                                               String timeDesc, String rhythm, String descs) {
        return service().addSurvey(userParams("stud_uuid", studentId, "month_age", monthAge, "course_ids", courseIds,
                "weekday", weekday, "time_desc", timeDesc, "rhythm", rhythm, "descs", descs));
    }

    public static Observable<List<com.yl.lovestudy.sales.bean.MySurvey>> getMySurveyList() {
        return service().getMySurveyList(userParams());
    }

    public static Observable<String> delSurvey(String id) {
        return service().delSurvey(userParams("id", id));
    }

    public static Observable<com.yl.lovestudy.sales.bean.CourseManagement> getCourseDetail(String courseId) {
        return service().getCourseDetail(userParams("course_id", courseId));
    }

    public static Observable<com.yl.lovestudy.sales.bean.CourseTeacher> getCourseTeacherInfo(String uuid) {
        return service().getCourseTeacherInfo(userParams("uuid", uuid));
    }

    /**
     * A scheduled course opened ("y") or not ("n").
     */
    public static Observable<String> setCourseOpen(String scheduleId, String open) {
        return service().setCourseOpen(userParams("cs_id", scheduleId, "is_open", open));
    }

    public static Observable<String> subscribeCourse(String scheduleId) {
        return service().subscribeCourse(userParams("cs_id", scheduleId));
    }

    public static Observable<String> cancelSubscribeCourse(String scheduleId) {
        return service().cancelSubscribeCourse(userParams("cs_id", scheduleId));
    }

    /**
     * A student booked on a scheduled course by a teacher; the answer is the course with its students.
     */
    public static Observable<com.yl.lovestudy.sales.bean.SubscribeCourse> addCourseStudent(String studentUuid, String scheduleId) {
        return service().addCourseStudent(userParams("stud_uuid", studentUuid, "cs_id", scheduleId));
    }

    public static Observable<String> cancelStudentSubscribe(String id) {
        return service().cancelStudentSubscribe(userParams("id", id));
    }

    public static Observable<List<com.yl.lovestudy.bean.MonitorItem>> getCourseMonitorList(String scheduleId) {
        return service().getCourseMonitorList(userParams("cs_id", scheduleId));
    }

    public static Observable<com.yl.lovestudy.sales.bean.MainCourseHour> getChildCourseHour(String childId) {
        return service().getChildCourseHour(userParams("stud_uuid", childId));
    }

    public static Observable<List<com.yl.lovestudy.sales.bean.CourseTeacher>> getCourseTeachers() {
        return service().getCourseTeachers(userParams());
    }

    /**
     * The scheduled courses of a day ("yyyy-MM-dd"), as the child may book them.
     */
    public static Observable<List<com.yl.lovestudy.sales.bean.SubscribeCourse>> getSubscribeCourseList(String childId, String date) {
        return service().getSubscribeCourseList(userParams("stud_uuid", childId, "cdate", date));
    }

    public static Observable<String> getUnreadNoticeCount() {
        return service().getUnreadNoticeCount(userParams());
    }

    public static Observable<List<com.yl.lovestudy.sales.bean.CourseRoom>> getCourseRoomList(int page) {
        return service().getCourseRoomList(userParams("page", page));
    }

    /**
     * The phone home's banners (content nodes with a top icon).
     */
    public static Observable<List<NodeContent>> getBanner() {
        return service().getBanner(userParams());
    }

    /**
     * Logs a TV in with the address its QR code gave.
     */
    public static Observable<String> loginTV(String url) {
        return service().loginTV(userParams("url", url));
    }

    /**
     * The comments of a resource.
     */
    public static Observable<List<com.yl.lovestudy.bean.Comment>> getResourceComments(String id) {
        return service().getResourceComments(userParams("id", id));
    }

    /**
     * The comments of a topic.
     */
    public static Observable<List<com.yl.lovestudy.bean.Comment>> getTopicComments(String id) {
        return service().getTopicComments(userParams("id", id));
    }

    /**
     * A comment on a resource, or a reply ("parent" the comment, "parent_person" its author).
     */
    public static Observable<String> addResourceComment(String content, String id, String parent, String parentPerson) {
        return service().addResourceComment(userParams("content", content, "id", id, "parent", parent, "parent_person", parentPerson));
    }

    /**
     * A comment on a topic, or a reply ("parent" the comment, "parent_person" its author).
     */
    public static Observable<String> addTopicComment(String content, String id, String parent, String parentPerson) {
        return service().addTopicComment(userParams("content", content, "id", id, "parent", parent, "parent_person", parentPerson));
    }

    /**
     * A teacher's profile, honours and study records.
     */
    public static Observable<com.yl.lovestudy.bean.TeacherInfo> getTeacherInfo(String uuid) {
        return service().getTeacherInfo(userParams("uuid", uuid));
    }

    public static Observable<String> saveCourseSchedule(String scheduleId, String courseId, String title, String teacherIds,
                                                        String taTeacherIds, String date, String startTime, String endTime,
                                                        String consumeClassHours, String roomId) {
        return service().saveCourseSchedule(userParams("id", scheduleId, "course_id", courseId, "cs_descs", title,
                "teacher_uuids", teacherIds, "ta_teacher_uuids", taTeacherIds, "cdate", date, "start_time", startTime,
                "end_time", endTime, "consume_class_hours", consumeClassHours, "cr_id", roomId));
    }

    public static Observable<List<String>> getMonthScheduleDays(String yearMonth) {
        return service().getMonthScheduleDays(userParams("month", yearMonth));
    }

    public static Observable<List<com.yl.lovestudy.sales.bean.SubscribeCourse>> getDaySchedule(String date) {
        return service().getDaySchedule(userParams("cdate", date));
    }

    public static Observable<String> delCourseSchedule(String id) {
        return service().delCourseSchedule(userParams("id", id));
    }

    public static Observable<List<com.yl.lovestudy.bean.BannerItem>> getCourseBanner() {
        return service().getCourseBanner(userParams());
    }

    /**
     * A day's scheduled courses: "all" of the school's or the teacher's own ("mine").
     */
    public static Observable<List<com.yl.lovestudy.sales.bean.SubscribeCourse>> getTeacherCourseList(String scope, String date) {
        return service().getTeacherCourseList(userParams("scope", scope, "cdate", date));
    }

    /**
     * The user's resources, a page at a time.
     */
    public static Observable<List<NodeContent>> getMyResources(int page) {
        return service().getMyResources(userParams("page", page));
    }

    /**
     * A view of a resource, recorded as it is opened.
     */
    public static Observable<String> recordView(String id) {
        return service().recordView(userParams("id", id));
    }

    /**
     * The contents of a school (all schools without one) waiting for release, a page at a time.
     */
    public static Observable<List<NodeContent>> getWaitReleaseList(String schoolId, int page) {
        return service().getWaitReleaseList(userParams("school_id", schoolId, "page", page));
    }

    public static Observable<List<com.yl.lovestudy.bean.BannerItem>> getPsychologicalBanners() {
        return service().getPsychologicalBanners(userParams());
    }

    public static Observable<List<com.yl.lovestudy.bean.NewMenu>> getPsychologicalMenus() {
        return service().getPsychologicalMenus(userParams());
    }

    /**
     * The contents of a psychology menu entry (its value), a page at a time.
     */
    public static Observable<List<NodeContent>> getPsychologicalContents(String value, int page) {
        return service().getPsychologicalContents(userParams("value", value, "page", page));
    }

    /**
     * A teacher's files under one score item.
     */
    public static Observable<List<com.yl.lovestudy.bean.NodeContent>> getTeacherFiles(String teacherUuid, String scoreId) {
        return service().getTeacherFiles(userParams("teacher_uuid", teacherUuid, "score_id", scoreId));
    }

    /**
     * A teacher's scores by index item.
     */
    public static Observable<List<com.yl.lovestudy.bean.TeacherScore>> getTeacherScores(String teacherUuid) {
        return service().getTeacherScores(userParams("teacher_uuid", teacherUuid));
    }

    /**
     * The child of a growth record: name, class, class year and school.
     */
    public static Observable<com.yl.lovestudy.bean.SimpleStudent> getGrowthStudent(String studentId, String growthId) {
        return service().getGrowthStudent(userParams("student_id", studentId, "growth_id", growthId));
    }

    /**
     * The school's page of a growth record: its text and pictures.
     */
    public static Observable<com.yl.lovestudy.growth.bean.GrowthSchoolInfo> getGrowthSchoolInfo(String studentId, String growthId) {
        return service().getGrowthSchoolInfo(userParams("student_id", studentId, "growth_id", growthId));
    }

    /**
     * Marks one page of a child's growth record as done.
     */
    public static Observable<String> submitGrowthPage(String studentId, String growthId, int page) {
        return service().submitGrowthPage(userParams("student_id", studentId, "growth_id", growthId, "page", page));
    }

    /**
     * The resource bank's first level: its banks (each may hold its dates in its list).
     */
    public static Observable<List<com.yl.lovestudy.bean.ResourceBank>> getResourceBanks() {
        return service().getResourceBanks(userParams());
    }

    /**
     * The next level under a bank or a date of the resource bank.
     */
    public static Observable<List<com.yl.lovestudy.bean.ResourceBank>> getResourceBankChildren(String pid) {
        return service().getResourceBankChildren(userParams("pid", pid));
    }

    /**
     * The resource bank's resources, a page at a time, filtered by the ids chosen on its three
     * levels ("" for a level not chosen).
     */
    public static Observable<List<NodeContent>> getResourceBankContents(String bankId, String dateId, String extraId, int page, int pageSize) {
        return service().getResourceBankContents(userParams("bank_id", bankId, "date_id", dateId, "extra_id", extraId, "page", page, "pagesize", pageSize));
    }

    /**
     * A resource published into a bank: its title, text, pictures, the cloud video's id and a
     * document, each of the last two where given.
     */
    public static Observable<String> releaseResource(String title, String bankId, String content, List<LocalMedia> images, String video, String filePath) {
        List<MultipartBody.Part> parts = userParts(images, "title", title, "bank_id", bankId, "content", content, "video", video);
        if (!android.text.TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file)));
        }
        return service().releaseResource(parts);
    }

    /**
     * Reports a chat user (its IM account): the reason and the pictures.
     */
    public static Observable<String> reportIMUser(String userIMID, String reason, List<LocalMedia> images) {
        return service().reportIMUser(userParts(images, "accid", userIMID, "content", reason));
    }

    /**
     * Signs the user up for an activity (a content of the type "活动").
     */
    public static Observable<String> signUp(String contentId) {
        return service().signUp(userParams("id", contentId));
    }

    /**
     * One page of a live kind's classroom contents (the staff's live tabs).
     */
    public static Observable<List<com.yl.lovestudy.bean.NodeContent>> getLiveContentList(int page, String type) {
        return service().getLiveContentList(userParams("page", page, "type", type));
    }

    /**
     * A student's evaluation (a level-evaluation page) renamed.
     */
    public static Observable<String> renameStandard(String standardId, String name) {
        return service().renameStandard(userParams("standard_id", standardId, "name", name));
    }

    /**
     * The advice groups of an evaluation, each option ticked as last saved.
     */
    public static Observable<List<com.yl.lovestudy.evaluation.bean.AdviceGroup>> getStandardAdvice(String standardId, String studIds) {
        return service().getStandardAdvice(userParams("standard_id", standardId, "stud_uuid", studIds));
    }

    /**
     * The advice ticked for the students under an evaluation type, their ids joined by commas.
     */
    public static Observable<String> saveStandardAdvice(String standardId, String studIds, String typeId, String adviceIds) {
        return service().saveStandardAdvice(userParams("standard_id", standardId, "stud_uuid", studIds,
                "type_id", typeId, "advice_ids", adviceIds));
    }

    /**
     * A message about the students under an evaluation: its form ("老师的话"...), its text, and
     * its voice recording when it was spoken (voicePath, else null).
     */
    public static Observable<String> addStandardMessage(String standardId, String studIds, String form, String content, String voicePath) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, Object> param : standardParams().entrySet()) {
            parts.add(MultipartBody.Part.createFormData(param.getKey(), String.valueOf(param.getValue())));
        }
        parts.add(MultipartBody.Part.createFormData("standard_id", standardId));
        parts.add(MultipartBody.Part.createFormData("stud_uuid", studIds));
        parts.add(MultipartBody.Part.createFormData("form", form));
        parts.add(MultipartBody.Part.createFormData("content", content));
        if (voicePath != null) {
            File voice = new File(voicePath);
            parts.add(MultipartBody.Part.createFormData("file", voice.getName(),
                    RequestBody.create(MediaType.parse("audio/pcm"), voice)));
        }
        return service().addStandardMessage(parts);
    }

    /**
     * The courses of the football page.
     */
    public static Observable<List<com.yl.lovestudy.bean.Course>> getFootballCourses() {
        return service().getFootballCourses(userParams());
    }

    /**
     * The contents of the football page, a page at a time.
     */
    public static Observable<List<NodeContent>> getFootballContents(int page) {
        return service().getFootballContents(userParams("page", page));
    }

    /**
     * The course index of a course type: a group of courses per view type, a page at a time.
     */
    public static Observable<List<List<com.yl.lovestudy.bean.Course>>> getCourseIndex(String type, int page) {
        Map<String, Object> params = page(page);
        params.put("type", type == null ? "" : type);
        return service().getCourseIndex(params, authorization());
    }

    /**
     * The courses of one view type of a course type, a page at a time.
     */
    public static Observable<List<com.yl.lovestudy.bean.Course>> getCourseIndexList(String type, String viewType, int page) {
        Map<String, Object> params = page(page);
        params.put("type", type == null ? "" : type);
        params.put("view_type", viewType);
        return service().getCourseIndexList(params, authorization());
    }

    /**
     * All courses, a page at a time.
     */
    public static Observable<List<com.yl.lovestudy.bean.CourseAll>> getCourseAll(int page) {
        return service().getCourseAll(page(page), authorization());
    }

    /**
     * A growth record's page: its info and its files.
     */
    public static Observable<com.yl.lovestudy.growth.bean.GrowthFileList> getGrowthPage(String growthId, int page) {
        return service().getGrowthPage(userParams("growth_id", growthId, "page", page));
    }

    /**
     * A growth record's page saved: the page's JSON, its date, mode and title; status "1" finished,
     * "0" a draft.
     */
    public static Observable<String> saveGrowthPage(String growthId, int page, String content, String date, String mode, String title, String status) {
        return service().saveGrowthPage(userParams("growth_id", growthId, "page", page, "content", content, "date", date,
                "mode", mode, "title", title, "status", status));
    }

    /**
     * Pictures for a growth record's page, each as a part "file"; the answer is their paths,
     * comma separated.
     */
    public static Observable<String> uploadGrowthImages(String growthId, List<String> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, Object> param : userParams("growth_id", growthId).entrySet()) {
            parts.add(MultipartBody.Part.createFormData(param.getKey(), String.valueOf(param.getValue())));
        }
        for (String path : paths) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
        }
        return service().uploadGrowthImages(parts);
    }

    /**
     * A video or a music for a growth record's page, as the part "file"; the answer is the file's
     * path, kind and name.
     */
    public static Observable<com.yl.lovestudy.growth.bean.GrowthFileList.GrowthFileItem> uploadGrowthFile(String growthId, String path) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, Object> param : userParams("growth_id", growthId).entrySet()) {
            parts.add(MultipartBody.Part.createFormData(param.getKey(), String.valueOf(param.getValue())));
        }
        File file = new File(path);
        parts.add(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file)));
        return service().uploadGrowthFile(parts);
    }

    /**
     * One page of the parent's home feed (his child's class and school).
     */
    public static Observable<List<com.yl.lovestudy.bean.NodeContent>> parentMain(int page) {
        return service().parentMain(userParams("page", page));
    }

    /**
     * One page of the children of a class growth record, as the teacher sees them: status "0" not
     * finished, "1" finished.
     */
    public static Observable<List<com.yl.lovestudy.growth.bean.TeacherGrowthItem>> getTeacherGrowthItems(String growthId, String status, int page) {
        return service().getTeacherGrowthItems(userParams("growth_id", growthId, "status", status, "page", page));
    }

    /**
     * One page of the growth records of the parent's child.
     */
    public static Observable<List<com.yl.lovestudy.bean.ChildGrowth>> getChildGrowthList(int page) {
        return service().getChildGrowthList(userParams("page", page));
    }
}
