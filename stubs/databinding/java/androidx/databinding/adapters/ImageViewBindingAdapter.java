/*
 * Stand-in for the androidx data binding adapters library (androidx.databinding:databinding-adapters),
 * which no registry serves. Only the members the project calls.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
