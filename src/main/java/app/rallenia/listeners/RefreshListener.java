/*
 * Turns a SwipeRefreshLayout pull-to-refresh into a refreshAt call on its handler, passing the
 * position that was fixed when the listener was built.
 */
package app.rallenia.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final RefreshHandler handler;
  final int position;

  public RefreshListener(RefreshHandler handler, int position) {
    this.handler = handler;
    this.position = position;
  }

  @Override
  public void onRefresh() {
    handler.refreshAt(position);
  }

  public interface RefreshHandler {
    void refreshAt(int position);
  }
}
