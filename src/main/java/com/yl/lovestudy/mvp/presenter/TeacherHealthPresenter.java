/*
 * Loads the health count for teachers and passes it to the view.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.PeopleHealthCount;
import com.yl.lovestudy.mvp.contract.TeacherHealthContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

public class TeacherHealthPresenter extends TeacherHealthContract.Presenter {

    public TeacherHealthPresenter(TeacherHealthContract.View view) {
        super(view);
    }

    @Override
    public void loadHealthCount() {
        // The literal "teacher" selects whose count the Api returns. Only _onNext is overridden,
        // so a failure gets whatever RxSubscriber does by default and the view receives nothing.
        addRx2Destroy(new RxSubscriber<PeopleHealthCount>(Api.getHealthCount("teacher")) {
            @Override
            protected void _onNext(PeopleHealthCount count) {
                mView.showHealthCount(count);
            }
        });
    }
}
