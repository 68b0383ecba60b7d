/*
 * Robolectric tests of the movie and TV show detail screens against the AppTest server. A known id
 * fills the title and overview, and an unknown id shows the error view, whose retry reloads.
 */
package com.om.fullmovie.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.om.fullmovie.AppTest;
import com.om.fullmovie.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class DetailActivityTest extends AppTest {

    @Test
    public void movieAndTvShowDetailsShowTitleAndOverview() throws Exception {
        // Id 1 matches the server's /tmdb/3/movie/1 answer, titled "Steel Horizon".
        DetailActivity movie = open(MovieDetailActivity.class, "movie_id", 1);
        idleUntil(() -> text(movie, R.id.detail_title).equals("Steel Horizon"));
        assertEquals("A pilot's last flight.", text(movie, R.id.detail_overview));
        // The progress bar is hidden once the details are shown.
        assertEquals(View.GONE, movie.findViewById(R.id.progress_bar).getVisibility());
        DetailActivity tv = open(TVShowDetailActivity.class, "tv_show_id", 2);
        idleUntil(() -> text(tv, R.id.detail_title).equals("Harbour Lights"));
        assertEquals("A port town.", text(tv, R.id.detail_overview));
    }

    @Test
    public void unknownIdShowsErrorViewAndRetryReloads() throws Exception {
        // No answer exists for id 77, so the server returns 404 and the screen gets a failure.
        DetailActivity movie = open(MovieDetailActivity.class, "movie_id", 77);
        ViewGroup error = movie.findViewById(R.id.error_view);
        idleUntil(() -> error.getVisibility() == View.VISIBLE);
        // The error view's second child is tapped as retry. The view hides and progress shows at
        // once, before the repeated 404 brings the error back.
        error.getChildAt(1).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, movie.findViewById(R.id.progress_bar).getVisibility());
        idleUntil(() -> error.getVisibility() == View.VISIBLE);
    }

    private static DetailActivity open(Class<? extends DetailActivity> screen, String key, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, id);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(DetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
