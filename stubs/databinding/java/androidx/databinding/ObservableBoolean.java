/*
 * Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which no
 * registry serves. Only the members the project calls.
 */
package androidx.databinding;

/** A boolean value holder. */
public class ObservableBoolean {

    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }
}
