// Stand-in for the maker's IM module (com.netease.nim.yl), which is not in the sources and not
// served. Only the members this app calls.
package com.netease.nim.yl.common.util.sys;

import android.content.Context;

import java.io.IOException;

/**
 * Copies the IM module's assets (its emoji) to the device's storage; this app's assets hold none,
 * so there is nothing to copy.
 */
public class AssetCopyer {
    private final Context mContext;

    public AssetCopyer(Context context) {
        mContext = context;
    }

    public void copy() throws IOException {
    }
}
