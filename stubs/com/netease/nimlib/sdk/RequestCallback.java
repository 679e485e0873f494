// Stand-in for the NetEase IM SDK (com.netease.nimlib): the served basesdk 3.2.0 lacks the calls
// this app makes, and the IM cloud can't be reached here. Only the members this app calls.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
