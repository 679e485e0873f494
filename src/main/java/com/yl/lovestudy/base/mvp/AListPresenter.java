package com.yl.lovestudy.base.mvp;

import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Presenter of a paged list: getPageData(true) asks for page 1 again, getPageData(false) for the
 * next page; the subclass requests it and hands the page to setDataList.
 */
public abstract class AListPresenter<V extends IListView, D> extends APresenter<V> {
    private static final int PAGE_SIZE = 20;
    protected List<D> mDataList = new ArrayList<>();
    private int mPageSize = PAGE_SIZE;
    private int mPage = 1;
    private boolean mIsRefresh;
    private boolean mIsRequestNet;

    public AListPresenter(V view) {
        super(view);
    }

    public void getPageData(boolean isRefresh) {
        mIsRefresh = isRefresh;
        mPage = isRefresh ? 1 : mPage + 1;
        mIsRequestNet = true;
    }

    /**
     * A refresh replaces the list, a further page is appended; a page shorter than PAGE_SIZE is the
     * last one.
     */
    protected void setDataList(List<D> list) {
        mIsRequestNet = false;
        int size = list == null ? 0 : list.size();
        if (mIsRefresh) {
            mDataList.clear();
            if (size > 0) mDataList.addAll(list);
            mView.updateList();
            mView.finishRefresh();
            if (size == 0) mView.noData();
        } else if (size > 0) {
            int start = mDataList.size();
            mDataList.addAll(list);
            mView.insert(start, size);
        }
        mView.finishLoadMore(size < mPageSize);
    }

    /**
     * A further page that failed is asked for again by the next load-more.
     */
    protected void pageFailed() {
        if (!mIsRefresh) mPage--;
    }

    /**
     * Requests the page and hands it to setDataList; a failed request is told to the view.
     */
    protected void setDataSource(Observable<List<D>> source) {
        addRx2Destroy(new RxSubscriber<List<D>>(source) {
            @Override
            protected void _onNext(List<D> list) {
                setDataList(list);
            }

            @Override
            protected void _onError(String errorMsg) {
                mIsRequestNet = false;
                if (mIsRefresh) {
                    mView.refreshError();
                } else {
                    mPage--;
                    mView.loadMoreError();
                }
                mView.toast(errorMsg);
            }
        });
    }

    public List<D> getDataList() {
        return mDataList;
    }

    public int getPage() {
        return mPage;
    }

    public int getPageSize() {
        return mPageSize;
    }

    /**
     * The number of items a page holds, for screens that ask for other than 20.
     */
    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public boolean isRequestNet() {
        return mIsRequestNet;
    }
}
