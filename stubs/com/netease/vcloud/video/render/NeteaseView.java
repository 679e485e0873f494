// Stand-in for the NetEase live streaming SDK (LSMediaCapture, a manual-download jar), not served by any registry: only the members this app calls.
package com.netease.vcloud.video.render;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The camera preview's surface; this stand-in has no camera and shows nothing. */
public class NeteaseView extends FrameLayout {
    public NeteaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
