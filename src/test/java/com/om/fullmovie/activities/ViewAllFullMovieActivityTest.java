/*
 * Tests the grid screen that lists full movies for a movie type and category. An overridden
 * mock-server answer records, in arrival order, the q parameter of each search request and can be
 * switched to answer 500. Tests use this to check the query chosen for each type and category
 * pair, the error view and retry, and which drawer item is checked. The first test also drives the
 * drawer: picking a category reloads with a new query and retitles the toolbar, the toolbar's
 * image button opens the right-hand drawer, the first back press closes it and only the second
 * finishes the activity.
 */
package com.om.fullmovie.activities;

import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.om.fullmovie.AppTest;
import com.om.fullmovie.R;
import com.om.fullmovie.enums.MovieCategory;
import com.om.fullmovie.enums.MovieType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ViewAllFullMovieActivityTest extends AppTest {

    /**
     * A copy-on-write list because the mock server adds from its own thread while the test thread
     * reads.
     */
    private final List<String> queries = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the test thread sets it and answer reads it on the server thread.
     */
    private volatile boolean failing;

    @Override
    protected MockResponse answer(RecordedRequest request) {
        // Only search paths are recorded, so queries.size() counts searches and nothing else.
        if (request.getPath().startsWith("/omtech/search")) {
            queries.add(request.getRequestUrl().queryParameter("q"));
        }
        // While failing is set, every request gets a 500, not only searches.
        return failing ? new MockResponse().setResponseCode(500) : super.answer(request);
    }

    private static ViewAllFullMovieActivity open(MovieCategory category, MovieType type) {
        return Robolectric.buildActivity(ViewAllFullMovieActivity.class,
                ViewAllFullMovieActivity.getInstance(RuntimeEnvironment.getApplication(), category, type)).setup().get();
    }

    /**
     * Returns the nth recorded query, counting from 1: query(2) waits for two searches and returns
     * queries.get(1).
     */
    private String query(int n) throws Exception {
        idleUntil(() -> queries.size() >= n);
        return queries.get(n - 1);
    }

    @Test
    public void gridForTypeAndCategoryAndDrawerSwitchesCategory() throws Exception {
        ViewAllFullMovieActivity activity = open(MovieCategory.Action, MovieType.NewRelease);
        RecyclerView grid = activity.findViewById(R.id.rv_all_full_movies);
        TextView title = activity.findViewById(R.id.toolbar_title);
        assertEquals("New Releases - Latest action movies", query(1));
        idleUntil(() -> grid.getVisibility() == View.VISIBLE);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The grid must use three columns.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("NewRelease : Action", title.getText().toString());

        // Calling the listener directly with the Horror menu item mimics a drawer selection.
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.horror));
        assertEquals("New Releases - Latest horror movies", query(2));
        assertEquals("NewRelease : Horror", title.getText().toString());
        idleUntil(() -> grid.getVisibility() == View.VISIBLE);
        assertEquals(2, grid.getAdapter().getItemCount());

        DrawerLayout drawer = activity.findViewById(R.id.drawerLy);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation icon is reached as an ImageButton child rather than by id, so
        // every ImageButton child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The drawer slides open with an animation, so the main looper is advanced a second and
        // computeScroll is called to settle it before checking visibility.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        assertTrue(drawer.isDrawerVisible(Gravity.RIGHT));
        // The animated open only guarantees the drawer is visible; opening it without animation
        // makes isDrawerOpen true for the back-press check.
        drawer.openDrawer(Gravity.RIGHT, false);
        // With the drawer open, back must close it and leave the activity running; the second back
        // press, with the drawer closed, finishes it.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failureShowsErrorAndRetryReloads() throws Exception {
        // Set before opening so the very first load gets a 500.
        failing = true;
        ViewAllFullMovieActivity activity = open(MovieCategory.Comedy, MovieType.Anime);
        View error = activity.findViewById(R.id.error_view);
        RecyclerView grid = activity.findViewById(R.id.rv_all_full_movies);
        idleUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, grid.getVisibility());

        // Failing is cleared before the retry click so the reload receives normal responses; child
        // 1 of the error view is clicked as the retry control.
        failing = false;
        ((ViewGroup) error).getChildAt(1).performClick();
        idleUntil(() -> grid.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void typeAndCategoryPickQueryAndCheckedDrawerItem() throws Exception {
        // Each row holds type, category, expected query and the index of the drawer item that
        // should be checked. A null query means no search is expected, and -1 means no item is
        // checked. For example, NewRelease with Old sends nothing, while BlockBuster with Old
        // sends the old-movies query.
        Object[][] cells = {
                {MovieType.NewRelease, MovieCategory.Romantic, "New Releases - Latest romantic movies", 4},
                {MovieType.NewRelease, MovieCategory.Old, null, -1},
                {MovieType.Anime, MovieCategory.Drama, "Anime - Animated drama movies", 1},
                {MovieType.TrendingNow, MovieCategory.Science, "Trending Now - Trending science fiction movies", 5},
                {MovieType.BlockBuster, MovieCategory.Action, "BlockBuster Movies - Popular action movies", 0},
                {MovieType.BlockBuster, MovieCategory.Old, "Old bollywood movies", -1},
                {MovieType.TrendingNow, MovieCategory.Comedy, "Trending Now - Trending comedy movies", 2},
        };
        int sent = 0;
        for (Object[] cell : cells) {
            ViewAllFullMovieActivity activity = open((MovieCategory) cell[1], (MovieType) cell[0]);
            // sent counts only the cells that issue a search, so query(++sent) stays aligned with
            // the recorded order when a cell sends nothing.
            if (cell[2] != null) {
                assertEquals(cell[2], query(++sent));
            }
            Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                // The message names the category and index, so a failure shows which cell and item
                // differ.
                assertEquals(cell[1] + " item " + i, i == (int) cell[3], menu.getItem(i).isChecked());
            }
        }
        // No extra searches may arrive, which also confirms that the NewRelease and Old cell sent
        // none.
        assertEquals(sent, queries.size());
    }
}
