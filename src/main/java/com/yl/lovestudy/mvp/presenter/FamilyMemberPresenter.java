/*
 * Loads a list of parent members into a paged list and deletes one by position. getPageData runs
 * the base page step, then fetches the list and keeps whatever the view returns from updateView as
 * the data. delMemberParent calls the server first and changes the local list only when that call
 * succeeds.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.ParentInfoNew;
import com.yl.lovestudy.mvp.contract.FamilyMemberContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class FamilyMemberPresenter extends FamilyMemberContract.Presenter {

    public FamilyMemberPresenter(FamilyMemberContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        addRx2Destroy(new RxSubscriber<List<ParentInfoNew>>(Api.memberParentList()) {
            @Override
            protected void _onNext(List<ParentInfoNew> list) {
                // The view may reshape the list, so the presenter stores the view's returned list
                // rather than the raw response.
                setDataList(mView.updateView(list));
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.loadError();
            }
        });
    }

    @Override
    public void delMemberParent(final int position) {
        addRx2Destroy(new RxSubscriber<String>(Api.delMemberParent(getDataList().get(position).getId())) {
            @Override
            protected void _onNext(String string) {
                // The row is dropped only after the server call succeeds, so a failed delete
                // leaves the list and view unchanged.
                mDataList.remove(position);
                mView.updateList();
            }
        });
    }
}
