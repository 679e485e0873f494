/*
 * Shows node content for a presenter built from the fragment's arguments. Each non-null
 * NodeContent posted on EventBus is delivered on the main thread and passed to updateContent,
 * while the view exists.
 */
package com.yl.lovestudy.mvp.fragment;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseNodeContentFragment;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.ChildNodeContentContract;
import com.yl.lovestudy.mvp.presenter.ChildNodeContentPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NodeContentFragment extends BaseNodeContentFragment<ChildNodeContentContract.Presenter> implements ChildNodeContentContract.View {
    @Override
    public void initPresenter() {
        // Registered before the presenter is built, and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        this.presenter = new ChildNodeContentPresenter(this, getArguments());
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NodeContent content) {
        // Null posts are ignored, so the current content stays on screen.
        if (content != null) {
            updateContent(content);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_node_content;
    }

    @Override
    public void initView() {

    }


}
