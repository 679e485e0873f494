/*
 * MVP contract in which the presenter fetches the main data into a list of ZLXGroupContent groups
 * and asks the view to refresh through updateOneRvView.
 */
package com.yl.lovestudy.zlx.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.zlx.bean.ZLXGroupContent;

import java.util.List;

public interface ZlxTwoVideoDetailContract {

    interface View extends IView {

        void updateOneRvView();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract List<ZLXGroupContent> getGroupNodeContentList();

        public abstract void getMainData();
    }
}
