/*
 * Pages through reissue-card records; each page request runs the base class's page step first,
 * then sets an Api source for the current page and page size.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.mvp.contract.ReissueCardContract;
import com.yl.lovestudy.rx.Api;

public class ReissueCardPresenter extends ReissueCardContract.Presenter {

    public ReissueCardPresenter(ReissueCardContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getReissueCardList(getPage(), getPageSize()));
    }
}
