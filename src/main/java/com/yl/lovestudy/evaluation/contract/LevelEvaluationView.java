package com.yl.lovestudy.evaluation.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.evaluation.bean.BaiduAsrText;

/**
 * One level-evaluation page: the evaluation's types as tabs, the levels of the type shown, its
 * pictures and videos, its messages, and the message bar.
 */
public interface LevelEvaluationView extends IView {
    /** The student's uuid (the page's "String1"). */
    String getArgString1();

    /** The evaluation's id. */
    String getArgString3();

    /** The evaluation type shown. */
    String getCurrentTabId();

    /** The video picked last. */
    LocalMedia getPendingMedia();

    void setupTabList();

    void refreshGridAdapter();

    /** The student's pictures and videos taken again from all the evaluation's media. */
    void refreshMediaList();

    /** The student's messages taken again from all the evaluation's messages. */
    void refreshAudioData();

    void refreshAudioList();

    void refreshAudioItem(BaiduAsrText item);

    void updateAudioItem(int position);

    void openProgressPage();

    /** An upload's progress (0..100) for the progress page. */
    void postTabEvent(int progress);

    /** The upload ended: the progress page closes. */
    void postRefreshEvent();
}
