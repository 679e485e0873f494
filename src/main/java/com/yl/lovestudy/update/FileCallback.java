/*
 * Steps the download task reports: start, progress, error, finished file.
 */
package com.yl.lovestudy.update;

import java.io.File;

public interface FileCallback{
    void onBefore();
    void onProgress(float progress, long total);
    void onError(String e);
    void onResponse(File response);
}
