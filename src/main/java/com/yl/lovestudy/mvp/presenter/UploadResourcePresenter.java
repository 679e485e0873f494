/*
 * Drives a resource-publishing screen: a three-level bank picker, a video upload to the NOS cloud
 * and the final release request. Only the first level is fetched from the server; choosing a bank
 * fills the next level from that bank's own children, so the whole tree costs one request. A video
 * upload runs in two stages, an init call and then the file put, and hands the cloud's vid to the
 * view. cancelRequest, also run by onDestroy, stops an upload put in progress and a pending
 * release.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.netease.cloud.nos.android.core.CallRet;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.upload.NOSUpload;
import com.netease.nim.yl.upload.NOSUploadHandler;
import com.yl.lovestudy.App;
import com.yl.lovestudy.bean.ResourceBank;
import com.yl.lovestudy.event.ResourceChangedEvent;
import com.yl.lovestudy.mvp.contract.UploadResourceContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadResourcePresenter extends UploadResourceContract.Presenter {
    /**
     * The three levels' lists; the screen's adapters show these very lists, so they are filled in
     * place.
     */
    private final List<ResourceBank> mFirstLevel = new ArrayList<>();
    private final List<ResourceBank> mSecondLevel = new ArrayList<>();
    private final List<ResourceBank> mThirdLevel = new ArrayList<>();
    /**
     * Set only while a file is being put; every final callback of the put clears it, so
     * cancelRequest only ever cancels a running put.
     */
    private NOSUpload.UploadExecutor mUploadExecutor;
    /**
     * Kept apart from addRx2Destroy so cancelRequest can dispose the release by itself; it still
     * points at the last release after that one finishes.
     */
    private RxSubscriber<String> mRelease;

    public UploadResourcePresenter(UploadResourceContract.View view) {
        super(view);
    }

    @Override
    public void loadFirstLevel() {
        addRx2Destroy(new RxSubscriber<List<ResourceBank>>(Api.getResourceBanks()) {
            @Override
            protected void _onNext(List<ResourceBank> banks) {
                mFirstLevel.clear();
                mFirstLevel.addAll(banks);
                // The view is told only after the list is refilled, so its adapter reads the new
                // contents.
                mView.onFirstLevelLoaded();
            }
        });
    }

    @Override
    public List<ResourceBank> getFirstLevelList() {
        return mFirstLevel;
    }

    @Override
    public List<ResourceBank> getSecondLevelList() {
        return mSecondLevel;
    }

    @Override
    public List<ResourceBank> getThirdLevelList() {
        return mThirdLevel;
    }

    @Override
    public void loadSecondLevel(ResourceBank bank) {
        mSecondLevel.clear();
        // Filled from the chosen bank's children with no request. Choosing another first-level
        // bank leaves the third level untouched until loadThirdLevel runs.
        mSecondLevel.addAll(bank.getList());
        mView.onSecondLevelLoaded();
    }

    @Override
    public void loadThirdLevel(ResourceBank bank) {
        mThirdLevel.clear();
        mThirdLevel.addAll(bank.getList());
        mView.onThirdLevelLoaded();
    }

    @Override
    public ResourceBank getThirdLevelItem(int position) {
        // position indexes the current third-level list; an index outside it throws
        // IndexOutOfBoundsException.
        return mThirdLevel.get(position);
    }

    /**
     * Sends the video to the video cloud (its file name as the object); the cloud's video id goes
     * to the view.
     */
    @Override
    public void uploadVideo(String videoPath) {
        // A missing file is rejected before any cloud setup, so no loading state is shown for it.
        File file = new File(videoPath);
        if (!file.exists()) {
            mView.toast("视频文件不存在");
            return;
        }
        NOSUpload upload = NOSUpload.getInstace(mContext);
        NOSUpload.Config config = new NOSUpload.Config();
        // The uploader is authorised with the app key and the IM account and token held by
        // NetIMCache, set again before each upload.
        config.appKey = AppUtils.readAppKey(App.getInstance());
        config.accid = NetIMCache.getAccount();
        config.token = NetIMCache.getToken();
        upload.setConfig(config);
        mView.showLoading();
        // The file name serves as both name and object name; the other arguments are passed as
        // fixed values. Init failure ends in onFail below.
        upload.fileUploadInit(file.getName(), file.getName(), -1, 173371, null, "", -1, null,
                new NOSUploadHandler.UploadInitCallback() {
                    @Override
                    public void onSuccess(String ret, String bucketName, String objectName) {
                        // Init succeeded: the put receives whatever upload context was stored for
                        // this file, and the returned executor is kept so cancelRequest can stop
                        // it.
                        mUploadExecutor = upload.putFileByHttp(file, upload.getUploadContext(file), bucketName,
                                objectName, ret, new NOSUploadHandler.UploadCallback() {
                                    @Override
                                    public void onUploadContextCreate(String requestUrl, String uploadContext) {
                                        // Stores the context per file, so a later put of the same
                                        // file gets it back through getUploadContext.
                                        upload.setUploadContext(file, uploadContext);
                                    }

                                    @Override
                                    public void onProcess(long current, long total) {
                                        // Percent computed in float then truncated: 2500000 of
                                        // 10000000 bytes gives 25.0F, then 25. A total of zero
                                        // gives Integer.MAX_VALUE, or 0 when current is also zero.
                                        mView.updateProgress((int) (100.0F * current / total));
                                    }

                                    @Override
                                    public void onSuccess(CallRet ret) {
                                        mUploadExecutor = null;
                                        // The stored context is reset to empty once the file has
                                        // gone up completely, so the next upload of it does not
                                        // receive the old one.
                                        upload.setUploadContext(file, "");
                                        mView.hideLoading();
                                        try {
                                            // The callback message must be JSON with a "ret"
                                            // object holding "vid"; a missing object, a missing or
                                            // empty vid, or unparsable text all fall through to
                                            // the failure toast below.
                                            JSONObject result = new JSONObject(ret.getCallbackRetMsg()).optJSONObject("ret");
                                            String vid = result == null ? null : result.optString("vid");
                                            if (!TextUtils.isEmpty(vid)) {
                                                mView.onVideoUploaded(vid);
                                                return;
                                            }
                                        } catch (JSONException e) {
                                        }
                                        mView.toast("视频上传失败");
                                    }

                                    @Override
                                    public void onFailure(CallRet ret) {
                                        // Failure and cancel both clear the executor and the
                                        // loading state; only failure tells the user.
                                        mUploadExecutor = null;
                                        mView.hideLoading();
                                        mView.toast("视频上传失败");
                                    }

                                    @Override
                                    public void onCanceled(CallRet ret) {
                                        mUploadExecutor = null;
                                        mView.hideLoading();
                                    }
                                });
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mView.hideLoading();
                        mView.toast(msg);
                    }
                });
    }

    /**
     * A release taken in: the bank reloads its list and the screen closes.
     */
    @Override
    public void release(String title, String bankId, String content, List<LocalMedia> images, String video, String filePath) {
        // Only success is handled here: the event is posted before finishActivity, so subscribers
        // hear of the change before this screen closes.
        mRelease = new RxSubscriber<String>(Api.releaseResource(title, bankId, content, images, video, filePath), mView) {
            @Override
            protected void _onNext(String s) {
                mView.toast("发布成功");
                EventBus.getDefault().post(new ResourceChangedEvent());
                mView.finishActivity();
            }
        };
        // Kept in mRelease as well as registered; a second release replaces the field, and only
        // the newer one can then be disposed by cancelRequest.
        addRx2Destroy(mRelease);
    }

    @Override
    public void cancelRequest() {
        // The executor is nulled after cancelling, so a second call does nothing more to the
        // upload.
        if (mUploadExecutor != null) {
            mUploadExecutor.cancel();
            mUploadExecutor = null;
        }
        if (mRelease != null) {
            mRelease.dispose();
        }
    }

    @Override
    public void onDestroy() {
        // Stops any upload and release before the base class runs its own teardown.
        cancelRequest();
        super.onDestroy();
    }
}
