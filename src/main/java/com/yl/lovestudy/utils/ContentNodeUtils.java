package com.yl.lovestudy.utils;

import android.text.TextUtils;

import com.yl.lovestudy.Constant;

import java.util.ArrayList;
import java.util.List;

public class ContentNodeUtils {
    /**
     * Splits a comma-separated list of paths. A null or empty path gives an empty list, never
     * null.
     */
    public static List<String> splitPath(String path){
        List<String> strings = new ArrayList<>();
        strings.clear();
        if (TextUtils.isEmpty(path)) {
            return strings;
        } else {
            String[] split = path.split(",");

            for (String str : split) {
                strings.add(formatUrl(str));
            }
            return  strings;
        }
    }

    private static String formatUrl(String url) {
        // Entries starting with "http" (https too) are kept as they are; empty entries stay empty.
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            return Constant.getBaseUrl() + url;
        }
        return url;
    }
}
