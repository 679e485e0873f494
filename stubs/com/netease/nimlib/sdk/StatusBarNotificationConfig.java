// Stand-in for the NetEase IM SDK (com.netease.nimlib): how IM messages show in the status bar.
// The app only passes it along.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
}
