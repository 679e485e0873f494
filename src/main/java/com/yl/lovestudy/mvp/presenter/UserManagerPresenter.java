/*
 * Edits the signed-in user's profile. Text fields go to the app server through Api.editUserInfo.
 * An avatar goes first to the server, then to NIM storage, and the resulting URL becomes the IM
 * avatar. Each successful path ends in getIMUserInfo, which pushes the IM user record to the view.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.contact.helper.UserUpdateHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.lovestudy.mvp.contract.UserManagerContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.io.File;

public class UserManagerPresenter extends UserManagerContract.Presenter {

    public UserManagerPresenter(UserManagerContract.View view) {
        super(view);
    }

    @Override
    public void saveUserInfo(String name, String gender, String birthday, String email, String des) {
        mView.showDialog("正在提交数据中...");
        addRx2Destroy(new RxSubscriber<String>(Api.editUserInfo(name, gender, birthday, email, des), mView) {
            @Override
            protected void _onNext(String str) {
                mView.toast("修改用户成功!");
                // After the server accepts the edit, the IM profile is reloaded into the view.
                getIMUserInfo();
            }
        });
    }

    @Override
    public void uploadUserFace(final String path) {
        mView.showDialog("正在提交数据中...");
        addRx2Destroy(new RxSubscriber<String>(Api.editUserFace(path), mView) {
            @Override
            protected void _onNext(String fileName) {
                // The server upload comes first; the IM avatar changes only after it succeeds.
                imUploadAvatarFuture(path);
            }
        });
    }

    /**
     * 异步提交头像
     * @param filePath 本地头像在存储路径
     */
    private void imUploadAvatarFuture(String filePath) {
        final File file = new File(filePath);
        NIMClient.getService(NosService.class).upload(file, "image/jpeg").setCallback(new RequestCallbackWrapper<String>() {
            @Override
            public void onResult(int code, String imgUrl, Throwable throwable) {
                // Code 200 with a non-empty URL means the image is stored. Otherwise the avatar
                // update is skipped with no toast, but the view is still refreshed.
                if (code == 200 && !TextUtils.isEmpty(imgUrl)) {
                    UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, imgUrl, new RequestCallbackWrapper<Void>() {

                        @Override
                        public void onResult(int code, Void result, Throwable exception) {
                            if (code == 200) {
                                mView.toast("头像设置成功");
                                getIMUserInfo();
                            } else {
                                mView.toast("头像设置失败，请重试");
                            }
                        }
                    });
                } else {
                    getIMUserInfo();
                }
            }
        });
    }

    @Override
    public void getIMUserInfo() {
        String account = NetIMCache.getAccount();
        // The cached record is used when present; only a cache miss triggers the asynchronous
        // fetch.
        NimUserInfo cacheNimUserInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(account);
        if(cacheNimUserInfo == null){
            NimUIKit.getUserInfoProvider().getUserInfoAsync(account, new SimpleCallback<NimUserInfo>() {
                @Override
                public void onResult(boolean success, NimUserInfo userInfo, int code) {
                    // On a failed fetch the view keeps what it already shows.
                    if (success) {
                        mView.updateUserUI(userInfo);
                    }
                }
            });
        }else{
            mView.updateUserUI(cacheNimUserInfo);
        }
    }
}
