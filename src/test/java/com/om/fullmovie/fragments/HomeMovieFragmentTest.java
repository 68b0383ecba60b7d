/*
 * Checks the movies tab of MainActivity against the mock server: once the tab is picked in the
 * bottom navigation, its fragment fills four rows from search requests, and a view-all click
 * starts the grid activity. The answer override records the q parameter of every request, so a
 * test can count searches, and it fails one chosen query with status 500. The server thread writes
 * queries and reads failing while the test thread sets failing and reads queries, hence the
 * copy-on-write list and the volatile field.
 */
package com.om.fullmovie.fragments;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.om.fullmovie.AppTest;
import com.om.fullmovie.R;
import com.om.fullmovie.activities.MainActivity;
import com.om.fullmovie.activities.ViewAllFullMovieActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeMovieFragmentTest extends AppTest {

    private static final String BOLLYWOOD = "Latest New bollywood action movies";
    private final List<String> queries = new CopyOnWriteArrayList<>();
    private volatile String failing;
    private MainActivity activity;

    @Override
    protected MockResponse answer(RecordedRequest request) {
        // String.valueOf turns a missing q parameter into the text "null", so the equals below
        // never meets a null and every request still leaves an entry.
        String q = String.valueOf(request.getRequestUrl().queryParameter("q"));
        queries.add(q);
        // With failing null, q.equals(null) is false, so every request gets the inherited reply.
        return q.equals(failing) ? new MockResponse().setResponseCode(500) : super.answer(request);
    }

    @Before
    public void start() {
        // setup() runs the activity through create, start and resume, so the bottom navigation
        // exists before a test touches it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The fragment switch is not immediate, so this waits until the container holds a
     * HomeMovieFragment before returning its root view.
     */
    private View openTab() throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_movies);
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeMovieFragment);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    @Test
    public void rowsFilledBySearchAndViewAllOpensGrid() throws Exception {
        View tab = openTab();
        // main_layout turning visible marks the end of loading, so the row counts are only read
        // after that.
        idleUntil(() -> tab.findViewById(R.id.main_layout).getVisibility() == View.VISIBLE);
        for (int row : new int[]{R.id.rv_action, R.id.rv_science_fiction, R.id.rv_comedy, R.id.rv_horror}) {
            assertEquals(2, ((RecyclerView) tab.findViewById(row)).getAdapter().getItemCount());
        }
        // The bollywood search must be sent exactly twice and the south one once, so repeated
        // queries are sent again rather than shared.
        assertEquals(2, Collections.frequency(queries, BOLLYWOOD));
        assertEquals(1, Collections.frequency(queries, "Latest New south action movies"));

        tab.findViewById(R.id.view_all_horror).performClick();
        // Idling the main looper runs any work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewAllFullMovieActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("NewRelease", started.getStringExtra("type"));
        assertEquals("Romantic", started.getStringExtra("category"));
    }

    @Test
    public void failingSearchShowsErrorAndRetryReloads() throws Exception {
        // Set before the tab opens, so the very first load already hits the 500 reply.
        failing = "Latest New animated action movies";
        View tab = openTab();
        View error = tab.findViewById(R.id.error_view);
        idleUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.main_layout).getVisibility());

        // Cleared before the retry so the reload gets normal replies; child 1 of the ErrorView is
        // its Retry button, added after the message.
        failing = null;
        ((ViewGroup) error).getChildAt(1).performClick();
        // Read straight after the click, before any idling, so the switch to the progress bar must
        // happen synchronously in the retry handler.
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.progress_bar).getVisibility());
        idleUntil(() -> tab.findViewById(R.id.main_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        for (int row : new int[]{R.id.rv_action, R.id.rv_science_fiction, R.id.rv_comedy, R.id.rv_horror}) {
            assertEquals(2, ((RecyclerView) tab.findViewById(row)).getAdapter().getItemCount());
        }
    }
}
