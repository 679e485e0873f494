// Stand-in for the app maker's own video player module (com.yl.gvideoplayer), not served by any registry: only the members this app calls.
package com.yl.gvideoplayer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player without controls, of the home screen's video.
 */
public class TvEmptyPlayer extends TvVideoPlayer {

    public TvEmptyPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
