package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.NodeContent;

import java.util.List;

/**
 * The teachers' training materials of a year, in pages; each one opened is counted, and the time
 * spent on it reported.
 */
public interface TrainingMaterialsContract {

    interface View extends IListView {
    }

    abstract class Presenter extends AListPresenter<View, NodeContent> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void setYear(String year);

        public abstract void loadData(boolean refresh);

        public abstract List<NodeContent> getList();

        public abstract void recordClick(String id);

        /**
         * The time spent, in milliseconds.
         */
        public abstract void reportStudyTime(String id, long time);
    }
}
