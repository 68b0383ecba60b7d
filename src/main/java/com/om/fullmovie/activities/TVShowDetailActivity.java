/*
 * Fills the shared details screen with one TV show lookup from TmdbApiClient.
 */
package com.om.fullmovie.activities;

import com.om.fullmovie.network.TmdbApiClient;
import com.om.fullmovie.network.tvshows.TVShowBrief;

/**
 * Details of the TV show whose id is the "tv_show_id" extra.
 */
public class TVShowDetailActivity extends DetailActivity {

    @Override
    protected void load() {
        // A missing extra makes the id 0, which is still requested; any failure shows the retry
        // view.
        TmdbApiClient.getClient().getTVShow(getIntent().getIntExtra("tv_show_id", 0))
                .enqueue(new TmdbApiClient.Callback<TVShowBrief>() {
                    @Override
                    public void success(TVShowBrief tvShow) {
                        // The show's original name is used as the title.
                        show(tvShow.getOriginalName(), tvShow.getOverview(), tvShow.getPosterPath());
                    }

                    @Override
                    public void failure(Error e) {
                        showError();
                    }
                });
    }
}
