// Stand-in for the NetEase IM SDK (com.netease.nimlib): the IM cloud can't be reached here, so its
// services are answered on this device. Only the members this app calls.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NIMClient {
    /**
     * The code the IM service gives a login without account or token.
     */
    private static final int CODE_INVALID_LOGIN = 302;
    /**
     * The observers of the server's notifications. No IM cloud is here to send one: a payment is
     * never confirmed.
     */
    private static final List<Observer<CustomNotification>> sNotificationObservers = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        if (service == AuthService.class) {
            return (T) new AuthService() {
                @Override
                public AbortableFuture<LoginInfo> login(LoginInfo info) {
                    return NIMClient.login(info);
                }

                @Override
                public void logout() {
                }
            };
        }
        if (service == MsgServiceObserve.class) {
            return (T) (MsgServiceObserve) (observer, register) -> {
                if (register) {
                    sNotificationObservers.add(observer);
                } else {
                    sNotificationObservers.remove(observer);
                }
            };
        }
        T cloud = standin.ImCloud.service(service);
        if (cloud != null) {
            return cloud;
        }
        if (service == MsgService.class) {
            // No IM cloud is here to carry a notification: it is taken as sent, to no one.
            return (T) new MsgService() {
                @Override
                public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
                    return callback -> callback.onSuccess(null);
                }

                @Override
                public InvocationFuture<Void> sendMessage(com.netease.nimlib.sdk.msg.model.IMMessage message, boolean resend) {
                    standin.ImCloud.get().receive(message);
                    return callback -> callback.onSuccess(null);
                }
            };
        }
        throw new IllegalArgumentException("no stand-in for " + service.getName());
    }

    /**
     * A login with an account and a token is accepted; the answer comes at once.
     */
    private static AbortableFuture<LoginInfo> login(LoginInfo info) {
        return callback -> {
            if (info.valid()) {
                callback.onSuccess(info);
            } else {
                callback.onFailed(CODE_INVALID_LOGIN);
            }
        };
    }

    private static boolean sNotificationEnabled;
    private static StatusBarNotificationConfig sStatusBarNotificationConfig;

    /**
     * Whether the IM messages show in the status bar; kept, since no message comes here.
     */
    public static void toggleNotification(boolean on) {
        sNotificationEnabled = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        sStatusBarNotificationConfig = config;
    }
}
