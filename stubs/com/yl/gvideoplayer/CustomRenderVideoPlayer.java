// Stand-in for the app maker's own video player module (com.yl.gvideoplayer), not served by any registry: only the members this app calls.
package com.yl.gvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

/** The camera player: a TvVideoPlayer with a back button in its top right corner. */
public class CustomRenderVideoPlayer extends TvVideoPlayer {
    private final ImageView backButton;

    public CustomRenderVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    public ImageView getBackButton() {
        return backButton;
    }
}
