package app.rallenia.ui.adapter;

/**
 * Clicks on the song screen: play, tabs, the settings drawer, favorite and the two transpose
 * texts either side of the tonality.
 */
public interface ChordsListener {
  void onPlayToggle();

  void onTabsToggle();

  void onDrawerToggle();

  void onFavoriteToggle();

  void onTransposeUp();

  void onTransposeDown();
}
