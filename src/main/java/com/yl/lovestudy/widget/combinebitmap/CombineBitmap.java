/*
 * Collects the size, gap, placeholder, addresses and layout through chained setters. build then
 * reports onStart on the calling thread, runs combine on an IO thread and delivers the finished
 * bitmap to onComplete on the main thread. Each address is loaded in turn as a size-by-size
 * bitmap, and a failed load is replaced by the decoded placeholder. The layout manager then draws
 * them all into one image. The fields are read only when combine runs, so the settings should be
 * in place before build.
 */
package com.yl.lovestudy.widget.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.yl.lovestudy.widget.combinebitmap.layout.WechatLayoutManager;
import com.yl.lovestudy.widget.combinebitmap.listener.OnProgressListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Combines the images of several addresses into one square avatar; an image that can't be loaded
 * takes the placeholder's place.
 */
public class CombineBitmap {
    private final Context mContext;
    private WechatLayoutManager mLayoutManager = new WechatLayoutManager();
    private int mSize;
    private int mGap;
    private int mPlaceholder;
    private String[] mUrls = new String[0];
    private OnProgressListener mListener;

    private CombineBitmap(Context context) {
        mContext = context;
    }

    public static CombineBitmap init(Context context) {
        return new CombineBitmap(context);
    }

    public CombineBitmap setLayoutManager(WechatLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public CombineBitmap setSize(int size) {
        mSize = size;
        return this;
    }

    public CombineBitmap setGap(int gap) {
        mGap = gap;
        return this;
    }

    public CombineBitmap setPlaceholder(int placeholder) {
        mPlaceholder = placeholder;
        return this;
    }

    public CombineBitmap setUrls(String... urls) {
        mUrls = urls;
        return this;
    }

    public CombineBitmap setOnProgressListener(OnProgressListener listener) {
        mListener = listener;
        return this;
    }

    public void build() {
        if (mListener != null) {
            mListener.onStart();
        }
        // fromCallable defers combine until subscription, so the blocking loads happen off the
        // main thread. If combine throws, the error is printed and onComplete is never called.
        Observable.fromCallable(this::combine)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    if (mListener != null) {
                        mListener.onComplete(bitmap);
                    }
                }, Throwable::printStackTrace);
    }

    private Bitmap combine() {
        Bitmap placeholder = BitmapFactory.decodeResource(mContext.getResources(), mPlaceholder);
        Bitmap[] bitmaps = new Bitmap[mUrls.length];
        for (int i = 0; i < mUrls.length; i++) {
            try {
                // get blocks until Glide has the bitmap, which is why this must not run on the
                // main thread.
                bitmaps[i] = Glide.with(mContext).asBitmap().load(mUrls[i]).submit(mSize, mSize).get();
            } catch (Exception e) {
                bitmaps[i] = placeholder;
            }
        }
        return mLayoutManager.combineBitmap(mSize, mGap, bitmaps);
    }
}
