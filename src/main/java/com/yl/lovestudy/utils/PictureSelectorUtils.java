package com.yl.lovestudy.utils;

import android.app.Activity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

/**
 * Opens the picture selector's gallery; the picked media come back to the activity's
 * onActivityResult with the request code.
 */
public class PictureSelectorUtils {

    public static void getVideoOption(Activity activity, int maxNum, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setMaxVideoSelectNum(maxNum)
                .forResult(requestCode);
    }

    public static void getImageSingleOption(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(requestCode);
    }
}
