/*
 * Registers a group video call as a meeting with the backend and ends it when the call screen is
 * released. onCreate calls startVideo, which sends Api.startMeeting with the "meetingID" extra and
 * stores the returned id in meetId. releaseAndFinish calls endVideo, which sends Api.endMeeting
 * for that id. The endRequested flag covers a release that happens before startMeeting replies:
 * the late reply then calls endVideo itself. Both requests go into one lazily created RxManager,
 * and convertData separates the local user from the other members of the call.
 */
package com.yl.lovestudy.meeting.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.PointerIcon;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.nertc.ui.group.GroupMemberItem;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxManager;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupVideoActivity extends GroupVideoNewActivity {

    /**
     * Id returned by startMeeting; while it is null or empty, endVideo sends nothing, and it is
     * reset to "" once endMeeting answers.
     */
    private String meetId;
    /**
     * Set on the first endVideo call, even with no meeting id yet, so a startMeeting reply that
     * arrives later ends the meeting at once.
     */
    private boolean endRequested;
    /**
     * Created on the first addRx2Destroy call and set back to null after endMeeting answers; a
     * later addRx2Destroy call creates a new one.
     */
    private RxManager mRxManager2Destroy;

    @Override
    public List<GroupMemberItem> convertData(List<String> paramList) {
        List<GroupMemberItem> items = new ArrayList<>();
        for (String accid:paramList){
            GroupMemberItem item = new GroupMemberItem(getCallParam().getGroupId(),accid);
            if (getGroupMember() == null) {
                if (TextUtils.equals(accid,getCallParam().getCurrentAccId())) {
                    // the local user is kept as the group member, not in the list
                    item.setState(1);
                    item.setSelf(true);
                    setGroupMember(item);
                } else {
                    item.setState(0);
                    items.add(item);
                }
            }else {
                //自己已经记录过了
                if (!TextUtils.equals(accid,getGroupMember().getAccId())) {
                    item.setState(0);
                    items.add(item);
                }
            }
        }
        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PointerIcon exists only from API 24 (N), so older devices keep the default pointer; the
        // hotspot is 10,10 in the bitmap.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), com.yl.lovestudy.R.mipmap.mouse_style);
            PointerIcon pointerIcon=PointerIcon.create(bitmap,10,10);
            getWindow().getDecorView().setPointerIcon(pointerIcon);
        }
        startVideo();

    }

    /**
     * Collects subscriptions in one RxManager so endVideo's callbacks can clear them all together.
     */
    public void addRx2Destroy(RxSubscriber subscriber) {
        if (mRxManager2Destroy == null) {
            mRxManager2Destroy = new RxManager();
        }
        mRxManager2Destroy.add(subscriber);
    }

    private void startVideo() {
        Map<String, Object> map = getCallParam().getExtras();
        if (map != null) {
            // If the extras have no "meetingID" or it is empty, no startMeeting request is sent,
            // meetId stays unset and endVideo sends nothing.
            String meetingId = (String) map.get("meetingID");
            if (!TextUtils.isEmpty(meetingId)) {
                addRx2Destroy(new RxSubscriber<String>(Api.startMeeting(getCallParam().getCallerAccId(), getCallParam().getCalledAccIdList(), meetingId)) {
                    @Override
                    protected void _onNext(String id) {
                        meetId = id;
                        // The user already left while startMeeting was pending, so the meeting is
                        // ended with the id just received.
                        if (endRequested) {
                            endVideo();
                        }
                    }
                });
            }
        }
    }


    @Override
    protected void releaseAndFinish(boolean isCloseByMyself) {
        // endVideo runs before super so the endMeeting request is issued before the screen is torn
        // down.
        endVideo();
        super.releaseAndFinish(isCloseByMyself);
    }


    private void endVideo() {
        endRequested = true;
        if (!TextUtils.isEmpty(meetId)) {
            addRx2Destroy(new RxSubscriber<String>(Api.endMeeting(meetId, true)) {
                @Override
                protected void _onNext(String id) {
                    // Success and error are handled the same way: clearing meetId stops a repeated
                    // endVideo from sending a second request.
                    meetId = "";
                    mRxManager2Destroy.clear();
                    mRxManager2Destroy = null;
                }

                @Override
                public void _onError(String code) {
                    meetId = "";
                    mRxManager2Destroy.clear();
                    mRxManager2Destroy = null;
                }
            });
        }
    }

    @Override
    public String getExtraInfo() {
        // Builds {"key":"call"} and adds "userName" only when the user info provider knows the
        // current account. A JSONException is printed and the JSON built so far is still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            String accountId = getCallParam().getCurrentAccId();
            NimUserInfo userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(accountId);
            jsonObject.putOpt("key", "call");
            if (userInfo != null) {
                jsonObject.putOpt("userName", userInfo.getName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
