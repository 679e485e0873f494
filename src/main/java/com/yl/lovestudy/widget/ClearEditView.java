/*
 * Wraps an EditText, a clear button and a counter, all inflated from one layout. XML attributes
 * set the hint, text color and text size. The views are looked up and listeners bound in
 * onFinishInflate, or directly in the one-argument constructor, which is not built from XML. A
 * text watcher toggles the clear button, updates the counter and cuts input past maxLength; the
 * focus listener and clear button act on the same EditText.
 */
package com.yl.lovestudy.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;

import com.yl.lovestudy.utils.DisplayUtils;

/**
 * Text input with a clear button and an optional character counter.
 */
public class ClearEditView extends RelativeLayout {
    public EditText editText;
    public ImageView clearButton;
    public float hintTextSize;
    public int hintColor = Color.DKGRAY;
    public String hint = "";
    /**
     * Zero turns both the counter and the length limit off.
     */
    public int maxLength = 0;
    public TextView counterText;

    public ClearEditView(Context context) {
        super(context);
        // Views are fetched here because onFinishInflate only runs for XML inflation, so attribute
        // styling is not applied on this path.
        initAttributes(context, null);
        editText = findViewById(R.id.editText);
        counterText = findViewById(R.id.counterTv);
        clearButton = findViewById(R.id.clear_button);
        bindListeners();
    }

    public ClearEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ClearEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // Inflated before the null check so every constructor gets the child views.
        LayoutInflater.from(context).inflate(R.layout.widget_edit_clear, this, true);
        if (attrs == null) {
            return;
        }
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ClearEditView);
        // Indices follow the order in R.styleable.ClearEditView. A missing size falls back to 16dp
        // in pixels, and a missing hint leaves hint null.
        hintColor = attributes.getColor(1, hintColor);
        hintTextSize = attributes.getDimension(2, DisplayUtils.dip2px(context, 16.0F));
        hint = attributes.getString(0);
        attributes.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        editText = findViewById(R.id.editText);
        counterText = findViewById(R.id.counterTv);
        clearButton = findViewById(R.id.clear_button);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize);
        editText.setTextColor(hintColor);
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        editText.requestFocus();
        bindListeners();
    }


    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString().trim();
    }

    /**
     * -1 leaves the input type alone; any other value also sets a minimum of five lines.
     */
    public void setInputType(int value) {
        if (value != -1) {
            editText.setInputType(value);
            editText.setMinLines(5);
        }
    }

    public final void bindListeners() {
        editText.addTextChangedListener(new TextWatcher() {
            @SuppressLint("DefaultLocale")
            @Override
            public void afterTextChanged(Editable s) {
                final int length = s.length();
                if (length == 0) {
                    // Here the clear button follows text length whatever the focus.
                    getClearButton(ClearEditView.this).setVisibility(INVISIBLE);
                } else {
                    getClearButton(ClearEditView.this).setVisibility(VISIBLE);
                }
                if (getMaxLength(ClearEditView.this) == 0) {
                    return;
                }
                // With maxLength 10, seven chars show "7/10". Pasting to 12 chars keeps the first
                // 10, which fires this watcher again at length 10 and shows "10/10".
                if (length <= getMaxLength(ClearEditView.this)) {
                    getCounterText(ClearEditView.this).setText(String.format("%d/%d", length, getMaxLength(ClearEditView.this)));
                } else {
                    // Cut the input back to the maximum length
                    String text = s.toString().substring(0, getMaxLength(ClearEditView.this));
                    getEditTextField(ClearEditView.this).setText(text);
                    getEditTextField(ClearEditView.this).setSelection(getMaxLength(ClearEditView.this));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        editText.setOnFocusChangeListener(this::onFocusChanged);
        clearButton.setOnClickListener(this::onClearClicked);
    }

    /**
     * Static accessors the anonymous watcher uses to reach the outer view's fields.
     */
    public static ImageView getClearButton(ClearEditView view) {
        return view.clearButton;
    }

    public static int getMaxLength(ClearEditView view) {
        return view.maxLength;
    }

    public static TextView getCounterText(ClearEditView view) {
        return view.counterText;
    }

    public static EditText getEditTextField(ClearEditView view) {
        return view.editText;
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        // The button shows only while the field has focus and is not empty.
        if (hasFocus && editText.getText().toString().length() != 0) {
            clearButton.setVisibility(VISIBLE);
        } else {
            clearButton.setVisibility(INVISIBLE);
        }
    }

    private void onClearClicked(View v) {
        // Empty text fires the watcher, which hides the button and resets the counter to 0/max.
        editText.setText("");
    }

    @SuppressLint("SetTextI18n")
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (maxLength == 0) {
            counterText.setVisibility(INVISIBLE);
        } else {
            counterText.setVisibility(VISIBLE);
            counterText.setText("0/" + maxLength);
        }
    }

    public void setText(String text) {
        // Null or empty input is ignored, so this cannot clear the field; otherwise the cursor
        // goes to the end.
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            editText.setSelection(editText.length());

        }
    }
}
