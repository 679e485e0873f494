/*
 * Reads a media file's duration through a lazily created singleton. Each call makes its own
 * FFmpegMediaMetadataRetriever, parses the "duration" metadata, divides a positive value by 1000
 * and releases the retriever. Any failure gives 0.
 */
package com.yl.lovestudy.utils;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class FFmpegMediaMetadataRetrieverUtils {

    private static FFmpegMediaMetadataRetrieverUtils instance;

    private FFmpegMediaMetadataRetrieverUtils() {
    }

    public static FFmpegMediaMetadataRetrieverUtils getInstance() {
        if (instance == null) {
            synchronized (FFmpegMediaMetadataRetrieverUtils.class) {
                // This is checked again inside the lock, so two threads that pass the first check
                // together create only one instance.
                if (instance == null) {
                    instance = new FFmpegMediaMetadataRetrieverUtils();
                }
            }
        }
        return instance;
    }

    public int getDurationInMilliseconds(String strVideoUrl) {
        int duration;
        FFmpegMediaMetadataRetriever retriever = null;
        try {
            retriever = new FFmpegMediaMetadataRetriever();
            retriever.setDataSource(strVideoUrl);
            String time = retriever.extractMetadata("duration");
            // A missing or non-numeric value makes parseInt throw, and the catch turns that into
            // 0.
            duration = Integer.parseInt(time);
            if (duration > 0) {
                // Integer division drops the remainder, so 95500 becomes 95. Zero or negative
                // values are returned as read.
                duration = duration / 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
            duration = 0;
        } finally {
            // The retriever is released on every path, including when setDataSource or parsing
            // fails.
            if (retriever != null) {
                retriever.release();
            }
        }
        return duration;
    }
}
