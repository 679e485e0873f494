/*
 * Backs the admin page for one class: a grid of class-info entries on top and a paged feed of that
 * class's public info below. A refresh fetches the app's node tree and keeps the children of
 * "班级信息" without "数据管理". It then updates the header and loads the feed. Paging skips the node
 * fetch and only loads the next feed page. The class id given to the constructor keys every feed
 * request.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.AppNodes;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.FgClassForAdminPageContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FgClassForAdminPagePresenter extends FgClassForAdminPageContract.Presenter {

    private String mClassId = "";
    /**
     * Filled on refresh and returned by reference from getChildrenItemList, so the view sees each
     * refill in place.
     */
    private ArrayList<AppNodes> mChildrenItems = new ArrayList<>();

    public FgClassForAdminPagePresenter(FgClassForAdminPageContract.View view, String classId) {
        super(view);
        mClassId = classId;
    }

    @Override
    public ArrayList<AppNodes> getChildrenItemList() {
        return mChildrenItems;
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        if (isRefresh) {
            // The feed is requested only after the nodes arrive, so a failed node fetch shows
            // loadError and loads no feed.
            addRx2Stop(new RxSubscriber<List<AppNodes>>(Api.getAppNodes()) {
                @Override
                protected void _onNext(List<AppNodes> list) {
                    // If no node is named "班级信息", neither the header nor the feed is loaded.
                    for (AppNodes appNodes : list) {
                        if ("班级信息".equals(appNodes.getName())) {
                            ArrayList<AppNodes> children = appNodes.getChildren();
                            for (Iterator<AppNodes> it = children.iterator(); it.hasNext(); ) {
                                if ("数据管理".equals(it.next().getName())) {
                                    it.remove();
                                }
                            }
                            // Cleared before the refill so that repeated refreshes don't duplicate
                            // entries.
                            mChildrenItems.clear();
                            mChildrenItems.addAll(children);
                            mView.updateHeadView();
                            getContent();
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

    public void getContent() {
        addRx2Stop(new RxSubscriber<List<NodeContent>>(Api.getAdminPublicInfo(getPage(), mClassId)) {
            @Override
            protected void _onNext(List<NodeContent> list) {
                setDataList(list);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.loadError();
            }
        });
    }

}
