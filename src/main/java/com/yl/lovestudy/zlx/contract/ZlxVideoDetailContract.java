/*
 * MVP contract whose view adds nothing to IView, while the presenter exposes a list of ZLXContent
 * items and the current position in that list.
 */
package com.yl.lovestudy.zlx.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.zlx.bean.ZLXContent;

import java.util.List;

public interface ZlxVideoDetailContract {

    interface View extends IView{

    }

    abstract class Presenter extends APresenter<View>{

        public Presenter(View view) {
            super(view);
        }

        public abstract List<ZLXContent> getNodeContentList();

        public abstract int getCurPosition();
    }
}
