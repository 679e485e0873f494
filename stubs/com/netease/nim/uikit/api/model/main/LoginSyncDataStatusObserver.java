// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published. Only the members this
// app calls.
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.Observer;

/**
 * Tells when the data after a login is synced: here there is nothing to sync, so at once.
 */
public class LoginSyncDataStatusObserver {
    private static final LoginSyncDataStatusObserver INSTANCE = new LoginSyncDataStatusObserver();

    public static LoginSyncDataStatusObserver getInstance() {
        return INSTANCE;
    }

    /**
     * True when the sync had already ended; the observer is not called then.
     */
    public boolean observeSyncDataCompletedEvent(Observer<Void> observer) {
        return true;
    }
}
