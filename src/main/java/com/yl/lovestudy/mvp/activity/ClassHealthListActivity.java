/*
 * Shows per-class student health counts in a vertical list and opens a class's status screen when
 * a row is tapped. initView sets the layout manager and asks HealthListPresenter to load counts
 * for "student". The presenter answers through showHealthCount, which builds an adapter on the
 * received list and attaches it. Tapping row i sends that row's class code and name to
 * ClassStatueActivity as the "class_code" and "class_name" extras.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.HealthClassAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.PeopleHealthCount;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.HealthListContract;

import com.yl.lovestudy.mvp.presenter.HealthListPresenter;

/**
 * 健康详情列表界面
 */
public class ClassHealthListActivity extends BaseActivity<HealthListPresenter> implements HealthListContract.View {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    public LinearLayoutManager layoutManager;
    public HealthClassAdapter adapter;

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        // initView calls the presenter, so it must already be set when initView runs.
        presenter = new HealthListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_list;
    }

    @Override
    public void initView() {
        setTitle("详细数据");
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // This only starts the request. The list has no adapter until the presenter calls
        // showHealthCount.
        presenter.loadHealthCount("student");
    }

    @Override
    public void showHealthCount(final PeopleHealthCount count) {
        // A new adapter and listener are made on each call, so a second load replaces the old rows
        // instead of adding to them.
        adapter = new HealthClassAdapter(mContext, count.getList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int i) {
                try {
                    // Row i is read from the same list the adapter was built from. A failed lookup
                    // is only printed, so that tap opens nothing.
                    PeopleHealthCount.ListBean bean = count.getList().get(i);
                    Intent intent = new Intent(mContext, ClassStatueActivity.class);
                    // These extra keys are what the receiving screen finds in its intent, which it
                    // hands to its presenter's handleIntent.
                    intent.putExtra("class_code", bean.getClassCode());
                    intent.putExtra("class_name", bean.getClassName());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int i) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
    }
}
