/*
 * Inflates view_sign into itself and fills the title from the android:text attribute. It starts
 * out unsigned. setSigned and setUnsigned switch the time and note texts together with the mSigned
 * flag, so isSigned and the shown texts stay in step.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;

/**
 * One clock-in slot (view_sign): its name (android:text), then either "未打卡" or the time it was
 * signed at with a note (late, left early, where).
 */
public class SignView extends RelativeLayout {
    private final TextView mTvTitle;
    private final TextView mTvTime;
    private final TextView mTvNote;
    private boolean mSigned;

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_sign, this, true);
        mTvTitle = findViewById(R.id.tv_sign_title);
        mTvTime = findViewById(R.id.tv_sign_time);
        mTvNote = findViewById(R.id.tv_sign_note);
        CharSequence title = null;
        if (attrs != null) {
            // Reads the framework's own android:text attribute, so layouts need no custom
            // styleable. It is recycled at once after the value is taken.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            title = a.getText(0);
            a.recycle();
        }
        mTvTitle.setText(title);
        // Focusable and clickable let the slot be reached and pressed as a whole, not only through
        // its child texts.
        setFocusable(true);
        setClickable(true);
        setUnsigned();
    }

    public boolean isSigned() {
        return mSigned;
    }

    /**
     * Only the flag, time and note change here; the title keeps the value set at inflation.
     */
    public void setSigned(String time, String note) {
        mSigned = true;
        mTvTime.setText(time);
        mTvNote.setText(note);
    }

    public void setUnsigned() {
        mSigned = false;
        mTvTime.setText("未打卡");
        mTvNote.setText("");
    }

    /**
     * While unsigned, this returns the placeholder "未打卡", not an empty string. Check isSigned() to
     * tell the two cases apart.
     */
    public String getTimeText() {
        return mTvTime.getText().toString();
    }

    public String getNoteText() {
        return mTvNote.getText().toString();
    }
}
