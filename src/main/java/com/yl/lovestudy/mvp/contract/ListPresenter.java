package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.bean.NodeContent;

import java.util.List;

/**
 * The presenter of the contents waiting for release: their pages, and the schools to pick from.
 */
public abstract class ListPresenter extends AListPresenter<WaitReleaseView, NodeContent> {
    public ListPresenter(WaitReleaseView view) {
        super(view);
    }

    public List<NodeContent> getList() {
        return getDataList();
    }

    public void refresh(boolean isRefresh) {
        getPageData(isRefresh);
    }

    public abstract void loadSchools();
}
