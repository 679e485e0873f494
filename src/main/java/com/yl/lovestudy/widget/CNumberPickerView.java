/*
 * A row of a minus button, a number field and a plus button, built in code. Each button reads the
 * shown number, steps it by one and writes it back through setCurrentValue, which clamps it. Every
 * text change, from the buttons, from setCurrentValue or from typing, is passed on to the
 * listener. The bounds only take effect on the next setCurrentValue.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A number with a minus and a plus button, kept between the minimum and the smaller of the maximum
 * and the stock; the listener hears each change of the number's text.
 */
public class CNumberPickerView extends LinearLayout {
    private final EditText mNumber;
    private int mMinValue = 1;
    /**
     * The maximum and the stock have no limit until they are set. The upper bound is the smaller
     * of the two.
     */
    private int mMaxValue = Integer.MAX_VALUE;
    private int mStock = Integer.MAX_VALUE;
    private TextChangeListener mListener;

    public interface TextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    public CNumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        // If the field holds no number, getNumText gives the minimum, so minus yields minimum - 1,
        // which the clamp raises back to the minimum.
        minus.setOnClickListener(v -> setCurrentValue(getNumText() - 1));
        mNumber = new EditText(context);
        mNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        mNumber.setGravity(Gravity.CENTER);
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(v -> setCurrentValue(getNumText() + 1));
        addView(minus);
        addView(mNumber, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(plus);
        // The forwarding checks for null because the listener may be set after the constructor, or
        // never.
        mNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mListener != null) mListener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener != null) mListener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) mListener.afterTextChanged(s);
            }
        });
    }

    /**
     * The setters only store the bound and do not re-clamp the number already shown. They return
     * this so calls can be chained.
     */
    public CNumberPickerView setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        return this;
    }

    public CNumberPickerView setStock(int stock) {
        mStock = stock;
        return this;
    }

    public CNumberPickerView setMinValue(int minValue) {
        mMinValue = minValue;
        return this;
    }

    public CNumberPickerView setCurrentValue(int value) {
        // Example: with min 1, max 10 and stock 5, a value of 7 gives min(7, 5) = 5, then max(1,
        // 5) = 5. If the minimum is above both bounds, the minimum wins.
        int clampedValue = Math.max(mMinValue, Math.min(value, Math.min(mMaxValue, mStock)));
        // setText fires the watcher, so the listener hears button clicks as well as typing.
        mNumber.setText(String.valueOf(clampedValue));
        return this;
    }

    public void setTextChangeListener(TextChangeListener listener) {
        mListener = listener;
    }

    /**
     * The number shown; the minimum while the text is no number.
     */
    public int getNumText() {
        // Typed text is not clamped, so this can return a value outside the bounds.
        try {
            return Integer.parseInt(mNumber.getText().toString());
        } catch (NumberFormatException e) {
            // An empty field, or digits too long for an int, gives the minimum.
            return mMinValue;
        }
    }
}
