/*
 * Plays whole games through WatchHost and checks what reaches the watch: frames drawn on its
 * screen, vibrations, and the game saved to preferences on pause. Tests seed preferences where
 * needed, step the host with event lines, then read the screen through JobTest's helpers, where
 * hearts, cell colours and the white Paused text stand for the game's state.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;

import java.util.List;

public class GameTest extends JobTest {

    /** A snake heading up whose head runs into its own body after one step. */
    static final String LOOP = "{\"x\":10,\"y\":5},{\"x\":11,\"y\":5},{\"x\":11,\"y\":4},{\"x\":10,\"y\":4},{\"x\":9,\"y\":4}";
    /**
     * One apple in the last row keeps the board from being empty of apples, which would make it
     * add 10 more.
     */
    static final String FAR_APPLE = "{\"x\":0,\"y\":18}";

    @Test
    public void sixFramesASecondShowTheGame() throws Exception {
        prefs.edit().putInt("highscore", 12).commit();
        play("register 220 176", "start", "resume", "wait 200");
        assertTrue(paused());
        assertEquals(1, hearts());
        assertTrue(cell(10, 5, BLUE));
        assertTrue(count(2, 20, 218, 175, GREEN) > 0);
        assertTrue(count(2, 3, 60, 14, WHITE) > 0);
        assertTrue(count(160, 3, 218, 14, WHITE) > 0);

        long start = System.nanoTime();
        play("swipe 0", "wait 1000");
        List<Intent> frames = sent("liveware.host.SHOW_BITMAP");
        // The first frame came before the swipe; each one after it shows the snake moving.
        assertEquals(6 * (System.nanoTime() - start) / 1e9, frames.size() - 1, 2);
        assertEquals(0, frames.get(0).getIntExtra("x", -1));
        assertEquals(0, frames.get(0).getIntExtra("y", -1));
        // The first frame covers the whole 220 by 176 screen from 0,0; later frames such as the
        // fourth carry only a smaller changed region.
        assertEquals(220 * 176, area(frames.get(0)));
        assertTrue(area(frames.get(3)) < 220 * 176);
        assertFalse(paused());
    }

    /** The pixels in the frame. */
    private static int area(Intent frame) {
        byte[] png = frame.getByteArrayExtra("png");
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        return bitmap.getWidth() * bitmap.getHeight();
    }

    @Test
    public void swipesTurnTheSnakeAndARefusedTurnVibrates() throws Exception {
        // One of these four swipes is refused, which sends a single 50 ms on, 50 ms off vibration
        // with 1 repeat.
        play("register 220 176", "start", "resume", "wait 200", "swipe 7", "swipe 2", "wait 500", "swipe 3");
        List<Intent> vibrations = sent("liveware.host.VIBRATE");
        assertEquals(1, vibrations.size());
        assertEquals(50, vibrations.get(0).getIntExtra("on", 0));
        assertEquals(50, vibrations.get(0).getIntExtra("off", 0));
        assertEquals(1, vibrations.get(0).getIntExtra("repeats", 0));

        play("swipe 1", "wait 500", "swipe 0", "pause");
        assertEquals(2, sent("liveware.host.VIBRATE").size());
        // Pausing writes the game to preferences, so the heading last taken can be read back from
        // the saved JSON.
        assertEquals("DOWN", savedGame().get("direction").getAsString());
    }

    @Test
    public void anAppleMakesTheSnakeLongerAndSetsTheHighScore() throws Exception {
        // The apple at 10,4 sits right above the head at 10,5 heading up, so the first move eats
        // it and the snake grows from 3 to 4, which becomes the high score.
        savedGame("{\"x\":10,\"y\":5},{\"x\":10,\"y\":6},{\"x\":10,\"y\":7}", "{\"x\":10,\"y\":4}," + FAR_APPLE, 1);
        play("register 220 176", "start", "resume", "swipe 0", "wait 700", "pause");
        assertEquals(4, prefs.getInt("highscore", 0));
        // The saved length adds 1 when appleJustEaten is set, since the growth may not be in the
        // snake array yet.
        assertSavedLength(4);
        // Only FAR_APPLE remains, and since one is left no refill happens.
        assertEquals(1, savedGame().getAsJsonArray("apples").size());
    }

    @Test
    public void aCrashCostsALifeAndTheLastEndsTheGame() throws Exception {
        savedGame(LOOP, FAR_APPLE, 2);
        play("register 220 176", "start", "resume", "wait 200");
        assertEquals(2, hearts());
        play("swipe 0", "wait 600");
        assertEquals(1, hearts());
        // The cell the head ran into turns red, the head stays blue at 10,5 and the game pauses
        // with 1 heart.
        assertTrue(cell(10, 4, RED));
        assertTrue(cell(10, 5, BLUE));
        assertTrue(paused());

        play("swipe 3", "wait 600");
        assertEquals(0, hearts());
        // With the last life gone the head cell itself turns red and white text appears in the
        // upper middle.
        assertTrue(cell(10, 5, RED));
        assertTrue(count(80, 30, 140, 41, WHITE) > 0);
    }

    @Test
    public void aDoubleTapStartsANewGameAfterGameOverOnly() throws Exception {
        savedGame(LOOP, FAR_APPLE, 1);
        String saved = prefs.getString("gameState", null);
        // Touch action 2 is a release, so two of them make a double tap; with the game still
        // running it starts nothing, and the save after pause equals the seeded string.
        play("register 220 176", "start", "resume", "touch 2", "touch 2", "pause");
        assertEquals(saved, prefs.getString("gameState", null));

        play("resume", "swipe 0", "wait 600");
        assertTrue(cell(10, 5, RED));
        play("touch 2", "touch 2", "wait 400");
        assertEquals(1, hearts());
        // After game over a double tap starts a new game with 1 life, as a fresh board's first
        // tick does.
        assertTrue(cell(10, 8, BLUE));
    }

    @Test
    public void aLongPressRebuildsTheScreenOncePerPress() throws Exception {
        play("register 220 176", "start", "resume", "wait 200");
        int frames = sent("liveware.host.SHOW_BITMAP").size();
        play("touch 1", "wait 200");
        assertEquals(frames + 1, sent("liveware.host.SHOW_BITMAP").size());
        // A second long press with no release between sends no frame; the release that follows
        // lets the next long press rebuild again.
        play("touch 1", "wait 200");
        assertEquals(frames + 1, sent("liveware.host.SHOW_BITMAP").size());
        play("touch 2", "touch 1", "wait 200");
        List<Intent> shown = sent("liveware.host.SHOW_BITMAP");
        assertEquals(frames + 2, shown.size());
        // A rebuild sends the whole 220 by 176 screen, not just a changed region.
        assertEquals(220 * 176, area(shown.get(shown.size() - 1)));
    }

    @Test
    public void theGameIsKeptOverPauseAndRestoredPaused() throws Exception {
        play("register 220 176", "start", "resume", "wait 200", "swipe 2", "wait 400", "pause");
        assertEquals("LEFT", savedGame().get("direction").getAsString());

        int frames = sent("liveware.host.SHOW_BITMAP").size();
        // After resume the game runs again, so more than one frame arrives in 500 ms.
        play("resume", "wait 500");
        assertTrue(sent("liveware.host.SHOW_BITMAP").size() > frames + 1);

        play("pause");
        String saved = prefs.getString("gameState", null);
        // Destroy drops the control; the next start restores the saved game paused, and pausing
        // again writes the same string.
        play("destroy", "start", "resume", "wait 200");
        assertTrue(paused());
        play("pause");
        assertEquals(saved, prefs.getString("gameState", null));
    }
}
