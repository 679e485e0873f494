/*
 * Backs the staff leave form. loadData fills the default approvers and copied people, the add
 * methods append people the user picks, and onImagesPicked sets the pictures. submit checks the
 * fields before sending all of them. After a send, it tells leave lists to refresh over RxBus,
 * then either closes the page or moves to the handling list.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.DealPeople;
import com.yl.lovestudy.bean.DealSetPeople;
import com.yl.lovestudy.event.EventRefresh;
import com.yl.lovestudy.mvp.activity.LeaveHandleListActivity;
import com.yl.lovestudy.mvp.contract.NewLeaveContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxBus;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The staff's leave form, checked as AskLeavePresenter checks its times and reason; the school's
 * default approvers and copied people come first and can't be removed.
 */
public class NewLeavePresenter extends NewLeaveContract.Presenter {

    /**
     * The view reads these three lists through their getters; they change only here, and each
     * change is followed by its notify call.
     */
    private final List<LocalMedia> mImages = new ArrayList<>();
    private final List<DealPeople> mApprovals = new ArrayList<>();
    private final List<DealPeople> mCopyPeople = new ArrayList<>();

    public NewLeavePresenter(NewLeaveContract.View view) {
        super(view);
    }

    @Override
    public void loadData() {
        addRx2Destroy(new RxSubscriber<DealSetPeople>(Api.getLeaveSetPeople()) {
            @Override
            protected void _onNext(DealSetPeople people) {
                // Adds the server's defaults to whatever the lists already hold; a null list is
                // skipped.
                if (people.getDefaultCheckList() != null) mApprovals.addAll(people.getDefaultCheckList());
                if (people.getDefaultCopyList() != null) mCopyPeople.addAll(people.getDefaultCopyList());
                mView.notifyApprovalChanged();
                mView.notifyCopyPeopleChanged();
            }
        });
    }

    @Override
    public void requestLeaveTypes() {
        addRx2Destroy(new RxSubscriber<List<String>>(Api.getLeaveType(), mView) {
            @Override
            protected void _onNext(List<String> types) {
                mView.showLeaveTypePicker(types);
            }
        });
    }

    @Override
    public void onImagesPicked(Intent data) {
        mImages.clear();
        mImages.addAll(PictureSelector.obtainSelectorList(data));
        mView.notifyImagesChanged();
    }

    /**
     * Picked by the user, so removable; a person already in the list is not added twice.
     */
    @Override
    public void addApprovalPeople(DealPeople people) {
        // The view is told only when add actually put the person in.
        if (add(mApprovals, people)) mView.notifyApprovalChanged();
    }

    @Override
    public void addCopyPeople(DealPeople people) {
        if (add(mCopyPeople, people)) mView.notifyCopyPeopleChanged();
    }

    /**
     * Gives false for a null person or one whose id matches an entry, and nothing changes.
     * Otherwise it clears backSet on the person object itself, then appends it.
     */
    private static boolean add(List<DealPeople> list, DealPeople people) {
        if (people == null) return false;
        for (DealPeople p : list) {
            if (TextUtils.equals(p.getId(), people.getId())) return false;
        }
        people.setBackSet(false);
        list.add(people);
        return true;
    }

    @Override
    public List<LocalMedia> getImageList() {
        return mImages;
    }

    @Override
    public List<DealPeople> getApprovalList() {
        return mApprovals;
    }

    @Override
    public List<DealPeople> getCopyPeopleList() {
        return mCopyPeople;
    }

    @Override
    public void submit() {
        // The type is sent exactly as the view gives it.
        String type = mView.getLeaveType();
        String startTime = mView.getStartTime();
        String endTime = mView.getEndTime();
        String reason = mView.getReason();
        // "请选择" is the rows' placeholder and counts as empty.
        if (TextUtils.isEmpty(startTime) || "请选择".equals(startTime)) {
            mView.toast(R.string.t_start_time_empty);
            return;
        }
        if (TextUtils.isEmpty(endTime) || "请选择".equals(endTime)) {
            mView.toast(R.string.t_end_time_empty);
            return;
        }
        // A false result from timeCompare on the two "yyyy-MM-dd HH:mm" values stops the send with
        // the end-time toast.
        if (!DateUtil.timeCompare("yyyy-MM-dd HH:mm", startTime, endTime)) {
            mView.toast(R.string.t_end_time_less);
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            mView.toast(R.string.t_leave_reason_empty);
            return;
        }
        // The dialog shows only once every check has passed.
        mView.showDialog("正在提交...");
        // The form's times stop at minutes, so ":00" adds the seconds, making "HH:mm" into
        // "HH:mm:00". Approvers and copied people go as comma-joined ids.
        addRx2Destroy(new RxSubscriber<String>(Api.workLeave(mView.getLeaveId(), type, startTime + ":00",
                endTime + ":00", reason, ids(mApprovals), ids(mCopyPeople), mImages), mView) {
            @Override
            protected void _onNext(String s) {
                mView.toast(R.string.t_leave_success);
                RxBus.getInstance().send(new EventRefresh(EventRefresh.REFRESH_LEAVE_LIST));
                // An empty leave id means a new request, and the page just closes. Otherwise the
                // edited request leads to the leave handling list, and this page closes.
                if (TextUtils.isEmpty(mView.getLeaveId())) {
                    mView.finishActivity();
                } else {
                    mView.gotoActivityAndFinish(new Intent(mContext, LeaveHandleListActivity.class));
                }
            }
        });
    }

    /**
     * Example: ids "3" and "7" give "3,7"; no people gives an empty string.
     */
    private static String ids(List<DealPeople> people) {
        StringBuilder ids = new StringBuilder();
        for (DealPeople p : people) {
            if (ids.length() > 0) ids.append(',');
            ids.append(p.getId());
        }
        return ids.toString();
    }
}
