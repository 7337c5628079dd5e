/*
 * Callback for a single retry action that takes no arguments and returns nothing.
 */
package app.rallenia.ui.adapter;

public interface Retryable {
  void retry();
}
