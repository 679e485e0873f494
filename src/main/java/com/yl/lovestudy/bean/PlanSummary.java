/*
 * Serializable plan record whose path string lists pictures. getFirstPic takes the first entry
 * through PicUtil.splitPics, and getHtmlContent builds an HTML body from contents plus one img tag
 * per entry.
 */
package com.yl.lovestudy.bean;

import android.text.TextUtils;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.utils.PicUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlanSummary implements Serializable{
    private String id;

    private String contents;

    private String ctime;

    private String class_name;

    private String path;

    private List<String> mPics = new ArrayList<>();

    public String getClassName() {
        return class_name;
    }

    public String getContents() {
        return contents;
    }

    public String getCtime() {
        return ctime;
    }

    public String getFirstPic(){
        List<String> pics = PicUtil.splitPics(path);
        // Gives "" when splitPics returns null or an empty list.
        return (pics == null || pics.size() == 0) ? "" : pics.get(0);
    }

    // Appends the "!!"-separated pictures as <img> tags unless the contents already embed images
    public String getHtmlContent() {
        String content = getContents();
        if(!TextUtils.isEmpty(content) && content.contains("<img")){
            return content;
        }
        // With no path the contents are returned as they are, which may be null.
        if(TextUtils.isEmpty(path)){
            return content;
        }
        String[] array = path.split("!!");
        // Null contents start an empty builder, so only the image tags are emitted.
        StringBuilder html = new StringBuilder(content == null ? "" : content);
        // Example: path "a.jpg!!b.jpg" appends two tags whose src is the base url followed by
        // a.jpg and then by b.jpg.
        for(String pic:array){
            html.append("<img style=\"margin-top: 6px\" src=\"");
            html.append(Constant.getBaseUrl());
            html.append(pic);
            html.append("\" />");
        }
        return html.toString();
    }
}
