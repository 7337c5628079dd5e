/*
 * Holds one chord name and whether it is highlighted, as shown in the chord pages.
 */
package app.rallenia.ui.song;

public class ChordItem {
    public String chord;
    public boolean highlight;

    public ChordItem(){

    }
}
