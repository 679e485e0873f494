/*
 * Fetches the recipe list for a list view. getPageData calls Api.getFoodList with an empty
 * argument and passes the result to setDataList. Failures reach loadError after the base error
 * handler.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.Recipe;
import com.yl.lovestudy.mvp.contract.RecipeContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class RecipePresenter extends RecipeContract.Presenter {
    public RecipePresenter(RecipeContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean forceUpdate) {
        super.getPageData(forceUpdate);
        addRx2Destroy(new RxSubscriber<List<Recipe>>(Api.getFoodList("")) {

            @Override
            protected void _onNext(List<Recipe> list) {
                setDataList(list);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.loadError();
            }
        });
    }
}
