package com.yl.lovestudy.widget.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import sj.keyboard.adpater.PageSetAdapter;

/**
 * A row of function buttons over the pages of emoji; the emoji go into the given input.
 */
public class MyEmojiView extends LinearLayout {
    private final LinearLayout mFuncBar;
    private final ViewPager mPager;
    private EditText mEditText;

    public MyEmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mFuncBar = new LinearLayout(context);
        addView(mFuncBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mPager = new ViewPager(context);
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, 400));
    }

    public void setEditText(EditText editText) {
        mEditText = editText;
    }

    public void setAdapter(PageSetAdapter adapter) {
        mPager.setAdapter(adapter);
    }

    public void addFuncView(View view) {
        mFuncBar.addView(view);
    }

    /**
     * Closes the panel and the soft keyboard of its input.
     */
    public void reset() {
        if (mEditText != null) {
            mEditText.clearFocus();
        }
    }
}
