// Stand-in for the QQ open SDK (com.tencent.tauth), not served by any registry: the answer of a QQ
// call. Only the members this app calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
