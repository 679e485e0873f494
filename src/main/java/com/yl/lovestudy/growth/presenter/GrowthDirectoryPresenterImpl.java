/*
 * Loads a record's directory into the shared node list, sends that list back as JSON to save its
 * order, and returns a picked node to the calling screen as an activity result. The load and the
 * save both go by the record id from the intent.
 */
package com.yl.lovestudy.growth.presenter;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.yl.lovestudy.growth.bean.DirectoryNode;
import com.yl.lovestudy.growth.bean.GrowthDirectory;
import com.yl.lovestudy.growth.contract.GrowthDirectoryPresenter;
import com.yl.lovestudy.growth.contract.GrowthDirectoryView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

/**
 * The directory of the growth record "String1": its folders, their order saved (the whole tree as
 * it now stands), and a page opened: handed back to the archive that asked for the directory.
 */
public class GrowthDirectoryPresenterImpl extends GrowthDirectoryPresenter {
    private final String mGrowthId;

    public GrowthDirectoryPresenterImpl(GrowthDirectoryView view, Intent intent) {
        super(view);
        mGrowthId = intent.getStringExtra("String1");
    }

    @Override
    public void loadData() {
        addRx2Destroy(new RxSubscriber<GrowthDirectory>(Api.getGrowthDirectory(mGrowthId)) {
            @Override
            protected void _onNext(GrowthDirectory directory) {
                // Cleared first, so a reload replaces the list rather than appending to it; a null
                // list from the server leaves it empty.
                mDirectories.clear();
                if (directory.getDirectories() != null) mDirectories.addAll(directory.getDirectories());
                // A null content leaves the view's current text as it is.
                if (directory.getContent() != null) mView.showContent(directory.getContent());
                // Redrawn even when the list came back empty.
                mView.refresh();
            }

            @Override
            protected void _onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    @Override
    public void openDirectory(DirectoryNode node, String name) {
        // The caller gets the node under "bean" and the name under "String1"; finishing at once
        // returns them.
        mContext.setResult(Activity.RESULT_OK, new Intent().putExtra("bean", node).putExtra("String1", name));
        mContext.finish();
    }

    @Override
    public void saveSortOrder() {
        // Gson serializes the whole list in its current order, so the server gets every node, not
        // only those that moved.
        addRx2Destroy(new RxSubscriber<String>(Api.saveGrowthDirectorySort(mGrowthId, new Gson().toJson(mDirectories))) {
            @Override
            protected void _onNext(String result) {
                toast("保存成功");
            }

            @Override
            protected void _onError(String errorMsg) {
                // Turns saving back on so the user can retry; success leaves the control as it is.
                mView.setSaveEnabled(true);
                toast(errorMsg);
            }
        });
    }
}
