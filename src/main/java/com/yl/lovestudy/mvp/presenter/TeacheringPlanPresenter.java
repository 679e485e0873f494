/*
 * Pages through teaching plans for a list screen and deletes a plan by id. After a successful
 * delete, the list is reloaded through the same paging path.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.TeachingPlanInfo;
import com.yl.lovestudy.mvp.contract.TeacheringPlanContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class TeacheringPlanPresenter extends TeacheringPlanContract.Presenter {

    public TeacheringPlanPresenter(TeacheringPlanContract.View view) {
        super(view);
    }




    @Override
    public void getPageData(boolean isMore) {
        super.getPageData(isMore);

        // getPage() reads the page the base class set in super.getPageData, so that call must come
        // first.
        addRx2Destroy(new RxSubscriber<List<TeachingPlanInfo>>(Api.getTeacherPlanInfo(getPage())) {
            @Override
            protected void _onNext(List<TeachingPlanInfo> teachingPlanInfos) {
                setDataList(teachingPlanInfos);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.loadError();
            }
        });
    }

    private void getTeacherPlanInfo(String s) {

    }

    @Override
    public void delete(String id) {
        addRx2Destroy(new RxSubscriber<String>(Api.teacheringPlanDelete(id)) {
            @Override
            protected void _onNext(String str) {
                mView.toast("操作成功");
                // Reloads with isMore true after deletion; with no _onError override, a failed
                // delete uses RxSubscriber's own handling.
                getPageData(true);
            }
        });
    }
}
