// Stand-in for the NetEase IM SDK (com.netease.nimlib): only the members this app calls.
package com.netease.nimlib.sdk.uinfo.constant;

/**
 * The fields of a user's IM profile that can be changed.
 */
public enum UserInfoFieldEnum {
    Name, AVATAR, GENDER, BIRTHDAY, MOBILE, EMAIL, SIGNATURE
}
