/*
 * Declares the app's HTTP calls as a Retrofit service interface: a Retrofit instance builds an
 * implementation in which each method sends one request. Paths beginning with BASE_API resolve
 * against that instance's base URL. Methods with a full https address, the channel prefix or an
 * @Url argument reach other hosts through the same client. Most calls post a form-encoded
 * parameter map, uploads send a caller-built list of multipart parts, and some add an
 * authorization header or a request body. Every method returns an RxJava Observable, so nothing is
 * sent until subscription, and each new subscription sends the request again.
 */
package com.yl.lovestudy.rx;

import com.yl.lovestudy.bean.AttendanceTime;
import com.yl.lovestudy.bean.AttendanceTime;
import com.yl.lovestudy.bean.BabyLive;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.bean.DealSetPeople;
import com.yl.lovestudy.bean.Leave;
import com.yl.lovestudy.bean.HomeWork;
import com.yl.lovestudy.bean.DealSetPeople;
import com.yl.lovestudy.bean.Leave;
import com.yl.lovestudy.bean.DayHealthQuestHistory;
import com.yl.lovestudy.bean.StudentPHR;
import com.yl.lovestudy.bean.Notice;
import com.yl.lovestudy.bean.MessageReceiverEntity;
import com.yl.lovestudy.bean.Message;
import com.yl.lovestudy.bean.ClassSelect;
import com.yl.lovestudy.bean.HomeWork;
import com.yl.lovestudy.bean.LoginQrCode;
import com.yl.lovestudy.bean.Staff;
import com.yl.lovestudy.bean.TeacherSign;
import com.yl.lovestudy.bean.SchoolRecord;
import com.yl.lovestudy.bean.SignClass;
import com.yl.lovestudy.bean.SignRecord;
import com.yl.lovestudy.bean.Staff;
import com.yl.lovestudy.bean.StudentSign;
import com.yl.lovestudy.bean.TeacherSign;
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
import com.yl.lovestudy.bean.ParentSign;
import com.yl.lovestudy.bean.Recipe;
import com.yl.lovestudy.bean.TeachingPlanInfo;
import com.yl.lovestudy.bean.Option;
import com.yl.lovestudy.bean.Ranking;
import com.yl.lovestudy.bean.RedFlowerResult;
import com.yl.lovestudy.bean.ParentInfoNew;
import com.yl.lovestudy.update.UpdateAppBean;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.bean.Video;
import com.yl.lovestudy.bean.VideoInfo;
import com.yl.lovestudy.bean.VideoPath;
import com.yl.lovestudy.bean.VideoPath;
import com.yl.lovestudy.evaluation.bean.AddEvaluationResult;
import com.yl.lovestudy.evaluation.bean.BaiduAsrText;
import com.yl.lovestudy.evaluation.bean.Dimension;
import com.yl.lovestudy.evaluation.bean.EvaluationIndex;
import com.yl.lovestudy.evaluation.bean.EvaluationPeople;
import com.yl.lovestudy.evaluation.bean.LevelEvaluationMain;
import com.yl.lovestudy.evaluation.bean.Monitor;
import com.yl.lovestudy.evaluation.bean.MyVideoInfo;
import com.yl.lovestudy.evaluation.bean.ObserveEvaluationMain;
import com.yl.lovestudy.evaluation.bean.PersonalEvaluationMain;
import com.yl.lovestudy.evaluation.bean.SelectTeacher;
import com.yl.lovestudy.evaluation.bean.StandardVideoResult;
import com.yl.lovestudy.meeting.bean.History;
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * RxJava接口
 */
public interface ApiService {
    /**
     * Prefix for every endpoint on the app's own server. It must stay a compile-time constant
     * because the annotation values are built from it by string concatenation. It has no scheme
     * and no leading slash, so Retrofit resolves "InterfaceApplet/login" relative to the base URL:
     * a base path of /api/ gives /api/InterfaceApplet/login. Retrofit's builder rejects a base URL
     * that does not end in '/'. Changing this value moves every relative endpoint in the interface
     * at once.
     */
    String BASE_API = "InterfaceApplet/";
    String channel = "https://vcloud.163.com/app/";


    /**
     * 获取课程列表
     */
    @FormUrlEncoded
    @POST(BASE_API + "getAllBabyLive")
    Observable<List<BabyLive>> getNewBabyLiveNodeContentList(@FieldMap Map<String, Object> params);

    /**
     * 课程活动播放
     */
    @FormUrlEncoded
    @POST(BASE_API + "getVideoPath")
    Observable<Video> getVideoPath(@FieldMap Map<String, Object> params);

    /**
     * 课程历史记录
     */
    @FormUrlEncoded
    @POST(BASE_API + "getMeetingRecords")
    Observable<List<History>> getVideoHistoryData(@FieldMap Map<String, Object> params);

    /**
     * 获取会议信息
     */
    @FormUrlEncoded
    @POST(BASE_API + "startMeetingV2")
    Observable<String> startMeeting(@FieldMap Map<String, Object> params);

    /**
     * 会议结束
     */
    @FormUrlEncoded
    @POST(BASE_API + "endMeeting")
    Observable<String> endMeeting(@FieldMap Map<String, Object> params);

    /**
     * 获取网易IM token
     */
    @FormUrlEncoded
    @POST(BASE_API + "getImAccid")
    Observable<String> getNeteaseIMAccount(@Field("TOKEN") String token, @Field("phone") String phone);


    /**
     * 读写版本zlx的分类
     */
    @FormUrlEncoded
    @POST(BASE_API + "getBookEditions")
    Observable<List<BookEditions>> getBookEditions(@FieldMap Map<String, Object> params);


    /**
     * 读写版本zlx的主分类
     */
    @FormUrlEncoded
    @POST(BASE_API + "{path}")
    Observable<List<ZLXNode>> getZlxMainNode(@Path("path") String path, @FieldMap Map<String, Object> params);


    /**
     * 读写版本zlx的分组（带章节）
     */
    @FormUrlEncoded
    @POST(BASE_API + "{path}")
    Observable<List<ZLXGroupContent>> getZlxMainNodeGroupContent(@Path("path") String path, @FieldMap Map<String, Object> params);


    /**
     * 读写版本zlx的内容
     */
    @FormUrlEncoded
    @POST(BASE_API + "{path}")
    Observable<List<ZLXContent>> getZlxMainNodeContent(@Path("path") String path, @FieldMap Map<String, Object> params);

    /**
     * 获取主页空模版
     */
    @GET("https://api.miu.501sh.cn/v2.api.tv.Content/index")
    Observable<VideoInfo> getMainEmptyInfo();

    /**
     * 获取主页数据
     */
    @GET("https://api.miu.501sh.cn/v2.api.tv.Content/index")
    Observable<VideoInfo> getMainViewInfo(@Header("authorization") String authorization);

    /**
     * 获取检查更新
     */
    @FormUrlEncoded
    @POST(BASE_API + "appEdition")
    Observable<UpdateAppBean> getNewAppInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取主页菜单
     */
    @GET("https://api.miu.501sh.cn/v2.api.tv.Node/index")
    Observable<MainMenuResult> getMainIndexMenu(@Header("authorization") String authorization);

    /**
     * 获取主页推荐
     */
    @GET
    Observable<List<NodeContent>> recommendIndex(@Url String url, @QueryMap Map<String, Object> params, @Header("authorization") String authorization);

    /**
     * 获取zd版资源数据
     */
    @GET("https://pc.zdmedia.com.cn/api/1.0/pc/resource?def=HD")
    Observable<ZdContent> getZdContent(@Query("assetid") String assetId, @Header("x-access-token") String authorization);

    /**
     * 扫描登陆
     */
    @FormUrlEncoded
    @POST(BASE_API + "wechatScanLogin")
    Observable<String> wechatScanLogin(@FieldMap Map<String, Object> paramsMap);

    /**
     * 获取TV登陆的二维码
     */
    @GET(BASE_API + "createQrCode")
    Observable<LoginQrCode> getLoginTvCode(@Query("stbid") String stbid);

    /**
     * 获取登陆的TV用户信息
     */
    @GET(BASE_API + "getTVUserInfo")
    Observable<User> getTVUserInfo(@Query("stbid") String stbid);

    /**
     * 首页自动登录
     */
    @GET(BASE_API + "queryLogin")
    Observable<User> queryLoginUserInfo(@Query("stbid") String stbid);

    /**
     * 首页退出登录
     */
    @GET(BASE_API + "signOutTV")
    Observable<Object> signOutTV(@Query("stbid") String stbid);

    /**
     * 用户vip信息
     */
    @FormUrlEncoded
    @POST("https://api.miu.501sh.cn/v1.api.tv.UserVip/index")
    Observable<UserVip> getUserVipStatus(@FieldMap Map<String, Object> paramsMap, @Header("authorization") String authorization);

