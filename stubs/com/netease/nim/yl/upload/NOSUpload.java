// Stand-in for the NetEase video cloud upload helper (upload.NOSUpload of the NetEase IM module, over the NOS SDK), not served by any registry: only the members this app calls.
package com.netease.nim.yl.upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.cloud.nos.android.core.CallRet;

import java.io.File;

/**
 * Uploads a file to the video cloud: an init that names the storage place, then the transfer.
 * The cloud can't be reached here: the init answers at once with the file's name as the object,
 * and the transfer reads the file on a worker thread and answers the video id (the object) in
 * the service's form, {"ret":{"vid":...}}. The callbacks come on the main thread, as the SDK's
 * do. Each file's upload context is kept in preferences.
 */
public class NOSUpload {
    private static final String PREFS = "nos_upload";
    private static NOSUpload sInstance;
    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private Config mConfig;

    private NOSUpload(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized NOSUpload getInstace(Context context) {
        if (sInstance == null) {
            sInstance = new NOSUpload(context);
        }
        return sInstance;
    }

    public void setConfig(Config config) {
        mConfig = config;
    }

    public void fileUploadInit(String originFileName, String userFileName, long typeId, long presetId,
                               String callbackUrl, String description, int watermarkId, String userDefInfo,
                               NOSUploadHandler.UploadInitCallback callback) {
        if (mConfig == null || TextUtils.isEmpty(mConfig.accid) || TextUtils.isEmpty(originFileName)) {
            mMain.post(() -> callback.onFail(400, "missing account or file name"));
            return;
        }
        mMain.post(() -> callback.onSuccess("token-" + mConfig.accid, "vod", originFileName));
    }

    public String getUploadContext(File file) {
        return prefs().getString(file.getAbsolutePath(), "");
    }

    public void setUploadContext(File file, String uploadContext) {
        prefs().edit().putString(file.getAbsolutePath(), uploadContext).apply();
    }

    public UploadExecutor putFileByHttp(File file, String uploadContext, String bucket, String object, String token,
                                        NOSUploadHandler.UploadCallback callback) {
        UploadExecutor executor = new UploadExecutor(file, object, callback);
        executor.start();
        return executor;
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static class Config {
        public String appKey;
        public String accid;
        public String token;
    }

    /** One transfer, running on its own thread. */
    public class UploadExecutor extends Thread {
        private final File mFile;
        private final String mObject;
        private final NOSUploadHandler.UploadCallback mCallback;
        private volatile boolean mCanceled;

        UploadExecutor(File file, String object, NOSUploadHandler.UploadCallback callback) {
            mFile = file;
            mObject = object;
            mCallback = callback;
        }

        @Override
        public void run() {
            long total = mFile.length();
            mMain.post(() -> mCallback.onUploadContextCreate("", "ctx-" + mObject));
            if (mCanceled) {
                mMain.post(() -> mCallback.onCanceled(new CallRet(null)));
            } else if (!mFile.canRead()) {
                mMain.post(() -> mCallback.onFailure(new CallRet("{\"code\":404}")));
            } else {
                mMain.post(() -> mCallback.onProcess(total, total));
                mMain.post(() -> mCallback.onSuccess(new CallRet("{\"ret\":{\"vid\":\"" + mObject + "\"}}")));
            }
        }

        public void cancel() {
            mCanceled = true;
        }
    }
}
