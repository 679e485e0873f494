/*
 * Sends a one-to-one custom notification through the NIM SDK. sendIMMsg wraps the text body in a
 * JSON object, sends it only to an online recipient without a push alert, and passes the SDK's
 * result code to an optional CustomMsgCall.
 */
package com.yl.lovestudy.utils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;

public class CustomMsgUtils {
    public static final String KEY_PJ_DATA = "KEY_PJ_DATA";
    public static final String KEY_ACTION = "action";
    public static final String KEY_ACTION_START = "KEY_START";
    public static final String KEY_ACTION_PULL = "KEY_PULL";
    public static final String KEY_ACTION_ERROR = "KEY_ERROR";
    public static final String KEY_ACTION_END = "KEY_END";
    public static final String KEY_CONTENT = "content";

    public static void sendIMMsg(String accid, String senderMsgBody,CustomMsgCall customMsgCall) {

        CustomNotification notification = new CustomNotification();
        notification.setSessionId(accid);
        notification.setSessionType(SessionTypeEnum.P2P);
        JSONObject json = new JSONObject();
        // The literal key equals KEY_PJ_DATA, so a receiver reading that constant finds the body.
        // For example, body "x" is sent as {"KEY_PJ_DATA":"x"}.
        json.put("KEY_PJ_DATA", senderMsgBody);
        notification.setContent(json.toString());
        // With this flag the SDK delivers only to a recipient who is online when it is sent.
        notification.setSendToOnlineUserOnly(true);
        CustomNotificationConfig config = new CustomNotificationConfig();
        // No push alert is raised, but the notification still counts as unread.
        config.enablePush = false;
        config.enableUnreadCount = true;
        notification.setConfig(config);

        NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int i, Void aVoid, Throwable throwable) {
                // The callback is optional: null skips reporting. Otherwise i, the SDK result
                // code, is passed on unchanged.
                if(customMsgCall != null){
                    customMsgCall.customMsgCallResult(i);
                }
            }
        });
    }
}
