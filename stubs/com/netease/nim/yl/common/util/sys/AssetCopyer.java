// Stand-in for the maker's IM module (com.netease.nim.yl), not in the sources: it copied the IM
// module's assets (emoji, sounds) to storage; this app ships none, so there is nothing to copy.
package com.netease.nim.yl.common.util.sys;

import android.content.Context;

import java.io.IOException;

public class AssetCopyer {
    public AssetCopyer(Context context) {
    }

    public void copy() throws IOException {
    }
}
