/*
 * Stand-in for the androidx data binding adapters library (androidx.databinding:databinding-adapters),
 * which no registry serves. Only the members the project calls.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text, leaving the view alone when it already shows that text. */
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
