package com.yl.lovestudy.utils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Paths of the first picked media; "" when nothing was picked.
 */
public class LocalMediaUtils {

    /**
     * The path to send: the compressed or cut copy where there is one, else the file.
     */
    public static String getMediaPath(List<LocalMedia> list) {
        return list == null || list.isEmpty() ? "" : list.get(0).getAvailablePath();
    }

    /**
     * The picked file itself, as it lies on the device.
     */
    public static String getMediaRealPath(List<LocalMedia> list) {
        return list == null || list.isEmpty() ? "" : list.get(0).getRealPath();
    }
}
