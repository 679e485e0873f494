/*
 * Loads courseware items page by page. Each getPageData call lets the base class handle paging,
 * then fetches that page itself and hands the list to setDataList. A failed load runs the base
 * error handling before telling the view, so the view can show its error state.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.CourseWarePresenter;
import com.yl.lovestudy.mvp.contract.CourseWareView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

/**
 * 课件
 */
public class CourseWarePresenterImpl extends CourseWarePresenter {
    public CourseWarePresenterImpl(CourseWareView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean nextPage) {
        super.getPageData(nextPage);
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getCourseWare(getPage())) {
            @Override
            protected void _onNext(List<NodeContent> nodeContents) {
                setDataList(nodeContents);
            }

            @Override
            protected void _onError(String error) {
                super._onError(error);
                mView.loadError();
            }
        });
    }
}
