/*
 * Binds a list screen of Comment items to an AListPresenter subclass; its one added action,
 * getContentDetail, takes an int id.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.Comment;

public interface MyCommentContract {

    interface View extends IListView {
    }

    abstract class Presenter extends AListPresenter<View, Comment> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getContentDetail(int id);

    }

}
