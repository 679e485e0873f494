// Stand-in for the NetEase IM SDK (com.netease.nimlib): only the members this app calls.
package com.netease.nimlib.sdk.uinfo.model;

/**
 * A user of the IM cloud: account, name, avatar address and mobile number.
 */
public class NimUserInfo implements UserInfo {
    private String account;
    private String name;
    private String avatar;
    private String mobile;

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
}
