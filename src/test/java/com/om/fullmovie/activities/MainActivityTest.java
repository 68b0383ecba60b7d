/*
 * Robolectric tests of MainActivity. The home screen fills its rows from the AppTest server,
 * bottom navigation swaps the fragment in R.id.fragment_container, and the settings menu item
 * opens ExtraBottomDialog.
 */
package com.om.fullmovie.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.om.fullmovie.AppTest;
import com.om.fullmovie.R;
import com.om.fullmovie.fragments.ExtraBottomDialog;
import com.om.fullmovie.fragments.FullMovieFragment;
import com.om.fullmovie.fragments.HomeMovieFragment;
import com.om.fullmovie.fragments.TrendingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsHomeRowsFromTheServer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View main = activity.findViewById(R.id.main_layout);
        // main_layout turns visible once the home data has arrived.
        idleUntil(() -> main.getVisibility() == View.VISIBLE);
        // Two items, as every list the test server answers holds two entries.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_action)).getAdapter().getItemCount());
    }

    @Test
    public void toolbarAndBottomNavSwitchTabsAndOpenSettings() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Full Movie", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // The home tab is shown first, before any selection.
        assertTrue(shown(activity) instanceof FullMovieFragment);
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        // Selecting an item swaps the fragment through a transaction, so shown() idles the looper
        // before reading the container.
        nav.setSelectedItemId(R.id.nav_movies);
        assertTrue(shown(activity) instanceof HomeMovieFragment);
        nav.setSelectedItemId(R.id.nav_trending);
        assertTrue(shown(activity) instanceof TrendingFragment);
        nav.setSelectedItemId(R.id.nav_home);
        assertTrue(shown(activity) instanceof FullMovieFragment);
        // The sheet is shown by its own transaction under the tag "extra", so the looper is idled
        // before looking it up.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("extra") instanceof ExtraBottomDialog);
    }

    /**
     * Runs pending transactions, then returns whatever fragment fills the container.
     */
    private static Object shown(MainActivity activity) {
        shadowOf(activity.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
