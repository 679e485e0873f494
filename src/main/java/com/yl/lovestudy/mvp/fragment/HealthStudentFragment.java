/*
 * Shows health counts as a vertical list. initView sets up the RecyclerView and asks the presenter
 * for the counts, and the presenter hands them back through showHealthCount, which builds an
 * adapter over the returned list. Taps on a row go to the presenter with the row view and
 * position, so this fragment does not handle them itself.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.HealthTeacherAdapter;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.PeopleHealthCount;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.HealthStudentContract;

import com.yl.lovestudy.mvp.presenter.HealthStudentPresenter;

public class HealthStudentFragment extends BaseFragment<HealthStudentPresenter> implements HealthStudentContract.View {


    @BindView(R.id.rv)
    public RecyclerView rv;

    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_teacher;
    }

    @Override
    public void initView() {
        // Turning off the overscroll effect hides the glow at the ends of the list.
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //取消自动聚焦
        rv.setFocusable(false);
        rv.setFocusableInTouchMode(false);
        rv.requestFocus();

        layoutManager = new LinearLayoutManager(mActivity);
        rv.setLayoutManager(layoutManager);
        // The load starts only once the layout manager is set, so the adapter made in
        // showHealthCount has a RecyclerView ready to draw into.
        presenter.loadHealthCount();
    }

    @Override
    public void initPresenter() {
        presenter = new HealthStudentPresenter(this);
    }

    @Override
    public void showHealthCount(PeopleHealthCount count) {
        // Each call makes a new adapter over the count's list and replaces the old one, so a
        // repeated load shows the latest counts.
        MultiItemTypeAdapter adapter = new HealthTeacherAdapter(mActivity, count.getList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                // The null check drops a tap that arrives once the presenter is gone.
                if (presenter != null)
                    presenter.onItemClick(itemView, position);
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

}
