/*
 * Drives a class classroom screen: it reads the class id and node from the launching Intent, loads
 * the class's live rooms and a paged list of node content, and sends a tapped live room to
 * broadcasting, watching or recorded playback. inToRoom sets mLoading, and each branch clears it
 * when its flow ends, so further taps are ignored while a lookup runs. anchorIntoRoom and
 * anchorGoToWatchRecord use mLiveRoomInfo, so they depend on inToRoom having stored the tapped
 * room and called anchorChoose first.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.netease.nim.yl.interactlive.entertainment.activity.AudienceActivity;
import com.netease.nim.yl.interactlive.entertainment.activity.LiveActivity;
import com.yl.lovestudy.App;
import com.yl.lovestudy.bean.AppNodes;
import com.yl.lovestudy.bean.LiveRoomInfo;
import com.yl.lovestudy.bean.LiveVideo;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.activity.ListPlayerActivity;
import com.yl.lovestudy.mvp.contract.ClassroomContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.T;

import java.util.ArrayList;
import java.util.List;

public class ClassroomPresenter extends ClassroomContract.Presenter {

    private String mClassId;
    private String mNodeId;
    private String mNodeType;
    /**
     * True from the moment inToRoom accepts a tap until its flow opens a screen, reaches the
     * anchor choice, shows a result or fails.
     */
    private boolean mLoading = false;

    private List<LiveRoomInfo> mLiveRoomList = new ArrayList<>();
    private LiveRoomInfo mLiveRoomInfo;

    public ClassroomPresenter(ClassroomContract.View view, Intent intent) {
        super(view);
        if (intent != null) {
            // Missing extras leave the ids null; the title is only set when an AppNodes bean is
            // present, with the fixed title used when its name is empty.
            mClassId = intent.getStringExtra("String3");
            AppNodes appNodes = (AppNodes) intent.getSerializableExtra("bean");
            if (appNodes != null) {
                mNodeId = appNodes.getId();
                mNodeType = appNodes.getType();
                String name = appNodes.getName();
                if (TextUtils.isEmpty(name)) {
                    mView.setTitle("班级课堂");
                } else {
                    mView.setTitle(name);
                }
            }
        }
    }

    @Override
    public List<LiveRoomInfo> getLiveRoomList() {
        return mLiveRoomList;
    }

    /**
     * 获取数据
     */
    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // Live rooms are fetched only on refresh, so loading a later content page keeps the room
        // list; a null response also keeps the old rooms.
        if (isRefresh) {
            addRx2Destroy(new RxSubscriber<List<LiveRoomInfo>>(Api.getLiveRoomList("", mClassId)) {
                @Override
                protected void _onNext(List<LiveRoomInfo> list) {
                    if (list != null) {
                        mLiveRoomList.clear();
                        mLiveRoomList.addAll(list);
                        mView.updateLiveRoom();
                    }
                }
            });
        }
        // Node content is requested for getPage() on every call, and a failure calls loadError
        // after the base error handling.
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getNodeContent(getPage(), mNodeId, "", mClassId)) {
            @Override
            protected void _onNext(List<NodeContent> list) {
                setDataList(list);
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
                mView.loadError();
            }
        });
    }

    /**
     * 进入直播或者录制
     */
    @Override
    public void inToRoom(int position) {
        if (mLoading) {
            return;
        } else {
            mLoading = true;
        }
        mLiveRoomInfo = mLiveRoomList.get(position);
        String cid = mLiveRoomInfo.getCid();
        String roomId = mLiveRoomInfo.getRoomid();
        String pushUrl = mLiveRoomInfo.getPushurl();
        String pullUrl = mLiveRoomInfo.getRtmppullurl();
        String code = mLiveRoomInfo.getManCode();

        // A room lacking an id, push URL or pull URL cannot be joined, so after a warning toast
        // the flow falls back to recordings for the channel id; an empty cid ends it there with
        // mLoading cleared.
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(pushUrl) || TextUtils.isEmpty(pullUrl)) {
            T.showShort(mContext, "在线课堂信息错误");
            //进入录制列表
            getLiveVideoList(cid);
        } else {
            // A room code equal to the logged-in phone marks this user as the room's host: the
            // view offers a choice and this step ends; anyone else goes on to the status check.
            if (App.getInstance().getConfig().getPhone().equals(code)) {
                //当前用户是主播，让其选择进入房间或查看录制
                mView.anchorChoose();
                mLoading = false;
            } else {
                //获取直播状态
                getLiveStatus(cid, roomId, code, pullUrl);
            }
        }
    }

    @Override
    public void cancelRequest() {
        // Clearing mLoading after onStop lets a new tap through even if a pending status or
        // recording request never reports back.
        onStop();
        mLoading = false;
    }

    /**
     * 主播进入房间
     */
    @Override
    public void anchorIntoRoom() {
        LiveActivity.start(mContext, true,
                true, mLiveRoomInfo.getRoomid(), mLiveRoomInfo.getPushurl(), mLiveRoomInfo.getRtmppullurl());
        mLoading = false;
    }

    /**
     * 主播进入录制列表
     */
    @Override
    public void anchorGoToWatchRecord() {
        getLiveVideoList(mLiveRoomInfo.getCid());
    }

    /**
     * 获取直播状态
     */
    private void getLiveStatus(final String cid, final String roomId, final String code, final String pullUrl) {
        // Only the two live status strings open the audience screen; any other status falls
        // through to the recording lookup, so mLoading stays set until that request ends.
        mView.showDialog("正在获取在线课堂状态...");
        addRx2Stop(new RxSubscriber<String>(Api.getLiveStatus(cid)){

            @Override
            protected void _onNext(String status) {
                if ("直播".equals(status) || "直播录制".equals(status)) {
                    mView.dismissDialog();
                    AudienceActivity.start(mContext, roomId, code, pullUrl);
                    mLoading = false;
                } else {
                    //获取录制列表
                    getLiveVideoList(cid);
                }
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
                mView.dismissDialog();
                mLoading = false;
            }
        });
    }

    /**
     * 获取录制列表
     */
    private void getLiveVideoList(final String cid) {
        if (TextUtils.isEmpty(cid)) {
            mLoading = false;
            return;
        }
        mView.showDialog("在线课堂没有开放,正在获取录制列表...");
        addRx2Stop(new RxSubscriber<List<LiveVideo>>(Api.getLiveVideoList("1", cid)){

            @Override
            protected void _onNext(List<LiveVideo> list) {
                mView.dismissDialog();
                // A null or empty list and a failed request end with the same toast; otherwise the
                // list goes to ListPlayerActivity under the "bean" extra. Either way mLoading is
                // cleared.
                if (list == null || list.size() == 0) {
                    mView.toast("无录制文件");
                } else {
                    Intent intent = new Intent(mContext, ListPlayerActivity.class);
                    intent.putExtra("bean", (ArrayList)list);
                    mView.gotoActivity(intent);
                }
                mLoading = false;
            }

            @Override
            protected void _onError(String msg) {
                mView.dismissDialog();
                mView.toast("无录制文件");
                mLoading = false;
            }
        });
    }
}
