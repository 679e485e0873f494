/*
 * Fetches an image url through Glide's download-only path and returns the local cache file, or
 * null when anything fails. Both methods block the calling thread on future.get() until the
 * download finishes.
 */
package com.yl.lovestudy.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ImageCacheUtils {

    /**
     * 获取4的缓存图片地址
     */
    public static File getCacheFileTo4x(Context mContext, String urlPath) {
        FutureTarget<File> future = null;
        File cacheFile = null;
        try {
            future = Glide.with(mContext)
                    .downloadOnly()
                    .load(urlPath)
                    .submit();
            // Any exception, including a failed load or an interruption, is printed and leaves
            // cacheFile null.
            cacheFile = future.get();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return cacheFile;
    }
    /**
     * 获取3的缓存图片地址
     */
    public static File getCacheFileTo3x(Context mContext, String urlPath) {
        FutureTarget<File> future = null;
        File cacheFile = null;
        try {
            // Target.SIZE_ORIGINAL for both width and height asks for the source as it is, with no
            // resizing.
            future = Glide.with(mContext).load(urlPath).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            cacheFile = future.get();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return cacheFile;
    }
}
