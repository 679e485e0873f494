/*
 * Keeps the comment list the view's adapter reads and refreshes it from the server, and loadDetail
 * records a watch of a node while ignoring the reply. Comments are always fetched for the node
 * read from the intent, whereas loadDetail and sendComment use the node the caller passes in.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.yl.lovestudy.bean.Comment;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.VideoDetailPresenter;
import com.yl.lovestudy.mvp.contract.VideoDetailView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * The video sent as the "bean" extra; its comments in the mode of the "String1" extra.
 */
public class VideoDetailPresenterImpl extends VideoDetailPresenter {
    private final NodeContent mNode;
    private final List<Comment> mComments = new ArrayList<>();

    public VideoDetailPresenterImpl(VideoDetailView view, Intent intent) {
        super(view);
        // Read once at construction; loadComments depends on this node and uses its id on every
        // call.
        mNode = (NodeContent) intent.getSerializableExtra("bean");
    }

    @Override
    public List<Comment> getComments() {
        return mComments;
    }

    @Override
    public void loadDetail(NodeContent node) {
        // Only records the watch; the reply is discarded and the view is not told of success or
        // failure.
        addRx2Destroy(new RxSubscriber<String>(Api.saveNodeContentWatchRecord(node.getNode_id(), node.getId())) {
            @Override
            protected void _onNext(String result) {
            }
        });
    }

    @Override
    public void loadComments(String mode) {
        addRx2Destroy(new RxSubscriber<List<Comment>>(Api.getComments(mNode.getId(), mode)) {
            @Override
            protected void _onNext(List<Comment> comments) {
                // Replaced in place, so the adapter holding the list from getComments sees the new
                // comments when refreshComments runs.
                mComments.clear();
                mComments.addAll(comments);
                mView.refreshComments();
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }

    @Override
    public void sendComment(NodeContent node, String content, String mode) {
        addRx2Destroy(new RxSubscriber<String>(Api.addComment(node.getId(), content, mode)) {
            @Override
            protected void _onNext(String result) {
                mView.toast("评论成功");
                // After the server accepts the comment, the whole list is reloaded in the same
                // mode for the intent's node rather than the new comment being appended locally.
                loadComments(mode);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }
}
