// Stand-in for the NetEase IM SDK (com.netease.nimlib): only the members this app calls.
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

/**
 * A user of the IM cloud: account, name, avatar address, mobile number and the rest of the profile.
 */
public class NimUserInfo implements UserInfo {
    private String account;
    private String name;
    private String avatar;
    private String mobile;
    private Integer gender;
    private String birthday;
    private String email;
    private String signature;

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public GenderEnum getGenderEnum() {
        return gender == null ? null : GenderEnum.typeOfValue(gender);
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * The IM cloud stand-in changes one field of the profile.
     */
    public void update(UserInfoFieldEnum field, Object value) {
        String text = value == null ? null : value.toString();
        switch (field) {
            case Name: name = text; break;
            case AVATAR: avatar = text; break;
            case GENDER: gender = value == null ? null : Integer.valueOf(text); break;
            case BIRTHDAY: birthday = text; break;
            case MOBILE: mobile = text; break;
            case EMAIL: email = text; break;
            case SIGNATURE: signature = text; break;
            default: break;
        }
    }
}
