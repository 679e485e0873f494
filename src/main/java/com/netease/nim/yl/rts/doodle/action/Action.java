/*
 * Base for drawable board elements: each holds a start and stop point, a colour and a size.
 * Subclasses change the points in onMove and paint the element in onDraw, with onStart as an
 * optional hook called when the element is added to a canvas.
 */
package com.netease.nim.yl.rts.doodle.action;

import android.graphics.Canvas;
import android.graphics.Color;

/**
 * 一个抽象的元素类。画板所有对象都继承自该类。
 */
public abstract class Action {
    protected float startX;
    protected float startY;
    protected float stopX;
    protected float stopY;
    protected int color = Color.BLACK;
    protected int size;

    /**
     * Stop begins equal to start, so the element has no extent until a subclass changes it.
     */
    Action(float fromX, float fromY, int color, int size) {
        this.startX = fromX;
        this.startY = fromY;
        this.stopX = fromX;
        this.stopY = fromY;

        this.color = color;
        this.size = size;
    }

    public boolean isSequentialAction() {
        return false;
    }

    /**
     * 当该元素被添加到Canvas中时调用
     *
     * @param canvas 该元素正在被添加到哪个画布
     */
    public void onStart(Canvas canvas) {
        // for override pleasure
    }

    public abstract void onMove(float x, float y);

    /**
     * 绘制该元素
     *
     * @param canvas 该元素绘制到的画布
     */
    public abstract void onDraw(Canvas canvas);
}
