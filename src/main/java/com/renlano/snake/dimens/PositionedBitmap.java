/*
 * Draws one bitmap at a fixed pixel position as a Drawable. GameBoard uses one of these for each
 * heart in the lives row.
 */
package com.renlano.snake.dimens;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.renlano.bitmap.draw.Drawable;

public final class PositionedBitmap implements Drawable {

    private final Bitmap bitmap;
    private final int x;
    private final int y;

    public PositionedBitmap(int x, int y, Bitmap bitmap) {
        this.x = x;
        this.y = y;
        this.bitmap = bitmap;
    }

    /**
     * frameCount is ignored, and the bitmap is drawn with no paint.
     */
    @Override
    public void draw(int frameCount, Canvas canvas) {
        canvas.drawBitmap(bitmap, x, y, null);
    }
}
