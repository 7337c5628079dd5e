/*
 * Draws song text line by line on a canvas and reports taps on chord lines. The text is split on
 * newlines into lineList; when tabs are hidden, lines containing "--" are dropped. drawLines
 * paints each row with a chord, comment or plain paint, and onMeasure sizes the view from the row
 * count and the longest line. When a tap is released, lineAt maps the y position back to a row
 * using the same spacing, and a chord row is split into ChordItem objects for the listener.
 * setText and setShowTabs re-parse the text, and setFontSize rebuilds the paints; each then
 * requests layout and a redraw.
 */
package app.rallenia.ui.song;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.rallenia.R;

import java.util.ArrayList;
import java.util.List;

public class SongView extends View {
    private Paint textPaint;
    /**
     * Bold monospace in the primary dark color, used for lines containing "[c".
     */
    TextPaint chordPaint;
    /**
     * Normal monospace in gray, used for lines containing "--".
     */
    TextPaint commentPaint;

    private OnChordsClickListener listener;
    private String text;
    private String[] lines;
    private List<String> lineList = new ArrayList<>();
    private int maxLineLength;
    /**
     * Longest kept line by character count; onMeasure measures it with textPaint to get the view
     * width.
     */
    private String longestLine = "";

    private boolean showTabs = true;
    private int fontSize = 14;

