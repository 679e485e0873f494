/*
 * Builds the live screen's tabs from the server's live types, one title and one LivePageFragment
 * per type. Each fragment gets its type id under "String1". A loading dialog is shown before the
 * request and dismissed on every outcome. An empty list dismisses it and leaves the pager unset.
 */
package com.yl.lovestudy.mvp.presenter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.yl.lovestudy.bean.AppNodes;
import com.yl.lovestudy.mvp.contract.FgLiveContract;
import com.yl.lovestudy.mvp.fragment.LivePageFragment;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class FgLivePresenter extends FgLiveContract.Presenter {

    public FgLivePresenter(FgLiveContract.View view) {
        super(view);
    }

    @Override
    public void initData() {
        mView.showDialog();
        addRx2Destroy(new RxSubscriber<List<AppNodes>>(Api.getLiveType()) {
            @Override
            protected void _onNext(List<AppNodes> list) {
                int size = list.size();
                if (size == 0) {
                    mView.dismissDialog();
                    return;
                }
                // Both arrays are sized from the list, so titles[i] and fragments[i] describe the
                // same type. For example, three types give three tabs in server order.
                String[] titles = new String[size];
                Fragment[] fragments = new Fragment[size];
                for (int i = 0; i < size; i++) {
                    titles[i] = list.get(i).getName();
                    LivePageFragment fragment = new LivePageFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("String1", list.get(i).getId());
                    fragment.setArguments(bundle);
                    fragments[i] = fragment;
                }
                mView.setViewPagerData(titles, fragments);
                mView.dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.dismissDialog();
            }
        });
    }
}
