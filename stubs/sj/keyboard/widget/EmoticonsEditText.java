// Stand-in for the emoticons keyboard library (sj.keyboard), not served. Only the members this app
// calls.
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text input beside the emoticons keyboard; here a plain text input.
 */
public class EmoticonsEditText extends AppCompatEditText {
    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
