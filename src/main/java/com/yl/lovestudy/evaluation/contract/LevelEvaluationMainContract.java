/*
 * Declares the contract for the level-evaluation main screen. The presenter holds lists of
 * LevelEvaluationMain entries, videos, local media and evaluation people. It offers requests for
 * contents, for adding a photo by path, for submitting a video by path, for a camera play URL by
 * camera id and for the student list. The view answers with refresh, progress-dialog, photo and
 * video media, and monitor-player callbacks, and it supplies the standard id, student UUID and
 * type-name id.
 */
package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.Video;
import com.yl.lovestudy.evaluation.bean.EvaluationPeople;
import com.yl.lovestudy.evaluation.bean.LevelEvaluationMain;

import java.util.List;

public interface LevelEvaluationMainContract {

    interface View extends IView {
        void updateRvView();

        void dismissCircleProgressDialog();

        void showCircleProgressDialog();

        /**
         * Takes an int progress value whose scale is set by the presenter that calls it.
         */
        void setUploadProgress(int progress);

        void changeVideoMediaData();

        void deleteMediaPhoto();

        void setMediaPhoto(String url);

        void deleteMediaVideo();

        void setMonitorPlayView(String videoUrl);

        String getStandardId();

        String getStudentUuid();

        void updatePeopleRvView();

        String getTypeNameId();
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View mView) {
            super(mView);
        }

        public abstract List<LevelEvaluationMain> getDatas();

        public abstract void getLevelEvaluationContents();

        public abstract List<Video> getVideoData();

        public abstract void addStandardPhoto(String path);

        public abstract void submitVideo(String videPath);

        public abstract List<Video> getAllLocalMediaData();

        public abstract void getEvaluationAllVideo();

        public abstract void getCameraPlayUrl(String cameraId);

        public abstract List<EvaluationPeople> getEvaluationPeopleData();

        public abstract void getStudents();
    }
}
