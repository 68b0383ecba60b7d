/*
 * Tests the full-movie home fragment inside the main activity's fragment container. An overridden
 * mock-server answer can fail any request whose q contains a given substring, or hold it until a
 * latch opens. Tests use these to create errors and to control how many of the six row searches
 * have answered. Helpers take recorded requests, skip .jpg fetches and compare q values as sets,
 * so the order of the searches does not matter. The tests cover the carousel, genre chips, movie
 * types with the shorts POST, see-all links, when content appears, error and retry, shorts parsing
 * and view binding.
 */
package com.om.fullmovie.fragments;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.om.fullmovie.AppTest;
import com.om.fullmovie.R;
import com.om.fullmovie.activities.MainActivity;
import com.om.fullmovie.activities.ViewAllFullMovieActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FullMovieFragmentTest extends AppTest {

    /**
     * These are the six row lists; openLoaded counts the screen as loaded once each one holds two
     * items.
     */
    private static final int[] ROWS = {R.id.rv_action, R.id.rv_horror, R.id.rv_drama, R.id.rv_comedy,
            R.id.rv_science_fiction, R.id.rv_old_movies};

    /**
     * Maps a q value to a latch that the server thread waits on before answering. releaseHeld
     * opens every latch after each test, so no server thread stays blocked.
     */
    private final Map<String, CountDownLatch> held = new ConcurrentHashMap<>();
    /**
     * A substring of q that makes answer return 500. It is volatile because the test thread sets
     * it and the server thread reads it.
     */
    private volatile String failing;
    private MainActivity activity;
    private FullMovieFragment fragment;

    @After
    public void releaseHeld() {
        held.values().forEach(CountDownLatch::countDown);
    }

    @Override
    protected MockResponse answer(RecordedRequest request) {
        String q = request.getRequestUrl().queryParameter("q");
        // The failure check runs before the hold, so a failing request is answered at once and
        // never waits on a latch.
        if (q != null && failing != null && q.contains(failing)) {
            return new MockResponse().setResponseCode(500);
        }
        try {
            if (q != null && held.containsKey(q)) {
                // The wait lasts at most five seconds; after that the request is answered normally
                // even if its latch was never released.
                held.get(q).await(5, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return super.answer(request);
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (FullMovieFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Waits until every row has two items, then consumes the six initial searches, so later take
     * and queries calls see only requests made after loading.
     */
    private void openLoaded() throws Exception {
        open();
        idleUntil(() -> Arrays.stream(ROWS).allMatch(id -> count(id) == 2));
        queries(6);
    }

    /**
     * Collects the next n non-image requests and stops pulling once n are taken, leaving any extra
     * requests queued for the next call. It waits until exactly n have been gathered.
     */
    private List<RecordedRequest> take(int n) throws Exception {
        List<RecordedRequest> taken = new ArrayList<>();
        idleUntil(() -> {
            for (RecordedRequest r; taken.size() < n && (r = server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
                if (!r.getPath().endsWith(".jpg")) {
                    taken.add(r);
                }
            }
            return taken.size() == n;
        });
        return taken;
    }

    /**
     * Returns a set, so order is ignored and two requests with the same q would count once.
     */
    private Set<String> queries(int n) throws Exception {
        return take(n).stream().map(r -> r.getRequestUrl().queryParameter("q")).collect(Collectors.toSet());
    }

    private int count(int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void carouselAdvancesEvery3sAndBannerTapOpensCustomTab() throws Exception {
        open();
        ViewPager2 pager = activity.findViewById(R.id.viewPagers);
        // The carousel has two banner pages.
        assertEquals(2, pager.getAdapter().getItemCount());
        ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://7268.play.gamezop.com/", tab.getDataString());
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        // Advancing the main looper three seconds moves to page 1, and another three seconds wraps
        // back to 0, because there are only two pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, pager.getCurrentItem());

        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_movies);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void genreChipReloadsRowsWithItsQueries() throws Exception {
        openLoaded();
        // chipOption2 picks Horror. The shimmer must show at once, and six searches follow: four
        // carry the genre, while the science fiction and old rows keep their fixed queries.
        activity.findViewById(R.id.chipOption2).performClick();
        assertEquals(View.GONE, visibility(R.id.main_layout));
        assertEquals(View.VISIBLE, visibility(R.id.shimmerLayout));
        assertEquals(new HashSet<>(Arrays.asList("New Releases - Latest Horror movies",
                "Trending Now - Trending Horror movies", "BlockBuster Movies - Popular Horror movies",
                "Anime - Animated Horror movies", "Latest New bollywood science fiction movies",
                "old bollywood movies")), queries(6));
        idleUntil(() -> visibility(R.id.main_layout) == View.VISIBLE);
        assertEquals(View.GONE, visibility(R.id.shimmerLayout));
    }

    @Test
    public void hollywoodPostsForShortsAndShowsThem() throws Exception {
        openLoaded();
        // Movie type 1 must also POST to a path under /shorts/; the POST is looked for among the
        // next six non-image requests. Its JSON body sends starting_point and device_id as the
        // string 0.
        fragment.setMovieType(1);
        RecyclerView shorts = activity.findViewById(R.id.rv_shorts);
        idleUntil(() -> shorts.getAdapter().getItemCount() == 2);
        RecordedRequest post = take(6).stream().filter(r -> r.getPath().startsWith("/shorts/")).findFirst().get();
        assertEquals("POST", post.getMethod());
        JSONObject body = new JSONObject(post.getBody().readUtf8());
        assertEquals("0", body.getString("starting_point"));
        assertEquals("0", body.getString("device_id"));
        // An exact layout 2000 pixels wide leaves room for both items to be attached as children.
        shorts.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        shorts.layout(0, 0, 2000, 500);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            shown.add(((TextView) shorts.getChildAt(i).findViewById(R.id.item_title)).getText().toString());
        }
        // The two shorts are compared as a set because their order is not asserted.
        assertEquals(new HashSet<>(Arrays.asList("Dance", "Song")), shown);
    }

    @Test
    public void seeAllButtonsOpenViewAllForTheirRow() throws Exception {
        openLoaded();
        int[] buttons = {R.id.see_all_action, R.id.see_all_comedy, R.id.see_all_drama,
                R.id.see_all_science_fiction_movie, R.id.see_all_horror_movie, R.id.see_all_old_movie};
        // These are the expected type extras for each button in order; every button sends category
        // Action except the last, which sends Old.
        String[] types = {"NewRelease", "Anime", "BlockBuster", "BlockBuster", "TrendingNow", "BlockBuster"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ViewAllFullMovieActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("type"));
            assertEquals(i == 5 ? "Old" : "Action", intent.getStringExtra("category"));
        }
    }

    @Test
    public void contentShowsAtTheFifthResponse() throws Exception {
        // The latch named comedy holds the anime query, and a second latch holds the old-movies
        // query, so only four of the six searches can answer at first.
        CountDownLatch comedy = new CountDownLatch(1);
        held.put("Anime - Animated Action movies", comedy);
        held.put("old bollywood movies", new CountDownLatch(1));
        open();
        // Four rows of two items make 8, and with only four responses in, the main layout must
        // still be hidden.
        idleUntil(() -> count(R.id.rv_action) + count(R.id.rv_horror) + count(R.id.rv_drama)
                + count(R.id.rv_science_fiction) == 8);
        assertEquals(View.GONE, visibility(R.id.main_layout));
        // Releasing one held search gives the fifth response, which must be enough to show the
        // main layout while the old-movies row is still empty.
        comedy.countDown();
        idleUntil(() -> visibility(R.id.main_layout) == View.VISIBLE);
        assertEquals(0, count(R.id.rv_old_movies));
    }

    @Test
    public void failedRequestShowsErrorViewAndRetryReloads() throws Exception {
        openLoaded();
        // Movie type 2 sends the animated queries, and failing its horror search must bring up the
        // error view. queries(5) consumes that load's five searches so the retry's requests can be
        // read on their own.
        failing = "Latest New animated horror movies";
        fragment.setMovieType(2);
        idleUntil(() -> visibility(R.id.error_view) == View.VISIBLE);
        queries(5);
        assertEquals(View.GONE, visibility(R.id.main_layout));
        failing = null;
        ((ViewGroup) activity.findViewById(R.id.error_view)).getChildAt(1).performClick();
        // Retry must swap the error view for the progress bar at once, before any response
        // arrives.
        assertEquals(View.VISIBLE, visibility(R.id.progress_bar));
        assertEquals(View.GONE, visibility(R.id.error_view));
        assertTrue(queries(5).contains("Latest New animated horror movies"));
        idleUntil(() -> visibility(R.id.main_layout) == View.VISIBLE);
        assertEquals(View.GONE, visibility(R.id.progress_bar));
    }

    @Test
    public void retryAfterAFailedChipReloadsThatChipsGenre() throws Exception {
        openLoaded();
        // Every query containing this substring fails, so the Horror chip's load fails. The retry
        // must repeat the Horror queries and send none of the default Action ones.
        failing = "Horror movies";
        activity.findViewById(R.id.chipOption2).performClick();
        idleUntil(() -> visibility(R.id.error_view) == View.VISIBLE);
        queries(6);
        failing = null;
        ((ViewGroup) activity.findViewById(R.id.error_view)).getChildAt(1).performClick();
        Set<String> retried = queries(6);
        assertTrue(retried.contains("New Releases - Latest Horror movies"));
        assertTrue(retried.stream().noneMatch(q -> q.contains("Action")));
    }

    @Test
    public void parseDataKeepsCode200ResponsesWithNamedUsers() throws Exception {
        openLoaded();
        RecyclerView shorts = activity.findViewById(R.id.rv_shorts);
        String two = shortItem("ana", "Dance") + "," + shortItem("raj", "Song");
        // Code 201 must be ignored even when its items are valid.
        fragment.parseData("{\"code\":\"201\",\"msg\":[" + two + "]}");
        assertEquals(0, shorts.getAdapter().getItemCount());
        // With code 200, one extra item lacking a User entry must still leave the adapter empty
        // rather than showing the two named items.
        fragment.parseData("{\"code\":\"200\",\"msg\":[" + two + ",{\"Video\":{}}]}");
        assertEquals(0, shorts.getAdapter().getItemCount());
        // Items whose User is empty or whose username is null must be dropped while the two named
        // items are kept, which gives 2.
        fragment.parseData("{\"code\":\"200\",\"msg\":[" + two + ",{\"Video\":{},\"User\":{}},"
                + "{\"Video\":{},\"User\":{\"username\":null}}]}");
        assertEquals(2, shorts.getAdapter().getItemCount());
    }

    @Test
    public void viewBindingUnbindTwiceThrows() throws Exception {
        open();
        // A second binding is made over the fragment's root view, and the generated binding must
        // allow only one unbind.
        FullMovieFragment_ViewBinding binding = new FullMovieFragment_ViewBinding(fragment, fragment.requireView());
        binding.unbind();
        assertThrows(IllegalStateException.class, binding::unbind);
    }
}
