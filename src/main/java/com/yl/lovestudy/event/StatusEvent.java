package com.yl.lovestudy.event;

/**
 * A step of a running job for ProgressActivity: its progress, or its end.
 */
public class StatusEvent {
    public static final int TYPE_PROGRESS = 1;
    public static final int TYPE_FINISH = 2;

    private final int type;
    private final float progress;

    public StatusEvent(int type, float progress) {
        this.type = type;
        this.progress = progress;
    }

    public int getType() {
        return type;
    }

    public float getProgress() {
        return progress;
    }
}
