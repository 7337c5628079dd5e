/*
 * Drives SongView in Robolectric by measuring and laying it out, then finding its line bands and
 * tapping them through the SongScreenTest helpers. The first test gives three lines and expects a
 * tap to send chords only from the chord line. The second test checks that the view measures with
 * no text, and that text given as a layout attribute is laid out.
 */
package app.rallenia.ui.song;

import static org.junit.Assert.assertEquals;

import android.view.View;

import app.rallenia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SongViewTest {
    @Test
    public void tapSplitsTheChordLineUnderTheFingerAndIgnoresOtherLines() {
        SongView view = new SongView(RuntimeEnvironment.getApplication(), null);
        view.setText("[ch]C[/ch]  [ch]D/F#[/ch]   [ch]Em7[/ch]\nDown the line\ne|--2--|");
        // Bands exist only after measure and layout, so both run before the helpers read the view.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        List<String> tapped = new ArrayList<>();
        view.setListener(chords -> {
            for (ChordItem chord : chords) {
                tapped.add(chord.chord);
            }
            // The "|" marks the end of each callback, so the final list shows that exactly one
            // call carried all three chords.
            tapped.add("|");
        });
        List<int[]> lines = SongScreenTest.bands(view);
        // The view has one letter per line: the chord, lyric and tab lines of the text give C, L,
        // T.
        assertEquals("CLT", SongScreenTest.kinds(view));
        for (int[] line : lines) {
            SongScreenTest.tap(view, line[1]);
        }
        // A tap 30 below the third band must add nothing, just like the taps on the lyric and tab
        // lines.
        SongScreenTest.tap(view, lines.get(2)[1] + 30);
        assertEquals("[C, D/F#, Em7, |]", tapped.toString());
    }

    @Test
    public void laysOutBeforeItsTextIsSetAndWithTheTextGivenInTheLayout() {
        SongView empty = new SongView(RuntimeEnvironment.getApplication(), null);
        empty.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // With no text set, the view still measures to a fixed height instead of failing.
        assertEquals(60, empty.getMeasuredHeight());

        SongView given = new SongView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.songText, "[ch]Am[/ch]\nGrey gulls").build());
        given.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        given.layout(0, 0, given.getMeasuredWidth(), given.getMeasuredHeight());
        assertEquals("CL", SongScreenTest.kinds(given));
    }
}
