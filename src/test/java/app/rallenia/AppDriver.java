package app.rallenia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import songbook.SongbookServer;

/**
 * Runs the app as a user would: against the songbook stand-in on 127.0.0.1, through MainActivity
 * and RalleniaApp's own graph, and reads back the texts the screen shows.
 */
public final class AppDriver {
    private static SongbookServer server;

    private AppDriver() {
    }

    /** Starts the stand-in once and points the app's setting at it. */
    public static void startServer() throws Exception {
        if (server == null) {
            server = new SongbookServer();
            server.start(0);
        }
        System.setProperty("rallenia.api.url", server.url());
    }

    public static MainActivity launch() throws Exception {
        startServer();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Lets the main looper, the executors and the network run until done holds (at most 10 s). */
    public static boolean settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The texts of the shown text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
