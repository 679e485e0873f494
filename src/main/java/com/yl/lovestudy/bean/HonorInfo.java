/*
 * Serializable record of a time, text and a picture list. The checks hasMoreThanTwoPics,
 * isPicsEmpty and hasShortPicsAndContent all go through getPicUrls, while getPicList returns the
 * cache without filling it.
 */
package com.yl.lovestudy.bean;

import android.text.TextUtils;

import com.yl.lovestudy.Constant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HonorInfo implements Serializable{
    private String id;

    private String ctime;

    private String content;

    private String pics;

    private String uuid;

    private List<String> mPics = new ArrayList<>();

    public String getCtime() {
        return ctime;
    }

    // pics holds "!!"-separated relative paths; the full urls are built once and cached
    public List<String> getPicUrls() {
        // A filled cache is returned at once, so later changes to pics are never seen; an empty
        // result is recomputed on every call.
        if(mPics.size() != 0){
            return mPics;
        }
        if(TextUtils.isEmpty(pics)){
            return mPics;
        }
        // Example: "a.jpg!!b.jpg" yields two entries, the base url followed by a.jpg and then by
        // b.jpg.
        String[] array = pics.split("!!");
        mPics.clear();
        for(String pic:array){
            mPics.add(Constant.getBaseUrl() + pic);
        }
        return mPics;
    }

    public List<String> getPicList(){
        return mPics;
    }

    public boolean hasMoreThanTwoPics(){
        return getPicUrls().size() > 2;
    }

    public boolean isPicsEmpty(){
        return getPicUrls().size() == 0;
    }

    public boolean hasShortPicsAndContent(){
        // True for fewer than three urls and non-empty text, e.g. two pictures with some content.
        return (getPicUrls().size() < 3) && !getContent().isEmpty();
    }

    public String getContent() {
        // Both null and the literal text "null" come back as "".
        if(!"null".equals(content) && content != null){
            return content;
        }
        return "";
    }
}
