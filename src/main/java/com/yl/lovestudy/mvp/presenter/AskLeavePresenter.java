/*
 * Backs a leave-request form. It keeps the images picked for the request, checks the start and end
 * times and the reason, then either files a new request or resubmits an existing one. The checks
 * run in a fixed order and stop at the first failure, each with its own string resource, so only
 * one toast shows. A null leave means a new request through Api.workLeave. Otherwise
 * Api.workAfresh resubmits that leave's id, sends EventRefresh(7) and replaces this screen with
 * LeaveListActivity.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.Leave;
import com.yl.lovestudy.event.EventRefresh;
import com.yl.lovestudy.mvp.activity.LeaveListActivity;
import com.yl.lovestudy.mvp.contract.AskLeaveContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxBus;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class AskLeavePresenter extends AskLeaveContract.Presenter {

    private List<LocalMedia> localMedias = new ArrayList<>();

    public AskLeavePresenter(AskLeaveContract.View mView) {
        super(mView);
    }

    @Override
    public List<LocalMedia> getImages() {
        return localMedias;
    }

    @Override
    public void addImage(Intent data) {
        localMedias.clear();
        localMedias.addAll(PictureSelector.obtainSelectorList(data));
        mView.updateImageList();
    }

    @Override
    public void submit(final Leave leave, String startTime, String endTime, String reason) {
        // A time that still equals the picker's placeholder text counts as unset, the same as an
        // empty one.
        if (TextUtils.isEmpty(startTime) || "请选择".equals(startTime)) {
            mView.toast(R.string.t_start_time_empty);
            return;
        }
        if (TextUtils.isEmpty(endTime) || "请选择".equals(endTime)) {
            mView.toast(R.string.t_end_time_empty);
            return;
        }
        // Times are in yyyy-MM-dd HH:mm. When DateUtil.timeCompare rejects the pair, the
        // end-before-start message is shown and nothing is sent.
        if (!DateUtil.timeCompare("yyyy-MM-dd HH:mm", startTime, endTime)) {
            mView.toast(R.string.t_end_time_less);
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            mView.toast(R.string.t_leave_reason_empty);
            return;
        }
        mView.showDialog("正在提交...");
        if (leave == null) {
            // Seconds are appended for the server, so a picked 09:30 goes out as 09:30:00.
            addRx2Destroy(new RxSubscriber<String>(Api.workLeave(startTime + ":00", endTime + ":00", reason, localMedias), mView) {
                @Override
                protected void _onNext(String s) {
                    mView.toast(R.string.t_leave_success);
                    mView.finishActivity();
                }
            });
        } else {
            addRx2Destroy(new RxSubscriber<String>(Api.workAfresh(leave.getId(), startTime + ":00", endTime + ":00", reason, localMedias), mView) {
                @Override
                protected void _onNext(String o) {
                    mView.toast(R.string.t_leave_success);
                    RxBus.getInstance().send(new EventRefresh(7));
                    mView.gotoActivityAndFinish(new Intent(mContext, LeaveListActivity.class));
                }
            });
        }
    }
}
