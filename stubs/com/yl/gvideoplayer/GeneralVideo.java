// Stand-in for the app maker's own video player module (com.yl.gvideoplayer), not served by any registry: only the members this app calls.
package com.yl.gvideoplayer;

import android.content.Context;
import android.util.AttributeSet;

/** The plain video player of the preview and record screens. */
public class GeneralVideo extends TvVideoPlayer {

    public GeneralVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
