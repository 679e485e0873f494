/*
 * Loads the main node list for a type and the view's selected book version ids, then sends one
 * content request per node. Each node's contents are stored on that node, and the view is asked to
 * redraw after every reply. The node list and the book editions live in presenter-owned lists that
 * the getters return directly, so the view reads the same instances that are cleared and refilled.
 * Book editions load on their own call and get a header entry placed first.
 */
package com.yl.lovestudy.zlx.presenter;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.zlx.bean.BookEditions;
import com.yl.lovestudy.zlx.bean.ZLXContent;
import com.yl.lovestudy.zlx.bean.ZLXNode;
import com.yl.lovestudy.zlx.contract.ZlxMainContract;

import java.util.ArrayList;
import java.util.List;

public class ZlxMainPresenter extends ZlxMainContract.Presenter {
    private List<ZLXNode> mDataList = new ArrayList<>();
    private List<BookEditions> mBookEditionsList = new ArrayList<>();


    public ZlxMainPresenter(ZlxMainContract.View view) {
        super(view);
    }


    @Override
    public void getMainNode(String type) {
        // The book version ids are read from the view each time this is called, and the request is
        // registered with addRx2Destroy.
        addRx2Destroy(new RxSubscriber<List<ZLXNode>>(Api.getZlxMainNode(type, mView.getBookVersionIds())) {
            @Override
            protected void _onNext(List<ZLXNode> zlxNodes) {
                // A non-empty reply replaces the list but does not redraw here, because the
                // redraws come from the content replies: with three nodes, the view updates three
                // times.
                if (zlxNodes != null && zlxNodes.size() > 0) {
                    mDataList.clear();
                    mDataList.addAll(zlxNodes);
                    // each node loads its own contents; the view refreshes as they arrive
                    for (ZLXNode zlxNode : mDataList) {
                        getMainNodeContent(type, zlxNode);
                    }
                } else {
                    // A null, empty or failed reply clears the list and redraws at once, since no
                    // content request will follow to trigger a redraw.
                    mDataList.clear();
                    mView.updateRvView();
                }
            }

            @Override
            public void _onError(String msg) {
                mDataList.clear();
                mView.updateRvView();
            }
        });
    }

    @Override
    public List<ZLXNode> getDataList() {
        return mDataList;
    }

    @Override
    public void getBookEditions() {
        addRx2Destroy(new RxSubscriber<List<BookEditions>>(Api.getBookEditions()) {
            @Override
            protected void _onNext(List<BookEditions> list) {
                // A null or empty reply keeps any earlier editions, as the empty error handler
                // does, and the view is never told to refresh, so it must read the list itself.
                if (list != null && list.size()>0) {
                    mBookEditionsList.clear();
                    // header entry shown before the actual editions
                    mBookEditionsList.add(new BookEditions("教材版本"));
                    mBookEditionsList.addAll(list);
                }
            }

            @Override
            public void _onError(String msg) {

            }
        });
    }

    @Override
    public List<BookEditions> getBookEditionsData() {
        return mBookEditionsList;
    }

    public void getMainNodeContent(String type, ZLXNode zlxNode) {
        // Each node is fetched by its own id and grade, and an error sets that node's contents to
        // null, so node contents may be null afterwards.
        addRx2Destroy(new RxSubscriber<List<ZLXContent>>(Api.getZlxMainNodeContent(zlxNode.getId(), zlxNode.getGrade(), type)) {
            @Override
            protected void _onNext(List<ZLXContent> contents) {
                zlxNode.setZlxContents(contents);
                mView.updateRvView();
            }

            @Override
            public void _onError(String msg) {
                zlxNode.setZlxContents(null);
                mView.updateRvView();
            }
        });
    }


}
