/*
 * Pages through training materials for one year, with the list kept by the paging base class and
 * exposed through getList. recordClick and reportStudyTime report usage and discard the reply.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.TrainingMaterialsContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.DateUtil;

import java.util.List;

public class TrainingMaterialsPresenter extends TrainingMaterialsContract.Presenter {
    /**
     * The year listed; this year until one is picked.
     */
    private String mYear = DateUtil.getTimeStr("yyyy");

    public TrainingMaterialsPresenter(TrainingMaterialsContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // Year, page and page size are read when the request is built, so it always follows the
        // latest setYear.
        setDataSource(Api.getTrainingMaterials(mYear, getPage(), getPageSize()));
    }

    @Override
    public void setYear(String year) {
        // The list is not reloaded here: the new year takes effect at the next getPageData or
        // loadData call.
        mYear = year;
    }

    @Override
    public void loadData(boolean refresh) {
        // Same as getPageData; refresh is passed through unchanged.
        getPageData(refresh);
    }

    @Override
    public List<NodeContent> getList() {
        return getDataList();
    }

    @Override
    public void recordClick(String id) {
        addRx2Destroy(new RxSubscriber<String>(Api.recordTrainingClick(id)) {
            @Override
            protected void _onNext(String s) {
            }
        });
    }

    @Override
    public void reportStudyTime(String id, long time) {
        addRx2Destroy(new RxSubscriber<String>(Api.reportTrainingTime(id, time)) {
            @Override
            protected void _onNext(String s) {
            }
        });
    }
}
