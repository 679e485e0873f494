/*
 * Drives the level-evaluation screen. It loads the evaluation contents, the students and the
 * standard's media into lists that the view reads through getters after each update callback. To
 * publish a video, submitVideo checks the file, builds the accelerator config once and configures
 * NOSUpload once. fileUploadInit then supplies the bucket, object and url to doUpload. When the
 * upload succeeds, the vid parsed from the callback JSON is registered with addStandardVideo, and
 * one second later a handler message triggers getVideoPath, which appends the playable video to
 * mAllVideoData. Upload failures are posted to mHandler, which dismisses the progress dialog and
 * shows a toast.
 */
package com.yl.lovestudy.evaluation.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.netease.cloud.nos.android.core.CallRet;
import com.netease.cloud.nos.android.exception.InvalidChunkSizeException;
import com.netease.cloud.nos.android.exception.InvalidParameterException;
import com.socks.library.KLog;
import com.yl.lovestudy.App;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.bean.CameraPlayUrl;
import com.yl.lovestudy.bean.Video;
import com.yl.lovestudy.evaluation.bean.BaiduAsrText;
import com.yl.lovestudy.evaluation.bean.EvaluationPeople;
import com.yl.lovestudy.evaluation.bean.LevelEvaluationMain;
import com.yl.lovestudy.evaluation.bean.StandardVideoResult;
import com.yl.lovestudy.evaluation.contract.LevelEvaluationMainContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.netease.nim.yl.upload.AcceleratorConfig;
import com.netease.nim.yl.upload.NOSUpload;
import com.netease.nim.yl.upload.NOSUploadHandler;
import com.yl.lovestudy.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelEvaluationMainPresenter extends LevelEvaluationMainContract.Presenter {

    private static final String TAG = "LevelEvaluationMainPresenter";
    private List<EvaluationPeople> mPeopleData = new ArrayList<>();
    private List<LevelEvaluationMain> mData = new ArrayList<>();
    /**
     * Media shown by the view: type 1 is a video with a play URL, type 2 is a picture whose
     * pic_url is its vid, and type 3 is a text entry built from transcription text. Nothing in
     * this class clears it; each load, upload or photo appends.
     */
    private List<Video> mAllVideoData = new ArrayList<>();
    private List<Video> mVideoData = new ArrayList<>();


    /**
     * Created and configured on the first submitVideo through initNosUpload, then reused for every
     * later upload.
     */
    private NOSUpload mNOSUpload;
    /**
     * Holds the running upload from putFileByHttp; it is reset to null on success, failure or
     * cancel.
     */
    private NOSUpload.UploadExecutor mUploadExecutor;
    private AcceleratorConfig mAcceleratorConfig;


    private String mFileName;
    private static final int MSG_UPLOAD_ERROR = 1;
    private static final int MSG_GET_VIDEO = 2;
    /**
     * Upload callbacks report through this handler, so dialog and toast work runs on the looper of
     * the thread that built the presenter; Handler() with no arguments binds to that thread's
     * looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPLOAD_ERROR) {
                // The view may already be gone by the time an upload error arrives, so it is
                // checked before use.
                if (mView != null) {
                    mView.dismissCircleProgressDialog();
                    toast((String) msg.obj);
                }
            } else if (msg.what == MSG_GET_VIDEO) {
                // The message carries the vid registered in uploadSuccess.
                String vid = (String) msg.obj;
                getVideoPath(vid);
            }
        }
    };

    public LevelEvaluationMainPresenter(LevelEvaluationMainContract.View view) {
        super(view);
    }


    @Override
    public void getLevelEvaluationContents() {
        // The request is scoped to the view's current student and standard; a success replaces the
        // contents and an error empties them, and the view is refreshed in both cases.
        addRx2Destroy(new RxSubscriber<List<LevelEvaluationMain>>(Api.getLevelEvaluationContents(mView.getStudentUuid(), mView.getStandardId())) {
            @Override
            protected void _onNext(List<LevelEvaluationMain> mainList) {
                mData.clear();
                if (mainList != null && mainList.size() > 0) {
                    mData.addAll(mainList);
                }
                mView.updateRvView();
            }

            @Override
            protected void _onError(String message) {
                mData.clear();
                mView.updateRvView();
            }
        });
    }

    @Override
    public void getStudents() {
        addRx2Destroy(new RxSubscriber<List<EvaluationPeople>>(Api.getLevelEvaluationStudents(mView.getStandardId())) {
            @Override
            protected void _onNext(List<EvaluationPeople> peopleList) {
                // Only a non-empty success replaces the list; a null or empty result keeps the
                // previous students, while an error clears them.
                if (peopleList != null && peopleList.size() > 0) {
                    mPeopleData.clear();
                    mPeopleData.addAll(peopleList);
                }
                mView.updatePeopleRvView();
            }

            @Override
            protected void _onError(String message) {
                mPeopleData.clear();
                mView.updatePeopleRvView();
            }
        });
    }

    @Override
    public List<EvaluationPeople> getEvaluationPeopleData() {
        // Returns the live list, so the view sees each later refill without calling again.
        return mPeopleData;
    }

    @Override
    public List<LevelEvaluationMain> getDatas() {
        return mData;
    }


    @Override
    public void submitVideo(String filePath) {
        // An empty path returns without any toast or dialog.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            toast("视频文件不存在");
            return;
        }
        // The config must exist before initNosUpload and uploadInit run; if building it throws,
        // the upload is not started and a toast is shown instead.
        boolean result = loadDefaultAcceleratorConfig();
        if (result) {
            initNosUpload();
            uploadInit(file);
            // The dialog is dismissed by the handler on an upload error, or by getVideoPath once
            // the play path request finishes.
            mView.showCircleProgressDialog();
        } else {
            toast("初始化发布参数失败");
            KLog.d(TAG, "初始化发布参数失败");
        }
    }

    private void initNosUpload() {
        // Credentials are read only on the first call: the app key, plus the current user's uuid
        // as accid and TOKEN as token. Later uploads reuse them.
        if (mNOSUpload == null) {
            mNOSUpload = NOSUpload.getInstace(mContext);
            NOSUpload.Config config = new NOSUpload.Config();
            config.appKey = AppUtils.readAppKey(App.getInstance());
            config.accid = Config.getInstance().getUser().getUuid();
            config.token = Config.getInstance().getUser().getTOKEN();
            mNOSUpload.setConfig(config);
        }
    }

    private void uploadInit(final File file) {
        // These optional init arguments are passed as-is: no extra, type -1, no course date and an
        // empty remark.
        String extra = null;
        int type = -1;
        String courseDate = null;
        String remark = "";
        mFileName = file.getName();
        // The file name is passed both as the name and as the title argument.
        mNOSUpload.fileUploadInit(mFileName, mFileName, 176802, 174884, courseDate, remark, type,
                extra, new NOSUploadHandler.UploadInitCallback() {

                    @Override
                    public void onSuccess(String url, String bucket, String object) {
                        // The url returned by init is passed on as doUpload's token parameter.
                        doUpload(file, bucket, object, url);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        KLog.d(TAG, "code = " + errorCode + ", msg = " + message);
                        sendUploadError(message);
                    }
                });
    }

    private void doUpload(final File file, final String bucket, String object, String token) {
        // Reads the context saved for this file by an earlier onUploadContextCreate; a successful
        // upload resets it to an empty string.
        final String uploadContext = mNOSUpload.getUploadContext(file);
        try {
            NOSUpload.UploadExecutor exe = mNOSUpload
                    .putFileByHttp(file, uploadContext, bucket, object, token,
                            new NOSUploadHandler.UploadCallback() {

                                @Override
                                public void onUploadContextCreate(String requestURL, String context) {
                                    mNOSUpload.setUploadContext(file, context);
                                }

                                @Override
                                public void onProcess(long current, long total) {
                                    // Progress as a whole percent; for example 512 of 2048 bytes
                                    // gives 512 * 100 / 2048 = 25.
                                    int percent = (int) (current * 100.0f / total);
                                    if (mView != null) {
                                        mView.setUploadProgress(percent);
                                    }
                                }

                                @Override
                                public void onSuccess(CallRet ret) {
                                    String callbackRetMsg = ret.getCallbackRetMsg();
                                    JSONObject jsonObject;
                                    try {
                                        jsonObject = new JSONObject(callbackRetMsg);
                                        // The vid comes from the "ret" object of the callback
                                        // message; if ret or vid is missing, the upload is
                                        // reported as a publish failure.
                                        JSONObject retObj = jsonObject.optJSONObject("ret");
                                        String vid = null;
                                        if (retObj != null) {
                                            vid = retObj.optString("vid");
                                        }
                                        mUploadExecutor = null;
                                        // Clearing the saved context means a later upload of the
                                        // same file does not reuse it.
                                        mNOSUpload.setUploadContext(file, "");
                                        if (!TextUtils.isEmpty(vid)) {
                                            uploadSuccess(vid);
                                        } else {
                                            sendUploadError("发布失败");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        sendUploadError("发布失败");
                                    }
                                }

                                @Override
                                public void onFailure(CallRet ret) {
                                    sendUploadError("发布失败");
                                    mUploadExecutor = null;
                                }

                                @Override
                                public void onCanceled(CallRet ret) {
                                    try {
                                        mUploadExecutor = null;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
            // The executor is kept in the field so the callbacks can reset it when the upload
            // ends.
            mUploadExecutor = exe;
            exe.join();
        } catch (Exception e) {
            e.printStackTrace();
            sendUploadError("发布失败");
        }
    }

    private void uploadSuccess(final String vid) {
        String studentIds = mView.getStudentUuid();
        // The success and error paths do the same thing: schedule the play path fetch after 1000
        // ms and delete the local media. So the video is still looked up even when registration
        // fails.
        addRx2Destroy(new RxSubscriber<StandardVideoResult>(Api.addStandardVideo(studentIds, mView.getStandardId(), vid)) {
            @Override
            protected void _onNext(StandardVideoResult s) {
                Message msg = Message.obtain();
                msg.what = MSG_GET_VIDEO;
                msg.obj = vid;
                mHandler.sendMessageDelayed(msg, 1000);

                mView.deleteMediaVideo();
            }

            @Override
            protected void _onError(String message) {
                Message msg = Message.obtain();
                msg.what = MSG_GET_VIDEO;
                msg.obj = vid;
                mHandler.sendMessageDelayed(msg, 1000);

                mView.deleteMediaVideo();
            }
        });
    }

    /**
     * Only a result with a non-empty play URL is added, as type 1 tagged with the current student
     * uuid; the dialog is dismissed whatever the outcome.
     */
    private void getVideoPath(String vid) {
        addRx2Destroy(new RxSubscriber<Video>(Api.getVideoPath(vid)) {
            @Override
            protected void _onNext(Video bestVideoPath) {
                mView.dismissCircleProgressDialog();
                if (bestVideoPath != null && !TextUtils.isEmpty(bestVideoPath.getPlayUrl())) {
                    bestVideoPath.setType(1);
                    bestVideoPath.setCustomUuids(mView.getStudentUuid());
                    mAllVideoData.add(bestVideoPath);
                    mView.changeVideoMediaData();
                }
            }

            @Override
            protected void _onError(String message) {
                mView.dismissCircleProgressDialog();
            }
        });
    }

    private void sendUploadError(String msg) {
        // Message.obtain takes a message from the shared pool rather than allocating a new one.
        Message message = Message.obtain();
        message.what = MSG_UPLOAD_ERROR;
        message.obj = msg;
        mHandler.sendMessage(message);
    }

    /**
     * Builds the config only once and returns true when it already exists. If a setter throws
     * InvalidChunkSizeException or InvalidParameterException, it returns false and leaves the
     * field set to a partly configured instance.
     */
    private boolean loadDefaultAcceleratorConfig() {
        try {
            if (mAcceleratorConfig == null) {
                mAcceleratorConfig = new AcceleratorConfig();
                // 64 * 1024 = 65536 per chunk.
                mAcceleratorConfig.setChunkSize(64 * 1024);
                mAcceleratorConfig.setChunkRetryCount(2);
                mAcceleratorConfig.setConnectionTimeout(10000);
                mAcceleratorConfig.setSoTimeout(30000);
                mAcceleratorConfig.setLbsConnectionTimeout(10000);
                mAcceleratorConfig.setLbsSoTimeout(10000);
                mAcceleratorConfig.setRefreshInterval(2000);
                // 2 * 60 * 1000 = 120000.
                mAcceleratorConfig.setMonitorInterval(2 * 60 * 1000);
                mAcceleratorConfig.setMonitorThread(true);
                mAcceleratorConfig.setQueryRetryCount(2);
            }
            return true;
        } catch (InvalidChunkSizeException e) {
            return false;
        } catch (InvalidParameterException e) {
            return false;
        }
    }

    /**
     * 获取该标准下所有学生的媒体
     */
    @Override
    public void getEvaluationAllVideo() {
        // Each entry is classified in order: non-empty trans_text gives type 3, otherwise a
        // vod_info with a play URL gives type 1, otherwise a non-empty vid gives type 2. Entries
        // with none of these are dropped. For example, empty text, null vod_info and vid "a" give
        // a type 2 entry with pic_url "a".
        addRx2Destroy(new RxSubscriber<List<BaiduAsrText>>(Api.indexStandardStudentsMedia(mView.getStandardId())) {
            @Override
            protected void _onNext(List<BaiduAsrText> data) {
                if (data != null && data.size() > 0) {
                    for (BaiduAsrText bar : data) {
                        if (!TextUtils.isEmpty(bar.getTrans_text())) {
                            Video video = new Video();
                            video.setVid(bar.getVid());
                            video.setVideoName(bar.getTitle());
                            video.setCustomData(bar.getTrans_text());

                            video.setCustomUuids(bar.getStudent_list());

                            //文字
                            video.setType(3);
                            mAllVideoData.add(video);
                        } else if (bar.getVod_info() != null && !TextUtils.isEmpty(bar.getVod_info().getPlayUrl())) {
                            // The vod_info object itself is added, after its type and student list
                            // are set.
                            Video video = bar.getVod_info();
                            video.setType(1);
                            video.setCustomUuids(bar.getStudent_list());
                            mAllVideoData.add(video);
                        } else if (TextUtils.isEmpty(bar.getTrans_text()) && !TextUtils.isEmpty(bar.getVid())) {
                            Video video = new Video();
                            video.setType(2);
                            video.setPic_url(bar.getVid());
                            video.setCustomUuids(bar.getStudent_list());
                            video.setVid(bar.getVid());

                            mAllVideoData.add(video);
                        }

                    }
                }
                // The view is notified even when no entry was added.
                mView.changeVideoMediaData();
            }
        });
    }

    @Override
    public List<Video> getVideoData() {
        return mVideoData;
    }

    @Override
    public List<Video> getAllLocalMediaData() {
        return mAllVideoData;
    }

    @Override
    public void getCameraPlayUrl(String cid) {
        addRx2Destroy(new RxSubscriber<CameraPlayUrl>(Api.getCameraPlayUrl(cid)) {
            @Override
            protected void _onNext(CameraPlayUrl cameraPlayUrl) {
                // A missing or empty play URL leaves the monitor view unchanged.
                if (cameraPlayUrl != null && !TextUtils.isEmpty(cameraPlayUrl.getPlayUrl())) {
                    mView.setMonitorPlayView(cameraPlayUrl.getPlayUrl());
                }
            }
        });
    }

    @Override
    public void addStandardPhoto(String image) {
        String studentIds = mView.getStudentUuid();
        addRx2Destroy(new RxSubscriber<String>(Api.addStandardPhoto(studentIds, mView.getStandardId(), image)) {
            @Override
            protected void _onNext(String vid) {
                // The returned string is used as both vid and pic_url. The local photo is deleted
                // and the success toast shown even when the string is empty; on error the photo is
                // deleted with no toast.
                if (!TextUtils.isEmpty(vid)) {
                    Video video = new Video();
                    video.setType(2);
                    video.setPic_url(vid);
                    video.setCustomUuids(mView.getStudentUuid());
                    video.setVid(vid);

                    mAllVideoData.add(video);
                    mView.changeVideoMediaData();
                }

                mView.deleteMediaPhoto();
                toast("发布成功");
            }

            @Override
            protected void _onError(String message) {
                mView.deleteMediaPhoto();
            }
        });
    }
}
