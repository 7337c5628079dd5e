package com.fennorix.libs.chorddroid.components;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fennorix.libs.chorddroid.chords.ChordShape;
import com.fennorix.libs.chorddroid.chords.ChordTable;

import org.junit.Test;

public class ChordTextureViewTest {
    @Test
    public void aNameTheTableLacksTakesItsFamilysShapeMovedByTheOffset() {
        // Gb is E up 2, A#m is Am up 1, Db is C up 1: the same chords the table keeps as F#, Bbm, C#
        assertSameDiagram(ChordTable.chordShapes.get("F#")[0], ChordTextureView.findShape("Gb", 0));
        assertSameDiagram(ChordTable.chordShapes.get("Bbm")[0], ChordTextureView.findShape("A#m", 0));
        assertSameDiagram(ChordTable.chordShapes.get("C#")[0], ChordTextureView.findShape("Db/Ab", 1));
        // the second voicing is the first one twelve frets up
        assertArrayEquals(new int[]{-1, -1, 12, 13, 13, 13}, ChordTextureView.findShape("Dm7b5", 1).frets);
        assertNull(ChordTextureView.findShape("Dbxyz", 0));
        assertNull(ChordTextureView.findShape("H", 0));
        assertNull(ChordTextureView.findShape("", 0));
    }

    private static void assertSameDiagram(ChordShape expected, ChordShape actual) {
        assertEquals(expected.position, actual.position);
        assertArrayEquals(expected.frets, actual.frets);
    }
}
