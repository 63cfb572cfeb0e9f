/*
 * Draws "Snake : n" with the snake's current size. The size is read from the board on every draw,
 * so the text needs no separate updates.
 */
package com.renlano.snake.dimens;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.renlano.bitmap.draw.Drawable;
import com.renlano.snake.Board;

public class ScoreText implements Drawable {

    private final Board game;
    private final float x;
    private final float y;
    private final Paint paint;

    public ScoreText(Board game, float x, float y, Paint paint) {
        this.game = game;
        this.x = x;
        this.y = y;
        // A null paint falls back to opaque white, anti-aliased text.
        this.paint = paint == null ? createPaint() : paint;
    }

    private static Paint createPaint() {
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setARGB(0xff, 0xff, 0xff, 0xff);
        return paint;
    }

    @Override
    public void draw(int frameCount, Canvas canvas) {
        canvas.drawText(String.format("Snake : %d", game.getSnake().size()), x, y, paint);
    }

}
