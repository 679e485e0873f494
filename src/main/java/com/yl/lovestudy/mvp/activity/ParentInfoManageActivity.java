/*
 * Shows the parents of the student passed as a StudentInfo under "bean", and offers a menu to add
 * one. The student's id goes to the adapter as its extra and, from the menu, to
 * EditParentByTeacherActivity under "String1". A subscription taken in initPresenter reloads the
 * list through the presenter for each matching event, and onDestroy ends it.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.ParentInfoListAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.StudentInfo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.event.EventRefresh;
import com.yl.lovestudy.mvp.contract.ParentInfoManageContract;
import com.yl.lovestudy.mvp.presenter.ParentInfoManagePresenter;
import com.yl.lovestudy.rx.RxBus;

import io.reactivex.disposables.Disposable;

/**
 * Lists the parents of one student and refreshes whenever the parent form sends its refresh (RxBus).
 */
public class ParentInfoManageActivity extends BaseListActivity<ParentInfoManagePresenter> implements ParentInfoManageContract.View {
    /**
     * Held only so onDestroy can dispose the subscription.
     */
    private Disposable mRefresh;

    public StudentInfo studentInfo;
    public Intent intent;

    @Override
    public void initPresenter() {
        // Paired with the dispose in onDestroy. Keep both calls balanced.
        mRefresh = RxBus.getInstance().toObservable(EventRefresh.class)
                .filter(event -> event.isRefresh(EventRefresh.REFRESH_SETTING_PARENTINFO))
                .subscribe(this::onMessageEvent);
        // Without the extra, studentInfo stays null: the adapter then gets no extra and the menu
        // sends no student id.
        intent = getIntent();
        if (intent != null) {
            studentInfo = (StudentInfo) intent.getSerializableExtra("bean");
        }
        // The presenter receives the same Intent and reads what it needs from it.
        presenter = new ParentInfoManagePresenter(this, getIntent());
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // The adapter sits over the presenter's data list, so reloads by the presenter appear in
        // it.
        ParentInfoListAdapter adapter = new ParentInfoListAdapter(this, presenter.getDataList());
        if (null != studentInfo) {
            adapter.setExtra(studentInfo.getStudentId());
        }
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_with_title;
    }

    @Override
    public void initView() {
        setTitle("家长列表");
        // Makes the toolbar menu visible; its click is handled by onMenuClicked.
        showMenu();
        initList();
    }


    @Override
    public void onDestroy() {
        // Ends the subscription before the base teardown, so no refresh reaches a destroyed page.
        mRefresh.dispose();
        super.onDestroy();
    }

    @Override
    public void onMenuClicked() {
        // The student id is added only when known; without it the form opens with no "String1"
        // extra.
        Intent intent = new Intent(mContext, EditParentByTeacherActivity.class);
        if (null != studentInfo) {
            intent.putExtra("String1", studentInfo.getStudentId());
        }
        mContext.startActivity(intent);
    }

    /**
     * Receives each event that passed the filter; a non-null event makes the presenter load the
     * page data again with getPageData(true).
     */
    public void onMessageEvent(EventRefresh event) {
        if (event != null) {
            presenter.getPageData(true);
        }
    }
}
