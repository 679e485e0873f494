/*
 * A one-to-one video call screen built on SingleVideoNewActivity. On create it sets a custom mouse
 * pointer and finds the video views. It reports the meeting start to the backend using the
 * "meetingID" from the call extras, and reports the end when the call is released. meetId holds
 * the backend's reply to the start request and is consumed by endVideo; isEnding covers a reply
 * that arrives after the end was requested. Tapping the small view swaps the local and remote
 * video between the two views. Requests are collected in mRxManager2Destroy.
 */
package com.yl.lovestudy.meeting.activity;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.PointerIcon;
import android.widget.LinearLayout;

import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.lovestudy.R;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxManager;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleVideoActivity extends SingleVideoNewActivity {

    private NERtcVideoView videoViewRemote;
    private LinearLayout mLLVideoViewLocalSmall;
    private NERtcVideoView videoViewLocalSmall;
    /**
     * True means the next tap moves the local video into the large view and the remote video into
     * the small one.
     */
    private boolean isFirstView = true;
    /**
     * The value -1 marks RTC uids that have not been resolved yet; both are resolved on the first
     * swap.
     */
    private long calledUid = -1;
    private long callerUid = -1;
    private String meetId;
    /**
     * Set once endVideo has run, so a late startMeeting reply ends the meeting it opened.
     */
    private boolean isEnding;
    private RxManager mRxManager2Destroy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // The pointer bitmap's hotspot sits at 10,10 pixels.
            PointerIcon pointerIcon = PointerIcon.create(BitmapFactory.decodeResource(getResources(), R.mipmap.mouse_style), 10f, 10f);
            getWindow().getDecorView().setPointerIcon(pointerIcon);
        }

        videoViewRemote = (NERtcVideoView) this.findViewById(com.netease.nim.uikit.R.id.videoViewRemote);
        videoViewLocalSmall = (NERtcVideoView) this.findViewById(com.netease.nim.uikit.R.id.videoViewLocalSmall);
        mLLVideoViewLocalSmall = (LinearLayout)this.findViewById(R.id.ll_videoViewLocalSmall);

        startVideo();

        videoViewLocalSmall.setOnClickListener(view -> onChangeVideoView());
        mLLVideoViewLocalSmall.setOnClickListener(view -> onChangeVideoView());
    }

    // Swaps the local and remote video between the large and the small view.
    private void onChangeVideoView() {
        if (calledUid == -1) {
            calledUid = getVideoCall().getRtcUidByAccId(getCallParam().getP2pCalledAccId());
            callerUid = getVideoCall().getRtcUidByAccId(getCallParam().getCallerAccId());
        }

        if(isFirstView) {
            getVideoCall().setupLocalView(videoViewRemote);
            NERtcEx.getInstance().startVideoPreview();
            // The remote party depends on the role: the callee shows the caller's uid and the
            // caller shows the callee's.
            if (getCallParam().isCalled()) {
                NERtcEx.getInstance().setupRemoteVideoCanvas(videoViewLocalSmall, callerUid);
            } else {
                NERtcEx.getInstance().setupRemoteVideoCanvas(videoViewLocalSmall, calledUid);
            }
            isFirstView = false;
        } else {
            getVideoCall().setupLocalView(videoViewLocalSmall);
            NERtcEx.getInstance().startVideoPreview();
            if(getCallParam().isCalled()) {
                NERtcEx.getInstance().setupRemoteVideoCanvas(videoViewRemote, callerUid);
            } else {
                NERtcEx.getInstance().setupRemoteVideoCanvas(videoViewRemote, calledUid);
            }
            isFirstView = true;
        }
    }

    /**
     * The manager is created lazily; endVideo's callbacks null it, so a later call creates a new
     * one.
     */
    public void addRx2Destroy(RxSubscriber sb) {
        if(mRxManager2Destroy == null) {
            mRxManager2Destroy = new RxManager();
        }
        mRxManager2Destroy.add(sb);
    }

    private void startVideo() {
        Map<String, Object> data = getCallParam().getExtras();
        if(data != null) {
            // This local value is only the request ID; the field meetId is set from the server
            // reply.
            String meetId = (String) data.get("meetingID");
            if (!TextUtils.isEmpty(meetId)) {
                addRx2Destroy(new RxSubscriber<String>(Api.startMeeting(getCallParam().getCallerAccId(), getCallParam().getCalledAccIdList(), meetId)) {
                    @Override
                    protected void _onNext(String result) {
                        SingleVideoActivity.this.meetId = result;
                        // If endVideo ran before this reply came back, the meeting just opened is
                        // ended with the returned id.
                        if (isEnding) {
                            endVideo();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void releaseAndFinish(boolean error) {
        endVideo();
        super.releaseAndFinish(error);
    }

    private void endVideo() {
        // Set before the check so that a start request still in flight ends its meeting when its
        // reply lands.
        isEnding = true;
        // Before the start reply arrives meetId is empty, so nothing is sent here and the isEnding
        // path takes over.
        if (!TextUtils.isEmpty(meetId)) {
            addRx2Destroy(new RxSubscriber<String>(Api.endMeeting(meetId, isConnect())) {
                @Override
                protected void _onNext(String result) {
                    // On success and on error alike, meetId is cleared so a repeated endVideo
                    // sends nothing, and the manager is dropped.
                    SingleVideoActivity.this.meetId = "";
                    SingleVideoActivity.this.mRxManager2Destroy.clear();
                    SingleVideoActivity.this.mRxManager2Destroy = null;
                }

                @Override
                public void _onError(String error) {
                    SingleVideoActivity.this.meetId = "";
                    SingleVideoActivity.this.mRxManager2Destroy.clear();
                    SingleVideoActivity.this.mRxManager2Destroy = null;
                }
            });
        }
    }

    @Override
    public String getExtraInfo() {
        // Builds {"key":"call"} and adds "userName" only when a profile for the current account is
        // found.
        final JSONObject json = new JSONObject();
        try {
            final String currentAccId = this.getCallParam().getCurrentAccId();
            final NimUserInfo userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider()
                    .getUserInfo(currentAccId);
            final String userName = userInfo == null ? null : userInfo.getName();

            json.putOpt("key", "call");
            if (userInfo != null) {
                json.putOpt("userName", userName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }
}
