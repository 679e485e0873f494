/*
 * Handles an article page with comments: posting a comment, toggling like and collect, loading the
 * comment list and signing up. setNodeContent must be called before loadComments, reload or
 * signUp, because they read mNodeContent. Comments live in a single list that getComments hands
 * out and that is refilled in place when a load succeeds. Like and collect send the target status,
 * switch the node's local status only on success, and re-enable their views on either outcome.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.Comment;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.WebViewCommentContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class WebViewWithCommentPresenter extends WebViewCommentContract.Presenter {
    private NodeContent mNodeContent;
    /**
     * The list is final and refilled in place, so callers holding it from getComments see each new
     * load.
     */
    private final List<Comment> mComments = new ArrayList<>();

    public WebViewWithCommentPresenter(WebViewCommentContract.View view) {
        super(view);
    }


    @Override
    public void addComment(final NodeContent nodeContent, String remark) {
        addRx2Destroy(new RxSubscriber<String>(Api.addComment(remark, nodeContent.getId())) {
            @Override
            protected void _onNext(String s) {
                mView.toast("\u53d1\u5e03\u8bc4\u8bba\u6210\u529f,\u7b49\u5f85\u5ba1\u6838!");
            }

            @Override
            protected void _onError(String message) {
                mView.toast("\u53d1\u5e03\u8bc4\u8bba\u5931\u8d25!");

            }
        });

    }

    @Override
    public void like(final NodeContent node) {
        // The status is computed before the request so that both the success and the failure
        // toasts match the change that was asked for.
        final String nextStatus = node.getWillLikeStatus();//将要改变的赞的状态 1：赞 ；0：未赞
        addRx2Destroy(new RxSubscriber<String>(Api.thumbUp(node.getNode_id(), node.getId(), nextStatus)) {
            @Override
            protected void _onNext(String s) {
                mView.likeViewClickable(true);
                // The node switches its own status only after the server accepts; the text it
                // returns goes to the view along with the new icon.
                String viewTxt = node.switchLikeStatus();
                mView.updateLikeViewStyle(node.getLickIcon(), viewTxt);
                if ("1".equals(nextStatus)) {
                    mView.toast(R.string.t_like_succeed);
                } else {
                    mView.toast(R.string.t_like_cancel_succeed);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.likeViewClickable(true);
                if ("1".equals(nextStatus)) {
                    mView.toast(R.string.t_like_failed);
                } else {
                    mView.toast(R.string.t_like_cancel_failed);
                }
            }
        });
    }

    @Override
    public void collect(final NodeContent node) {
        final String nextStatus = node.getWillCollectStatus();//将要改变的收藏的状态 1：收藏 ；0：取消收藏
        addRx2Destroy(new RxSubscriber<String>(Api.saveCollect(node.getId(), nextStatus)) {
            @Override
            protected void _onNext(String s) {
                mView.collectViewClickable(true);
                // On success only the icon changes; no toast is shown.
                node.switchCollectStatus();
                mView.updateCollectViewIcon(node.getCollectIcon());
            }

            @Override
            protected void _onError(String message) {
                mView.collectViewClickable(true);
                if ("1".equals(nextStatus)) {
                    mView.toast(R.string.t_collect_failed);
                } else {
                    mView.toast(R.string.t_collect_cancel_failed);
                }
            }
        });
    }

    @Override
    public void setNodeContent(NodeContent nodeContent) {
        mNodeContent = nodeContent;
    }

    @Override
    public List<Comment> getComments() {
        return mComments;
    }

    @Override
    public void loadComments() {
        // Uses the plain comment list request, while reload asks for a given mode.
        showComments(Api.getCommentList(mNodeContent.getId()));
    }

    /**
     * The comments again, of the given mode (after a login).
     */
    @Override
    public void reload(String mode) {
        showComments(Api.getComments(mNodeContent.getId(), mode));
    }

    private void showComments(io.reactivex.Observable<List<Comment>> comments) {
        addRx2Destroy(new RxSubscriber<List<Comment>>(comments) {
            @Override
            protected void _onNext(List<Comment> list) {
                // clear followed by addAll replaces the old comments; an empty result leaves the
                // list empty, and the count is still updated.
                mComments.clear();
                mComments.addAll(list);
                mView.updateCommentNum();
            }
        });
    }

    /**
     * Signs the user up for the activity; the page then shows it signed up.
     */
    @Override
    public void signUp() {
        addRx2Destroy(new RxSubscriber<String>(Api.signUp(mNodeContent.getId()), mView) {
            @Override
            protected void _onNext(String s) {
                // The node is marked as signed up before updateTopInfo is called.
                mNodeContent.setSignedUp(true);
                mView.toast("\u62a5\u540d\u6210\u529f");
                mView.updateTopInfo();
            }
        });
    }
}
