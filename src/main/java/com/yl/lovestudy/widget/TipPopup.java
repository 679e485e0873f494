package com.yl.lovestudy.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short tip shown above a button for a moment ("收藏成功", "点赞成功").
 */
public class TipPopup extends PopupWindow {

    private static final long SHOW_TIME = 1500;
    private final TextView textView;
    private int offsetY;
    private final Runnable dismissRunnable = this::dismiss;

    public TipPopup(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }

    public void setContent(String text, int color, int textSizeSp) {
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
    }

    /**
     * How much higher than usual the tip stands over its anchor, in pixels.
     */
    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public CharSequence getText() {
        return textView.getText();
    }

    /**
     * Above the anchor, gone again after a moment.
     */
    public void show(View anchor) {
        if (isShowing()) dismiss();
        showAsDropDown(anchor, 0, -anchor.getHeight() * 2 - offsetY);
        textView.removeCallbacks(dismissRunnable);
        textView.postDelayed(dismissRunnable, SHOW_TIME);
    }
}
