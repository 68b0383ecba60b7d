/*
 * Swaps three top-level screens in one fragment container by replacing its fragment whenever a
 * bottom navigation item is chosen. Any item other than Movies or Trending, and the first launch,
 * shows FullMovieFragment. The options menu has one handled action, which opens ExtraBottomDialog;
 * other items go to the superclass.
 */
package com.om.fullmovie.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.om.fullmovie.R;
import com.om.fullmovie.fragments.ExtraBottomDialog;
import com.om.fullmovie.fragments.FullMovieFragment;
import com.om.fullmovie.fragments.HomeMovieFragment;
import com.om.fullmovie.fragments.TrendingFragment;

/**
 * Launcher: the bottom navigation swaps Home, Movies and Trending in the fragment container, and
 * the toolbar action opens ExtraBottomDialog.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity's onCreate has already set activity_main, so bottom_nav can be found here.
        super.onCreate(savedInstanceState);
        BottomNavigationView bottomNav = findViewById(R.id.bottom_nav);
        // A new fragment is built on every selection, so returning to a tab starts it fresh.
        // Returning true lets the bar mark the item as selected.
        bottomNav.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.nav_movies) {
                showFragment(HomeMovieFragment.createFragment());
            } else if (item.getItemId() == R.id.nav_trending) {
                showFragment(new TrendingFragment());
            } else {
                showFragment(FullMovieFragment.createFragment());
            }
            return true;
        });
        // After a recreation (night mode, rotation) the fragment manager restores the shown tab.
        if (savedInstanceState == null) {
            showFragment(FullMovieFragment.createFragment());
        }
    }

    private void showFragment(Fragment fragment) {
        // replace drops whatever the container held. The transaction is not added to the back
        // stack, so Back leaves the activity instead of returning to the previous tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            // The tag "extra" names the dialog in the fragment manager.
            new ExtraBottomDialog().show(getSupportFragmentManager(), "extra");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean showActionBar() {
        return true;
    }

    @Override
    protected boolean showBackButton() {
        return false;
    }

    @Override
    protected boolean showBannerAd() {
        return false;
    }

    @Override
    protected String setActionBarTitle() {
        return getString(R.string.app_name);
    }
}
