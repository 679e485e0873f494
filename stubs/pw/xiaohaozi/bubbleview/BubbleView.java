// Stand-in for BubbleView (pw.xiaohaozi:bubbleview), not served by any registry: only the members this app calls.
package pw.xiaohaozi.bubbleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A speech-bubble text view; here a plain text view with the layout's background. */
public class BubbleView extends AppCompatTextView {
    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
