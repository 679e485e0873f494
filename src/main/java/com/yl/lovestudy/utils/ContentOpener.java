package com.yl.lovestudy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.bean.Goods;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.WebDetails;
import com.yl.lovestudy.mvp.activity.PreviewActivity;
import com.yl.lovestudy.mvp.activity.SimpleWebViewActivity;
import com.yl.lovestudy.zd.activity.PayActivity;
import com.yl.lovestudy.zd.activity.ZdWebFullActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens content screens from lists and detail pages.
 */
public class ContentOpener {

    /**
     * Opens the payment of a goods (its number, price and name) for result.
     */
    public static void openGoods(Activity activity, Goods goods, int requestCode) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("bean", new com.yl.lovestudy.zd.bean.Goods(goods.getNum(), goods.getPrice(), goods.getDesc()));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the payment of a goods (its text and total) by Alipay or WeChat for result.
     */
    public static void startForResult(Activity activity, Goods goods, int requestCode) {
        Intent intent = new Intent(activity, com.yl.lovestudy.mvp.activity.PayActivity.class);
        intent.putExtra("bean", goods);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens pictures (their addresses) in the preview, at the given one.
     */
    public static void openImages(Context context, List<String> images, View view, int position) {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (String image : images) {
            media.add(LocalMedia.generateHttpAsLocalMedia(image, PictureMimeType.ofJPEG()));
        }
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("bean", media);
        intent.putExtra("int1", position);
        context.startActivity(intent);
    }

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
     * Plays a video full screen.
     */
    public static void playVideo(Context context, String url) {
        JumpUtils.gotoFullVideo(context, url, "");
    }

    /**
     * Shows a text as a page under its title.
     */
    public static void openWebDetails(Context context, WebDetails details) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra("bean", details);
        context.startActivity(intent);
    }

    /**
     * Plays a video's url full screen.
     */
    public static void open(Context context, String url) {
        JumpUtils.gotoMonitorPlayerActivity(context, url, "");
    }

    /**
     * Opens a content's link ("r" a resource, "t" a topic) in the browser.
     */
    public static void openLink(Context context, com.yl.lovestudy.bean.NodeContent content, String type) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(content.getLinkUrl())));
    }

    /**
     * Opens a content's link (relative to the server) as a web page; openMode tells the list it
     * came from.
     */
    public static void open(Context context, NodeContent content, String openMode) {
        Intent intent = new Intent(context, ZdWebFullActivity.class);
        intent.putExtra("String1", Constant.getBaseUrl() + content.getLinkUrl());
        context.startActivity(intent);
    }
}
