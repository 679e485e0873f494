// Stand-in for the NetEase RTC SDK (com.netease.lava.nertc), not served: no media. Only the members
// this app calls.
package com.netease.lava.nertc.sdk;

import com.netease.lava.nertc.sdk.video.NERtcVideoView;

public class NERtcEx {
    private static final NERtcEx INSTANCE = new NERtcEx();

    public static NERtcEx getInstance() {
        return INSTANCE;
    }

    public int startVideoPreview() {
        return 0;
    }

    public int setupRemoteVideoCanvas(NERtcVideoView view, long uid) {
        if (view != null) {
            view.setShowing(String.valueOf(uid));
        }
        return 0;
    }
}
