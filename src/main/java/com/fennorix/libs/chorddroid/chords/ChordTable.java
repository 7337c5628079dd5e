/*
 * Builds, once when the class is first initialized, a lookup of 264 guitar chord entries and two
 * helper maps keyed by note name. The static block runs after the field initializers have created
 * the empty maps. It first fills noteToRoot, which sends each of seventeen note spellings to one
 * of the five strings in familyNames, and noteOffsets, which gives the same seventeen keys a small
 * step count. It then stores every chord under its root-plus-suffix name as a two-slot ChordShape
 * array. All fields are public, static and not final, so other code reads one shared copy
 * directly, and nothing here stops that code from replacing or changing it.
 */
package com.fennorix.libs.chorddroid.chords;

import java.util.HashMap;

/**
 * Table of guitar chord shapes keyed by chord name, together with the helper maps
 * noteToRoot and noteOffsets.
 */
public class ChordTable {
    /**
     * Chord shapes keyed by chord name.  Each entry holds a first shape and an optional
     * second voicing twelve frets higher (null where there is none).
     * See {@link ChordShape}.
     */
    public static HashMap<String, ChordShape[]> chordShapes = new HashMap<String, ChordShape[]>();

    /**
     * An array of simple chord families (String) used for easy mapping of more complex chord
     * to their less complex relatives.
     */
    public static String[] familyNames = {"C", "A", "G", "E", "D"};
    /**
     * An array of integer offsets of simple chord families, presented in
     * the positions parallel to those in the familyNames array.
     */
    public static int[] familyFrets = {3, 2, 3, 2, 2};

    /**
     * A map of all the notes that can be used as chord bases to their roots.  Note that m,
     * maj and other suffixes have not been applied at this point.
     */
    public static HashMap<String, String> noteToRoot = new HashMap<String, String>();
    /**
     * The integer offset of the local version of a chord from its basic family.
     */
    public static HashMap<String, Integer> noteOffsets = new HashMap<String, Integer>();

