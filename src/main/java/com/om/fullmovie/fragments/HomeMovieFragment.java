/*
 * Shows four horizontal rows of search results (action, science fiction, comedy and horror) and
 * makes the main layout visible once enough searches succeed. onCreate makes the four adapters.
 * onViewCreated attaches them, installs retry and sends four searches plus one more chosen by
 * selectedIndex, which also shows or hides the old-movies row. Each success stores its list, feeds
 * one adapter and bumps the shared loaded counter that checkIfLoaded compares against five, while
 * any failure switches to the error view. The stored lists are turned into JSON when a view-all
 * link opens ViewAllFullMovieActivity.
 */
package com.om.fullmovie.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.om.fullmovie.R;
import com.om.fullmovie.activities.ViewAllFullMovieActivity;
import com.om.fullmovie.adapters.ActionMovieAdapter;
import com.om.fullmovie.adapters.ComedyMovieAdapter;
import com.om.fullmovie.adapters.DramaMovieAdapter;
import com.om.fullmovie.adapters.HorrorMovieAdapter;
import com.om.fullmovie.adapters.OldBollywoodMovieAdapter;
import com.om.fullmovie.adapters.ScienceFictionMovieAdapter;
import com.om.fullmovie.enums.MovieCategory;
import com.om.fullmovie.enums.MovieType;
import com.om.fullmovie.models.YoutubeResult;
import com.om.fullmovie.network.OmtechApiClient;

import java.util.List;

import tr.xip.errorview.ErrorView;

public class HomeMovieFragment extends BaseFragment {

      @BindView(R.id.rv_action)
    RecyclerView mRVAction;

    @BindView(R.id.rv_horror)
    RecyclerView mRVHorror;

      @BindView(R.id.rv_science_fiction)
    RecyclerView mRVScienceFiction;

    @BindView(R.id.rv_comedy)
    RecyclerView mRVComedy;

      @BindView(R.id.rv_drama)
    RecyclerView mRVDrama;

    @BindView(R.id.rv_old_movies)
    RecyclerView mRVoldMovies;

