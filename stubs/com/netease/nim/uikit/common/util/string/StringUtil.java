// Stand-in for the NetEase IM UIKit (the UIKit source module, never published): only the members this app calls.
package com.netease.nim.uikit.common.util.string;

import android.text.TextUtils;

public class StringUtil {

    /** True for null and "". */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
