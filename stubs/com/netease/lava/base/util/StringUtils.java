// Stand-in for the NetEase RTC base utilities (com.netease.yunxin:nertc), not served by any registry: only the members this app calls.
package com.netease.lava.base.util;

import java.util.List;

public final class StringUtils {

    private StringUtils() {
    }

    /** Joins the items of list, each turned into a string, with separator between them; a null list gives "". */
    public static String join(String separator, List<?> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
