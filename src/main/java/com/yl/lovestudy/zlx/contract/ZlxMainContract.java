/*
 * MVP contract for the main screen: the presenter loads nodes for a parent id and loads book
 * editions, then exposes both lists, while the view refreshes its list and supplies book-version
 * ids.
 */
package com.yl.lovestudy.zlx.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.zlx.bean.BookEditions;
import com.yl.lovestudy.zlx.bean.ZLXNode;

import java.util.List;

public interface ZlxMainContract {

    interface View extends IView{
        void updateRvView();

        String getBookVersionIds();
    }

    abstract class Presenter extends APresenter<View>{

        public Presenter(View view) {
            super(view);
        }

        public abstract List<ZLXNode> getDataList();

        public abstract List<BookEditions> getBookEditionsData();

        public abstract void getMainNode(String pid);

        public abstract void getBookEditions();
    }
}
