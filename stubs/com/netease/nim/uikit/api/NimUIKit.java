// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published: its login and its
// providers go to the IM SDK stand-in. Only the members this app calls.
package com.netease.nim.uikit.api;

import com.netease.nim.uikit.api.model.UIKitObservable;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.contact.ContactProvider;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;

/**
 * Forwards login to AuthService and answers the contact and user-info providers from FriendService
 * and UserService on each call; the three observables are fixed singletons that here never notify
 * their observers.
 */
public class NimUIKit {
    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(callback);
    }

    private static final TeamChangedObservable TEAM_CHANGED = new TeamChangedObservable();
    private static final UIKitObservable<UserInfoObserver> USER_INFO = new UIKitObservable<>();
    private static final UIKitObservable<ContactChangedObserver> CONTACT_CHANGED = new UIKitObservable<>();

    public static TeamChangedObservable getTeamChangedObservable() {
        return TEAM_CHANGED;
    }

    public static UIKitObservable<UserInfoObserver> getUserInfoObservable() {
        return USER_INFO;
    }

    public static UIKitObservable<ContactChangedObserver> getContactChangedObservable() {
        return CONTACT_CHANGED;
    }

    public static ContactProvider getContactProvider() {
        return account -> NIMClient.getService(FriendService.class).isMyFriend(account);
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return account -> NIMClient.getService(UserService.class).getUserInfo(account);
    }
}