    @BindView(R.id.ll_old_movies)
    FrameLayout oldMoviesLL;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.main_layout)
    LinearLayout mainLL;

    @BindView(R.id.error_view)
    ErrorView errorView;

    /**
     * Row mapping: hollyMovieAdapter shows getHollywoodMovies results in the action row,
     * bollyFictionMovieAdapter shows getBollywoodMovies results in the science-fiction row,
     * southMovieAdapter fills the comedy row and animatedMovieAdapter fills the horror row.
     */
    ActionMovieAdapter hollyMovieAdapter;
    OldBollywoodMovieAdapter oldBollywoodMovieAdapter;
    ComedyMovieAdapter southMovieAdapter;
    DramaMovieAdapter dramaMovieAdapter;
    ScienceFictionMovieAdapter bollyFictionMovieAdapter;
    HorrorMovieAdapter animatedMovieAdapter;

    /**
     * Each list is the last one its search delivered and is null until that search first succeeds;
     * the view-all handlers serialize these.
     */
    private List<YoutubeResult> hollyMovieResponse;
    private List<YoutubeResult> bollyMovieResponse;
    private List<YoutubeResult> oldMovieResponse;
    private List<YoutubeResult> southMovieResponse;
    private List<YoutubeResult> animatedMovieResponse;
    private List<YoutubeResult> scienceFictionMovieResponse;

    /**
     * Stays -1 until onViewCreated reads the dialog's choice. Both -1 and any value outside 0 to 3
     * take the default branch of handleMovieRequest.
     */
    private int selectedIndex = -1;
    /**
     * Counts successful responses since the latest send, because every get method sets it back to
     * zero as it sends.
     */
    private int loaded = 0;

    private MovieType type = MovieType.NewRelease;


    /**
     * Takes no arguments, because the fragment reads its category from ExtraBottomDialog rather
     * than from a Bundle.
     */
    public static Fragment createFragment() {
        return new HomeMovieFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapters are created once per fragment instance, before onViewCreated attaches them
        // to the bound RecyclerViews.
        animatedMovieAdapter = new HorrorMovieAdapter();
        southMovieAdapter = new ComedyMovieAdapter();
        bollyFictionMovieAdapter = new ScienceFictionMovieAdapter();
        hollyMovieAdapter = new ActionMovieAdapter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The retry listener is installed before any search goes out, so it is ready whenever
        // showError reveals the error view.
        error();
        // initRV calls methods on each RecyclerView, so the layout has to contain these four rows
        // even though their bindings are optional.
        initRV(mRVAction, hollyMovieAdapter);
        initRV(mRVScienceFiction, bollyFictionMovieAdapter);
        initRV(mRVComedy, southMovieAdapter);
        initRV(mRVHorror, animatedMovieAdapter);

        selectedIndex = ExtraBottomDialog.getSelectedIndex();

        // Each call zeroes loaded as it sends. With selectedIndex -1 or 0, the fifth send repeats
        // the Bollywood search, so full success brings loaded to 5.
        getBollywoodMovies();
        getHollywoodMovies();
        getAnimatedMovies();
        getSouthMovies();
     
        handleMovieRequest(selectedIndex);
    }

    /**
     * Sends one more search for the chosen category. Index 0 and every unmatched value fetch the
     * Bollywood list and show the old-movies row, while 1, 2 and 3 hide it; for example, index 2
     * refetches the animated list and sets both old-movies views to GONE.
     */
    private void handleMovieRequest(int index){
        switch (index){
            case 0:
                getBollywoodMovies();
                // Both old-movies views are optional bindings, so this branch relies on the layout
                // containing them.
                mRVoldMovies.setVisibility(View.VISIBLE);
                oldMoviesLL.setVisibility(View.VISIBLE);
                break;
            case 1:
                getHollywoodMovies();
                mRVoldMovies.setVisibility(View.GONE);
                oldMoviesLL.setVisibility(View.GONE);
                break;
            case 2:
                getAnimatedMovies();  
                mRVoldMovies.setVisibility(View.GONE);
                oldMoviesLL.setVisibility(View.GONE);
                break;
            case 3:
                 getSouthMovies();
                mRVoldMovies.setVisibility(View.GONE); 
                oldMoviesLL.setVisibility(View.GONE);
                break;
            default:
                getBollywoodMovies();
                mRVoldMovies.setVisibility(View.VISIBLE);
                oldMoviesLL.setVisibility(View.VISIBLE);
            break;
        }
    }

    @OnClick(R.id.view_all_action)
    public void viewAllActionMovies(){
        // Gson writes a null list as the text null, so a tap before the first success passes that
        // string on.
        String json = new Gson().toJson(hollyMovieResponse);
        // All four view-all handlers pass the same category and type, and only the JSON list
        // differs.
        Intent intent = ViewAllFullMovieActivity.getInstance(getContext(), json, MovieCategory.Romantic, MovieType.NewRelease );
         startActivity(intent);
    }

    @OnClick(R.id.view_all_comedy)
    public void viewAllComedyMovies(){
        String json = new Gson().toJson(southMovieResponse);
        Intent intent = ViewAllFullMovieActivity.getInstance(getContext(), json, MovieCategory.Romantic, MovieType.NewRelease );
        startActivity(intent);
    }
  
    @OnClick(R.id.view_all_science_fiction)
    public void viewAllScienceMovies(){
        // The science-fiction row is filled by the Bollywood search, so its full list is
        // bollyMovieResponse.
        String json = new Gson().toJson(bollyMovieResponse);
        Intent intent = ViewAllFullMovieActivity.getInstance(getContext(), json, MovieCategory.Romantic, MovieType.NewRelease );
        startActivity(intent);
    }

    @OnClick(R.id.view_all_horror)
    public void viewAllHorrorMovies(){
        String json = new Gson().toJson(animatedMovieResponse);
        Intent intent = ViewAllFullMovieActivity.getInstance(getContext(), json, MovieCategory.Romantic, MovieType.NewRelease );
        startActivity(intent);
    }


    /**
     * Sets up a horizontal, non-reversed list. setHasFixedSize tells the RecyclerView that adapter
     * changes do not alter its own size.
     */
    private void initRV(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void getHollywoodMovies(){
        // Zeroed before sending, so counting starts again from whichever get method ran last.
        loaded = 0;
        OmtechApiClient.getClient().getSearchResults("Latest New hollywood action movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> list) {
                // The list is kept for viewAllActionMovies and also handed to the action row's
                // adapter.
                hollyMovieResponse = list;
                hollyMovieAdapter.setYoutubeList(list);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                // A single failure is enough to hide the main layout, even when other rows have
                // already filled.
                showError();
            }
        });
    }

    private void getBollywoodMovies(){
        loaded = 0;
        OmtechApiClient.getClient().getSearchResults("Latest New bollywood action movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> list) {
                bollyMovieResponse = list;
                // This adapter belongs to the science-fiction row.
                bollyFictionMovieAdapter.setYoutubeList(list);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });
    }

    private void getAnimatedMovies(){
        loaded = 0;
        OmtechApiClient.getClient().getSearchResults("Latest New animated action movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> list) {
                animatedMovieResponse = list;
                animatedMovieAdapter.setYoutubeList(list);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });
    }

    private void getSouthMovies(){
        loaded = 0;
        OmtechApiClient.getClient().getSearchResults("Latest New south action movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> list) {
                southMovieResponse = list;
                southMovieAdapter.setYoutubeList(list);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });
    }

 

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_movies;
    }

    /**
     * Needs the view to exist, since it changes view visibility. It stores the index for retries
     * and sends only the one search for that category. For example, setMovieType(1) hides the
     * old-movies row and refetches Hollywood results; with nothing else pending, loaded reaches 1,
     * so checkIfLoaded changes nothing.
     */
    public void setMovieType(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        handleMovieRequest(selectedIndex);
    }

    private void checkIfLoaded() {
        // Five is what the first load reaches when all five sends succeed. Any lower count leaves
        // the progress state untouched.
        if (loaded == 5 || loaded == 6) {
            mainLL.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    private void showError() {
        // loaded is left as it is here, and the next send resets it.
        errorView.setVisibility(View.VISIBLE);
        mainLL.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    void error() {
        errorView.setRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                // Retry sends the same five requests as the first load and shows progress
                // meanwhile.
                progressBar.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                getBollywoodMovies();
                getHollywoodMovies();
                getAnimatedMovies();
                getSouthMovies();
                // Uses the stored selectedIndex, so a retry refetches whichever category the first
                // load or setMovieType last chose.
                handleMovieRequest(selectedIndex);
            }
        });
    }
}
