/*
 * Feeds a ViewPager with full-screen zoomable images for a list of URL strings, recycling page
 * views through a queue: destroyItem pushes a removed view into cache, and instantiateItem reuses
 * it after a reset. A long press on a page whose URL starts with "http" saves the image as
 * displayed. The view's drawing cache becomes a bitmap, the bitmap is written on an IO thread, and
 * a toast with the result appears on the main thread. The saving flag blocks a second save until
 * the first reports success or error.
 */
package com.yl.lovestudy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.yl.lovestudy.Constant;

import com.yl.lovestudy.widget.ZoomImageView;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;



import java.util.LinkedList;
import java.util.List;

public class PreviewImageAdapter extends PagerAdapter {
    public Context context;
    public List<String> urls;
    /**
     * Views removed by the pager wait here. instantiateItem takes them from the head via remove(),
     * oldest first.
     */
    public LinkedList<ZoomImageView> cache = new LinkedList<>();
    /**
     * Set by a long press and cleared on every finishing path, including the early returns in
     * saveImage, so a failed capture does not block later saves.
     */
    public boolean saving = false;

    public PreviewImageAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    private boolean onLongClick(String url, ZoomImageView imageView, View view) {
        // Returning false leaves the long press unconsumed for empty, local or relative paths, so
        // those images are never saved.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return false;
        }

        if (!saving) {
            saving = true;
            saveImage(imageView);
            return true;
        }
        return false;
    }

    private void saveBitmap(Bitmap bitmap, ObservableEmitter<String> emitter) throws Exception {
        // Runs on the IO scheduler; the emitted text becomes the toast message.
        emitter.onNext(ImageLoaderUtils.getInstance().saveBitmap(context, bitmap) ? "保存成功" : "保存失败");
        emitter.onComplete();
    }

    private void onSaveSuccess(String message) throws Exception {
        saving = false;
        ToastUtils.show(context, message);
    }

    /**
     * Clears the flag too, so an exception during saving still allows another attempt.
     */
    private void onSaveError(Throwable e) throws Exception {
        saving = false;
        ToastUtils.show(context, "保存失败:" + e.getMessage());
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ZoomImageView imageView = (ZoomImageView) object;
        container.removeView(imageView);
        cache.add(imageView); // 用完后就加入集合中
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return urls.size();
    }


    @SuppressLint("CheckResult")
    public final void saveImage(ImageView imageView) {
        // With the drawing cache enabled and built, getDrawingCache returns the view as currently
        // drawn, including zoom and the black background.
        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache();
        Bitmap imageBitmap = imageView.getDrawingCache();
        if (imageBitmap == null) {
            saving = false;
            return;
        }
        // Derives the bitmap that is handed to the background save.
        Bitmap bitmap = Bitmap.createBitmap(imageBitmap);
        if (bitmap == null) {
            saving = false;
            return;
        }
        // create runs saveBitmap on Schedulers.io(), and observeOn moves both callbacks to the
        // main thread, where the toast is shown and the flag is reset.
        Observable.<String>create(emitter -> saveBitmap(bitmap, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> onSaveSuccess(str), e -> onSaveError(e));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ZoomImageView imageView;
        // A reused view calls reset() so zoom from an earlier page does not carry over. Only new
        // views get layout params and a background, since reused ones keep theirs.
        int size = cache.size();
        if (size > 0) {
            // 从缓存中取出空间
            imageView = cache.remove();
            imageView.reset();
        } else {
            imageView = new ZoomImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setBackgroundColor(Color.BLACK);
        }
        container.addView(imageView);
        String url = urls.get(position);
        // URL choice: a non-http path containing "/storage" is loaded as is. Any other non-http
        // path gets the base URL prefix, so "/upload/a.jpg" becomes the base plus "/upload/a.jpg".
        // http URLs and empty strings go to the loader unchanged.
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            if (url.contains("/storage")){
                ImageLoaderUtils.getInstance().loadPreview(context, url, imageView);
            }else {
                ImageLoaderUtils.getInstance().loadPreview(context, Constant.getBaseUrl()+url, imageView);
            }
        } else
            ImageLoaderUtils.getInstance().loadPreview(context, url, imageView);

        // imageView is assigned in two branches above, so the lambda captures this effectively
        // final copy instead.
        ZoomImageView finalImageView = imageView;
        imageView.setOnLongClickListener(v -> onLongClick(url, finalImageView, v));
        return imageView;
    }
}
