/*
 * Backs the "my" page: it resolves the logged-in IM user's profile, builds a role-dependent menu,
 * and runs the account actions (logout and role switch) and two status checks whose results go to
 * the view. The role comes from the App-wide Config, which getMenuList reads and which
 * switchUserRole and logout write. Each network call is wrapped in an RxSubscriber registered
 * through addRx2Destroy, and results reach the page only through mView callbacks.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.login.LogoutHelper;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.lovestudy.App;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.Menu;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.bean.VipStatus;
import com.yl.lovestudy.mvp.activity.AboutActivity;
import com.yl.lovestudy.mvp.activity.BabyInfoActivity;
import com.yl.lovestudy.mvp.activity.CollectListActivity;
import com.yl.lovestudy.mvp.activity.FamilyMemberActivity;
import com.yl.lovestudy.mvp.activity.FeedbackActivity;
import com.yl.lovestudy.mvp.activity.LoginActivity;
import com.yl.lovestudy.mvp.activity.MainActivity;
import com.yl.lovestudy.mvp.activity.ModifyPasswordActivity;
import com.yl.lovestudy.mvp.activity.MyCommentActivity;
import com.yl.lovestudy.mvp.activity.MyDynamicActivity;
import com.yl.lovestudy.mvp.activity.MyLittleRedFlowerActivity;
import com.yl.lovestudy.mvp.activity.SettingActivity;
import com.yl.lovestudy.mvp.activity.SettingStudentInfoActivity;
import com.yl.lovestudy.mvp.activity.SignActivity;
import com.yl.lovestudy.mvp.activity.StudentPHREditActivity;
import com.yl.lovestudy.mvp.activity.StudentPHRParentActivity;
import com.yl.lovestudy.mvp.contract.FgMyContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RetrofitUtils;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

public class FgMyPresenter extends FgMyContract.Presenter {

    public FgMyPresenter(FgMyContract.View view) {
        super(view);
    }


    @Override
    public void getNimUserInfo() {
        // The account from NetIMCache is the key for both the cached lookup and the async
        // fallback, so both paths resolve the same user.
        String userId = NetIMCache.getAccount();
        // 获取userId,当前登录账号
        NimUserInfo myInfo = (NimUserInfo) NimUIKit.getUserInfoProvider()
                .getUserInfo(userId);
        // A cache miss falls back to an asynchronous fetch. The view is updated once, from
        // whichever path yields data. If the fetch fails, the view is not updated at all.
        if (myInfo == null) {
            NimUIKit.getUserInfoProvider().getUserInfoAsync(userId, new SimpleCallback<NimUserInfo>() {//这里需要重新异步获取个人信息，前一次不存在
                        @Override
                        public void onResult(boolean success,
                                             NimUserInfo result, int code) {
                            if (success) {
                                mView.updateUserInfo(result);
                            }
                        }

                    }
            );
        } else {
            mView.updateUserInfo(myInfo);
        }
    }

    @Override
    public List<Menu> getMenuList() {
        // A new list is built on every call, so callers share no state. Items are appended in
        // display order, with single-int Menu entries interleaved between the item entries exactly
        // as written.
        List<Menu> menuList = new ArrayList<>();
        menuList.add(new Menu(2));
        Config config = App.getInstance().getConfig();

        // There are three cases. A director gets only the common items below. A teacher also gets
        // student info, the editable health record and dynamics. Anyone else gets baby info,
        // sign-in, the parent health record, family invite, flowers and dynamics. Every role then
        // gets the shared items from collect through about.
        if (!config.isDirector()) {
            if (config.isTeacher()) {
                menuList.add(new Menu(R.mipmap.icon_baby_info, "学生信息", BabyInfoActivity.class));
                menuList.add(new Menu(2));
                menuList.add(new Menu(R.mipmap.icon_health, "健康档案", StudentPHREditActivity.class));
                menuList.add(new Menu(2));
                menuList.add(new Menu(R.mipmap.ic_dynamics, "我的动态", MyDynamicActivity.class));
                menuList.add(new Menu(1));
            } else {
                menuList.add(new Menu(R.mipmap.icon_baby_info, "宝宝信息", SettingStudentInfoActivity.class));
                menuList.add(new Menu(1));
                menuList.add(new Menu(R.mipmap.ic_sign, "进出校园", SignActivity.class));
                menuList.add(new Menu(1));
                menuList.add(new Menu(R.mipmap.icon_health, "健康档案", StudentPHRParentActivity.class));
                menuList.add(new Menu(1));
                menuList.add(new Menu(R.mipmap.ic_invite_family, "邀请家人", FamilyMemberActivity.class));
                menuList.add(new Menu(2));
                menuList.add(new Menu(R.mipmap.ic_ranking, "小红花", MyLittleRedFlowerActivity.class));
                menuList.add(new Menu(1));
                menuList.add(new Menu(R.mipmap.ic_dynamics, "我的动态", MyDynamicActivity.class));
                menuList.add(new Menu(1));
            }
        }
        menuList.add(new Menu(R.mipmap.ic_collect, "我的收藏", CollectListActivity.class));
        menuList.add(new Menu(1));
        menuList.add(new Menu(R.mipmap.ic_appraise, "我的评论", MyCommentActivity.class));
        menuList.add(new Menu(2));
        menuList.add(new Menu(R.mipmap.ic_change_password, "修改密码", ModifyPasswordActivity.class));
        menuList.add(new Menu(1));
        menuList.add(new Menu(R.mipmap.ic_feedback, "使用反馈", FeedbackActivity.class));
        menuList.add(new Menu(1));
        menuList.add(new Menu(R.mipmap.ic_setting, "设置", SettingActivity.class));
        menuList.add(new Menu(1));
        menuList.add(new Menu(R.mipmap.ic_about, "关于", AboutActivity.class));

        return menuList;
    }


    @Override
    public void logout() {
        // Local teardown runs first: IM logout, Config reset, cookie clear, closing MainActivity
        // and opening LoginActivity. The server logout request is sent afterwards and both of its
        // handlers are empty, so its outcome never affects the local sign-out.
        LogoutHelper.logout();

        App.getInstance().getConfig().exit();
        RetrofitUtils.getInstance().cookieClear();
        AppManager.getInstance().finishActivity(MainActivity.class);
        mView.gotoActivityAndFinish(new Intent(mContext, LoginActivity.class));

        addRx2Destroy(new RxSubscriber<String>(Api.logout()) {
            @Override
            protected void _onNext(String s) {

            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void loadVipStatus() {
        // Only the success path is overridden. Errors go to RxSubscriber's own handling and the
        // view is not notified.
        addRx2Destroy(new RxSubscriber<VipStatus>(Api.getVipStatus()) {
            @Override
            protected void _onNext(VipStatus vipStatus) {
                mView.showVipStatus(vipStatus);
            }
        });
    }

    @Override
    public void checkReissueCard() {
        addRx2Destroy(new RxSubscriber<String>(Api.checkReissueCard()) {
            @Override
            protected void _onNext(String hasReissue) {
                // Only the exact string "1" adds the menu. Any other value, including null, leaves
                // the menu unchanged.
                if ("1".equals(hasReissue)) {
                    mView.addReissueMenu();
                }
            }
        });
    }

    /**
     * The server answers the user on the other side; the page is opened again for him.
     */
    @Override
    public void switchUserRole(String role) {
        // The dialog is shown before the request is sent, and mView is also handed to the
        // subscriber.
        mView.showDialog("正在切换...");
        addRx2Destroy(new RxSubscriber<User>(Api.switchUserRole(role), mView) {
            @Override
            protected void _onNext(User user) {
                // The returned User is written into Config before the current activity class is
                // relaunched. On an error neither step runs.
                App.getInstance().getConfig().setUser(user);
                mView.gotoActivityAndFinish(new Intent(mContext, mContext.getClass()));
            }
        });
    }
}
