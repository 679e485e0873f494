// Stand-in for the app maker's own video player module (com.yl.gvideoplayer), not served by any registry: only the members this app calls.
package com.yl.gvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The question/answer player of a course: the TV player with a back and a fullscreen button, and
 * a tip bar whose button asks for the answer (or, once the answer plays, to upload one).
 */
public class InteractionVideo extends TvVideoPlayer {
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final TextView tipView;
    private VideoCallback callback;
    private String urlDate;
    private boolean fullscreen;

    public InteractionVideo(Context context) {
        this(context, null);
    }

    public InteractionVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        fullscreenButton = new ImageView(context);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setVisibility(GONE);
        tipView.setOnClickListener(v -> {
            if (callback != null) callback.onAnswerClick();
        });
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        bar.addView(backButton, new LinearLayout.LayoutParams(size, size));
        bar.addView(tipView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(fullscreenButton, new LinearLayout.LayoutParams(size, size));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public void setVideoAllCallBack(VideoCallback callback) {
        this.callback = callback;
    }

    /** Which clip of the question plays: "quest" or "answer". */
    public void setUrlDate(String urlDate) {
        this.urlDate = urlDate;
    }

    /** Shows or hides the tip bar; "quest" offers the answer, "answer" offers to upload one. */
    public void setTipVisibility(int visibility, String mode) {
        tipView.setVisibility(visibility);
        tipView.setText("answer".equals(mode) ? "上传答案" : "查看答案");
    }

    /** Enters the full-screen window; from the full-screen window it returns to the page. */
    public void startWindowFullscreen(Activity activity, boolean actionBar, boolean statusBar) {
        fullscreen = !fullscreen;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }
}
