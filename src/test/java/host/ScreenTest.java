/*
 * Checks the screen states the control sends: a touch keeps the screen on for the timeout from
 * preferences and then it returns to auto, and a timeout entered in the configuration activity
 * reaches a running game.
 */
package host;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScreenTest extends JobTest {

    @Test
    public void aTouchKeepsTheScreenOnForTheTimeoutThenAuto() throws Exception {
        play("register 220 176", "start", "resume");
        host.idle(30000);
        assertEquals(3, screenState());
        play("touch 2");
        // With no timeout set the screen stays on 29999 ms after the touch and goes back to auto
        // at 30000.
        host.idle(29999);
        assertEquals(2, screenState());
        host.idle(1);
        assertEquals(3, screenState());

        play("pause", "destroy");
        // A timeout of 0 leaves the screen in auto from the start.
        prefs.edit().putString("timeout", "0").commit();
        play("start", "resume");
        assertEquals(3, screenState());
    }

    @Test
    public void theTimeoutSetInTheConfigurationActivityReachesTheRunningGame() throws Exception {
        play("register 220 176", "start", "resume", "settings 0");
        assertEquals(3, screenState());
        assertEquals("0", prefs.getString("timeout", null));

        // A 2000 ms timeout keeps the screen on 1999 ms after the touch and returns it to auto at
        // 2000.
        play("settings 2000", "touch 2");
        host.idle(1999);
        assertEquals(2, screenState());
        host.idle(1);
        assertEquals(3, screenState());
    }
}