    /**
     * 用户已购买的资源
     */
    @FormUrlEncoded
    @POST("https://api.miu.501sh.cn/v1.api.tv.userAsset/index")
    Observable<List<PayHistory>> getMyBuyResources(@FieldMap Map<String, Object> paramsMap, @Header("authorization") String authorization);
    
    /**
     * zd AAA用户验证
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("https://pc.zdmedia.com.cn/api/1.0/pc/authorization")
    Observable<ZdAAAVerify> zdAAAVerify(@Body RequestBody paramsMap);

    /**
     * zd 会员套餐
     */
    @GET("https://api.miu.501sh.cn/v1.api.tv.Goods/vip")
    Observable<VipResult> getZdVipList(@Header("authorization") String authorization);

    /**
     * zd 生成支付二维码
     */
    @FormUrlEncoded
    @POST("https://api.miu.501sh.cn/v1.api.tv.Goods/pay")
    Observable<PayQrCodeResult> zdGoodPay(@FieldMap Map<String, Object> paramsMap, @Header("authorization") String authorization);

    /**
     * zd 中小幼接口
     */
    @GET("https://api.miu.501sh.cn/v2.api.tv.Zxd/read")
    Observable<ZDCategoryV2Result> requestZxdCategoryContent(@QueryMap Map<String, Object> paramsMap, @Header("authorization") String authorization);

    /**
     * 获取微信OpenId
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<ResponseBody> getWechatOpenId(@QueryMap Map<String, Object> paramsMap);

    /**
     * 晒晒宝贝获取微信用户信息
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<ResponseBody> getWechatUserInfo(@QueryMap Map<String, Object> paramsMap);

    /**
     * 保存播放历史记录
     */
    @GET("https://api.miu.501sh.cn/v2.api.tv.NodeView/save")
    Observable<String> saveNodeContentWatchRecord(@QueryMap Map<String, Object> paramsMap, @Header("authorization") String authorization);


    /**
     * 中小幼创建频道
     */
    @POST(channel + "channel/create")
    Observable<ResponseBody> createChannel(@Body RequestBody jsonBody, @HeaderMap Map<String, Object> headers);

    /**
     * 中小幼删除频道
     */
    @POST(channel + "channel/delete")
    Observable<ResponseBody> deleteChannel(@Body RequestBody jsonBody, @HeaderMap Map<String, Object> headers);


    /**
     * 中小幼初始化课程频道录像
     */
    @POST(channel + "record/channel/updateConfig")
    Observable<ResponseBody> updateConfigChannel(@Body RequestBody jsonBody, @HeaderMap Map<String, Object> headers);

    /**
     * 中小幼控制课程频道录像
     */
    @POST(channel + "channel/autoRecordSwitch")
    Observable<ResponseBody> autoRecordSwitch(@Body RequestBody jsonBody, @HeaderMap Map<String, Object> headers);

    /**
     * 获取课程频道内容
     */
    @POST(channel + "videolist")
    Observable<ResponseBody> getChannelVideoInfo(@Body RequestBody jsonBody, @HeaderMap Map<String, Object> headers);


    /**
     * 微信Token
     */
    @GET("https://api.weixin.qq.com/cgi-bin/token")
    Observable<ResponseBody> accessToken(@QueryMap Map<String, Object> paramsMap);

    /**
     * 微信Ticket
     */
    @GET("https://api.weixin.qq.com/cgi-bin/ticket/getticket")
    Observable<ResponseBody> getTicket(@QueryMap Map<String, Object> paramsMap);

    /**
     * 获取摄像头播放地址
     */
    @GET
    Observable<ResponseBody> getCameraPlayUrl(@Url String url);


    /**
     * 获取直播状态
     */
    @FormUrlEncoded
    @POST(BASE_API + "getLiveStatus")
    Observable<String> getLiveStatus(@FieldMap Map<String, Object> params);


    /**
     * 安标观察学生列表
     */
    @FormUrlEncoded
    @POST(BASE_API + "getStandardStudentList")
    Observable<List<ObserveEvaluationMain>> getStandardStudentList(@FieldMap Map<String, Object> params);

    /**
     * 录制点评内容
     */
    @FormUrlEncoded
    @POST(BASE_API + "getStandardVodList")
    Observable<List<MyVideoInfo>> getStandardVodList(@FieldMap Map<String, Object> params);


    /**
     * 统计信息
     */
    @FormUrlEncoded
    @POST(BASE_API + "getStandardStatistics")
    Observable<List<PersonalEvaluationMain>> getStandardStatistics(@FieldMap Map<String, Object> params);

    /**
     * 安标指数
     */
    @FormUrlEncoded
    @POST(BASE_API + "getStandardType")
    Observable<List<EvaluationIndex>> getStandardType(@FieldMap Map<String, Object> params);

    /**
     * 安标指数（维度）
     */
    @FormUrlEncoded
    @POST(BASE_API + "getStandardType")
    Observable<List<Dimension>> getAllStandardType(@FieldMap Map<String, Object> params);


    /**
     * 打自定义星
     */
    @FormUrlEncoded
    @POST(BASE_API + "rateStandardScore")
    Observable<String> rateStandardScore(@FieldMap Map<String, Object> params);


    /**
     * 陪伴寄语
     */
    @FormUrlEncoded
    @POST(BASE_API + "indexStandardStudentsMedia")
    Observable<List<BaiduAsrText>> indexStandardStudentsMedia(@FieldMap Map<String, Object> params);

    /**
     * 语音转文字上传
     */
    @Multipart
    @POST(BASE_API + "saveStandardStudentsMedia")
    Observable<String> addStandardPhoto(@Part List<MultipartBody.Part> parts);

    /**
     * 删除学生媒体
     */
    @FormUrlEncoded
    @POST(BASE_API + "deleteStandardStudentsMedia")
    Observable<String> deleteStandardStudentsMedia(@FieldMap Map<String, Object> params);

    /**
     * 安标主页
     */
    @FormUrlEncoded
    @POST(BASE_API + "getStandardStudentInfo")
    Observable<List<LevelEvaluationMain>> getLevelEvaluationContents(@FieldMap Map<String, Object> params);


    /**
     * 获取点评学生
     */
    @FormUrlEncoded
    @POST(BASE_API + "getStandardStudents")
    Observable<List<EvaluationPeople>> getLevelEvaluationStudents(@FieldMap Map<String, Object> params);

    /**
     * 删除录制点评内容
     */
    @FormUrlEncoded
    @POST(BASE_API + "deleteStandardVideo")
    Observable<String> deleteEvaluationPhoto(@FieldMap Map<String, Object> params);

    /**
     * 上传录制内容
     */
    @FormUrlEncoded
    @POST(BASE_API + "uploadStandardVod")
    Observable<String> uploadStandardVod(@FieldMap Map<String, Object> params);


    /**
     * 获取监控可使用的名字
     */
    @FormUrlEncoded
    @POST(BASE_API + "getStandardCameraList")
    Observable<List<Monitor>> getStandardCameraList(@FieldMap Map<String, Object> params);

    /**
     * 添加标准学生
     */
    @FormUrlEncoded
    @POST(BASE_API + "addStandardStudents")
    Observable<AddEvaluationResult> addStandardStudents(@FieldMap Map<String, Object> params);

    /**
     * 添加标准视频
     */
    @FormUrlEncoded
    @POST(BASE_API + "addStandardVideo")
    Observable<StandardVideoResult> addStandardVideo(@FieldMap Map<String, Object> params);


    /**
     * 获取教师列表
     */
    @FormUrlEncoded
    @POST(BASE_API + "getSchoolTeacherList")
    Observable<List<SelectTeacher>> getSchoolTeacherList(@FieldMap Map<String, Object> params);

    /**
     * 获取历史纪录
     */
    @FormUrlEncoded
    @POST(BASE_API + "getRecord")
    Observable<List<ClassStudent>> getRecord(@FieldMap Map<String, Object> params);

    /**
     * 孩子选择
     */
    @FormUrlEncoded
    @POST(BASE_API + "chooseChild")
    Observable<String> chooseChild(@FieldMap Map<String, Object> params);

    /**
     * 保存好友分组: the groups in their order (JSON list of id and name); answers the saved list
     */
    @FormUrlEncoded
    @POST(BASE_API + "saveFriendGroup")
    Observable<com.yl.lovestudy.im.FriendGroup> friendGroup(@Field("TOKEN") String token, @Field("type") String type, @Field("json") String json);

    /**
     * 通讯录: the user's classes with their parents
     */
    @FormUrlEncoded
    @POST(BASE_API + "getAddressBook")
    Observable<List<com.yl.lovestudy.bean.ClassAddress>> getAddressBook(@Field("TOKEN") String token);

    /**
     * 家长关系列表
     */
    @GET(BASE_API + "getRelation")
    Observable<List<Option>> getRelation();

    /**
     * 邀请注册
     */
    @FormUrlEncoded
    @POST(BASE_API + "inviteRegister")
    Observable<String> inviteRegister(@FieldMap Map<String, Object> params);

