/*
 * Lists the user's family member parents from Api.memberParentList and deletes them one at a time.
 * A delete sends the id of the row at position and, on success, removes that index locally and
 * tells the view, without reloading the list.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.ParentInfoNew;
import com.yl.lovestudy.mvp.contract.FamilyMemberListContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class FamilyMemberListPresenter extends FamilyMemberListContract.Presenter {
    public FamilyMemberListPresenter(FamilyMemberListContract.View view) {
        super(view);
    }


    @Override
    public void delMemberParent(final int position) {
        // The id is read when the call is made, and the same position is removed later; an index
        // out of range throws here before any request is sent.
        addRx2Destroy(new RxSubscriber<String>(Api.delMemberParent(getDataList().get(position).getId())) {
            @Override
            protected void _onNext(String s) {
                mDataList.remove(position);
                mView.updateList();
                mView.isDelMemberParent();
            }
        });
    }

    /**
     * 获取数据
     */
    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        addRx2Destroy(new RxSubscriber<List<ParentInfoNew>>(Api.memberParentList()) {
            @Override
            protected void _onNext(List<ParentInfoNew> list) {
                setDataList(list);
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
                mView.loadError();
            }
        });
    }
}
