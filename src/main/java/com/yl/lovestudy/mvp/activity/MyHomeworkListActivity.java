/*
 * Lists homework items through the base list activity with HomeWorkListPresenter, which receives
 * the launching intent. The first page reloads whenever a RefreshEvent4 is posted on EventBus,
 * registered in initPresenter and unregistered in onDestroy. The title depends on Config's
 * co-education viewer flag, and a result for request code 110 replaces one edited item in place
 * for users Config does not mark as teacher.
 */
package com.yl.lovestudy.mvp.activity;

import android.app.Activity;
import android.content.Intent;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.HomeworkListAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.HomeWork;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import com.yl.lovestudy.mvp.contract.HomeWorkListContract;

import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.mvp.presenter.HomeWorkListPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.yl.lovestudy.event.RefreshEvent4;

import com.yl.lovestudy.Config;

public class MyHomeworkListActivity extends BaseListActivity<HomeWorkListContract.Presenter> implements HomeWorkListContract.View {
    @Override
    public void initPresenter() {
        // EventBus.register throws unless the class has a @Subscribe method; onMessageEvent meets
        // that.
        EventBus.getDefault().register(this);

        presenter = new HomeWorkListPresenter(this, getIntent());
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        return new HomeworkListAdapter(mContext, presenter.getDataList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_with_title;
    }

    @Override
    public void initView() {
        setTitle(Config.getInstance().isCoEducationViewer() ? "查看家园共育" : "我的小任务");
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call so the bus stops holding and calling this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent4 event) {
        if (event != null) {
            presenter.getPageData(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!Config.getInstance().isTeacher() && requestCode == 110 && resultCode == Activity.RESULT_OK) {
            int position = data.getIntExtra("int1", -1);
            HomeWork bean = (HomeWork) data.getSerializableExtra("bean");
            // Position is -1 when the result has no "int1" extra, and then nothing changes; for
            // position 2, item 2 is swapped for the returned bean and only that row is refreshed.
            if (position != -1) {
                List<HomeWork> list = presenter.getDataList();
                list.remove(position);
                list.add(position, bean);
                changeItem(position);//刷新
            }
        }
    }
}
