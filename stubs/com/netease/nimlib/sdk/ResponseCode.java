// Stand-in for the NetEase IM SDK (com.netease.nimlib): only the members this app calls.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
}
