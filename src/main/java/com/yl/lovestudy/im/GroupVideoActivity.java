/*
 * Extends a group call screen to track a server-side meeting for the call. On creation it reads a
 * meeting ID from the call's extra info and submits a join request, and stores the ID that the
 * request returns. On destruction it submits a finish request for that stored ID. Both requests go
 * through one lazily created RequestManager; it is dropped either by the finish callbacks or
 * directly in onDestroy.
 */
package com.yl.lovestudy.im;

import android.os.Bundle;
import android.text.TextUtils;

import com.netease.yunxin.nertc.ui.group.GroupCallActivity;

import h6.JsonParser;

import java.util.HashMap;
import java.util.Map;

import vc.HttpObserver;
import vc.ApiService;
import vc.RequestManager;

/**
 * 多人会话模块
 */
public class GroupVideoActivity extends GroupCallActivity {

    public RequestManager loadTask;

    public String meetingId;

    /**
     * loadTask stays null until the first request is submitted.
     */
    public void submitTask(HttpObserver observer) {
        if (loadTask == null) {
            loadTask = new RequestManager();
        }

        loadTask.add(observer);
    }

    /**
     * Does nothing if no ID was stored, for example when the join request never succeeded.
     */
    public final void releaseMeeting() {
        if (!TextUtils.isEmpty(meetingId)) {
            submitTask(new HttpObserver<String>(ApiService.finishMeeting(meetingId, true)) {
                @Override
                public void onFailure(String data) {
                    meetingId = "";
                    loadTask.clear();
                    loadTask = null;
                }

                @Override
                public void onSuccess(String data) {
                    meetingId = "";
                    loadTask.clear();
                    loadTask = null;
                }
            });
        }
    }

    public final void fetchMeetingId() {
        JsonParser gson = new JsonParser();
        // The extra info is parsed into a map, and a join is only attempted when it holds a
        // non-empty "meetingID".
        Map<String, String> extendInfoMap = gson.fromJson(getCallParam().extraInfo, HashMap.class);
        if (extendInfoMap != null) {
            String mid = extendInfoMap.get("meetingID");
            if (!TextUtils.isEmpty(mid)) {
                submitTask(new HttpObserver<String>(ApiService.joinMeeting(getCallParam().callId, getCallParam().calleeList, mid)) {
                    @Override
                    public void onSuccess(String data) {
                        // The returned data, not mid, becomes the ID used by the later finish
                        // call.
                        meetingId = data;
                    }
                });
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fetchMeetingId();
    }

    @Override
    public void onDestroy() {
        releaseMeeting();
        // If releaseMeeting just submitted a request, meetingId is still set, so the manager is
        // kept for that pending call; otherwise it is cleared here.
        if (TextUtils.isEmpty(meetingId) && loadTask != null) {
            loadTask.clear();
            loadTask = null;
        }
        super.onDestroy();
    }
}
