// Stand-in for the maker's video player library (com.yl.gvideoplayer), not served: only the members this app calls.
package com.yl.gvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The surface a camera's video plays on (the zoom by gestures is not here).
 */
public class ZoomableTextureView extends TextureView {
    public ZoomableTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
