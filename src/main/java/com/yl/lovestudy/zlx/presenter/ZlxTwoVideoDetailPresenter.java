/*
 * Takes the content item passed in the intent and fetches its grouped contents by id and type. The
 * results go into a presenter-owned list that the view reads through the getter after
 * updateOneRvView.
 */
package com.yl.lovestudy.zlx.presenter;

import android.content.Intent;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.zlx.bean.ZLXContent;
import com.yl.lovestudy.zlx.bean.ZLXGroupContent;
import com.yl.lovestudy.zlx.contract.ZlxTwoVideoDetailContract;

import java.util.ArrayList;
import java.util.List;

public class ZlxTwoVideoDetailPresenter extends ZlxTwoVideoDetailContract.Presenter {
    private ZLXContent zlxContent;
    private List<ZLXGroupContent> mGroupNodeContentList = new ArrayList<>();


    public ZlxTwoVideoDetailPresenter(ZlxTwoVideoDetailContract.View view, Intent intent) {
        super(view);
        // The "bean" extra must be present, because getMainData dereferences it without a check.
        zlxContent = (ZLXContent) intent.getSerializableExtra("bean");
    }

    @Override
    public void getMainData() {
        addRx2Destroy(new RxSubscriber<List<ZLXGroupContent>>(Api.getZlxMainNodeGroupContent(zlxContent.getId(), zlxContent.getType())) {
            @Override
            protected void _onNext(List<ZLXGroupContent> zlxContents) {
                // Only a non-empty reply replaces the list and redraws, while null, empty or
                // failed replies leave both the list and the view unchanged.
                if (zlxContents != null && zlxContents.size() > 0) {
                    mGroupNodeContentList.clear();
                    mGroupNodeContentList.addAll(zlxContents);
                    mView.updateOneRvView();
                }
            }

            @Override
            public void _onError(String msg) {

            }
        });
    }


    @Override
    public List<ZLXGroupContent> getGroupNodeContentList() {
        return mGroupNodeContentList;
    }


}
