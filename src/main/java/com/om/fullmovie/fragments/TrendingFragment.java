/*
 * Shows a three-column grid of trending videos found by a text search, with region and category
 * spinners that narrow the search and a search box that opens a separate search screen. On view
 * creation it reads the device country, fills the spinners through two chained YouTube API calls
 * (regions first, then categories for the chosen region), and runs a search with the current
 * settings straight away. The apply button and the error view's retry both go through load(),
 * which builds the query from the spinners once both lists have arrived and from the device
 * country before that. Loading and error states are shown by switching the visibility of the
 * shimmer, the error view and the list.
 */
package com.om.fullmovie.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.om.fullmovie.MyApplication;
import com.om.fullmovie.R;
import com.om.fullmovie.activities.SearchVideoActivity;
import com.om.fullmovie.adapters.ViewAllFullMovieAdapter;
import com.om.fullmovie.models.YoutubeResult;
import com.om.fullmovie.network.OmtechApiClient;
import com.om.fullmovie.network.Region;
import com.om.fullmovie.network.VideoCategory;
import com.om.fullmovie.network.YoutubeApiClient;
import com.om.fullmovie.utils.NetworkConnection;

import java.util.ArrayList;
import java.util.List;

import tr.xip.errorview.ErrorView;

public class TrendingFragment extends BaseFragment {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rv_all_full_movies)
    RecyclerView mRVallFullMovies;
    @BindView(R.id.error_view)
    ErrorView errorView;
    @BindView(R.id.region_spinner)
    Spinner regionSpinner;
    @BindView(R.id.video_category_spinner)
    Spinner videoCategorySpinner;
    @BindView(R.id.shimmerLayout)
    ShimmerFrameLayout shimmerFrameLayout;
    private ViewAllFullMovieAdapter viewAllFullMovieAdapter;

    /**
     * Country code used for the query and for preselecting a region until the region list loads;
     * onViewCreated overwrites it with the device country.
     */
    private String defaultLocale = "US";
    /**
     * Last region reply; its item positions line up with the regionSpinner entries.
     */
    private Region region;
    /**
     * Set only on a non-null category reply, so load() stays on the defaultLocale branch until
     * categories arrive.
     */
    private VideoCategory videoCategory;
    /**
     * Category word placed at the front of the query; it stays "Trailers" until load() reads it
     * from the category spinner, then keeps the last value read.
     */
    private String videoCategorySelected = "Trailers";
    EditText editText;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_popular_movie;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        defaultLocale = getContext().getResources().getConfiguration().locale.getCountry();
        // The shimmer takes the list's place until a search succeeds.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        viewAllFullMovieAdapter = new ViewAllFullMovieAdapter();
        mRVallFullMovies.setVisibility(View.GONE);
        initRV(mRVallFullMovies, viewAllFullMovieAdapter);
        loadSpinner();
        // This first search runs before either spinner has data, so it uses defaultLocale and
        // "Trailers".
        load();
        editText = view.findViewById(R.id.editsearch);
        // The keyboard's done action opens the search screen with the typed text only when a
        // network connection is present; returning true marks the action as handled.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (NetworkConnection.isConnected(getContext())) {
                    startActivity(SearchVideoActivity.getInstance(getContext(), editText.getText().toString()));
                } else {
                    Toast.makeText(MyApplication.getAppContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            return false;
        });
        // Retry refetches both spinners and the results, and hides the error view at once, before
        // any reply arrives.
        errorView.setRetryListener(() -> {
            loadSpinner();
            load();
            errorView.setVisibility(View.GONE);
        });
    }


    private void initRV(RecyclerView recycler, RecyclerView.Adapter adapter) {
        recycler.setHasFixedSize(true);
        recycler.setDrawingCacheEnabled(true);
        recycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler.setAdapter(adapter);
    }


    /**
     * For example, category "Trailers" and locale "US" give the query "Trailers Trending Videos
     * US". Success replaces the adapter's list and shows it; failure only shows the error view and
     * leaves the list as it was.
     */
    private void load(String locale) {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        OmtechApiClient.getClient().getSearchResults(
                videoCategorySelected + " Trending Videos " + locale
        ).enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> fullMovies) {
                viewAllFullMovieAdapter.setFullMovies(fullMovies);
                shimmerFrameLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                mRVallFullMovies.setVisibility(View.VISIBLE);
            }

            @Override
            public void failure(Error e) {
                shimmerFrameLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }
        });
    }


    private void loadVideoCategorySpinner(List<String> categories) {
        // Any exception while building the adapter is swallowed, and the spinner keeps its
        // previous adapter.
        try {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, categories);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            videoCategorySpinner.setAdapter(arrayAdapter);
        } catch (Exception ignored) {
        }
    }


    private void loadRegionSpinner(List<String> regions) {
        // Same swallowing as the category loader: on any exception the region spinner keeps its
        // old adapter.
        try {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, regions);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            regionSpinner.setAdapter(arrayAdapter);
        } catch (Exception ignored) {
        }
    }


    /**
     * Fills regionSpinner with country names in reply order, preselects the entry whose code
     * equals defaultLocale, then requests categories for the region selected at that point. Both
     * failures are ignored, so region and videoCategory keep their earlier values and load() may
     * fall back to defaultLocale.
     */
    private void loadSpinner() {
        YoutubeApiClient.getClient().getRegions().enqueue(new YoutubeApiClient.Callback<Region>() {
            @Override
            public void success(Region region) {
                // Stored even when null, which sends load() down the defaultLocale branch.
                TrendingFragment.this.region = region;
                if (region != null) {
                    List<String> countries = new ArrayList<>();
                    List<String> regionCodes = new ArrayList<>();
                    // Names and codes are collected side by side, so a code's index in regionCodes
                    // is also its spinner position.
                    for (int i = 0; i < region.getItems().size(); i++) {
                        countries.add(region.getItems().get(i).getSnippet().getCountry());
                        regionCodes.add(region.getItems().get(i).getRegionCode());
                    }
                    // regionSpinner is null once unbind has cleared the bindings, for example when
                    // the reply arrives after the view is gone.
                    if (regionSpinner != null) {
                        loadRegionSpinner(countries);
                        // For example, if defaultLocale "GB" sits at index 12 of regionCodes,
                        // spinner item 12 is selected; with no match the spinner stays on its
                        // first item.
                        if (regionCodes.contains(defaultLocale)) {
                            int index = regionCodes.indexOf(defaultLocale);
                            if (index != -1) {
                                regionSpinner.setSelection(index);
                            }
                        }
                    }
                }
                // No region list, or no views left to show it in, leaves the categories unasked.
                if (region == null || regionSpinner == null) {
                    return;
                }
                // The spinner position indexes straight into region.getItems() because the spinner
                // was filled in that order.
                YoutubeApiClient.getClient().getVideoCategories(region.getItems().get((int) regionSpinner.getSelectedItemId()).getRegionCode()).enqueue(new YoutubeApiClient.Callback<VideoCategory>() {
                    @Override
                    public void success(VideoCategory videoCategory) {
                        if (videoCategory != null) {
                            TrendingFragment.this.videoCategory = videoCategory;
                            List<String> categories = new ArrayList<>();
                            // Titles are added in reply order, so a spinner position matches the
                            // same index in videoCategory.getItems().
                            for (int i = 0; i < videoCategory.getItems().size(); i++) {
                                categories.add(videoCategory.getItems().get(i).getSnippet().getTitle());
                            }
                            if (videoCategorySpinner != null) {
                                loadVideoCategorySpinner(categories);
                            }
                        }
                    }

                    @Override
                    public void failure(Error e) {
                    }
                });
            }

            @Override
            public void failure(Error e) {
            }
        });
    }


    /**
     * The view binding calls this from the apply button; both spinners are read only after both
     * lists have loaded.
     */
    @OnClick(R.id.apply)
    public void load() {
        if (region != null && videoCategory != null) {
            // Region code read by spinner position, which matches the order of region.getItems().
            String regionSelected = region.getItems().get((int) regionSpinner.getSelectedItemId()).getRegionCode();
            // Kept in the field, so later searches reuse this title.
            videoCategorySelected = videoCategory.getItems().get((int) videoCategorySpinner.getSelectedItemId()).getSnippet().getTitle();
            load(regionSelected);
        } else {
            load(defaultLocale);
        }
    }

}
