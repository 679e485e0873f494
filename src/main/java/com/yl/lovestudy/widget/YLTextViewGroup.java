/*
 * A horizontal row holding a left label and, after it, a right value view that fills the remaining
 * width. The value view is built by the overridable createRight. The yl_textLeft, yl_textRight and
 * yl_hintRight attributes of R.styleable.YLFormGroup fill the texts once both views exist.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;

/**
 * A form line: a label on the left and its value on the right (app:yl_textLeft, app:yl_textRight,
 * app:yl_hintRight in a layout).
 */
public class YLTextViewGroup extends LinearLayout {
    protected final TextView mTvLeft;
    private TextView mTvRight;

    public YLTextViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvLeft = new TextView(context);
        // The label is child 0 and the value child 1. Subclasses find the value at index 1.
        addView(mTvLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // createRight runs while this constructor is still executing, before any subclass fields
        // are initialised. An override must not use its own fields.
        mTvRight = createRight(context);
        mTvRight.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(mTvRight, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // An attribute left out of the layout gives null, and the matching text or hint shows
        // empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YLFormGroup);
        mTvLeft.setText(a.getString(R.styleable.YLFormGroup_yl_textLeft));
        mTvRight.setText(a.getString(R.styleable.YLFormGroup_yl_textRight));
        mTvRight.setHint(a.getString(R.styleable.YLFormGroup_yl_hintRight));
        a.recycle();
    }

    /**
     * The view that holds the value.
     */
    protected TextView createRight(Context context) {
        return new TextView(context);
    }

    public void setTextLeft(String text) {
        mTvLeft.setText(text);
    }

    public void setTextRight(String text) {
        mTvRight.setText(text);
    }

    public String getTextRight() {
        return mTvRight.getText().toString();
    }
}
