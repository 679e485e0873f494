// Stand-in for the QQ open SDK (com.tencent.tauth), not served by any registry: only the members this app calls.
package com.tencent.tauth;

/** Why a QQ share or login failed. */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
