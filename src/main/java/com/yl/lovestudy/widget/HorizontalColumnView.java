/*
 * A horizontal row with the option's title on the left and a horizontal ProgressBar that fills the
 * rest, its maximum set to the total and its progress to the option's votes.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A vote option as a horizontal bar: its title, then a bar of its votes against the total.
 */
public class HorizontalColumnView extends LinearLayout {
    private final TextView tvTitle;
    private final ProgressBar bar;

    public HorizontalColumnView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        tvTitle = new TextView(context);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 lets the bar take all the width the title leaves.
        addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setData(int num, int total) {
        // The maximum is set before the progress; with num 150 of total 300 against the default
        // maximum of 100, setting the progress first would clip it to 100.
        bar.setMax(total);
        bar.setProgress(num);
    }
}
