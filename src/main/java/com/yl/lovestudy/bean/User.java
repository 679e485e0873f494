package com.yl.lovestudy.bean;

import com.yl.lovestudy.Config;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in user as the server returns it, plus the login details stored with it locally
 * (phone, pwd, userLoginType).
 */
public class User implements Serializable {

    private String id;
    private String uuid;
    private String name;
    private String zhname;
    private String phone;
    private String pwd;
    private String TOKEN;
    private String token;
    private String userLoginType;
    private String login_way;
    private String pic_url;
    private String customName;
    private String customNameFlag;
    private String roleName;
    private String className;
    private String class_name;
    private String schoolName;
    private String school_name;
    private String school_code;
    private String school_icon;
    private String schoolLogo;
    private String stud_name;
    private String stud_uuid;
    private Child child;
    private Child currentChild;
    private List<Child> children;
    private List<Child> childrenList;
    private boolean monitorOpen;
    private boolean lite_mode;
    private boolean switch_role;
    private boolean is_vip;
    private boolean is_sales;
    private String class_id;

    public String getId() {
        return id;
    }

    /**
     * The user's IM account.
     */
    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getZhname() {
        return zhname;
    }

    public void setZhname(String zhname) {
        this.zhname = zhname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    /**
     * The IM token.
     */
    public String getTOKEN() {
        return TOKEN;
    }

    public String getToken() {
        return token;
    }

    public String getUserLoginType() {
        return userLoginType;
    }

    public void setUserLoginType(String userLoginType) {
        this.userLoginType = userLoginType;
    }

    public String getLogin_way() {
        return login_way;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getCustomName() {
        return customName;
    }

    /**
     * "y" when customName is to be shown instead of the IM name.
     */
    public String getCustomNameFlag() {
        return customNameFlag;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getClassName() {
        return className;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setSchool_code(String school_code) {
        this.school_code = school_code;
    }

    public String getSchool_icon() {
        return school_icon;
    }

    public String getSchoolLogo() {
        return schoolLogo;
    }

    /**
     * Name of the currently chosen child.
     */
    public String getStud_name() {
        return stud_name;
    }

    public void setStud_name(String stud_name) {
        this.stud_name = stud_name;
    }

    /**
     * Uuid (student code) of the currently chosen child.
     */
    public String getStud_uuid() {
        return stud_uuid;
    }

    public void setStud_uuid(String stud_uuid) {
        this.stud_uuid = stud_uuid;
    }

    public Child getChild() {
        return child;
    }

    public Child getCurrentChild() {
        return currentChild;
    }

    public List<Child> getChildren() {
        return children;
    }

    /**
     * The children the user can switch between.
     */
    public List<Child> getChildrenList() {
        return childrenList;
    }

    /**
     * True when login_way is "wechat"; null or any other way gives false.
     */
    public boolean isWechatLogin() {
        return "wechat".equals(login_way);
    }

    /**
     * The logged-in user, as held by Config; null when nobody is logged in.
     */
    public static User getCurrent() {
        return Config.getInstance().getUser();
    }

    /**
     * The user may switch the school's cameras on and off.
     */
    public boolean isMonitorOpen() {
        return monitorOpen;
    }

    public boolean isLiteMode() {
        return lite_mode;
    }

    public boolean isSwitchRole() {
        return switch_role;
    }

    public boolean isVip() {
        return is_vip;
    }

    /**
     * The school the user works in now (the admin switches it on the home).
     */
    public String getSchoolId() {
        return school_code;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * The school sells courses and the user manages them.
     */
    public boolean isSales() {
        return is_sales;
    }

    /**
     * The class a teacher is bound to (none: he picks among his classes).
     */
    public String getClass_id() {
        return class_id;
    }
}
