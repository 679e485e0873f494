/*
 * Uploads a selected video through the NOS upload client and reports the outcome to the view.
 * testVideoInfo validates the input and calls uploadPrepare, which builds the accelerator config
 * once, sets up the client with the app key and the IM account credentials, and calls uploadInit
 * to obtain a token, bucket and object. The init callback stores these in volatile fields and
 * calls doUpload, which puts the file and blocks in join until the put ends. Errors are posted to
 * mHandler as MSG_UPLOAD_ERROR messages, which turn into uploadFail plus a toast on the handler's
 * thread. uploadCancel and onDestroy cancel any running put and drop the chosen file.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.netease.cloud.nos.android.core.CallRet;
import com.netease.cloud.nos.android.exception.InvalidChunkSizeException;
import com.netease.cloud.nos.android.exception.InvalidParameterException;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.upload.AcceleratorConfig;
import com.netease.nim.yl.upload.NOSUpload;
import com.netease.nim.yl.upload.NOSUploadHandler;
import com.socks.library.KLog;
import com.yl.lovestudy.App;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.mvp.contract.VcloudUploadVideoContract;
import com.yl.lovestudy.utils.AppUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class VcloudUploadVideoPresenter extends VcloudUploadVideoContract.Presenter {

    private static final String TAG = "VcloudUploadVideoPresenter";

    private static final int MSG_UPLOAD_START = 1;
    private static final int MSG_UPLOAD_ERROR = 2;

    /**
     * Replaced by the intent's "String1" extra only when that extra is non-empty; isSrcClass and
     * uploadSuccess branch on this value.
     */
    private String mSrc = "class";  // "class" or "live"
    private String mRole;
    private NOSUpload mNOSUpload;
    private AcceleratorConfig mAcceleratorConfig;
    private String mVideoName; // 文件标题
    private String mVideoDesc;  // 文件描述
    private ClassStudent.ChildrenBean mStudent;

    /**
     * File awaiting upload; null means nothing is chosen, and testVideoInfo then stops with a
     * toast. The upload callbacks read it, and uploadCancel and onDestroy clear it.
     */
    private volatile File mWaitUploadFile;

    /**
     * Written by the uploadInit success callback just before it calls doUpload, which passes
     * token, bucket and object to putFileByHttp.
     */
    private volatile String mNosToken;
    private volatile String mBucket;
    private volatile String mObject;
    /**
     * Decimal text of the "vid" number in the reply's "ret" object; it stays unchanged when "ret"
     * is absent and becomes "0" when "ret" has no vid.
     */
    private volatile String mVid;
    /**
     * Replaced by the "String2" extra whenever an intent is given, so it becomes null if that
     * extra is missing.
     */
    private String mClassId="";

    /**
     * Handle of the running put, set by doUpload; success, failure, cancel, uploadCancel and
     * onDestroy reset it to null.
     */
    private NOSUpload.UploadExecutor mUploadExecutor;

    public VcloudUploadVideoPresenter(VcloudUploadVideoContract.View view, Intent intent) {
        super(view);
        if (intent != null) {
            String src = intent.getStringExtra("String1");
            mClassId = intent.getStringExtra("String2");
            if (!TextUtils.isEmpty(src)) {
                mSrc = src;
            }
        }

        mRole = App.getInstance().getConfig().getRoleName();
    }

    @Override
    public void onDestroy() {
        // The executor is cancelled before its reference is dropped so that a running put stops;
        // after the file is cleared, a new file must be chosen before another upload.
        if (mUploadExecutor != null) {
            mUploadExecutor.cancel();
            mUploadExecutor = null;
        }
        mWaitUploadFile = null;
        super.onDestroy();
    }

    @Override
    public boolean isSrcClass() {
        return "class".equals(mSrc);
    }

    @Override
    public synchronized void upload(String title, ClassStudent.ChildrenBean student) {
    }


    @Override
    public void uploadCancel() {
        if (mUploadExecutor != null) {
            mUploadExecutor.cancel();
            mUploadExecutor = null;
        }
        mWaitUploadFile = null;
    }

    /**
     * Runs three checks in order: a file is chosen, the title is non-empty, and a student is given
     * when the source is class and the user is a teacher. The first check that fails shows a toast
     * and returns without uploading. The student is kept only for a class source, so for live it
     * ends up null.
     */
    private void testVideoInfo(String videoName, String videoDesc, ClassStudent.ChildrenBean student) {
        if (mWaitUploadFile == null) {
            mView.toast("\u8bf7\u9009\u62e9\u6587\u4ef6");
            return;
        }

        if (TextUtils.isEmpty(videoName)) {
            mView.toast("\u8bf7\u8f93\u5165\u6807\u9898");
            return;
        }
        if (isSrcClass() && App.getInstance().getConfig().isTeacher() && student == null) {
            mView.toast("\u8bf7\u9009\u62e9\u5b66\u751f");
            return;
        }
        mStudent = isSrcClass() ? student : null;
        mVideoName = videoName;
        mVideoDesc = videoDesc;
        uploadPrepare();
    }

    private void uploadPrepare() {
        // If the config cannot be built, the view is told directly, without going through
        // mHandler.
        if (loadDefaultAcceleratorConfig()) {
            initNosUpload();
            uploadInit();
        } else {
            mView.uploadFail();
            mView.toast("\u521d\u59cb\u5316\u4e0a\u4f20\u53c2\u6570\u5931\u8d25");
            KLog.d(TAG, "\u521d\u59cb\u5316\u4e0a\u4f20\u53c2\u6570\u5931\u8d25");
        }
    }

    /**
     * Builds the config only on the first call and reuses it afterwards, returning true when it
     * already exists. Sizes are in bytes and times in milliseconds: 64 * 1024 gives 65536-byte
     * chunks, with a 10000 ms connection timeout and a 30000 ms read timeout. An invalid chunk
     * size or parameter is logged and makes the method return false.
     */
    private boolean loadDefaultAcceleratorConfig() {
        boolean ret = false;
        try {
            if (mAcceleratorConfig == null) {
                mAcceleratorConfig = new AcceleratorConfig();
                mAcceleratorConfig.setChunkSize(64 * 1024);
                mAcceleratorConfig.setChunkRetryCount(2);
                mAcceleratorConfig.setConnectionTimeout(10 * 1000);
                mAcceleratorConfig.setSoTimeout(30 * 1000);
                mAcceleratorConfig.setLbsConnectionTimeout(10 * 1000);
                mAcceleratorConfig.setLbsSoTimeout(10 * 1000);
                mAcceleratorConfig.setRefreshInterval(2 * 1000L);
                mAcceleratorConfig.setMonitorInterval(120 * 1000L);
                mAcceleratorConfig.setMonitorThread(true);
                mAcceleratorConfig.setQueryRetryCount(2);
            }
            ret = true;
        } catch (InvalidChunkSizeException e) {
            KLog.d(TAG, "\u521d\u59cb\u5316\u4e0a\u4f20\u53c2\u6570\u5931\u8d25");
        } catch (InvalidParameterException e) {
            KLog.d(TAG, "\u521d\u59cb\u5316\u4e0a\u4f20\u53c2\u6570\u5931\u8d25");
        }
        return ret;
    }

    private void initNosUpload() {
        // The client and its credentials are set once, so later calls keep the app key, account
        // and token read on the first call.
        if (mNOSUpload == null) {
            mNOSUpload = NOSUpload.getInstace(mContext);
            NOSUpload.Config config = new NOSUpload.Config();
            config.appKey = AppUtils.readAppKey(App.getInstance());
            config.accid = NetIMCache.getAccount();
            config.token = NetIMCache.getToken();
            mNOSUpload.setConfig(config);
        }
    }

    /**
     * Dereferences mWaitUploadFile, so it depends on testVideoInfo having checked that a file is
     * set.
     */
    private void uploadInit() {
        String name = mWaitUploadFile.getName();
        int type = 0;
        int vodQuality = 173371;
        mNOSUpload.fileUploadInit(name, mVideoName, type, vodQuality, null, mVideoDesc, -1, null, new NOSUploadHandler.UploadInitCallback() {
            @Override
            public void onSuccess(String token, String bucket, String object) {
                KLog.d(TAG, "uploadInit onSuccess: " + Thread.currentThread().getName());
                KLog.d(TAG, "\u4e0a\u4f20\u524d\u521d\u59cb\u5316\u6210\u529f");
                mNosToken = token;
                mBucket = bucket;
                mObject = object;
                // The start message is queued before doUpload runs, because doUpload blocks this
                // callback thread until the put ends.
                mHandler.sendEmptyMessage(MSG_UPLOAD_START);
                doUpload();
            }

            @Override
            public void onFail(int code, String msg) {
                KLog.d(TAG, "uploadInit onFail: " + Thread.currentThread().getName());
                KLog.d(TAG, "code = " + code + ", msg = " + msg);
                sendUploadError(msg);
            }
        });
    }


    /**
     * The upload context is stored per file through getUploadContext and setUploadContext.
     * onUploadContextCreate saves each new context, and onSuccess resets it to an empty string.
     */
    private void doUpload() {
        final String context = mNOSUpload.getUploadContext(mWaitUploadFile);
        try {
            mUploadExecutor = mNOSUpload.putFileByHttp(mWaitUploadFile, context, mBucket, mObject, mNosToken, new NOSUploadHandler.UploadCallback() {
                @Override
                public void onUploadContextCreate(String requestId, String contextStr) {
                    mNOSUpload.setUploadContext(mWaitUploadFile, contextStr);
                    KLog.d(TAG, "doUpload onUploadContextCreate: " + Thread.currentThread().getName());
                }

                @Override
                public void onProcess(long current, long total) {
                    KLog.d(TAG, "doUpload onProcess: " + Thread.currentThread().getName());
                    KLog.d(TAG, "current = " + current + ", total = " + total);
                    // Gives the percent of bytes sent, truncated. For example, 3150 of 10000 gives
                    // 31 and is skipped, while 3200 gives 32 and reaches the view, so the view
                    // sees only even percentages.
                    int progress = (int) (100.0f * current / total);
                    if (progress % 2 == 0) {
                        mView.setUploadProgress(progress);
                    }
                }

                @Override
                public void onSuccess(CallRet callRet) {
                    KLog.d(TAG, "doUpload onSuccess: " + Thread.currentThread().getName());
                    String msg = callRet.getCallbackRetMsg();
                    try {
                        // Malformed JSON is ignored, leaving mVid as it was, and the upload still
                        // counts as a success.
                        JSONObject json = new JSONObject(msg).optJSONObject("ret");
                        if (json != null) {
                            mVid = "" + json.optLong("vid");
                        }
                    } catch (JSONException e) {

                    }
                    KLog.d(TAG, "\u4e0a\u4f20\u6210\u529f: " + callRet.toString());
                    mUploadExecutor = null;
                    KLog.d(TAG, "\u64ad\u653e\u5730\u5740 = http://nos.netease.com/" + mBucket + "/" + mObject);
                    mNOSUpload.setUploadContext(mWaitUploadFile, "");
                    uploadSuccess();
                }

                @Override
                public void onFailure(CallRet callRet) {
                    sendUploadError("\u4e0a\u4f20\u5931\u8d25");
                    KLog.d(TAG, "\u4e0a\u4f20\u5931\u8d25");
                    mUploadExecutor = null;
                }

                @Override
                public void onCanceled(CallRet callRet) {
                    try {
                        KLog.d(TAG, "\u4e0a\u4f20\u53d6\u6d88");
                        mUploadExecutor = null;
                    } catch (Exception e) {
                        // ignore
                    }
                }
            });
            // Blocks until the upload ends. Exceptions from the put or the join are logged and
            // reported to the view here.
            mUploadExecutor.join();
        } catch (Exception e) {
            KLog.d(TAG, "\u4e0a\u4f20\u53d1\u751f\u5f02\u5e38");
            sendUploadError("\u4e0a\u4f20\u5931\u8d25");
        }
    }


    private void uploadSuccess() {
        mView.toast("\u4e0a\u4f20\u6210\u529f");

        String targetId = "1";
        String studentClassId = "2";
        // With no student the values stay "1" and "2"; a live source then takes the class id as
        // targetId.
        if (mStudent != null) {
            targetId = mStudent.getId();
            studentClassId = mStudent.getClass_id();
        }
        // This check runs after the student branch, so for a live source the class id always
        // becomes targetId.
        if ("live".equals(mSrc)) {
            targetId = mClassId;
        }

    }

    private void sendUploadError(String msg) {
        Message message = Message.obtain();
        message.what = MSG_UPLOAD_ERROR;
        message.obj = msg;
        mHandler.sendMessage(message);
    }

    /**
     * Created at field initialisation with no looper argument, so it handles messages on the
     * looper of the thread that constructs the presenter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPLOAD_ERROR:
                    mView.uploadFail();
                    mView.toast((String)msg.obj);
                    break;
            }

        }
    };
}
