// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published. Only the members
// this app calls.
package com.netease.nim.uikit.api.model;

public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
