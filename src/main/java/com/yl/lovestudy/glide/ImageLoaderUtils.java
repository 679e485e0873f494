/*
 * Holds one shared loader reached through getInstance and routes every display call into three
 * Glide paths: loadImage for plain images, loadAvatar for circle-cropped ones and displayGif for
 * animations. Each path first drops the request when the view is null or assertValidRequest
 * rejects the context, then builds and starts the Glide request. The two save methods write a
 * Bitmap into the app's external pictures directory under a time-based name and report success as
 * a boolean.
 */
package com.yl.lovestudy.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Loads images into views with Glide (the one image loader of the app: the other versions' screens
 * name it ImageLoader): a url, a file path, a uri or a resource id, with a placeholder shown while
 * it loads and when it fails. A screen already destroyed gets nothing.
 */
public class ImageLoaderUtils {
    private static ImageLoaderUtils sInstance;

    /**
     * synchronized so that two threads asking at once cannot each create an instance; the instance
     * is built on first use and kept in sInstance afterwards.
     */
    public static synchronized ImageLoaderUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ImageLoaderUtils();
        }
        return sInstance;
    }

    public void loadImage(Context context, Object model, ImageView view) {
        // Placeholder 0 is the no-placeholder value checked in the overload below.
        loadImage(context, model, 0, view);
    }

    public void loadImage(Context context, Object model, int placeholder, ImageView view) {
        // The context check comes before Glide.with because Glide refuses to start a load for a
        // destroyed Activity and throws.
        if (view == null || !assertValidRequest(context)) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(model);
        // One resource serves as both the placeholder and the error image, so a failed load keeps
        // showing what was shown while loading.
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(view);
    }

    /**
     * A round picture (a face).
     */
    public void loadAvatar(Context context, Object model, ImageView view) {
        loadAvatar(context, model, 0, view);
    }

    public void loadAvatar(Context context, Object model, int placeholder, ImageView view) {
        if (view == null || !assertValidRequest(context)) {
            return;
        }
        // circleCrop applies to the loaded image only; the placeholder and error drawables are
        // shown as they are.
        RequestBuilder<Drawable> request = Glide.with(context).load(model).circleCrop();
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(view);
    }

    /**
     * This method and the other display, load and placeholder-taking variants below only forward
     * to loadImage, so any change to loading behaviour belongs there.
     */
    public void display(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public void display(Context context, Object model, int placeholder, ImageView view) {
        loadImage(context, model, placeholder, view);
    }

    public void displayImage(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public void displayImage(Context context, Object model, int placeholder, ImageView view) {
        loadImage(context, model, placeholder, view);
    }

    /**
     * An animated picture (a .gif), played in the view.
     */
    public void displayGif(Context context, Object model, ImageView view) {
        if (view == null || !assertValidRequest(context)) {
            return;
        }
        // asGif decodes the model as an animated GIF, and this path sets no placeholder or error
        // image.
        Glide.with(context).asGif().load(model).into(view);
    }

    public void load(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public void load(Context context, Object model, int placeholder, ImageView view) {
        loadImage(context, model, placeholder, view);
    }

    public void loadWithPlaceholder(Context context, Object model, int placeholder, ImageView view) {
        loadImage(context, model, placeholder, view);
    }

    public void loadImageWithPlaceholder(Context context, Object model, int placeholder, ImageView view) {
        loadImage(context, model, placeholder, view);
    }

    public void displayWithPlaceholder(Context context, Object model, int placeholder, ImageView view) {
        loadImage(context, model, placeholder, view);
    }

    public void loadWithDefault(Context context, Object model, int placeholder, ImageView view) {
        loadImage(context, model, placeholder, view);
    }

    public void loadResource(Context context, int resId, ImageView view) {
        // The int is boxed to an Integer, which Glide loads as a resource id.
        loadImage(context, resId, view);
    }

    public void loadPreview(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    /** 判断activity是否销毁
     * true 未销毁
     * false 已销毁
     */
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if (contextWrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity) contextWrapper.getBaseContext();
                return !isDestroy(activity);
            }
        }
        return true;
    }

    /**
     * A null activity counts as destroyed; isFinishing also catches an activity that has been told
     * to finish but is not yet destroyed.
     */
    private static boolean isDestroy(Activity activity) {
        if (activity == null) {
            return true;
        } else {
            return activity.isFinishing()
                    || activity.isDestroyed();
        }
    }

    /**
     * Saves a picture among the app's pictures; false when it can't be written.
     */
    public boolean saveBitmap(Context context, Bitmap bitmap) {
        // getExternalFilesDir returns null when shared storage is unavailable. A missing directory
        // is created, and a failure to create it returns false.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return false;
        }
        // The name comes from the clock in milliseconds, as in IMG_<millis>.jpg, so two saves in
        // the same millisecond write the same file. try-with-resources closes the stream even when
        // compress fails.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg"))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Saves a picture to the device's pictures, as a PNG; false when it can't be written.
     */
    public boolean saveImage(Context context, android.graphics.Bitmap bitmap) {
        java.io.File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return false;
        }
        // Only a null directory is checked before writing; an IOException while opening or writing
        // the file returns false. PNG is lossless, so the quality argument of 100 has no effect.
        java.io.File file = new java.io.File(dir, System.currentTimeMillis() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            return bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
