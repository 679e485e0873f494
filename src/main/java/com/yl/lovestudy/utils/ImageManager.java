/*
 * Wraps Glide loads into ImageViews behind a lazily created singleton. Each method builds a
 * request from a shared or per-call RequestOptions and adds a circle or rounded-corner transform
 * where its name says so. Most methods check for a null source and load a placeholder resource in
 * its place. The Bitmap overload instead turns the bitmap into PNG bytes and loads those.
 */
package com.yl.lovestudy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.yl.lovestudy.R;
import com.yl.lovestudy.glide.CornerTransform;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageManager {
        private static ImageManager instance;

        public static ImageManager getInstance() {
            if (instance == null) {
                synchronized (ImageManager.class) {
                    // This is checked again inside the lock, so threads that pass the first check
                    // together still create only one instance.
                    if (instance == null) {
                        instance = new ImageManager();
                    }
                }
            }
            return instance;
        }

        public void loadContentImage(Context context, Object path, ImageView imageView){
            // RGB_565 decoding takes half the memory per pixel of ARGB_8888 but drops alpha. A
            // thumbnail at 0.3 of full size shows first. A null path shows the fallback
            // placeholder, since this method has no null check.
            Glide.with(context).asBitmap()
                    .format(DecodeFormat.PREFER_RGB_565) //设置解码模式
                    .load(path)
                    .placeholder(R.mipmap.placeholder)
                    .error(R.mipmap.placeholder)
                    .fallback(R.mipmap.placeholder)
                    .dontAnimate()
                    .thumbnail(0.3f)
                    .apply(options)
                    .into(imageView);
        }

        /**
         * Declared below loadContentImage but set at construction, before any method can run.
         * Among the fields, only loadContentImage uses it; other methods declare their own local
         * options.
         */
        private RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);//缓存策略


        /**
         * Shared by the plain, null-GIF, rounded-corner and Bitmap loads. Errors show the
         * placeholder, the disk cache keeps the final transformed resource, there is no animation,
         * and cached images are encoded at quality 80.
         */
        private RequestOptions requestOptions = new RequestOptions().error(R.mipmap.placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().encodeQuality(80);
        /**
         * A circle crop with automatic disk caching and the default placeholder on error, shared
         * by both loadCircleImage overloads.
         */
        private RequestOptions requestCircleOptions = new RequestOptions().error(R.mipmap.placeholder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(new CircleCrop());

        public void loadImage(Context context, Object path, ImageView imageView) {

            if (path == null) {
               // The placeholder goes through the same options as a real image, so it gets the
               // same caching and no animation.
               Glide.with(context).load(R.mipmap.placeholder).apply(requestOptions).into(imageView);
            } else {
                Glide.with(context).load(path).apply(requestOptions).into(imageView);
            }
        }

        public void loadGifImage(Context context, Object path, ImageView imageView) {

            if (path == null) {
                Glide.with(context).load(R.mipmap.placeholder).apply(requestOptions).into(imageView);
            } else {
                // No options are applied on this branch, so a failed GIF load shows no
                // placeholder.
                Glide.with(context).asGif().load(path).into(imageView);
            }
    }

        public void loadImage(Context context, Object path, int placeholder, ImageView imageView) {

            if (path == null) {
                // Without options, the caller's placeholder loads with Glide's default caching.
                Glide.with(context).load(placeholder).into(imageView);
            } else {
                // Built on every call because the placeholder id varies. The same id also serves
                // as the error image.
                RequestOptions options = new RequestOptions()
                        .placeholder(placeholder)
                        .error(placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(context).load(path).apply(options).into(imageView);
            }

    }
    public void loadRoundedCornersImage(Context context, Object path, ImageView imageView) {
        if (path == null) {
            // The null branch builds the same radius-15 transform as the other branch, with false
            // for all four corners, so the placeholder looks the same as a real image.
            CornerTransform transform = new CornerTransform(context, 15);
            transform.setExceptCorner(false, false, false, false);
            Glide.with(context).asBitmap().load(R.mipmap.placeholder).optionalCenterCrop().transform(transform).into(imageView);
        } else {
            CornerTransform transform = new CornerTransform(context, 15);
            transform.setExceptCorner(false, false, false, false);
            // The shared requestOptions supply the error placeholder and RESOURCE caching under
            // the corner transform.
            Glide.with(context).asBitmap().load(path).apply(requestOptions).optionalCenterCrop().transform(transform).into(imageView);
        }
    }
    public void loadRoundedCornersImage(Context context, Object path, int placeholder, ImageView imageView) {
        if (path == null) {
            CornerTransform transform = new CornerTransform(context, 15);
            transform.setExceptCorner(false, false, false, false);
            Glide.with(context).asBitmap().load(placeholder).optionalCenterCrop().transform(transform).into(imageView);
        } else {
            CornerTransform transform = new CornerTransform(context, 15);
            transform.setExceptCorner(false, false, false, false);
            // Per-call options let the caller's placeholder also serve as the error image.
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholder)
                    .error(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).asBitmap().load(path).apply(options).optionalCenterCrop().transform(transform).into(imageView);
        }
    }

    public void loadCircleImage(Context context, Object path, ImageView imageView) {

        if (path == null) {
            Glide.with(context).load(R.mipmap.placeholder).apply(requestCircleOptions).into(imageView);
        } else {
           Glide.with(context).load(path).apply(requestCircleOptions).into(imageView);
        }
    }
    public void loadCircleImage(Context context, Object path,int placeholder, ImageView imageView) {

        if (path == null) {
            // The caller's placeholder is loaded and circle-cropped. If it fails, the default
            // placeholder from requestCircleOptions shows.
            Glide.with(context).load(placeholder).apply(requestCircleOptions).into(imageView);
        } else {
            // A new CircleCrop is built on every call because the placeholder varies. This branch
            // caches RESOURCE, while the null branch caches AUTOMATIC.
            RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(new CircleCrop());
            Glide.with(context).load(path).apply(options).into(imageView);
        }
    }


    public void loadImage(Context context, Bitmap bmp, ImageView iv_face) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //压缩位图
        bmp.compress(Bitmap.CompressFormat.PNG, 30, baos);
        //取出压缩后的字节数据
        byte[] bytes = baos.toByteArray();

        // Glide loads from the byte copy, not from the bitmap.
        Glide.with(context).load(bytes).apply(requestOptions).into(iv_face);
        // The bitmap is recycled as soon as the load is queued, so callers must not use bmp after
        // this call.
        bmp.recycle();
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }
}
