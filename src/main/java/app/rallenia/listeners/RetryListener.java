/*
 * Implements Retryable by calling retryAt on its handler with the position it was created for, so
 * a shared handler knows which row asked.
 */
package app.rallenia.listeners;

import app.rallenia.ui.adapter.Retryable;

public final class RetryListener implements Retryable {
  final RetryHandler handler;
  final int position;

  public RetryListener(RetryHandler handler, int position) {
    this.handler = handler;
    this.position = position;
  }

  @Override
  public void retry() {
    handler.retryAt(position);
  }

  public interface RetryHandler {
    void retryAt(int position);
  }
}
