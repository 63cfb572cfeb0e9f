/*
 * Scans every cell of the board on each draw. Apples are drawn green, and snake segments blue, or
 * red once hit or after game over. Empty cells are left as whatever was drawn beneath.
 */
package com.renlano.snake.dimens;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.renlano.bitmap.draw.Drawable;
import com.renlano.snake.Apple;
import com.renlano.snake.Board;
import com.renlano.snake.GameCell;
import com.renlano.snake.SnakeSegment;

public class GridRenderer implements Drawable {

    private final Board game;
    private final int offset;
    private final Paint blue, red, green;

    public GridRenderer(final Board game, int offset) {
        this.game = game;
        this.offset = offset;

        blue = new Paint();
        blue.setARGB(255, 0, 0, 255);

        red = new Paint();
        red.setARGB(255, 255, 0, 0);

        green = new Paint();
        green.setARGB(255, 0, 200, 0);
    }

    private void drawCell(Canvas canvas, int x, int y, Paint paint) {

        final int ox = GridConfig.cellSize * x + 2;
        // Cells start at x 2 and y 20 plus the offset, with a one-pixel gap between them. With
        // size 8 and offset 1, cell (3, 2) spans x 26 to 33 and y 37 to 44, and the next cell
        // starts at x 34.
        final int oy = GridConfig.cellSize * y + 20 + offset;

        canvas.drawRect(ox, oy, ox + GridConfig.cellSize - 1, oy + GridConfig.cellSize - 1, paint);
    }

    @Override
    public void draw(int frameCount, Canvas canvas) {
        for (int r = 0; r < game.getConfig().getRows(); ++r) {
            for (int c = 0; c < game.getConfig().getColumns(); ++c) {
                GameCell cell = game.getCell(c, r);
                if (cell instanceof Apple) {
                    drawCell(canvas, c, r, green);
                } else if (cell instanceof SnakeSegment) {
                    SnakeSegment segment = (SnakeSegment) cell;
                    // A segment is blue only while the game runs and that segment is not hit;
                    // otherwise it is red.
                    drawCell(canvas, c, r, !game.isGameOver() && !segment.isHit() ? blue : red);
                }
            }
        }
    }
}
