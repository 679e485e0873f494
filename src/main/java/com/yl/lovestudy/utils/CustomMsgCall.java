/*
 * Callback that receives the result code of a custom notification.
 */
package com.yl.lovestudy.utils;

public interface CustomMsgCall {
    void customMsgCallResult(int code);
}
