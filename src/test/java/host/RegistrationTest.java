/*
 * Checks registration through the host: only a 220 by 176 display gets the registration values
 * back, and start makes a control only for a host whose display was accepted.
 */
package host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;

import com.zalrolix.snake.R;
import com.zalrolix.snake.SnakePreferenceActivity;

import org.junit.Test;

public class RegistrationTest extends JobTest {

    @Test
    public void theHostGetsTheRegistrationValuesForTheWatchSizeOnly() throws Exception {
        // A 220 by 175 display is refused, so nothing at all reaches the host.
        play("register 220 175");
        assertTrue(host.received.isEmpty());

        play("register 220 176");
        Intent reply = host.received.get(0);
        assertEquals("liveware.host.REGISTERED", reply.getAction());
        ContentValues values = reply.getParcelableExtra("values");
        assertEquals("Snake", values.getAsString("name"));
        assertEquals("Snake settings", values.getAsString("configurationText"));
        assertEquals(SnakePreferenceActivity.class.getName(), values.getAsString("configurationActivity"));
        assertEquals(WatchHost.KEY, values.getAsString("extension_key"));
        assertEquals("android.resource://com.zalrolix.snake/" + R.drawable.icon_48, values.getAsString("extension48PxIconUri"));
        // The five versions are the registration info's a() through e(), in that order.
        assertArrayEquals(new int[] {2, 2, 0, 0, 0}, reply.getIntArrayExtra("apiVersions"));
    }

    @Test
    public void startCreatesTheControlForARegisteredWatchOnly() throws Exception {
        play("register 128 128");
        // The 128 by 128 display was refused, so start finds no control for the host and throws
        // with the host named, sending nothing.
        Exception refused = assertThrows(IllegalArgumentException.class, () -> play("start"));
        assertEquals("No control for: " + WatchHost.HOST, refused.getMessage());
        assertTrue(host.received.isEmpty());

        play("register 220 176", "start");
        // Screen state 2 means on, by the base class's 0 off, 2 on, 3 auto.
        assertEquals(2, screenState());
    }
}
