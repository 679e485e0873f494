// Stand-in for the app maker's own video player module (com.yl.gvideoplayer), not served by any registry: only the members this app calls.
package com.yl.gvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The question/answer player of a course: the standard player with a tip whose tap asks for the
 * answer (or, once the answer plays, to upload one).
 */
public class InteractionVideo extends GeneralVideo {
    private final TextView tipView;
    private VideoCallback callback;
    private String urlDate;

    public InteractionVideo(Context context) {
        this(context, null);
    }

    public InteractionVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setVisibility(GONE);
        tipView.setOnClickListener(v -> {
            if (callback != null) callback.onAnswerClick();
        });
        bottomBar.addView(tipView, 1, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setVideoAllCallBack(VideoCallback callback) {
        this.callback = callback;
    }

    /** Which clip of the question plays: "quest" or "answer". */
    public void setUrlDate(String urlDate) {
        this.urlDate = urlDate;
    }

    /** Shows or hides the tip; "quest" offers the answer, "answer" offers to upload one. */
    public void setTipVisibility(int visibility, String mode) {
        tipView.setVisibility(visibility);
        tipView.setText("answer".equals(mode) ? "上传答案" : "查看答案");
    }
}
