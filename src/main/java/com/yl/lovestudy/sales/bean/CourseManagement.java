/*
 * Describes a course with its age range, duration, quota and pictures, plus a checked flag for
 * selection. The description and the comma-separated picture paths are turned into HTML, or into a
 * cached list, when asked for.
 */
package com.yl.lovestudy.sales.bean;

import android.text.TextUtils;

import com.yl.lovestudy.Constant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseManagement implements Serializable {
    private String id;//课程id
    private String title;
    private String pics;//图片
    private String quota;//名额
    private String consume_class_hours;//消耗课时
    private String descs;//描述
    private int min_month_age;//最小月龄
    private int max_month_age;//最大月龄
    private int duration;//课程时长
    private String floor_num;//起班人数

    /**
     * Local selection state. It is false until setChecked changes it.
     */
    private boolean checked = false;
    /**
     * Cache filled by getPicList. Once it is non-empty it is never rebuilt, even if pics changes.
     */
    private List<String> mPics = new ArrayList<>();

    public String getConsumeClassHours() {
        return consume_class_hours;
    }

    public String getDescs() {
        return descs;
    }

    public int getDuration() {
        return duration;
    }

    public String getFloorNum() {
        return floor_num;
    }

    public String getDescsHtml() {
        String html = getDescs();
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

        // Rewrites every "http:" in the whole result to "https:", including the description text
        // and the base URL. "https:" itself does not contain "http:", so it stays as it is.
        // Example: description "d" and pics "a.png" give "d" followed by an img tag whose src is
        // the base URL joined to "a.png".
        String descHtml = builder.toString().replaceAll("http:", "https:");
        return descHtml;
    }

    public int getMaxMonthAge() {
        return max_month_age;
    }

    public int getMinMonthAge() {
        return min_month_age;
    }

    public String getId() {
        return id;
    }

    /**
     * Integer division truncates minutes to whole hours: 90 gives "1" and 59 gives "0".
     */
    public String getDurationHours() {
        return "" + (duration/60);
    }

    /**
     * Returns the cached list object itself, so changes made by callers stay in the cache.
     * String.split keeps empty entries in the middle but drops trailing ones: "a,,b" yields three
     * entries and "a,b," yields two.
     */
    public List<String> getPicList() {
        if (mPics.size() != 0) {
            return mPics;
        }
        if (TextUtils.isEmpty(pics)) {
            return mPics;
        }
        String[] pic = pics.split(",");
        mPics.clear();
        for (String s : pic) {
            mPics.add(s);
        }
        return mPics;
    }

    public String getQuota() {
        return quota;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
