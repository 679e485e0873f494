/*
 * Shows an untitled dialog holding a circular progress view, centered on a transparent window
 * background and sized to half the display width. onCreate sets the no-title style, onCreateView
 * inflates the layout and adjusts the dialog window, and setProgress pushes a fixed four-color
 * gradient and the given value into the progress view.
 */
package com.yl.lovestudy.widget.progress;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.yl.lovestudy.R;

public class CircleProgressFragmentDialog extends DialogFragment {

    private static final int[] COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE};
    /**
     * Assigned only in onCreateView, so setProgress must not be called before the view is created.
     */
    private CircleProgress mCircleProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.dialog_circle_progress, null);
        mCircleProgress = view.findViewById(R.id.circle_progress);


        // The dialog already exists when onCreateView runs, so its window can be restyled here
        // before the view is returned.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);

        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // centered, half the screen width
        attributes.gravity = Gravity.CENTER;
        // Integer division of the display width: a 1920 px wide display gives a 960 px dialog; the
        // height follows the content.
        attributes.width = display.getWidth() / 2;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    public void setProgress(float progress) {
        // The gradient is set again on every call, so the caller only has to pass the value.
        mCircleProgress.setGradientColors(COLORS);
        mCircleProgress.setValue(progress);
    }

}
