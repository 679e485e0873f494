/*
 * Binds the main screen's view to its presenter. The presenter returns the main menu, top menu and
 * banner lists directly, and starts requests for node content, index menus and info, update
 * checks, watch records, content detail and TV sign-out. The view offers refresh hooks for both
 * menus, a pay screen for a Vip, an update dialog, a home video and its content adapter.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.adapter.MainContentAdapter;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.BannerItem;
import com.yl.lovestudy.bean.MainMenu;
import com.yl.lovestudy.bean.TopMenu;
import com.yl.lovestudy.bean.VideoInfo;
import com.yl.lovestudy.zd.bean.Vip;

import java.util.List;

public interface MainContract {

    /**
     * updateMainMenuView 更新主页左侧菜单
     * updateTopMenuView 更新主页顶部菜单
     */
    interface View extends IView {

        void updateMainMenuView();

        void updateTopMenuView();

        void showGoodsPayView(Vip vip);

        MainContentAdapter getMainContentAdapter();

        void showUpdateDialog(boolean updateFlag,String updateInfo,String editionUpdateUrl);

        void initHomeVideo(VideoInfo videoInfo);

    }

    abstract class Presenter extends APresenter<MainContract.View> {
        public Presenter(MainContract.View view) {
            super(view);
        }

        public abstract List<MainMenu> getMainMenuList();

        public abstract List<TopMenu> getTopMenuList();

        public abstract void requestNodeContent(MainMenu mainMenu, int groupPosition);

        public abstract List<BannerItem> getBannerListData();

        public abstract void signOutTV();

        public abstract void saveNodeContentWatchRecord(String scheme_content_code, String s_code);

        /**
         * Takes the same content and student codes as saveNodeContentWatchRecord plus a school
         * code; NodeContentContract declares both methods with identical parameters.
         */
        public abstract void getZxdNodeContentDetail(String scheme_content_code, String school_code, String s_code);

        public abstract void getMainMenuContent();

        public abstract void getMainIndexMenu();

        public abstract void checkUpdate();

        public abstract void getIndexInfo();
    }
}
