/*
 * Declares a view and presenter pair whose methods match ParentsMainContract one for one. The view
 * reports the shown fragment index and the student UUID. The presenter holds
 * PersonalEvaluationMain entries and the videos to show, changes the shown videos by position, and
 * deletes media given two ids and a position. The view's callbacks include one that takes that
 * position.
 */
package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.Video;
import com.yl.lovestudy.evaluation.bean.PersonalEvaluationMain;

import java.util.List;

public interface PersonalEvaluationMainContract {

    interface View extends IView {

        int getShowFragmentIndex();

        String getStudentUuid();

        void updateRvView();

        void updateDeleteVideoView(int position);

        void updateVideoRvView();
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View mView) {
            super(mView);
        }

        public abstract List<PersonalEvaluationMain> getDatas();

        public abstract void getStandardStatistics();

        public abstract List<Video> getShowVideoData();

        public abstract void changeShowVideoView(int position);

        public abstract void deleteEvaluationMedia(String lId, String id, int position);
    }
}
