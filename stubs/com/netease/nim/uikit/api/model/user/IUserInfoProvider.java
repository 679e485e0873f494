// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published: its providers answer
// from the IM SDK stand-in. Only the members this app calls.
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface IUserInfoProvider {
    UserInfo getUserInfo(String account);
}