    static {
        //Map notes to their root chord families.
        noteToRoot.put("C", "C");
        // Sharp and flat spellings of one note get separate keys, so a lookup succeeds with either
        // spelling: C# and Db both go to family C. Keys are matched exactly and case-sensitively,
        // and HashMap.get returns null for any spelling not put here, such as a lowercase name.
        noteToRoot.put("C#", "C");
        noteToRoot.put("Db", "C");

        // The D family covers D and its upper neighbour in both spellings. Every value stored in
        // this map is one of C, D, E, G or A, so any result can be searched for in familyNames and
        // paired with the same position in familyFrets.
        noteToRoot.put("D", "D");
        noteToRoot.put("D#", "D");
        noteToRoot.put("Eb", "D");

        // The E family takes four notes rather than three: E, F, and F# with its flat spelling Gb.
        // That is why this family's offsets below reach 2.
        noteToRoot.put("E", "E");
        // No sharp spelling of E is put here. F is stored only under its own name, so looking up
        // E# returns null.
        noteToRoot.put("F", "E");
        noteToRoot.put("F#", "E");
        noteToRoot.put("Gb", "E");

        // The G family is G plus G# and its flat spelling Ab. The chord table below spells this
        // root only as G#, so a name accepted by this map can still have no entry in chordShapes.
        noteToRoot.put("G", "G");
        noteToRoot.put("G#", "G");
        noteToRoot.put("Ab", "G");

        // The A family also takes four notes: A, A# and Bb, and B. Like the E family, it reaches
        // two steps above its base.
        noteToRoot.put("A", "A");
        noteToRoot.put("A#", "A");
        noteToRoot.put("Bb", "A");
        // B is the last key put in this map, which leaves seventeen keys in all. noteOffsets below
        // uses exactly the same seventeen keys, so a note found in one map is also found in the
        // other.
        noteToRoot.put("B", "A");
        //Provide mapping from notes to the fret position relative to the nearest more-simple chord.
        noteOffsets.put("C", 0);
        // Offsets count steps above the family base, and C# and Db sit one above C. Worked
        // example: the C# chord's first array {-1,4,3,1,2,1} is C's {-1,3,2,0,1,0} with 1 added to
        // each value that is not -1.
        noteOffsets.put("C#", 1);
        noteOffsets.put("Db", 1);

        // Each family base maps to 0, so shifting a family shape by this offset leaves it
        // unchanged. The map holds boxed Integers, and code that assigns get() to an int must
        // check for null first, because unboxing null throws NullPointerException.
        noteOffsets.put("D", 0);
        noteOffsets.put("D#", 1);
        noteOffsets.put("Eb", 1);

        // F is one above E. Worked example: the F chord {1,3,3,2,1,1} is the E chord {0,2,2,1,0,0}
        // plus 1 at every position, and Fm {1,3,3,1,1,1} is Em {0,2,2,0,0,0} plus 1.
        noteOffsets.put("E", 0);
        noteOffsets.put("F", 1);
        // F# and Gb are two above E. The F# chord {2,4,4,3,2,2} is E plus 2 at each position, and
        // F#m {2,4,4,2,2,2} is Em plus 2.
        noteOffsets.put("F#", 2);
        noteOffsets.put("Gb", 2);

        // G# and Ab are one above G. G#'s first five values {4,3,1,1,1} are G's {3,2,0,0,0} plus
        // 1, while its last position holds -1 where G holds 3.
        noteOffsets.put("G", 0);
        noteOffsets.put("G#", 1);
        noteOffsets.put("Ab", 1);

        // A# and Bb are one above A. Bb {-1,1,3,3,3,1} is A {-1,0,2,2,2,0} plus 1 wherever A is
        // not -1, and that -1 stays as it is.
        noteOffsets.put("A", 0);
        noteOffsets.put("A#", 1);
        noteOffsets.put("Bb", 1);
        // The largest offset stored is 2, for B. The B chord {-1,2,4,4,4,2} is the A chord plus 2
        // at each position that is not -1.
        noteOffsets.put("B", 2);

        //Body of definitions for the chord table.
        chordShapes.put("C", new ChordShape[]{new ChordShape(0,
                new int[]{-1,3,2,0,1,0},
                new int[]{-1,3,2,-1,1,-1}),
                new ChordShape(12,
                new int[]{-1,15,14,12,13,12},
                new int[]{-1,4,3,1,2,1})});
        // Each put stores a two-element ChordShape array built from an integer and two six-value
        // int arrays. Index 0 is always filled, and index 1 holds either null or a companion whose
        // integer is 12. In every pair shown, the companion's first array is the first shape's
        // with 12 added to each value that is not -1: Cm {-1,3,1,0,1,-1} becomes
        // {-1,15,13,12,13,-1}.
        chordShapes.put("Cm", new ChordShape[]{new ChordShape(0,
                new int[]{-1,3,1,0,1,-1},
                new int[]{-1,4,2,-1,1,-1}),
                new ChordShape(12,
                new int[]{-1,15,13,12,13,-1},
                new int[]{-1,4,3,1,2,-1})});
        // In C6 the 0 at index 1 of the first array becomes 12 in the companion. At that position
        // the second array changes from -1 to 1, and the other second-array values are renumbered
        // to {-1,1,3,3,2,4}.
        chordShapes.put("C6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,2,2,1,3},
                new int[]{-1,-1,2,3,1,4}),
                new ChordShape(12,
                new int[]{-1,12,14,14,13,15},
                new int[]{-1,1,3,3,2,4})});
        // Cm6 stores null in index 1, so code reading chordShapes.get(name)[1] must test for null
        // before use. The array still has length 2, as every entry here does, so code can index
        // slot 1 without a bounds problem.
        chordShapes.put("Cm6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,2,1,3},
                new int[]{-1,-1,1,3,2,4}),
                null});
        // C69's first array has no 0, and its second array has -1 only where the first has -1. Its
        // other second values {2,1,1,3,4} all lie from 1 to 4.
        chordShapes.put("C69", new ChordShape[]{new ChordShape(0,
                new int[]{-1,3,2,2,3,3},
                new int[]{-1,2,1,1,3,4}),
                null});
        // C7 shows that a companion's second array can equal the first shape's: both are
        // {-1,3,2,4,1,-1}. For C, by contrast, they differ, {-1,3,2,-1,1,-1} against
        // {-1,4,3,1,2,1}, so neither can be derived from the other.
        chordShapes.put("C7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,3,2,3,1,0},
                new int[]{-1,3,2,4,1,-1}),
                new ChordShape(12,
                new int[]{-1,15,14,15,13,12},
                new int[]{-1,3,2,4,1,-1})});
        // Like Cm6, Cm7 keeps its first position at -1 in both arrays and the second position at
        // -1 too. It has no companion.
        chordShapes.put("Cm7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,3,1,3},
                new int[]{-1,-1,1,3,1,4}),
                null});
        // Cmaj7's three zeros in the first array pair with three -1 values in the second. In the
        // companion those zeros become 12 and their paired values become 1, giving {-1,4,3,1,1,1}.
        chordShapes.put("Cmaj7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,3,2,0,0,0},
                new int[]{-1,3,2,-1,-1,-1}),
                new ChordShape(12,
                new int[]{-1,15,14,12,12,12},
                new int[]{-1,4,3,1,1,1})});
        // C7b5 is the first entry with a non-zero leading integer. Among first shapes, wherever
        // that integer is not 0 it is one less than the smallest positive value of the first
        // array: here 3,4,3,5 have minimum 3, giving 2.
        chordShapes.put("C7b5", new ChordShape[]{new ChordShape(2,
                new int[]{-1,3,4,3,5,-1},
                new int[]{-1,1,3,2,4,-1}),
                null});
        // C7#5 has identical first and second arrays, {-1,-1,2,3,1,4}. They are separate array
        // literals, so editing one leaves the other unchanged.
        chordShapes.put("C7#5", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,2,3,1,4},
                new int[]{-1,-1,2,3,1,4}),
                null});
        chordShapes.put("Cm7b5", new ChordShape[]{new ChordShape(0,
                new int[]{-1,3,4,3,4,-1},
                new int[]{-1,1,3,2,4,-1}),
                null});
        // In C7b9 the final 0 of the first array pairs with -1 at the end of the second array, the
        // same 0-to--1 pairing seen in the other first shapes.
        chordShapes.put("C7b9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,3,2,3,2,0},
                new int[]{-1,3,1,4,2,-1}),
                null});
        chordShapes.put("C9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,3,2,3,3,-1},
                new int[]{-1,2,1,3,4,-1}),
                null});
        chordShapes.put("Cm9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,3,1,3,3,3},
                new int[]{-1,2,1,3,3,3}),
                null});
        // Cmaj9's first array {-1,3,0,0,0,0} has four zeros, and all four pair with -1 in the
        // second array. In the companion they become 12 with paired value 1.
        chordShapes.put("Cmaj9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,3,0,0,0,0},
                new int[]{-1,3,-1,-1,-1,-1}),
                new ChordShape(12,
                new int[]{-1,15,12,12,12,12},
                new int[]{-1,3,1,1,1,1})});
        chordShapes.put("Cadd9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,3,2,0,3,0},
                new int[]{-1,2,1,-1,3,-1}),
                new ChordShape(12,
                new int[]{-1,15,14,12,15,12},
                new int[]{-1,3,2,1,4,1})});
        // C13's leading 2 follows the minimum-minus-one rule: the positive values 3,5,3,5,5 have
        // minimum 3.
        chordShapes.put("C13", new ChordShape[]{new ChordShape(2,
                new int[]{-1,3,5,3,5,5},
                new int[]{-1,1,2,1,3,4}),
                null});
        // Csus2 and Csus4 both lead with 2, and their first arrays differ only at index 4, holding
        // 3 and 6.
        chordShapes.put("Csus2", new ChordShape[]{new ChordShape(2,
                new int[]{-1,3,5,5,3,3},
                new int[]{-1,1,3,4,1,1}),
                null});
        chordShapes.put("Csus4", new ChordShape[]{new ChordShape(2,
                new int[]{-1,3,5,5,6,3},
                new int[]{-1,1,2,3,4,1}),
                null});
        // Cdim holds the same array {-1,3,4,2,1,-1} in both slots of its shape.
        chordShapes.put("Cdim", new ChordShape[]{new ChordShape(0,
                new int[]{-1,3,4,2,1,-1},
                new int[]{-1,3,4,2,1,-1}),
                null});
        // Cdim7's values {-1,-1,1,2,1,2} and {-1,-1,1,3,2,4} reappear unchanged in Ebdim, Ebdim7,
        // F#dim, F#dim7 and Adim7. Each is a separate object, so a change to one entry does not
        // reach the others.
        chordShapes.put("Cdim7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,2,1,2},
                new int[]{-1,-1,1,3,2,4}),
                null});
        // Caug is the last of the 22 suffixes stored for C. Each of the twelve roots in this table
        // gets the same 22 suffixes in the same order, and no key is put twice, so no entry
        // replaces another.
        chordShapes.put("Caug", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,2,1,1,4},
                new int[]{-1,-1,2,1,1,4}),
                null});

        // The table spells this root C#, not Db, so chordShapes.get("Db") returns null even though
        // noteToRoot and noteOffsets both accept Db. C#'s second array {-1,4,4,1,2,1} differs from
        // its first only at index 2.
        chordShapes.put("C#", new ChordShape[]{new ChordShape(0,
                new int[]{-1,4,3,1,2,1},
                new int[]{-1,4,4,1,2,1}),
                null});
        // In C#m the trailing 0 of the first array pairs with -1 in the second, and the leading
        // two positions are -1 in both.
        chordShapes.put("C#m", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,2,1,2,0},
                new int[]{-1,-1,2,1,3,-1}),
                null});
        chordShapes.put("C#6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,3,3,2,4},
                new int[]{-1,-1,2,3,1,4}),
                null});
        chordShapes.put("C#m6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,4,2,3,2,4},
                new int[]{-1,3,1,2,1,4}),
                null});

        // C#69 {-1,4,3,3,4,4} is C69 {-1,3,2,2,3,3} plus 1, in line with C#'s offset of 1. Its
        // leading 2 is one less than its smallest positive value, 3.
        chordShapes.put("C#69", new ChordShape[]{new ChordShape(2,
                new int[]{-1,4,3,3,4,4},
                new int[]{-1,2,1,1,3,4}),
                null});
        chordShapes.put("C#7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,3,4,2,4},
                new int[]{-1,-1,2,3,1,4}),
                null});
        chordShapes.put("C#m7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,2,4,2,4},
                new int[]{-1,-1,1,3,1,4}),
                null});
        chordShapes.put("C#maj7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,4,3,1,1,1},
                new int[]{-1,4,3,1,1,1}),
                null});
        // Unlike most entries in this block, C#7b5 does not start with -1. {3,0,3,4,2,-1} leaves
        // only the last position at -1, and its 0 at index 1 pairs with -1 in the second array.
        chordShapes.put("C#7b5", new ChordShape[]{new ChordShape(0,
                new int[]{3,0,3,4,2,-1},
                new int[]{2,-1,3,4,1,-1}),
                null});
        chordShapes.put("C#7#5", new ChordShape[]{new ChordShape(0,
                new int[]{-1,4,3,2,0,-1},
                new int[]{-1,3,2,1,-1,-1}),
                null});
        chordShapes.put("C#m7b5", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,2,0,2,0},
                new int[]{-1,1,2,-1,3,-1}),
                null});
        chordShapes.put("C#7b9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,4,3,4,3,4},
                new int[]{-1,2,1,3,1,4}),
                null});
        // C#9 leads with 3 because its positive values 4,6,6,4,4 have minimum 4.
        chordShapes.put("C#9", new ChordShape[]{new ChordShape(3,
                new int[]{-1,4,6,6,4,4},
                new int[]{-1,1,2,3,1,1}),
                null});
        chordShapes.put("C#m9", new ChordShape[]{new ChordShape(0,
                new int[]{0,2,1,1,2,0},
                new int[]{-1,2,1,1,3,-1}),
                null});
        chordShapes.put("C#maj9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,4,1,1,1,1},
                new int[]{-1,4,1,1,1,1}),
                null});
        // C#add9 holds the same array {1,-1,1,1,2,1} in both slots, with -1 at index 1 rather than
        // at the edges.
        chordShapes.put("C#add9", new ChordShape[]{new ChordShape(0,
                new int[]{1,-1,1,1,2,1},
                new int[]{1,-1,1,1,2,1}),
                null});
        // Here the null second slot is written on the same line as the first shape. This is layout
        // only, and the array still has two elements.
        chordShapes.put("C#13", new ChordShape[]{new ChordShape(3,
                new int[]{-1,4,6,4,6,6},
                new int[]{-1,1,2,1,3,4}), null});
        chordShapes.put("C#sus2", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,3,3,1,1},
                new int[]{-1,-1,3,4,1,1}),
                null});
        chordShapes.put("C#sus4", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,3,3,4,1},
                new int[]{-1,-1,2,3,4,1}),
                null});
        // C#dim and C#dim7 below hold the same values, {-1,-1,2,3,2,3} and {-1,-1,1,3,2,4}, as do
        // Edim7, Gdim7 and Bbdim7. All are separate objects.
        chordShapes.put("C#dim", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,2,3,2,3},
                new int[]{-1,-1,1,3,2,4}),
                null});
        chordShapes.put("C#dim7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,2,3,2,3},
                new int[]{-1,-1,1,3,2,4}),
                null});
        chordShapes.put("C#aug", new ChordShape[]{new ChordShape(0,
                new int[]{-1,4,3,2,2,-1},
                new int[]{-1,4,3,1,2,-1}),
                null});

        // D is the second root with companions. Sixteen of its 22 suffixes have one; D69, Dmaj7,
        // D7b5, D7b9, Dmaj9 and D13 store null instead.
        chordShapes.put("D", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,0,2,3,2},
                new int[]{-1,-1,-1,1,3,2}),
                new ChordShape(12,
                new int[]{-1,12,12,14,15,14},
                new int[]{-1,1,1,3,4,2})});
        chordShapes.put("Dm", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,0,2,3,1},
                new int[]{-1,-1,-1,2,3,1}),
                new ChordShape(12,
                new int[]{-1,12,12,14,15,13},
                new int[]{-1,1,1,3,4,2})});
        chordShapes.put("D6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,0,2,0,2},
                new int[]{-1,-1,-1,2,-1,3}),
                new ChordShape(12,
                new int[]{-1,12,12,14,12,14},
                new int[]{-1,1,1,3,1,4})});
        chordShapes.put("Dm6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,0,2,0,1},
                new int[]{-1,2,-1,3,-1,1}),
                new ChordShape(12,
                new int[]{-1,14,12,14,12,13},
                new int[]{-1,3,1,4,1,2})});
        // D69 leads with 3, one less than the minimum 4 among {5,4,4,5,5}. As with every leading
        // integer that is not 0 here, it has no companion.
        chordShapes.put("D69", new ChordShape[]{new ChordShape(3,
                new int[]{-1,5,4,4,5,5},
                new int[]{-1,2,1,1,3,4}),
                null});
        chordShapes.put("D7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,0,2,1,2},
                new int[]{-1,-1,-1,2,1,3}),
                new ChordShape(12,
                new int[]{-1,12,12,14,13,14},
                new int[]{-1,1,1,3,2,4})});
        chordShapes.put("Dm7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,0,2,1,1},
                new int[]{-1,-1,-1,2,1,1}),
                new ChordShape(12,
                new int[]{-1,-1,12,14,13,13},
                new int[]{-1,-1,1,4,2,3})});
        chordShapes.put("Dmaj7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,5,4,2,2,2},
                new int[]{-1,4,3,1,1,1}),
                null});
        // D7b5 leads with 4 because its positive values 5,6,5,7 have minimum 5.
        chordShapes.put("D7b5", new ChordShape[]{new ChordShape(4,
                new int[]{-1,5,6,5,7,-1},
                new int[]{-1,1,3,2,4,-1}),
                null});
        chordShapes.put("D7#5", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,0,4,1,2},
                new int[]{-1,-1,-1,3,1,2}),
                new ChordShape(12,
                new int[]{-1,-1,12,16,13,14},
                new int[]{-1,-1,1,4,2,3})});
        chordShapes.put("Dm7b5", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,0,1,1,1},
                new int[]{-1,-1,-1,1,1,1}),
                new ChordShape(12,
                new int[]{-1,-1,12,13,13,13},
                new int[]{-1,-1,1,2,3,4})});
        chordShapes.put("D7b9", new ChordShape[]{new ChordShape(3,
                new int[]{-1,5,4,5,4,5},
                new int[]{-1,2,1,3,1,4}),
                null});
        // D9 is one of the few D shapes whose first position is not -1: {2,-1,0,2,1,0}. Its
        // companion {14,-1,12,14,13,12} keeps the -1 at index 1.
        chordShapes.put("D9", new ChordShape[]{new ChordShape(0,
                new int[]{2,-1,0,2,1,0},
                new int[]{2,-1,-1,3,1,-1}),
                new ChordShape(12,
                new int[]{14,-1,12,14,13,12},
                new int[]{4,-1,1,3,2,1})});
        chordShapes.put("Dm9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,3,2,1,0},
                new int[]{-1,-1,3,2,1,-1}),
                new ChordShape(12,
                new int[]{-1,-1,15,14,13,12},
                new int[]{-1,-1,4,3,2,1})});
        chordShapes.put("Dmaj9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,5,2,2,2,2},
                new int[]{-1,4,1,1,1,1}),
                null});
        // Dadd9 and Dsus2 store the same first array {-1,-1,0,2,3,0} and the same companion. Their
        // first-shape second arrays differ only at index 4, 2 and 3.
        chordShapes.put("Dadd9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,0,2,3,0},
                new int[]{-1,-1,-1,1,2,-1}),
                new ChordShape(12,
                new int[]{-1,-1,12,14,15,12},
                new int[]{-1,-1,1,3,4,1})});
        chordShapes.put("D13", new ChordShape[]{new ChordShape(4,
                new int[]{-1,5,7,5,7,7},
                new int[]{-1,1,2,1,3,4}),
                null});
        chordShapes.put("Dsus2", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,0,2,3,0},
                new int[]{-1,-1,-1,1,3,-1}),
                new ChordShape(12,
                new int[]{-1,-1,12,14,15,12},
                new int[]{-1,-1,1,3,4,1})});
        // Dsus4 differs from Dsus2 only in the last position, 3 rather than 0. Its second and
        // companion arrays are renumbered to match.
        chordShapes.put("Dsus4", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,0,2,3,3},
                new int[]{-1,-1,-1,1,3,4}),
                new ChordShape(12,
                new int[]{-1,-1,12,14,15,15},
                new int[]{-1,-1,1,2,3,4})});
        // Ddim's values {-1,-1,0,1,0,1} and {-1,-1,-1,1,-1,2} are repeated in Fdim, G#dim, G#dim7
        // and Bdim7, none of which has a companion.
        chordShapes.put("Ddim", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,0,1,0,1},
                new int[]{-1,-1,-1,1,-1,2}),
                new ChordShape(12,
                new int[]{-1,-1,12,13,12,13},
                new int[]{-1,-1,1,2,1,3})});
        // Ddim7's first shape holds the same values as Fdim7 below, {-1,2,0,1,0,1} and
        // {-1,3,-1,1,-1,2}. Only Ddim7 also has a companion.
        chordShapes.put("Ddim7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,0,1,0,1},
                new int[]{-1,3,-1,1,-1,2}),
                new ChordShape(12,
                new int[]{-1,14,12,13,12,13},
                new int[]{-1,4,1,2,1,3})});
        chordShapes.put("Daug", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,0,3,3,2},
                new int[]{-1,-1,-1,2,3,1}),
                new ChordShape(12,
                new int[]{-1,-1,12,15,15,14},
                new int[]{-1,-1,1,3,4,2})});

        // The table spells this root Eb, while noteToRoot also holds D#, so chordShapes.get("D#")
        // returns null. The maps place Eb in family D with offset 1, yet its first array
        // {-1,-1,5,3,4,3} is not D's {-1,0,0,2,3,2} plus 1.
        chordShapes.put("Eb", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,5,3,4,3},
                new int[]{-1,-1,4,1,3,2}),
                null});
        chordShapes.put("Ebm", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,4,3,4,2},
                new int[]{-1,-1,3,2,4,1}),
                null});
        chordShapes.put("Eb6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,3,5,3,4,3},
                new int[]{-1,1,3,1,2,1}),
                null});
        chordShapes.put("Ebm6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,3,1,2},
                new int[]{-1,-1,1,3,1,2}),
                null});
        // In Eb69 the single 0 at index 3 pairs with -1 in the second array, and the first two
        // positions are -1 in both.
        chordShapes.put("Eb69", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,0,1,1},
                new int[]{-1,-1,1,-1,2,3}),
                null});
        chordShapes.put("Eb7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,3,2,3},
                new int[]{-1,-1,1,3,2,4}),
                null});
        chordShapes.put("Ebm7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,3,2,2},
                new int[]{-1,-1,1,4,2,3}),
                null});
        chordShapes.put("Ebmaj7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,3,3,3},
                new int[]{-1,-1,1,2,3,4}),
                null});
        chordShapes.put("Eb7b5", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,2,2,4},
                new int[]{-1,-1,1,2,3,4}),
                null});
        chordShapes.put("Eb7#5", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,4,2,3},
                new int[]{-1,-1,1,4,2,3}),
                null});
        chordShapes.put("Ebm7b5", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,2,2,2},
                new int[]{-1,-1,1,2,3,4}),
                null});
        chordShapes.put("Eb7b9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,0,2,0},
                new int[]{-1,-1,1,-1,3,-1}),
                null});
        // Eb9 {3,1,1,0,2,1} gives every position a value that is not -1. Only index 3 is 0, and it
        // pairs with -1 in the second array.
        chordShapes.put("Eb9", new ChordShape[]{new ChordShape(0,
                new int[]{3,1,1,0,2,1},
                new int[]{4,1,1,-1,1,1}),
                null});
        chordShapes.put("Ebm9", new ChordShape[]{new ChordShape(0,
                new int[]{2,1,1,3,2,1},
                new int[]{2,1,1,4,3,1}),
                null});
        chordShapes.put("Ebmaj9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,0,3,1},
                new int[]{-1,-1,1,-1,4,2}),
                null});
        chordShapes.put("Ebadd9", new ChordShape[]{new ChordShape(0,
                new int[]{3,2,2,0,-1,1},
                new int[]{4,2,2,-1,-1,1}),
                null});
        // Eb13 leads with 4, one less than the minimum 5 among {6,5,6,8,8}.
        chordShapes.put("Eb13", new ChordShape[]{new ChordShape(4,
                new int[]{-1,6,5,6,8,8},
                new int[]{-1,2,1,3,4,4}),
                null});
        chordShapes.put("Ebsus2", new ChordShape[]{new ChordShape(0,
                new int[]{1,1,1,3,-1,1},
                new int[]{1,1,1,3,-1,1}),
                null});
        chordShapes.put("Ebsus4", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,3,4,4},
                new int[]{-1,-1,1,3,4,4}),
                null});
        // Ebdim and Ebdim7 share Cdim7's values. Like the other repeated entries, each holds its
        // own arrays.
        chordShapes.put("Ebdim", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,2,1,2},
                new int[]{-1,-1,1,3,2,4}),
                null});
        chordShapes.put("Ebdim7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,2,1,2},
                new int[]{-1,-1,1,3,2,4}),
                null});
        chordShapes.put("Ebaug", new ChordShape[]{new ChordShape(0,
                new int[]{3,2,1,0,0,3},
                new int[]{3,2,1,-1,-1,4}),
                null});
        // E is the third root with companions. Eighteen E entries have one; E69, Em7b5, Edim and
        // Edim7 store null. E's companion second array {1,3,4,2,1,1} is also the first-shape
        // second array of F and F#.
        chordShapes.put("E", new ChordShape[]{new ChordShape(0,
                new int[]{0,2,2,1,0,0},
                new int[]{-1,2,3,1,-1,-1}),
                new ChordShape(12,
                new int[]{12,14,14,13,12,12},
                new int[]{1,3,4,2,1,1})});
        chordShapes.put("Em", new ChordShape[]{new ChordShape(0,
                new int[]{0,2,2,0,0,0},
                new int[]{-1,2,3,-1,-1,-1}),
                new ChordShape(12,
                new int[]{12,14,14,12,12,12},
                new int[]{1,3,4,1,1,1})});
        chordShapes.put("E6", new ChordShape[]{new ChordShape(0,
                new int[]{0,2,2,1,2,0},
                new int[]{-1,2,3,1,4,-1}),
                new ChordShape(12,
                new int[]{12,14,14,13,14,12},
                new int[]{1,3,3,2,4,1})});
        // Em6's zeros at indexes 0, 3 and 5 pair with -1 in the second array. In the companion
        // they become 12 with paired value 1.
        chordShapes.put("Em6", new ChordShape[]{new ChordShape(0,
                new int[]{0,2,2,0,2,0},
                new int[]{-1,1,2,-1,3,-1}),
                new ChordShape(12,
                new int[]{12,14,14,12,14,12},
                new int[]{1,2,3,1,4,1})});
        chordShapes.put("E69", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,2,1,2,2},
                new int[]{-1,2,2,1,3,3}),
                null});
        chordShapes.put("E7", new ChordShape[]{new ChordShape(0,
                new int[]{0,2,0,1,0,0},
                new int[]{-1,2,-1,1,-1,-1}),
                new ChordShape(12,
                new int[]{12,14,12,13,12,12},
                new int[]{1,3,1,2,1,1})});
        chordShapes.put("Em7", new ChordShape[]{new ChordShape(0,
                new int[]{0,2,2,0,3,0},
                new int[]{-1,2,3,-1,4,-1}),
                new ChordShape(12,
                new int[]{12,14,14,12,15,12},
                new int[]{1,2,3,1,4,1})});
        chordShapes.put("Emaj7", new ChordShape[]{new ChordShape(0,
                new int[]{0,2,1,1,0,0},
                new int[]{-1,3,1,2,-1,-1}),
                new ChordShape(12,
                new int[]{12,14,13,13,12,12},
                new int[]{1,4,2,3,1,1})});
        chordShapes.put("E7b5", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,0,1,3,0},
                new int[]{-1,1,-1,2,4,-1}),
                new ChordShape(12,
                new int[]{-1,13,12,13,15,12},
                new int[]{-1,2,1,3,4,1})});
        chordShapes.put("E7#5", new ChordShape[]{new ChordShape(0,
                new int[]{0,3,0,1,1,-1},
                new int[]{-1,4,-1,1,2,-1}),
                new ChordShape(12,
                new int[]{12,15,12,13,13,-1},
                new int[]{1,4,1,3,2,-1})});
        chordShapes.put("Em7b5", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,2,3,3,3},
                new int[]{-1,-1,1,2,3,4}),
                null});
        chordShapes.put("E7b9", new ChordShape[]{new ChordShape(0,
                new int[]{0,2,0,1,0,1},
                new int[]{-1,3,-1,1,-1,2}),
                new ChordShape(12,
                new int[]{12,14,12,13,12,13},
                new int[]{1,4,1,3,1,2})});
        chordShapes.put("E9", new ChordShape[]{new ChordShape(0,
                new int[]{0,2,0,1,0,2},
                new int[]{-1,2,-1,1,-1,3}),
                new ChordShape(12,
                new int[]{12,14,12,13,12,14},
                new int[]{1,3,1,2,1,4})});
        chordShapes.put("Em9", new ChordShape[]{new ChordShape(0,
                new int[]{0,2,0,0,0,2},
                new int[]{-1,1,-1,-1,-1,2}),
                new ChordShape(12,
                new int[]{12,14,12,12,12,14},
                new int[]{1,2,1,1,1,4})});
        chordShapes.put("Emaj9", new ChordShape[]{new ChordShape(0,
                new int[]{0,2,1,1,0,2},
                new int[]{-1,2,1,1,-1,4}),
                new ChordShape(12,
                new int[]{12,14,13,13,12,14},
                new int[]{1,3,2,2,1,4})});
        // Eadd9 {2,2,2,1,0,0} starts with a positive value, unlike E's other entries. Its
        // companion {14,14,14,13,12,12} is still the plain 12 shift.
        chordShapes.put("Eadd9", new ChordShape[]{new ChordShape(0,
                new int[]{2,2,2,1,0,0},
                new int[]{2,3,4,1,-1,-1}),
                new ChordShape(12,
                new int[]{14,14,14,13,12,12},
                new int[]{3,3,4,2,1,1})});
        chordShapes.put("E13", new ChordShape[]{new ChordShape(0,
                new int[]{0,2,0,1,2,0},
                new int[]{-1,2,-1,1,3,-1}),
                new ChordShape(12,
                new int[]{12,14,12,13,14,12},
                new int[]{1,3,1,2,4,1})});
        // Esus2 has -1 at index 4 between used positions. The companion keeps both -1 values, at
        // indexes 0 and 4, while the other values gain 12.
        chordShapes.put("Esus2", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,4,4,-1,0},
                new int[]{-1,1,3,4,-1,-1}),
                new ChordShape(12,
                new int[]{-1,14,16,16,-1,12},
                new int[]{-1,2,3,4,-1,1})});
        chordShapes.put("Esus4", new ChordShape[]{new ChordShape(0,
                new int[]{0,2,2,2,0,0},
                new int[]{-1,2,3,4,-1,-1}),
                new ChordShape(12,
                new int[]{12,14,14,14,12,12},
                new int[]{1,2,3,4,1,1})});
        chordShapes.put("Edim", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,2,3,2,-1},
                new int[]{-1,1,2,4,3,-1}),
                null});
        chordShapes.put("Edim7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,2,3,2,3},
                new int[]{-1,-1,1,3,2,4}),
                null});
        chordShapes.put("Eaug", new ChordShape[]{new ChordShape(0,
                new int[]{0,3,2,1,1,0},
                new int[]{-1,4,3,1,2,-1}),
                new ChordShape(12,
                new int[]{12,15,14,13,13,12},
                new int[]{1,4,3,2,2,1})});
        // F {1,3,3,2,1,1} is E plus 1 in every position, matching noteOffsets F=1. Its second
        // array {1,3,4,2,1,1} equals the second array of E's companion, not that of E's first
        // shape.
        chordShapes.put("F", new ChordShape[]{new ChordShape(0,
                new int[]{1,3,3,2,1,1},
                new int[]{1,3,4,2,1,1}),
                null});
        chordShapes.put("Fm", new ChordShape[]{new ChordShape(0,
                new int[]{1,3,3,1,1,1},
                new int[]{1,3,4,1,1,1}),
                null});
        chordShapes.put("F6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,3,3,2,3,-1},
                new int[]{-1,2,3,1,4,-1}),
                null});
        chordShapes.put("Fm6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,0,1,1,1},
                new int[]{-1,-1,-1,1,1,1}),
                null});
        chordShapes.put("F69", new ChordShape[]{new ChordShape(0,
                new int[]{1,0,0,0,1,1},
                new int[]{1,-1,-1,-1,2,3}),
                null});
        // F7 {1,3,1,2,1,1} is E7 {0,2,0,1,0,0} plus 1, and its second array equals E7's companion
        // second array {1,3,1,2,1,1}.
        chordShapes.put("F7", new ChordShape[]{new ChordShape(0,
                new int[]{1,3,1,2,1,1},
                new int[]{1,3,1,2,1,1}),
                null});
        chordShapes.put("Fm7", new ChordShape[]{new ChordShape(0,
                new int[]{1,3,3,1,4,1},
                new int[]{1,3,4,1,4,1}),
                null});
        chordShapes.put("Fmaj7", new ChordShape[]{new ChordShape(0,
                new int[]{1,-1,2,2,1,-1},
                new int[]{1,-1,3,4,2,-1}),
                null});
        chordShapes.put("F7b5", new ChordShape[]{new ChordShape(0,
                new int[]{1,-1,1,2,0,-1},
                new int[]{1,-1,2,3,-1,-1}),
                null});
        chordShapes.put("F7#5", new ChordShape[]{new ChordShape(0,
                new int[]{1,-1,1,2,2,-1},
                new int[]{1,-1,2,3,4,-1}),
                null});
        // Fm7b5 leads with 2 because 3,4,4,4 have minimum 3.
        chordShapes.put("Fm7b5", new ChordShape[]{new ChordShape(2,
                new int[]{-1,-1,3,4,4,4},
                new int[]{-1,-1,1,2,3,4}),
                null});
        chordShapes.put("F7b9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,3,2,4,2},
                new int[]{-1,-1,2,1,4,1}),
                null});
        chordShapes.put("F9", new ChordShape[]{new ChordShape(0,
                new int[]{3,0,3,2,1,1},
                new int[]{3,-1,4,2,1,1}),
                null});
        chordShapes.put("Fm9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,1,1,3},
                new int[]{-1,-1,1,1,1,4}),
                null});
        chordShapes.put("Fmaj9", new ChordShape[]{new ChordShape(0,
                new int[]{0,0,3,0,1,3},
                new int[]{-1,-1,3,-1,1,4}),
                null});
        chordShapes.put("Fadd9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,3,2,1,3},
                new int[]{-1,-1,3,2,1,4}),
                null});
        chordShapes.put("F13", new ChordShape[]{new ChordShape(0,
                new int[]{1,0,1,3,3,3},
                new int[]{1,-1,2,4,4,4}),
                null});
        chordShapes.put("Fsus2", new ChordShape[]{new ChordShape(0,
                new int[]{-1,3,3,0,1,1},
                new int[]{-1,3,4,-1,1,1}),
                null});
        // Fsus4 {1,3,3,3,1,1} is Esus4 plus 1, and its second array {1,2,3,4,1,1} equals that of
        // Esus4's companion.
        chordShapes.put("Fsus4", new ChordShape[]{new ChordShape(0,
                new int[]{1,3,3,3,1,1},
                new int[]{1,2,3,4,1,1}),
                null});
        chordShapes.put("Fdim", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,0,1,0,1},
                new int[]{-1,-1,-1,1,-1,2}),
                null});
        chordShapes.put("Fdim7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,0,1,0,1},
                new int[]{-1,3,-1,1,-1,2}),
                null});
        chordShapes.put("Faug", new ChordShape[]{new ChordShape(0,
                new int[]{1,-1,3,2,2,1},
                new int[]{1,-1,4,2,3,1}),
                null});

        // F# {2,4,4,3,2,2} is E plus 2, in line with the offset of 2 for F#. It shares the second
        // array {1,3,4,2,1,1} with F.
        chordShapes.put("F#", new ChordShape[]{new ChordShape(0,
                new int[]{2,4,4,3,2,2},
                new int[]{1,3,4,2,1,1}),
                null});
        chordShapes.put("F#m", new ChordShape[]{new ChordShape(0,
                new int[]{2,4,4,2,2,2},
                new int[]{1,3,4,1,1,1}),
                null});
        chordShapes.put("F#6", new ChordShape[]{new ChordShape(0,
                new int[]{2,4,-1,3,4,-1},
                new int[]{1,3,-1,2,4,-1}),
                null});
        chordShapes.put("F#m6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,2,2,2},
                new int[]{-1,-1,1,2,3,4}),
                null});
        chordShapes.put("F#69", new ChordShape[]{new ChordShape(0,
                new int[]{2,1,1,1,2,2},
                new int[]{2,1,1,1,3,4}),
                null});
        // F#7 {2,4,2,3,2,2} is E7 plus 2, and its second array matches F7's.
        chordShapes.put("F#7", new ChordShape[]{new ChordShape(0,
                new int[]{2,4,2,3,2,2},
                new int[]{1,3,1,2,1,1}),
                null});
        chordShapes.put("F#m7", new ChordShape[]{new ChordShape(0,
                new int[]{2,4,4,2,5,2},
                new int[]{1,3,4,1,4,1}),
                null});
        chordShapes.put("F#maj7", new ChordShape[]{new ChordShape(0,
                new int[]{2,-1,3,3,2,-1},
                new int[]{1,-1,3,4,2,-1}),
                null});
        chordShapes.put("F#7b5", new ChordShape[]{new ChordShape(0,
                new int[]{2,-1,2,3,1,-1},
                new int[]{2,-1,3,4,1,-1}),
                null});
        chordShapes.put("F#7#5", new ChordShape[]{new ChordShape(0,
                new int[]{2,-1,2,3,3,-1},
                new int[]{2,-1,3,4,4,-1}),
                null});
        chordShapes.put("F#m7b5", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,2,2,1,2},
                new int[]{-1,-1,2,3,1,4}),
                null});
        chordShapes.put("F#7b9", new ChordShape[]{new ChordShape(0,
                new int[]{2,1,2,0,2,0},
                new int[]{2,1,3,-1,4,-1}),
                null});
        // F#9 {2,4,2,3,2,4} is E9 {0,2,0,1,0,2} plus 2, with the second array {1,3,1,2,1,4} of
        // E9's companion.
        chordShapes.put("F#9", new ChordShape[]{new ChordShape(0,
                new int[]{2,4,2,3,2,4},
                new int[]{1,3,1,2,1,4}),
                null});
        chordShapes.put("F#m9", new ChordShape[]{new ChordShape(0,
                new int[]{3,0,3,1,2,2},
                new int[]{3,-1,4,1,3,3}),
                null});
        chordShapes.put("F#maj9", new ChordShape[]{new ChordShape(0,
                new int[]{2,-1,3,3,-1,4},
                new int[]{1,-1,2,3,-1,4}),
                null});
        chordShapes.put("F#add9", new ChordShape[]{new ChordShape(0,
                new int[]{2,1,-1,1,2,2},
                new int[]{2,1,-1,1,3,4}),
                null});
        // F#13 {2,4,2,3,4,2} is E13 plus 2, and it reuses E13's companion second array
        // {1,3,1,2,4,1}.
        chordShapes.put("F#13", new ChordShape[]{new ChordShape(0,
                new int[]{2,4,2,3,4,2},
                new int[]{1,3,1,2,4,1}),
                null});
        chordShapes.put("F#sus2", new ChordShape[]{new ChordShape(0,
                new int[]{2,-1,-1,1,2,2},
                new int[]{2,-1,-1,1,3,4}),
                null});
        chordShapes.put("F#sus4", new ChordShape[]{new ChordShape(0,
                new int[]{2,4,4,4,2,2},
                new int[]{1,2,3,4,1,1}),
                null});
        // F#dim and F#dim7 repeat Cdim7's values.
        chordShapes.put("F#dim", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,2,1,2},
                new int[]{-1,-1,1,3,2,4}),
                null});
        chordShapes.put("F#dim7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,2,1,2},
                new int[]{-1,-1,1,3,2,4}),
                null});
        chordShapes.put("F#aug", new ChordShape[]{new ChordShape(0,
                new int[]{2,-1,4,3,3,2},
                new int[]{1,-1,4,2,3,1}),
                null});
        // G is the fourth root with companions. G, Gm, G6, G69, G7, Gm7, Gmaj7, G7b9, G9, Gmaj9,
        // Gadd9, G13 and Gsus2 have one, and the other nine G entries store null.
        chordShapes.put("G", new ChordShape[]{new ChordShape(0,
                new int[]{3,2,0,0,0,3},
                new int[]{3,2,-1,-1,-1,4}),
                new ChordShape(12,
                new int[]{15,14,12,12,12,15},
                new int[]{3,2,1,1,1,4})});
        chordShapes.put("Gm", new ChordShape[]{new ChordShape(0,
                new int[]{3,1,0,0,3,3},
                new int[]{2,1,-1,-1,3,4}),
                new ChordShape(12,
                new int[]{15,13,12,12,15,15},
                new int[]{3,2,1,1,4,4})});
        chordShapes.put("G6", new ChordShape[]{new ChordShape(0,
                new int[]{3,2,0,0,0,0},
                new int[]{3,2,-1,-1,-1,-1}),
                new ChordShape(12,
                new int[]{15,14,12,12,12,12},
                new int[]{4,3,1,1,1,1})});
        chordShapes.put("Gm6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,2,3,3,3},
                new int[]{-1,-1,1,3,3,3}),
                null});
        chordShapes.put("G69", new ChordShape[]{new ChordShape(0,
                new int[]{3,2,0,2,0,0},
                new int[]{3,1,-1,2,-1,-1}),
                new ChordShape(12,
                new int[]{15,14,12,14,12,12},
                new int[]{4,3,1,2,1,1})});
        chordShapes.put("G7", new ChordShape[]{new ChordShape(0,
                new int[]{3,2,0,0,0,1},
                new int[]{3,2,-1,-1,-1,1}),
                new ChordShape(12,
                new int[]{15,14,12,12,12,13},
                new int[]{4,3,1,1,1,2})});
        chordShapes.put("Gm7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,3,0,3,-1},
                new int[]{-1,1,3,-1,4,-1}),
                new ChordShape(12,
                new int[]{-1,13,15,12,15,-1},
                new int[]{-1,2,3,1,4,-1})});
        chordShapes.put("Gmaj7", new ChordShape[]{new ChordShape(0,
                new int[]{3,2,0,0,0,2},
                new int[]{3,2,-1,-1,-1,1}),
                new ChordShape(12,
                new int[]{15,14,12,12,12,14},
                new int[]{3,2,1,1,1,4})});
        chordShapes.put("G7b5", new ChordShape[]{new ChordShape(0,
                new int[]{3,-1,3,4,2,-1},
                new int[]{2,-1,3,4,1,-1}),
                null});
        chordShapes.put("G7#5", new ChordShape[]{new ChordShape(0,
                new int[]{3,-1,3,4,4,-1},
                new int[]{1,-1,2,3,4,-1}),
                null});
        // Gm7b5 {3,4,3,3,6,3} leads with 2, one less than its minimum 3.
        chordShapes.put("Gm7b5", new ChordShape[]{new ChordShape(2,
                new int[]{3,4,3,3,6,3},
                new int[]{1,2,1,1,4,1}),
                null});
        chordShapes.put("G7b9", new ChordShape[]{new ChordShape(0,
                new int[]{3,2,0,1,0,1},
                new int[]{4,3,-1,1,-1,2}),
                new ChordShape(12,
                new int[]{15,14,12,13,12,13},
                new int[]{4,3,1,2,1,-1})});
        chordShapes.put("G9", new ChordShape[]{new ChordShape(0,
                new int[]{3,-1,0,2,0,1},
                new int[]{3,-1,-1,2,-1,1}),
                new ChordShape(12,
                new int[]{15,-1,12,14,12,13},
                new int[]{4,-1,1,3,1,2})});
        // Gm9 leads with 2, with minimum 3 among {3,5,3,3,3,5}.
        chordShapes.put("Gm9", new ChordShape[]{new ChordShape(2,
                new int[]{3,5,3,3,3,5},
                new int[]{1,3,1,1,1,4}),
                null});
        chordShapes.put("Gmaj9", new ChordShape[]{new ChordShape(0,
                new int[]{3,-1,0,2,0,2},
                new int[]{3,-1,-1,1,-1,2}),
                new ChordShape(12,
                new int[]{15,-1,12,14,12,14},
                new int[]{4,-1,1,3,1,2})});
        chordShapes.put("Gadd9", new ChordShape[]{new ChordShape(0,
                new int[]{3,0,0,0,0,3},
                new int[]{2,-1,-1,-1,-1,3}),
                new ChordShape(12,
                new int[]{15,12,12,12,12,15},
                new int[]{3,1,1,1,1,4})});
        chordShapes.put("G13", new ChordShape[]{new ChordShape(0,
                new int[]{3,2,3,0,0,0},
                new int[]{2,1,3,-1,-1,-1}),
                new ChordShape(12,
                new int[]{15,14,15,12,12,12},
                new int[]{3,2,3,1,1,1})});
        chordShapes.put("Gsus2", new ChordShape[]{new ChordShape(0,
                new int[]{3,0,0,0,3,3},
                new int[]{1,-1,-1,-1,3,4}),
                new ChordShape(12,
                new int[]{15,12,12,12,15,15},
                new int[]{2,1,1,1,3,4})});
        chordShapes.put("Gsus4", new ChordShape[]{new ChordShape(2,
                new int[]{3,5,5,5,3,3},
                new int[]{1,2,3,4,1,1}),
                null});
        // Gdim leads with 2. Its minimum positive value, 3, sits in the last position rather than
        // at the start.
        chordShapes.put("Gdim", new ChordShape[]{new ChordShape(2,
                new int[]{-1,-1,5,6,5,3},
                new int[]{-1,-1,2,4,3,1}),
                null});
        chordShapes.put("Gdim7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,2,3,2,3},
                new int[]{-1,-1,1,3,2,4}),
                null});
        chordShapes.put("Gaug", new ChordShape[]{new ChordShape(0,
                new int[]{3,-1,5,4,4,3},
                new int[]{1,-1,4,2,3,1}),
                null});

        // The table spells this root G#, although noteToRoot also accepts Ab, so
        // chordShapes.get("Ab") returns null. G#'s first and second arrays are identical.
        chordShapes.put("G#", new ChordShape[]{new ChordShape(0,
                new int[]{4,3,1,1,1,-1},
                new int[]{4,3,1,1,1,-1}),
                null});
        chordShapes.put("G#m", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,1,1,4,4},
                new int[]{-1,2,1,1,4,4}),
                null});
        // G#6 uses only the last four positions, all set to 1 in both arrays.
        chordShapes.put("G#6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,1,1,1},
                new int[]{-1,-1,1,1,1,1}),
                null});
        chordShapes.put("G#m6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,1,0,1},
                new int[]{-1,-1,1,2,-1,3}),
                null});
        chordShapes.put("G#69", new ChordShape[]{new ChordShape(0,
                new int[]{4,3,3,3,4,4},
                new int[]{2,1,1,1,3,4}),
                null});
        chordShapes.put("G#7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,1,1,2},
                new int[]{-1,-1,1,1,1,2}),
                null});
        // G#m7 leads with 3, one less than the minimum 4 among {4,6,4,4,7,4}.
        chordShapes.put("G#m7", new ChordShape[]{new ChordShape(3,
                new int[]{4,6,4,4,7,4},
                new int[]{1,3,1,1,4,1}),
                null});
        chordShapes.put("G#maj7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,1,1,3},
                new int[]{-1,-1,1,1,1,3}),
                null});
        // G#7b5 leads with 2. Its minimum 3 is at index 4.
        chordShapes.put("G#7b5", new ChordShape[]{new ChordShape(2,
                new int[]{4,-1,4,5,3,-1},
                new int[]{2,-1,3,4,2,-1}),
                null});
        chordShapes.put("G#7#5", new ChordShape[]{new ChordShape(3,
                new int[]{4,-1,4,5,5,-1},
                new int[]{1,-1,2,3,4,-1}),
                null});
        chordShapes.put("G#m7b5", new ChordShape[]{new ChordShape(0,
                new int[]{4,5,4,4,7,4},
                new int[]{1,2,1,1,4,1}),
                null});
        chordShapes.put("G#7b9", new ChordShape[]{new ChordShape(0,
                new int[]{4,3,4,2,-1,-1},
                new int[]{3,2,4,1,-1,-1}),
                null});
        chordShapes.put("G#9", new ChordShape[]{new ChordShape(0,
                new int[]{2,1,1,1,1,2},
                new int[]{2,1,1,1,1,4}),
                null});
        chordShapes.put("G#m9", new ChordShape[]{new ChordShape(0,
                new int[]{2,1,1,1,0,2},
                new int[]{2,1,1,1,-1,4}),
                null});
        chordShapes.put("G#maj9", new ChordShape[]{new ChordShape(2,
                new int[]{4,3,5,3,4,-1},
                new int[]{2,1,4,1,3,-1}),
                null});
        chordShapes.put("G#add9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,1,1,1,-1},
                new int[]{-1,1,1,1,1,-1}),
                null});
        chordShapes.put("G#13", new ChordShape[]{new ChordShape(0,
                new int[]{4,3,4,1,1,1},
                new int[]{3,2,4,1,1,1}),
                null});
        chordShapes.put("G#sus2", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,1,1,-1,-1},
                new int[]{-1,1,2,3,-1,-1}),
                null});
        chordShapes.put("G#sus4", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,1,2,4},
                new int[]{-1,-1,1,1,2,4}),
                null});
        // G#dim and G#dim7 repeat Ddim's first-shape values.
        chordShapes.put("G#dim", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,0,1,0,1},
                new int[]{-1,-1,-1,1,-1,2}),
                null});
        chordShapes.put("G#dim7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,0,1,0,1},
                new int[]{-1,-1,-1,1,-1,2}),
                null});
        // G#aug holds the same values as Eaug's first shape, {0,3,2,1,1,0} and {-1,4,3,1,2,-1}.
        chordShapes.put("G#aug", new ChordShape[]{new ChordShape(0,
                new int[]{0,3,2,1,1,0},
                new int[]{-1,4,3,1,2,-1}),
                null});

        // A is the fifth and last root with companions. Only A69, A7b5, A7#5, Am7b5 and Adim7
        // store null; the other seventeen A entries have one.
        chordShapes.put("A", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,2,2,2,0},
                new int[]{-1,-1,2,1,3,-1}),
                new ChordShape(12,
                new int[]{-1,12,14,14,14,12},
                new int[]{-1,1,2,3,4,1})});
        chordShapes.put("Am", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,2,2,1,0},
                new int[]{-1,-1,2,3,1,-1}),
                new ChordShape(12,
                new int[]{-1,12,14,14,13,12},
                new int[]{-1,1,3,4,2,1})});
        chordShapes.put("A6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,2,2,2,2},
                new int[]{-1,-1,1,1,1,1}),
                new ChordShape(12,
                new int[]{-1,12,14,14,14,14},
                new int[]{-1,1,3,3,3,3})});
        chordShapes.put("Am6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,2,2,1,2},
                new int[]{-1,-1,2,3,1,4}),
                new ChordShape(12,
                new int[]{-1,12,14,14,13,14},
                new int[]{-1,1,3,3,2,4})});
        // A69 leads with 3, one less than the minimum 4 among {5,4,4,4,5,5}.
        chordShapes.put("A69", new ChordShape[]{new ChordShape(3,
                new int[]{5,4,4,4,5,5},
                new int[]{2,1,1,1,3,4}),
                null});
        chordShapes.put("A7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,2,0,2,0},
                new int[]{-1,-1,2,-1,3,-1}),
                new ChordShape(12,
                new int[]{-1,12,14,12,14,12},
                new int[]{-1,1,2,1,3,1})});
        chordShapes.put("Am7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,2,0,1,0},
                new int[]{-1,-1,2,-1,1,-1}),
                new ChordShape(12,
                new int[]{-1,12,14,12,13,12},
                new int[]{-1,1,3,1,2,1})});
        chordShapes.put("Amaj7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,2,1,2,0},
                new int[]{-1,-1,2,1,3,-1}),
                new ChordShape(12,
                new int[]{-1,12,14,13,14,12},
                new int[]{-1,1,3,2,4,1})});
        // A7b5 leads with 3, one less than its minimum 4. A7#5 below leads with 4, one less than
        // its minimum 5.
        chordShapes.put("A7b5", new ChordShape[]{new ChordShape(3,
                new int[]{5,-1,5,6,4,-1},
                new int[]{2,-1,3,4,1,-1}),
                null});
        chordShapes.put("A7#5", new ChordShape[]{new ChordShape(4,
                new int[]{5,-1,5,6,6,-1},
                new int[]{1,-1,2,3,4,-1}),
                null});
        chordShapes.put("Am7b5", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,2,1,3},
                new int[]{-1,-1,1,3,2,4}),
                null});
        chordShapes.put("A7b9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,2,3,2,3},
                new int[]{-1,-1,1,3,2,4}),
                new ChordShape(12,
                new int[]{-1,12,14,15,14,15},
                new int[]{-1,-1,1,3,2,4})});
        chordShapes.put("A9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,2,4,2,3},
                new int[]{-1,-1,1,4,2,3}),
                new ChordShape(12,
                new int[]{-1,12,14,16,14,15},
                new int[]{-1,-1,1,4,2,3})});
        chordShapes.put("Am9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,1,1,1,3},
                new int[]{-1,-1,1,1,1,4}),
                new ChordShape(12,
                new int[]{-1,12,13,13,13,15},
                new int[]{-1,1,2,2,2,4})});
        chordShapes.put("Amaj9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,2,4,2,4},
                new int[]{-1,-1,1,3,1,4}),
                new ChordShape(12,
                new int[]{-1,12,14,16,14,16},
                new int[]{-1,-1,1,3,1,4})});
        // Aadd9 and Asus2 share the first array {-1,0,2,2,0,0} and the companion second array
        // {-1,1,3,4,1,1}. Their first-shape second arrays differ: {-1,-1,2,3,-1,-1} against
        // {-1,-1,1,2,-1,-1}.
        chordShapes.put("Aadd9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,2,2,0,0},
                new int[]{-1,-1,2,3,-1,-1}),
                new ChordShape(12,
                new int[]{-1,12,14,14,12,12},
                new int[]{-1,1,3,4,1,1})});
        chordShapes.put("A13", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,2,0,2,3},
                new int[]{-1,-1,1,-1,2,3}),
                new ChordShape(12,
                new int[]{-1,12,14,12,14,15},
                new int[]{-1,1,2,1,3,4})});
        chordShapes.put("Asus2", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,2,2,0,0},
                new int[]{-1,-1,1,2,-1,-1}),
                new ChordShape(12,
                new int[]{-1,12,14,14,12,12},
                new int[]{-1,1,3,4,1,1})});
        chordShapes.put("Asus4", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,2,2,3,0},
                new int[]{-1,-1,1,2,3,-1}),
                new ChordShape(12,
                new int[]{-1,12,14,14,15,12},
                new int[]{-1,1,2,3,4,1})});
        chordShapes.put("Adim", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,1,2,1,-1},
                new int[]{-1,-1,1,3,2,-1}),
                new ChordShape(12,
                new int[]{-1,12,13,14,13,-1},
                new int[]{-1,1,2,4,3,-1})});
        chordShapes.put("Adim7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,1,2,1,2},
                new int[]{-1,-1,1,3,2,4}),
                null});
        chordShapes.put("Aaug", new ChordShape[]{new ChordShape(0,
                new int[]{-1,0,3,2,2,1},
                new int[]{-1,-1,4,2,3,1}),
                new ChordShape(12,
                new int[]{-1,12,15,14,14,13},
                new int[]{-1,-1,4,2,3,1})});

        // The table spells this root Bb, so chordShapes.get("A#") returns null even though both
        // maps accept A#. Bb's first and second arrays are identical.
        chordShapes.put("Bb", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,3,3,3,1},
                new int[]{-1,1,3,3,3,1}),
                null});
        // Bbm {-1,1,3,3,2,1} is Am {-1,0,2,2,1,0} plus 1.
        chordShapes.put("Bbm", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,3,3,2,1},
                new int[]{-1,1,3,4,2,1}),
                null});
        chordShapes.put("Bb6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,3,3,3,3},
                new int[]{-1,1,3,3,3,3}),
                null});
        chordShapes.put("Bbm6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,3,0,2,-1},
                new int[]{-1,1,3,-1,2,-1}),
                null});
        chordShapes.put("Bb69", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,0,0,1,1},
                new int[]{-1,1,-1,-1,2,3}),
                null});
        chordShapes.put("Bb7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,3,1,4,1},
                new int[]{-1,1,3,1,4,1}),
                null});
        chordShapes.put("Bbm7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,3,1,2,1},
                new int[]{-1,1,3,1,2,1}),
                null});
        // Bbmaj7 {-1,1,3,2,3,1} is Amaj7 {-1,0,2,1,2,0} plus 1.
        chordShapes.put("Bbmaj7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,3,2,3,1},
                new int[]{-1,1,3,2,4,1}),
                null});
        // Bb7b5 leads with 4, one less than its minimum 5. Bb7#5 below leads with 5, one less than
        // 6.
        chordShapes.put("Bb7b5", new ChordShape[]{new ChordShape(4,
                new int[]{6,-1,6,7,5,-1},
                new int[]{2,-1,3,4,1,-1}),
                null});
        chordShapes.put("Bb7#5", new ChordShape[]{new ChordShape(5,
                new int[]{6,-1,6,7,7,-1},
                new int[]{1,-1,2,3,4,-1}),
                null});
        chordShapes.put("Bbm7b5", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,-1,1,2,-1},
                new int[]{-1,1,-1,2,3,-1}),
                null});
        // Bb7b9 leads with 6, one less than its minimum 7. With B9 this is the largest leading
        // integer in the table.
        chordShapes.put("Bb7b9", new ChordShape[]{new ChordShape(6,
                new int[]{-1,-1,8,7,9,7},
                new int[]{-1,-1,2,1,4,1}),
                null});
        chordShapes.put("Bb9", new ChordShape[]{new ChordShape(0,
                new int[]{1,1,0,1,1,1},
                new int[]{1,2,-1,3,3,3}),
                null});
        // Bbm9 leaves its first three positions at -1 in both arrays and leads with 5, one less
        // than its minimum 6.
        chordShapes.put("Bbm9", new ChordShape[]{new ChordShape(5,
                new int[]{-1,-1,-1,6,6,8},
                new int[]{-1,-1,-1,1,1,4}),
                null});
        chordShapes.put("Bbmaj9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,0,2,1,1},
                new int[]{-1,1,-1,4,2,3}),
                null});
        chordShapes.put("Bbadd9", new ChordShape[]{new ChordShape(0,
                new int[]{1,1,0,3,1,1},
                new int[]{1,1,-1,4,1,1}),
                null});
        chordShapes.put("Bb13", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,0,1,3,3},
                new int[]{-1,1,-1,2,4,4}),
                null});
        chordShapes.put("Bbsus2", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,3,3,1,1},
                new int[]{-1,1,3,4,1,1}),
                null});
        chordShapes.put("Bbsus4", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,3,3,4,1},
                new int[]{-1,1,2,3,4,1}),
                null});
        chordShapes.put("Bbdim", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,2,3,2,-1},
                new int[]{-1,1,2,4,3,-1}),
                null});
        chordShapes.put("Bbdim7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,2,3,2,3},
                new int[]{-1,-1,1,3,2,4}),
                null});
        chordShapes.put("Bbaug", new ChordShape[]{new ChordShape(0,
                new int[]{-1,1,4,3,3,2},
                new int[]{-1,1,4,2,3,1}),
                null});
        // B {-1,2,4,4,4,2} is A plus 2, in line with the offset of 2 for B.
        chordShapes.put("B", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,4,4,4,2},
                new int[]{-1,1,3,3,3,1}),
                null});
        // Bm {-1,2,4,4,3,2} is Am plus 2.
        chordShapes.put("Bm", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,4,4,3,2},
                new int[]{-1,1,3,4,2,1}),
                null});
        // B6 {-1,2,4,4,4,4} is A6 plus 2.
        chordShapes.put("B6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,4,4,4,4},
                new int[]{-1,1,3,3,3,3}),
                null});
        chordShapes.put("Bm6", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,4,4,3,4},
                new int[]{-1,-1,2,3,1,4}),
                null});
        chordShapes.put("B69", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,1,1,2,2},
                new int[]{-1,2,1,1,3,4}),
                null});
        chordShapes.put("B7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,1,2,0,2},
                new int[]{-1,2,1,3,-1,4}),
                null});
        chordShapes.put("Bm7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,0,2,0,2},
                new int[]{-1,2,-1,3,-1,4}),
                null});
        chordShapes.put("Bmaj7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,4,3,4,2},
                new int[]{-1,1,3,2,4,1}),
                null});
        // B7b5 leads with 5, one less than the minimum 6 at index 4.
        chordShapes.put("B7b5", new ChordShape[]{new ChordShape(5,
                new int[]{7,-1,7,8,6,-1},
                new int[]{2,-1,3,4,1,-1}),
                null});
        chordShapes.put("B7#5", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,1,2,0,3},
                new int[]{-1,2,1,3,-1,4}),
                null});
        chordShapes.put("Bm7b5", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,0,2,0,1},
                new int[]{-1,2,-1,3,-1,1}),
                null});
        chordShapes.put("B7b9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,1,2,1,2},
                new int[]{-1,2,1,3,1,4}),
                null});
        // B9 {7,9,7,8,7,9} is E9 plus 7, and its second array {1,3,1,2,1,4} matches E9's
        // companion. It leads with 6, one less than 7.
        chordShapes.put("B9", new ChordShape[]{new ChordShape(6,
                new int[]{7,9,7,8,7,9},
                new int[]{1,3,1,2,1,4}),
                null});
        chordShapes.put("Bm9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,0,2,2,2},
                new int[]{-1,1,-1,2,3,4}),
                null});
        chordShapes.put("Bmaj9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,1,3,2,2},
                new int[]{-1,2,1,4,3,3}),
                null});
        // Badd9 and Bsus2 hold identical arrays, {-1,2,4,4,2,2} and {-1,1,3,4,1,1}: Aadd9's first
        // array plus 2, paired with Aadd9's companion second array.
        chordShapes.put("Badd9", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,4,4,2,2},
                new int[]{-1,1,3,4,1,1}),
                null});
        chordShapes.put("B13", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,1,2,0,4},
                new int[]{-1,2,1,3,-1,4}),
                null});
        chordShapes.put("Bsus2", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,4,4,2,2},
                new int[]{-1,1,3,4,1,1}),
                null});
        chordShapes.put("Bsus4", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,4,4,5,2},
                new int[]{-1,1,2,3,4,1}),
                null});
        // Bdim {-1,2,3,4,3,-1} is Adim plus 2.
        chordShapes.put("Bdim", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,3,4,3,-1},
                new int[]{-1,1,2,4,3,-1}),
                null});
        // Bdim7 repeats Ddim's first-shape values.
        chordShapes.put("Bdim7", new ChordShape[]{new ChordShape(0,
                new int[]{-1,-1,0,1,0,1},
                new int[]{-1,-1,-1,1,-1,2}),
                null});
        // Baug {-1,2,5,4,4,3} is Aaug plus 2 and is the last entry put, bringing the table to
        // twelve roots of 22 suffixes each.
        chordShapes.put("Baug", new ChordShape[]{new ChordShape(0,
                new int[]{-1,2,5,4,4,3},
                new int[]{-1,1,4,2,3,1}),
                null});

    }
}
