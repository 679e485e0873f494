/*
 * A transparent popup, not touchable, that holds one TextView showing either a text or an image
 * above an empty text. show() places it over the anchor view and posts a dismiss on the anchor 800
 * ms later. A new show cancels the pending dismiss and closes the popup, so repeated taps restart
 * the timer rather than stacking popups.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short cheer over a view after a like or a collect: a text or an image that shows above it for
 * a moment.
 */
public class GoodView extends PopupWindow {
    private static final long SHOW_TIME = 800;
    private final TextView mTextView;
    private int mDistance;
    private final Runnable mDismiss = this::dismiss;
    private View mAnchor;

    public GoodView(Context context) {
        super(context);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        setContentView(mTextView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background, so only the text or image is seen.
        setBackgroundDrawable(new ColorDrawable(0));
        // Touches pass through the popup to the views under it.
        setTouchable(false);
    }

    /**
     * How far above the view it shows, in pixels.
     */
    public void setDistance(int distance) {
        mDistance = distance;
    }

    public void setTextInfo(String text, int textColor, int textSize) {
        // The image is removed so the text shows on its own.
        mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mTextView.setText(text);
        mTextView.setTextColor(textColor);
        mTextView.setTextSize(textSize);
    }

    public void setImage(int resId) {
        mTextView.setText("");
        mTextView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    public void show(View anchor) {
        if (mAnchor != null) {
            // Cancels the earlier timer so a quick second show is not closed early by the first
            // one.
            mAnchor.removeCallbacks(mDismiss);
        }
        if (isShowing()) {
            dismiss();
        }
        // showAsDropDown puts the popup's top at the anchor's bottom; with a 48 px anchor and a
        // distance of 20, y is -68, which puts the popup's top 20 px above the anchor's top.
        showAsDropDown(anchor, 0, -anchor.getHeight() - mDistance);
        mAnchor = anchor;
        anchor.postDelayed(mDismiss, SHOW_TIME);
    }
}