    /**
     * 账号登录
     */
    @FormUrlEncoded
    @POST(BASE_API + "login")
    Observable<User> login(@FieldMap Map<String, Object> params);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST(BASE_API + "register")
    Observable<String> register(@FieldMap Map<String, Object> params);

    /**
     * 获取短信验证码
     */
    @FormUrlEncoded
    @POST(BASE_API + "getSMSCode")
    Observable<String> getSMSCode(@FieldMap Map<String, Object> params);

    /**
     * 找回密码: 校验验证码
     */
    @FormUrlEncoded
    @POST(BASE_API + "findPassword")
    Observable<String> findPassword(@FieldMap Map<String, Object> params);

    /**
     * 找回密码: 设置新密码
     */
    @FormUrlEncoded
    @POST(BASE_API + "findUpdatePassword")
    Observable<String> findUpdatePassword(@FieldMap Map<String, Object> params);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST(BASE_API + "updatePassword")
    Observable<String> updatePassword(@FieldMap Map<String, Object> params, @Header("authorization") String authorization);

    /**
     * 家庭成员列表
     */
    @GET(BASE_API + "memberParentList")
    Observable<List<ParentInfoNew>> memberParentList(@Header("authorization") String authorization);

    /**
     * 禁用家庭成员
     */
    @FormUrlEncoded
    @POST(BASE_API + "delMemberParent")
    Observable<String> delMemberParent(@Field("id") String id, @Header("authorization") String authorization);

    /**
     * 使用反馈 (园长信箱)
     */
    @FormUrlEncoded
    @POST(BASE_API + "addTeacherMail")
    Observable<String> addTeacherMail(@FieldMap Map<String, Object> params, @Header("authorization") String authorization);

    /**
     * 班牌机开关机
     */
    @FormUrlEncoded
    @POST(BASE_API + "controlCardMachine")
    Observable<String> controlCardMachine(@Field("status") String status, @Header("authorization") String authorization);

    /**
     * 小红花: 总数和奖励规则
     */
    @GET(BASE_API + "getRedFlowerRule")
    Observable<RedFlowerResult> getRedFlowerRule(@Header("authorization") String authorization);

    /**
     * 小红花排行榜
     */
    @GET(BASE_API + "ranking")
    Observable<List<Ranking>> ranking(@Query("class_id") String classId, @Header("authorization") String authorization);

    /**
     * 家庭成员邀请码
     */
    @GET(BASE_API + "createCode")
    Observable<InviteCode> createCode(@Header("authorization") String authorization);

    /**
     * 打赏: 生成订单
     */
    @FormUrlEncoded
    @POST(BASE_API + "exceptionalPay")
    Observable<com.tencent.mm.opensdk.modelpay.PayReq> exceptionalPay(@FieldMap Map<String, Object> params, @Header("authorization") String authorization);

    /**
     * 作业提交列表
     */
    @FormUrlEncoded
    @POST(BASE_API + "catWork")
    Observable<List<HomeWork>> catWork(@FieldMap Map<String, Object> params);

    /**
     * 我提交的作业
     */
    @FormUrlEncoded
    @POST(BASE_API + "getSubmitWork")
    Observable<List<HomeWork>> getSubmitWork(@FieldMap Map<String, Object> params);

    /**
     * 发布的作业
     */
    @FormUrlEncoded
    @POST(BASE_API + "getPublishWork")
    Observable<List<NodeContent>> getPublishWork(@FieldMap Map<String, Object> params);

    /**
     * 删除内容
     */
    @FormUrlEncoded
    @POST(BASE_API + "delContent")
    Observable<String> delContent(@FieldMap Map<String, Object> params);

    /**
     * 发布内容（带图片）
     */
    @Multipart
    @POST(BASE_API + "addContent")
    Observable<String> addContent(@Part List<MultipartBody.Part> parts);

    /**
     * 内容详情
     */
    @FormUrlEncoded
    @POST(BASE_API + "getContentDetail")
    Observable<List<NodeContent>> getContentDetail(@FieldMap Map<String, Object> params);

    /**
     * 批阅作业
     */
    @FormUrlEncoded
    @POST(BASE_API + "editWorkStatus")
    Observable<String> editWorkStatus(@FieldMap Map<String, Object> params);

    /**
     * 提交作业（带图片）
     */
    @Multipart
    @POST(BASE_API + "uploadWork")
    Observable<String> uploadWork(@Part List<MultipartBody.Part> parts);

    /**
     * 校园监控列表
     */
    @FormUrlEncoded
    @POST(BASE_API + "getMonitorList")
    Observable<List<com.yl.lovestudy.bean.MonitorCategory>> getMonitorList(@FieldMap Map<String, Object> params);

    /**
     * 监控是否开放
     */
    @FormUrlEncoded
    @POST(BASE_API + "getMonitorStatus")
    Observable<String> getMonitorStatus(@FieldMap Map<String, Object> params);

    /**
     * 课程分类
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCourseType")
    Observable<List<com.yl.lovestudy.bean.CourseType>> getCourseType(@FieldMap Map<String, Object> params, @Header("authorization") String authorization);

    /**
     * 分类下的课程
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCourseList")
    Observable<List<com.yl.lovestudy.bean.Course>> getCourseList(@FieldMap Map<String, Object> params, @Header("authorization") String authorization);

    /**
     * 课程信息（价格、购买状态）
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCourseInfo")
    Observable<com.yl.lovestudy.bean.Course> getCourseInfo(@FieldMap Map<String, Object> params, @Header("authorization") String authorization);

    /**
     * 课程大纲
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCourseScale")
    Observable<List<com.yl.lovestudy.bean.CourseScale>> getCourseScale(@FieldMap Map<String, Object> params, @Header("authorization") String authorization);

    /**
     * 课程资源的播放地址
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCourseResource")
    Observable<VideoPath> getCourseResource(@FieldMap Map<String, Object> params, @Header("authorization") String authorization);

    /**
     * 我购买的课程
     */
    @FormUrlEncoded
    @POST(BASE_API + "getMyCourse")
    Observable<List<com.yl.lovestudy.bean.Course>> getMyCourse(@FieldMap Map<String, Object> params, @Header("authorization") String authorization);

    /**
     * 问答的答案
     */
    @FormUrlEncoded
    @POST(BASE_API + "getAnswerList")
    Observable<List<com.yl.lovestudy.bean.Answer>> getAnswerList(@FieldMap Map<String, Object> params, @Header("authorization") String authorization);

    /**
     * 趣味答题的选项
     */
    @FormUrlEncoded
    @POST(BASE_API + "getFunAnswer")
    Observable<List<com.yl.lovestudy.bean.FunAnswer>> getFunAnswer(@FieldMap Map<String, Object> params, @Header("authorization") String authorization);


    /**
     * 内容的评论
     */
    @FormUrlEncoded
    @POST(BASE_API + "getComments")
    Observable<List<com.yl.lovestudy.bean.Comment>> getComments(@FieldMap Map<String, Object> params, @Header("authorization") String authorization);

    /**
     * 发表评论
     */
    @FormUrlEncoded
    @POST(BASE_API + "addComment")
    Observable<String> addComment(@FieldMap Map<String, Object> params, @Header("authorization") String authorization);


    /**
     * Multipart upload: the caller builds each text field and each file as its own
     * MultipartBody.Part, and Retrofit writes them in list order. An empty list fails when OkHttp
     * builds the body, because a multipart body needs at least one part. The reply body is
     * converted to a String.
     */
    @Multipart
    @POST(BASE_API + "workLeave")
    Observable<String> workLeave(@Part List<MultipartBody.Part> parts);

    /**
     * Same multipart shape and String reply as workLeave, sent to its own endpoint; the part list
     * is built the same way, and at least one part is needed.
     */
    @Multipart
    @POST(BASE_API + "workAfresh")
    Observable<String> workAfresh(@Part List<MultipartBody.Part> parts);

