// Stand-in for the NetEase call kit (com.netease.yunxin.nertc), not served: the call's time as the
// call screens show it. Only the members this app calls.
package com.netease.yunxin.nertc.ui.utils

/**
 * Seconds as "mm:ss", or "H:mm:ss" from an hour on.
 */
fun Long.formatSecondTime(): String {
    return if (this >= 3600) {
        String.format("%d:%02d:%02d", this / 3600, this / 60 % 60, this % 60)
    } else {
        String.format("%02d:%02d", this / 60, this % 60)
    }
}
