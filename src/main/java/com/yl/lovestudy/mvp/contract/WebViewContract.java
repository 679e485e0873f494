/*
 * Declares the MVP pair for a content page with likes, comments and consult votes. The presenter
 * thumbs up a NodeContent given the clicked view, adds a comment for a user id, fetches consult
 * and consult-picture info by id, and votes an option. The view takes comment and thumb counts, a
 * NodeContent, vote widgets with a position, and the ConsultInfo or ConsultPicInfo responses.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.ConsultInfo;
import com.yl.lovestudy.bean.ConsultPicInfo;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.widget.ColumnView;
import com.yl.lovestudy.widget.HorizontalColumnView;

public interface WebViewContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void thumbUp(NodeContent nodeContent, android.view.View tvThumbUp);

        public abstract void addComment(String comment,String userId);

        public abstract void requestConsultInfo(String id);

        /**
         * Unlike VoteContract's vote call, this one takes no user id, and its int argument is a
         * game type rather than a list position.
         */
        public abstract void tvVoteConsult(String optionId, String consultId, ColumnView cvVote, HorizontalColumnView column ,int game_type);

        public abstract void requestConsultPicInfo(String picId);

    }

    interface View extends IView {
        void updataCommentNum(int num);

        void onFavClick(android.view.View clickView);

        void onAddCommentClick(String consultId);

        void setDataChange(boolean isDataChange);

        void updataThumbNum(String num);

        void updataView(NodeContent nodeContent);

        void updataVoteNum(ColumnView cvVote,HorizontalColumnView column, int position);

        void responseConsultInfo(ConsultInfo consultInfo);

        void responseConsultPicInfo(ConsultPicInfo consultPicInfo);

    }
}
