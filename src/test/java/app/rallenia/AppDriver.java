package app.rallenia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
    /** The stand-in's port; it serves on the same one each time it is started again. */
    static int port;

    private AppDriver() {
    }

    /** Starts the stand-in unless it runs and points the app's setting at it. */
    public static void startServer() throws Exception {
        if (server == null) {
            serve(true);
        }
        System.setProperty("rallenia.api.url", server.url());
    }

    /** Stops the stand-in (down) or serves it again on the same port (up). */
    public static void serve(boolean up) throws Exception {
        if (up) {
            server = new SongbookServer();
            port = server.start(port);
        } else if (server != null) {
            server.stop();
            server = null;
        }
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

    /** The first text of each shown row. */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = texts(list.getChildAt(i));
            rows.add(texts.isEmpty() ? "" : texts.get(0));
        }
        return rows;
    }

    /** The shown row whose first text is first, or null. */
    public static View row(RecyclerView list, String first) {
        return list.getChildAt(rows(list).indexOf(first));
    }

    /** The first text view under root that shows text, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
