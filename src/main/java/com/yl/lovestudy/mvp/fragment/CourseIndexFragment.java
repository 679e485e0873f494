package com.yl.lovestudy.mvp.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.lovestudy.adapter.CourseIndexAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.CourseQuestBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import contract.CourseIndexPresenter;
import contract.CourseIndexView;

import org.greenrobot.eventbus.ThreadMode;

import presenters.CourseIndexPresenterImpl;

import eventbus.EventBus;
import eventbus.Subscribe;

/**
 * Course index list that applies CourseQuestBean events to the presenter's items.
 */
public class CourseIndexFragment extends BaseListFragment<CourseIndexPresenter> implements CourseIndexView {

    @BindView(2131363436)
    public RecyclerView rv;

    @Override
    public void createPresenter() {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        presenter = new CourseIndexPresenterImpl(this, getArguments());
    }

    @Override
    public void initViews() {
        setLayoutManager(new LinearLayoutManager(hostActivity));
        setRefreshEnabled(false);
        // More items load when the end is reached; pull-to-refresh is off.
        setAutoLoadMore(true);
    }

    @Override
    public int getLayoutId() {
        return 2131558714;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread; a null bean is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseQuestBean bean) {
        if (bean != null) {
            presenter.updateQuest(bean);
        }
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // The course type is read once, when the adapter is created.
        return new CourseIndexAdapter(hostActivity, presenter.getItems(),presenter.getCourseType());
    }
}
