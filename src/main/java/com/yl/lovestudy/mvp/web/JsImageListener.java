package com.yl.lovestudy.mvp.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.yl.lovestudy.utils.ContentOpener;

import java.util.Arrays;

/**
 * What a page's pictures ask of the app (as "imagelistener"): a tapped picture opens in the
 * preview with the page's others.
 */
public class JsImageListener {
    private final Context mContext;

    public JsImageListener(Context context) {
        mContext = context;
    }

    @JavascriptInterface
    public void openImage(String src, String[] images, int position) {
        ContentOpener.openImages(mContext, Arrays.asList(images), null, position);
    }
}
