package com.yl.lovestudy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.evaluation.utils.FiveFieldConstant;
import com.yl.lovestudy.zd.bean.ZdAAAVerify;

import okio.ByteString;

/**
 * The app's settings: the first-start flag is kept in preferences, the logged-in user and the
 * content provider's session for this run.
 */
public class Config {
    private static final String PREFS = "config";
    private static final String KEY_FIRST_START = "first_start";
    private static final String KEY_FIVE_FIELD = "five_field";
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

    public boolean isAdmin() {
        return mUser != null && "admin".equals(mUser.getRoleName());
    }

    public boolean isManager() {
        return mUser != null && "manager".equals(mUser.getRoleName());
    }

    public boolean isParent() {
        return mUser != null && "parent".equals(mUser.getRoleName());
    }

    /**
     * How the user logged in (the user's login type); "" without a user.
     */
    public String getUserLoginType() {
        return mUser == null ? "" : mUser.getUserLoginType();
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

    /**
     * The five-field theme last chosen on the parents' evaluation page; health until one is chosen.
     */
    public int getFiveField() {
        return preferences().getInt(KEY_FIVE_FIELD, FiveFieldConstant.FIELD_JK);
    }

    public void setFiveField(int fiveField) {
        preferences().edit().putInt(KEY_FIVE_FIELD, fiveField).apply();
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
     * The grade chosen for the synchronous learning videos, kept in preferences ("一年级"...).
     */
    public String getGrade() {
        return preferences().getString("zlx_grade", "一年级");
    }

    public void setGrade(String grade) {
        preferences().edit().putString("zlx_grade", grade).apply();
    }

    /**
     * The book edition chosen for them, as "edition@ids"; null until one is chosen.
     */
    public String getBookVersion() {
        return preferences().getString("zlx_book_version", null);
    }

    public void setBookVersion(String bookVersion) {
        preferences().edit().putString("zlx_book_version", bookVersion).apply();
    }

    /**
     * Logged out (false) forgets the user; a login sets the user with setUser.
     */
    public void setLogin(boolean login) {
        if (!login) {
            mUser = null;
        }
    }

    /**
     * The user logs out of the app: the user is forgotten.
     */
    public void exit() {
        setLogin(false);
    }

    /**
     * The profile of the app's lite edition: fewer menus (the server's "lite_mode").
     */
    public boolean isLiteMode() {
        return mUser != null && mUser.isLiteMode();
    }

    /**
     * The head of a group of kindergartens (总园长).
     */
    public boolean isHeadPrincipal() {
        return mUser != null && "head_director".equals(mUser.getRoleName());
    }

    /**
     * The user is both a teacher and a parent and may switch between the two sides.
     */
    public boolean canSwitchRole() {
        return mUser != null && mUser.isSwitchRole();
    }

    /**
     * The user bought the VIP membership.
     */
    public boolean isVipUser() {
        return mUser != null && mUser.isVip();
    }

    /**
     * The account's login, kept in preferences for the next login and the password checks; of the
     * password only its SHA-256 digest is kept.
     */
    public void saveLoginInfo(String account, String password, String loginType, String token, boolean remember) {
        preferences().edit().putString("account", account).putString("password", remember ? ByteString.encodeUtf8(password).sha256().hex() : "")
                .putString("login_type", loginType).putString("token", token).apply();
    }

    /**
     * Whether the word is the remembered password.
     */
    public boolean isPassword(String password) {
        String saved = preferences().getString("password", "");
        return !saved.isEmpty() && saved.equals(ByteString.encodeUtf8(password).sha256().hex());
    }

    /**
     * The leave form offers the list of the user's own leave requests ("申请记录").
     */
    public boolean isLeaveRecordEnabled() {
        return isLogin();
    }

    /**
     * Parents may not open a live classroom; the staff may.
     */
    public boolean isLiveForbidden() {
        return isParent();
    }

    /**
     * The director approves the staff's leave requests.
     */
    public boolean isApprover() {
        return isDirector();
    }

    /**
     * The staff clock in and out: teachers and the director.
     */
    public boolean canSign() {
        return isTeacher() || isDirector();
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

    /**
     * The class growth record last opened from the class list.
     */
    private com.yl.lovestudy.growth.bean.ClassGrowthItem mClassGrowthItem;

    public void setClassGrowthItem(com.yl.lovestudy.growth.bean.ClassGrowthItem item) {
        mClassGrowthItem = item;
    }

    /**
     * The admin works for more than one school and may switch between them.
     */
    public boolean canSwitchSchool() {
        return mUser != null && mUser.getChildren() != null && mUser.getChildren().size() > 1;
    }

    /**
     * The user manages the school's course sales.
     */
    public boolean hasSalesPermission() {
        return mUser != null && mUser.isSales();
    }

    /**
     * Parents and students publish no resources into the resource bank; the staff do.
     */
    public boolean isUploadDisabled() {
        return isParent() || isStudent();
    }

    /**
     * A parent's growth page is sent as finished; the staff choose between finished and a draft.
     */
    public boolean canSubmitDirectly() {
        return isParent();
    }
}
