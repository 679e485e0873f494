/*
 * Shows a course index list that loads more pages on scroll but has no pull-to-refresh, with items
 * and course type taken from a presenter built from the fragment arguments. It also listens on
 * EventBus for CourseQuestBean objects and passes each to presenter.updateQuest. Registration
 * happens in createPresenter and is undone in onDestroyView, so the two calls must stay paired.
 */
package com.yl.lovestudy.mvp.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.CourseIndexAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.CourseQuestBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.CourseIndexPresenter;
import com.yl.lovestudy.mvp.contract.CourseIndexView;

import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.mvp.presenter.CourseIndexPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CourseIndexFragment extends BaseListFragment<CourseIndexPresenter> implements CourseIndexView {

    @BindView(R.id.rv_monitor)
    public RecyclerView rv;

    @Override
    public void createPresenter() {
        // Must stay matched by the unregister in onDestroyView, or events keep reaching a view
        // that is gone.
        EventBus.getDefault().register(this);
        presenter = new CourseIndexPresenterImpl(this, getArguments());
    }

    @Override
    public void initViews() {
        setLayoutManager(new LinearLayoutManager(mActivity));
        setRefreshEnabled(false);
        setLoadMoreEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_index;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseQuestBean bean) {
        // A null bean is ignored, so updateQuest only ever receives a real object.
        if (bean != null) {
            presenter.updateQuest(bean);
        }
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // The adapter also gets the presenter's course type, alongside the items, to render each
        // row.
        return new CourseIndexAdapter(mActivity, presenter.getItems(),presenter.getCourseType());
    }
}
