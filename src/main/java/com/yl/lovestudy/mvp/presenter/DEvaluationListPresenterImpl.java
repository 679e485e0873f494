/*
 * Backs the teacher evaluation list. loadNormItems fills the inherited mNormItems for the item
 * picker, and getPageData requests scores filtered by the inherited mNormItemId. That id is read
 * at each page request, so a change takes effect on the next load.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.NormItem;
import com.yl.lovestudy.mvp.contract.DEvaluationListPresenter;
import com.yl.lovestudy.mvp.contract.DEvaluationListView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

/**
 * The norm items once, then the teachers' scores of the chosen one, page by page.
 */
public class DEvaluationListPresenterImpl extends DEvaluationListPresenter {

    public DEvaluationListPresenterImpl(DEvaluationListView view) {
        super(view);
    }

    @Override
    public void loadNormItems() {
        addRx2Destroy(new RxSubscriber<List<NormItem>>(Api.getTeacherNormItems()) {
            @Override
            protected void _onNext(List<NormItem> items) {
                // Cleared first so a repeat load replaces the items rather than appending; a null
                // answer leaves the list empty.
                mNormItems.clear();
                if (items != null) mNormItems.addAll(items);
                mView.refreshAdapter();
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getTeacherEvaluationList(mNormItemId, getPage()));
    }
}
