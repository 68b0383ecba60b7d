/*
 * Runs one search request for the query in the intent and lists the results vertically. A progress
 * bar shows while the request runs, and an error view's retry repeats it. The same query string is
 * the search term and the toolbar title.
 */
package com.om.fullmovie.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.om.fullmovie.R;
import com.om.fullmovie.adapters.SearchVideoAdapter;
import com.om.fullmovie.models.YoutubeResult;
import com.om.fullmovie.network.OmtechApiClient;

import java.util.List;

import tr.xip.errorview.ErrorView;

/**
 * Lists the video search results for the "query" extra, which is also the title. A row opens the
 * player.
 */
public class SearchVideoActivity extends BaseActivity {

    private static final String QUERY = "query";
    private ProgressBar progressBar;
    private ErrorView errorView;
    private SearchVideoAdapter searchVideoAdapter;

    /**
     * Stores the query under QUERY, the only key that load and setActionBarTitle read; an intent
     * without it gives both null.
     */
    public static Intent getInstance(Context context, String query) {
        Intent intent = new Intent(context, SearchVideoActivity.class);
        intent.putExtra(QUERY, query);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressBar = findViewById(R.id.progress_bar);
        errorView = findViewById(R.id.error_view);
        // The adapter is attached before the first request, so a later response only has to hand
        // it the list.
        searchVideoAdapter = new SearchVideoAdapter();
        RecyclerView recyclerView = findViewById(R.id.rv_search_videos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(searchVideoAdapter);
        // Retry and the first request share load, which resets the bar and hides the error before
        // sending.
        errorView.setRetryListener(this::load);
        load();
    }

    private void load() {
        progressBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        OmtechApiClient.getClient().getSearchResults(getIntent().getStringExtra(QUERY))
                .enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        // Each success passes the whole result list to the adapter, then hides the
                        // bar.
                        searchVideoAdapter.setYoutubeList(youtubeResults);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error e) {
                        // The error view stays visible until its retry calls load again.
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.activity_search_video;
    }

    @Override
    protected boolean showActionBar() {
        return true;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected boolean showBannerAd() {
        return false;
    }

    @Override
    protected String setActionBarTitle() {
        // BaseActivity reads this during super.onCreate, before this class's onCreate body runs,
        // so only the intent is available here.
        return getIntent().getStringExtra(QUERY);
    }
}
