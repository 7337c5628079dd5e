package app.rallenia.util;

import androidx.fragment.app.Fragment;

/**
 * Builds the view-scoped property delegates a fragment uses for its binding and adapter.
 */
public final class FragmentPropertyFactory {
    private FragmentPropertyFactory() {
    }

    public static FragmentProperty create(Fragment fragment) {
        return new FragmentProperty(fragment);
    }
}
