// Stand-in for the NetEase live streaming SDK (LSMediaCapture, a manual-download jar), not served by any registry: only the members this app calls.
package com.netease.LSMediaCapture;

public class lsLogUtil {
    public enum LogLevel {DETAIL, INFO, WARNING, ERROR}
}
