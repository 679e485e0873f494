package com.yl.lovestudy.utils;

/**
 * A point of a radar chart on screen and the radius around it that a tap may hit.
 */
public class RadarPointBean {
    private final float x;
    private final float y;
    private final float radius;

    public RadarPointBean(float x, float y, float radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    public boolean isIn(float touchX, float touchY) {
        float dx = touchX - x;
        float dy = touchY - y;
        return dx * dx + dy * dy <= radius * radius;
    }
}
