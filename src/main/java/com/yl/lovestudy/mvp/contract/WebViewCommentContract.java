package com.yl.lovestudy.mvp.contract;

import android.support.annotation.DrawableRes;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.NodeContent;

/**
 * Contract for like, collect and comment on one NodeContent. The view can switch the like and
 * collect buttons on or off and gets drawables and the like count as a string.
 */
public interface WebViewCommentContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void collect(NodeContent nodeContent);

        public abstract void like(NodeContent nodeContent);

        public abstract void addComment(NodeContent nodeContent, String content);
    }

    interface View extends IView {
        void collectViewClickable(boolean isClick);

        void likeViewClickable(boolean isClick);

        void updateCommentNum();

        void updateCollectViewIcon(@DrawableRes int drawable);

        void updateLikeViewStyle(@DrawableRes int drawable, String likeCount);
    }
}
