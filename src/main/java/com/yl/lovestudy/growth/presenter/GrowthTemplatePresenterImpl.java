package com.yl.lovestudy.growth.presenter;

import android.content.Intent;

import com.yl.lovestudy.bean.SimpleStudent;
import com.yl.lovestudy.growth.bean.GrowthFileList;
import com.yl.lovestudy.growth.contract.GrowthTemplatePresenter;
import com.yl.lovestudy.growth.contract.GrowthTemplateView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

/**
 * A template page of a child's growth record (the cover or the bottom): its pictures, and on the
 * cover the child's name, class and school.
 */
public class GrowthTemplatePresenterImpl extends GrowthTemplatePresenter {

    public GrowthTemplatePresenterImpl(GrowthTemplateView view, Intent intent) {
        super(view, intent);
    }

    @Override
    protected void showFiles(List<GrowthFileList.GrowthFileItem> files) {
        mView.showSubjects(files);
    }

    @Override
    public void loadInfo() {
        addRx2Destroy(new RxSubscriber<SimpleStudent>(Api.getGrowthStudent(mStudentId, mGrowthId)) {
            @Override
            protected void _onNext(SimpleStudent student) {
                mView.showStudent(student);
            }

            @Override
            protected void _onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }
}
