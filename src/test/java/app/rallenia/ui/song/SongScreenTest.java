/*
 * Drives the song screen through the running app, opening each song by tapping its row in Home's
 * popular list and waiting until lyrics or a Retry button show. Native graphics mode lets the
 * tests draw the lyrics view to a bitmap, and bands and kinds turn its pixels into a string of
 * line kinds, C, L or T, so what is drawn is checked rather than the text held. frames advances
 * the main looper clock in 16 ms steps and redraws after each, which drives animations and
 * scrolling. The tests cover saved settings, retry after an error, transposing, autoscroll, the
 * settings drawer and the chord panel.
 */
package app.rallenia.ui.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.rallenia.AppDriver;
import app.rallenia.MainActivity;
import app.rallenia.R;
import app.rallenia.databinding.SongBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The song screen's jobs, opened as a user does: by tapping a song on Home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SongScreenTest {
    // Harbor Lights: four chord lines each over a lyric line, then three tab lines.
    static final String HARBOR_KINDS = "CLCLCLCLTTT";

    @Test
    public void openSongShowsItAndSavesItsSettings() throws Exception {
        MainActivity activity = AppDriver.launch();
        SongBinding b = open(activity, "Harbor Lights");
        assertEquals("Harbor Lights", b.songTitle.getText().toString());
        assertEquals("Mara Vell", b.authorText.getText().toString());
        assertEquals("Am", b.tonalityText.getText().toString());
        assertEquals(HARBOR_KINDS, kinds(b.lyricsView));

        b.favoriteButton.performClick();
        b.showTabsCheckBox.performClick();
        // Hiding tabs drops the three T bands, leaving the four chord and lyric pairs.
        assertTrue(AppDriver.settle(() -> drawable(b.favoriteButton) == R.drawable.ic_favorite_filled
                && "CLCLCLCL".equals(kinds(b.lyricsView))));
        // Both seek bars are set by touch as a user would, then 100 ms of frames let the changes
        // be drawn.
        drag(b.fontSizeSeekBar, 20);
        drag(b.scrollSpeedSeekBar, 8);
        frames(activity, 100);
        assertEquals(R.drawable.ic_favorite_filled, drawable(b.favoriteButton));
        assertEquals("CLCLCLCL", kinds(b.lyricsView));
        // Progress 20 on the font bar is expected to give a chord text size of 30.
        assertEquals(30f, b.lyricsView.chordPaint.getTextSize(), 0.01f);

        // Going back and reopening shows that favorite, hidden tabs and scroll speed were kept for
        // this song.
        activity.onBackPressed();
        SongBinding again = open(activity, "Harbor Lights");
        assertEquals(R.drawable.ic_favorite_filled, drawable(again.favoriteButton));
        assertTrue(!again.showTabsCheckBox.isChecked());
        assertEquals(8, again.scrollSpeedSeekBar.getProgress());
        assertEquals("CLCLCLCL", kinds(again.lyricsView));
        // Showing the tabs again makes the view tall enough for them.
        again.showTabsCheckBox.performClick();
        assertTrue(AppDriver.settle(() -> HARBOR_KINDS.equals(kinds(again.lyricsView))));
    }

    @Test
    public void songErrorShowsRetryWhichLoadsAgain() throws Exception {
        MainActivity activity = AppDriver.launch();
        // Home is loaded while the server still answers, so only the song fetch fails.
        homeItem(activity, "Paper Boats");
        AppDriver.serve(false);
        SongBinding b = open(activity, "Paper Boats");
        assertTrue(AppDriver.settle(() -> AppDriver.texts(b.getRoot()).contains("Retry")));
        // On error the lyrics view is gone and the screen's text includes the connection failure.
        assertEquals(View.GONE, b.lyricsView.getVisibility());
        assertTrue(AppDriver.texts(b.getRoot()).toString().contains("Failed to connect"));

        AppDriver.serve(true);
        try {
            AppDriver.findText(b.getRoot(), "Retry").performClick();
            // After Retry with the server back the lyrics show, the Retry text is gone, and Paper
            // Boats draws three chord and lyric pairs.
            assertTrue(AppDriver.settle(() -> b.lyricsView.getVisibility() == View.VISIBLE));
            assertTrue(!AppDriver.texts(b.getRoot()).contains("Retry"));
            assertEquals("CLCLCL", kinds(b.lyricsView));
        } finally {
            // Serving ends off even when an assertion above fails.
            AppDriver.serve(false);
        }
    }

    @Test
    public void transposeMovesChordsAndTonalityAndSavesThem() throws Exception {
        MainActivity activity = AppDriver.launch();
        // Taps while the song still loads change nothing.
        homeItem(activity, "Harbor Lights").performClick();
        // Running pending transactions at once puts SongFragment in the container before its song
        // has loaded.
        activity.getSupportFragmentManager().executePendingTransactions();
        SongBinding b = ((SongFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).binding.get();
        AppDriver.findText(b.drawerRightPane, "+1").performClick();
        b.showTabsCheckBox.performClick();
        // Am still shows after the early +1, so the tap during loading was ignored.
        assertTrue(AppDriver.settle(() -> "Am".equals(b.tonalityText.getText().toString())));
        frames(activity, 50);
        AppDriver.findText(b.drawerRightPane, "+1").performClick();
        // One semitone up from Am is Bbm, and the first chord line's chords move with it.
        assertTrue(AppDriver.settle(() -> "Bbm".equals(b.tonalityText.getText().toString())));
        assertTrue(b.lyricsView.getText().startsWith("[ch]Bbm[/ch]        [ch]F#[/ch]\nGrey gulls"));
        AppDriver.findText(b.drawerRightPane, "-1").performClick();
        AppDriver.findText(b.drawerRightPane, "-1").performClick();
        // Two steps down from Bbm pass through Am to G#m.
        assertTrue(AppDriver.settle(() -> "G#m".equals(b.tonalityText.getText().toString())));

        activity.onBackPressed();
        SongBinding again = open(activity, "Harbor Lights");
        // Reopening shows the transposed key and chords were saved.
        assertEquals("G#m", again.tonalityText.getText().toString());
        assertTrue(again.lyricsView.getText().contains("[ch]B[/ch]      [ch]F#[/ch]       [ch]G#m[/ch]\n"));
    }

    @Test
    public void playScrollsAtTheChosenSpeedUntilPausedOrAtTheEnd() throws Exception {
        ShadowChoreographer.setPaused(true);
        MainActivity activity = AppDriver.launch();
        SongBinding b = open(activity, "Harbor Lights");
        View navigation = activity.findViewById(R.id.navigation);
        drag(b.fontSizeSeekBar, 20);
        drag(b.scrollSpeedSeekBar, 10);
        frames(activity, 100);

        b.fabPlay.performClick();
        // 320 ms is 20 steps of 16 ms; at 4 px per 30 ms that is about 10 moves or 40 px, and the
        // range 32 to 44 allows for timing.
        frames(activity, 320);
        // speed 10 moves 10 * 0.3 + 1 = 4 px each 30 ms
        int scrolled = b.scrollingLyrics.getScrollY();
        assertTrue("scrolled " + scrolled, scrolled >= 32 && scrolled <= 44);
        assertEquals(R.drawable.ic_pause, drawable(b.fabPlay));
        assertEquals(View.INVISIBLE, navigation.getVisibility());
        // The scroll view's height while playing, with navigation hidden, fixes the last scroll
        // position checked at the end.
        int playingHeight = b.scrollingLyrics.getHeight();

        b.fabPlay.performClick();
        frames(activity, 300);
        // After 300 ms paused the scroll has not moved, and the play icon and navigation are back.
        assertEquals(scrolled, b.scrollingLyrics.getScrollY());
        assertEquals(R.drawable.ic_play, drawable(b.fabPlay));
        assertEquals(View.VISIBLE, navigation.getVisibility());

        b.fabPlay.performClick();
        // 2000 ms is ample for the rest of the lyrics to scroll past at this speed.
        frames(activity, 2000);
        // the end: the last line came into the view, as tall as while playing
        assertEquals(b.lyricsView.getHeight() - playingHeight, b.scrollingLyrics.getScrollY());
        // Reaching the end stops play on its own, restoring the play icon and navigation.
        assertEquals(R.drawable.ic_play, drawable(b.fabPlay));
        assertEquals(View.VISIBLE, navigation.getVisibility());
    }

    @Test
    public void settingsDrawerOpensAndClosesFromMenuAndFab() throws Exception {
        MainActivity activity = AppDriver.launch();
        SongBinding b = open(activity, "Harbor Lights");
        // The menu item opens the drawer, fabRetry closes and reopens it, and the menu item closes
        // it again; each step gets 500 ms of frames for the drawer to finish moving.
        shadowOf(activity).clickMenuItem(R.id.song_settings);
        frames(activity, 500);
        assertTrue(b.drawerLayout.isDrawerOpen(b.drawerRightPane));
        b.fabRetry.performClick();
        frames(activity, 500);
        assertTrue(!b.drawerLayout.isDrawerVisible(b.drawerRightPane));
        b.fabRetry.performClick();
        frames(activity, 500);
        assertTrue(b.drawerLayout.isDrawerOpen(b.drawerRightPane));
        shadowOf(activity).clickMenuItem(R.id.song_settings);
        frames(activity, 500);
        assertTrue(!b.drawerLayout.isDrawerVisible(b.drawerRightPane));
    }

    @Test
    public void tappingAChordLineShowsItsChordsAndTappingThePanelClosesIt() throws Exception {
        MainActivity activity = AppDriver.launch();
        SongBinding b = open(activity, "Harbor Lights");
        // line 6: [ch]C[/ch] [ch]G[/ch] [ch]Am[/ch]
        tap(b.lyricsView, bands(b.lyricsView).get(6)[0] + 2);
        frames(activity, 400);
        assertEquals(View.VISIBLE, b.chordBackground.getVisibility());
        // The open panel is 400 px tall and holds one page per chord, three for C, G and Am, drawn
        // as chord textures.
        assertEquals(400, b.chordsList.getHeight());
        RecyclerView.Adapter<?> pages = b.chordsList.getAdapter();
        assertEquals(3, pages.getItemCount());
        assertTrue(b.chordsList.getChildAt(0) instanceof com.fennorix.libs.chorddroid.components.ChordTextureView);

        tap(b.chordBackground, 10);
        frames(activity, 400);
        assertEquals(View.GONE, b.chordBackground.getVisibility());
        // Closing hides the background and shrinks the list to 1 px.
        assertEquals(1, b.chordsList.getHeight());
    }

    // ---- helpers ----

    /** Taps the song on Home and waits until its screen has loaded (lyrics or an error). */
    static SongBinding open(MainActivity activity, String title) {
        homeItem(activity, title).performClick();
        // The one-element array lets the lambda hand back the fragment it found.
        SongFragment[] song = new SongFragment[1];
        assertTrue(AppDriver.settle(() -> {
            song[0] = (SongFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.container);
            // The title check waits out a screen still showing an earlier song; either visible
            // lyrics or a Retry means loading ended.
            return song[0] instanceof SongFragment && song[0].binding.get().songTitle
                    .getText().toString().equals(title) && (song[0].binding.get().lyricsView
                    .getVisibility() == View.VISIBLE || AppDriver.texts(song[0].getView()).contains("Retry"));
        }));
        // A few frames after loading let the screen lay out and draw before the caller inspects
        // it.
        frames(activity, 50);
        return song[0].binding.get();
    }

    private static View homeItem(MainActivity activity, String title) {
        RecyclerView popular = activity.findViewById(R.id.popular_list);
        // Waits for the popular list to show the row, since Home fills it asynchronously.
        assertTrue(AppDriver.settle(() -> AppDriver.row(popular, title) != null));
        return AppDriver.row(popular, title);
    }

    /** Lets time pass frame by frame, drawing the window as the screen would. */
    static void frames(MainActivity activity, int millis) {
        View decor = activity.getWindow().getDecorView();
        // One bitmap the size of the window is reused as the draw target for every frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Steps of 16 ms round up: 100 ms runs 7 steps, 112 ms in all.
        for (int t = 0; t < millis; t += 16) {
            // Each step moves the main looper's clock on and runs what falls due, then draws so
            // work done while drawing happens too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    /** Touches the bar where progress lies, as a finger would. */
    static void drag(SeekBar bar, int progress) {
        // The point sits that far along the track between the paddings: with width 300, paddings
        // 10 and 10, max 40 and progress 20 it is 10 + 280 * 20 / 40 = 150.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight())
                * progress / (float) bar.getMax();
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
        // Idling runs what the seek bar's listeners posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view, float y) {
        // x is fixed at 10; the row touched is chosen by y.
        touch(view, MotionEvent.ACTION_DOWN, 10, y);
        touch(view, MotionEvent.ACTION_UP, 10, y);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same; the final 0 is the meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Recycling returns the event to MotionEvent's pool after dispatch.
        event.recycle();
    }

    static int drawable(ImageView view) {
        // Robolectric records which resource id a drawable was made from, which tells the icons
        // apart.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * The drawn rows of ink, top to bottom, each {top, bottom, kind} by its darkest pixel: C a
     * chord line (the chord paint's blue), T a tab line (gray), L a lyric line (black).
     */
    static List<int[]> bands(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // A white background lets blank rows read as the highest ink sum, 765.
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        List<int[]> bands = new ArrayList<>();
        int[] band = null;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            int darkest = Color.WHITE;
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // darkest ends as the pixel with the lowest RGB sum across the row.
                darkest = ink(bitmap.getPixel(x, y)) < ink(darkest) ? bitmap.getPixel(x, y) : darkest;
            }
            // Rows whose darkest pixel sums above 600 count as blank and end any band, so the gap
            // between lines splits them.
            if (ink(darkest) > 600) {
                band = null;
            } else if (band == null) {
                band = new int[] {y, y, darkest};
                bands.add(band);
            } else {
                // Each further dark row extends the band and keeps its darkest color.
                band[1] = y;
                band[2] = ink(darkest) < ink(band[2]) ? darkest : band[2];
            }
        }
        for (int[] b : bands) {
            // The color slot is reused for the letter: black (0,0,0) gives L, a gray with red 0x80
            // gives T, and pure blue gives C since blue exceeds red by 255.
            b[2] = Color.blue(b[2]) - Color.red(b[2]) > 40 ? 'C' : Color.red(b[2]) > 0x40 ? 'T' : 'L';
        }
        return bands;
    }

    private static int ink(int color) {
        // Ranges from 0 for black to 765 for white.
        return Color.red(color) + Color.green(color) + Color.blue(color);
    }

    static String kinds(View view) {
        StringBuilder kinds = new StringBuilder();
        for (int[] band : bands(view)) {
            kinds.append((char) band[2]);
        }
        return kinds.toString();
    }
}
