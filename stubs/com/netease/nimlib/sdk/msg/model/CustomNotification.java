// Stand-in for the NetEase IM SDK (com.netease.nimlib): only the members this app calls.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * A notification the app's server sends through the IM cloud; its content is the server's text.
 */
public class CustomNotification implements Serializable {
    private final String content;

    public CustomNotification(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
