/*
 * Loads the per-class sign statistics for one day into the paged list and sums their required and
 * actual counts into two totals for the view. mDate picks the day, and setDate changes it for the
 * next load. Each getPageData call fetches all classes for that day in one request and then
 * recomputes both totals from the result.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.SignClass;
import com.yl.lovestudy.mvp.contract.StuStatisticalContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 签到统计
 */

public class StuStatisticalPresenter extends StuStatisticalContract.Presenter {

    /**
     * The day counted, "yyyy-MM-dd"; today until the view sets another.
     */
    private String mDate = DateUtil.getTimeStr("yyyy-MM-dd");

    public StuStatisticalPresenter(StuStatisticalContract.View view) {
        super(view);
    }

    public void setDate(String date) {
        mDate = date;
    }

    /**
     * 获取分页数据
     *
     * @param isRefresh true 刷新
     */
    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);

        // The day is read when the request is built, so setDate must be called before getPageData
        // to take effect.
        addRx2Destroy(new RxSubscriber<List<SignClass>>(Api.getSignStatisticsAll(mDate)) {
            @Override
            protected void _onNext(List<SignClass> classList) {
                // A null list is treated as empty, so the list and the totals are cleared.
                if (classList == null) classList = new ArrayList<SignClass>();
                setDataList(classList);

                initStatisticsNumData(classList);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.loadError();
            }
        });
    }

    /**
     * 需到
     * 实到
     * @param signClassList
     */
    private void initStatisticsNumData(List<SignClass> signClassList){
        // Counts arrive as strings; a non-numeric or null one throws, the exception is caught and
        // the totals are then not updated. For classes needing "30" and "25" with "28" and "25"
        // present, the totals are 55 and 53.
        try {
            // 需到
            int haveToBe = 0;
            // 实到
            int reached = 0;
            for (SignClass signClass : signClassList){
                int haveToBeTemp = Integer.parseInt(signClass.getNeed());
                int reachedTemp = Integer.parseInt(signClass.getReal());
                haveToBe += haveToBeTemp;
                reached += reachedTemp;
            }

            mView.updateStatisticalNumberData(haveToBe, reached);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
