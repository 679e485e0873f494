/*
 * Pairs a view and a presenter for composing and sending an evaluation. The view reports its
 * current choices as strings (date, teaching mode, user, students, observer, dimensions, monitor
 * URL, selected video) and opens dimension and student pickers. The presenter pairs each list
 * getter with a void request method and ends with a submit that takes a save flag.
 */
package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.evaluation.bean.Dimension;
import com.yl.lovestudy.evaluation.bean.MyVideoInfo;

import java.util.List;

public interface AddEvaluationContract {

    interface View extends IView {
        void showDimensionDialog();

        String getDate();

        String getTeachMode();

        String getUserUUid();

        String getStudIds();

        String getObserverId();

        String getDimensionIds();

        String getMonitorUrl();

        String getSelectVideoVid();

        void showStudentDialog();

        void updateVideoRvView();
    }

    /**
     * Hands the view to APresenter, so each presenter instance works with the one view it was
     * built with.
     */
    abstract class Presenter extends APresenter<View> {

        public Presenter(View mView) {
            super(mView);
        }

        public abstract List<Dimension> getDimensionData();

        public abstract void getDimensionTreeNode();

        public abstract List<ClassStudent> getStudentData();

        public abstract void getStudentTreeNode();

        public abstract List<MyVideoInfo> getVideoList();

        public abstract void getMyVideoData();

        /**
         * The flag is chosen by the caller, and each implementing presenter decides how a save
         * differs from a plain submit.
         */
        public abstract void submitData(boolean isSave);
    }
}
