/*
 * Loads the students' health counts and keeps them, so that a row click can open that child's
 * daily answers. loadHealthCount must succeed before onItemClick, which reads the kept counts.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.yl.lovestudy.bean.PeopleHealthCount;
import com.yl.lovestudy.mvp.activity.MyEveryDayHealthActivity;
import com.yl.lovestudy.mvp.contract.HealthStudentContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

public class HealthStudentPresenter extends HealthStudentContract.Presenter {
    /**
     * The last counts loaded; null until the first answer arrives.
     */
    private PeopleHealthCount mCount;

    public HealthStudentPresenter(HealthStudentContract.View view) {
        super(view);
    }

    @Override
    public void loadHealthCount() {
        addRx2Destroy(new RxSubscriber<PeopleHealthCount>(Api.getHealthCount("student")) {
            @Override
            protected void _onNext(PeopleHealthCount count) {
                mCount = count;
                mView.showHealthCount(count);
            }
        });
    }

    /**
     * A child's row opens the child's answers of today.
     */
    @Override
    public void onItemClick(android.view.View itemView, int position) {
        Intent intent = new Intent(mContext, MyEveryDayHealthActivity.class);
        intent.putExtra("type", "student");
        // position indexes the kept list, so it must match the rows shown from those same counts.
        intent.putExtra("uuid", mCount.getList().get(position).getUuid());
        mView.gotoActivity(intent);
    }
}
