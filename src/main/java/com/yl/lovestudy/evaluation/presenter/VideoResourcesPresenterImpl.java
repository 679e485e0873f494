package com.yl.lovestudy.evaluation.presenter;

import android.text.TextUtils;

import com.netease.cloud.nos.android.core.CallRet;
import com.netease.nim.yl.upload.NOSUpload;
import com.netease.nim.yl.upload.NOSUploadHandler;
import com.yl.lovestudy.App;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.evaluation.bean.ResourceItem;
import com.yl.lovestudy.evaluation.contract.VideoResourcesPresenter;
import com.yl.lovestudy.evaluation.contract.VideoResourcesView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.AppUtils;

import org.json.JSONObject;

import java.io.File;

/**
 * The video library: the user's recorded videos (getStandardVodList); a video deleted or renamed;
 * a picked video uploaded to the video cloud and then added to the library.
 */
public class VideoResourcesPresenterImpl extends VideoResourcesPresenter {
    private NOSUpload mNOSUpload;

    public VideoResourcesPresenterImpl(VideoResourcesView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getStandardVideoResources());
    }

    @Override
    public void delete(ResourceItem item) {
        addRx2Destroy(new RxSubscriber<String>(Api.deleteStandardVideo(item.getVid())) {
            @Override
            protected void _onNext(String s) {
                int position = mDataList.indexOf(item);
                if (position >= 0) {
                    mDataList.remove(position);
                    mView.removeItem(position);
                }
            }

            @Override
            protected void _onError(String message) {
                toast(message);
            }
        });
    }

    @Override
    public void rename(int position, String name) {
        ResourceItem item = mDataList.get(position);
        addRx2Destroy(new RxSubscriber<String>(Api.renameStandardVod(item.getVid(), name)) {
            @Override
            protected void _onNext(String s) {
                item.getVideoPath().setName(name);
                mView.onBackgroundSelected(position);
            }

            @Override
            protected void _onError(String message) {
                toast(message);
            }
        });
    }

    @Override
    public void upload(String path) {
        File file = new File(path);
        if (mNOSUpload == null) {
            mNOSUpload = NOSUpload.getInstace(mContext);
            NOSUpload.Config config = new NOSUpload.Config();
            config.appKey = AppUtils.readAppKey(App.getInstance());
            config.accid = Config.getInstance().getUser().getUuid();
            config.token = Config.getInstance().getUser().getTOKEN();
            mNOSUpload.setConfig(config);
        }
        mView.openProgress();
        mNOSUpload.fileUploadInit(file.getName(), file.getName(), 176802, 174884, null, "", -1, null,
                new NOSUploadHandler.UploadInitCallback() {
                    @Override
                    public void onSuccess(String url, String bucket, String object) {
                        put(file, bucket, object, url);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        uploadFailed(message);
                    }
                });
    }

    private void put(File file, String bucket, String object, String token) {
        try {
            mNOSUpload.putFileByHttp(file, mNOSUpload.getUploadContext(file), bucket, object, token,
                    new NOSUploadHandler.UploadCallback() {
                        @Override
                        public void onUploadContextCreate(String requestURL, String context) {
                            mNOSUpload.setUploadContext(file, context);
                        }

                        @Override
                        public void onProcess(long current, long total) {
                            mView.postDeleteEvent((int) (current * 100.0f / total));
                        }

                        @Override
                        public void onSuccess(CallRet ret) {
                            mNOSUpload.setUploadContext(file, "");
                            JSONObject retObj = null;
                            try {
                                retObj = new JSONObject(ret.getCallbackRetMsg()).optJSONObject("ret");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String vid = retObj == null ? null : retObj.optString("vid");
                            if (TextUtils.isEmpty(vid)) {
                                uploadFailed("发布失败");
                            } else {
                                addVideo(vid);
                            }
                        }

                        @Override
                        public void onFailure(CallRet ret) {
                            uploadFailed("发布失败");
                        }

                        @Override
                        public void onCanceled(CallRet ret) {
                            uploadFailed("发布失败");
                        }
                    }).join();
        } catch (Exception e) {
            uploadFailed("发布失败");
        }
    }

    private void addVideo(String vid) {
        addRx2Destroy(new RxSubscriber<String>(Api.uploadStandardVod(vid)) {
            @Override
            protected void _onNext(String s) {
                mView.postAddEvent();
                getPageData(true);
            }

            @Override
            protected void _onError(String message) {
                uploadFailed(message);
            }
        });
    }

    private void uploadFailed(String message) {
        mView.postAddEvent();
        toast(message);
    }
}
