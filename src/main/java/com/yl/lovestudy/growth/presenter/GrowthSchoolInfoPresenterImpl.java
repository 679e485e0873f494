/*
 * Fills the school-info page from two requests: the base loadData's page files, shown as the icon,
 * and requestData's school text and pictures for the child and class record.
 */
package com.yl.lovestudy.growth.presenter;

import android.content.Intent;

import com.yl.lovestudy.growth.bean.GrowthFileList;
import com.yl.lovestudy.growth.bean.GrowthSchoolInfo;
import com.yl.lovestudy.growth.contract.GrowthSchoolInfoPresenter;
import com.yl.lovestudy.growth.contract.GrowthSchoolInfoView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

/**
 * The school's page of a child's growth record: its icon, and the school's text and pictures.
 */
public class GrowthSchoolInfoPresenterImpl extends GrowthSchoolInfoPresenter {

    public GrowthSchoolInfoPresenterImpl(GrowthSchoolInfoView view, Intent intent) {
        super(view, intent);
    }

    @Override
    protected void showFiles(List<GrowthFileList.GrowthFileItem> files) {
        // All of the page's files go to the icon; the base class passes an empty list when the
        // server sends none.
        mView.showIcon(files);
    }

    @Override
    public void requestData() {
        // Asked by child and class record, while the page's files are fetched by child and page.
        addRx2Destroy(new RxSubscriber<GrowthSchoolInfo>(Api.getGrowthSchoolInfo(mStudentId, mGrowthId)) {
            @Override
            protected void _onNext(GrowthSchoolInfo info) {
                mView.showSchoolInfo(info);
            }

            @Override
            protected void _onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }
}
