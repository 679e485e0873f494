/*
 * Loads a parent's view of a child's health data: one request returns both the records for the
 * paged list and an info block with photo, avoidances, interests, medical history, height and
 * weight. The info fields are passed to the view one by one. When the block is missing each is
 * null, so the view is still called, with nulls.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.StudentPHRParent;
import com.yl.lovestudy.mvp.contract.StudentPHRParentContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

public class StudentPHRParentPresenter extends StudentPHRParentContract.Presenter {
    public StudentPHRParentPresenter(StudentPHRParentContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // An empty first argument and the "parent" type are sent on every load; no class id is
        // used here.
        addRx2Destroy(new RxSubscriber<StudentPHRParent>(Api.getPHRData("", "parent")) {
            @Override
            protected void _onNext(StudentPHRParent parent) {
                setDataList(parent.getExt());

                StudentPHRParent.InfoBean infoBean = parent.getInfo();
                String headUrl = null;
                String avoid = null;
                String interests = null;
                String anamnesis = null;
                String stature = null;
                String weight = null;
                if (infoBean != null) {
                    headUrl = infoBean.getPic_url();
                    avoid = infoBean.getAvoid();
                    interests = infoBean.getInterests();
                    anamnesis = infoBean.getAnamnesis();
                    stature = infoBean.getHeight();
                    weight = infoBean.getWeight();
                }
                mView.showEnrolPHR(headUrl, avoid, interests, anamnesis, stature, weight);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                // After the base error handling the view is told to show its load-error state.
                mView.loadError();
            }
        });
    }
}
