package com.yl.lovestudy.mvp.activity;

import android.content.Intent;

import com.yl.lovestudy.adapter.ParentInfoListAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.StudentInfo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import contract.ParentInfoManagePresenter;
import contract.ParentInfoManageView;

import org.greenrobot.eventbus.ThreadMode;

import impl.ParentInfoManagePresenterImpl;

import rg.c_2;
import rg.m_2;

import event.MessageEvent;

/**
 * Lists the parents of one student and refreshes whenever a non-null MessageEvent arrives.
 */
public class ParentInfoManageActivity extends BaseListActivity<ParentInfoManagePresenter> implements ParentInfoManageView {

    public StudentInfo studentInfo;
    public Intent intent;

    @Override
    public void initPresenter() {
        // Paired with c_2.c().q(this) in onDestroy. Keep both calls balanced.
        c_2.c().o(this);
        intent = getIntent();
        if (intent != null) {
            // studentInfo stays null when there is no extra. The adapter and the menu then skip
            // the student id.
            studentInfo = (StudentInfo) intent.getSerializableExtra("bean");
        }
        // The presenter receives the intent itself, not the parsed studentInfo.
        presenter = new ParentInfoManagePresenterImpl(this, getIntent());
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        ParentInfoListAdapter adapter = new ParentInfoListAdapter(this, presenter.getParentList());
        if (null != studentInfo) {
            adapter.setExtra(studentInfo.getStudentId());
        }
        return adapter;
    }

    @Override
    public void initView() {
        setTitle("家长列表");
        showMenu();
        initList(false);
    }


    @Override
    public void onDestroy() {
        c_2.c().q(this);
        super.onDestroy();
    }

    @Override
    public void onMenuClicked() {
        Intent intent = new Intent(mContext, EditParentByTeacherActivity.class);
        if (null != studentInfo) {
            // The id is sent under the "String1" key, and only when a student is known.
            intent.putExtra("String1", studentInfo.getStudentId());
        }
        mContext.startActivity(intent);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The event's content is not inspected. Any non-null event triggers a full refresh.
        if (event != null) {
            presenter.refresh(true);
        }
    }
}
