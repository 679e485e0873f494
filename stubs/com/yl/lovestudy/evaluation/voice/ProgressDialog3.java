// Stand-in for the speech recogniser's dialog of the level-evaluation pages (it goes with the
// cloud recogniser): a plain dialog that shows while the voice is heard, and the text it waits for.
package com.yl.lovestudy.evaluation.voice;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public class ProgressDialog3 extends Dialog {
    private final TextView text;
    private final Target target = new Target();

    public ProgressDialog3(Context context) {
        super(context);
        text = new TextView(context);
        text.setPadding(40, 40, 40, 40);
        setContentView(text);
    }

    /** How long one listening may last, in tenths of a second; the stand-in doesn't stop it. */
    public void setDuration(int duration) {
    }

    public void start() {
        text.setText("正在聆听…");
        show();
    }

    public void onMatched() {
        text.setText("已识别");
    }

    public Target getTarget() {
        return target;
    }

    /** The recogniser's result that closes the listening: a final (index 0 or more) non-empty text. */
    public static class Target {
        public boolean contains(String result, int index) {
            return index >= 0 && !TextUtils.isEmpty(result);
        }
    }
}
