/*
 * Lists teacher health entries in a RecyclerView. initView prepares the list, reads the boolean
 * "flag" argument into detailMode, then asks TeacherHealthPresenter to load counts. The presenter
 * answers through showHealthCount, which builds the adapter. In detail mode the items come from
 * getList, and tapping one opens MyEveryDayHealthActivity for that teacher. Otherwise the items
 * come from getNoList and no click handler is set.
 */
package com.yl.lovestudy.mvp.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.HealthTeacherAdapter;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.PeopleHealthCount;
import com.yl.lovestudy.mvp.activity.MyEveryDayHealthActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.TeacherHealthContract;

import com.yl.lovestudy.mvp.presenter.TeacherHealthPresenter;

public class TeacherHealthListFragment extends BaseFragment<TeacherHealthPresenter> implements TeacherHealthContract.View {
    @BindView(R.id.rv)
    public RecyclerView rv;
    public HealthTeacherAdapter adapter;
    /**
     * Set once per view from the "flag" argument; it decides which of the two PeopleHealthCount
     * lists is shown.
     */
    public boolean detailMode = false;
    public LinearLayoutManager layoutManager;

    @Override
    public void initPresenter() {
        presenter = new TeacherHealthPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teacher_health_list;
    }

    @Override
    public void initView() {
        rv.setFocusable(false);
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv.setFocusableInTouchMode(false);
        rv.requestFocus();
        layoutManager = new LinearLayoutManager(mActivity);
        rv.setLayoutManager(layoutManager);
        // getArguments must return a Bundle here, or this line throws. A missing "flag" key reads
        // as false.
        detailMode = getArguments().getBoolean("flag");
        presenter.loadHealthCount();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showHealthCount(PeopleHealthCount healthCount) {
        if (detailMode) {
            // Every call builds a new adapter, which replaces the previous one on rv.
            adapter = new HealthTeacherAdapter(mActivity, healthCount.getList());
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(mActivity, MyEveryDayHealthActivity.class);
                    intent.putExtra("type", "teacher");
                    // Reads the list from healthCount on each click, so position indexes the same
                    // list the adapter was built from.
                    intent.putExtra("uuid", healthCount.getList().get(position).getUuid());
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        } else {
            adapter = new HealthTeacherAdapter(mActivity, healthCount.getNoList());
        }
        rv.setAdapter(adapter);
    }
}
