/*
 * Base for the home-screen list presenters. It holds banner, record and notice lists and adds
 * nothing beyond its constructor.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.Notice;
import com.yl.lovestudy.bean.SchoolRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页  Presenter 相关操作
 */

public abstract class BaseMainFragmentPresenter extends AListPresenter {

    private List<NodeContent> mBannerData = new ArrayList<>();
    private List<SchoolRecord> mRecordList = new ArrayList<>();
     private List<Notice> mNoticeList = new ArrayList<>();

    public BaseMainFragmentPresenter(IListView mView) {
        super(mView);
        // The notice list starts with one placeholder entry, so it is not empty before any notices
        // load.
        Notice notice = new Notice();
        notice.setTitle("暂无通知消息");
        notice.setContent("暂无通知消息");
        mNoticeList.add(notice);
    }
}
