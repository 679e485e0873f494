package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.yl.lovestudy.bean.LiveVideo;
import com.yl.lovestudy.mvp.contract.ListPlayerContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos come with the Intent ("bean", the list the live room answered): the first page is
 * all of them, there is no further page.
 */
public class ListPlayerPresenter extends ListPlayerContract.Presenter {

    private final List<LiveVideo> mVideos = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ListPlayerPresenter(ListPlayerContract.View view, Intent intent) {
        super(view);
        Object list = intent == null ? null : intent.getSerializableExtra("bean");
        if (list instanceof List) {
            mVideos.addAll((List<LiveVideo>) list);
        }
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataList(isRefresh ? new ArrayList<>(mVideos) : new ArrayList<>());
    }

    @Override
    public List<LiveVideo> getVideoList() {
        return getDataList();
    }
}