    /**
     * Form post of the map: each entry becomes a form field whose value is produced by toString. A
     * null key or null value makes Retrofit throw IllegalArgumentException while building the
     * request, so absent values must be left out of the map. The reply is parsed into a list of
     * Leave.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getOwnWork")
    Observable<List<Leave>> getOwnWork(@FieldMap Map<String, Object> params);

    /**
     * Returns the same List<Leave> type as getOwnWork and getManageWork, so all three can share
     * one item model and adapter; only the endpoint differs.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getWaitWork")
    Observable<List<Leave>> getWaitWork(@FieldMap Map<String, Object> params);

    /**
     * Third endpoint that returns Leave items. It takes no authorization header, so any credential
     * the server expects has to travel inside params.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getManageWork")
    Observable<List<Leave>> getManageWork(@FieldMap Map<String, Object> params);

    /**
     * Form post whose outcome arrives only as a String body. The request is sent when the returned
     * Observable is subscribed, not when this method is called.
     */
    @FormUrlEncoded
    @POST(BASE_API + "workLeaveHandle")
    Observable<String> workLeaveHandle(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply. As with every method here, subscribing twice to the same
     * Observable posts twice.
     */
    @FormUrlEncoded
    @POST(BASE_API + "workCancel")
    Observable<String> workCancel(@FieldMap Map<String, Object> params);

    /**
     * Unlike the list calls around it, the reply is converted into a single DealSetPeople, so the
     * body must describe one object rather than a list.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getLeaveSetPeople")
    Observable<DealSetPeople> getLeaveSetPeople(@FieldMap Map<String, Object> params);

    /**
     * The reply is converted to a plain List<String>, so each entry is bare text with no id or
     * other field attached.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getLeaveType")
    Observable<List<String>> getLeaveType(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into a list of Staff; an empty list is a normal result, not
     * an error.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getStaffList")
    Observable<List<Staff>> getStaffList(@FieldMap Map<String, Object> params);

    /**
     * The reply is a single AttendanceTime. With the standard RxJava2 call adapter, a non-2xx
     * status arrives through onError as an HttpException rather than as an empty value.
     */
    @FormUrlEncoded
    @POST(BASE_API + "judgeWorking")
    Observable<AttendanceTime> judgeWorking(@FieldMap Map<String, Object> params);

    /**
     * Returns TeacherSign items, the same type as getKindergartenTeacherSign further down, which
     * posts to a different endpoint.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getTeacherSignByDate")
    Observable<List<TeacherSign>> getTeacherSignByDate(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply. Numbers and booleans placed in the map are sent as their
     * toString text; for example, 1 becomes "1" and true becomes "true".
     */
    @FormUrlEncoded
    @POST(BASE_API + "workAttence")
    Observable<String> workAttence(@FieldMap Map<String, Object> params);

    /**
     * The reply is converted into one ParentSign object.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getParentSign")
    Observable<ParentSign> getParentSign(@FieldMap Map<String, Object> params);

    /**
     * Shares its base name with getParentSign, but it is a separate endpoint whose reply is only a
     * String.
     */
    @FormUrlEncoded
    @POST(BASE_API + "parentSign")
    Observable<String> parentSign(@FieldMap Map<String, Object> params);

    /**
     * Multipart form, so files can be sent alongside text fields. As with the other multipart
     * calls, an empty part list cannot be sent.
     */
    @Multipart
    @POST(BASE_API + "qrCodeSign")
    Observable<String> qrCodeSign(@Part List<MultipartBody.Part> parts);

    /**
     * Form post whose reply is parsed into SchoolRecord items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getGateMachineRecord")
    Observable<List<SchoolRecord>> getGateMachineRecord(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into SignRecord items; the date range and any other filters
     * go in params.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getMonthMachine")
    Observable<List<SignRecord>> getMonthMachine(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "submitSignRemark")
    Observable<String> submitSignRemark(@FieldMap Map<String, Object> params);

    /**
     * Returns SignClass items. getSignStatisticsByClass below returns StudentSign items instead,
     * so the two levels use different models.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getSignStatisticsAll")
    Observable<List<SignClass>> getSignStatisticsAll(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into StudentSign items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getSignStatisticsByClass")
    Observable<List<StudentSign>> getSignStatisticsByClass(@FieldMap Map<String, Object> params);

    /**
     * 监控播放地址
     */
    @FormUrlEncoded
    @POST(BASE_API + "getMonitorPlayUrl")
    Observable<String> getMonitorPlayUrl(@FieldMap Map<String, Object> params);

    /**
     * 打开或关闭监控
     */
    @FormUrlEncoded
    @POST(BASE_API + "monitorOnOff")
    Observable<String> monitorOnOff(@FieldMap Map<String, Object> params);

    /**
     * 心理学校的直播
     */
    @FormUrlEncoded
    @POST(BASE_API + "getPsychologicalLives")
    Observable<List<com.yl.lovestudy.bean.PsychologicalLive>> getPsychologicalLives(@FieldMap Map<String, Object> params, @Header("authorization") String authorization);

    /**
     * 直播间的回看
     */
    @FormUrlEncoded
    @POST(BASE_API + "getLiveRecords")
    Observable<List<com.yl.lovestudy.bean.PsychologicalLiveRecord>> getLiveRecords(@FieldMap Map<String, Object> params, @Header("authorization") String authorization);

    /**
     * 节点内容列表
     */
    @FormUrlEncoded
    @POST(BASE_API + "getNodeContent")
    Observable<List<NodeContent>> getNodeContent(@FieldMap Map<String, Object> params);

    /**
     * 证件类型列表
     */
    @GET(BASE_API + "getCardType")
    Observable<List<Option>> getCardType();

    /**
     * 邀请家庭成员
     */
    @FormUrlEncoded
    @POST(BASE_API + "addMemberParent")
    Observable<String> addMemberParent(@FieldMap Map<String, Object> params, @Header("authorization") String authorization);

    /**
     * 分享上报
     */
    @GET(BASE_API + "shareReport")
    Observable<String> shareReport(@Header("authorization") String authorization);

    /**
     * 在线客服: the customer service's IM account
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCustomerService")
    Observable<String> getCustomerServiceAccount(@Field("TOKEN") String token);

    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST(BASE_API + "saveCollect")
    Observable<String> saveCollect(@FieldMap Map<String, Object> params);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST(BASE_API + "thumbUp")
    Observable<String> thumbUp(@FieldMap Map<String, Object> params);

    /**
     * 每周食谱
     */
    @FormUrlEncoded
    @POST(BASE_API + "getFoodList")
    Observable<List<Recipe>> getFoodList(@FieldMap Map<String, Object> params);

    /**
     * 教学计划
     */
    @FormUrlEncoded
    @POST(BASE_API + "getTeacherPlanInfo")
    Observable<List<TeachingPlanInfo>> getTeacherPlanInfo(@FieldMap Map<String, Object> params);

    /**
     * 删除教学计划
     */
    @FormUrlEncoded
    @POST(BASE_API + "teacheringPlanDelete")
    Observable<String> teacheringPlanDelete(@FieldMap Map<String, Object> params);

    /**
     * 通知公告
     */
    @FormUrlEncoded
    @POST(BASE_API + "getNoticeList")
    Observable<List<Notice>> getNoticeList(@FieldMap Map<String, Object> params);

    /**
     * 删除通知、消息
     */
    @FormUrlEncoded
    @POST(BASE_API + "delMessage")
    Observable<String> delMessage(@FieldMap Map<String, Object> params);

    /**
     * 发布通知
     */
    @FormUrlEncoded
    @POST(BASE_API + "editMessage")
    Observable<String> editMessage(@FieldMap Map<String, Object> params);

    /**
     * 接收、发送的消息
     */
    @FormUrlEncoded
    @POST(BASE_API + "getMessageList")
    Observable<List<Message>> getMessageList(@FieldMap Map<String, Object> params);

    /**
     * 消息已读
     */
    @FormUrlEncoded
    @POST(BASE_API + "readMessage")
    Observable<String> readMessage(@FieldMap Map<String, Object> params);

    /**
     * 消息必达
     */
    @FormUrlEncoded
    @POST(BASE_API + "publishMessage")
    Observable<String> publishMessage(@FieldMap Map<String, Object> params);

    /**
     * 消息接收人
     */
    @FormUrlEncoded
    @POST(BASE_API + "getMessageReceivers")
    Observable<List<MessageReceiverEntity>> getMessageReceivers(@FieldMap Map<String, Object> params);

    /**
     * 班级选择
     */
    @FormUrlEncoded
    @POST(BASE_API + "getClassList2")
    Observable<List<ClassSelect>> getClassList2(@FieldMap Map<String, Object> params);

    /**
     * 添加、修改教学计划
     */
    @FormUrlEncoded
    @POST(BASE_API + "teacheringPlanEdit")
    Observable<String> teacheringPlanEdit(@FieldMap Map<String, Object> params);

    /**
     * 计划小结
     */
    @FormUrlEncoded
    @POST(BASE_API + "getPlanSummaries")
    Observable<List<PlanSummary>> getPlanSummaries(@FieldMap Map<String, Object> params);

    /**
     * 编写计划小结（带图片）
     */
    @Multipart
    @POST(BASE_API + "addPlanSummary")
    Observable<String> addPlanSummary(@Part List<MultipartBody.Part> parts);

    /**
     * 健康档案
     */
    @FormUrlEncoded
    @POST(BASE_API + "getPHRList")
    Observable<List<StudentPHR>> getPHRList(@FieldMap Map<String, Object> params);

    /**
     * 删除健康档案
     */
    @FormUrlEncoded
    @POST(BASE_API + "deletePHR")
    Observable<String> deletePHR(@FieldMap Map<String, Object> params);

    /**
     * 添加健康档案
     */
    @FormUrlEncoded
    @POST(BASE_API + "editPHR")
    Observable<String> editPHR(@FieldMap Map<String, Object> params);

    /**
     * 每日健康问卷
     */
    @FormUrlEncoded
    @POST(BASE_API + "getDayHealthQuestions")
    Observable<List<DayHealthQuestHistory>> getDayHealthQuestions(@FieldMap Map<String, Object> params);

    /**
     * 提交每日健康
     */
    @FormUrlEncoded
    @POST(BASE_API + "submitDayHealth")
    Observable<String> submitDayHealth(@FieldMap Map<String, Object> params);

    /**
     * 分享上报
     */
    @FormUrlEncoded
    @POST(BASE_API + "shareReport")
    Observable<String> shareReport(@FieldMap Map<String, Object> params);

    /**
     * 我的收藏
     */
    @GET(BASE_API + "getCollectList")
    Observable<List<NodeContent>> getCollectList(@Header("authorization") String authorization);

    /**
     * 我的足迹
     */
    @GET(BASE_API + "getFootprintList")
    Observable<List<NodeContent>> getFootprintList(@Header("authorization") String authorization);

    /**
     * 点赞列表
     */
    @FormUrlEncoded
    @POST(BASE_API + "getThumbUpList")
    Observable<List<com.yl.lovestudy.bean.ThumbUp>> getThumbUpList(@FieldMap Map<String, Object> params);

    /**
     * 举报
     */
    @FormUrlEncoded
    @POST(BASE_API + "report")
    Observable<String> report(@FieldMap Map<String, Object> params);

    /**
     * 宝贝动态
     */
    @FormUrlEncoded
    @POST(BASE_API + "getPublicInfo")
    Observable<List<NodeContent>> getPublicInfo(@FieldMap Map<String, Object> params);

    /**
     * 我的发布
     */
    @FormUrlEncoded
    @POST(BASE_API + "getMyContents")
    Observable<List<NodeContent>> getMyContents(@FieldMap Map<String, Object> params);

    /**
     * 我的收藏
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCollectList")
    Observable<List<NodeContent>> getCollectList(@FieldMap Map<String, Object> params);

    /**
     * 我的评论
     */
    @FormUrlEncoded
    @POST(BASE_API + "getMyComments")
    Observable<List<com.yl.lovestudy.bean.Comment>> getMyComments(@FieldMap Map<String, Object> params);

    /**
     * 视频库
     */
    @FormUrlEncoded
    @POST(BASE_API + "getStandardVodList")
    Observable<List<com.yl.lovestudy.evaluation.bean.ResourceItem>> getStandardVideoResources(@FieldMap Map<String, Object> params);

    /**
     * 视频库: 重命名
     */
    @FormUrlEncoded
    @POST(BASE_API + "renameStandardVod")
    Observable<String> renameStandardVod(@FieldMap Map<String, Object> params);

    /**
     * 游戏坊评价
     */
    @FormUrlEncoded
    @POST(BASE_API + "getPlayRoomEvaluate")
    Observable<List<com.yl.lovestudy.bean.PlayRoom>> getPlayRoomEvaluate(@FieldMap Map<String, Object> params);

    /**
     * 游戏坊评价的回答
     */
    @FormUrlEncoded
    @POST(BASE_API + "getPlayRoomAnswer")
    Observable<List<com.yl.lovestudy.bean.PlayRoomAnswer>> getPlayRoomAnswer(@FieldMap Map<String, Object> params);

    /**
     * 园丁风采
     */
    @FormUrlEncoded
    @POST(BASE_API + "getGardenerList")
    Observable<List<com.yl.lovestudy.bean.Gardener>> getGardenerList(@FieldMap Map<String, Object> params);

    /**
     * 班级成长档案（按年份）
     */
    @FormUrlEncoded
    @POST(BASE_API + "getClassGrowthList")
    Observable<List<com.yl.lovestudy.growth.bean.ClassGrowthItem>> getClassGrowthList(@FieldMap Map<String, Object> params);

    /**
     * 成长档案背景音乐
     */
    @FormUrlEncoded
    @POST(BASE_API + "getGrowthMusicList")
    Observable<com.yl.lovestudy.growth.bean.MusicListData> getGrowthMusicList(@FieldMap Map<String, Object> params);

    /**
     * Form post paired by name with getGrowthMusicList above. Its reply is only a String, so no
     * updated MusicListData comes back and the list must be fetched again to see changes.
     */
    @FormUrlEncoded
    @POST(BASE_API + "saveGrowthMusic")
    Observable<String> saveGrowthMusic(@FieldMap Map<String, Object> params);

    /**
     * 云厨房直播
     */
    @FormUrlEncoded
    @POST(BASE_API + "getKitchenLiveList")
    Observable<List<com.yl.lovestudy.kitchen.bean.KitchenLiveItem>> getKitchenLiveList(@FieldMap Map<String, Object> params);

    /**
     * 云厨房菜单
     */
    @FormUrlEncoded
    @POST(BASE_API + "getKitchenBillList")
    Observable<List<com.yl.lovestudy.kitchen.bean.BillItem>> getKitchenBillList(@FieldMap Map<String, Object> params);

    /**
     * Multipart upload of a caller-built part list with a String reply; the BillItem list itself
     * comes from getKitchenBillList above.
     */
    @Multipart
    @POST(BASE_API + "addKitchenBill")
    Observable<String> addKitchenBill(@Part List<MultipartBody.Part> parts);

    /**
     * 课程商品的轮播图
     */
    @FormUrlEncoded
    @POST(BASE_API + "getGoodsBanner")
    Observable<List<com.yl.lovestudy.sales.bean.SaleBanner>> getGoodsBanner(@FieldMap Map<String, Object> params);

    /**
     * 课程商品
     */
    @FormUrlEncoded
    @POST(BASE_API + "getGoodsList")
    Observable<com.yl.lovestudy.sales.bean.CourseGoodResult> getGoodsList(@FieldMap Map<String, Object> params);

    /**
     * 课程商品下单
     */
    @FormUrlEncoded
    @POST(BASE_API + "goodsOrder")
    Observable<com.yl.lovestudy.sales.bean.OrderPayResult> goodsOrder(@FieldMap Map<String, Object> params);

    /**
     * 我的课程商品订单
     */
    @FormUrlEncoded
    @POST(BASE_API + "getGoodsOrderList")
    Observable<com.yl.lovestudy.sales.bean.CourseGoodOrderResult> getGoodsOrderList(@FieldMap Map<String, Object> params);

    /**
     * 支付未付的订单
     */
    @FormUrlEncoded
    @POST(BASE_API + "goodsOrderPay")
    Observable<com.yl.lovestudy.sales.bean.OrderPayResult> goodsOrderPay(@FieldMap Map<String, Object> params);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST(BASE_API + "goodsOrderCancel")
    Observable<String> goodsOrderCancel(@FieldMap Map<String, Object> params);

    /**
     * 课程展示的图片或视频
     */
    @FormUrlEncoded
    @POST(BASE_API + "getGoodsMedia")
    Observable<List<com.yl.lovestudy.sales.bean.SaleBanner>> getGoodsMedia(@FieldMap Map<String, Object> params);

    /**
     * The reply is converted into one ConsultInfo object.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getConsultInfo")
    Observable<com.yl.lovestudy.bean.ConsultInfo> getConsultInfo(@FieldMap Map<String, Object> params);

    /**
     * Same shape as getConsultInfo, but the reply is parsed into ConsultPicInfo.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getConsultPicInfo")
    Observable<com.yl.lovestudy.bean.ConsultPicInfo> getConsultPicInfo(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "tvVoteConsult")
    Observable<String> tvVoteConsult(@FieldMap Map<String, Object> params);

    /**
     * Counterpart of tvVoteConsult on its own endpoint, also with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "tvVoteConsultPic")
    Observable<String> tvVoteConsultPic(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into LiveRoomInfo items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getLiveRoomList")
    Observable<List<com.yl.lovestudy.bean.LiveRoomInfo>> getLiveRoomList(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into LiveVideo items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getLiveVideoList")
    Observable<List<com.yl.lovestudy.bean.LiveVideo>> getLiveVideoList(@FieldMap Map<String, Object> params);

    /**
     * Parsed into AppNodes, the same item type that getAppNodes returns, so both can feed one node
     * model.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getLiveType")
    Observable<List<com.yl.lovestudy.bean.AppNodes>> getLiveType(@FieldMap Map<String, Object> params);

    /**
     * Multipart with a String reply. The other comment-adding calls, such as addComment and
     * addResourceComment, are form-encoded, so this is the only comment call that can carry file
     * parts.
     */
    @Multipart
    @POST(BASE_API + "addVideoComment")
    Observable<String> addVideoComment(@Part List<MultipartBody.Part> parts);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "addRecord")
    Observable<String> addRecord(@FieldMap Map<String, Object> params);

