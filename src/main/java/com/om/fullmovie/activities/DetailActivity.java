/*
 * Coordinates a progress bar and an error view around one asynchronous request. reload shows the
 * bar and hides the error before calling load, and show or showError hide the bar again. Only
 * showError makes the error view visible.
 */
package com.om.fullmovie.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.om.fullmovie.R;

import tr.xip.errorview.ErrorView;

/**
 * The details screen shared by movies and TV shows: title, overview and poster. A subclass starts
 * its request in load() and answers with show() or showError(); retry calls load() again.
 */
public abstract class DetailActivity extends BaseActivity {

    private ProgressBar progressBar;
    private ErrorView errorView;

    protected abstract void load();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets activity_detail as content, so the views looked up next exist.
        super.onCreate(savedInstanceState);
        progressBar = findViewById(R.id.progress_bar);
        errorView = findViewById(R.id.error_view);
        errorView.setRetryListener(this::reload);
        reload();
    }

    private void reload() {
        progressBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        load();
    }

    protected void show(String title, String overview, String posterPath) {
        progressBar.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.detail_title)).setText(title);
        ((TextView) findViewById(R.id.detail_overview)).setText(overview);
        // Glide fetches the poster in the background, so the bar is already hidden before the
        // image appears.
        Glide.with(this)
             .load("https://image.tmdb.org/t/p/w342/" + posterPath)
             .into((ImageView) findViewById(R.id.detail_poster));
    }

    protected void showError() {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.activity_detail;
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
        // An empty string leaves the toolbar's title view blank; the title appears in detail_title
        // instead.
        return "";
    }
}
