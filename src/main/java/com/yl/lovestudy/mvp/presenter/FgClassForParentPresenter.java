/*
 * Backs the parent's class page: a header grid of class-info entries with a homework badge count,
 * above a paged feed of class public info. A refresh fetches the node tree and keeps the children
 * of "班级信息" without "数据管理". It then loads both the feed and the homework reminder count. Paging
 * only loads the next feed page. The header is redrawn when the count request ends, whether it
 * succeeds or fails.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.AppNodes;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.FgClassForParentContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FgClassForParentPresenter extends FgClassForParentContract.Presenter {

    /**
     * Returned by reference, and the homework count is written into these same node objects.
     */
    private ArrayList<AppNodes> childrenItems = new ArrayList<>();

    public FgClassForParentPresenter(FgClassForParentContract.View view) {
        super(view);
    }

    @Override
    public ArrayList<AppNodes> getChildrenItemList() {
        return childrenItems;
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        if (isRefresh) {
            addRx2Destroy(new RxSubscriber<List<AppNodes>>(Api.getAppNodes()) {
                @Override
                protected void _onNext(List<AppNodes> list) {
                    for (AppNodes appNodes : list) {
                        if ("班级信息".equals(appNodes.getName())) {
                            ArrayList<AppNodes> children = appNodes.getChildren();
                            for (Iterator<AppNodes> it = children.iterator(); it.hasNext(); ) {
                                if ("数据管理".equals(it.next().getName())) {
                                    it.remove();
                                }
                            }
                            childrenItems.clear();
                            childrenItems.addAll(children);
                            getContent();
                            // Started only after childrenItems is filled, because
                            // arrangeHomeWorkCount searches that list for the "作业" entry.
                            getHomeworkCount();
                            break;
                        }
                    }
                }

                @Override
                protected void _onError(String message) {
                    super._onError(message);
                    mView.loadError();
                }
            });
        } else {
            getContent();
        }
    }

    public void getHomeworkCount() {
        addRx2Destroy(new RxSubscriber<String>(Api.getRemindSum("work")) {
            @Override
            protected void _onNext(String s) {
                arrangeHomeWorkCount(s);
            }

            @Override
            protected void _onError(String message) {
                // On failure the count is set to null rather than left as it was, and the header
                // is still redrawn.
                arrangeHomeWorkCount(null);
            }
        });
    }

    public void arrangeHomeWorkCount(String count) {
        // Only the first node named "作业" gets the count. With no such node, the header is redrawn
        // unchanged.
        if (childrenItems.size() != 0)
            for (AppNodes appNodes : childrenItems) {
                if ("作业".equals(appNodes.getName())) {
                    appNodes.setCount(count);
                    break;
                }
            }
        mView.updateHeadView();
    }

    public void getContent() {
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getPublicInfo(getPage(), "class")) {
            @Override
            protected void _onNext(List<NodeContent> list) {
                setDataList(list);
                // From the fifth page on, the view is told to finish loading more, after this
                // page's data is set. For example, page 4 leaves loading open and page 5 ends it.
                if (getPage() >= 5) {
                    mView.finishLoadMore(true);
                }
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.loadError();
            }
        });
    }
}
