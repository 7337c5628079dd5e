package app.rallenia.binding;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Loads images for a fragment's bindings, so loads stop with the fragment.
 */
public class ImageLoader {

    private final Fragment fragment;

    public ImageLoader(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null url clears the view, so a reused row does not keep the previous row's image.
     */
    public void loadImage(ImageView imageView, String url) {
        Glide.with(fragment).load(url).into(imageView);
    }
}
