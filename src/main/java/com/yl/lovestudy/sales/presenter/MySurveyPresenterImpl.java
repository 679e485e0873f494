/*
 * Keeps the user's survey list. loadSurveys replaces it from the server, and delete removes one
 * entry locally once the server confirms. Both end with refreshEmptyState, and getSurveys returns
 * the same list the view renders.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.bean.MySurvey;
import com.yl.lovestudy.sales.contract.MySurveyPresenter;
import com.yl.lovestudy.sales.contract.MySurveyView;

import java.util.ArrayList;
import java.util.List;

public class MySurveyPresenterImpl extends MySurveyPresenter {
    private final List<MySurvey> mSurveys = new ArrayList<>();

    public MySurveyPresenterImpl(MySurveyView view) {
        super(view);
    }

    @Override
    public List<MySurvey> getSurveys() {
        return mSurveys;
    }

    @Override
    public void loadSurveys() {
        addRx2Destroy(new RxSubscriber<List<MySurvey>>(Api.getMySurveyList()) {
            @Override
            protected void _onNext(List<MySurvey> list) {
                mSurveys.clear();
                if (list != null) mSurveys.addAll(list);
                mView.refreshEmptyState();
            }
        });
    }

    @Override
    public void delete(String id) {
        addRx2Destroy(new RxSubscriber<String>(Api.delSurvey(id)) {
            @Override
            protected void _onNext(String s) {
                // Only the first entry whose id matches is removed. id must not be null because
                // id.equals is called on it, while a survey with a null id simply never matches.
                // If nothing matches, the list is unchanged but the view is still refreshed.
                for (int i = 0; i < mSurveys.size(); i++) {
                    if (id.equals(mSurveys.get(i).getId())) {
                        mSurveys.remove(i);
                        break;
                    }
                }
                mView.refreshEmptyState();
            }
        });
    }
}
