// Stand-in for the NetEase call kit (com.netease.yunxin.nertc), not served: no media, the call is
// kept on this device. Only the members this app calls.
package com.netease.yunxin.nertc.ui.group;

import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate;

/**
 * What a group call tells its screen: a member joined the channel, a member's state changed, the
 * call ended.
 */
public abstract class NERtcCallDelegateForGroup implements NERTCCallingDelegate {
    /**
     * A member's state: the account, its call state (1 in the call) and whether its microphone and
     * camera are off.
     */
    public static class UserState {
        public final String accId;
        public final boolean muteVideo;
        public boolean muteAudio;
        public int callState;

        public UserState(String accId, boolean muteVideo) {
            this.accId = accId;
            this.muteVideo = muteVideo;
        }
    }

    public void onJoinChannel(String accId, long uid, String channelName, long rtcChannelId) {
    }

    public void onUserStateChanged(UserState data) {
    }

    @Override
    public void onCallFinished(Integer code, String msg) {
    }
}
