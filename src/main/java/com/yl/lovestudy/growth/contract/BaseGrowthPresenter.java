package com.yl.lovestudy.growth.contract;

import android.content.Intent;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.growth.activity.GrowthDirectoryActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateBottomActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateMainActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateSchoolInfoActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateWebActivity;
import com.yl.lovestudy.growth.bean.DirectoryNode;
import com.yl.lovestudy.growth.bean.GrowthFileList;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a child's growth record, one screen a page: 0 the cover (main template), 1 the
 * school's info, the last the bottom template, the others the record's web pages. The extras:
 * "String1" the child (its record, as the web pages take it), "String2" its name, "String3" the
 * class record (its id from the teacher's lists, its date from the parent's), "int1" this page,
 * "int2" the number of pages (else the server's, with the page), "bean" the directory node the page
 * stands for. A page's files come as the web pages' do (getGrowthPage on "String1").
 */
public abstract class BaseGrowthPresenter<V extends BaseGrowthView> extends APresenter<V> {
    protected final Intent mIntent;
    protected final String mStudentId;
    protected final String mName;
    protected final String mGrowthId;
    protected final int mPage;
    protected int mPageCount;

    public BaseGrowthPresenter(V view, Intent intent) {
        super(view);
        mIntent = intent;
        mStudentId = intent.getStringExtra("String1");
        mName = intent.getStringExtra("String2");
        mGrowthId = intent.getStringExtra("String3");
        mPage = intent.getIntExtra("int1", 0);
        mPageCount = intent.getIntExtra("int2", 0);
    }

    /**
     * Loads this page's files, and the number of pages where it isn't known yet.
     */
    public void loadData() {
        addRx2Destroy(new RxSubscriber<GrowthFileList>(Api.getGrowthPage(mStudentId, mPage)) {
            @Override
            protected void _onNext(GrowthFileList page) {
                if (mPageCount <= 0 && page.getInfo() != null) {
                    mPageCount = page.getInfo().getPageCount();
                    mView.setTotalPages(mPageCount);
                }
                mView.setProgressEnabled(mPageCount > 0);
                showFiles(page.getList() == null ? new ArrayList<>() : page.getList());
            }

            @Override
            protected void _onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    /**
     * Shows the page's files.
     */
    protected abstract void showFiles(List<GrowthFileList.GrowthFileItem> files);

    public int getPageCount() {
        return mPageCount;
    }

    /**
     * The title, the directory's name, then the page's files (the page bar stays off until the
     * number of pages is known).
     */
    public void onViewReady() {
        mView.setMainTitle(mName);
        DirectoryNode node = (DirectoryNode) mIntent.getSerializableExtra("bean");
        if (node != null) {
            mView.setDirectoryName(node.getName());
        }
        mView.setProgressEnabled(mPageCount > 0);
        loadData();
    }

    /**
     * Opens the page in place of this one; this page, or one past the record's ends, stays.
     */
    public void goToPage(int index) {
        if (index == mPage || index < 0 || index >= mPageCount) {
            return;
        }
        Class<?> page;
        if (index == 0) {
            page = GrowthTemplateMainActivity.class;
        } else if (index == 1) {
            page = GrowthTemplateSchoolInfoActivity.class;
        } else if (index == mPageCount - 1) {
            page = GrowthTemplateBottomActivity.class;
        } else {
            page = GrowthTemplateWebActivity.class;
        }
        Intent intent = new Intent(mContext, page);
        intent.putExtra("String1", mStudentId);
        intent.putExtra("String2", mName);
        intent.putExtra("String3", mGrowthId);
        intent.putExtra("int1", index);
        intent.putExtra("int2", mPageCount);
        intent.putExtra("boolean1", mIntent.getBooleanExtra("boolean1", false));
        mView.gotoActivityAndFinish(intent);
    }

    public void goBackToPage(int index) {
        goToPage(index);
    }

    /**
     * Marks this page of the child's record as done.
     */
    public void submitGrowthData() {
        addRx2Destroy(new RxSubscriber<String>(Api.submitGrowthPage(mStudentId, mGrowthId, mPage)) {
            @Override
            protected void _onNext(String result) {
                toast("提交成功");
            }

            @Override
            protected void _onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    /**
     * The record's directory (GrowthDirectoryActivity, "String1" the record, as the web pages
     * open it).
     */
    public void showDirectory() {
        Intent intent = new Intent(mContext, GrowthDirectoryActivity.class);
        intent.putExtra("String1", mStudentId);
        mView.gotoActivity(intent);
    }

    public String getShareContent() {
        return mName;
    }

    public String getShareUrl() {
        return Constant.getBaseUrl() + "growFile/html/growFileUrl.html";
    }
}
