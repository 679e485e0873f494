// Stand-in for the NetEase IM SDK (com.netease.nimlib): only the members this app calls.
package com.netease.nimlib.sdk.friend.model;

import java.io.Serializable;
import java.util.Map;

/**
 * A friend of the device's user: the account, the alias given to it, and the extension (the
 * friend's group id under "group").
 */
public class Friend implements Serializable {
    private final String account;
    private final String alias;
    private final Map<String, Object> extension;

    public Friend(String account, String alias, Map<String, Object> extension) {
        this.account = account;
        this.alias = alias;
        this.extension = extension;
    }

    public String getAccount() {
        return account;
    }

    public String getAlias() {
        return alias;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
