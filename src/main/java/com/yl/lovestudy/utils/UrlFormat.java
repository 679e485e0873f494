package com.yl.lovestudy.utils;

import android.text.TextUtils;

import com.yl.lovestudy.Constant;

public class UrlFormat {

    /**
     * A path on the app's server becomes a full address; an empty one stays "", a full one as is.
     */
    public static String formatUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else if (url.startsWith("http")) {
            return url;
        }
        return Constant.getBaseUrl() + (url.startsWith("/") ? url.substring(1) : url);
    }
}
