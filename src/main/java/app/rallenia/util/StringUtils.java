/*
 * Compares two objects that may be null; two nulls are equal.
 */
package app.rallenia.util;

/**
 * Null-safe equality helpers.
 */
public class StringUtils {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
