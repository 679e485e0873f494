package com.yl.lovestudy.mvp.contract;

import androidx.annotation.DrawableRes;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.Comment;
import com.yl.lovestudy.bean.NodeContent;

import java.util.List;

/**
 * Contract for like, collect and comment on one NodeContent, its comments and the sign-up to an
 * activity. The view can switch the like and collect buttons on or off and gets drawables and the
 * like count as a string.
 */
public interface WebViewCommentContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void collect(NodeContent nodeContent);

        public abstract void like(NodeContent nodeContent);

        public abstract void addComment(NodeContent nodeContent, String content);

        public abstract void setNodeContent(NodeContent nodeContent);

        public abstract List<Comment> getComments();

        public abstract void loadComments();

        public abstract void reload(String mode);

        public abstract void signUp();
    }

    interface View extends IView {
        void collectViewClickable(boolean isClick);

        void likeViewClickable(boolean isClick);

        void updateCommentNum();

        void updateCollectViewIcon(@DrawableRes int drawable);

        void updateLikeViewStyle(@DrawableRes int drawable, String likeCount);

        void updateTopInfo();
    }
}
