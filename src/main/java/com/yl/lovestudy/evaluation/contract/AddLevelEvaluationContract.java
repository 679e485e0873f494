package com.yl.lovestudy.evaluation.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.evaluation.bean.AdviceGroup;
import com.yl.lovestudy.evaluation.bean.BaiduAsrText;

import java.util.List;

/**
 * One page of the level-evaluation adding screen: an evaluation type's levels, its advice, and
 * the student's pictures, videos and messages (shared by the pages).
 */
public interface AddLevelEvaluationContract {

    interface View extends IView {
        /** The students evaluated, their uuids joined by commas. */
        String getSelectedUuids();

        LocalMedia getSelectedMedia();

        /** The evaluation type of the page. */
        String getCurrentId();

        /** The student's uuid. */
        String getString1();

        /** The evaluation's id. */
        String getString2();

        /** The pictures and videos changed. */
        void refreshLevelAdapter();

        void refreshAudioAndScroll();

        void refreshAudioItem(BaiduAsrText item);

        /** A message removed at this place. */
        void updateAudioProgress(int position);

        void openProgress();

        /** An upload's progress (0..100) for the progress page. */
        void postTypeEvent(int progress);

        /** The upload ended: the progress page closes. */
        void postDefaultEvent();
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void initData();

        public abstract List<AdviceGroup> getGroups();

        /** The type scored: its level and the ids of the items met. */
        public abstract void requestLevel(String level, String ids);

        public abstract void submitEvaluation(String adviceIds, String typeId);

        /** voicePath: the recording of a spoken message, else null. */
        public abstract void sendMessage(String form, String content, String voicePath);

        public abstract void deleteAudio(BaiduAsrText item, int position);

        public abstract void deleteVideo(LocalMedia media, int position);

        public abstract void uploadVideo(String path);

        public abstract void uploadImages(List<LocalMedia> pictures);
    }
}
