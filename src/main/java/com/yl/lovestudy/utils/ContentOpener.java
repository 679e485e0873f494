package com.yl.lovestudy.utils;

import android.content.Context;
import android.content.Intent;

import com.yl.lovestudy.bean.WebDetails;
import com.yl.lovestudy.mvp.activity.SimpleWebViewActivity;

import java.util.List;

/**
 * Opens a content the way its kind needs (the other versions' name for the jumps of JumpUtils).
 */
public class ContentOpener {

    /**
     * Browses the images from the one at index; describes (may be null) gives each a title.
     */
    public static void openImagePreview(Context context, List<String> images, List<String> describes, int index) {
        JumpUtils.gotoPreviewImageActivity(context, images, describes, index);
    }

    public static void previewImages(Context context, List<String> images, List<String> describes, int index) {
        openImagePreview(context, images, describes, index);
    }

    /**
     * Shows a text as a page under its title.
     */
    public static void openWebDetails(Context context, WebDetails details) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra("bean", details);
        context.startActivity(intent);
    }
}
