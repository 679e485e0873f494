// Stand-in for the NetEase NOS upload SDK (com.netease.cloud.nos.android), not served by any registry: only the members this app calls.
package com.netease.cloud.nos.android.exception;

public class InvalidChunkSizeException extends Exception {
}
