/*
 * Shows one teaching plan: requestTeachingPlanInfo fetches a plan list and gives the view its
 * first entry. A null or empty list leaves the view unchanged.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.yl.lovestudy.bean.TeachingPlanInfo;
import com.yl.lovestudy.mvp.contract.TeachingPlanDetailContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class TeachingPlanDetailPresenter extends TeachingPlanDetailContract.Presenter {

    private String mClassId;

    public TeachingPlanDetailPresenter(TeachingPlanDetailContract.View view, Intent intent) {
        super(view);
        if (intent != null) {
            // mClassId stays null when there is no Intent or no such extra.
            mClassId = intent.getStringExtra("String3");
        }
    }


    public void requestTeachingPlanInfo() {
        mView.showDialog();

        // The page is fixed at "1", so the plan shown is the first item of the first page.
        addRx2Destroy(new RxSubscriber<List<TeachingPlanInfo>>(Api.getTeacherPlanInfo("1"), mView) {
            @Override
            protected void _onNext(List<TeachingPlanInfo> teachingPlanInfoList) {
                if (teachingPlanInfoList != null && teachingPlanInfoList.size() > 0) {
                    mView.update(teachingPlanInfoList.get(0));
                }
            }
        });
    }
}
