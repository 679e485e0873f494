/*
 * Feeds a paged list of school content. A refresh first loads the node tree to fill the header's
 * child items and then loads the page content, while a load-more goes straight to the content. The
 * header items live in one list whose reference getChildrenItemList hands out.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.AppNodes;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.FgSchoolContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class FgSchoolPresenter extends FgSchoolContract.Presenter {

    private ArrayList<AppNodes> childrenItems = new ArrayList<>();


    public FgSchoolPresenter(FgSchoolContract.View view) {
        super(view);
    }

    @Override
    public ArrayList<AppNodes> getChildrenItemList() {
        // The same list object is returned on every call, so the clear and addAll done on refresh
        // are visible to whoever holds it.
        return childrenItems;
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);


        if (isRefresh) {//刷新再去获取顶部导航栏，上拉加载时不去获取
            //先去获取顶部栏
            addRx2Destroy(new RxSubscriber<List<AppNodes>>(Api.getAppNodes()) {
                @Override
                protected void _onNext(List<AppNodes> appNodes) {
                    for (AppNodes appNode : appNodes) {
                        // Only the first node named "校园版块" is used. If no node matches, neither
                        // the header nor the content is loaded and no error is shown.
                        if ("校园版块".equals(appNode.getName())) {
                            childrenItems.clear();
                            childrenItems.addAll(appNode.getChildren());
                            mView.updateHeadView();
                            //获取成功后去获取内容
                            getContent();
                            break;
                        }
                    }
                }

                @Override
                protected void _onError(String message) {
                    super._onError(message);
                    mView.loadError();
                }
            });
        } else {
            getContent();
        }
    }


    public void getContent() {
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getPublicInfo(getPage(),"school")) {
            @Override
            protected void _onNext(List<NodeContent> list) {
                setDataList(list);
                // From page 5 onward, finishLoadMore(true) is called after the data is set. For
                // example, page 4 does not trigger it and page 5 does.
                if (getPage() >= 5)
                    mView.finishLoadMore(true);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.loadError();
            }
        });
    }
}
