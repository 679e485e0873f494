/*
 * Declares the video library's presenter on top of the list presenter, adding delete, rename by
 * row position and upload by file path.
 */
package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.evaluation.bean.ResourceItem;

import java.util.List;

/**
 * The video library: its videos, and a video deleted, renamed or uploaded.
 */
public abstract class VideoResourcesPresenter extends AListPresenter<VideoResourcesView, ResourceItem> {

    public VideoResourcesPresenter(VideoResourcesView view) {
        super(view);
    }

    /**
     * Returns the base class's own list itself, so the view sees every change made to it.
     */
    public List<ResourceItem> getList() {
        return mDataList;
    }

    public abstract void delete(ResourceItem item);

    public abstract void rename(int position, String name);

    public abstract void upload(String path);
}