    /**
     * The reply is one StudentPHRParent object, unlike getPHRList above, which returns a list of
     * StudentPHR.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getPHRData")
    Observable<com.yl.lovestudy.bean.StudentPHRParent> getPHRData(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into AppNodes items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getAppNodes")
    Observable<List<com.yl.lovestudy.bean.AppNodes>> getAppNodes(@FieldMap Map<String, Object> params);

    /**
     * Same NodeContent list type as getPublicInfo, sent to a separate endpoint.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getAdminPublicInfo")
    Observable<List<NodeContent>> getAdminPublicInfo(@FieldMap Map<String, Object> params);

    /**
     * Returns Option items, whereas getClassList2 above uses ClassSelect for its items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getClassList")
    Observable<List<com.yl.lovestudy.bean.Option>> getClassList(@FieldMap Map<String, Object> params);

    /**
     * The reply stays a String, so any count in it must be parsed by the caller; Integer.parseInt
     * throws on a non-numeric body.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getRemindSum")
    Observable<String> getRemindSum(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into Category items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getContentNode")
    Observable<List<com.yl.lovestudy.bean.Category>> getContentNode(@FieldMap Map<String, Object> params);

    /**
     * Multipart upload with a String reply; each part is written exactly as the caller built it.
     */
    @Multipart
    @POST(BASE_API + "uploadAnswer")
    Observable<String> uploadAnswer(@Part List<MultipartBody.Part> parts);