    public SongView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Replaced by a TextPaint in initPaints at the end of the constructor.
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SongView, 0, 0);
        // The text is parsed here, and again in setText or setShowTabs.
        this.text = a.getString(R.styleable.SongView_songText);
        // Defaults to 14 when the attribute is absent; it is scaled by display density before use.
        this.fontSize = a.getInteger(R.styleable.SongView_fontSize, 14);
        a.recycle();
        parseLines(showTabs);

        initPaints(context);
    }

    private void initPaints(Context context) {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        // Every paint size is fontSize times density, e.g. 14 at density 2.0 gives 28 pixels.
        textPaint.setTextSize(fontSize * getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.BLACK);

        chordPaint = new TextPaint();
        chordPaint.setAntiAlias(true);
        chordPaint.setTextSize(fontSize * getResources().getDisplayMetrics().density);
        chordPaint.setColor(getContext().getResources().getColor(R.color.primaryDarkColor));
        chordPaint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));

        commentPaint = new TextPaint();
        commentPaint.setAntiAlias(true);
        commentPaint.setTextSize(fontSize * getResources().getDisplayMetrics().density);
        commentPaint.setColor(getContext().getResources().getColor(R.color.darkGrayText));
        commentPaint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL));
    }

    private void drawLines(Canvas c) {
        // Recomputed on every draw; setFontSize also rebuilds all three paints.
        textPaint.setTextSize(fontSize * getResources().getDisplayMetrics().density);
        // Row height runs from ascent to descent of textPaint, each row adds 20% of that as a gap,
        // and the first baseline sits 60 pixels down.
        float fontSpace = -textPaint.ascent() + textPaint.descent();
        float margin = fontSpace * 0.2f;

        for(int i = 0; i < lineList.size(); i++){
            String line = null;
            Paint painter = null;
            float x =  0;
            // With fontSpace 30 and margin 6, row 2 has its baseline at 60 + 36 * 2 = 132.
            float y = 60 + (fontSpace + margin) * i;

            if(isChordLine(lineList.get(i))){
                // Chord lines are drawn without their [ch] and [/ch] markers.
                line = stripChordMarkers(lineList.get(i));
                painter = chordPaint;
            } else if(isCommentLine(lineList.get(i))){
                line = lineList.get(i);
                painter = commentPaint;
            } else {
                line = lineList.get(i);
                painter = textPaint;
            }

            c.drawText(line, x, y, painter);
        }
    }

    private void parseLines(boolean showTabs) {
        if(text != null){
            // Text with no newline gives one line; null text leaves the previous lineList in
            // place.
            lines = text.split("\n");
            lineList = new ArrayList<>();
            maxLineLength = 0;
            longestLine = "";

            for(String line: lines){
                // With tabs hidden, every line containing "--" is dropped and the rest keep their
                // order.
                if(!showTabs) {
                    if (!isCommentLine(line)) {
                        lineList.add(line);
                        if (line.length() > maxLineLength) {
                            longestLine = line;
                            maxLineLength = line.length();
                        }
                    }
                } else {
                    lineList.add(line);
                    if(line.length() > maxLineLength){
                        longestLine = line;
                        maxLineLength = line.length();
                    }
                }
            }
        }
    }

    private String stripChordMarkers(String chordLine) {
        // The pattern matches "[", any number of slashes, then "ch]", so both [ch] and [/ch] are
        // removed.
        chordLine = chordLine.replaceAll("\\[/*ch\\]", "");
        return chordLine;
    }

    private boolean isChordLine(String line){
        // Any "[c" counts, which covers the [ch] chord marker.
        if(line.contains("[c")){
            return true;
        }
        return false;
    }

    private boolean isCommentLine(String line){
        if(line.contains("--")){
            return true;
        }
        return false;
    }

    public String lineAt(float clickY) {
        float fontSpace = -textPaint.ascent() + textPaint.descent();
        // Uses the rows of drawLines: row i runs from the top of its text (baseline 60 + row * i,
        // plus ascent) for one 1.2 spaced row. An out-of-range index returns "", which is not a
        // chord line.
        int index = (int) Math.floor((clickY - 60 - textPaint.ascent()) / (fontSpace + fontSpace * 0.2f));
        if(index < lineList.size() && index >= 0) {
            return lineList.get(index);
        } else {
            return "";
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        parseLines(showTabs);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLines(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the 60-pixel top offset plus every row, e.g. 10 rows of 36 pixels give 420.
        int lineCount = lineList != null ? lineList.size() : 0;
        float fontSpace = -textPaint.ascent() + textPaint.descent();
        float margin = fontSpace * 0.2f;
        int height = (int) (60 + lineCount * (fontSpace + margin));
        // Width is the longest line plus 100 pixels, but never less than the screen width.
        int width = (int) (textPaint.measureText(longestLine) + 100);
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

        width = Math.max(width, screenWidth);

        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, touches are not consumed and go to the parent views.
        if(listener == null) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;

            // Only the release is acted on; returning true below for the down event is what lets
            // this view receive the up.
            case MotionEvent.ACTION_UP:
                String line = lineAt(event.getY());
                if(isChordLine(line)){
                    List<ChordItem> chords = new ArrayList<>();
                    // Splitting on [ch] and then removing [/ch] and all whitespace leaves one name
                    // per chord: "[ch]Am[/ch]  [ch]G[/ch]" gives "", "Am", "G", and the empty
                    // piece is skipped.
                    String[] chordNames = line.split("\\[ch\\]");
                    for(String chr: chordNames){
                        chr = chr.replaceAll("\\[/*ch\\]", "");
                        chr = chr.replaceAll("\\s*", "");
                        if(!chr.isEmpty()) {
                            ChordItem item = new ChordItem();
                            item.chord = chr;
                            item.highlight = false;
                            chords.add(item);
                        }
                    }
                    // Called even with an empty list; SongFragment opens its panel only for a
                    // non-empty one.
                    listener.onChordsClicked(chords);
                }
                break;
        }
        invalidate();
        return true;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        // Row height and width both depend on the paints, so layout is requested after they are
        // rebuilt.
        initPaints(getContext());
        requestLayout();
        invalidate();
    }

    public void setListener(OnChordsClickListener listener) {
        this.listener = listener;
    }

    public void setShowTabs(boolean showTabs) {
        this.showTabs = showTabs;
        // Re-parses the stored text, so lines hidden earlier come back when tabs are shown again.
        parseLines(showTabs);
        requestLayout();
        invalidate();
    }

    // CLASS //

    public interface OnChordsClickListener {
        void onChordsClicked(List<ChordItem> selected);
    }
}
