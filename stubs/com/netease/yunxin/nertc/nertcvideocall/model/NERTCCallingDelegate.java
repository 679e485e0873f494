// Stand-in for the NetEase call kit (com.netease.yunxin.nertc), not served: no media, the call is
// kept on this device. Only the members this app calls.
package com.netease.yunxin.nertc.nertcvideocall.model;

/**
 * What the call tells its screen.
 */
public interface NERTCCallingDelegate {
    void onCallFinished(Integer code, String msg);
}
