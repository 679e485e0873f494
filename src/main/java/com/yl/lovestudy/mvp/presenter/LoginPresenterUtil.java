/*
 * Static helpers run after login. initImLoginSuccess marks the app logged in, caches and stores
 * the IM account and token, copies bundled assets, and then applies notification settings, in that
 * order. saveUserInfo fills in a User and writes it with the login credentials to the app config.
 * The class holds no state of its own; everything goes to the app config, NetIMCache and
 * preference stores.
 */
package com.yl.lovestudy.mvp.presenter;

import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.common.util.sys.AssetCopyer;
import com.yl.lovestudy.meeting.utils.Preferences;
import com.netease.nim.yl.config.preference.UserPreferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.yl.lovestudy.App;
import com.yl.lovestudy.bean.User;

import java.io.IOException;

/**
 * 登录相关逻辑工具类
 */

public class LoginPresenterUtil {

    /**
     * 登录云信
     *
     * @param account
     * @param token
     */
    public static void initImLoginSuccess(String account, String token) {
        // The login flag is set before any account details are stored.
        App.getInstance().getConfig().setLogin(true);

        NetIMCache.setAccount(account);
        NetIMCache.setToken(token);

        // Account and token go both to the in-memory cache above and to preferences.
        saveLoginInfo(account, token);

        // 拷贝assets资源
        AssetCopyer copyer = new AssetCopyer(App.getInstance());
        // An IOException while copying is printed and swallowed, so the flow still reaches
        // notification setup.
        try {
            copyer.copy();
        } catch (IOException e) {
            e.printStackTrace();
        }

        initNotificationConfig();
    }


    public static void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        // 状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // When no status bar config has been saved, the default from NetIMCache is stored into
        // UserPreferences so later reads find one.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = NetIMCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(UserPreferences.getStatusConfig());
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    /**
     * 保存登录信息
     *
     * @param account
     * @param token
     */
    public static void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * 保存用户信息到本地
     *
     * @param user 用户
     * @param pwd 密码
     * @param account 账户
     * @param name 账户名称
     * @param loginType 登录类型
     */
    public static void saveUserInfo(User user,String pwd,String account,String name,String loginType){
        // The passed User is modified in place before it is stored, so afterwards the caller's
        // instance carries the password, login type, phone and name.
        user.setPwd(pwd);
        user.setUserLoginType(loginType);
        user.setPhone(account);
        user.setZhname(name);
        App.getInstance().getConfig().setUser(user);
        // The token saved with the credentials comes from the user object, and the last argument
        // is passed as true.
        App.getInstance().getConfig().saveLoginInfo(account, pwd, loginType,user.getToken(),true);
    }
}
