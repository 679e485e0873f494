// Stand-in for XPopup (com.github.li-xiaojun:XPopup), not served by any registry: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

/** A centred rounded box with a spinning progress indicator and an optional title below it. */
public class LoadingPopupView extends BasePopupView {

    /** smartDismiss keeps a popup on screen at least this long, so it does not just flash. */
    private static final long MIN_SHOW_MILLIS = 500;

    private final TextView titleView;
    private final Runnable dismissTask = this::dismiss;
    private long shownAt;

    public LoadingPopupView(Context context, CharSequence title, boolean dismissOnBackPressed,
                            boolean viewMode, boolean lightNavigationBar) {
        super(context, dismissOnBackPressed, viewMode, lightNavigationBar);
        float dp = getResources().getDisplayMetrics().density;

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (20 * dp);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (100 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xDD333333);
        bg.setCornerRadius(10 * dp);
        box.setBackground(bg);

        box.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = (int) (12 * dp);
        box.addView(titleView, titleParams);

        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setTitle(title);
    }

    /** Shows title under the indicator; an empty title hides the text. */
    public LoadingPopupView setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        return this;
    }

    @Override
    public BasePopupView show() {
        removeCallbacks(dismissTask);
        if (getParent() == null) {
            shownAt = SystemClock.uptimeMillis();
        }
        return super.show();
    }

    @Override
    public void dismiss() {
        removeCallbacks(dismissTask);
        super.dismiss();
    }

    /** Dismisses now, or once MIN_SHOW_MILLIS have passed since the popup appeared. */
    public void smartDismiss() {
        removeCallbacks(dismissTask);
        long left = MIN_SHOW_MILLIS - (SystemClock.uptimeMillis() - shownAt);
        if (getParent() != null && left > 0) {
            postDelayed(dismissTask, left);
        } else {
            dismiss();
        }
    }
}
