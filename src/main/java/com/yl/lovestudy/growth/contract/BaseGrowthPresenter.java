package com.yl.lovestudy.growth.contract;

import android.content.Intent;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.growth.activity.GrowthDirectoryActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateBottomActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateMainActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateSchoolInfoActivity;
import com.yl.lovestudy.growth.bean.DirectoryNode;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

/**
 * The pages of a child's growth record, one screen a page: 0 the cover (main template), 1 the
 * school's info, the last the bottom template, the others the record's web pages. The extras:
 * "String1" the child, "String2" its name, "String3" the record (its id from the teacher's lists,
 * its date from the parent's), "int1" this page, "int2" the number of pages (asked from the server
 * when absent), "bean" the directory node the page stands for.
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
     * Loads this page's files.
     */
    public abstract void loadData();

    public int getPageCount() {
        return mPageCount;
    }

    /**
     * The title, the directory's name, the number of pages (the page bar stays off until it is
     * known), then the page's files.
     */
    public void onViewReady() {
        mView.setMainTitle(mName);
        DirectoryNode node = (DirectoryNode) mIntent.getSerializableExtra("bean");
        if (node != null) {
            mView.setDirectoryName(node.getName());
        }
        if (mPageCount > 0) {
            mView.setProgressEnabled(true);
        } else {
            mView.setProgressEnabled(false);
            addRx2Destroy(new RxSubscriber<Integer>(Api.getGrowthPageCount(mStudentId, mGrowthId)) {
                @Override
                protected void _onNext(Integer count) {
                    mPageCount = count;
                    mView.setTotalPages(count);
                    mView.setProgressEnabled(true);
                }

                @Override
                protected void _onError(String errorMsg) {
                    toast(errorMsg);
                }
            });
        }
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
            return;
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
     * The record's directory (GrowthDirectoryActivity, "String1" the record).
     */
    public void showDirectory() {
        Intent intent = new Intent(mContext, GrowthDirectoryActivity.class);
        intent.putExtra("String1", mGrowthId);
        mView.gotoActivity(intent);
    }

    public String getShareContent() {
        return mName;
    }

    public String getShareUrl() {
        return Constant.getBaseUrl() + "growFile/html/growFileUrl.html";
    }
}
