/*
 * Lists a class's students by sign-in state. One request loads the whole class into mAllLis, and
 * getListByStatus filters that cached list into mDataList for the current status and refreshes the
 * view. Switching status re-filters locally without a new request.
 */
package com.yl.lovestudy.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.yl.lovestudy.bean.StudentSign;
import com.yl.lovestudy.mvp.contract.FgSignStatisticsContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class FgSignStatisticsPresenter extends FgSignStatisticsContract.Presenter {
    private String mClassId = "0";
    private List<StudentSign> mAllLis = new ArrayList<>();
    private String mCurrentStatus = "已签到";

    public FgSignStatisticsPresenter(FgSignStatisticsContract.View view, Bundle bundle, String status) {
        super(view);
        // The bundle must be non-null. A missing "String1" falls back to class "0".
        mClassId = bundle.getString("String1", "0");
        mCurrentStatus = status;
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);

        addRx2Destroy(new RxSubscriber<List<StudentSign>>(Api.getSignStatisticsByClass(mClassId)) {
            @Override
            protected void _onNext(List<StudentSign> list) {
                // A null or empty result clears mAllLis and goes straight to setDataList.
                if (list == null || list.size() == 0){
                    mAllLis.clear();
                    setDataList(list);
                }else {
                    mAllLis.clear();
                    mAllLis.addAll(list);
                    getListByStatus(mCurrentStatus);
                }
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.loadError();
            }
        });
    }

    @Override
    public void getListByStatus(String status) {


        // Until a non-empty load has happened, this returns early: the view is not refreshed and
        // mCurrentStatus keeps its old value.
        if (mAllLis.size() == 0) return;

        mDataList.clear();
        mCurrentStatus = status;
        // The status must not be null, because a switch on a null String throws
        // NullPointerException. An unmatched label leaves mDataList empty but still updates the
        // view.
        switch (mCurrentStatus) {
            case "已签到":
                filterSigned();
                break;
            case "未签到":
                filterUnSign();
                break;
            case "迟到":
                filterLate();
                break;
            case "正常":
                filterNormal();
                break;
        }
        mView.updateList();
    }

    /**
     * A non-empty ctime counts as signed in. Example: A has ctime "08:00" and status "迟到", and B
     * has an empty ctime. Then 已签到 and 迟到 give A, 未签到 gives B, and 正常 gives nobody.
     */
    public void filterSigned() {
        for (StudentSign student : mAllLis) {
            if (!TextUtils.isEmpty(student.getCtime()))
                mDataList.add(student);
        }
    }

    public void filterLate() {
        for (StudentSign student : mAllLis) {
            // Late and normal are subsets of signed, since the status is only checked for students
            // who have a ctime.
            if (!TextUtils.isEmpty(student.getCtime()) && "迟到".equals(student.getStatus()))
                mDataList.add(student);
        }
    }

    public void filterNormal() {
        for (StudentSign student : mAllLis) {
            if (!TextUtils.isEmpty(student.getCtime()) && "正常".equals(student.getStatus()))
                mDataList.add(student);
        }
    }

    public void filterUnSign() {
        for (StudentSign student : mAllLis) {
            if (TextUtils.isEmpty(student.getCtime()))
                mDataList.add(student);
        }
    }
}
