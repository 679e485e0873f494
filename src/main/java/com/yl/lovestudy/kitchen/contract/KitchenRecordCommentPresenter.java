/*
 * The presenter contract for one record's comments. It owns the comment list, which it hands out
 * by reference. Subclasses implement loading, sending a comment and liking against a
 * KitchenRecordView.
 */
package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.bean.Comment;

import java.util.ArrayList;
import java.util.List;

public abstract class KitchenRecordCommentPresenter extends APresenter<KitchenRecordView> {
    protected final List<Comment> mComments = new ArrayList<>();

    public KitchenRecordCommentPresenter(KitchenRecordView view) {
        super(view);
    }

    public List<Comment> getComments() {
        return mComments;
    }

    public abstract void loadData();

    public abstract void sendComment(String content);

    public abstract void like();
}
