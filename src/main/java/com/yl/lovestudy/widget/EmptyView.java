/*
 * A FrameLayout with one centred TextView; each show method first sets that line's text and then
 * makes the view visible, and the hide methods set it to GONE.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;

/**
 * What a list shows while it has nothing: a "no data" line.
 */
public class EmptyView extends FrameLayout {
    private final TextView text;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setText(R.string.no_data);
        // The colour is looked up from resources once, when the view is built.
        text.setTextColor(getResources().getColor(R.color.white));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setText(String msg) {
        text.setText(msg);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showEmpty() {
        // The text is set again here because showError, showLoading or setText may have replaced
        // it.
        text.setText(R.string.no_data);
        show();
    }

    public void showError() {
        text.setText(R.string.load_failed);
        show();
    }

    /**
     * While a page loads: "加载中...".
     */
    public void showLoading() {
        text.setText("加载中...");
        show();
    }

    public void showContent() {
        // Showing the content only hides this view; the list itself is not touched.
        hide();
    }

    /**
     * Leaves the view as it is.
     */
    public void hideLoading() {
    }
}
