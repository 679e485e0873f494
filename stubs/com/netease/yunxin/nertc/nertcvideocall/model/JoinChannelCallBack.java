// Stand-in for the NetEase call kit (com.netease.yunxin.nertc), not served: no media, the call is
// kept on this device. Only the members this app calls.
package com.netease.yunxin.nertc.nertcvideocall.model;

import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

public interface JoinChannelCallBack {
    void onJoinChannel(ChannelFullInfo channelFullInfo);

    void onJoinFail(String msg, int code);
}
