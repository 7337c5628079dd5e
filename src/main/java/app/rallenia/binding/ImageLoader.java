package app.rallenia.binding;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.rallenia.R;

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
     * A null url shows the placeholder, so a reused row does not keep the previous row's image.
     */
    public void loadImage(ImageView imageView, String url) {
        Glide.with(fragment).load(url).fallback(R.drawable.image_placeholder).into(imageView);
    }
}
