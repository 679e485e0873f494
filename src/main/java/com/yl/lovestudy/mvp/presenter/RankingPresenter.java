/*
 * Loads a ranking list on each loadDate call and keeps it in a list that the view reads directly
 * through getDataList. The list is replaced as a whole on a non-empty reply and left untouched
 * otherwise. An empty reply after a good one therefore keeps the old rows on screen.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.Ranking;
import com.yl.lovestudy.mvp.contract.RankingContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class RankingPresenter extends RankingContract.Presenter {
    private List<Ranking> mDateList = new ArrayList<>();

    public RankingPresenter(RankingContract.View view) {
        super(view);
    }

    @Override
    public List<Ranking> getDataList() {
        return mDateList;
    }


    @Override
    public void loadDate() {
        addRx2Destroy(new RxSubscriber<List<Ranking>>(Api.ranking("")) {

            @Override
            protected void _onNext(List<Ranking> list) {

                // noDate is shown only while nothing has been loaded yet. For example, an empty
                // first reply shows it, but an empty reply after ten rows does not.
                if (list == null || list.size() == 0) {
                    if (mDateList.size() == 0) {
                        mView.noDate();
                    }
                } else {
                    mDateList.clear();
                    mDateList.addAll(list);
                    mView.updateList();
                }
            }

            @Override
            protected void _onError(String message) {
                mView.loadError();
            }
        });
    }
}
