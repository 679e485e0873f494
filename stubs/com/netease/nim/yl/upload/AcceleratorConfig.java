// Stand-in for the NetEase video cloud upload helper (upload.NOSUpload of the NetEase IM module, over the NOS SDK), not served by any registry: only the members this app calls.
package com.netease.nim.yl.upload;

import com.netease.cloud.nos.android.exception.InvalidChunkSizeException;
import com.netease.cloud.nos.android.exception.InvalidParameterException;

/** The upload's tuning; refuses the values the SDK refuses (a chunk outside 4 KB..4 MB, values below 1). */
public class AcceleratorConfig {
    private static final int MIN_CHUNK = 4 * 1024;
    private static final int MAX_CHUNK = 4 * 1024 * 1024;

    public void setChunkSize(int size) throws InvalidChunkSizeException {
        if (size < MIN_CHUNK || size > MAX_CHUNK) {
            throw new InvalidChunkSizeException();
        }
    }

    public void setChunkRetryCount(int count) throws InvalidParameterException {
        positive(count);
    }

    public void setConnectionTimeout(int millis) throws InvalidParameterException {
        positive(millis);
    }

    public void setSoTimeout(int millis) throws InvalidParameterException {
        positive(millis);
    }

    public void setLbsConnectionTimeout(int millis) throws InvalidParameterException {
        positive(millis);
    }

    public void setLbsSoTimeout(int millis) throws InvalidParameterException {
        positive(millis);
    }

    public void setRefreshInterval(long millis) throws InvalidParameterException {
        positive(millis);
    }

    public void setMonitorInterval(long millis) throws InvalidParameterException {
        positive(millis);
    }

    public void setMonitorThread(boolean monitor) {
    }

    public void setQueryRetryCount(int count) throws InvalidParameterException {
        positive(count);
    }

    private static void positive(long value) throws InvalidParameterException {
        if (value < 1) {
            throw new InvalidParameterException();
        }
    }
}
