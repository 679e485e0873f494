/*
 * Bridge that page JavaScript calls to show images: openImage copies the given URL array into a
 * list, logs each URL, and starts the image preview at index.
 */
package com.yl.lovestudy.other;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.socks.library.KLog;
import com.yl.lovestudy.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 作为URL的js与java的交互接口
 */
public class MJavascriptInterface {
    private static final String TAG = "MJavascriptInterface";
    private Context context;
    public MJavascriptInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void openImage(String images, String[] urls, int index) {
        List<String> imagesList = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            imagesList.add(urls[i]);
            KLog.d(TAG,urls[i]);
        }
        JumpUtils.gotoPreviewImageActivity(context, imagesList, null,index);
    }
}
