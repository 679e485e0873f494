/*
 * Lists and controls monitor cameras. refreshData flattens the server's categories into one camera
 * list in mDataList, and the view reads that list through getDataList. openMonitor checks a
 * camera's status and then fetches its play address before opening the player. monitorOnOff flips
 * a camera between the two status strings and redraws only that row.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.MonitorCategory;
import com.yl.lovestudy.bean.MonitorItem;
import com.yl.lovestudy.mvp.contract.FgMonitorManagerContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class FgMonitorManagerPresenter extends FgMonitorManagerContract.Presenter {
    /**
     * Holds the cameras from every category in one flat list; the positions passed to openMonitor
     * and monitorOnOff index it.
     */
    private List<MonitorItem> mDataList = new ArrayList<>();

    public FgMonitorManagerPresenter(FgMonitorManagerContract.View mView) {
        super(mView);
    }

    @Override
    public List<MonitorItem> getDataList() {
        return mDataList;
    }

    @Override
    public void refreshData() {
        addRx2Stop(new RxSubscriber<List<MonitorCategory>>(Api.getMonitorList()) {
            @Override
            protected void _onNext(List<MonitorCategory> data) {
                // The list is cleared first, so a null or empty reply leaves an empty list rather
                // than old cameras.
                mDataList.clear();
                if (data != null && data.size() != 0) {
                    for (MonitorCategory item : data) {
                        List<MonitorItem> cameras = item.getCameras();
                        if (cameras != null && cameras.size() != 0) {
                            for (MonitorItem tmp : cameras) {
                                // Each camera takes its category's name and url, and doOpen needs
                                // that url; categories with 2 and 0 cameras give a list of 2, both
                                // tagged with the first category.
                                tmp.setCategory(item.getName());
                                tmp.setUrl(item.getUrl());
                                mDataList.add(tmp);
                            }
                        }
                    }
                }
                mView.updateList();
                // noDate(true) marks an empty result after the list is redrawn, while a failed
                // request calls noDate(false) and leaves mDataList untouched.
                if (mDataList.size() == 0)
                    mView.noDate(true);
            }

            @Override
            protected void _onError(String message) {
                mView.noDate(false);
            }
        });
    }

    @Override
    public void openMonitor(int position) {
        // Both ends are checked, so a negative or out-of-range position is ignored.
        if (position >=mDataList.size() || position <0)
            return;

        MonitorItem item = mDataList.get(position);
        addRx2Stop(new RxSubscriber<String>(Api.getMonitorStatus(item.getId())) {
            @Override
            protected void _onNext(String data) {
                doOpen(item);
            }
        });
    }

    /**
     * The play address is requested only when url, stream, vsea_u and vsea_p are all non-empty;
     * otherwise an error toast is shown.
     */
    private void doOpen(MonitorItem item){
        if (!TextUtils.isEmpty(item.getUrl()) && !TextUtils.isEmpty(item.getStream())
                && !TextUtils.isEmpty(item.getVsea_u()) && !TextUtils.isEmpty(item.getVsea_p())){
            mView.showDialog("正在获取监控播放地址...");
            addRx2Stop(new RxSubscriber<String>(Api.getMonitorPlayUrl(item.getUrl(),item.getStream(),item.getVsea_u(),item.getVsea_p()),mView) {
                @Override
                protected void _onNext(String data) {
                    JumpUtils.gotoMonitorPlayerActivity(mContext,data,item.getTitle());
                }
            });
        }else {
            mView.toast("监控信息错误");
        }
    }

    @Override
    public void monitorOnOff(final int pos) {
        final MonitorItem item = mDataList.get(pos);
        // afterStatus is the opposite of the current state: an item that isOn is sent "停用", and
        // any other is sent "正常".
        final String afterStatus = item.isOn() ? "停用" : "正常";
        addRx2Destroy(new RxSubscriber<String>(Api.monitorOnOff(item.getId(),afterStatus)) {
            @Override
            protected void _onNext(String data) {
                if ("正常".equals(afterStatus)){
                    mView.toast(R.string.t_monitor_on_success);
                }else if ("停用".equals(afterStatus)){
                    mView.toast(R.string.t_monitor_off_success);
                }
                // The item's status changes only after the server accepts, and only that row is
                // redrawn; on failure the item keeps its old status.
                item.setStatus(afterStatus);
                mView.notifyItem(pos);
            }

            @Override
            protected void _onError(String message) {
                if ("正常".equals(afterStatus)){
                    mView.toast(R.string.t_monitor_on_fail);
                }else if ("停用".equals(afterStatus)){
                    mView.toast(R.string.t_monitor_off_fail);
                }
            }
        });
    }
}
