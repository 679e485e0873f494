package com.yl.lovestudy.utils;

import android.app.Activity;

/**
 * The picture selector's settings that the evaluation screens open it with.
 */
public class PictureSelectorUtils {

    /**
     * Videos from the album, at most maxNum.
     */
    public static void getVideoOption(Activity activity, int maxNum, int requestCode) {
        ImagePicker.pickVideo(activity, maxNum, requestCode);
    }

    /**
     * One image from the album.
     */
    public static void getImageSingleOption(Activity activity, int requestCode) {
        ImagePicker.pickImage(activity, requestCode);
    }
}
