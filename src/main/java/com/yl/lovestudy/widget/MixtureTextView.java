/*
 * An AppCompatTextView with only the inflation constructor, so it can be built from a layout but
 * not with a context alone.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text beside a vote's picture.
 */
public class MixtureTextView extends AppCompatTextView {

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
