package com.yl.lovestudy.evaluation.bean;

import com.yl.lovestudy.bean.Video;

import java.io.Serializable;
import java.util.List;

/**
 * A top-level evaluation index (standard type) with its description, an optional demonstration
 * video and its sub-items.
 */
public class EvaluationIndex implements Serializable {

    private String name;
    private String desc;
    private Video video_path;
    private List<EvaluationIndexItem> list;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public Video getVideo_path() {
        return video_path;
    }

    public List<EvaluationIndexItem> getList() {
        return list;
    }
}
