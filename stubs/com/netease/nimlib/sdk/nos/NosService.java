// Stand-in for the NetEase IM SDK (com.netease.nimlib): only the members this app calls.
package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.AbortableFuture;

import java.io.File;

/**
 * The IM cloud's file storage: a file is uploaded and its address answered.
 */
public interface NosService {
    AbortableFuture<String> upload(File file, String mimeType);
}
