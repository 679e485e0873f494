package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.SignClass;
import com.yl.lovestudy.mvp.contract.StuStatisticalContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

/**
 * @desc 签到统计
 */

public class StuStatisticalPresenter extends StuStatisticalContract.Presenter {

    public StuStatisticalPresenter(StuStatisticalContract.View view) {
        super(view);
    }

    /**
     * 获取分页数据
     *
     * @param isRefresh true 刷新
     */
    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);

        addRx2Destroy(new RxSubscriber<List<SignClass>>(Api.getSignStatisticsAll()) {
            @Override
            protected void _onNext(List<SignClass> classList) {
                // A null or empty list returns without touching the list or the totals.
                if (classList == null || classList.size() == 0)return;
                setDataList(classList);

                initStatisticsNumData(classList);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.refreshError();
            }
        });
    }

    /**
     * 需到
     * 实到
     * @param signClassList
     */
    private void initStatisticsNumData(List<SignClass> signClassList){
        // The totals sum need and real over all classes. For example, need 30 and 25 with real 28
        // and 25 give 55 and 53. One non-numeric value aborts the whole sum, and no totals are
        // shown.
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
