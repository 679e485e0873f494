// Stand-in for the recording dialog of the level-evaluation pages (it goes with the microphone's
// recorder): a plain dialog saying whether the voice is being recorded or will be dropped.
package com.yl.lovestudy.evaluation.voice;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.widget.TextView;

public class RecordDialog extends Dialog {
    private final TextView text;

    public RecordDialog(Context context) {
        super(context);
        text = new TextView(context);
        text.setPadding(40, 40, 40, 40);
        setContentView(text);
    }

    /** How long the recording may last, in tenths of a second; the stand-in doesn't stop it. */
    public void setDuration(int duration) {
    }

    public void showRecording() {
        text.setText("手指上滑，取消发送");
        show();
    }

    public void showCancel() {
        text.setText("松开手指，取消发送");
        show();
    }

    /** The part of the screen where letting go drops the recording: the dialog's upper half. */
    public Rect getTouchArea() {
        Rect area = new Rect();
        if (getWindow() != null) {
            getWindow().getDecorView().getGlobalVisibleRect(area);
        }
        area.bottom = area.top + area.height() / 2;
        return area;
    }
}
