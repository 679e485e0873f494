/*
 * Holds one answer entry and turns it into display data: text that is never null, an HTML body
 * with its pictures appended, and a sorting by media type. A video rules out every picture case.
 * Without a video, the picture count and the presence of text make exactly one of hasNoPics,
 * isPicOnly, isTextAndPic or hasMultiplePics true.
 */
package com.yl.lovestudy.bean;

import android.text.TextUtils;

import com.yl.lovestudy.Constant;

import java.io.Serializable;
import java.util.List;

public class Answer implements Serializable {

    private String id;

    /**
     "operate_user_id": "67fffc2c53194650e5baf7a7ed4258f0",
     "operate_time": "20151208 16:42",
     "pic_url": "201603/16047d8fb4cb6c894a41402d3b61f993.jpg",
     "content": "2234444",
     "file_path": [],
     "file_pic": []
     */
    private String operate_user_id, operate_time, pic_url;
    private String content;
    private List<String> file_pic;
    private VideoPath video_path;

    private String file_path;
    private String name;

    public String getSafeContent() {
        // A null content and the literal text "null" both become an empty string, so callers never
        // get null.
        return "null".equals(getContent()) || getContent() == null ? "" : getContent();
    }

    public List<String> getFilePics()
    {
        return file_pic;
    }

    public String buildContentHtml() {
        String text = getSafeContent();
        // Content that already holds an img tag is returned as it is, and the picture list is not
        // added.
        if (!TextUtils.isEmpty(text) && text.contains("<img"))
        {
            return text;
        }
        if (file_pic == null || file_pic.size() == 0){
            return text;
        }
        // Each picture path is prefixed with the base URL. Example: text "hi" with file_pic
        // ["a.jpg"] gives "hi" followed by one img tag whose src is the base URL followed by
        // "a.jpg".
        StringBuilder sb = new StringBuilder(text);
        for (String url : file_pic){
            sb.append("<img style=\"margin-top: 6px\" src=\"")
                    .append(Constant.getBaseUrl())
                    .append(url)
                    .append("\" />");
        }
        return sb.toString();
    }

    public String getOperateTime()
    {
        return operate_time;
    }

    public VideoPath getVideoPath()
    {
        return video_path;
    }

    /**
     * 是否多张图片,排除视频
     */
    public boolean hasMultiplePics() {
        // These picture checks treat a missing file_pic list as empty.
        // Any video makes them false.
        return !hasVideo() && getFilePics() != null && getFilePics().size() > 1;
    }

    /**
     * 是否没有图片(排出视频)
     */
    public boolean hasNoPics() {
        return !hasVideo() && (getFilePics() == null || getFilePics().size() == 0);
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    /**
     * 是否纯图片 并且没有文字
     */
    public boolean isPicOnly() {
        boolean hasNoText = getSafeContent() == null || "".equals(getSafeContent());
        return !hasVideo() && getFilePics() != null && getFilePics().size() == 1 && hasNoText;
    }

    /**
     * 是否图片加文字
     */
    public boolean isTextAndPic() {
        boolean hasText = getSafeContent() != null && !"".equals(getSafeContent());
        return !hasVideo() && getFilePics() != null && getFilePics().size() == 1 && hasText;
    }

    public boolean hasVideo() {
        if (video_path != null)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
