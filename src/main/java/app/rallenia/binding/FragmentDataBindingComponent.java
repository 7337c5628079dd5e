package app.rallenia.binding;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;

/**
 * A fragment's binding component: its bindings load images through the fragment.
 */
public class FragmentDataBindingComponent implements DataBindingComponent {

    private final ImageLoader imageLoader;

    public FragmentDataBindingComponent(Fragment fragment) {
        this.imageLoader = new ImageLoader(fragment);
    }

    @Override
    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
