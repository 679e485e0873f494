// Stand-in for the NetEase call kit (com.netease.yunxin.nertc), not served: no media, the call is
// kept on this device. Only the members this app calls.
package com.netease.yunxin.nertc.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.yunxin.nertc.nertcvideocall.model.JoinChannelCallBack;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;
import com.netease.yunxin.nertc.ui.CallKitUI;
import com.netease.yunxin.nertc.ui.group.NERtcCallDelegateForGroup;

import java.util.List;

/**
 * The base of a call screen: it reads the call from its Intent, shows the screen's layout and
 * offers the call's actions. No one else is on the line here: a call placed or accepted joins the
 * channel at once; the called never answer.
 */
public abstract class CommonCallActivity extends AppCompatActivity {
    public interface GroupInviteCallback {
        void onInvited(List<String> accounts);
    }

    private CallParam mCallParam;
    private NERTCCallingDelegate mDelegate;
    private boolean mLocalMuteAudio;
    private boolean mLocalMuteVideo;
    private boolean mInChannel;

    protected abstract int provideLayoutId();

    protected abstract NERTCCallingDelegate provideRtcDelegate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCallParam = (CallParam) getIntent().getSerializableExtra(CallKitUI.KEY_CALL_PARAM);
        mDelegate = provideRtcDelegate();
        setContentView(provideLayoutId());
        doOnCreate(savedInstanceState);
    }

    protected void doOnCreate(Bundle savedInstanceState) {
    }

    public CallParam getCallParam() {
        return mCallParam;
    }

    public NERTCVideoCall getVideoCall() {
        return NERTCVideoCall.sharedInstance();
    }

    public boolean isLocalMuteAudio() {
        return mLocalMuteAudio;
    }

    public boolean isLocalMuteVideo() {
        return mLocalMuteVideo;
    }

    public boolean isInChannel() {
        return mInChannel;
    }

    private void join(JoinChannelCallBack callBack) {
        mInChannel = true;
        if (callBack != null) {
            callBack.onJoinChannel(new ChannelFullInfo());
        }
        if (mDelegate instanceof NERtcCallDelegateForGroup) {
            String self = mCallParam.getCurrentAccId();
            ((NERtcCallDelegateForGroup) mDelegate).onJoinChannel(self, getVideoCall().getRtcUidByAccId(self), mCallParam.getGroupId(), 0);
        }
    }

    /**
     * Calls the one called account.
     */
    protected void doCall(JoinChannelCallBack callBack, String extraInfo) {
        join(callBack);
    }

    protected void doGroupCall(JoinChannelCallBack callBack, String extraInfo) {
        join(callBack);
    }

    protected void doGroupInvite(GroupInviteCallback callback) {
    }

    protected void doAccept(JoinChannelCallBack callBack) {
        join(callBack);
    }

    protected void doReject(RequestCallbackWrapper<Void> callback) {
        if (callback != null) {
            callback.onResult(200, null, null);
        }
    }

    protected void doCancel() {
        releaseAndFinish(true);
    }

    protected void doLeave() {
        mInChannel = false;
    }

    protected void doMuteAudio() {
        mLocalMuteAudio = !mLocalMuteAudio;
    }

    protected void doMuteVideo() {
        mLocalMuteVideo = !mLocalMuteVideo;
    }

    protected void releaseAndFinish(boolean finishCall) {
        if (finishCall) {
            mInChannel = false;
        }
        finish();
    }
}
