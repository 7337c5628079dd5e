package app.rallenia.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Moves chords by semitones. Results are spelled as the chord table keys them (C# Eb F# G# Bb);
 * suffixes stay as they are and a slash bass moves with the root. Null stays null.
 */
public class ChordTransposer {
    private static final String[] NOTES = {"C", "C#", "D", "Eb", "E", "F", "F#", "G", "G#", "A", "Bb", "B"};
    // semitones of C D E F G A B
    private static final int[] LETTERS = {0, 2, 4, 5, 7, 9, 11};
    private static final Pattern CHORD = Pattern.compile("\\[ch\\](.*?)\\[/ch\\]");
    // a note starts a chord name or follows a slash: "F#m7", "D/F#"
    private static final Pattern NOTE = Pattern.compile("(^|\\s|/)([A-G])([#b]?)");

    public static String transposeTonality(String tonality, int semitones) {
        return tonality == null ? null : transposeChord(tonality, semitones);
    }

    public static String transposeLyrics(String lyrics, int semitones) {
        if (lyrics == null) {
            return null;
        }
        Matcher m = CHORD.matcher(lyrics);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement(
                    "[ch]" + transposeChord(m.group(1), semitones) + "[/ch]"));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static String transposeChord(String chord, int semitones) {
        Matcher m = NOTE.matcher(chord);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            int note = LETTERS["CDEFGAB".indexOf(m.group(2))]
                    + ("#".equals(m.group(3)) ? 1 : "b".equals(m.group(3)) ? -1 : 0) + semitones;
            m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + NOTES[Math.floorMod(note, 12)]));
        }
        m.appendTail(out);
        return out.toString();
    }
}
