/*
 * The constructor sets up Preferences and the shared Resources, then restores the saved board and
 * pauses it. onResume builds a GameBoard, starts a 6 fps FrameTimer and registers for settings
 * changes. Each tick arrives on the timer's thread and posts renderFrame to the handler.
 * renderFrame shows a text overlay if one is set; otherwise it advances the game one step and
 * pushes the frame to the watch. onPause drops pending renders, stops the timer and saves the
 * serialized board. Swipes turn the snake, tap action 2 starts a new game after game over, and a
 * long press rebuilds the GameBoard.
 */
package com.zalrolix.snake;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;

import com.renlano.bitmap.FrameUpdate;
import com.renlano.bitmap.ScreenSize;
import com.renlano.b.text.SimpleTextRenderer;
import com.renlano.b.text.TextBitmapRenderer;
import com.renlano.control.ControlExtension;
import com.renlano.snake.Board;
import com.renlano.snake.Direction;
import com.renlano.snake.GameConfig;
import com.renlano.snake.dimens.GameBoard;
import com.renlano.snake.dimens.Preferences;
import com.zalrolix.resources.ResourcesHolder;
import com.zalrolix.snake.messages.InfoMessage;
import com.zalrolix.snake.timeout.TimeoutService;

/**
 * Smartwatch control running the snake game: renders frames, handles swipes and taps and saves the game state on pause
 */
final class SnakeSmartwatchControl extends ControlExtension implements SharedPreferences.OnSharedPreferenceChangeListener, GameListener, FrameCallback {

    /**
     * This field is static, so the style read by the latest constructor is shared by every
     * instance.
     */
    private static int tableStyle = 0;
    private final RenderRunnable renderTask = new RenderRunnable(this);
    /**
     * 1000 / 6 with integer division gives one tick every 166 ms.
     */
    private final FrameTimer frameTicker = new FrameTimer(this, 6); // frames per second
    private final ScreenSize device;
    private final Resources resources;
    private Board game;
    private GameConfig gameConfig;
    private GameBoard board;
    private TextBitmapRenderer fixedOverlay;
    private TextBitmapRenderer textOverlay;
    private boolean screenRefreshArmed = true;

    SnakeSmartwatchControl(String registrationId, Context context, Handler handler, ScreenSize device) {
        super(context, registrationId, handler);
        this.device = device;
        Preferences.Instance.initialize(context);
        ResourcesHolder.INSTANCE.setResources(context.getResources());
        tableStyle = Preferences.Instance.getTableStyle();
        gameConfig = new GameConfig(device, 10);
        // Preferences is handed to the board as its LengthListener, so a longer snake updates the
        // stored high score.
        game = Board.restore(Preferences.Instance.getGameState(), gameConfig, Preferences.Instance);
        // The restored game starts paused, and GameBoard shows the Paused label while
        // board.isPaused() is true.
        game.pause();
        resources = context.getResources();

        onScreenOn();

        initialize();
    }

