/*
 * Swaps fragments in the activity's container view through its support FragmentManager. Search,
 * favorites and home replace the container without a back stack entry. Song and author screens are
 * tagged with their id and added to the back stack, so Back returns to the previous screen. The
 * author screen also animates a shared element from the view passed in.
 */
package app.rallenia.ui.adapter;

import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.transition.Fade;

import app.rallenia.MainActivity;
import app.rallenia.R;
import app.rallenia.ui.favorites.FavoritesFragment;
import app.rallenia.ui.home.HomeFragment;
import app.rallenia.ui.screens.AuthorFragment;
import app.rallenia.ui.screens.SearchFragment;
import app.rallenia.ui.song.SongFragment;
import app.rallenia.ui.transition.SearchTransition;

public class Navigator {
  private final int containerId;
  private final FragmentManager fragmentManager;

  public Navigator(MainActivity activity) {
    this.containerId = R.id.container;
    this.fragmentManager = activity.getSupportFragmentManager();
  }

  public void showSearch() {
    SearchFragment searchFragment = new SearchFragment();
    fragmentManager.beginTransaction()
        .replace(containerId, searchFragment)
        .commit();
  }

  public void showSong(int songId) {
    SongFragment songFragment = SongFragment.newInstance(songId);
    // Tags look like song/42, so the fragment can later be found by tag.
    String tag = "song/" + songId;
    fragmentManager.beginTransaction()
      .replace(containerId, songFragment, tag)
      .addToBackStack(null)
      .commit();
  }

  public void showAuthor(int authorId, View sharedImageView) {
    AuthorFragment authorFragment = AuthorFragment.Companion.newInstance(authorId);
    String tag = "author/" + authorId;
    // Transitions and the transition name are set only on API 21 and above. The shared element is
    // added to the transaction on every API level, under the same name given to the view: for
    // example, author 7 uses sharedImage7.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      authorFragment.setSharedElementEnterTransition(new SearchTransition());
      authorFragment.setEnterTransition(new Fade());
      authorFragment.setSharedElementReturnTransition(new SearchTransition());
      ViewCompat.setTransitionName(sharedImageView, "sharedImage" + authorId);
    }
    fragmentManager.beginTransaction()
            .addSharedElement(sharedImageView, "sharedImage" + authorId)
            .replace(containerId, authorFragment, tag)
            .addToBackStack(null)
            .commit();
  }

  public void showFavorites() {
    FavoritesFragment favoritesFragment = new FavoritesFragment();
    fragmentManager.beginTransaction()
      .replace(containerId, favoritesFragment)
      .commit();
  }

  public void showHome() {
    HomeFragment homeFragment = new HomeFragment();
    fragmentManager.beginTransaction()
      .replace(containerId, homeFragment)
      .commit();
  }
}
