package com.yl.lovestudy.event;

/**
 * An upload's state for the progress screen: a progress (0..100) or the end.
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
