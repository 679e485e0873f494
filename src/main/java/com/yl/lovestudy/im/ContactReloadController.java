package com.yl.lovestudy.im;

/**
 * Keeps contact reloads from overlapping: a reload asked for while one runs waits, with the kind
 * it asked for (local only or not), until the running one ends.
 */
public class ContactReloadController {
    private boolean mReloading;
    private boolean mPending;
    private boolean mPendingLocalOnly = true;

    /**
     * True when a reload may start now; else the request is kept for later.
     */
    public boolean canReload(boolean loadLocalOnly) {
        if (mReloading) {
            if (mPending) {
                mPendingLocalOnly = mPendingLocalOnly && loadLocalOnly;
            } else {
                mPending = true;
                mPendingLocalOnly = loadLocalOnly;
            }
            return false;
        }
        mReloading = true;
        return true;
    }

    public boolean hasPendingReload() {
        return mPending;
    }

    public boolean getPendingReloadParam() {
        return mPendingLocalOnly;
    }

    public void reset() {
        mReloading = false;
        mPending = false;
        mPendingLocalOnly = true;
    }
}
