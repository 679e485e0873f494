/*
 * Loads the class list when asked and hands it to the view for selection.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.ClassSelect;
import com.yl.lovestudy.mvp.contract.TreeClassSelectContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class TreeClassSelectPresenter extends TreeClassSelectContract.Presenter {

    private static final String TAG = "TreeClassSelectPresenter";

    public TreeClassSelectPresenter(TreeClassSelectContract.View view) {
        super(view);
    }

    @Override
    public void getClassSelect() {

        addRx2Destroy(new RxSubscriber<List<ClassSelect>>(Api.getClassList2()) {
            @Override
            protected void _onNext(List<ClassSelect> classSelects) {
                // A null or empty list returns without calling the view, so any earlier list
                // stays. Errors use RxSubscriber's own handling, since no _onError is overridden.
                if (classSelects == null || classSelects.size() == 0) {
                    return;
                }
                mView.setClassSelect(classSelects);
            }
        });
    }
}