    /**
     * Form-encoded, not multipart, so every value sent is text produced by toString and no file
     * part can be attached to this request.
     */
    @FormUrlEncoded
    @POST(BASE_API + "uploadVideo")
    Observable<String> uploadVideo(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "releaseContent")
    Observable<String> releaseContent(@FieldMap Map<String, Object> params);

    /**
     * Names NodeContent by its full package name; it is the same class that the imported
     * NodeContent refers to in the other calls.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCourseWare")
    Observable<List<com.yl.lovestudy.bean.NodeContent>> getCourseWare(@FieldMap Map<String, Object> params);

    /**
     * 云厨房记录
     */
    @FormUrlEncoded
    @POST(BASE_API + "getKitchenRecordList")
    Observable<List<com.yl.lovestudy.kitchen.bean.KitchenRecord>> getKitchenRecordList(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "deleteKitchenRecord")
    Observable<String> deleteKitchenRecord(@FieldMap Map<String, Object> params);

    /**
     * Returns Comment items, the same type as getComments, getMyComments and the resource and
     * topic comment calls.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getKitchenRecordComments")
    Observable<List<com.yl.lovestudy.bean.Comment>> getKitchenRecordComments(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "addKitchenRecordComment")
    Observable<String> addKitchenRecordComment(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply. Retrofit does nothing to prevent repeats, so each
     * subscription posts again.
     */
    @FormUrlEncoded
    @POST(BASE_API + "likeKitchenRecord")
    Observable<String> likeKitchenRecord(@FieldMap Map<String, Object> params);

    /**
     * 云厨房评价
     */
    @FormUrlEncoded
    @POST(BASE_API + "getKitchenEstimateList")
    Observable<List<com.yl.lovestudy.kitchen.bean.KitchenEstimateItem>> getKitchenEstimateList(@FieldMap Map<String, Object> params);

    /**
     * The reply is converted into one EstimateDetail object.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getKitchenEstimateDetail")
    Observable<com.yl.lovestudy.kitchen.bean.EstimateDetail> getKitchenEstimateDetail(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "submitKitchenEstimate")
    Observable<String> submitKitchenEstimate(@FieldMap Map<String, Object> params);

    /**
     * Returns KitchenEstimateGroup items, a different type from the KitchenEstimateItem list that
     * getKitchenEstimateList returns.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getKitchenEstimateParentList")
    Observable<List<com.yl.lovestudy.kitchen.bean.KitchenEstimateGroup>> getKitchenEstimateParentList(@FieldMap Map<String, Object> params);

    /**
     * 云厨房下单
     */
    @FormUrlEncoded
    @POST(BASE_API + "kitchenOrder")
    Observable<String> kitchenOrder(@FieldMap Map<String, Object> params);

    /**
     * Multipart upload with a String reply.
     */
    @Multipart
    @POST(BASE_API + "uploadKitchenRecord")
    Observable<String> uploadKitchenRecord(@Part List<MultipartBody.Part> parts);

    /**
     * 成长档案目录
     */
    @FormUrlEncoded
    @POST(BASE_API + "getGrowthDirectory")
    Observable<com.yl.lovestudy.growth.bean.GrowthDirectory> getGrowthDirectory(@FieldMap Map<String, Object> params);

