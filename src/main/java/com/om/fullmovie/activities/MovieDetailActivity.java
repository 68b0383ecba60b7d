/*
 * Fills the shared details screen with one movie lookup from TmdbApiClient.
 */
package com.om.fullmovie.activities;

import com.om.fullmovie.network.TmdbApiClient;
import com.om.fullmovie.network.movies.MovieBrief;

/**
 * Details of the movie whose id is the "movie_id" extra.
 */
public class MovieDetailActivity extends DetailActivity {

    @Override
    protected void load() {
        // A missing extra makes the id 0, which is still requested; any failure shows the retry
        // view.
        TmdbApiClient.getClient().getMovie(getIntent().getIntExtra("movie_id", 0))
                .enqueue(new TmdbApiClient.Callback<MovieBrief>() {
                    @Override
                    public void success(MovieBrief movie) {
                        show(movie.getTitle(), movie.getOverview(), movie.getPosterPath());
                    }

                    @Override
                    public void failure(Error e) {
                        showError();
                    }
                });
    }
}
