/*
 * Pairs a comment list screen with an AListPresenter over Comment items, and adds one call that
 * posts new comment text.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.Comment;

public interface CommentContract {
	interface View extends IListView {
	
	}

	abstract class Presenter extends AListPresenter<View, Comment> {

		public Presenter(View view) {
			super(view);
		}

		public abstract void addComment(String content);

    }
}
