/*
 * Example start: plays the host app on the phone and the SmartWatch 2 (220x176), neither of which
 * is here. It reads host events from the file named by -Dwatch.events, one a line, sends each to
 * the extension through ExtensionReceiver as the host app would, prints what the extension sends
 * back and draws each bitmap on the watch's screen:
 *
 *   mvn test -Dtest=WatchHost -Dwatch.events=example/play.txt
 *
 * Lines: register W H, start, resume, pause, stop, destroy, touch A, swipe D, wait MS, shot NAME
 * (writes target/watch/NAME.png), settings MS (enters MS as the timeout in the configuration
 * activity). Tests drive the program through step().
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;

import com.sonyericsson.extras.liveware.extension.util.a.a;
import com.sonyericsson.extras.liveware.extension.util.b_2;
import com.zalrolix.snake.SnakeExtensionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WatchHost {

    /** The host app's package, where the extension's intents go. */
    public static final String HOST = "com.example.watchhost";
    /** The extension key, as the registration values give it. */
    public static final String KEY = "com.sonyericsson.extras.liveware.extension.samplecontrol.key";

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<SnakeExtensionService> service;
    private int read;
    private int startId;
    private String configurationActivity;

    /** The watch's screen. */
    public final Bitmap screen = Bitmap.createBitmap(220, 176, Bitmap.Config.ARGB_8888);
    /** Everything the extension has sent to the host, in order. */
    public final List<Intent> received = new ArrayList<>();

    @Test
    public void play() throws Exception {
        // Robolectric writes every broadcast to System.err; the host prints its own account instead.
        System.setErr(new PrintStream(OutputStream.nullOutputStream()));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("watch.events", "example/play.txt")))) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                step(line);
            } catch (Exception e) {
                System.out.println("  error: " + e);
            }
        }
    }

    /** Does what one event line says. */
    public void step(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "register":
                int before = received.size();
                send(new Intent(b_2.REGISTER).putExtra("width", number(words[1])).putExtra("height", number(words[2])));
                if (received.size() == before) {
                    System.out.println("  no registration values came back");
                }
                break;
            case "start":
                send(new Intent(b_2.START));
                break;
            case "resume":
                send(new Intent(b_2.RESUME));
                break;
            case "pause":
                send(new Intent(b_2.PAUSE));
                break;
            case "stop":
                send(new Intent(b_2.STOP));
                break;
            case "destroy":
                send(new Intent(b_2.DESTROY));
                break;
            case "touch":
                send(new Intent(b_2.TOUCH).putExtra("action", number(words[1])).putExtra("time", SystemClock.uptimeMillis()));
                break;
            case "swipe":
                send(new Intent(b_2.SWIPE).putExtra("direction", number(words[1])));
                break;
            case "wait":
                // Frames tick on a real-time timer: the looper's clock moves on with real time.
                for (long left = number(words[1]); left > 0; left -= 20) {
                    Thread.sleep(Math.min(20, left));
                    idle(Math.min(20, left));
                }
                break;
            case "shot":
                File file = new File("target/watch/" + words[1] + ".png");
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    screen.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("  wrote " + file);
                break;
            case "settings":
                settings(words[1]);
                break;
            default:
                throw new IllegalArgumentException("unknown event: " + line);
        }
    }

    /** Opens the configuration activity, taps its timeout setting, enters the value and presses OK. */
    private void settings(String value) throws Exception {
        PreferenceActivity activity = (PreferenceActivity) Robolectric.buildActivity(
                Class.forName(configurationActivity).asSubclass(Activity.class)).setup().get();
        activity.getListView().performItemClick(null, 0, 0);
        EditTextPreference timeout = (EditTextPreference) activity.getPreferenceScreen().getPreference(0);
        timeout.getEditText().setText(value);
        ((AlertDialog) timeout.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    private static int number(String word) {
        return Integer.parseInt(word);
    }

    /** Broadcasts the host's intent to the extension and hands what ExtensionReceiver starts to the service. */
    private void send(Intent intent) {
        app.sendBroadcast(intent.setPackage(app.getPackageName()).putExtra("host", HOST).putExtra("extension_key", KEY));
        idle(0);
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (service == null) {
                service = Robolectric.buildService(SnakeExtensionService.class).create();
            }
            try {
                service.get().onStartCommand(started, 0, ++startId);
            } finally {
                if (shadowOf(service.get()).isStoppedBySelf()) {
                    service.destroy();
                    service = null;
                }
                readSent();
            }
        }
    }

    /** Moves the looper's clock on by millis, running the work that falls due, and reads what was sent. */
    public void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        readSent();
    }

    /** Prints what the extension sent since the last look and draws its bitmaps on the screen. */
    private void readSent() {
        List<Intent> all = shadowOf(app).getBroadcastIntents();
        for (; read < all.size(); read++) {
            Intent intent = all.get(read);
            if (!HOST.equals(intent.getPackage())) {
                continue;
            }
            received.add(intent);
            switch (intent.getAction()) {
                case b_2.REGISTERED:
                    ContentValues values = intent.getParcelableExtra("values");
                    configurationActivity = values.getAsString("configurationActivity");
                    System.out.println("  registered: " + values + " api versions "
                            + Arrays.toString(intent.getIntArrayExtra("apiVersions")));
                    break;
                case a.SHOW_BITMAP:
                    byte[] png = intent.getByteArrayExtra("png");
                    Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
                    int x = intent.getIntExtra("x", 0);
                    int y = intent.getIntExtra("y", 0);
                    new Canvas(screen).drawBitmap(bitmap, x, y, null);
                    System.out.println("  bitmap at " + x + "," + y + " size " + bitmap.getWidth() + "x" + bitmap.getHeight());
                    break;
                case a.VIBRATE:
                    System.out.println("  vibrate on " + intent.getIntExtra("on", 0) + " off "
                            + intent.getIntExtra("off", 0) + " repeats " + intent.getIntExtra("repeats", 0));
                    break;
                case a.SCREEN_STATE:
                    System.out.println("  screen state " + intent.getIntExtra("state", -1));
                    break;
            }
        }
    }
}
