// Stand-in for the NetEase live streaming SDK (LSMediaCapture, a manual-download jar), not served by any registry: only the members this app calls.
package com.netease.LSMediaCapture;

/** Receives the capture's events: 24 streaming started, 25 streaming stopped. */
public interface lsMessageHandler {
    void handleMessage(int msg, Object object);
}
