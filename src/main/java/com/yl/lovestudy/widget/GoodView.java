package com.yl.lovestudy.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The "+1" that rises and fades over a view when it is liked or collected: a text or an icon,
 * moving up by the distance in px.
 */
public class GoodView extends PopupWindow {
    private static final long DURATION = 800;
    private final FrameLayout mContent;
    private final TextView mText;
    private final ImageView mImage;
    private int mDistance = 60;

    public GoodView(Context context) {
        super(context);
        mContent = new FrameLayout(context);
        mText = new TextView(context);
        mImage = new ImageView(context);
        mImage.setVisibility(View.GONE);
        mContent.addView(mText);
        mContent.addView(mImage);
        setContentView(mContent);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setTouchable(false);
        setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    public void setDistance(int distance) {
        mDistance = distance;
    }

    /**
     * Shows text in the colour, at size sp.
     */
    public void setTextInfo(String text, int color, int size) {
        mText.setText(text);
        mText.setTextColor(color);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        mText.setVisibility(View.VISIBLE);
        mImage.setVisibility(View.GONE);
    }

    public void setImage(int resId) {
        mImage.setImageResource(resId);
        mImage.setVisibility(View.VISIBLE);
        mText.setVisibility(View.GONE);
    }

    /**
     * Rises from the view's top and is gone after a moment.
     */
    public void show(View anchor) {
        if (isShowing()) {
            dismiss();
        }
        mContent.setTranslationY(0);
        mContent.setAlpha(1f);
        showAsDropDown(anchor, 0, -anchor.getHeight(), Gravity.CENTER_HORIZONTAL);
        mContent.animate().translationY(-mDistance).alpha(0f).setDuration(DURATION)
                .withEndAction(this::dismiss).start();
    }
}