    /**
     * Form post. The new order, like everything else sent through params, has to be flattened into
     * string field values before it is sent.
     */
    @FormUrlEncoded
    @POST(BASE_API + "saveGrowthDirectorySort")
    Observable<String> saveGrowthDirectorySort(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply; editUserFace below is the multipart counterpart, so files
     * cannot be sent through this call.
     */
    @FormUrlEncoded
    @POST(BASE_API + "editUserInfo")
    Observable<String> editUserInfo(@FieldMap Map<String, Object> params);

    /**
     * Multipart upload with a String reply; at least one part must be in the list.
     */
    @Multipart
    @POST(BASE_API + "editUserFace")
    Observable<String> editUserFace(@Part List<MultipartBody.Part> parts);

    /**
     * Form post whose reply is parsed into StudentInfo items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getStudentList")
    Observable<List<com.yl.lovestudy.bean.StudentInfo>> getStudentList(@FieldMap Map<String, Object> params);

    /**
     * Multipart upload with a String reply.
     */
    @Multipart
    @POST(BASE_API + "editStudent")
    Observable<String> editStudent(@Part List<MultipartBody.Part> parts);

    /**
     * GET with no parameters and no header, so every call requests the same URL. It returns the
     * same Option type as getRelation and getCardType.
     */
    @GET(BASE_API + "getNationalName")
    Observable<List<Option>> getNationalName();

    /**
     * Returns ParentInfoNew items, the same type as memberParentList, which instead authenticates
     * through the authorization header.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getParentList")
    Observable<List<ParentInfoNew>> getParentList(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "delParent")
    Observable<String> delParent(@FieldMap Map<String, Object> params);

    /**
     * Multipart upload. editParent below uses the same shape on its own endpoint.
     */
    @Multipart
    @POST(BASE_API + "addParent")
    Observable<String> addParent(@Part List<MultipartBody.Part> parts);

    /**
     * Multipart upload with a String reply.
     */
    @Multipart
    @POST(BASE_API + "editParent")
    Observable<String> editParent(@Part List<MultipartBody.Part> parts);

    /**
     * Form post whose reply is parsed into ReissueCard items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getReissueCardList")
    Observable<List<com.yl.lovestudy.bean.ReissueCard>> getReissueCardList(@FieldMap Map<String, Object> params);

    /**
     * The price comes back as a String, so it must be parsed before any arithmetic.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getReissueCardPrice")
    Observable<String> getReissueCardPrice(@FieldMap Map<String, Object> params);

    /**
     * Posts to the same payGoods endpoint as wePayGoods. The two differ only in how the reply is
     * converted: here it stays a String, there it becomes a WepayOrderInfo. The caller must pick
     * the method whose type matches the reply its params lead to.
     */
    @FormUrlEncoded
    @POST(BASE_API + "payGoods")
    Observable<String> aliPayGoods(@FieldMap Map<String, Object> params);

    /**
     * Same endpoint as aliPayGoods. If the converter cannot map the reply onto WepayOrderInfo, the
     * failure arrives through onError.
     */
    @FormUrlEncoded
    @POST(BASE_API + "payGoods")
    Observable<com.yl.lovestudy.bean.WepayOrderInfo> wePayGoods(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "logout")
    Observable<String> logout(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into School items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getSchoolList")
    Observable<List<com.yl.lovestudy.bean.School>> getSchoolList(@FieldMap Map<String, Object> params);

    /**
     * The reply is a single VipStatus. getUserVipStatus above goes to a different host and returns
     * UserVip.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getVipStatus")
    Observable<com.yl.lovestudy.bean.VipStatus> getVipStatus(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "checkReissueCard")
    Observable<String> checkReissueCard(@FieldMap Map<String, Object> params);

    /**
     * Returns a full User object, the same type that login and queryLoginUserInfo return.
     */
    @FormUrlEncoded
    @POST(BASE_API + "switchUserRole")
    Observable<com.yl.lovestudy.bean.User> switchUserRole(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into NormItem items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getTeacherNormItems")
    Observable<List<com.yl.lovestudy.bean.NormItem>> getTeacherNormItems(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into DirectorEvaluation items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getTeacherEvaluationList")
    Observable<List<com.yl.lovestudy.bean.DirectorEvaluation>> getTeacherEvaluationList(@FieldMap Map<String, Object> params);

    /**
     * Returns DTeacherEvaluation items, a separate type from the DirectorEvaluation list that
     * getTeacherEvaluationList returns.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getEvaluateTeacherList")
    Observable<List<com.yl.lovestudy.bean.DTeacherEvaluation>> getEvaluateTeacherList(@FieldMap Map<String, Object> params);

    /**
     * The reply is converted into one TeacherDevelopment object.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getTeacherDevelopment")
    Observable<com.yl.lovestudy.bean.TeacherDevelopment> getTeacherDevelopment(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "addTeacherEvaluation")
    Observable<String> addTeacherEvaluation(@FieldMap Map<String, Object> params);

    /**
     * Returns TeacherPic items. getClassTeachers below returns the same type from another
     * endpoint.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getStudentTeachers")
    Observable<List<com.yl.lovestudy.bean.TeacherPic>> getStudentTeachers(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into TeacherPic items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getClassTeachers")
    Observable<List<com.yl.lovestudy.bean.TeacherPic>> getClassTeachers(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into TeacherEvaluationItem items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getParentEvaluationItems")
    Observable<List<com.yl.lovestudy.bean.TeacherEvaluationItem>> getParentEvaluationItems(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "addParentEvaluation")
    Observable<String> addParentEvaluation(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into GameRoom items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getGameRoomList")
    Observable<List<com.yl.lovestudy.bean.GameRoom>> getGameRoomList(@FieldMap Map<String, Object> params);

    /**
     * Returns a list of SimpleStudent. getSimpleStudentInfo and getGrowthStudent return a single
     * object of the same type.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getPlayroomStudents")
    Observable<List<com.yl.lovestudy.bean.SimpleStudent>> getPlayroomStudents(@FieldMap Map<String, Object> params);

    /**
     * The reply is converted into one SimpleStudent.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getSimpleStudentInfo")
    Observable<com.yl.lovestudy.bean.SimpleStudent> getSimpleStudentInfo(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into Evaluate items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getPlayRoomQuestions")
    Observable<List<com.yl.lovestudy.bean.Evaluate>> getPlayRoomQuestions(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "addPlayRoomEvaluate")
    Observable<String> addPlayRoomEvaluate(@FieldMap Map<String, Object> params);

    /**
     * Returns EvaluationLevel items from the evaluation bean package.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getLevelItems")
    Observable<List<com.yl.lovestudy.evaluation.bean.EvaluationLevel>> getLevelItems(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "saveLevelItems")
    Observable<String> saveLevelItems(@FieldMap Map<String, Object> params);

    /**
     * The reply is converted into one PeopleHealthCount object.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getHealthCount")
    Observable<com.yl.lovestudy.bean.PeopleHealthCount> getHealthCount(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into HealthStatistics items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getHealthStatistics")
    Observable<List<com.yl.lovestudy.bean.HealthStatistics>> getHealthStatistics(@FieldMap Map<String, Object> params);

    /**
     * The reply is converted into one ClassStatueCount object.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getClassHealthStatue")
    Observable<com.yl.lovestudy.bean.ClassStatueCount> getClassHealthStatue(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into TeacherSign items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getKindergartenTeacherSign")
    Observable<List<TeacherSign>> getKindergartenTeacherSign(@FieldMap Map<String, Object> params);

    /**
     * Parsed into TeacherSignMonth, the same type as getTeacherSignMonth, so week and month
     * replies share one model.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getTeacherSignWeek")
    Observable<com.yl.lovestudy.bean.TeacherSignMonth> getTeacherSignWeek(@FieldMap Map<String, Object> params);

    /**
     * The reply is converted into one TeacherSignMonth object.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getTeacherSignMonth")
    Observable<com.yl.lovestudy.bean.TeacherSignMonth> getTeacherSignMonth(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into NodeContent items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getTrainingMaterials")
    Observable<List<NodeContent>> getTrainingMaterials(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "recordTrainingClick")
    Observable<String> recordTrainingClick(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply. Any duration goes as text through toString; for example, a
     * Long 90 is sent as "90".
     */
    @FormUrlEncoded
    @POST(BASE_API + "reportTrainingTime")
    Observable<String> reportTrainingTime(@FieldMap Map<String, Object> params);

    /**
     * 学员的课时（课时管理）
     */
    @FormUrlEncoded
    @POST(BASE_API + "getStudentCourseHourList")
    Observable<List<com.yl.lovestudy.sales.bean.StudentCourseHour>> getStudentCourseHourList(@FieldMap Map<String, Object> params);

    /**
     * 一个学员购买的课时
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCourseHourList")
    Observable<List<com.yl.lovestudy.sales.bean.CourseHour>> getCourseHourList(@FieldMap Map<String, Object> params);

    /**
     * 给学员添加学时
     */
    @FormUrlEncoded
    @POST(BASE_API + "addStudentClassHour")
    Observable<String> addStudentClassHour(@FieldMap Map<String, Object> params);

    /**
     * 课程包
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCoursePackageList")
    Observable<List<com.yl.lovestudy.sales.bean.CoursePackage>> getCoursePackageList(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "delCoursePackage")
    Observable<String> delCoursePackage(@FieldMap Map<String, Object> params);

    /**
     * 课程管理：全部课程
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCourseManagementList")
    Observable<List<com.yl.lovestudy.sales.bean.CourseManagement>> getCourseManagementList(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "delCourse")
    Observable<String> delCourse(@FieldMap Map<String, Object> params);

    /**
     * 新增或修改课程（无 id 为新增），图片为 file[]
     */
    @Multipart
    @POST(BASE_API + "saveCourse")
    Observable<String> saveCourse(@Part List<MultipartBody.Part> parts);

    /**
     * 新增或修改课程包（无 id 为新增）
     */
    @FormUrlEncoded
    @POST(BASE_API + "saveCoursePackage")
    Observable<String> saveCoursePackage(@FieldMap Map<String, Object> params);

    /**
     * 意向课程问卷
     */
    @FormUrlEncoded
    @POST(BASE_API + "addSurvey")
    Observable<String> addSurvey(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into MySurvey items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getMySurveyList")
    Observable<List<com.yl.lovestudy.sales.bean.MySurvey>> getMySurveyList(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "delSurvey")
    Observable<String> delSurvey(@FieldMap Map<String, Object> params);

    /**
     * 课程详情（课程描述）
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCourseDetail")
    Observable<com.yl.lovestudy.sales.bean.CourseManagement> getCourseDetail(@FieldMap Map<String, Object> params);

    /**
     * The reply is one CourseTeacher. getCourseTeachers returns a list of the same type.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCourseTeacherInfo")
    Observable<com.yl.lovestudy.sales.bean.CourseTeacher> getCourseTeacherInfo(@FieldMap Map<String, Object> params);

    /**
     * 开课或取消开课
     */
    @FormUrlEncoded
    @POST(BASE_API + "setCourseOpen")
    Observable<String> setCourseOpen(@FieldMap Map<String, Object> params);

    /**
     * 预约课程、取消预约
     */
    @FormUrlEncoded
    @POST(BASE_API + "subscribeCourse")
    Observable<String> subscribeCourse(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply, on its own endpoint separate from subscribeCourse.
     */
    @FormUrlEncoded
    @POST(BASE_API + "cancelSubscribeCourse")
    Observable<String> cancelSubscribeCourse(@FieldMap Map<String, Object> params);

    /**
     * 老师给课程加学生、取消学生的预约
     */
    @FormUrlEncoded
    @POST(BASE_API + "addCourseStudent")
    Observable<com.yl.lovestudy.sales.bean.SubscribeCourse> addCourseStudent(@FieldMap Map<String, Object> params);

    /**
     * Form post with only a String reply, whereas addCourseStudent above returns a
     * SubscribeCourse.
     */
    @FormUrlEncoded
    @POST(BASE_API + "cancelStudentSubscribe")
    Observable<String> cancelStudentSubscribe(@FieldMap Map<String, Object> params);

    /**
     * 课程教室的摄像头
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCourseMonitorList")
    Observable<List<com.yl.lovestudy.bean.MonitorItem>> getCourseMonitorList(@FieldMap Map<String, Object> params);

    /**
     * 家长：孩子的课时、老师、某天可预约的课程、未读通知数
     */
    @FormUrlEncoded
    @POST(BASE_API + "getChildCourseHour")
    Observable<com.yl.lovestudy.sales.bean.MainCourseHour> getChildCourseHour(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into CourseTeacher items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCourseTeachers")
    Observable<List<com.yl.lovestudy.sales.bean.CourseTeacher>> getCourseTeachers(@FieldMap Map<String, Object> params);

    /**
     * Returns SubscribeCourse items, the same type as getDaySchedule and getTeacherCourseList.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getSubscribeCourseList")
    Observable<List<com.yl.lovestudy.sales.bean.SubscribeCourse>> getSubscribeCourseList(@FieldMap Map<String, Object> params);

    /**
     * The reply stays a String, so the caller must parse it before using it as a number.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getUnreadNoticeCount")
    Observable<String> getUnreadNoticeCount(@FieldMap Map<String, Object> params);

    /**
     * 教室
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCourseRoomList")
    Observable<List<com.yl.lovestudy.sales.bean.CourseRoom>> getCourseRoomList(@FieldMap Map<String, Object> params);

    /**
     * The phone home's banners.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getBanner")
    Observable<List<NodeContent>> getBanner(@FieldMap Map<String, Object> params);

    /**
     * A TV's login, confirmed from the phone.
     */
    @FormUrlEncoded
    @POST(BASE_API + "loginTV")
    Observable<String> loginTV(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into Comment items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getResourceComments")
    Observable<List<com.yl.lovestudy.bean.Comment>> getResourceComments(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into Comment items, on its own endpoint.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getTopicComments")
    Observable<List<com.yl.lovestudy.bean.Comment>> getTopicComments(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "addResourceComment")
    Observable<String> addResourceComment(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "addTopicComment")
    Observable<String> addTopicComment(@FieldMap Map<String, Object> params);

    /**
     * The reply is converted into one TeacherInfo object.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getTeacherInfo")
    Observable<com.yl.lovestudy.bean.TeacherInfo> getTeacherInfo(@FieldMap Map<String, Object> params);

    /**
     * 排课：新增或修改某天的课程（无 id 为新增）
     */
    @FormUrlEncoded
    @POST(BASE_API + "saveCourseSchedule")
    Observable<String> saveCourseSchedule(@FieldMap Map<String, Object> params);

    /**
     * 排课：某月有课的日期、某天的课程、删除
     */
    @FormUrlEncoded
    @POST(BASE_API + "getMonthScheduleDays")
    Observable<List<String>> getMonthScheduleDays(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into SubscribeCourse items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getDaySchedule")
    Observable<List<com.yl.lovestudy.sales.bean.SubscribeCourse>> getDaySchedule(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "delCourseSchedule")
    Observable<String> delCourseSchedule(@FieldMap Map<String, Object> params);

    /**
     * 老师的课程首页：横幅、某天的课程（全部或我的）
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCourseBanner")
    Observable<List<com.yl.lovestudy.bean.BannerItem>> getCourseBanner(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into SubscribeCourse items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getTeacherCourseList")
    Observable<List<com.yl.lovestudy.sales.bean.SubscribeCourse>> getTeacherCourseList(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into NodeContent items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getMyResources")
    Observable<List<NodeContent>> getMyResources(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "recordView")
    Observable<String> recordView(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into NodeContent items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getWaitReleaseList")
    Observable<List<NodeContent>> getWaitReleaseList(@FieldMap Map<String, Object> params);

    /**
     * Returns BannerItem items, the same type as getCourseBanner.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getPsychologicalBanners")
    Observable<List<com.yl.lovestudy.bean.BannerItem>> getPsychologicalBanners(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into NewMenu items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getPsychologicalMenus")
    Observable<List<com.yl.lovestudy.bean.NewMenu>> getPsychologicalMenus(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into NodeContent items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getPsychologicalContents")
    Observable<List<NodeContent>> getPsychologicalContents(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into NodeContent items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getTeacherFiles")
    Observable<List<NodeContent>> getTeacherFiles(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into TeacherScore items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getTeacherScores")
    Observable<List<com.yl.lovestudy.bean.TeacherScore>> getTeacherScores(@FieldMap Map<String, Object> params);

    /**
     * Multipart upload with a String reply; an empty part list cannot be sent.
     */
    @Multipart
    @POST(BASE_API + "reportIMUser")
    Observable<String> reportIMUser(@Part List<MultipartBody.Part> parts);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "signUp")
    Observable<String> signUp(@FieldMap Map<String, Object> params);

    /**
     * The reply is converted into one SimpleStudent.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getGrowthStudent")
    Observable<com.yl.lovestudy.bean.SimpleStudent> getGrowthStudent(@FieldMap Map<String, Object> params);

    /**
     * The reply is converted into one GrowthSchoolInfo object.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getGrowthSchoolInfo")
    Observable<com.yl.lovestudy.growth.bean.GrowthSchoolInfo> getGrowthSchoolInfo(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply, on an endpoint separate from saveGrowthPage.
     */
    @FormUrlEncoded
    @POST(BASE_API + "submitGrowthPage")
    Observable<String> submitGrowthPage(@FieldMap Map<String, Object> params);

    /**
     * Returns ResourceBank items. getResourceBankChildren below returns the same type, so every
     * level of the tree reuses one model.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getResourceBanks")
    Observable<List<com.yl.lovestudy.bean.ResourceBank>> getResourceBanks(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into ResourceBank items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getResourceBankChildren")
    Observable<List<com.yl.lovestudy.bean.ResourceBank>> getResourceBankChildren(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into NodeContent items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getResourceBankContents")
    Observable<List<NodeContent>> getResourceBankContents(@FieldMap Map<String, Object> params);

    /**
     * Multipart upload with a String reply.
     */
    @Multipart
    @POST(BASE_API + "releaseResource")
    Observable<String> releaseResource(@Part List<MultipartBody.Part> parts);

    /**
     * Form post whose reply is parsed into NodeContent items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getLiveContentList")
    Observable<List<NodeContent>> getLiveContentList(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply, on an endpoint separate from renameStandardVod.
     */
    @FormUrlEncoded
    @POST(BASE_API + "renameStandard")
    Observable<String> renameStandard(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into AdviceGroup items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getStandardAdvice")
    Observable<List<com.yl.lovestudy.evaluation.bean.AdviceGroup>> getStandardAdvice(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "saveStandardAdvice")
    Observable<String> saveStandardAdvice(@FieldMap Map<String, Object> params);

    /**
     * Multipart upload with a String reply.
     */
    @Multipart
    @POST(BASE_API + "addStandardMessage")
    Observable<String> addStandardMessage(@Part List<MultipartBody.Part> parts);

    /**
     * Returns Course items like getCourseList, but sends no authorization header.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getFootballCourses")
    Observable<List<com.yl.lovestudy.bean.Course>> getFootballCourses(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into NodeContent items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getFootballContents")
    Observable<List<NodeContent>> getFootballContents(@FieldMap Map<String, Object> params);

    /**
     * The reply must be a list of lists: a body shaped as [[a, b], [c]] becomes two rows holding
     * two courses and one course. If the authorization value is null, Retrofit leaves the header
     * out rather than failing.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCourseIndex")
    Observable<List<List<com.yl.lovestudy.bean.Course>>> getCourseIndex(@FieldMap Map<String, Object> params, @Header("authorization") String authorization);

    /**
     * Form post with an authorization header; the reply is parsed into a flat list of Course.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCourseIndexList")
    Observable<List<com.yl.lovestudy.bean.Course>> getCourseIndexList(@FieldMap Map<String, Object> params, @Header("authorization") String authorization);

    /**
     * Form post with an authorization header; the reply is parsed into CourseAll items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getCourseAll")
    Observable<List<com.yl.lovestudy.bean.CourseAll>> getCourseAll(@FieldMap Map<String, Object> params, @Header("authorization") String authorization);

    /**
     * The reply is converted into one GrowthFileList object.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getGrowthPage")
    Observable<com.yl.lovestudy.growth.bean.GrowthFileList> getGrowthPage(@FieldMap Map<String, Object> params);

    /**
     * Form post with a String reply.
     */
    @FormUrlEncoded
    @POST(BASE_API + "saveGrowthPage")
    Observable<String> saveGrowthPage(@FieldMap Map<String, Object> params);

    /**
     * Multipart upload with a String reply.
     */
    @Multipart
    @POST(BASE_API + "uploadGrowthImages")
    Observable<String> uploadGrowthImages(@Part List<MultipartBody.Part> parts);

    /**
     * Unlike uploadGrowthImages, the reply is parsed into the nested GrowthFileList.GrowthFileItem
     * type.
     */
    @Multipart
    @POST(BASE_API + "uploadGrowthFile")
    Observable<com.yl.lovestudy.growth.bean.GrowthFileList.GrowthFileItem> uploadGrowthFile(@Part List<MultipartBody.Part> parts);

    /**
     * Form post whose reply is parsed into NodeContent items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "parentMain")
    Observable<List<NodeContent>> parentMain(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into TeacherGrowthItem items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getTeacherGrowthItems")
    Observable<List<com.yl.lovestudy.growth.bean.TeacherGrowthItem>> getTeacherGrowthItems(@FieldMap Map<String, Object> params);

    /**
     * Form post whose reply is parsed into ChildGrowth items.
     */
    @FormUrlEncoded
    @POST(BASE_API + "getChildGrowthList")
    Observable<List<com.yl.lovestudy.bean.ChildGrowth>> getChildGrowthList(@FieldMap Map<String, Object> params);
}
