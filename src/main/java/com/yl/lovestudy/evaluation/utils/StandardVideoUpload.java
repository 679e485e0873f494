/*
 * Uploads a local video file to the cloud in two calls: fileUploadInit asks for a bucket, an
 * object and a url, and put then sends the file with putFileByHttp. The upload context the library
 * hands back is stored for each file on every context callback and passed back into the transfer;
 * it is reset to an empty string on success. Results reach the caller only through Callback:
 * onProgress during the transfer, then onUploaded with the vid parsed from the answer, or
 * onFailed.
 */
package com.yl.lovestudy.evaluation.utils;

import android.content.Context;
import android.text.TextUtils;

import com.netease.cloud.nos.android.core.CallRet;
import com.netease.nim.yl.upload.NOSUpload;
import com.netease.nim.yl.upload.NOSUploadHandler;
import com.yl.lovestudy.App;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.utils.AppUtils;

import org.json.JSONObject;

import java.io.File;

/**
 * A video's way to the video cloud for the evaluation screens: the upload's init, the transfer
 * (going on from the file's stored context) and the cloud's video id, "ret"."vid" of its answer.
 */
public final class StandardVideoUpload {

    /**
     * One listener serves both steps: a failed init and a failed transfer both end in onFailed.
     */
    public interface Callback {
        void onProgress(int percent);

        void onUploaded(String vid);

        void onFailed(String message);
    }

    private StandardVideoUpload() {
    }

    public static void start(Context context, String path, Callback callback) {
        File file = new File(path);
        // The shared instance is set up again on every start with the app key and the current
        // user's uuid and token, so each upload runs as whoever is logged in at that moment.
        NOSUpload upload = NOSUpload.getInstace(context);
        NOSUpload.Config config = new NOSUpload.Config();
        config.appKey = AppUtils.readAppKey(App.getInstance());
        config.accid = Config.getInstance().getUser().getUuid();
        config.token = Config.getInstance().getUser().getTOKEN();
        upload.setConfig(config);
        // The file's name is passed for both name arguments, and the other arguments go in as they
        // stand. On success, the url goes to put as its token parameter.
        upload.fileUploadInit(file.getName(), file.getName(), 176802, 174884, null, "", -1, null,
                new NOSUploadHandler.UploadInitCallback() {
                    @Override
                    public void onSuccess(String url, String bucket, String object) {
                        put(upload, file, bucket, object, url, callback);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        callback.onFailed(message);
                    }
                });
    }

    private static void put(NOSUpload upload, File file, String bucket, String object, String token, Callback callback) {
        try {
            // The call ends with join() on what putFileByHttp returns; any exception thrown by the
            // call or by the join ends in onFailed.
            upload.putFileByHttp(file, upload.getUploadContext(file), bucket, object, token,
                    new NOSUploadHandler.UploadCallback() {
                        @Override
                        public void onUploadContextCreate(String requestURL, String context) {
                            // Saving each new context lets getUploadContext return it the next
                            // time this file is uploaded.
                            upload.setUploadContext(file, context);
                        }

                        @Override
                        public void onProcess(long current, long total) {
                            // Scaled to a whole percent, e.g. 512 of 2048 bytes gives 25.0f, cast
                            // to 25; the int cast truncates, so 99.9 reports 99.
                            callback.onProgress((int) (current * 100.0f / total));
                        }

                        @Override
                        public void onSuccess(CallRet ret) {
                            // Cleared first, so the next upload of this file starts afresh even if
                            // the answer below cannot be read.
                            upload.setUploadContext(file, "");
                            JSONObject retObj = null;
                            try {
                                // The answer is JSON whose "ret" object carries "vid"; JSON that
                                // cannot be parsed is logged and treated like a missing vid.
                                retObj = new JSONObject(ret.getCallbackRetMsg()).optJSONObject("ret");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String vid = retObj == null ? null : retObj.optString("vid");
                            // A null or empty vid counts as a failure and gets the same message as
                            // the other failure paths.
                            if (TextUtils.isEmpty(vid)) {
                                callback.onFailed("发布失败");
                            } else {
                                callback.onUploaded(vid);
                            }
                        }

                        @Override
                        public void onFailure(CallRet ret) {
                            callback.onFailed("发布失败");
                        }

                        @Override
                        public void onCanceled(CallRet ret) {
                            callback.onFailed("发布失败");
                        }
                    }).join();
        } catch (Exception e) {
            callback.onFailed("发布失败");
        }
    }
}
