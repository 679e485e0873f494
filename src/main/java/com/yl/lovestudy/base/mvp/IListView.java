package com.yl.lovestudy.base.mvp;

public interface IListView extends IView {
    void updateList();

    void changeItem(int position);

    void changeItem(int position,String payloads);

    void removeItem(int position);

    void refreshError();

    /**
     * The page couldn't be loaded (the other versions' name): as a failed refresh.
     */
    default void loadError() {
        refreshError();
    }

    void loadMoreError();

    /**
     * end true means no further pages; false allows another load-more.
     */
    void finishLoadMore(boolean end);

    void noData();

    void finishRefresh();

    public void insert(int positionStart, int itemCount);
}
