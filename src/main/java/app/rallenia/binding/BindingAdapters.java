package app.rallenia.binding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * Static binding adapters shared by all bindings.
 */
public class BindingAdapters {

    /**
     * A hidden view takes no space.
     */
    public static void setVisible(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * A highlighted text is bold.
     */
    public static void setHighlighted(TextView view, boolean highlighted) {
        view.setTypeface(Typeface.create(view.getTypeface(), highlighted ? Typeface.BOLD : Typeface.NORMAL));
    }
}
