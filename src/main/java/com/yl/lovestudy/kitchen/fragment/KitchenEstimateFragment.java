/*
 * Lists estimate entries through the base list fragment and opens each one on click, with the item
 * passed under "bean". Entries already evaluated open the read-only detail screen, and the others
 * open the edit screen. The fragment registers on the default EventBus when its presenter is
 * created and unregisters in onDestroyView. In between, any EstimateSubmitEvent makes the
 * presenter reload its list.
 */
package com.yl.lovestudy.kitchen.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.kitchen.activity.KitchenEstimateDetailActivity;
import com.yl.lovestudy.kitchen.activity.KitchenEstimateEditActivity;
import com.yl.lovestudy.kitchen.adapter.KitchenEstimateAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.yl.lovestudy.kitchen.bean.KitchenEstimateItem;

import com.yl.lovestudy.kitchen.contract.EstimateListPresenter;
import com.yl.lovestudy.kitchen.contract.EstimateListView;

import com.yl.lovestudy.kitchen.event.EstimateSubmitEvent;

import com.yl.lovestudy.kitchen.presenter.EstimateListPresenterImpl;

import org.greenrobot.eventbus.ThreadMode;

public class KitchenEstimateFragment extends BaseListFragment<EstimateListPresenter> implements EstimateListView {

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // The adapter and the click handler both read presenter.getList(), so a clicked position
        // indexes the same list the adapter is drawing.
        MultiItemTypeAdapter adapter = new KitchenEstimateAdapter(context, presenter.getList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                KitchenEstimateItem item = presenter.getList().get(position);
                if (item.isEvaluated()) {
                    Intent intent = new Intent(getContext(), KitchenEstimateDetailActivity.class);
                    intent.putExtra("bean", item);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), KitchenEstimateEditActivity.class);
                    intent.putExtra("bean", item);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void initPresenter() {
        // This registration and the unregister in onDestroyView must stay paired; EventBus throws
        // if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        presenter = new EstimateListPresenterImpl(this);
    }

    @Override
    public void initView() {
        initList();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * MAIN_ORDERED delivers on the main thread but queues the call, so the reload runs after the
     * code that posted the event has returned.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(EstimateSubmitEvent event) {
        if (event != null)
            presenter.loadData(true);
    }
}
