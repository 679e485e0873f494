/*
 * Turns the base screen into a paged list: a pull-to-refresh layout wraps a TvRecyclerView, and
 * the presenter loads data through getPageData(true) for the first page or getPageData(false) for
 * the next one. A new load starts only when the presenter reports no request in flight. Loads are
 * triggered by onCreate, onResume after mIsRefresh was set, the pull header, the load-more footer,
 * or reaching the bottom of the optional outer scroll view. Public methods such as updateList,
 * finishRefresh and finishLoadMore report results back to the list. Glide image requests are
 * paused while either view scrolls.
 */
package com.yl.lovestudy.base.activity;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.widget.MyScrollView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public abstract class BaseListActivity<P extends AListPresenter> extends BaseActivity<P> implements
        OnRefreshListener, OnLoadMoreListener {
    /**
     * When true, the next onResume reloads the first page and clears the flag.
     */
    protected boolean mIsRefresh = false;
    /**
     * Set by finishLoadMore; while true, reaching the bottom of the scroll view requests no
     * further page.
     */
    private boolean mIsNoMoreData;
    private static final String TAG = "BaseListActivity";
    /**
     * Optional in the layout, so it may stay null; only the scroll-state listener in initUI uses
     * it.
     */
    @BindView(R.id.scroll)
    @Nullable
    protected MyScrollView mScrollView;
    @BindView(R.id.refresh)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    protected TvRecyclerView mRecyclerView;

    protected MultiItemTypeAdapter mAdapter;
    /**
     * Gates paging by the footer (via updateList) and by the scroll view. initUI overwrites it
     * with isLoadMoreEnabled().
     */
    private boolean mEnableLoreMore = true;
    /**
     * Chooses how refresh loads the first page: through the pull header when true, or directly
     * when false.
     */
    private boolean mRefreshEnabled = true;
    protected StaggeredGridLayoutManager mLayoutManager;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_list;
    }

    /**
     * 如果需要去其他的layoutManager 设定layoutManager
     */
    public void setLinearLayoutManager() {
        // Despite the name, sets a vertical staggered grid of five columns. initUI calls it, so
        // overriding it changes the list's layout.
        mLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag that onStop sets, so the scroll listeners touch Glide again once the
        // screen is visible.
        mDestroy = false;
        if (mIsRefresh) {
            refresh();
            mIsRefresh = false;
        }
    }

    @Override
    protected void onStop() {

        super.onStop();
        // Marks the hidden screen so the scroll listeners stop pausing and resuming Glide until
        // onResume.
        mDestroy = true;
    }

    @Override
    protected final void initUI() {
        super.initUI();
        mRecyclerView.setFocusable(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        setLinearLayoutManager();
        mEnableLoreMore = isLoadMoreEnabled();
        // An other version's screen makes its adapter in createAdapter and handles its own clicks.
        MultiItemTypeAdapter created = createAdapter();
        // createAdapter wins over getAdapter. If both return null, the list gets a null adapter,
        // and updateList would then fail.
        mAdapter = created != null ? created : getAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Starts off; updateList turns the footer on once the list holds at least 20 items.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollDrag(true);
        // The default click handler is added only to an adapter from getAdapter; an adapter from
        // createAdapter keeps its own clicks.
        if (created == null && mAdapter != null) mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                jumpItemDetailActivity(position);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // After onStop or onDestroy the screen's Glide calls are skipped.
                if (mDestroy) return;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    KLog.d(TAG, "scrollEnd:RecyclerView");

                    Glide.with(mContext).resumeRequests();
                } else {
                    KLog.d(TAG, "scrollStart:RecyclerView");
                    Glide.with(mContext).pauseRequests();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        if (mScrollView != null)
            mScrollView.setScrollStateListener(new MyScrollView.ScrollStateListener() {
                @Override
                public void scrollStart() {
                    KLog.d(TAG, "scrollStart:ScrollView");
                    if (!mDestroy) Glide.with(mContext).pauseRequests();
                }

                @Override
                public void scrollEnd() {
                    KLog.d(TAG, "scrollEnd:ScrollView");
                    if (!mDestroy) Glide.with(mContext).resumeRequests();
                }

                @Override
                public void scrollChanged(int scrollY, int oldScrollY) {
                    // At the bottom when the visible height reaches the content height: a 3000 px
                    // range with a 1080 px view triggers from scrollY 1920.
                    if ((scrollY + mScrollView.getHeight() >=
                            mScrollView.computeVerticalScrollRange())) {
                        // Skips when there is no more data, paging is off or a request is already
                        // running, so repeated scroll events don't stack requests.
                        if (!mIsNoMoreData && mEnableLoreMore && !mPresenter.isRequestNet()) {
                            mPresenter.getPageData(false);
                        }


                    }
                }
            });
    }


    @Override
    protected void initData() {
        // The first page loads as soon as onCreate reaches initData.
        refresh();

    }

    protected void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
        // Also switches how refresh loads, since the layout won't refresh itself while pulling is
        // off.
        mRefreshLayout.setEnableRefresh(enabled);
    }

    /**
     * Loads the first page: with the pull header where pulling is on, else at once (the layout
     * won't refresh itself while pulling is off).
     */
    private void refresh() {
        if (mRefreshEnabled) {
            mRefreshLayout.autoRefresh();
        } else {
            onRefresh(mRefreshLayout);
        }
    }

    protected void setLoadMoreEnabled(boolean enabled) {
        mEnableLoreMore = enabled;
    }

    /**
     * The number of items a page of the list holds (20 unless set).
     */
    public void setPageSize(int pageSize) {
        // Needs mPresenter, so it can only be called after onCreate has set the presenter up.
        mPresenter.setPageSize(pageSize);
    }

    /**
     * The other versions' list screens turn loading further pages on or off here.
     */
    public boolean isLoadMoreEnabled() {
        return mEnableLoreMore;
    }


    protected MultiItemTypeAdapter getAdapter() {
        return null;
    }

    /**
     * The other versions' list screens give their adapter here instead of getAdapter.
     */
    public MultiItemTypeAdapter createAdapter() {
        return null;
    }

    protected void jumpItemDetailActivity(int position) {
    }

    /**
     * The other versions' list screens: a vertical list.
     */
    public void initList() {
        setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
    }

    protected void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void updateList() {
        mAdapter.notifyDataSetChanged();
        // Fewer than 20 items leaves the footer off (15 items never show it). The footer is never
        // switched back off here.
        if (mAdapter.getItemCount() >= 20) {
            mRefreshLayout.setEnableLoadMore(mEnableLoreMore);
        }
    }

    public void finishRefresh() {
        // After ending the refresh animation, focus returns to the list 200 ms later so a remote
        // control can move through it at once.
        mRefreshLayout.finishRefresh(0);
        new Handler().postDelayed(() -> {
            if (mRecyclerView != null) {
                mRecyclerView.requestFocus();
                mRecyclerView.requestFocusFromTouch();

            }
        }, 200);

    }

    public void finishLoadMore(boolean noMore) {
        mIsNoMoreData = noMore;
        // Reports success; with noMore true the footer shows that no data is left, and
        // scroll-triggered paging stops.
        mRefreshLayout.finishLoadMore(0, true, noMore);

    }


    public void noData() {
        // An empty result is handled like a finished refresh, including the delayed focus request.
        finishRefresh();
    }

    public void refreshError() {
        // Ends the animation without the focus request that finishRefresh makes.
        mRefreshLayout.finishRefresh(0);
    }

    public void loadMoreError() {
        // Reports a failed load without marking the end of the data.
        mRefreshLayout.finishLoadMore(0, false, false);
    }

    public void insert(int startPos, int count) {
        // Each of these change notices is skipped while there is no adapter.
        if (mAdapter != null) mAdapter.notifyItemRangeInserted(startPos, count);
    }

    public void changeItem(int pos) {
        if (mAdapter != null) mAdapter.notifyItemChanged(pos);
    }

    public void changeItem(int pos, String payload) {
        if (mAdapter != null) mAdapter.notifyItemChanged(pos, payload);
    }

    public void removeItem(int pos) {
        if (mAdapter != null) mAdapter.notifyItemRemoved(pos);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refresh) {
        // Ignored while a request is running, so a second pull doesn't start a duplicate
        // first-page load.
        if (mPresenter != null && !mPresenter.isRequestNet())
            mPresenter.getPageData(true);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refresh) {
        // Same guard as onRefresh, here asking for the next page.
        if (mPresenter != null && !mPresenter.isRequestNet())
            mPresenter.getPageData(false);

    }

    /**
     * A thin line between the rows.
     */
    protected void setDefaultItemDecoration() {
        // Adds another divider on each call.
        mRecyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this,
                androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
    }
}
