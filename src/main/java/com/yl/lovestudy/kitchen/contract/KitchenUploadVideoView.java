/*
 * What the video upload presenter reads from its screen (the text) and reports back (progress and
 * finish).
 */
package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.IView;

public interface KitchenUploadVideoView extends IView {
    String getContent();

    void startProgressActivity();

    void updateProgress(int progress);

    void notifyUploadFinished();
}
