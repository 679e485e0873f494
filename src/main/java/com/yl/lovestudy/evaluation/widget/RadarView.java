/*
 * Draws a radar chart whose shape comes from a RadarAdapter: the axis count, the ring count, a
 * label per axis, and for each axis the ring index where its data point sits. initAttributes()
 * reads colours and sizes from XML, or uses defaults, and creates the reusable paths and paints.
 * setAdapter() stores the adapter and requests a redraw. onDraw() clears the shared paths and
 * vertex list, then calls drawRadar(). drawRadar() computes every grid point, builds the axis,
 * ring and area paths, draws labels through drawLabel(), and then paints axes, rings, the filled
 * area and the vertex dots in that order.
 */
package com.yl.lovestudy.evaluation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.yl.lovestudy.R;

import java.util.ArrayList;
import java.util.List;

public class RadarView extends View {

    public int labelColor;
    public int labelSize;
    public int axisColor;
    public int axisWidth;
    public int levelColor;
    public int levelWidth;
    public int pointColor;
    public int pointRadius;
    public int areaColor;
    public int labelPadding;

    public Path axisPath;
    public Path areaPath;
    public SparseArray<Path> levelPaths;
    public List<PointF> vertices;
    public TextPaint labelPaint;
    public Paint linePaint;

    /**
     * Null until setAdapter() is called, and onDraw() draws nothing while it is null.
     */
    public RadarAdapter adapter;

