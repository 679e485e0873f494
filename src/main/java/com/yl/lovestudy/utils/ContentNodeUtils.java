package com.yl.lovestudy.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.activity.HomeworkDetails2Activity;
import com.yl.lovestudy.mvp.activity.WebViewActivity;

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

    /**
     * Opens a node's content by its kind: a video plays full screen, a homework (node 121) opens
     * its details, anything else (articles, consults with or without pictures) the detail page
     * ("bean2"). The content is cached for the screen it opens.
     */
    public static void nodeItemClickActivityView(Context context, String type, NodeContent nodeContent) {
        NodeContentCache.getInstance().setNodeContent(nodeContent);
        if (nodeContent.getVideo_path() != null) {
            JumpUtils.jumpNodeContentDetailView(context, nodeContent, type);
        } else if ("121".equals(nodeContent.getNode_id())) {
            context.startActivity(new Intent(context, HomeworkDetails2Activity.class));
        } else {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("bean2", nodeContent);
            context.startActivity(intent);
        }
    }
}
