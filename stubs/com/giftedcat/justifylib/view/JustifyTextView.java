// Stand-in for JustifyTextView (com.github.giftedcat:JustifyTextView), not served by any registry: only the members this app calls.
package com.giftedcat.justifylib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view that spreads short texts over the width of the given number of characters. */
public class JustifyTextView extends AppCompatTextView {
    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Widens the letter spacing so that the text fills the width of numberWord characters. */
    public void setNumberWord(int numberWord) {
        CharSequence text = getText();
        if (text == null || text.length() <= 1 || text.length() >= numberWord) {
            setLetterSpacing(0f);
            return;
        }
        setLetterSpacing((float) (numberWord - text.length()) / (text.length() - 1));
    }
}
