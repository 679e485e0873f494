// Stand-in for the NetEase IM SDK (com.netease.nimlib): only the members this app calls.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * How new messages show in the status bar; the stand-in shows none.
 */
public class StatusBarNotificationConfig implements Serializable {
}
