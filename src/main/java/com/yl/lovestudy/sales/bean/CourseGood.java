package com.yl.lovestudy.sales.bean;

import android.text.TextUtils;

import com.yl.lovestudy.Constant;

import java.io.Serializable;

/**
 * 课程商品
 */
public class CourseGood implements Serializable {

    private String title;
    private String goods_no;
    private String pics;//图片,
    private String icon;//图标,
    private String goods_desc;//商品描述,
    private String promotion_desc;//促销描述,
    private String pay_limit;//支付上限,
    private CourseGoodExt goods_ext;//商品标准,
    private String status;//状态,
    private String ctime;
    private String mtime;
    private String cp_id;
    private String promotion_start_time;
    private String promotion_end_time;

    public String getGoodsDesc() {
        return goods_desc;
    }

    public CourseGoodExt getGoodsExt() {
        return goods_ext;
    }

    public String getGoodsNo() {
        return goods_no;
    }

    /**
     * Builds HTML from goods_desc followed by one img tag for each non-empty entry in the
     * comma-separated pics. Entries not starting with "http:" or "https:" get Constant.getBaseUrl()
     * prepended. When pics is empty, the description is returned untouched.
     */
    public String getDescriptionHtml() {
        String html = getGoodsDesc();
        if (TextUtils.isEmpty(pics)) {
            return html;
        }
        String[] tWikiPics = pics.split(",");

        StringBuilder builder = new StringBuilder(html == null ? "" : html);

        for (String pathUrl : tWikiPics) {
            if (TextUtils.isEmpty(pathUrl)) {
                continue;
            }
            if (pathUrl.startsWith("http:") || pathUrl.startsWith("https:")) {
                builder.append("<img style=\"margin-top: 6px\" src=" + "\"");
                builder.append(pathUrl);
                builder.append("\" />");
            } else {
                // 相对路径拼接服务器地址
                builder.append("<img style=\"margin-top: 6px\" src=" + "\"");
                builder.append(Constant.getBaseUrl());
                builder.append(pathUrl);
                builder.append("\" />");
            }
        }

        String descHtml = builder.toString().replaceAll("http:", "https:");
        return descHtml;
    }

    public String getPromotionDesc() {
        return promotion_desc;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
