package com.yl.lovestudy.evaluation.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.evaluation.bean.AdviceGroup;
import com.yl.lovestudy.evaluation.bean.BaiduAsrText;
import com.yl.lovestudy.evaluation.bean.LevelEvaluationMain;

import java.util.ArrayList;
import java.util.List;

/**
 * A level-evaluation page's data: the evaluation's types with their levels, its advice, and the
 * student's media and messages.
 */
public abstract class LevelEvaluationPresenter extends APresenter<LevelEvaluationView> {

    public LevelEvaluationPresenter(LevelEvaluationView view) {
        super(view);
    }

    public abstract List<LevelEvaluationMain> getTabs();

    public abstract List<AdviceGroup> getAdviceGroups();

    /** The student's pictures and videos shown. */
    public abstract ArrayList<LocalMedia> getMediaList();

    /** All the evaluation's pictures and videos. */
    public abstract List<BaiduAsrText> getAllMediaItems();

    /** The student's messages shown. */
    public abstract List<BaiduAsrText> getAudioList();

    /** All the evaluation's messages. */
    public abstract List<BaiduAsrText> getAllAudioItems();

    public abstract void loadLevels();

    public abstract void loadAdvice();

    /** The media and messages, as the type shown (tabId) is opened. */
    public abstract void loadTab(String tabId);

    /** The type shown scored: its level (page) and the ids of the items met. */
    public abstract void loadEvaluation(String page, String ids);

    public abstract void submitEvaluation(String adviceIds, String tabId);

    /** voicePath: the recording of a spoken message, else null. */
    public abstract void sendMessage(String form, String content, String voicePath);

    /** A video picked: to the video cloud, then to the evaluation. */
    public abstract void recognizeAudio(String path);

    public abstract void addMedia(List<LocalMedia> pictures);

    public abstract void removeAudio(BaiduAsrText item, int position);

    public abstract void removeMedia(LocalMedia media, int position);
}
