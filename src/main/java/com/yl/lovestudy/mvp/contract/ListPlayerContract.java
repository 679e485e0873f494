package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.LiveVideo;

import java.util.List;

/**
 * The recordings of a live room (ListPlayerActivity): the videos its opener hands over.
 */
public interface ListPlayerContract {
    interface View extends IListView {
    }

    abstract class Presenter extends AListPresenter<View, LiveVideo> {
        public Presenter(View view) {
            super(view);
        }

        public abstract List<LiveVideo> getVideoList();
    }
}
