package com.yl.lovestudy.evaluation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of the TV screens' titles and names.
 */
public class EvaluateFontTextView extends AppCompatTextView {

    public EvaluateFontTextView(Context context) {
        super(context);
    }

    public EvaluateFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
