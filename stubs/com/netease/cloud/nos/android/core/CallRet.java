// Stand-in for the NetEase NOS upload SDK (com.netease.cloud.nos.android), not served by any registry: only the members this app calls.
package com.netease.cloud.nos.android.core;

/** The result of an upload: the callback's message, the JSON the upload service answered. */
public class CallRet {
    private final String callbackRetMsg;

    public CallRet(String callbackRetMsg) {
        this.callbackRetMsg = callbackRetMsg;
    }

    public String getCallbackRetMsg() {
        return callbackRetMsg;
    }
}
