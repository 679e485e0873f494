// Stand-in for the NetEase call kit (com.netease.yunxin.nertc), not served: no media, the call is
// kept on this device. Only the members this app calls.
package com.netease.yunxin.nertc.nertcvideocall.model;

import com.netease.lava.nertc.sdk.video.NERtcVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * The call's video: which view shows the device's own camera and which shows whom. No media here.
 */
public class NERTCVideoCall {
    private static final NERTCVideoCall INSTANCE = new NERTCVideoCall();
    private final Map<String, Long> mUids = new HashMap<>();

    public static NERTCVideoCall sharedInstance() {
        return INSTANCE;
    }

    public void setupLocalView(NERtcVideoView view) {
        if (view != null) {
            view.setShowing("local");
        }
    }

    public void setupRemoteView(NERtcVideoView view, String accId) {
        if (view != null) {
            view.setShowing(accId);
        }
    }

    /**
     * The media uid of an account in the channel; the stand-in numbers them as they come.
     */
    public synchronized long getRtcUidByAccId(String accId) {
        Long uid = mUids.get(accId);
        if (uid == null) {
            uid = (long) mUids.size() + 1;
            mUids.put(accId, uid);
        }
        return uid;
    }
}
