/*
 * Declares the MVP pair for voting on an option of a picture consult. The presenter sends a vote
 * from option, consult and user ids together with a ColumnView, the HorizontalColumnView holding
 * it and a position, and the view's updataVoteNum takes those same three widget arguments.
 * requestConsultPicInfo pairs with responseConsultPicInfo.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.ConsultPicItem;
import com.yl.lovestudy.widget.ColumnView;
import com.yl.lovestudy.widget.HorizontalColumnView;

public interface VoteContract {
    abstract class Presenter extends APresenter<View>{

        public Presenter(View view) {
            super(view);
        }

        /**
         * 选项投票
         * @param optionId  选项id
         * @param consultId 投票
         * @param userId 用户id
         * @param cvVote  View对象
         * @param column 当前选项所在列表
         */
        public abstract void tvVoteConsultPic(String optionId, String consultId, String userId, ColumnView cvVote, HorizontalColumnView column,int position);

        public abstract void requestConsultPicInfo(String consultId, String voteId);
    }

    interface View extends IView{

        void updataVoteNum(ColumnView cvVote, HorizontalColumnView column,int position);

        void responseConsultPicInfo(ConsultPicItem consultPicItem);
    }
}
