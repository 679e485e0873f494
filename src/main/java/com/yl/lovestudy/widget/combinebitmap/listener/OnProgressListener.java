package com.yl.lovestudy.widget.combinebitmap.listener;

import android.graphics.Bitmap;

/**
 * Told when the combining of the images starts and when the combined image is ready.
 */
public interface OnProgressListener {
    void onStart();

    void onComplete(Bitmap bitmap);
}
