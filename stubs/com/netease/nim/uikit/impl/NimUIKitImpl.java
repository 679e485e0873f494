// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published. Only the members this
// app calls.
package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;

public class NimUIKitImpl {
    private static final UIKitOptions OPTIONS = new UIKitOptions();

    /**
     * Who is online is not shown.
     */
    public static boolean enableOnlineState() {
        return false;
    }

    public static OnlineStateChangeObservable getOnlineStateChangeObservable() {
        return new OnlineStateChangeObservable();
    }

    public static class OnlineStateChangeObservable {
        public void registerOnlineStateChangeListeners(OnlineStateChangeObserver observer, boolean register) {
        }
    }

    public static UIKitOptions getOptions() {
        return OPTIONS;
    }

    /**
     * The app gives no push content of its own.
     */
    public static CustomPushContentProvider getCustomPushContentProvider() {
        return null;
    }
}
