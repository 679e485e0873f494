/*
 * Lists the live rooms of one live type and opens a tapped room. inToRoom branches three ways. A
 * room missing its id or URLs falls back to its recordings. A room whose man code matches the
 * user's phone lets the view ask the anchor to choose. Any other room has its live status checked
 * and either opens as audience or falls back to the recordings. mLoading ignores taps until a path
 * ends, and mLiveRoomInfo keeps the room for the anchor's later choice.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.nim.yl.interactlive.entertainment.activity.AudienceActivity;
import com.netease.nim.yl.interactlive.entertainment.activity.LiveActivity;
import com.yl.lovestudy.App;
import com.yl.lovestudy.bean.LiveRoomInfo;
import com.yl.lovestudy.bean.LiveVideo;
import com.yl.lovestudy.mvp.activity.ListPlayerActivity;
import com.yl.lovestudy.mvp.contract.FgLivePageContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.T;

import java.util.ArrayList;
import java.util.List;

public class FgLivePagePresenter extends FgLivePageContract.Presenter {

    /**
     * The live type id read from the bundle's "String1" key, the key FgLivePresenter writes each
     * type's id under. It stays null when no bundle is given.
     */
    private String mType;
    private LiveRoomInfo mLiveRoomInfo;
    /**
     * Set when a room is tapped, and cleared where each path ends or by cancelRequest.
     */
    private boolean mLoading = false;

    public FgLivePagePresenter(FgLivePageContract.View view, Bundle bundle) {
        super(view);
        if (bundle != null) {
            mType = bundle.getString("String1", "");
        }
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        addRx2Destroy(new RxSubscriber<List<LiveRoomInfo>>(Api.getLiveRoomList(mType, "")) {
            @Override
            protected void _onNext(List<LiveRoomInfo> list) {
                setDataList(list);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.loadError();
            }
        });
    }

    @Override
    public void inToRoom(int position) {
        if (mLoading) return;
        mLoading = true;
        mLiveRoomInfo = mDataList.get(position);
        final String cid = mLiveRoomInfo.getCid();
        final String roomid = mLiveRoomInfo.getRoomid();
        final String pushurl = mLiveRoomInfo.getPushurl();
        final String rtmppullurl = mLiveRoomInfo.getRtmppullurl();
        final String man_code = mLiveRoomInfo.getManCode();
        if (TextUtils.isEmpty(roomid) || TextUtils.isEmpty(pushurl) || TextUtils.isEmpty(rtmppullurl)) {
            T.showShort(mContext, "在线课堂信息错误");
            // The recordings are still tried with the room's cid; getLiveVideoList clears mLoading
            // if that cid is empty too.
            getLiveVideoList(cid);
            return;
        }
        // The anchor branch clears mLoading at once. What follows waits for anchorIntoRoom or
        // anchorGoToWatchRecord, and both read mLiveRoomInfo.
        if (App.getInstance().getConfig().getPhone().equals(man_code)) {
            mView.anchorChoose();
            mLoading = false;
        } else
            getLiveStatus(cid, roomid, man_code, rtmppullurl);
    }

    @Override
    public void cancelRequest() {
        // This flow's requests are registered with addRx2Stop. mLoading is cleared afterwards so
        // that a new tap is accepted.
        onStop();
        mLoading = false;
    }

    /**
     * 主播进入直播间
     */
    @Override
    public void anchorIntoRoom() {
        LiveActivity.start(mContext,
                true,
                true,
                mLiveRoomInfo.getRoomid(),
                mLiveRoomInfo.getPushurl(),
                mLiveRoomInfo.getRtmppullurl()
        );
        mLoading = false;
    }

    @Override
    public void anchorGoToWatchRecord() {
        getLiveVideoList(mLiveRoomInfo.getCid());
    }

    /**
     * 获取直播室状态直播或结束
     */
    private void getLiveStatus(final String cid, final String roomId, final String phone, final String pullUrl) {
        mView.showDialog("正在获取在线课堂状态...");
        addRx2Stop(new RxSubscriber<String>(Api.getLiveStatus(cid)) {
            @Override
            protected void _onNext(String data) {
                // Only the states "直播" and "直播录制" open the audience screen; any other state string
                // leads to the recordings list.
                if ("直播".equals(data) || "直播录制".equals(data)) {
                    mView.dismissDialog();
                    AudienceActivity.start(mContext, roomId,phone, pullUrl);
                    mLoading = false;
                } else {
                    getLiveVideoList(cid);
                }
            }
            @Override
            protected void _onError(String message) {
                // A failed status check ends the flow without trying the recordings.
                super._onError(message);
                mView.dismissDialog();
                mLoading = false;
            }
        });
    }

    /**
     * 获取直播录制列表
     */
    private void getLiveVideoList(String cid) {
        if (TextUtils.isEmpty(cid)) {
            mView.dismissDialog();
            mLoading = false;
            return;
        }
        mView.showDialog("在线课堂没有开放,正在获取录制列表...");
        addRx2Stop(new RxSubscriber<List<LiveVideo>>(Api.getLiveVideoList("1",cid)) {
            @Override
            protected void _onNext(List<LiveVideo> list) {
                mView.dismissDialog();
                // A null or empty list only shows a toast. Otherwise the list is passed to
                // ListPlayerActivity under the "bean" extra.
                if (list == null || list.size() == 0) {
                    mView.toast("无录制文件");
                } else {
                    Intent intent = new Intent(mContext, ListPlayerActivity.class);
                    intent.putExtra("bean", (ArrayList) list);
                    mView.gotoActivity(intent);
                }
                mLoading = false;
            }

            @Override
            protected void _onError(String message) {
                mView.dismissDialog();
                mView.toast("无录制文件");
                mLoading = false;
            }
        });
    }
}
