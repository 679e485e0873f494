// Stand-in for the NetEase video cloud upload helper (upload.NOSUpload of the NetEase IM module, over the NOS SDK), not served by any registry: only the members this app calls.
package com.netease.nim.yl.upload;

import com.netease.cloud.nos.android.core.CallRet;

public class NOSUploadHandler {

    public interface UploadInitCallback {
        void onSuccess(String token, String bucket, String object);

        void onFail(int code, String msg);
    }

    public interface UploadCallback {
        void onUploadContextCreate(String oldUploadContext, String newUploadContext);

        void onProcess(long current, long total);

        void onSuccess(CallRet ret);

        void onFailure(CallRet ret);

        void onCanceled(CallRet ret);
    }
}
