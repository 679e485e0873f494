/*
 * Loads a paged homework list whose source depends on the role captured at construction. Teachers
 * request by role name and the id from the intent's "String1" extra. Everyone else requests their
 * submitted work by page alone. Both paths report failure the same way.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.yl.lovestudy.App;
import com.yl.lovestudy.bean.HomeWork;
import com.yl.lovestudy.mvp.contract.HomeWorkListContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class HomeWorkListPresenter extends HomeWorkListContract.Presenter {

    private final String mId;
    private boolean mIsTeacher;//是否是老师


    public HomeWorkListPresenter(HomeWorkListContract.View view, Intent intent) {
        super(view);

        mId = intent.getStringExtra("String1");
        // Read once here, so a later role change in Config does not affect this presenter.
        mIsTeacher = App.getInstance().getConfig().isTeacher();
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        if (mIsTeacher) {//老师
            String roleName = App.getInstance().getConfig().getRoleName();
            addRx2Destroy(new RxSubscriber<List<HomeWork>>(Api.catWork(getPage(), roleName, mId)) {
                @Override
                protected void _onNext(List<HomeWork> homeWorks) {
                    setDataList(homeWorks);
                }

                @Override
                protected void _onError(String message) {
                    super._onError(message);
                    // On either path, pageFailed runs before loadError.
                    pageFailed();
                    mView.loadError();
                }
            });
        } else {//学生或者家长
            addRx2Destroy(new RxSubscriber<List<HomeWork>>(Api.getSubmitWork(getPage())) {
                @Override
                protected void _onNext(List<HomeWork> homeWorks) {
                    setDataList(homeWorks);
                }
                @Override
                protected void _onError(String message) {
                    super._onError(message);
                    pageFailed();
                    mView.loadError();
                }
            });
        }
    }
}
