/*
 * Stand-in for the androidx data binding adapters library (androidx.databinding:databinding-adapters),
 * which no registry serves. Only the members the project calls.
 */
package androidx.databinding.adapters;

import android.widget.SeekBar;

public class SeekBarBindingAdapter {

    /** Sets the progress, leaving the bar alone when it is already there. */
    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }
}
