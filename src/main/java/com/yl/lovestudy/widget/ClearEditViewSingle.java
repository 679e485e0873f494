/*
 * A horizontal layout that puts a borderless single-line EditText beside a clear icon, built in
 * code. A text watcher shows the icon only while the field has text. Clicking the icon empties the
 * field, which in turn hides the icon. Callers read and write the text through this view, or take
 * the inner EditText for anything more.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * One-line text input with a clear button that shows while there is text. The layout's
 * android:hint and android:inputType go to the inner EditText.
 */
public class ClearEditViewSingle extends LinearLayout {
    private final EditText mEditText;
    private final ImageView mClearButton;

    /**
     * Creating it from code passes null attributes, so the hint stays unset and the input type
     * stays as the EditText makes it.
     */
    public ClearEditViewSingle(Context context) {
        this(context, null);
    }

    public ClearEditViewSingle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        // A null background removes the EditText's own underline and padding frame.
        mEditText.setBackground(null);
        mClearButton = new ImageView(context);
        mClearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Hidden at first, since the field starts empty and the watcher only runs on a change.
        mClearButton.setVisibility(GONE);
        if (attrs != null) {
            // Indexes 0 and 1 below follow this array's order: hint, then inputType.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.inputType});
            mEditText.setHint(a.getText(0));
            // When the layout gives no inputType, plain text is used.
            mEditText.setInputType(a.getInt(1, InputType.TYPE_CLASS_TEXT));
            // The TypedArray must be recycled once read.
            a.recycle();
        }
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mClearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Emptying the text fires afterTextChanged, which hides the button again.
        mClearButton.setOnClickListener(v -> mEditText.setText(""));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also runs for setText from code, so the button follows text set by a caller
                // too.
                mClearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * The inner field, for callers that need listeners or focus on it.
     */
    public EditText getEditText() {
        return mEditText;
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(String text) {
        mEditText.setText(text);
    }
}
