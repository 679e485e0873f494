package com.yl.lovestudy.widget.progress;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal dialog with a progress circle and the percentage done.
 */
public class CircleProgressDialog extends Dialog {
    private final TextView mTvProgress;

    public CircleProgressDialog(Context context) {
        super(context);
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        mTvProgress = new TextView(context);
        layout.addView(mTvProgress);
        setContentView(layout);
    }

    public void setProgress(int progress) {
        mTvProgress.setText(progress + "%");
    }
}
