package app.rallenia.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Holds a value that belongs to a fragment's view, as a property delegate. Setting it while the
 * view exists keeps it until that view is destroyed; after that the value reads as null.
 */
public final class FragmentProperty implements ReadWriteProperty<Fragment, Object> {
    private final Fragment fragment;
    private Object value;
    private FragmentManager fragmentManager;

    private final FragmentManager.FragmentLifecycleCallbacks viewDestroyedCallback =
            new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                    if (f == fragment) {
                        value = null;
                        fm.unregisterFragmentLifecycleCallbacks(this);
                        fragmentManager = null;
                    }
                }
            };

    FragmentProperty(Fragment fragment) {
        this.fragment = fragment;
    }

    Object get() {
        return value;
    }

    /**
     * Watches the fragment's manager from the first set after each view is created, since a
     * fragment has no manager yet when its delegates are built.
     */
    void set(Object value) {
        this.value = value;
        if (fragmentManager == null) {
            fragmentManager = fragment.requireFragmentManager();
            fragmentManager.registerFragmentLifecycleCallbacks(viewDestroyedCallback, false);
        }
    }

    @Override
    public Object getValue(Fragment thisRef, KProperty<?> property) {
        return get();
    }

    @Override
    public void setValue(Fragment thisRef, KProperty<?> property, Object value) {
        set(value);
    }
}
