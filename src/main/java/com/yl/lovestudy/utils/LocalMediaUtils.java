package com.yl.lovestudy.utils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The paths of what the picture selector gave back (the first item counts).
 */
public class LocalMediaUtils {

    /**
     * The file to upload: the compressed copy when there is one, else the file as chosen; null
     * when nothing was chosen.
     */
    public static String getMediaPath(List<LocalMedia> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        LocalMedia media = list.get(0);
        return media.isCompressed() ? media.getCompressPath() : media.getAvailablePath();
    }

    /**
     * The chosen file's path on the device; null when nothing was chosen.
     */
    public static String getMediaRealPath(List<LocalMedia> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0).getRealPath();
    }
}
