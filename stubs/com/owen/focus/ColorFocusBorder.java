// Stand-in for the TV focus border library (com.owen:focus), not served by any registry: only the members this app calls.
package com.owen.focus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;

/**
 * Focus frame in a solid colour with a soft shadow outside it. Once the frame has arrived, a light
 * band sweeps across the framed view once, and the frame's colour then breathes (pulses) slowly.
 */
public class ColorFocusBorder extends AbsFocusBorder {

    private static final int SHADOW_RINGS = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final float borderWidth;
    private final int borderColor;
    private final float shadowWidth;
    private final int shadowColor;
    private final int shimmerColor;
    private final long shimmerDuration;
    private final long breathingDuration;

    private ColorFocusBorder(Context context, Builder b) {
        super(context, b.animDuration, b.animMode);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        borderWidth = TypedValue.applyDimension(b.borderUnit, b.borderWidth, dm);
        shadowWidth = TypedValue.applyDimension(b.shadowUnit, b.shadowWidth, dm);
        borderColor = b.borderColor;
        shadowColor = b.shadowColor;
        shimmerColor = b.shimmerColor;
        shimmerDuration = b.shimmerDuration;
        breathingDuration = b.breathingDuration;
    }

    @Override
    protected boolean onDrawBorder(Canvas canvas, RectF rect, long sinceArrival) {
        float radius = borderWidth * 2;
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);

        // Shadow: rings outside the border, from half the shadow colour's alpha fading outwards.
        if (shadowWidth > 0) {
            float step = shadowWidth / SHADOW_RINGS;
            paint.setStrokeWidth(step);
            for (int i = 0; i < SHADOW_RINGS; i++) {
                float out = borderWidth + step * (i + 0.5f);
                paint.setColor(shadowColor);
                paint.setAlpha(Color.alpha(shadowColor) * (SHADOW_RINGS - i) / (2 * SHADOW_RINGS));
                ring.set(rect.left - out, rect.top - out, rect.right + out, rect.bottom + out);
                canvas.drawRoundRect(ring, radius + out, radius + out, paint);
            }
        }

        // Shimmer: one diagonal light band crossing the frame after it has arrived.
        boolean shimmering = shimmerDuration > 0 && sinceArrival >= 0 && sinceArrival < shimmerDuration;
        if (shimmering) {
            float band = rect.width() / 3;
            float x = rect.left - band + (rect.width() + band) * sinceArrival / shimmerDuration;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            paint.setShader(new LinearGradient(x, rect.top, x + band, rect.bottom,
                    new int[]{Color.TRANSPARENT, shimmerColor, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
            canvas.save();
            canvas.clipRect(rect);
            canvas.drawRect(x, rect.top, x + band, rect.bottom, paint);
            canvas.restore();
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
        }

        // Border: its alpha swings between 60% and 100% once per breathing period.
        boolean breathing = breathingDuration > 0 && sinceArrival >= 0;
        float level = 1f;
        if (breathing) {
            double phase = 2 * Math.PI * (sinceArrival % breathingDuration) / breathingDuration;
            level = 0.8f + 0.2f * (float) Math.cos(phase);
        }
        float half = borderWidth / 2;
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        paint.setAlpha((int) (Color.alpha(borderColor) * level));
        ring.set(rect.left - half, rect.top - half, rect.right + half, rect.bottom + half);
        canvas.drawRoundRect(ring, radius + half, radius + half, paint);
        return shimmering || breathing || sinceArrival < 0;
    }

    /** Collects the frame's looks; sizes are given with a TypedValue unit (e.g. 1 = dip). */
    public static class Builder {
        private int shadowUnit = TypedValue.COMPLEX_UNIT_DIP;
        private float shadowWidth;
        private int shadowColor = 0x66000000;
        private int borderUnit = TypedValue.COMPLEX_UNIT_DIP;
        private float borderWidth = 2;
        private int borderColor = Color.WHITE;
        private long animDuration = 300;
        private int shimmerColor = 0x66FFFFFF;
        private long shimmerDuration;
        private long breathingDuration;
        private Mode animMode = Mode.TOGETHER;

        public Builder shadowWidth(int unit, float width) {
            shadowUnit = unit;
            shadowWidth = width;
            return this;
        }

        public Builder shadowColor(int color) {
            shadowColor = color;
            return this;
        }

        public Builder borderWidth(int unit, float width) {
            borderUnit = unit;
            borderWidth = width;
            return this;
        }

        public Builder borderColor(int color) {
            borderColor = color;
            return this;
        }

        public Builder animDuration(long duration) {
            animDuration = duration;
            return this;
        }

        public Builder shimmerColor(int color) {
            shimmerColor = color;
            return this;
        }

        /** Time the light band takes to cross the frame; 0 turns the shimmer off. */
        public Builder shimmerDuration(long duration) {
            shimmerDuration = duration;
            return this;
        }

        /** One breathing period; 0 turns breathing off. */
        public Builder breathingDuration(long duration) {
            breathingDuration = duration;
            return this;
        }

        public Builder animMode(Mode mode) {
            animMode = mode;
            return this;
        }

        /** Creates the frame and lays it over the activity's whole window. */
        public FocusBorder build(Activity activity) {
            ColorFocusBorder border = new ColorFocusBorder(activity, this);
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(border, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return border;
        }
    }
}
