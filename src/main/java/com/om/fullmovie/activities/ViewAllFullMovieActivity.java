/*
 * Shows a three-column grid of movie search results for one movie type and category, and lets the
 * user switch category from a right-side navigation drawer. The type and category arrive as
 * enum-name extras built by getInstance; load() parses them, sets the toolbar title and sends the
 * type to one of four fetch methods. Each fetch method turns the category into a fixed search
 * query and fills the shared adapter from an async callback. Three views share the screen: the
 * list, the progress bar and the error view, and each request and callback toggles them so one is
 * shown. The field type holds the category label used in the title and to pick the checked drawer
 * item.
 */
package com.om.fullmovie.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.navigation.NavigationView;
import com.om.fullmovie.R;
import com.om.fullmovie.adapters.ViewAllFullMovieAdapter;
import com.om.fullmovie.enums.MovieCategory;
import com.om.fullmovie.enums.MovieType;
import com.om.fullmovie.models.YoutubeResult;
import com.om.fullmovie.network.OmtechApiClient;

import java.util.List;

import tr.xip.errorview.ErrorView;

public class ViewAllFullMovieActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Only assigned here; onBackPressed and onNavigationItemSelected look the drawer up again by
     * the same id instead of using this field.
     */
    private DrawerLayout drawer;
    @BindView(R.id.rv_all_full_movies)
    RecyclerView mRVallFullMovies;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.error_view)
    ErrorView errorView;
    /**
     * Replaced by a fresh instance on every load() or loadState() call; the network callbacks read
     * this field when they run, not when the request starts, so a response always fills whichever
     * adapter is current at that moment.
     */
    private ViewAllFullMovieAdapter viewAllFullMovieAdapter;
    /**
     * Category label shown after the colon in the toolbar title and read by
     * mNavigationViewDefault; it normally matches a MovieCategory name, except that the drawer's
     * fiction item stores "Fiction" while loading MovieCategory.Science.
     */
    String type;
    NavigationView mNavigationView;
    RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views bound with BindView are used by load() on the next line, so they must be ready
        // once the superclass call returns.
        super.onCreate(savedInstanceState);
        // Runs before the drawer and navigation view are set up, because mNavigationViewDefault
        // below reads the type that load() derives from the intent's category.
        load();
        drawer = findViewById(R.id.drawerLy);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        relativeLayout = findViewById(R.id.smart_banner_ad_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawerLayout = findViewById(R.id.drawerLy);

        // The toggle ties the toolbar's drawer button to drawerLayout and keeps its icon in step
        // with the drawer; syncState brings the icon into line with the drawer's current open or
        // closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        mNavigationView = findViewById(R.id.nav_view);
        mNavigationView.setNavigationItemSelectedListener(this);

        /*check the navigation item that matches the current category*/
        mNavigationView.getMenu().getItem(0).setChecked(false);
        // Must come after load(), which has set type from the intent; for example, an intent with
        // category Horror leaves type as "Horror", so item 3 is checked.
        mNavigationViewDefault();

        // Retry runs the full load(), which rereads the category from the intent, so after a
        // failure the screen refetches the original category even if the user had picked another
        // one from the drawer.
        errorView.setRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                load();
            }
        });
    }

    /**
     * Maps the current type label to a drawer item by position, so the indices assume a menu
     * ordered Action, Drama, Comedy, Horror, Romantic, Science. A label with no case, such as
     * "Old" or "Fiction", only unchecks item 0 and leaves every item unchecked. type must be
     * non-null here, because a switch on a null String throws.
     */
    public void mNavigationViewDefault() {
        switch (type) {
            case "Romantic":
                mNavigationView.getMenu().getItem(4).setChecked(true);
                break;
            case "Action":
                mNavigationView.getMenu().getItem(0).setChecked(true);
                break;
            case "Comedy":
                mNavigationView.getMenu().getItem(2).setChecked(true);
                break;
            case "Drama":
                mNavigationView.getMenu().getItem(1).setChecked(true);
                break;
            case "Horror":
                mNavigationView.getMenu().getItem(3).setChecked(true);
                break;
            case "Science":
                mNavigationView.getMenu().getItem(5).setChecked(true);
                break;
            default:
                mNavigationView.getMenu().getItem(0).setChecked(false);
        }
    }

    /**
     * The drawer is attached to the right edge, so back first closes an open right drawer and only
     * leaves the activity when the drawer is already shut.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawerLy);
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Unchecks every drawer item so that the item checked right after this call is the only
     * highlighted one.
     */
    private void removeColor(NavigationView nv) {
        for (int i = 0; i < nv.getMenu().size(); i++) {
            nv.getMenu().getItem(i).setChecked(false);
        }
    }

    /**
     * Switches category while keeping the MovieType from the intent. For example, opened as
     * NewRelease and then Horror is picked: type becomes "Horror", loadState issues the "New
     * Releases - Latest horror movies" query, and the title reads "NewRelease : Horror". An id
     * that matches no branch leaves type and the list unchanged but still retitles and closes the
     * drawer. Returning true marks the event as handled so the item is shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();
        removeColor(mNavigationView);
        menuItem.setChecked(true);
        if (id == R.id.romantic) {
            type = "Romantic";
            loadState(MovieCategory.Romantic);
        } else if (id == R.id.action) {
            type = "Action";
            loadState(MovieCategory.Action);
        } else if (id == R.id.comedy) {
            type = "Comedy";
            loadState(MovieCategory.Comedy);
        } else if (id == R.id.drama) {
            type = "Drama";
            loadState(MovieCategory.Drama);
        } else if (id == R.id.horror) {
            type = "Horror";
            loadState(MovieCategory.Horror);
        } else if (id == R.id.fiction) {
            // The label differs from the enum constant here, so the title shows "Fiction" while
            // the Science queries run.
            type = "Fiction";
            loadState(MovieCategory.Science);
        }
        setActionBarTitle();
        DrawerLayout drawerLayout = findViewById(R.id.drawerLy);
        drawerLayout.closeDrawer(Gravity.RIGHT);
        return true;
    }

    /**
     * Full initial load: it first resets type to "Action" and retitles, then replaces both from
     * the intent. It resets the three views to the loading state, so the list is hidden and the
     * progress bar shown until a callback swaps them.
     */
    private void load() {
        type = "Action";
        setActionBarTitle();
        mRVallFullMovies.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // A new adapter on every load drops results from the previous request instead of merging
        // into them.
        viewAllFullMovieAdapter = new ViewAllFullMovieAdapter();
        initRV(mRVallFullMovies, viewAllFullMovieAdapter);
        if (getIntent() == null) {
            return;
        }

        // valueOf needs the extra to match a constant name exactly; a missing extra throws
        // NullPointerException and an unknown one throws IllegalArgumentException, both before any
        // request is made.
        MovieType movieType = MovieType.valueOf(getIntent().getStringExtra("type"));
        MovieCategory movieCategory = MovieCategory.valueOf(getIntent().getStringExtra("category"));
        type = movieCategory.toString();
        setActionBarTitle();
        // Each MovieType goes to the fetch method whose queries share its prefix: Anime to "Anime
        // - Animated", NewRelease to "New Releases - Latest", TrendingNow to "Trending Now -
        // Trending", BlockBuster to "BlockBuster Movies - Popular".
        switch (movieType) {
            case Anime:
                getSouthMovies(movieCategory);
                break;
            case NewRelease:
                getHollywoodMovies(movieCategory);
                break;
            case TrendingNow:
                getAnimatedMovies(movieCategory);
                break;
            case BlockBuster:
                getBollywoodMovies(movieCategory);
                break;
        }
    }

    /**
     * Same loading sequence as load(), but for a category chosen in the drawer; it leaves type and
     * the title alone, so callers set both themselves, as onNavigationItemSelected does.
     */
    private void loadState(MovieCategory movieCategory) {
        mRVallFullMovies.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        viewAllFullMovieAdapter = new ViewAllFullMovieAdapter();
        initRV(mRVallFullMovies, viewAllFullMovieAdapter);
        if (getIntent() == null) {
            return;
        }

        // The MovieType still comes from the launch intent, so drawer choices change only the
        // category and never the type of listing.
        MovieType movieType = MovieType.valueOf(getIntent().getStringExtra("type"));
        switch (movieType) {
            case Anime:
                getSouthMovies(movieCategory);
                break;
            case NewRelease:
                getHollywoodMovies(movieCategory);
                break;
            case TrendingNow:
                getAnimatedMovies(movieCategory);
                break;
            case BlockBuster:
                getBollywoodMovies(movieCategory);
                break;
        }
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.activity_view_all_full_movie;
    }

    @Override
    protected String setActionBarTitle() {
        MovieType movieType = MovieType.valueOf(getIntent().getStringExtra("type"));
        MovieCategory.valueOf(getIntent().getStringExtra("category"));
        toolbarBarTitle.setText(movieType.name() + " : " + type);
        // Text alignment is set to start so the title lines up at the leading edge.
        toolbarBarTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        return type;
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
        return true;
    }

    /**
     * Builds the launch intent; category and type are stored as enum toString() values, which
     * load() and setActionBarTitle read back with valueOf, so the two stay compatible only while
     * toString returns the constant name.
     */
    public static Intent getInstance(Context context, MovieCategory movieCategory, MovieType movieType) {
        Intent intent = new Intent(context, ViewAllFullMovieActivity.class);
        // Produces a title such as "TrendingNow Comedy Movies" when toString returns the constant
        // name.
        intent.putExtra("title", movieType.toString() + " " + movieCategory.toString() + " Movies");
        intent.putExtra("category", movieCategory.toString());
        intent.putExtra("type", movieType.toString());
        return intent;
    }

    /**
     * Same extras as the overload above, plus a "response" string carried through unchanged.
     */
    public static Intent getInstance(Context context, String response, MovieCategory movieCategory, MovieType movieType) {
        Intent intent = new Intent(context, ViewAllFullMovieActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("category", movieCategory.toString());
        intent.putExtra("type", movieType.toString());
        intent.putExtra("title", movieType.toString() + " " + movieCategory.toString() + " Movies");
        return intent;
    }


    /**
     * Configures the list for a fixed-size grid and attaches the adapter; it is called with a
     * fresh adapter each time a load starts, which replaces the previous one.
     */
    private void initRV(RecyclerView mRV, RecyclerView.Adapter mAdapter) {
        mRV.setHasFixedSize(true);
        mRV.setDrawingCacheEnabled(true);
        mRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The grid has three columns, so results wrap every three items, for example 7 results
        // fill three rows with one item on the last.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mRV.setLayoutManager(mLayoutManager);
        mRV.setAdapter(mAdapter);
    }

    /**
     * Handles the NewRelease type: each category has a fixed "New Releases - Latest ..." query. A
     * category with no case here, such as Old, sends no request, so the progress bar stays visible
     * and the list stays hidden.
     */
    private void getHollywoodMovies(MovieCategory movieCategory) {
        switch (movieCategory) {
            case Romantic:
                // Every callback in this class has the same shape: success hands the list to the
                // adapter, shows the grid and hides the progress and error views; failure hides
                // the grid and progress and shows the error view with its retry button.
                OmtechApiClient.getClient().getSearchResults("New Releases - Latest romantic movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        // setFullMovies receives the list exactly as the client returned it;
                        // whether an empty result is handled specially is left to the adapter.
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });
                break;
            // The Action query is the one load() falls back to only when the intent's category is
            // Action; type's reset to "Action" in load() affects the title, not the query.
            case Action:
                OmtechApiClient.getClient().getSearchResults("New Releases - Latest action movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });
                break;
            // Horror, Drama and Comedy differ from the other cases only in the query text.
            case Horror:
                OmtechApiClient.getClient().getSearchResults("New Releases - Latest horror movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
            case Drama:
                // This query text has two spaces before "drama" and is sent exactly as written.
                OmtechApiClient.getClient().getSearchResults("New Releases - Latest  drama movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
            case Comedy:
                OmtechApiClient.getClient().getSearchResults("New Releases - Latest comedy movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
            // The Science category is the one reached from the drawer's fiction item.
            case Science:
                OmtechApiClient.getClient().getSearchResults("New Releases - Latest science fiction movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });
                break;

        }
    }

    /**
     * Handles the BlockBuster type and is the only fetch method with a case for the Old category;
     * all other cases use the "BlockBuster Movies - Popular ..." prefix.
     */
    private void getBollywoodMovies(MovieCategory movieCategory) {
        switch (movieCategory) {
            case Romantic:
                OmtechApiClient.getClient().getSearchResults("BlockBuster Movies - Popular romantic movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        // Results go to the adapter as it stands when the response arrives, so a
                        // slow earlier request can still fill the list after the user has switched
                        // category.
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
            // Old uses its own query without the shared prefix.
            case Old:
                OmtechApiClient.getClient().getSearchResults("Old bollywood movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
            // From here on each case follows the same success and failure handling as the Romantic
            // case above.
            case Action:
                OmtechApiClient.getClient().getSearchResults("BlockBuster Movies - Popular action movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
            // Horror results reach the grid through the same callback handling as the other
            // categories.
            case Horror:
                OmtechApiClient.getClient().getSearchResults("BlockBuster Movies - Popular horror movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
            case Drama:
                OmtechApiClient.getClient().getSearchResults("BlockBuster Movies - Popular drama movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
            case Comedy:
                OmtechApiClient.getClient().getSearchResults("BlockBuster Movies - Popular comedy movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
            // Last category handled for BlockBuster; any category not listed falls through the
            // switch without a request.
            case Science:
                OmtechApiClient.getClient().getSearchResults("BlockBuster Movies - Popular science fiction movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
        }
    }

    /**
     * Handles the TrendingNow type: each category has a fixed "Trending Now - Trending ..." query.
     * Old has no case, so that category leaves the loading state on screen.
     */
    private void getAnimatedMovies(MovieCategory movieCategory) {
        switch (movieCategory) {
            case Romantic:
                OmtechApiClient.getClient().getSearchResults("Trending Now - Trending romantic movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        // Hiding the progress and error views here ends the loading state that
                        // load() or loadState() started.
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
            // The Action case is chosen whenever the drawer's action item is picked on a
            // TrendingNow screen.
            case Action:
                OmtechApiClient.getClient().getSearchResults("Trending Now - Trending action movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
            // Horror, Drama, Comedy and Science below differ only in the query text.
            case Horror:
                OmtechApiClient.getClient().getSearchResults("Trending Now - Trending horror movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
            case Drama:
                OmtechApiClient.getClient().getSearchResults("Trending Now - Trending drama movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
            case Comedy:
                OmtechApiClient.getClient().getSearchResults("Trending Now - Trending comedy movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
            // Last category handled for TrendingNow.
            case Science:
                OmtechApiClient.getClient().getSearchResults("Trending Now - Trending science fiction movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
        }
    }

    /**
     * Handles the Anime type: each category has a fixed "Anime - Animated ..." query. As with the
     * other types except BlockBuster, Old sends no request.
     */
    private void getSouthMovies(MovieCategory movieCategory) {
        switch (movieCategory) {
            case Romantic:
                OmtechApiClient.getClient().getSearchResults("Anime - Animated romantic movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        // The success path here matches the other fetch methods, so any change to
                        // how results are shown has to be made in all four methods.
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
            // Action, Horror, Drama, Comedy and Science below share the Romantic case's callback
            // handling and differ only in the query text.
            case Action:
                OmtechApiClient.getClient().getSearchResults("Anime - Animated action movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
            case Horror:
                OmtechApiClient.getClient().getSearchResults("Anime - Animated horror movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
            case Drama:
                OmtechApiClient.getClient().getSearchResults("Anime - Animated drama movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
            case Comedy:
                OmtechApiClient.getClient().getSearchResults("Anime - Animated comedy movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
            // Reached from the drawer's fiction item, which sets the title label to "Fiction".
            case Science:
                OmtechApiClient.getClient().getSearchResults("Anime - Animated science fiction movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        // The adapter written here is the one most recently made by load() or
                        // loadState().
                        viewAllFullMovieAdapter.setFullMovies(youtubeResults);
                        mRVallFullMovies.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(Error error) {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mRVallFullMovies.setVisibility(View.GONE);
                    }
                });

                break;
        }
    }
}
