/*
 * Loads and posts comments for the content item held by NodeContentCache, read once when the
 * presenter is built. Loaded comments go through setDataList; posting one only produces a toast
 * and does not reload the list.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.Comment;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.CommentContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.NodeContentCache;

import java.util.List;

public class CommentPresent extends CommentContract.Presenter {

    private NodeContent mNodeContent;

    public CommentPresent(CommentContract.View view) {
        super(view);
        mNodeContent = NodeContentCache.getInstance().getNodeContent();
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // With no cached item, both loading and posting return at once, leaving the view with
        // neither a result nor an error.
        if (mNodeContent == null) {
            return;
        }
        //获取评论信息
        addRx2Destroy(new RxSubscriber<List<Comment>>(Api.getCommentList(mNodeContent.getId())) {
            @Override
            protected void _onNext(List<Comment> comments) {
                setDataList(comments);
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
                mView.loadError();
            }
        });
    }

    @Override
    public void addComment(String content) {
        if (mNodeContent == null) {
            return;
        }

        addRx2Destroy(new RxSubscriber<String>(Api.addComment(content, mNodeContent.getId())) {
            @Override
            protected void _onNext(String o) {
                mView.toast("发布评论成功,等待审核!");
            }

            @Override
            protected void _onError(String msg) {
                // A failed post shows only this toast, without the base error handling.
                mView.toast("发布评论失败!");
            }
        });
    }
}
