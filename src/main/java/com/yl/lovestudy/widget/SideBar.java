/*
 * Draws the 27 index letters in equal horizontal bands from top to bottom. It maps each touch's
 * height to one band. The listener and the optional text view hear only when the touched band
 * changes, which mChoose tracks. Lifting or cancelling the touch clears the choice and hides the
 * text view.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letters A to Z and # down the side of a list: touching one tells it (to scroll the list
 * there) and shows it in the given text view while the finger is down.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener mListener;
    private TextView mTextDialog;
    /**
     * The index of the letter under the finger, or -1 between touches. Without it, the listener
     * would fire on every move event inside the same band.
     */
    private int mChoose = -1;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextSize(24);
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter's baseline sits at the bottom of its band. With a 540 px height, each band
        // is 20 px and "A" is drawn at y = 20.
        float height = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            float x = (getWidth() - mPaint.measureText(LETTERS[i])) / 2;
            canvas.drawText(LETTERS[i], x, height * (i + 1), mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Turns the touch height into a band. For example, y = 100 on a 540 px bar gives 100 / 540
        // * 27 = 5, which is "F". Touches below the bar give 27 or more, and the range check below
        // drops them.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            if (mTextDialog != null) mTextDialog.setVisibility(INVISIBLE);
        } else if (index != mChoose && index >= 0 && index < LETTERS.length) {
            mChoose = index;
            if (mListener != null) mListener.onTouchingLetterChanged(LETTERS[index]);
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[index]);
                mTextDialog.setVisibility(VISIBLE);
            }
        }
        // Consuming every event, including ACTION_DOWN, keeps the whole gesture coming to this
        // view.
        return true;
    }
}
