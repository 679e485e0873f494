/*
 * A Glide transformation that copies a bitmap into a pooled bitmap of the same size with rounded
 * corners, and can leave chosen corners square. The radius is converted once from dp to pixels in
 * the constructor. The corner flags can be changed afterwards and form part of the disk cache key,
 * so an image cached with a different radius or different flags is not reused.
 */
package com.yl.lovestudy.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds an image's corners by a radius in dp; setExceptCorner keeps chosen corners square.
 */
public class CornerTransform extends BitmapTransformation {
    private final float mRadius;
    private boolean mExceptLeftTop, mExceptRightTop, mExceptLeftBottom, mExceptRightBottom;

    public CornerTransform(Context context, float radiusDp) {
        // Pixels are dp times density, e.g. 8dp at density 2.0 gives 16px.
        mRadius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        mExceptLeftTop = leftTop;
        mExceptRightTop = rightTop;
        mExceptLeftBottom = leftBottom;
        mExceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's width and height, in ARGB_8888, and is taken from Glide's
        // bitmap pool.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The source is drawn through a shader, so every shape drawn with this paint shows the
        // matching part of the image instead of a flat color.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The whole rounded rect is drawn first; a radius of zero gives plain square corners.
        canvas.drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, paint);
        // square corners are painted over again
        if (mExceptLeftTop) canvas.drawRect(0, 0, mRadius, mRadius, paint);
        // Each square is mRadius by mRadius in its own corner, e.g. with width 200 and radius 16
        // the top-right one covers x 184 to 200 and y 0 to 16, the area the rounding cut away.
        if (mExceptRightTop) canvas.drawRect(width - mRadius, 0, width, mRadius, paint);
        if (mExceptLeftBottom) canvas.drawRect(0, height - mRadius, mRadius, height, paint);
        if (mExceptRightBottom) canvas.drawRect(width - mRadius, height - mRadius, width, height, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Every field that changes the output goes into the key: the radius in pixels and the four
        // flags, e.g. "CornerTransform16.0falsefalsetruetrue".
        messageDigest.update(("CornerTransform" + mRadius + mExceptLeftTop + mExceptRightTop
                + mExceptLeftBottom + mExceptRightBottom).getBytes(StandardCharsets.UTF_8));
    }
}
