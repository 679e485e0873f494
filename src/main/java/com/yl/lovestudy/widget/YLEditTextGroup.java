package com.yl.lovestudy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

/**
 * A form line whose value is typed in: a label on the left, an edit field on the right.
 */
public class YLEditTextGroup extends YLTextViewGroup {

    public YLEditTextGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected TextView createRight(Context context) {
        EditText editText = new EditText(context);
        editText.setBackground(null);
        return editText;
    }

    public EditText getEditText() {
        return (EditText) getChildAt(1);
    }

    /**
     * false makes the value read-only.
     */
    public void setEnableEidt(boolean enable) {
        getEditText().setEnabled(enable);
        getEditText().setFocusable(enable);
        getEditText().setFocusableInTouchMode(enable);
    }
}
