// Stand-in for the NetEase IM SDK (com.netease.nimlib): only the members this app calls.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * A system message: here a friend request, from an account, at a time (ms).
 */
public class SystemMessage implements Serializable {
    private long messageId;
    private String fromAccount;
    private long time;

    public SystemMessage(long messageId, String fromAccount, long time) {
        this.messageId = messageId;
        this.fromAccount = fromAccount;
        this.time = time;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public long getTime() {
        return time;
    }
}
