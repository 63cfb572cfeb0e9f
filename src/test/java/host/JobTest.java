package host;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.IntPredicate;
import java.util.stream.Collectors;

/**
 * Jobs tried through the example's host: the receiver, the service and the control as the program
 * joins them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    static final IntPredicate RED = p -> Color.red(p) > 150 && Color.green(p) < 80 && Color.blue(p) < 80;
    static final IntPredicate GREEN = p -> Color.green(p) > 150 && Color.red(p) < 80 && Color.blue(p) < 80;
    static final IntPredicate BLUE = p -> Color.blue(p) > 150 && Color.red(p) < 80 && Color.green(p) < 80;
    static final IntPredicate WHITE = p -> Color.red(p) > 200 && Color.green(p) > 200 && Color.blue(p) > 200;

    final WatchHost host = new WatchHost();
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("colt_snake", 0);

    @After
    public void stopTheGame() throws Exception {
        play("pause", "destroy");
    }

    void play(String... lines) throws Exception {
        for (String line : lines) {
            host.step(line);
        }
    }

    List<Intent> sent(String action) {
        return host.received.stream().filter(i -> action.equals(i.getAction())).collect(Collectors.toList());
    }

    /** The last screen state sent. */
    int screenState() {
        List<Intent> states = sent("liveware.host.SCREEN_STATE");
        return states.get(states.size() - 1).getIntExtra("state", -1);
    }

    /** Pixels of the watch's screen in the rectangle, edges included, that are of the colour. */
    long count(int left, int top, int right, int bottom, IntPredicate colour) {
        Bitmap screen = host.screen;
        long n = 0;
        for (int y = top; y <= bottom; y++) {
            for (int x = left; x <= right; x++) {
                n += colour.test(screen.getPixel(x, y)) ? 1 : 0;
            }
        }
        return n;
    }

    /** Whether the grid cell (as the board counts columns and rows) is drawn in the colour. */
    boolean cell(int column, int row, IntPredicate colour) {
        return colour.test(host.screen.getPixel(column * 8 + 5, row * 8 + 24));
    }

    /** The hearts drawn in the header. */
    int hearts() {
        int n = 0;
        while (RED.test(host.screen.getPixel(96 + 12 * n, 9))) {
            n++;
        }
        return n;
    }

    /** Whether "Paused" is written in the middle of the screen. */
    boolean paused() {
        return count(95, 78, 130, 90, WHITE) > 0;
    }

    /** Seeds the saved game that the next start restores. */
    void savedGame(String snake, String apples, int lives) {
        prefs.edit().putString("gameState", "{\"direction\":\"UP\",\"snake\":[" + snake + "],\"apples\":[" + apples
                + "],\"lives\":" + lives + ",\"appleJustEaten\":false}").commit();
    }

    JsonObject savedGame() {
        return JsonParser.parseString(prefs.getString("gameState", null)).getAsJsonObject();
    }

    void assertSavedLength(int length) {
        JsonObject game = savedGame();
        assertEquals(length, game.getAsJsonArray("snake").size() + (game.get("appleJustEaten").getAsBoolean() ? 1 : 0));
    }
}