    public RadarView(Context context) {
        super(context);
        initAttributes(null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public final void drawRadar(Canvas canvas) {
        int count = adapter.getAxisCount();
        // The centre is at half the width and half the height, and the radius is a third of the
        // shorter side, which leaves room for labels outside the chart. For example, a 600x900
        // view gives centre (300, 450) and radius 200.
        float x0 = getWidth() / 2;
        float y0 = getHeight() / 2;
        float radius = Math.min(getWidth(), getHeight()) / 3;
        int level = adapter.getLevelCount();
        // Rings are evenly spaced: radius 200 with 5 levels gives 40 px between rings.
        float levelUnit = radius / level;
        // Axes are evenly spread, so 12 axes are 30° apart.
        float angle = 360f / count;

        // 字符串修剪宽度
        int labelWidth = Math.max(0, (int) (radius / 2 - 2 * labelPadding));

        // 绘制多边形网格, 文本信息
        for(int j = 0; j < count; j++) {
            // 角度从正上方起始
            float a = j * angle - 90;

            // 从中心向四周
            for(int k = 0; k <= level; k++) {
                // k runs from 0 to level inclusive, so ring 0 is the centre itself and ring level
                // is the outer edge. The -90° offset in a puts axis 0 straight up, because screen
                // y grows downward.
                double l = k * levelUnit;
                // Degrees are converted to radians. For example, with 12 axes, j=3 gives a=0, so
                // the point lies l pixels to the right of the centre.
                float x = (float)(x0 + l * Math.cos(a * Math.PI / 180));
                float y = (float)(y0 + l * Math.sin(a * Math.PI / 180));

                // 最外边网格, 添加轴线/文本
                if (k == level) {
                    // Each axis becomes its own subpath from the centre to its outer point, and
                    // they are stroked together later.
                    axisPath.moveTo(x0, y0);
                    axisPath.lineTo(x, y);

                    drawLabel(canvas, j, labelWidth, x, y, a);
                }

                // The data point for axis j is the grid point on the ring the adapter names. An
                // index outside 0..level matches no ring, so that axis adds no vertex. Axis 0
                // starts the area outline with moveTo.
                if (k == adapter.getPointIndex(j)) {
                    if (j == 0) areaPath.moveTo(x, y);
                    else areaPath.lineTo(x, y);
                    vertices.add(new PointF(x, y));
                }

                // Each ring is one closed polygon kept in levelPaths under its ring index: axis 0
                // starts it, the middle axes extend it, and the last axis closes it back to axis
                // 0's point.
                Path p = levelPaths.get(k);
                if (p == null) {
                    p = new Path();
                    levelPaths.put(k, p);
                }
                if (j == 0) p.moveTo(x, y);
                else if (j == count - 1) {
                    p.lineTo(x, y);
                    p.close();
                }
                else p.lineTo(x, y);
            }
        }

        //画轴
        linePaint.setStyle(Paint.Style.STROKE);
        // Axes are stroked with butt caps, so lines end exactly at the centre and at the outer
        // ring.
        linePaint.setStrokeCap(Paint.Cap.BUTT);
        linePaint.setColor(axisColor);
        linePaint.setStrokeWidth(axisWidth);
        canvas.drawPath(axisPath, linePaint);

        //画网格
        linePaint.setColor(levelColor);
        linePaint.setStrokeWidth(levelWidth);
        // The keys run from 0 to level with no gaps, so reading by key i from 0 to size()-1
        // reaches every ring.
        for (int i = 0; i < levelPaths.size(); i++) {
            canvas.drawPath(levelPaths.get(i), linePaint);
        }

        //画区域
        linePaint.setStyle(Paint.Style.FILL);
        // The area is filled after the grid, so the alpha of areaColor decides how much of the
        // grid shows through.
        linePaint.setColor(areaColor);
        canvas.drawPath(areaPath, linePaint);

        // 画顶点实心圆
        linePaint.setColor(pointColor);
        // The dots are drawn last, on top of everything, at each recorded data point.
        for(int j = 0; j < vertices.size(); j ++) {
            PointF p = vertices.get(j);
            canvas.drawCircle(p.x, p.y, pointRadius, linePaint);
        }
    }

    /**
     * Wraps the label in a centred StaticLayout whose width is the smaller of the measured text
     * width and labelWidth. labelWidth is radius/2 minus twice labelPadding, floored at 0, so
     * radius 200 and padding 16 give 68 px. The label is then placed outside the axis end by
     * angle: -45..45° goes right, 45..135° below, 135..225° left, and any other angle above. With
     * 4 axes, a = -90, 0, 90 and 180 place labels above, right, below and left.
     */
    public final void drawLabel(Canvas canvas, int index, float labelWidth,
                           float x, float y, float a) {
        String text = adapter.getLabel(index);
        float labelTextWidth = labelPaint.measureText(text);
        int w = (int) Math.min(labelTextWidth, labelWidth);

        StaticLayout layout = new StaticLayout(text, labelPaint, w,
                Layout.Alignment.ALIGN_CENTER, 1, 0, true);
        int h = layout.getHeight();

        // save/restore keeps this translation from shifting the next label or the later drawing.
        canvas.save();

        if (a >= -45 && a <= 45) {
            canvas.translate(x + labelPadding, y - h/2);
        }
        else if (a > 45 && a < 135){
            canvas.translate(x - w/2, y + labelPadding);
        } else if (a >= 135 && a <= 225) {
            canvas.translate(x - w - labelPadding, y - h/2);
        }
        else {
            canvas.translate(x - w/2, y - h - labelPadding);
        }

        layout.draw(canvas);

        canvas.restore();
    }

    public final void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // The numeric indices are positions in R.styleable.RadarView, each with its own
            // default; dimension defaults are raw pixels, not dp. The array is recycled once all
            // values are read.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RadarView);
            labelColor = array.getColor(8, 0xFF000000);
            labelSize = array.getDimensionPixelSize(9, 20);

            axisColor = array.getColor(0, 0xFF000000);
            axisWidth = array.getDimensionPixelSize(1, 2);

            levelColor = array.getColor(4, 0xFF000000);
            levelWidth = array.getDimensionPixelSize(5, 2);

            pointColor = array.getColor(6, 0xFF000000);
            pointRadius = array.getDimensionPixelSize(7, 4);

            areaColor = array.getColor(2, 0xFF000000);

            labelPadding = array.getDimensionPixelSize(3, 16);

            array.recycle();
        } else {
            labelColor = 0xFF000000;
            labelSize = 20;

            axisColor = 0xFF000000;
            axisWidth = 2;

            levelColor = 0xFF000000;
            levelWidth = 2;

            pointColor = 0xFF000000;
            pointRadius = 4;

            areaColor = 0xFF000000;

            labelPadding = 16;
        }

        axisPath = new Path();
        areaPath = new Path();
        levelPaths = new SparseArray<>();
        vertices = new ArrayList<>();

        labelPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(labelSize);
        labelPaint.setColor(labelColor);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // In the layout editor a sample adapter stands in: 12 axes, 5 rings, and point rings 0..5
        // capped at 5.
        if (isInEditMode()) {
            setAdapter(new RadarAdapter () {
                @Override public int getAxisCount() { return 12; }

                @Override
                public int getPointIndex(int index) {
                    return index > 5 ? 5 : index;
                }
                @Override public String getLabel(int index) { return "Label"; }

                @Override
                public int getLevelCount() { return 5; }
            });
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (adapter == null) return;

        // drawRadar() only appends to these shared paths and to the list, so they must be emptied
        // on every frame or shapes would pile up across redraws.
        axisPath.reset();
        areaPath.reset();
        levelPaths.clear();
        vertices.clear();
        drawRadar(canvas);
    }

    public void setAdapter(RadarAdapter a) {
        adapter = a;
        // invalidate() schedules onDraw(), which rebuilds everything from the new adapter.
        invalidate();
    }
}
