package com.yl.lovestudy.widget.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

/**
 * Lays up to nine images out in a square as a group chat's avatar: one, a row of two, then rows
 * of up to three, the rows centred.
 */
public class WechatLayoutManager {

    public Bitmap combineBitmap(int size, int gap, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.LTGRAY);
        int count = Math.min(bitmaps.length, 9);
        if (count == 0) {
            return result;
        }
        int columns = count == 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int cell = (size - gap * (columns + 1)) / columns;
        int top = (size - rows * cell - (rows - 1) * gap) / 2;
        for (int i = 0; i < count; i++) {
            // the first row takes what the other rows leave
            int firstRow = count - (rows - 1) * columns;
            int row = i < firstRow ? 0 : 1 + (i - firstRow) / columns;
            int inRow = row == 0 ? firstRow : columns;
            int column = row == 0 ? i : (i - firstRow) % columns;
            int left = (size - inRow * cell - (inRow - 1) * gap) / 2 + column * (cell + gap);
            int y = top + row * (cell + gap);
            if (bitmaps[i] != null) {
                canvas.drawBitmap(bitmaps[i], null, new Rect(left, y, left + cell, y + cell), null);
            }
        }
        return result;
    }
}
