package com.yl.lovestudy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.zd.bean.ZdAAAVerify;

/**
 * The app's settings: the first-start flag is kept in preferences, the logged-in user and the
 * content provider's session for this run.
 */
public class Config {
    private static final String PREFS = "config";
    private static final String KEY_FIRST_START = "first_start";
    private static Config sInstance;
    private User mUser;
    private ZdAAAVerify mZdAAAVerify;

    public static synchronized Config getInstance() {
        if (sInstance == null) {
            sInstance = new Config();
        }
        return sInstance;
    }

    private SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isFirstStart() {
        return preferences().getBoolean(KEY_FIRST_START, true);
    }

    public void setFirstStart(boolean firstStart) {
        preferences().edit().putBoolean(KEY_FIRST_START, firstStart).apply();
    }

    /**
     * A user is logged in on this box.
     */
    public boolean isLogin() {
        return mUser != null;
    }

    /**
     * A user is logged in in the app (the phone versions' name for isLogin).
     */
    public boolean isAppHasLogin() {
        return isLogin();
    }

    public boolean isTeacher() {
        return mUser != null && "teacher".equals(mUser.getRoleName());
    }

    public boolean isDirector() {
        return mUser != null && "director".equals(mUser.getRoleName());
    }

    public boolean isParent() {
        return mUser != null && "parent".equals(mUser.getRoleName());
    }

    public boolean isStudent() {
        return mUser != null && "student".equals(mUser.getRoleName());
    }

    /**
     * The user may switch the school's cameras on and off.
     */
    public boolean isMonitorOpen() {
        return mUser != null && mUser.isMonitorOpen();
    }

    /**
     * The logged-in user's phone, his account; null when nobody is logged in.
     */
    public String getPhone() {
        return mUser == null ? null : mUser.getPhone();
    }

    /**
     * The logged-in user, as the other versions' screens ask for it.
     */
    public User getUserInfo() {
        return mUser;
    }

    public String getRoleName() {
        return mUser == null ? null : mUser.getRoleName();
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        mUser = user;
    }

    public ZdAAAVerify getZdAAAVerify() {
        return mZdAAAVerify;
    }

    public void setZdAAAVerify(ZdAAAVerify zdAAAVerify) {
        mZdAAAVerify = zdAAAVerify;
    }

    /**
     * The session runs sessionExpire seconds from its timestamp (seconds); none counts as expired.
     */
    public boolean isZdAAAExpire() {
        return mZdAAAVerify == null || TextUtils.isEmpty(mZdAAAVerify.getSessionToken())
                || System.currentTimeMillis() / 1000 >= mZdAAAVerify.getTimestamp() + mZdAAAVerify.getSessionExpire();
    }

    /**
     * Homework is a child's "small task" (小任务) for a student; for the others it is home-school
     * work (家园共育).
     */
    public boolean isTaskMode() {
        return isStudent();
    }

    /**
     * A teacher looks at the families' home-school work rather than at his own tasks.
     */
    public boolean isCoEducationViewer() {
        return isTeacher();
    }

    /**
     * A parent only receives notices and messages; a student too (isReceiveOnlyRole).
     */
    public boolean isReceiveOnlyUser() {
        return isParent();
    }

    public boolean isReceiveOnlyRole() {
        return isStudent();
    }

    /**
     * Teachers and the director publish notices.
     */
    public boolean canPublishNotice() {
        return isTeacher() || isDirector();
    }

    /**
     * Teachers and the director send messages to picked people.
     */
    public boolean canSendMessage() {
        return isTeacher() || isDirector();
    }
}
