/*
 * Runs both ends of a one-to-one video call on top of CommonCallActivity's calling flow.
 * doOnCreate names the other party, then branches on whether this side was called. The called side
 * rings and waits for accept or reject. The caller plays the connecting sound, shows its own video
 * and dials. Hang-up, a reported call end and a failed dial all go through releaseAndFinish, which
 * stops sounds and leaves the channel before the base class finishes; reject instead calls finish
 * once the reject request answers.
 */
package com.yl.lovestudy.meeting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.yunxin.nertc.nertcvideocall.model.JoinChannelCallBack;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate;
import com.netease.yunxin.nertc.ui.base.AVChatSoundPlayer;
import com.netease.yunxin.nertc.ui.base.CommonCallActivity;
import com.yl.lovestudy.R;

/**
 * The one-to-one call screen: the called side sees who calls, with accept and reject; the caller
 * dials at once and waits. In the call the other side's video fills the screen and the own video
 * is small; hang-up ends the call.
 */
public class SingleVideoNewActivity extends CommonCallActivity {
    /**
     * Whether the call was answered.
     */
    private boolean mConnect;

    /**
     * The delegate handed over by provideRtcDelegate; whatever code it reports, the call is
     * treated as over and the screen closes.
     */
    private final NERTCCallingDelegate mDelegate = (code, msg) -> {
        Toast.makeText(this, "通话结束", Toast.LENGTH_SHORT).show();
        releaseAndFinish(true);
    };

    @Override
    protected int provideLayoutId() {
        return R.layout.meeting_activity_single_video_new;
    }

    @Override
    protected NERTCCallingDelegate provideRtcDelegate() {
        return mDelegate;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        // The other party is the caller when this side was called, and the called account
        // otherwise. Without cached user info, its account id is shown as the name.
        String other = getCallParam().isCalled() ? getCallParam().getCallerAccId() : getCallParam().getP2pCalledAccId();
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(other);
        ((TextView) findViewById(R.id.tv_name)).setText(userInfo == null ? other : userInfo.getName());
        // Disabled at once so that repeated taps cannot end the call twice.
        findViewById(R.id.iv_hangup).setOnClickListener(v -> {
            v.setEnabled(false);
            releaseAndFinish(true);
        });
        if (getCallParam().isCalled()) {
            AVChatSoundPlayer.instance().play(this, AVChatSoundPlayer.RingerTypeEnum.RING);
            findViewById(R.id.ll_callTip).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_state)).setText("邀请您视频通话");
            findViewById(R.id.tv_accept).setOnClickListener(v -> onAccept());
            findViewById(R.id.tv_reject).setOnClickListener(v -> onReject());
        } else {
            AVChatSoundPlayer.instance().play(this, AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
            findViewById(R.id.ll_callTip).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_state)).setText("正在等待对方接受邀请...");
            // The caller shows its own camera in the small view before dialling.
            getVideoCall().setupLocalView(findViewById(R.id.videoViewLocalSmall));
            // getExtraInfo is sent along with the call; a failed channel join shows a toast and
            // ends the call.
            doCall(new JoinChannelCallBack() {
                @Override
                public void onJoinChannel(ChannelFullInfo channelFullInfo) {
                }

                @Override
                public void onJoinFail(String msg, int code) {
                    Toast.makeText(SingleVideoNewActivity.this, "呼叫发起失败", Toast.LENGTH_SHORT).show();
                    releaseAndFinish(true);
                }
            }, getExtraInfo());
        }
    }

    private void onAccept() {
        AVChatSoundPlayer.instance().stop(this);
        // The screen switches to the in-call state only after the channel is joined: the tip is
        // hidden, mConnect is set, the own video goes small and the caller's video fills the large
        // view.
        doAccept(new JoinChannelCallBack() {
            @Override
            public void onJoinChannel(ChannelFullInfo channelFullInfo) {
                mConnect = true;
                findViewById(R.id.ll_callTip).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_state)).setText("通话中");
                getVideoCall().setupLocalView(findViewById(R.id.videoViewLocalSmall));
                getVideoCall().setupRemoteView(findViewById(R.id.videoViewRemote), getCallParam().getCallerAccId());
            }

            @Override
            public void onJoinFail(String msg, int code) {
                // A failed accept only shows a toast; the screen stays open.
                Toast.makeText(SingleVideoNewActivity.this, "接收呼叫失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onReject() {
        AVChatSoundPlayer.instance().stop(this);
        // The activity closes whatever the reject result is, without going through
        // releaseAndFinish.
        doReject(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                finish();
            }
        });
    }

    public boolean isConnect() {
        // Set only in the accept path's join callback.
        return mConnect;
    }

    /**
     * What the call sends along to the called side; subclasses give it.
     */
    public String getExtraInfo() {
        // Empty here; doOnCreate passes this value to doCall when this side dials.
        return "";
    }

    @Override
    protected void releaseAndFinish(boolean finishCall) {
        // The ring or connecting sound stops on every finish; doLeave runs only when finishCall is
        // true, before the base class releases.
        AVChatSoundPlayer.instance().stop(this);
        if (finishCall) {
            doLeave();
        }
        super.releaseAndFinish(finishCall);
    }
}
