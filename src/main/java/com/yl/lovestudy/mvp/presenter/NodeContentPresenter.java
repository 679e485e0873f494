/*
 * Loads a paged media list for the view's main menu and opens resource-library content, showing a
 * loading dialog while it works. Opening content is a chain: getZxdNodeContentDetail first
 * refreshes the AAA verification in Config when it has expired. Then requestZxdCategoryContent
 * asks for the category content and either shows a goods payment view or fetches the content
 * detail and hands it to ZDJumpUtils. Failures go through contentFail, which shows a toast and
 * closes the dialog. Watch records are sent without handling the reply.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.mvp.contract.NodeContentContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.zd.bean.ZdAAAVerify;
import com.yl.lovestudy.zd.utils.ZDJumpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NodeContentPresenter extends NodeContentContract.Presenter {
    public NodeContentPresenter(NodeContentContract.View view) {
        super(view);
    }

    /**
     * 实现MVP模式下列表加载方式(分页加载)
     */
    @Override
    public void getPageData(boolean isRefresh) {
        // The superclass call runs first; the data source is then built from the view's main menu
        // and the page number it reports.
        super.getPageData(isRefresh);
        setDataSource(Api.getTotalMediaList(mView.getMainMenu(), getPage()));
    }

    /**
     * 获取内容失败
     */
    private void contentFail() {
        mView.toast("获取内容失败,请稍后在在试！");
        mView.dismissDialog();
    }

    /*
     * 请求资源内容
     * */
    private void requestZxdCategoryContent(String code,String name,String childCategory) {
        // A result that requires payment stops the chain after closing the dialog and showing the
        // goods view; otherwise the asset's sourceid is used to fetch the detail. A null result
        // also yields an empty stream, and an empty stream completes without reaching the success
        // callback below.
        addRx2Destroy(Api.requestZxdCategoryContent(code,name,childCategory).flatMap(result -> {
            if (result != null) {
                if (result.isGoodPay()) {
                    mView.dismissDialog();
                    mView.showGoodsPayView(result.getGoods());
                    return Observable.empty();
                } else {
                    return Api.getZdContentDetail(result.getAsset().getSourceid());
                }
            } else {
                return Observable.empty();
            }
        }).switchIfEmpty(observer -> observer.onComplete()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(zdContent -> {
                    // The dialog is closed before jumping; a null detail is reported through
                    // contentFail instead.
                    mView.dismissDialog();
                    if (zdContent != null) {
                        ZDJumpUtils.jumpZdContent(mContext, zdContent);
                    } else {
                        contentFail();
                    }
                }, e -> contentFail()));
    }

    /*
    * 获取资源库内容详情
    * */
    @Override
    public void getZxdNodeContentDetail(String code,String name,String childCategory) {
        // The dialog is shown before branching, so the branches close it through contentFail or
        // the content request.
        boolean isExpire = Config.getInstance().isZdAAAExpire();
        mView.showDialog("加载数据中，请稍后!");
        if (isExpire) {
            addRx2Destroy(new RxSubscriber<ZdAAAVerify>(Api.zdAAAVerify()) {
                @Override
                protected void _onNext(ZdAAAVerify zdAAAVerify) {
                    // Only a verification with a non-empty session token is saved to Config and
                    // lets the content request go ahead; anything else, or an error, is treated as
                    // a failure.
                    if (zdAAAVerify != null && !TextUtils.isEmpty(zdAAAVerify.getSessionToken())) {
                        Config.getInstance().setZdAAAVerify(zdAAAVerify);
                        requestZxdCategoryContent(code,name,childCategory);
                    } else {
                        contentFail();
                    }
                }

                @Override
                public void _onError(String errorMsg) {
                    contentFail();
                }
            });
        } else {
            requestZxdCategoryContent(code,name,childCategory);
        }
    }

    @Override
    public void saveNodeContentWatchRecord(String contentId, String type) {
        // The reply and any error are both ignored.
        addRx2Destroy(new RxSubscriber<String>(Api.saveNodeContentWatchRecord(contentId, type)) {
            @Override
            protected void _onNext(String s) {
            }

            @Override
            protected void _onError(String errorMsg) {

            }
        });
    }
}
