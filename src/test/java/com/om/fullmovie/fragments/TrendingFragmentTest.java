/*
 * Checks the trending tab of MainActivity: it loads region and category lists from the mock
 * server, shows a grid of trending videos, and reloads for the region and category picked when
 * apply is clicked. The answer override records every request's q parameter and, while noRegions
 * is set, answers the regions path with 204 so that call gets an empty body. A third test drives
 * the search field's done action, online and offline. Each test starts from openTab, which leaves
 * the tab's root view in tab.
 */
package com.om.fullmovie.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.om.fullmovie.AppTest;
import com.om.fullmovie.R;
import com.om.fullmovie.activities.MainActivity;
import com.om.fullmovie.activities.SearchVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrendingFragmentTest extends AppTest {

    private final List<String> queries = new CopyOnWriteArrayList<>();
    private volatile boolean noRegions;
    private MainActivity activity;
    private View tab;

    @Override
    protected MockResponse answer(RecordedRequest request) {
        queries.add(String.valueOf(request.getRequestUrl().queryParameter("q")));
        // The path check needs endsWith because the regions call's path carries a prefix; other
        // calls still get the inherited reply.
        if (noRegions && request.getRequestUrl().encodedPath().endsWith("/regions")) {
            return new MockResponse().setResponseCode(204);
        }
        return super.answer(request);
    }

    @Before
    public void openTab() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_trending);
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TrendingFragment);
        tab = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    @Test
    public void showsTrendingOfPickedRegionAndCategory() throws Exception {
        Spinner regions = tab.findViewById(R.id.region_spinner);
        Spinner categories = tab.findViewById(R.id.video_category_spinner);
        RecyclerView grid = tab.findViewById(R.id.rv_all_full_movies);
        // Both conditions are needed: the category adapter shows the category list arrived, and
        // the visible grid shows the first trending load finished.
        idleUntil(() -> categories.getAdapter() != null && grid.getVisibility() == View.VISIBLE);
        // The initial query pairs the default category with region US; traced with item 1 below,
        // category "Sports US" and the region shown as "India" give "Sports US Trending Videos
        // IN", so the spinner shows names while the query uses codes.
        assertTrue(queries.contains("Trailers Trending Videos US"));
        assertEquals("India", regions.getAdapter().getItem(1));
        assertEquals("Sports US", categories.getAdapter().getItem(1));
        assertEquals(2, grid.getAdapter().getItemCount());

        regions.setSelection(1);
        categories.setSelection(1);
        tab.findViewById(R.id.apply).performClick();
        idleUntil(() -> queries.contains("Sports US Trending Videos IN"));
    }

    @Test
    public void emptyRegionsReplyOnRetryKeepsTheList() throws Exception {
        Spinner categories = tab.findViewById(R.id.video_category_spinner);
        RecyclerView grid = tab.findViewById(R.id.rv_all_full_movies);
        idleUntil(() -> categories.getAdapter() != null && grid.getVisibility() == View.VISIBLE);
        // Switched on only after the first load, so just the retry's regions request gets the 204
        // reply.
        noRegions = true;
        ((ViewGroup) tab.findViewById(R.id.error_view)).getChildAt(1).performClick();
        // region is private, so reflection reads it; its turning null shows the empty regions
        // reply has been handled.
        Field region = TrendingFragment.class.getDeclaredField("region");
        region.setAccessible(true);
        Object fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        idleUntil(() -> region.get(fragment) == null);
        // The grid must stay visible, so an empty regions reply keeps the list already shown.
        assertEquals(View.VISIBLE, grid.getVisibility());
    }

    @Test
    public void searchDoneOpensSearchOrToastsOffline() {
        EditText search = tab.findViewById(R.id.editsearch);
        search.setText("comets");
        // onEditorAction with IME_ACTION_DONE stands in for pressing the keyboard's done key.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("comets", started.getStringExtra("query"));

        // A null active network makes the device look offline, so the same action must start no
        // activity and show the no_network toast.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
    }
}
