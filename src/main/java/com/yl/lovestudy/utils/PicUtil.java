package com.yl.lovestudy.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures stored as one text, separated by "!!".
 */
public class PicUtil {

    /**
     * "a.png!!b.png" gives [a.png, b.png]; an empty text gives an empty list.
     */
    public static List<String> splitPics(String path) {
        List<String> pics = new ArrayList<>();
        if (TextUtils.isEmpty(path)) return pics;
        for (String pic : path.split("!!")) {
            if (!TextUtils.isEmpty(pic)) pics.add(pic);
        }
        return pics;
    }
}
