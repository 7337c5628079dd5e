/*
 * Checks transposition by semitone steps: roots wrap around the octave, sharps and flats are both
 * read, and results are spelled from one set. Suffixes are kept, slash basses move too, and in
 * whole lyrics only text inside chord marks changes.
 */
package app.rallenia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ChordTransposerTest {
    @Test
    public void chordsMoveAcrossTheOctaveInTheTablesSpelling() {
        assertEquals("C", ChordTransposer.transposeTonality("B", 1));
        assertEquals("B", ChordTransposer.transposeTonality("C", -1));
        assertEquals("A", ChordTransposer.transposeTonality("A", 12));
        // Going down 13 steps equals going down 1 after wrapping, so A gives G#.
        assertEquals("G#", ChordTransposer.transposeTonality("A", -13));
        // sharps and flats both read; results spelled C# Eb F# G# Bb
        assertEquals("D", ChordTransposer.transposeTonality("Db", 1));
        assertEquals("Eb", ChordTransposer.transposeTonality("C#", 2));
        // A shift of zero still respells A# as Bb.
        assertEquals("Bb", ChordTransposer.transposeTonality("A#", 0));
        assertEquals("F#", ChordTransposer.transposeTonality("Gb", 0));
        assertNull(ChordTransposer.transposeTonality(null, 1));
    }

    @Test
    public void suffixesStayAndTheSlashBassMovesWithTheRoot() {
        assertEquals("Gm7", ChordTransposer.transposeTonality("F#m7", 1));
        assertEquals("Amaj7", ChordTransposer.transposeTonality("Bbmaj7", -1));
        assertEquals("C#7b9", ChordTransposer.transposeTonality("C7b9", 1));
        assertEquals("Dadd9", ChordTransposer.transposeTonality("Cadd9", 2));
        // Each part moves on its own: D up 2 gives E, and the bass F# up 2 gives G#.
        assertEquals("E/G#", ChordTransposer.transposeTonality("D/F#", 2));
        assertEquals("Gm/F", ChordTransposer.transposeTonality("Am/G", -2));
    }

    @Test
    public void lyricsMoveOnlyInsideChordMarks() {
        // Am up 3 gives Cm and C/G gives Eb/Bb, while the lyric line with its capital letters is
        // left as it is.
        assertEquals("[ch]Cm[/ch]  [ch]Eb/Bb[/ch]\nA Day Before Easter\n--[ch]F[/ch]",
                ChordTransposer.transposeLyrics("[ch]Am[/ch]  [ch]C/G[/ch]\nA Day Before Easter\n--[ch]D[/ch]", 3));
        assertNull(ChordTransposer.transposeLyrics(null, 3));
    }
}
