/*
 * Tests the list adapters on their own, hosting each one in a fresh RecyclerView set as the
 * content of a plain AppCompatActivity and laid out at 1000 by 1000 so that rows become child
 * views. Video card adapters built from YoutubeResult JSON must show the title, load a thumbnail
 * from the mock server and open the player. Movie and TV brief adapters must open their detail
 * screen with the id, open video search with the title, and ignore taps after
 * notifyDataSetChanged. The anime and celebrity adapters must append on each update, and the
 * trending adapter must open the player.
 */
package com.om.fullmovie.adapters;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.om.fullmovie.AppTest;
import com.om.fullmovie.R;
import com.om.fullmovie.activities.MovieDetailActivity;
import com.om.fullmovie.activities.SearchVideoActivity;
import com.om.fullmovie.activities.TVShowDetailActivity;
import com.om.fullmovie.activities.VideoPlayerActivity;
import com.om.fullmovie.models.YoutubeResult;
import com.om.fullmovie.network.Anime;
import com.om.fullmovie.network.Celebs;
import com.om.fullmovie.network.movies.MovieBrief;
import com.om.fullmovie.network.tvshows.TVShowBrief;
import com.om.fullmovie.network.videos.Video;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AdaptersTest extends AppTest {

    /**
     * Decoded and returned as the body of every request ending in .jpg, so thumbnail loads finish
     * with this payload instead of the default answer.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=";
    private final Gson gson = new Gson();
    /**
     * Host activity, built again before each test; every started intent is read from its shadow.
     */
    private AppCompatActivity activity;

    @Override
    protected MockResponse answer(RecordedRequest request) {
        if (request.getPath().endsWith(".jpg")) {
            // Other paths fall through to the inherited answer, so search responses are unchanged.
            return new MockResponse().setBody(new Buffer().write(ByteString.decodeBase64(PNG)));
        }
        return super.answer(request);
    }

    @Before
    public void host() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void movieCardsShowTitleAndThumbnailAndOpenThePlayer() throws Exception {
        List<YoutubeResult> results = Collections.singletonList(gson.fromJson(result("Night Train", "nt1"), YoutubeResult.class));
        // One single-item list feeds three adapters. The related adapter uses different view ids
        // for title and image, which is why checkCard takes the ids as arguments.
        ActionMovieAdapter row = new ActionMovieAdapter();
        row.setYoutubeList(results);
        ViewAllFullMovieAdapter grid = new ViewAllFullMovieAdapter();
        grid.setFullMovies(results);
        RelatedVideoAdapter related = new RelatedVideoAdapter();
        related.setYoutubeList(results);
        checkCard(row, R.id.item_title, R.id.item_thumbnail);
        checkCard(grid, R.id.item_title, R.id.item_thumbnail);
        checkCard(related, R.id.video_title, R.id.video_poster);
    }

    @Test
    public void movieAndTvCardsOpenDetailsAndVideoSearch() {
        List<MovieBrief> movies = Collections.singletonList(gson.fromJson("{\"id\":5,\"title\":\"Dune\"}", MovieBrief.class));
        List<TVShowBrief> shows = Collections.singletonList(gson.fromJson("{\"id\":6,\"original_name\":\"Dark\"}", TVShowBrief.class));
        // Movie cards must send the id under movie_id and TV cards under tv_show_id, each to its
        // own detail screen.
        checkBrief(new MovieBriefsLargeAdapter(activity, movies), "Dune", MovieDetailActivity.class, "movie_id", 5);
        checkBrief(new MovieBriefsSmallAdapter(activity, movies), "Dune", MovieDetailActivity.class, "movie_id", 5);
        checkBrief(new TVShowBriefsLargeAdapter(activity, shows), "Dark", TVShowDetailActivity.class, "tv_show_id", 6);
        checkBrief(new TVShowBriefsSmallAdapter(activity, shows), "Dark", TVShowDetailActivity.class, "tv_show_id", 6);
    }

    @Test
    public void animeAndCelebGridsShowNamesAndAppend() {
        AnimeListAdapter anime = new AnimeListAdapter();
        // Two items and then one item give a count of 3, so updateData has to append rather than
        // replace; the appended item must appear as the third row.
        anime.updateData(Arrays.asList(anime("Mushi"), anime("Kaze")));
        anime.updateData(Collections.singletonList(anime("Hana")));
        assertEquals(3, anime.getItemCount());
        assertEquals("Hana", text(show(anime).getChildAt(2), R.id.item_title));
        CelebsListAdapter celebs = new CelebsListAdapter();
        // The celebrity adapter gets the same check through two single-item updates, and the
        // earlier name must stay first.
        celebs.updateData(Collections.singletonList(gson.fromJson("{\"name\":\"Ada Reyes\"}", Celebs.CelebsResult.class)));
        celebs.updateData(Collections.singletonList(gson.fromJson("{\"name\":\"Ben Ito\"}", Celebs.CelebsResult.class)));
        RecyclerView people = show(celebs);
        assertEquals("Ada Reyes", text(people.getChildAt(0), R.id.item_title));
        assertEquals("Ben Ito", text(people.getChildAt(1), R.id.item_title));
    }

    @Test
    public void trendingCellShowsVideoNameAndOpensThePlayer() {
        TrendingVideoAdapter adapter = new TrendingVideoAdapter();
        // Unlike the card adapters, this one takes Video objects directly, and its cell must pass
        // the same name and key on to the player.
        adapter.setFullMovies(Collections.singletonList(new Video("Late Show", "k9")));
        View cell = show(adapter).getChildAt(0);
        assertEquals("Late Show", text(cell, R.id.item_title));
        cell.performClick();
        assertPlayerFor("Late Show", "k9");
    }

    /**
     * Shows the adapter, checks the first row's title and waits until image loading sets a
     * drawable on the thumbnail. It then taps the row and expects the player intent for the Night
     * Train fixture with key nt1.
     */
    private void checkCard(RecyclerView.Adapter<?> adapter, int titleId, int imageId) throws Exception {
        View card = show(adapter).getChildAt(0);
        assertEquals("Night Train", text(card, titleId));
        ImageView thumbnail = card.findViewById(imageId);
        idleUntil(() -> thumbnail.getDrawable() != null);
        card.performClick();
        assertPlayerFor("Night Train", "nt1");
    }

    /**
     * Taps the card and expects the detail screen with the id under key. It then taps the card's
     * video button and expects a search with the title. Finally it calls notifyDataSetChanged and
     * taps the same card view again, which must start nothing, so the adapter has to ignore clicks
     * on a card whose binding the change invalidated.
     */
    private void checkBrief(RecyclerView.Adapter<?> adapter, String title, Class<?> screen, String key, int id) {
        View card = show(adapter).getChildAt(0);
        assertEquals(title, text(card, R.id.movie_name));
        card.performClick();
        Intent detail = nextStarted(screen);
        assertEquals(id, detail.getIntExtra(key, 0));
        card.findViewById(R.id.video).performClick();
        // The main looper is drained before the search intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(title, nextStarted(SearchVideoActivity.class).getStringExtra("query"));
        adapter.notifyDataSetChanged();
        card.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * setContentView places the list in the activity's window. The exact 1000 by 1000 measure and
     * layout make the LinearLayoutManager attach child views for the visible items, so
     * getChildAt(0) is the first item.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        rv.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(1000, EXACTLY));
        rv.layout(0, 0, 1000, 1000);
        return rv;
    }

    private Anime.AnimeResult anime(String title) {
        // The JSON is built by concatenation, so titles must contain no quote or backslash; the
        // titles used here are plain.
        return gson.fromJson("{\"title\":\"" + title + "\"}", Anime.AnimeResult.class);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next started intent from the host's shadow and checks its target class. Each call
     * consumes one intent, so calls must follow the order of the starts.
     */
    private Intent nextStarted(Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The player receives the video as a JSON string extra named video, which is parsed back here
     * to compare name and key.
     */
    private void assertPlayerFor(String name, String key) {
        Video video = gson.fromJson(nextStarted(VideoPlayerActivity.class).getStringExtra("video"), Video.class);
        assertEquals(name, video.getName());
        assertEquals(key, video.getKey());
    }
}
