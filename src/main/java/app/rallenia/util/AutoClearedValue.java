package app.rallenia.util;

import androidx.fragment.app.Fragment;

/**
 * Holds a value for as long as the fragment's current view lives; get() returns null once that
 * view has been destroyed.
 */
public class AutoClearedValue<T> {
    private final FragmentProperty holder;

    public AutoClearedValue(Fragment fragment, T value) {
        holder = FragmentPropertyFactory.create(fragment);
        holder.set(value);
    }

    @SuppressWarnings("unchecked")
    public T get() {
        return (T) holder.get();
    }
}
