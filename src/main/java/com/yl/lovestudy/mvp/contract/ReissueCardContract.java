package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.ReissueCard;

/**
 * Contract for the records of the card reissues a parent paid for, a page at a time.
 */
public interface ReissueCardContract {
    interface View extends IListView {
    }

    abstract class Presenter extends AListPresenter<View, ReissueCard> {
        public Presenter(View view) {
            super(view);
        }
    }
}
