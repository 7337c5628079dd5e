/*
 * Forwards a view click to an ItemClickHandler with the position fixed at construction and the
 * view that was clicked.
 */
package app.rallenia.listeners;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
  final ItemClickHandler handler;
  final int position;

  public ItemClickListener(ItemClickHandler handler, int position) {
    this.handler = handler;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    handler.onItemClick(position, v);
  }

  public interface ItemClickHandler {
    void onItemClick(int position, View item);
  }
}
