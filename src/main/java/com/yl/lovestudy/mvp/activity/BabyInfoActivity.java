/*
 * Shows a paged list of students through BaseListActivity, with a StudentInfoListAdapter built
 * from the presenter's data list. An RxBus subscription opened in initPresenter stays alive for
 * the activity's lifetime and is disposed in onDestroy.
 */
package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.adapter.StudentInfoListAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.event.EventRefresh;
import com.yl.lovestudy.mvp.contract.BabyInfoManageContract;
import com.yl.lovestudy.mvp.presenter.BabyInfoManagePresenter;
import com.yl.lovestudy.rx.RxBus;

import io.reactivex.disposables.Disposable;

/**
 * List of students that reloads whenever the student info form sends its refresh (RxBus).
 */
public class BabyInfoActivity extends BaseListActivity<BabyInfoManagePresenter> implements BabyInfoManageContract.View {
    /**
     * The subscription is created in initPresenter and disposed in onDestroy.
     */
    private Disposable mRefresh;

    @Override
    public void initPresenter() {
        // The subscription starts before mPresenter is assigned. The filter passes only events
        // marked with the student-info refresh key, so other refresh kinds never reach
        // onMessageEvent.
        mRefresh = RxBus.getInstance().toObservable(EventRefresh.class)
                .filter(event -> event.isRefresh(EventRefresh.REFRESH_SETTING_STUDENTINFO))
                .subscribe(this::onMessageEvent);

        mPresenter = new BabyInfoManagePresenter(this);
    }

    @Override
    public void initView() {
        setTitle("宝宝信息");
        initList();
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        return new StudentInfoListAdapter(this, mPresenter.getDataList());
    }

    @Override
    public void onDestroy() {
        // Disposing before the base teardown stops any further refresh events from triggering a
        // reload.
        mRefresh.dispose();
        super.onDestroy();
    }

    /**
     * Sent on the main thread. Any non-null event forces a reload with loadData(true).
     */
    public void onMessageEvent(EventRefresh event) {
        if (event != null) {
            // Passing true asks the presenter for a fresh first page rather than the next page.
            mPresenter.getPageData(true);
        }
    }
}
