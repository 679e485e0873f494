/*
 * Turns a possibly relative content path into an absolute URL on the content host.
 */
package com.yl.lovestudy.zd.utils;

import android.text.TextUtils;

public class ZDUrlFormat {

    public static String formatUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else if(hasHttp(url)){
            return url;
        } else if(url.startsWith("/")){
            return "http://content.example" + url;
        } else {
            return "http://content.example"  + "/" + url;
        }
    }

    public static boolean hasHttp(String url) {
        return url.startsWith("http");
    }
}
