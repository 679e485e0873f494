package com.yl.lovestudy.evaluation.utils;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.evaluation.bean.BaiduAsrText;

import java.util.ArrayList;
import java.util.List;

/**
 * The media and messages of the student being evaluated, shared by the pages of the
 * level-evaluation adding screen (each type of the evaluation is a page).
 */
public class DataManager {
    private static final DataManager INSTANCE = new DataManager();
    private final List<BaiduAsrText> mAsrTextList = new ArrayList<>();
    private final ArrayList<LocalMedia> mMediaList = new ArrayList<>();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public List<BaiduAsrText> getAsrTextList() {
        return mAsrTextList;
    }

    public ArrayList<LocalMedia> getMediaList() {
        return mMediaList;
    }

    /**
     * Another student is evaluated: the lists are emptied until the pages load theirs.
     */
    public void load(String studentUuid) {
        mAsrTextList.clear();
        mMediaList.clear();
    }

    public void clear() {
        load(null);
    }
}
