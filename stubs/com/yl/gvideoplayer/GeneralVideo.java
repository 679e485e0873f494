// Stand-in for the app maker's own video player module (com.yl.gvideoplayer), not served by any registry: only the members this app calls.
package com.yl.gvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The plain video player of the preview, record and detail screens: the TV player with a bar of a
 * back and a fullscreen button.
 */
public class GeneralVideo extends TvVideoPlayer {
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    protected final LinearLayout bottomBar;
    private boolean fullscreen;

    public GeneralVideo(Context context) {
        this(context, null);
    }

    public GeneralVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        bottomBar.addView(backButton, new LinearLayout.LayoutParams(size, size));
        bottomBar.addView(new View(context), new LinearLayout.LayoutParams(0, size, 1));
        bottomBar.addView(fullscreenButton, new LinearLayout.LayoutParams(size, size));
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    /** Enters the full-screen window; from the full-screen window it returns to the page. */
    public void startWindowFullscreen(Activity activity, boolean actionBar, boolean statusBar) {
        fullscreen = !fullscreen;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }
}
