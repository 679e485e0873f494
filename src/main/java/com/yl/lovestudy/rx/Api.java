package com.yl.lovestudy.rx;

import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.yl.lovestudy.App;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.bean.MainMenu;
import com.yl.lovestudy.bean.MainMenuResult;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.UpdateAppBean;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.bean.VideoInfo;
import com.yl.lovestudy.zd.bean.ZDCategoryV2Result;
import com.yl.lovestudy.zd.bean.ZdAAAVerify;
import com.yl.lovestudy.zd.bean.ZdContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The app's requests: each fills in the box id, the user's token and the parameters of one
 * ApiService call.
 */
public class Api {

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
        Map<String, Object> params = new HashMap<>();
        params.put("id", mainMenu.getId());
        if (!TextUtils.isEmpty(mainMenu.getSelectNodeTag())) {
            params.put("tag", mainMenu.getSelectNodeTag());
        }
        return service().recommendIndex(mainMenu.getApi(), params, authorization());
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
}
