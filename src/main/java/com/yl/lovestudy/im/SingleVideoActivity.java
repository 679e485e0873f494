/*
 * Extends the one-to-one call screen so that the call is also registered as a meeting on the
 * server. onCreate calls createMeeting. When the call extras hold a non-empty "meetingID", it
 * sends startMeeting with the caller and the single called account and stores the returned meeting
 * id. releaseAndFinish sends endMeeting for that id before the parent finishes the screen; if the
 * id has not arrived yet, the end request waits until startMeeting succeeds. All requests run
 * through a lazily created RequestManager.
 */
package com.yl.lovestudy.im;

import android.os.Bundle;
import android.text.TextUtils;

import com.netease.yunxin.nertc.ui.p2p.P2PCallActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import http.ApiService;
import http.HttpObserver;
import http.RequestManager;

public class SingleVideoActivity extends P2PCallActivity {

    public String meetingId;
    public RequestManager callTask;
    /**
     * Records an end request that was made before any meeting id existed.
     */
    private boolean endPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createMeeting();
    }

    public final void createMeeting() {
        Map<String, Object> extras = getCallParam().getExtras();
        if (extras != null) {
            String groupId = (String) extras.get("meetingID");
            // With a missing or empty id, no meeting is started, and a later end request only sets
            // endPending.
            if (TextUtils.isEmpty(groupId)) {
                return;
            }
            List<String> calledAccIds = new ArrayList<>();
            calledAccIds.add(getCallParam().getCalledAccId());
            HttpObserver<String> observer = new HttpObserver<String>(ApiService.startMeeting( getCallParam().getCallerAccId(),calledAccIds,groupId) ) {

                @Override
                public void onSuccess(String result) {
                    // meetingId is set only on success; until then the end request is deferred.
                    meetingId = result;
                    if (endPending) {
                        cancelMeetingRequest();
                    }

                }
            };
            executeTask(observer);
        }

    }

    /**
     * Creates the manager on first use. When an end request finishes, the manager is cleared and
     * set to null, so a later task gets a new one.
     */
    public void executeTask(HttpObserver<?> task) {
        if (this.callTask == null) {
            this.callTask = new RequestManager();
        }
        callTask.add(task);
    }

    /**
     * 结束会议
     */
    public final void cancelMeetingRequest() {
        // An empty id covers three cases: no meeting was started, the start is still in flight, or
        // the meeting has already ended (both end handlers reset the id to "").
        if (TextUtils.isEmpty(meetingId)) {
            endPending = true;
            return;
        }
        HttpObserver<String > observer = new HttpObserver<String>(ApiService.endMeeting(meetingId, true)) {

            @Override
            public void onSuccess(String result) {
                // Success and error both reset the id and drop the request manager.
                meetingId = "";
                callTask.clear();
                callTask = null;
            }

            @Override
            public void onError(String result) {
                meetingId = "";
                callTask.clear();
                callTask = null;
            }
        };

        executeTask(observer);

    }

    @Override
    public void releaseAndFinish(boolean isMainCall) {
        //销毁会议
        cancelMeetingRequest();
        super.releaseAndFinish(isMainCall);
    }
}
