/*
 * Backs a record's detail screen, with every request keyed by the view's record id. loadData
 * replaces the inherited mComments with the server's comments. sendComment posts one comment and
 * then calls loadData so it shows. like toggles the like at the server and then updates the view's
 * record object in place.
 */
package com.yl.lovestudy.kitchen.presenter;

import com.yl.lovestudy.bean.Comment;
import com.yl.lovestudy.kitchen.bean.KitchenRecord;
import com.yl.lovestudy.kitchen.contract.KitchenRecordCommentPresenter;
import com.yl.lovestudy.kitchen.contract.KitchenRecordView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

/**
 * A record's comments, a new comment (the comments load again), and its like taken or given.
 */
public class KitchenRecordCommentPresenterImpl extends KitchenRecordCommentPresenter {

    public KitchenRecordCommentPresenterImpl(KitchenRecordView view) {
        super(view);
    }

    @Override
    public void loadData() {
        addRx2Destroy(new RxSubscriber<List<Comment>>(Api.getKitchenRecordComments(mView.getRecordId())) {
            @Override
            protected void _onNext(List<Comment> comments) {
                mComments.clear();
                if (comments != null) mComments.addAll(comments);
                mView.refreshComments();
            }

            @Override
            protected void _onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    @Override
    public void sendComment(String content) {
        addRx2Destroy(new RxSubscriber<String>(Api.addKitchenRecordComment(mView.getRecordId(), content)) {
            @Override
            protected void _onNext(String result) {
                // The new comment appears through a full reload, not a local insert.
                loadData();
            }

            @Override
            protected void _onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    @Override
    public void like() {
        addRx2Destroy(new RxSubscriber<String>(Api.likeKitchenRecord(mView.getRecordId())) {
            @Override
            protected void _onNext(String result) {
                KitchenRecord record = mView.getRecord();
                // Likes is held as a numeric string, and null or empty counts as 0. For example,
                // "" gives 0, and a fresh like then makes it "1".
                int likes = record.getLikes() == null || record.getLikes().isEmpty() ? 0 : Integer.parseInt(record.getLikes());
                // The liked flag flips first, so the count follows the new state: liked with "4"
                // becomes unliked with "3", and unliked with "4" becomes liked with "5".
                record.setLiked(!record.isLiked());
                record.setLikes(String.valueOf(record.isLiked() ? likes + 1 : likes - 1));
                // The like control is enabled again on both success and error, so it is usable
                // after every reply.
                mView.setLikeEnabled(true);
                mView.updateLikeState(record.getLikeIcon(), record.getLikes());
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.setLikeEnabled(true);
                toast(errorMsg);
            }
        });
    }
}
