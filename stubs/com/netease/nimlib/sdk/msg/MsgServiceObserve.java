// Stand-in for the NetEase IM SDK (com.netease.nimlib): only the members this app calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public interface MsgServiceObserve {
    /**
     * Registers (register true) or removes an observer of the notifications the app's server sends
     * through the IM cloud.
     */
    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);
}
