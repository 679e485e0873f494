package com.yl.lovestudy.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short message that pops up above a view (a like given or taken back) and goes after a moment.
 */
public class TipPopup extends PopupWindow {
    private static final long SHOW_MILLIS = 1500;
    private final TextView mText;

    public TipPopup(Context context) {
        super(context);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        setContentView(mText);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }

    public void setMessage(String message, int color, int textSize) {
        mText.setText(message);
        mText.setTextColor(color);
        mText.setTextSize(textSize);
    }

    public void showAt(View anchor) {
        showAsDropDown(anchor, 0, -anchor.getHeight() * 2);
        mText.postDelayed(this::dismiss, SHOW_MILLIS);
    }
}
