package com.fennorix.libs.chorddroid.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fennorix.libs.chorddroid.chords.ChordShape;
import com.fennorix.libs.chorddroid.chords.ChordTable;

/**
 * Draws the diagram of one chord: its name, six strings, the frets, a dot with the finger number
 * per fretted string, x over muted and o over open strings.
 */
public class ChordTextureView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fingerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String name;
    private ChordShape shape;

    public ChordTextureView(Context context) {
        this(context, null);
    }

    public ChordTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(2);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        fingerPaint.setColor(Color.WHITE);
        fingerPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows chord name in its variant (0 the first shape, 1 the one twelve frets up, where the
     * table has it). A name with no shape shows only the name.
     */
    public void setChord(String name, int variant) {
        this.name = name;
        this.shape = findShape(name, variant);
        invalidate();
    }

    static ChordShape findShape(String name, int variant) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        // "F#m7/C#": note F#, suffix m7; the bass does not change the shape
        int slash = name.indexOf('/');
        String chord = slash > 0 ? name.substring(0, slash) : name;
        int noteEnd = chord.length() > 1 && (chord.charAt(1) == '#' || chord.charAt(1) == 'b') ? 2 : 1;
        String note = chord.substring(0, noteEnd);
        String suffix = chord.substring(noteEnd);
        ChordShape[] shapes = ChordTable.chordShapes.get(note + suffix);
        if (shapes != null) {
            return variant < shapes.length && shapes[variant] != null ? shapes[variant] : shapes[0];
        }
        // not in the table: take the same suffix on the note's family and move it up by the offset
        String root = ChordTable.noteToRoot.get(note);
        shapes = root == null ? null : ChordTable.chordShapes.get(root + suffix);
        if (shapes == null) {
            return null;
        }
        int offset = ChordTable.noteOffsets.get(note);
        ChordShape family = shapes[0];
        int[] frets = new int[family.frets.length];
        for (int i = 0; i < frets.length; i++) {
            frets[i] = family.frets[i] < 0 ? -1 : family.frets[i] + offset;
        }
        return new ChordShape(family.position, frets, family.fingers);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float textSize = Math.max(h / 10, 1);
        textPaint.setTextSize(textSize);
        if (name != null) {
            canvas.drawText(name, w / 2, textSize, textPaint);
        }
        if (shape == null) {
            return;
        }
        int highest = 0;
        for (int fret : shape.frets) {
            highest = Math.max(highest, fret);
        }
        int rows = Math.max(4, highest - shape.position);
        float left = w * 0.25f;
        float right = w * 0.8f;
        float top = textSize * 2.5f;
        float bottom = h - textSize * 0.5f;
        float stringGap = (right - left) / (shape.frets.length - 1);
        float fretGap = (bottom - top) / rows;
        float radius = Math.min(stringGap, fretGap) * 0.4f;
        fingerPaint.setTextSize(radius * 1.4f);
        for (int i = 0; i < shape.frets.length; i++) {
            canvas.drawLine(left + i * stringGap, top, left + i * stringGap, bottom, linePaint);
        }
        for (int r = 0; r <= rows; r++) {
            canvas.drawLine(left, top + r * fretGap, right, top + r * fretGap, linePaint);
        }
        if (shape.position == 0) {
            // the nut
            canvas.drawRect(left, top - 4, right, top, linePaint);
        } else {
            canvas.drawText(shape.position + "fr", left / 2, top + textSize / 3, textPaint);
        }
        for (int i = 0; i < shape.frets.length; i++) {
            int fret = shape.frets[i];
            float x = left + i * stringGap;
            if (fret < 0) {
                canvas.drawText("x", x, top - textSize * 0.4f, textPaint);
            } else if (fret == 0) {
                canvas.drawText("o", x, top - textSize * 0.4f, textPaint);
            } else {
                // a fret at the position itself lies on the top line
                float y = top + Math.max(fret - shape.position - 0.5f, 0) * fretGap;
                canvas.drawCircle(x, y, radius, linePaint);
                if (shape.fingers[i] > 0) {
                    canvas.drawText(String.valueOf(shape.fingers[i]), x, y + radius / 2, fingerPaint);
                }
            }
        }
    }
}
