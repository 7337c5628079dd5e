/*
 * Stand-in for the androidx data binding adapters library (androidx.databinding:databinding-adapters),
 * which no registry serves. Only the members the project calls.
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    /** Sets the checked state, leaving the button alone when it already has it. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
