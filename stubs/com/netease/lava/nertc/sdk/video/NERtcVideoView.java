// Stand-in for the NetEase RTC SDK (com.netease.lava.nertc), not served: no media. Only the members
// this app calls.
package com.netease.lava.nertc.sdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A video's view: it draws nothing and keeps whose video it shows ("local" or an account / uid).
 */
public class NERtcVideoView extends View {
    private String mShowing;

    public NERtcVideoView(Context context) {
        super(context);
    }

    public NERtcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowing(String showing) {
        mShowing = showing;
    }

    public String getShowing() {
        return mShowing;
    }
}
