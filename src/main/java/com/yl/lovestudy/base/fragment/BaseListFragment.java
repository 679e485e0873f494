package com.yl.lovestudy.base.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.widget.ItemDecorationVertical;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Base for paged TV lists: subclasses supply the adapter and the item-click target, and paging
 * runs through the presenter.
 */
public abstract class BaseListFragment<P extends AListPresenter> extends BaseFragment<P> {

    private static final String TAG = "BaseListFragment";
    @BindView(R.id.rv_content)
    protected TvRecyclerView mRecyclerView;
    private String mNoDataText = "暂无数据";
    private String mLoadErrorText = "加载失败";
    protected MultiItemTypeAdapter mAdapter;
    private boolean mLoadMoreEnabled = true;
    /**
     * True while a drag or fling is in progress, so going idle resumes Glide only after this
     * listener has paused it.
     */
    private boolean IsScrolling = false;

    @Override
    protected final void initUI() {
        super.initUI();
        initLayoutManager();
        initRecyclerView();
        // An other version's page makes its adapter in createAdapter and handles its own clicks.
        MultiItemTypeAdapter created = createAdapter();
        mAdapter = created != null ? created : getAdapter();
        mRecyclerView.setAdapter(mAdapter);
        if (created == null) mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Passes the adapter position, not a data id.
                jumpPartyInfoDetailActivity(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Focus pushing past the bottom edge fetches the next page, but only while more data is
        // flagged and no request is in flight, so repeated key presses don't stack requests.
        mRecyclerView.setOnInBorderKeyEventListener((direction, view) -> {
            if (direction == View.FOCUS_DOWN && mLoadMoreEnabled && null != mPresenter
                    && mRecyclerView.hasMoreData()
                    && !mPresenter.isRequestNet()) {
                mPresenter.getPageData(false);
            }

            // Returning false leaves the key event unconsumed.
            return false;
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当页面滑动的时候停止加载图片
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        IsScrolling = true;
                        Glide.with(mActivity).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (IsScrolling) {
                            Glide.with(mActivity).resumeRequests();
                        }
                        IsScrolling = false;
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void initData() {
        // Called with true here; bottom-edge paging passes false.
        mPresenter.getPageData(true);
    }

    //绑定适配器
    protected MultiItemTypeAdapter getAdapter() {
        return null;
    }

    /**
     * The other versions' list pages give their adapter here instead of getAdapter.
     */
    public MultiItemTypeAdapter createAdapter() {
        return null;
    }

    protected void jumpPartyInfoDetailActivity(int id) {
    }

    /**
     * Sets the list's layout manager before its adapter, where a page wants its own.
     */
    public void initLayoutManager() {
    }

    /**
     * The other versions' list pages set up their list here (layout manager, dividers).
     */
    public void initRecyclerView() {
    }

    /**
     * Redraws one item, with a payload that says what changed.
     */
    public void changeItem(int position, String payload) {
        mAdapter.notifyItemChanged(position, payload);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Whether the list scrolls inside the page's scrolling parent (off: the parent scrolls it).
     */
    public void setNestedScrollingEnabled(boolean enabled) {
        mRecyclerView.setNestedScrollingEnabled(enabled);
    }

    /**
     * The number of columns of a grid page.
     */
    public void setSpanCount(int spanCount) {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager) {
            ((androidx.recyclerview.widget.StaggeredGridLayoutManager) manager).setSpanCount(spanCount);
        }
    }

    // What the other versions' list pages call on their base: a default layout, their set-up hook,
    // the page size and whether further pages load.

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView() {
        initViews();
    }

    public void initViews() {
    }

    /**
     * A one-column list.
     */
    public void initListView() {
        setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * The list here has no pull to refresh, so it stays off whatever is asked.
     */
    public void setRefreshEnabled(boolean enabled) {
    }

    public void setPageSize(int pageSize) {
        mPresenter.setPageSize(pageSize);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    /**
     * 设置空白页文字
     */
    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /**
     * 设置显示加载失败时的显示
     */
    public void setLoadErrorText(String text) {
        mLoadErrorText = text;
    }


    public void updateList() {
        mAdapter.notifyDataSetChanged();
        //是否有更多数据
        if (mAdapter.getItemCount() >= 20) {
            mRecyclerView.setHasMoreData(true);
        }
    }

    public void finishLoadMore(boolean end) {
        if (end) {
            mRecyclerView.finishLoadMoreWithNoMore();
        } else {
            mRecyclerView.finishLoadMore();
        }
    }
    public void noData() {
        mRecyclerView.finishLoadMore();
    }

    // The list here has no pull to refresh: there is no refresh to end.
    public void finishRefresh() {
    }

    public void refreshError() {
    }

    public void loadMoreError() {
        mRecyclerView.finishLoadMore();
    }

    public void loadError() {
        mRecyclerView.finishLoadMore();
    }

    /**
     * The other versions' list pages: a vertical list, loaded page by page.
     */
    public void initList() {
        setLayoutManager(new LinearLayoutManager(mActivity));
    }

    public void loadData() {
        mPresenter.getPageData(true);
    }

    public void changeItem(int position) {
        if (mAdapter != null) mAdapter.notifyItemChanged(position);
    }

    public void removeItem(int position) {
        if (mAdapter != null) mAdapter.notifyItemRemoved(position);
    }

    /**
     * A vertical list with a thin line between the rows.
     */
    public void setDefaultItemDecoration() {
        initList();
        mRecyclerView.addItemDecoration(new ItemDecorationVertical(Color.GRAY, 1, 0, 0));
    }

    public void insert(int positionStart, int itemCount) {
        // Guards calls that arrive before initUI has created the adapter.
        if (mAdapter != null)
        mAdapter.notifyDataSetChanged();
    }
}
