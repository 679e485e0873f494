package com.yl.lovestudy.bean;

import android.text.TextUtils;

import session.UrlConfig;

import java.io.Serializable;
import java.util.List;

/**
 * 心理直播录像 视频 图片对象
 */
public class PsychologicalLiveRecord implements Serializable {
    private String icon;
    private String id;
    private String title;

    private List<VideoPath>  vods; // 视频集合
    /**
     * Order of preference: icon with the base URL prefixed, then the first video's picture, then
     * an empty string.
     */
    public String getCoverUrl(){
        if ( !TextUtils.isEmpty(icon) ){
            return UrlConfig.getBaseUrl() + icon;
        }else if ( vods != null && vods.size() > 0 ){
            return vods.get(0).getPicUrl();
        }
        return "";
    }

    /**
     * The opposite priority to the cover: the first video's title wins over this record's own
     * title.
     */
    public String getDisplayTitle(){
        if ( vods != null && vods.size() > 0 ){
            return vods.get(0).getTitle();
        }
        return title;
    }

    public List<VideoPath> getVods() {
        return vods;
    }
}
