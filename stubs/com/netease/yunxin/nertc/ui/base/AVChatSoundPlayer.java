// Stand-in for the NetEase call kit (com.netease.yunxin.nertc), not served: no media, the call is
// kept on this device. Only the members this app calls.
package com.netease.yunxin.nertc.ui.base;

import android.content.Context;

/**
 * The call's ringing: no sound here; it keeps which ring plays.
 */
public class AVChatSoundPlayer {
    public enum RingerTypeEnum {
        RING, CONNECTING
    }

    private static final AVChatSoundPlayer INSTANCE = new AVChatSoundPlayer();
    private RingerTypeEnum mPlaying;

    public static AVChatSoundPlayer instance() {
        return INSTANCE;
    }

    public void play(Context context, RingerTypeEnum type) {
        mPlaying = type;
    }

    public void stop(Context context) {
        mPlaying = null;
    }

    public void stop(RingerTypeEnum type, Context context) {
        if (mPlaying == type) {
            mPlaying = null;
        }
    }

    public RingerTypeEnum playing() {
        return mPlaying;
    }
}
