/*
 * Declares a list-screen contract for node content: the presenter extends AListPresenter typed to
 * NodeContent and adds watch-record saving and content-detail lookup, while the view extends
 * IListView and supplies its MainMenu and a Vip pay screen.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.MainMenu;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.zd.bean.Vip;

public interface NodeContentContract {

    abstract class Presenter extends AListPresenter<NodeContentContract.View, NodeContent> {

        public Presenter(NodeContentContract.View view) {
            super(view);
        }

        public abstract void saveNodeContentWatchRecord(String scheme_content_code, String s_code);

        public abstract void getZxdNodeContentDetail(String scheme_content_code, String school_code, String s_code);

    }

    interface View extends IListView {
        void showGoodsPayView(Vip vip);
        MainMenu getMainMenu();
    }

}
