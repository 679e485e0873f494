/*
 * Runs a group video call screen for both the caller and the callee. Once camera and audio
 * permissions are granted, it either rings and shows an accept/reject prompt, or switches to the
 * in-call view and starts the group call. An RTC delegate handles channel join, member state
 * changes and call end, and it feeds a member-list adapter and a seconds timer. One shared click
 * listener sends taps to the base class's mute, accept, reject, cancel and hang-up actions.
 * EventBus events choose which member's video fills the large view, and teardown stops sounds and
 * can leave the channel.
 */
package com.yl.lovestudy.meeting.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.nertc.nertcvideocall.model.JoinChannelCallBack
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall
import com.netease.yunxin.nertc.ui.base.AVChatSoundPlayer
import com.netease.yunxin.nertc.ui.base.CommonCallActivity
import com.netease.yunxin.nertc.ui.group.GroupMemberItem
import com.netease.yunxin.nertc.ui.group.NERtcCallDelegateForGroup
import com.netease.yunxin.nertc.ui.group.NERtcCallDelegateForGroup.UserState
import com.netease.yunxin.nertc.ui.utils.SecondsTimer
import com.netease.yunxin.nertc.ui.utils.formatSecondTime
import com.yl.lovestudy.R
import com.yl.lovestudy.meeting.adapter.GroupMemberNewAdapter
import com.yl.lovestudy.meeting.event.EventGroupMember
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class GroupVideoNewActivity : CommonCallActivity() {
    private val tag = "GroupCallActivity"

    override fun provideLayoutId(): Int {
        return R.layout.meeting_activity_group_video_new
    }

    /**
     * Built lazily on first use, so callParam must already be filled in by then. Its current
     * account decides which row counts as the local user.
     */
    private val adapter: GroupMemberNewAdapter by lazy { GroupMemberNewAdapter(applicationContext, callParam.currentAccId) }
    /**
     * Started when the channel is joined, and cancelled in onPause only when the screen is
     * finishing.
     */
    private var timer = SecondsTimer()

    private val delegate = object : NERtcCallDelegateForGroup() {

        // Returns early once the activity is finishing or destroyed, so no timer starts for a dead
        // screen. Timer ticks are posted back to the UI thread before the label is written.
        override fun onJoinChannel(accId: String?, uid: Long, channelName: String?, rtcChannelId: Long) {
            if (isFinishing || isDestroyed) {
                return
            }
            ALog.d(tag, "onJoinChannel ==> accId:$accId, uid:$uid, channelName:${channelName}, rtcChannelId:${rtcChannelId}")
            timer.start {
                runOnUiThread { findViewById<TextView>(R.id.tvTimerTip).text = it.formatSecondTime() }
            }
        }

        // An account not in totalAccIdList is treated as a newly joined member. It is added to
        // calledAccIdList when that list exists and appended as a row. Its mute and call state are
        // then applied, so the row exists before it is updated.
        override fun onUserStateChanged(data: UserState) {
            if (!callParam.totalAccIdList.contains(data.accId)) {
                callParam.calledAccIdList?.add(data.accId)
                adapter.appendAndRefresh(convertData(listOf(data.accId)), false)
            }
            updateItemData(data)
        }

        // A call ended by the SDK shows a toast and goes through doHangup, which does nothing if
        // the activity is already destroyed.
        override fun onCallFinished(code: Int?, msg: String?) {
            ToastUtils.showShort("通话结束")

            ALog.d(tag, "onCallFinished code is $code , msg is $msg.")
            doHangup()
        }



    }

    /**
     * The clicked view is matched by looking up each id. Before each async action, the buttons are
     * disabled so repeated taps cannot send it twice. Accept and reject disable each other, so
     * only one answer is ever sent.
     */
    private val onClickListener = View.OnClickListener {
        if (it == findViewById<ImageView>(R.id.ivEnableCamera)) {
            doMuteVideo(findViewById(R.id.ivEnableCamera))
        } else if (it == findViewById<ImageView>(R.id.ivEnableVoice)) {
            doMuteAudio(findViewById(R.id.ivEnableVoice))
        } else if (it == findViewById<LinearLayout>(R.id.tvAccept)) {
            it.isEnabled = false
            findViewById<View>(R.id.tvReject).isEnabled = false
            doAccept()
        } else if (it == findViewById<LinearLayout>(R.id.tvReject)) {
            it.isEnabled = false
            findViewById<View>(R.id.tvAccept).isEnabled = false
            doReject()
        } else if (it == findViewById<ImageView>(R.id.ivCancel)) {
            it.isEnabled = false
            doCancel()
        } else if (it == findViewById<ImageView>(R.id.ivHangUp)) {
            it.isEnabled = false
            doHangup()
        } else {
            ALog.d("can't response this clicked Event for $it")
        }
    }

    override fun onBackPressed() {
        // The activity finishes first, but it is not yet destroyed, so doHangup still releases the
        // call and leaves the channel.
        super.onBackPressed()
        doHangup()
    }

    override fun releaseAndFinish(finishCall: Boolean) {
        super.releaseAndFinish(finishCall)
        // Unregisters on every release, including the path where permission was denied and
        // initForLaunch never registered.
        EventBus.getDefault().unregister(this)
        AVChatSoundPlayer.instance().stop(this)
        if (finishCall) {
            // The channel is left only when finishCall is true.
            doLeave()
        }

    }


    override fun onPause() {
        super.onPause()
        // Sounds and the timer stop only when pausing because the screen is finishing, so a call
        // keeps running while the app is in the background.
        if (isFinishing) {
            AVChatSoundPlayer.instance().stop(AVChatSoundPlayer.RingerTypeEnum.RING, this)
            AVChatSoundPlayer.instance().stop(AVChatSoundPlayer.RingerTypeEnum.CONNECTING, this)
            timer.cancel()
        }
    }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        PermissionUtils.permission("CAMERA", "MICROPHONE")
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
                        if (isFinishing || isDestroyed) {
                            return
                        }
                        permissionsGranted.forEach {
                            ALog.i("onGranted:$it")
                        }
                        // Launches only when both concrete permissions appear in the granted list,
                        // so a partial grant does nothing here.
                        if (permissionsGranted.containsAll(
                                        listOf("android.permission.CAMERA",
                                                "android.permission.RECORD_AUDIO")
                                )) {
                            initForLaunch()
                        }
                    }

                    override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                        permissionsDenied.forEach {
                            ALog.i("onDenied:$it")
                        }
                        ToastUtils.showShort("您拒绝了相关权限，暂无法使用，请前往设置页开启权限！")
                        // Any denial ends the screen with finishCall true, which also leaves the
                        // channel.
                        releaseAndFinish(true)
                    }
                }).request()
    }

    override fun provideRtcDelegate(): NERTCCallingDelegate {
        return delegate
    }

    private fun initForLaunch() {
        // Registering comes before the list is built so member-selection events are received from
        // the start. The adapter is cleared so no earlier rows remain.
        EventBus.getDefault().register(this)
        adapter.clear()
        if (callParam.isCalled) {
            initForCallTip()
        } else {
            initForOnTheCall()
            doGroupCall()
        }
    }

    private fun doAccept() {
        AVChatSoundPlayer.instance().stop(this)
        // In-call view is shown only after a successful join. On failure a toast is shown and the
        // accept/reject buttons stay disabled.
        doAccept(object : JoinChannelCallBack {
            override fun onJoinChannel(channelFullInfo: ChannelFullInfo?) {
                initForOnTheCall()
            }

            override fun onJoinFail(msg: String?, code: Int) {
                ALog.d(tag, "accept failed. msg is $msg, code is $code.")
                ToastUtils.showShort("接收呼叫失败")
            }

        })
    }

    private fun doReject() {
        AVChatSoundPlayer.instance().stop(this)
        // Finishes whatever result code comes back. The ring is stopped again in the callback.
        doReject(object : RequestCallbackWrapper<Void>() {
            override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                AVChatSoundPlayer.instance().stop(this@GroupVideoNewActivity)
                finish()
            }
        })
    }

    private fun doGroupInvite() {
        // Adds the returned accounts as rows; a null result adds nothing.
        doGroupInvite { accounts ->
            accounts?.let {
                adapter.appendAndRefresh(
                        convertData(it))

            }
        }

    }

    private fun doHangup() {
        // Stops a second release once the activity has been destroyed.
        if (isDestroyed) {
            return
        }
        ALog.e("do hangup.")
        releaseAndFinish(true)
    }

    private fun doMuteAudio(v: ImageView) {
        super.doMuteAudio()
        // Icon follows the mute flag as just toggled by the base class.
        v.setImageResource(if (isLocalMuteAudio) R.drawable.t_avchat_microphone_mute_selector
        else R.drawable.t_avchat_microphone_selector)
    }

    private fun doMuteVideo(v: ImageView) {
        super.doMuteVideo()
        v.setImageResource(
                if (isLocalMuteVideo) R.drawable.t_avchat_camera_mute_selector else R.drawable.t_avchat_camera_selector)
        // Mirrors the local video mute into the user's own row. currentAccId must be non-null
        // here.
        updateItemData(UserState(callParam.currentAccId!!, isLocalMuteVideo))
    }

    private fun doGroupCall() {
        // Only a failed start is reported. A successful join needs no action here because the
        // in-call view is already shown.
        doGroupCall(object : JoinChannelCallBack {
            override fun onJoinFail(msg: String?, code: Int) {
                ToastUtils.showShort("呼叫发起失败")
            }

            override fun onJoinChannel(channelFullInfo: ChannelFullInfo?) {

            }

        }, getExtraInfo())
    }

    /**
     * Extra text sent with the group call. Subclasses override it to attach their own data.
     */
    open fun getExtraInfo(): String {
        return ""
    }

    private fun initForOnTheCall() {
        findViewById<View>(R.id.includeCallTipView).visibility = View.GONE
        findViewById<View>(R.id.includeOnTheCallView).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivEnableCamera)
                .setOnClickListener(onClickListener)
        findViewById<ImageView>(R.id.ivEnableVoice)
                .setOnClickListener(onClickListener)
        findViewById<ImageView>(R.id.ivHangUp)
                .setOnClickListener(onClickListener)
        initForRVMemberList()
        // groupMember must be set before this runs, because onItem dereferences it with !!.
        onItem()


    }

    private fun initForRVMemberList() {
        findViewById<RecyclerView>(R.id.rvMemberList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvMemberList).adapter = adapter
        // One row for every account in totalAccIdList.
        adapter.appendAndRefresh(convertData(callParam.totalAccIdList))
    }

    /**
     * Member whose video fills the large view. It is open so subclasses can supply the first
     * selection.
     */
    open var groupMember: GroupMemberItem? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventGroupMember) {
        // Acts only when both the event item and the current selection are non-null. The selection
        // is replaced and the large view rebound. The adapter then gets the old and new items,
        // e.g. A shown and B picked: big view shows B, adapter receives (A, B).
        if (null != event.groupMemberItem && null != groupMember) {
            val groupMemberTmp = groupMember
            groupMember = event.groupMemberItem
            onItem()
            groupMemberTmp?.let {
                val newItem: GroupMemberItem = groupMember!!
                adapter.changeDataAndRefresh(groupMemberTmp, newItem)


            }

        }




    }

    // Shows the selected member's video in the large view
    private fun onItem() {
        // Own video uses the local view; anyone else's is bound by accId through the remote view.
        if(groupMember!!.isSelf){
            NERTCVideoCall.sharedInstance().setupLocalView(findViewById(R.id.videoViewBig))
        }else {
            NERTCVideoCall.sharedInstance().setupRemoteView(findViewById(R.id.videoViewBig), groupMember!!.accId)
        }
    }


    open fun convertData(accIdList: List<String?>): List<GroupMemberItem> {
        val userList = arrayListOf<GroupMemberItem>()
        for (accId in accIdList) {
            val item = GroupMemberItem(callParam.groupId, accId)
            // TextUtils.equals treats two nulls as equal and never throws on null.
            item.isSelf = TextUtils.equals(accId, callParam.currentAccId)
            // For accounts [a, b] with current account b: a gets state 0 and b gets state 1.
            item.state = if (item.isSelf) 1 else 0
            userList.add(item)
        }
        return userList
    }

    private fun initForCallTip() {
        // Ringing starts here for the callee and is stopped by accept, reject, release or
        // finishing pause.
        AVChatSoundPlayer.instance().play(this, AVChatSoundPlayer.RingerTypeEnum.RING)
        findViewById<View>(R.id.includeCallTipView).visibility = View.VISIBLE
        findViewById<View>(R.id.includeOnTheCallView).visibility = View.GONE
        findViewById<LinearLayout>(R.id.tvAccept).setOnClickListener(onClickListener)
        findViewById<LinearLayout>(R.id.tvReject).setOnClickListener(onClickListener)
    }

    private fun updateItemData(data: UserState) {
        // Finds the row by accId and writes the video mute, audio mute and call state.
        adapter.updateItemData(data.accId, data.muteVideo, data.muteAudio, data.callState)
    }



}
