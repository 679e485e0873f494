package com.yl.lovestudy.utils;

import android.text.TextUtils;

/**
 * What kind of file a type names: a MIME type ("video/mp4") or an extension ("mp4").
 */
public class FileTypeUtils {
    private static final String[] VIDEO_EXTENSIONS = {"mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "m4v", "rmvb"};

    public static boolean isVideo(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        String lower = type.toLowerCase();
        if (lower.startsWith("video")) {
            return true;
        }
        for (String extension : VIDEO_EXTENSIONS) {
            if (lower.equals(extension) || lower.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }
}
