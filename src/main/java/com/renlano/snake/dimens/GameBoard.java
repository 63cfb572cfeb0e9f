/*
 * Builds the snake game's screen as a stack of drawables on a FrameRenderer, and advances the game
 * once per render call. The constructor adds, in this order, a black fill, a full-width white
 * line, the score, an optional high-score label, the grid, and three overlay groups for hearts,
 * the pause label and the game-over text. render ticks the board and rebuilds the heart and pause
 * groups only when lives or the pause flag has changed. It adds the game-over text once, then
 * draws and returns the next frame.
 */
package com.renlano.snake.dimens;

import android.graphics.Color;

import com.renlano.bitmap.FrameRenderer;
import com.renlano.bitmap.FrameUpdate;
import com.renlano.bitmap.ScreenSize;
import com.renlano.bitmap.draw.Drawable;
import com.renlano.bitmap.draw.DrawableGroup;
import com.renlano.bitmap.draw.LineDrawable;
import com.renlano.bitmap.draw.SolidColorDrawable;
import com.renlano.bitmap.draw.TextDrawable;
import com.renlano.snake.Board;
import com.zalrolix.resources.ResourcesHolder;

public final class GameBoard {

    private final Board board;
    private final ScreenSize screenSize;
    private final FrameRenderer layout;
    private final DrawableGroup gameOverOverlay;
    private final DrawableGroup pausedOverlay;
    private final DrawableGroup livesOverlay;
    private final HeartBitmap heartBitmap;
    private int lives;
    private boolean paused;

    public GameBoard(final ScreenSize screenSize, final Board game) {
        this.screenSize = screenSize;
        board = game;

        layout = new FrameRenderer(screenSize);
        DrawableGroup group = layout.getDrawables();
        group.add(SolidColorDrawable.BLACK);
        group.add(LineDrawable.horizontalLine(screenSize.getWidth(), 19, Color.WHITE));
        group.add(new ScoreText(board, 2, 13, null));
        // The high score is read only here, so a new record appears only after a new GameBoard is
        // built.
        int highscore = Preferences.Instance.getHighscore();
        if (highscore > 0) {
            group.add(TextDrawable.rightAlignedText(String.format("%d : High", highscore),
                    screenSize.getWidth(), -2, 13, null, null));
        }
        group.add(new GridRenderer(board, 1));

        heartBitmap = new HeartBitmap(ResourcesHolder.INSTANCE.getResources());
        livesOverlay = new DrawableGroup();
        group.add(livesOverlay);

        pausedOverlay = new DrawableGroup();
        group.add(pausedOverlay);
        // These run after both groups exist because they fill them. The lives and paused fields
        // start at 0 and false, so a board with no lives, or one that is not paused, leaves its
        // group empty.
        updatePaused(board.isPaused());
        updateLives(board.getLives());

        gameOverOverlay = new DrawableGroup();
        group.add(gameOverOverlay);
    }

    private Drawable createText(String text, int offset) {
        // Text y is 20 plus the offset, so the three game-over lines land at y 40, 55 and 85.
        return TextDrawable.centeredText(text, screenSize.getWidth(), 0, 20 + offset, null, null);
    }

    private void updateLives(int lives) {
        // The group is rebuilt only on a change, so it is not cleared and refilled on every tick.
        if (lives != this.lives) {
            this.lives = lives;
            livesOverlay.clear();
            for (int i = 0; i < board.getLives(); ++i) {
                // Hearts sit 12 pixels apart starting at x 92, so three lives draw at x 92, 104
                // and 116, all at y 5.
                livesOverlay.add(new PositionedBitmap(i * 12 + 92, 5, heartBitmap.getBitmap()));
            }
        }
    }

    private void updatePaused(boolean paused) {
        if (paused != this.paused) {
            this.paused = paused;
            pausedOverlay.clear();
            if (this.paused) {
                pausedOverlay.add(TextDrawable.centeredText("Paused", screenSize.getWidth(), 0, screenSize.getHeight() / 2, null, null));
            }
        }
    }

    /***
     * Advances the game by one tick and renders the next frame
     * @param game The game instance (the board renders the game it was created with)
     * @return The next frame to show
     */
    public FrameUpdate render(Board game) {
        board.tick();
        updateLives(board.getLives());
        updatePaused(board.isPaused());
        // The empty-size check adds the text only once, because only a new GameBoard starts with
        // an empty group. Clearing the pause group keeps "Paused" from showing under it.
        if (board.isGameOver() && gameOverOverlay.size() == 0) {
            pausedOverlay.clear();
            gameOverOverlay.add(createText("Game Over!", 20));
            gameOverOverlay.add(createText(String.format("Snake length %d", board.getSnake().size()), 35));
            gameOverOverlay.add(createText("Double tap to start new game", 65));
        }
        layout.drawFrame();
        return layout.nextFrame();
    }

}
