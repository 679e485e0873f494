/*
 * One page of live rooms, shown in a two-column staggered grid with pull-to-refresh turned off. A
 * tap on a room goes to the presenter by position. A DataChangedEvent only marks the page as
 * stale, and the page reloads when it is next shown. A small dialog lets an anchor go to the
 * current room or to the watch records, and cancelling a dialog stops the presenter's request.
 */
package com.yl.lovestudy.mvp.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.LiveManagerAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.LiveRoomInfo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.event.DataChangedEvent;
import com.yl.lovestudy.mvp.contract.FgLivePageContract;
import com.yl.lovestudy.mvp.presenter.FgLivePagePresenter;
import com.yl.lovestudy.utils.DisplayUtils;


import org.greenrobot.eventbus.ThreadMode;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


public class LivePageFragment extends BaseListFragment<FgLivePageContract.Presenter> implements FgLivePageContract.View {

    public AppCompatDialog dialog;
    /**
     * This is set by a data-changed event and cleared once a reload has run, so several events
     * before the page is shown lead to one reload.
     */
    public boolean pendingRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_page;
    }

    @Override
    public void initView() {
        // The grid has two columns, and the span count given to the base class is set to the same
        // 2.
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        setSpanCount(2);
        setRefreshEnabled(false);
    }

    @Override
    public void initPresenter() {
        // Registering here means the event subscription exists before the presenter is built, and
        // onDestroyView removes it again.
        EventBus.getDefault().register(this);
        presenter = new FgLivePagePresenter(this, getArguments());
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        MultiItemTypeAdapter<LiveRoomInfo> adapter = new LiveManagerAdapter(getContext(), R.layout.item_live_manage, presenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                presenter.inToRoom(position);
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling a dialog also cancels the presenter's pending request, so a result that is no
        // longer wanted is not shown.
        presenter.cancelRequest();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops events from reaching a page with no
        // views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DataChangedEvent event) {
        if (event != null) {
            // Only the stale flag is set here, and no reload starts while the page may be hidden.
            pendingRefresh = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The reload runs only when the page goes from hidden to shown and is stale. An event that
        // arrives while the page is showing waits for the next time it is hidden and shown again.
        if (pendingRefresh && !hidden) {
            presenter.getPageData(true);
            pendingRefresh = false;
        }
    }

    @Override
    public void anchorChoose() {
        // The dialog is built once and reused, so the click listeners and layout are set up only
        // on the first call.
        if (dialog == null) {
            View view = View.inflate(mActivity, R.layout.dialog_filter_live, null);
            view.findViewById(R.id.tv_current_live).setOnClickListener(clickListener);
            view.findViewById(R.id.tv_future_live).setOnClickListener(clickListener);
            view.findViewById(R.id.tv_all_live).setOnClickListener(clickListener);
            // The dialog is half the screen wide, for example 540 pixels on a screen 1080 pixels
            // wide, and as tall as its content.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DisplayUtils.getScreenWidth(mActivity) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog = new AppCompatDialog(mActivity);
            dialog.setContentView(view, params);
        }
        // Checking isShowing keeps a second call from showing a dialog that is already open.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Only the current and future options call the presenter, and the all option just
            // closes the dialog.
            if (id == R.id.tv_current_live) {
                presenter.anchorIntoRoom();
            } else if (id == R.id.tv_future_live) {
                presenter.anchorGoToWatchRecord();
            }
            // The dialog closes after any of the three options.
            dialog.dismiss();
        }
    };
}
