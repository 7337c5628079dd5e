/*
 * Hosts the app's screens under a bottom navigation bar: menu selections call the injected
 * Navigator to show search, favorites or home, and other code can hide or show the bar with a 200
 * ms height animation. navigator is written by MainActivityInjector and must be set before
 * onCreate on a fresh start, which uses it at once. navigationHeight is shared by the hide and
 * show paths so the bar grows back to the height it had when collapsed.
 */
package app.rallenia;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.rallenia.ui.adapter.Navigator;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.android.HasAndroidInjector {

    /**
     * Set only through MainActivityInjector. androidInjector() returns it unchanged, so it is null until that
     * setter runs.
     */
    dagger.android.DispatchingAndroidInjector<Object> fragmentInjector;

    public dagger.android.DispatchingAndroidInjector<Object> getFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public dagger.android.AndroidInjector<Object> androidInjector() {
        return getFragmentInjector();
    }

    /**
     * Height to restore on expand; read in onCreate and refreshed each time a collapse starts.
     */
    int navigationHeight;
    Navigator navigator;

    private boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search_songs) {
            navigator.showSearch();
        } else if (item.getItemId() == R.id.favorites) {
            navigator.showFavorites();
        } else if (item.getItemId() == R.id.home) {
            navigator.showHome();
        }
        // The item is checked here by hand; returning false tells the view not to mark the
        // selection itself.
        item.setChecked(true);
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // Home is shown only on a first start; after a recreation savedInstanceState is non-null
        // and this call is skipped.
        if (savedInstanceState == null) {
            navigator.showHome();
        }
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigationHeight = navigation.getMeasuredHeight();
        navigation.setOnNavigationItemSelectedListener(item -> MainActivity.this.onNavigationItemSelected(item));
    }

    private static void collapseNavigationBar(BottomNavigationView v, ValueAnimator animation) {
        Integer height = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = height;
        v.requestLayout();
        // The collapse ends at 1, not 0, so reaching 1 marks its end and hides the bar;
        // showBottomNavigation relies on that visibility to know it is collapsed.
        if (height <= 1) {
            v.setVisibility(View.INVISIBLE);
        }
    }

    private static void expandNavigationBar(BottomNavigationView v, ValueAnimator animation) {
        Integer height = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = height;
        v.requestLayout();
    }


    public void hideBottomNavigation() {
        BottomNavigationView navigation = findViewById(R.id.navigation);
        if (navigation.getVisibility() == View.VISIBLE) {
            navigationHeight = navigation.getMeasuredHeight();
            ValueAnimator collapseAnimation = ValueAnimator.ofInt(navigationHeight, 1);
            collapseAnimation.setDuration(200);
            collapseAnimation.addUpdateListener(animation -> MainActivity.collapseNavigationBar(navigation, animation));
            collapseAnimation.start();
        }
    }

    public void showBottomNavigation() {
        BottomNavigationView navigation = findViewById(R.id.navigation);
        // Does nothing while the bar is visible; the bar is made visible first so its growth from
        // 1 to navigationHeight can be seen.
        if (navigation.getVisibility() != View.VISIBLE) {
            navigation.setVisibility(View.VISIBLE);
            ValueAnimator expandAnimation = ValueAnimator.ofInt(1, navigationHeight);
            expandAnimation.setDuration(200);
            expandAnimation.addUpdateListener(animation -> MainActivity.expandNavigationBar(navigation, animation));
            expandAnimation.start();
        }
    }
}