    public static int getWidth(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.smart_watch_control_width);
    }

    public static int getHeight(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.smart_watch_control_height);
    }

    private String getString(int id) {
        return resources.getString(id);
    }

    private void initialize() {
    }

    private void vibrate() {
        startVibrator(50, 50, 1);
    }

    /**
     * An overlay takes priority over the game. While text is shown the board is not ticked, so the
     * game stands still. Before onResume builds the table, frames are skipped with a log message.
     */
    final void renderFrame() {
        TextBitmapRenderer overlay = getOverlay();
        if (overlay != null) {
            Log.d("SnakeSmartwatchControl", "Rendering Fixed text overlay");
            showBitmap(overlay.render());
        } else if (board == null) {
            Log.d("SnakeSmartwatchControl", "Table is null");
        } else {
            FrameUpdate bitmap = board.render(game);
            if (bitmap != null) {
                showBitmap(bitmap.getBitmap(), bitmap.getRegion().left, bitmap.getRegion().top);
                bitmap.recycle();
            } else {
                Log.d("SnakeSmartwatchControl", "Show bitmap is null");
            }
        }
    }

    private boolean hasNoOverlay() {
        return getOverlay() == null;
    }

    private boolean isAlive() {
        return !game.isGameOver();
    }

    private TextBitmapRenderer getOverlay() {
        return fixedOverlay != null ? fixedOverlay : textOverlay;
    }

    private ScreenSize getDevice() {
        return device;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TimeoutService.Instance.stop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The table is rebuilt on each resume, so the header shows the current high score.
        regenerateTable();
        frameTicker.start();
        Preferences.Instance.addListener(this);
        ListenerRegistry.register(this);
        // The timeout is read from settings here; later changes arrive through
        // onSharedPreferenceChanged.
        getTimer().setTimeout(Preferences.Instance.getTimeout());
        getTimer().restart();
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelRender();
        frameTicker.stop();
        Preferences.Instance.saveGameState(game.serialize());
        Preferences.Instance.removeListener(this);
        ListenerRegistry.unregister(this);
    }

    private void cancelRender() {
        getHandler().removeCallbacks(renderTask);
    }

    @Override
    public void onTouch(com.sonyericsson.extras.liveware.extension.util.a.d event) {
        super.onTouch(event);
        if (!isAlive()) {
            return;
        }

        // 1: long press, 2: re-arms the refresh
        if (event.a() == 1) {
            // There is one rebuild per arming: repeated long presses with no event 2 between them
            // rebuild only once.
            if (screenRefreshArmed) {
                Log.d("SnakeSmartwatchControl", "Screen refresh requested by long press");
                regenerateTable();
                screenRefreshArmed = false;
            }
        }
        if (event.a() == 2) {
            screenRefreshArmed = true;
        }
    }

    public void showText(String message) {
        // New text replaces any earlier message and is drawn at once. The game stays frozen until
        // refresh clears it.
        textOverlay = new SimpleTextRenderer(message, getDevice());
        renderFrame();
    }

    @Override
    public void onFrame() {
        Log.d("SnakeSmartwatchControl", "Frame callback");
        Handler handler = getHandler();
        // onFrame runs on the timer's thread, and posting moves rendering onto the handler's
        // thread. Ticks that arrive with no handler are dropped.
        if (handler != null) {
            handler.post(renderTask);
        }
    }

    @Override
    public void onSwipe(int value) {
        super.onSwipe(value);
        if (!isAlive()) {
            return;
        }
        Direction direction = null;
        // Codes 0 to 3 map to up, down, left and right. Any other value leaves direction null, and
        // the snake does not turn.
        switch (value) {
            case 0:
                direction = Direction.UP;
                break;
            case 1:
                direction = Direction.DOWN;
                break;
            case 2:
                direction = Direction.LEFT;
                break;
            case 3:
                direction = Direction.RIGHT;
                break;
        }
        Log.d("SnakeSmartwatchControl", String.valueOf(direction));
        if (direction != null) {
            // A false result from turnSnake triggers a short vibration.
            if (!game.turnSnake(direction)) {
                vibrate();
            }
        }
    }

    @Override
    public void onTap(int action) {

        super.onTap(action);

        if (action == 2) {
            Log.d("SnakeSmartwatchControl", "New game requested");
            // Action 2 starts over only after game over. The new board keeps the same config, and
            // the fresh GameBoard has no game-over text.
            if (game.isGameOver()) {
                game = new Board(gameConfig, Preferences.Instance);
                regenerateTable();
            }
        }

        if (action == 1) {
            // Action 1 changes the message only while a text overlay is shown, replacing it with
            // the info text.
            if (textOverlay != null) {
                showText(InfoMessage.text());
                initialize();
            }
        }
    }

    public void refresh() {
        textOverlay = null;
        // With textOverlay just cleared, this check depends only on fixedOverlay. The table is
        // rebuilt only when no overlay remains, and a frame is drawn either way.
        if (hasNoOverlay()) {
            regenerateTable();
        }
        renderFrame();
    }

    public void regenerateTable() {
        Log.d("SnakeSmartwatchControl", "Regenerate table");
        board = new GameBoard(getDevice(), game);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.d("SnakeSmartwatchControl", String.format("Setting changed key: %s", key));
        // Only the timeout key is handled. Its string value is parsed, and the resource default is
        // used when the value is missing.
        if (key.equals(getString(R.string.timeoutKey))) {
            getTimer().setTimeout(Integer.parseInt(sharedPreferences.getString(key, getString(R.string.timeoutDefault))));
        }
    }

}
