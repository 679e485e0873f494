/*
 * Fetches the health-report counts for one class code and passes the result straight to the view.
 * No error handler is set here, so failures go to RxSubscriber's own handling.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.ClassStatueCount;
import com.yl.lovestudy.mvp.contract.ClassStatueContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

public class ClassStatuePresenter extends ClassStatueContract.Presenter {

    public ClassStatuePresenter(ClassStatueContract.View view) {
        super(view);
    }

    @Override
    public void loadStatue(String classCode) {
        addRx2Destroy(new RxSubscriber<ClassStatueCount>(Api.getClassHealthStatue(classCode)) {
            @Override
            protected void _onNext(ClassStatueCount count) {
                mView.showClassStatue(count);
            }
        });
    }
}
