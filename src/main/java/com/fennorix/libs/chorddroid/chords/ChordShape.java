package com.fennorix.libs.chorddroid.chords;

/**
 * One fingering of a chord on six strings, low E first. position is the fret the diagram's top
 * line stands for (0: the nut); frets holds the fret of each string (-1 muted, 0 open) and
 * fingers the finger on it (-1 none).
 */
public class ChordShape {
    public final int position;
    public final int[] frets;
    public final int[] fingers;

    public ChordShape(int position, int[] frets, int[] fingers) {
        this.position = position;
        this.frets = frets;
        this.fingers = fingers;
    }
}
