/*
 * Supplies the home screen's data. getIndexInfo loads the menu structure, refreshes the ZD session
 * token and loads the home video. Loading the menus fills the scroll and top lists, and
 * getMainMenuContent then fetches content for each scroll menu, writes it into that menu's node
 * list and notifies the adapter by group position. getZxdNodeContentDetail opens an item: it
 * re-verifies the session if it has expired, fetches the category, and then either shows a
 * goods-pay view or fetches the content detail and jumps to it. It also checks for updates, signs
 * out and saves watch records.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.bean.BannerItem;
import com.yl.lovestudy.bean.MainMenu;
import com.yl.lovestudy.bean.MainMenuResult;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.TopMenu;
import com.yl.lovestudy.update.UpdateAppBean;
import com.yl.lovestudy.bean.VideoInfo;
import com.yl.lovestudy.mvp.contract.MainContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.AppUtils;
import com.yl.lovestudy.zd.bean.ZdAAAVerify;
import com.yl.lovestudy.zd.utils.ZDJumpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter extends MainContract.Presenter {
    private static final String TAG = "MainPresenter";
    /**
     * All three lists are created once in the constructor and refilled in place, and the getters
     * return these same instances to the view.
     */
    private List<MainMenu> mMainMenusList;
    private List<TopMenu> mTopMenusList;
    private List<BannerItem> mBannerList;

    public MainPresenter(MainContract.View v) {
        super(v);
        mMainMenusList = new ArrayList<>();
        mTopMenusList = new ArrayList<>();
        mBannerList = new ArrayList<>();
    }

    @Override
    public void getIndexInfo() {
        // The menu, verification and video requests run independently, and their responses can
        // arrive in any order.
        getMainIndexMenu();
        zdAAAVerify();
        RxSubscriber<VideoInfo> subscriber = new RxSubscriber<VideoInfo>(Api.getMainViewInfo()) {
            @Override
            protected void _onNext(VideoInfo videoInfo) {
                if (videoInfo != null) {
                    mView.initHomeVideo(videoInfo);
                }
            }

            @Override
            protected void _onError(String error) {
            }
        };
        addRx2Destroy(subscriber);
    }

    @Override
    public void signOutTV() {
        RxSubscriber<Object> subscriber = new RxSubscriber<Object>(Api.signOutTV()) {
            @Override
            protected void _onNext(Object o) {

            }

            @Override
            protected void _onError(String error) {

            }
        };
        addRx2Destroy(subscriber);
    }

    @Override
    public void getMainMenuContent() {
        // Index i is used as the adapter group position, so this list's order must match the
        // adapter's groups.
        for (int i = 0; i < mMainMenusList.size(); i++) {
            requestNodeContent(mMainMenusList.get(i), i);
        }
    }

    @Override
    public void requestNodeContent(MainMenu mainMenu, int groupPosition) {
        // The response fills five slots: exactly five items replace the whole list; fewer
        // overwrite only the first size slots (for 3 items, slots 0 to 2 change and 3 to 4 keep
        // old content); more overwrite the first five and drop the rest. The last two cases need
        // the menu's existing list to have enough entries, or set throws.
        RxSubscriber<List<NodeContent>> subscriber = new RxSubscriber<List<NodeContent>>(Api.requestRecommendIndexData(mainMenu)) {
            @Override
            protected void _onNext(List<NodeContent> list) {
                if (list != null && list.size() > 0) {
                    int size = list.size();
                    if (size == 5) {
                        mainMenu.setNodeContentList(list);
                        mView.getMainContentAdapter().notifyChildrenChanged(groupPosition);
                    } else if (size < 5) {
                        for (int i = 0; i < size; i++) {
                            mainMenu.getNodeContentList().set(i, list.get(i));
                        }
                    } else {
                        for (int i = 0; i < 5; i++) {
                            mainMenu.getNodeContentList().set(i, list.get(i));
                        }

                    }
                    mView.getMainContentAdapter().notifyChildrenChanged(groupPosition);
                }
            }
        };
        addRx2Destroy(subscriber);
    }

    @Override
    public List<MainMenu> getMainMenuList() {
        return mMainMenusList;
    }

    @Override
    public List<TopMenu> getTopMenuList() {
        return mTopMenusList;
    }

    @Override
    public List<BannerItem> getBannerListData() {
        return mBannerList;
    }

    @Override
    public void getMainIndexMenu() {
        RxSubscriber<MainMenuResult> subscriber = new RxSubscriber<MainMenuResult>(Api.getMainIndexMenu()) {
            @Override
            protected void _onNext(MainMenuResult mainMenuResult) {
                if (mainMenuResult != null) {
                    // 可滚动的栏目菜单
                    if (mainMenuResult.getScroll() != null && mainMenuResult.getScroll().size() > 0) {
                        mMainMenusList.clear();
                        mMainMenusList.addAll(mainMenuResult.getScroll());
                    }
                    // 顶部菜单跳转栏目
                    if (mainMenuResult.getAbsolute() != null && mainMenuResult.getAbsolute().size() > 0) {
                        mTopMenusList.clear();
                        mTopMenusList.addAll(mainMenuResult.getAbsolute());
                    }
                }
                // The views refresh and content is requested even when the result is null, using
                // whatever the lists already hold.
                mView.updateMainMenuView();
                mView.updateTopMenuView();
                getMainMenuContent();
            }

        };
        addRx2Destroy(subscriber);
    }

    public void zdAAAVerify() {
        RxSubscriber<ZdAAAVerify> subscriber = new RxSubscriber<ZdAAAVerify>(Api.zdAAAVerify()) {

            @Override
            protected void _onNext(ZdAAAVerify zdAAAVerify) {
                if (zdAAAVerify != null && !TextUtils.isEmpty(zdAAAVerify.getSessionToken())) {
                    // The verify result is stored only when it carries a non-empty session token.
                    Config.getInstance().setZdAAAVerify(zdAAAVerify);
                }
            }
        };
        addRx2Destroy(subscriber);
    }

    @Override
    public void checkUpdate() {
        RxSubscriber<UpdateAppBean> subscriber = new RxSubscriber<UpdateAppBean>(Api.getNewAppInfo()) {
            @Override
            protected void _onNext(UpdateAppBean updateAppBean) {
                try {
                    // Only a server app_number higher than the installed version code shows the
                    // dialog, with the download URL built as the base URL plus app_urls; any
                    // exception, such as from a null bean, is caught and printed.
                    if (updateAppBean.getApp_number() > AppUtils.getVersionCode(mContext)) {
                        mView.showUpdateDialog(updateAppBean.isConstraint(), updateAppBean.getUpdate_info(), Constant.getBaseUrl() + updateAppBean.getApp_urls());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void _onError(String error) {

            }
        };
        // Registered with addRx2Stop, unlike the other requests, which use addRx2Destroy.
        addRx2Stop(subscriber);
    }

    private void contentFail() {
        // Also dismisses the loading dialog that getZxdNodeContentDetail showed.
        mView.toast("获取内容失败,请稍后在在试！");
        mView.dismissDialog();
    }

    private void requestZxdCategoryContent(String categoryId, String nodeContentId, String channelId) {
        // If the category is a paid item, the chain shows the goods-pay view and ends empty;
        // otherwise the asset's source id is used to fetch the content detail. The work runs on
        // the io scheduler and results arrive on the main thread.
        addRx2Destroy(Api.requestZxdCategoryContent(categoryId, nodeContentId, channelId)
                .flatMap(zdCategoryV2Result -> {
                    if (zdCategoryV2Result != null) {
                        if (zdCategoryV2Result.isGoodPay()) {
                            mView.dismissDialog();
                            mView.showGoodsPayView(zdCategoryV2Result.getGoods());
                            return Observable.empty();
                        } else {
                            String sourceId = zdCategoryV2Result.getAsset().getSourceid();
                            return Api.getZdContentDetail(sourceId);
                        }
                    } else {
                        return Observable.empty();
                    }
                }).switchIfEmpty(objectObservable -> objectObservable.onComplete())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> {
                    // The dialog is dismissed before either branch; a null content item falls back
                    // to the failure toast.
                    mView.dismissDialog();
                    if (content != null) {
                        ZDJumpUtils.jumpZdContent(mContext, content);
                    } else {
                        contentFail();
                    }
                }, error -> {
                    contentFail();
                }));
    }

    @Override
    public void getZxdNodeContentDetail(String categoryId, String nodeContentId, String channelId) {
        // When the session has expired, it is re-verified first and the category request runs only
        // after a usable token is stored; a verify error or empty token ends in contentFail, which
        // also closes the dialog.
        boolean isAAAExpire = Config.getInstance().isZdAAAExpire();
        mView.showDialog("加载数据中，请稍后!");
        if (isAAAExpire) {
            RxSubscriber<ZdAAAVerify> subscriber = new RxSubscriber<ZdAAAVerify>(Api.zdAAAVerify()) {
                @Override
                protected void _onNext(ZdAAAVerify zdAAAVerify) {
                    if (zdAAAVerify != null && !TextUtils.isEmpty(zdAAAVerify.getSessionToken())) {
                        Config.getInstance().setZdAAAVerify(zdAAAVerify);
                        requestZxdCategoryContent(categoryId, nodeContentId, channelId);
                    } else {
                        contentFail();
                    }
                }

                @Override
                public void _onError(String error) {
                    contentFail();
                }
            };
            addRx2Destroy(subscriber);
        } else {
            requestZxdCategoryContent(categoryId, nodeContentId, channelId);
        }
    }


    @Override
    public void saveNodeContentWatchRecord(String categoryId, String nodeContentId) {
        // The result and any error are both ignored, so the watch record is saved without
        // reporting back.
        RxSubscriber<String> subscriber = new RxSubscriber<String>(Api.saveNodeContentWatchRecord(categoryId, nodeContentId)) {
            @Override
            protected void _onNext(String s) {

            }

            @Override
            protected void _onError(String error) {

            }
        };
        addRx2Destroy(subscriber);
    }
}
