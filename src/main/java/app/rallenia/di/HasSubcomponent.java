package app.rallenia.di;

/**
 * Marker for fragments that are injected when they are created.
 */
public interface HasSubcomponent {
}
