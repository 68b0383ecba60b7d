/*
 * Builds a movie home screen: an image carousel that moves itself every three seconds, a group of
 * genre chips, six horizontal movie rows and a shorts row. Each loader method resets the shared
 * loaded counter and sends several asynchronous search requests. Every success stores its results
 * in a row's list field, hands them to that row's adapter and bumps the counter. checkIfLoaded
 * reveals the content once the counter reaches 5 or 6, while any failure shows the error view.
 * Chip changes, setMovieType and the error view's retry all lead back to these loaders, and a
 * row's see-all button sends the stored list and typeCat to the see-all screen.
 */
package com.om.fullmovie.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.om.fullmovie.R;
import com.om.fullmovie.activities.ViewAllFullMovieActivity;
import com.om.fullmovie.adapters.ActionMovieAdapter;
import com.om.fullmovie.adapters.CarouselAdapter;
import com.om.fullmovie.adapters.ComedyMovieAdapter;
import com.om.fullmovie.adapters.DramaMovieAdapter;
import com.om.fullmovie.adapters.HorrorMovieAdapter;
import com.om.fullmovie.adapters.OldBollywoodMovieAdapter;
import com.om.fullmovie.adapters.ScienceFictionMovieAdapter;
import com.om.fullmovie.adapters.ShortsMovieAdapter;
import com.om.fullmovie.enums.MovieCategory;
import com.om.fullmovie.enums.MovieType;
import com.om.fullmovie.models.YoutubeResult;
import com.om.fullmovie.network.OmtechApiClient;
import com.om.fullmovie.shorts.ApiClasses.ApiLinks;
import com.om.fullmovie.shorts.Models.HomeModel;
import com.om.fullmovie.shorts.SimpleClasses.Functions;
import com.volley.plus.VPackages.VolleyRequest;
import com.volley.plus.interfaces.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.relex.circleindicator.CircleIndicator3;

import org.json.JSONArray;
import org.json.JSONObject;

import tr.xip.errorview.ErrorView;

public class FullMovieFragment extends BaseFragment {
    @BindView(R.id.error_view)
    ErrorView errorView;
    @BindView(R.id.main_layout)
    LinearLayout mainLL;
    @BindView(R.id.ll_old_movies)
    FrameLayout oldMoviesLL;
    @BindView(R.id.rv_action)
    RecyclerView mRVAction;
    @BindView(R.id.rv_comedy)
    RecyclerView mRVComedy;
    @BindView(R.id.rv_horror)
    RecyclerView mRVHorror;
    @BindView(R.id.rv_drama)
    RecyclerView mRVDrama;
    @BindView(R.id.rv_old_movies)
    RecyclerView mRVoldMovies;
    @BindView(R.id.rv_science_fiction)
    RecyclerView mRVScienceFiction;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.shimmerLayout)
    ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.rv_shorts)
    RecyclerView mShorts;
    LinearLayout bannerLayout;
    Context context;
    /**
     * Sent as starting_point by callApiForGetAllvideos; parseData lowers it by one when parsing
     * fails, but never below zero.
     */
    int page_count = 0;
    ArrayList<HomeModel> dataList;
    List<HomeModel> shortsList;
    /**
     * Last results per row slot, written by whichever loader finished last and read by the see-all
     * handlers. The slots are named by genre, but getMovies fills them by section: action holds
     * New Releases, horror holds Trending Now, drama holds BlockBuster and comedy holds Anime.
     * Each stays null until its first successful response.
     */
    private List<YoutubeResult> actionMovieResponse;
    private List<YoutubeResult> comedyMovieResponse;
    private List<YoutubeResult> horrorMovieResponse;
    private List<YoutubeResult> dramaMovieResponse;
    private List<YoutubeResult> oldMovieResponse;
    private List<YoutubeResult> scienceFictionMovieResponse;
    private ViewPager2 viewPager;
    private CarouselAdapter adapter;
    private CircleIndicator3 indicator;
    private List<Integer> imageList;
    private Handler handler;
    private Runnable runnable;
    /**
     * Loader choice kept for retry. It is -1 until onViewCreated copies it from ExtraBottomDialog,
     * and setMovieType replaces it later. Indices 1 to 3 pick the Hollywood, animated and south
     * loaders.
     */
    private int selectedIndex = -1;
    private ChipGroup chipGroup;
    /**
     * Number of successful responses since a loader last reset it to 0; checkIfLoaded compares it
     * with 5 and 6.
     */
    private int loaded = 0;
    /**
     * Carousel page the auto-scroll steps from. onPageSelected keeps it in step with manual
     * swipes, so the timer continues from wherever the user left the carousel.
     */
    private int currentPage = 0;
    private boolean isAutoScroll = true;
    /**
     * Category passed to every see-all screen except the old-movies one. Only chip changes and
     * case 0 of handleMovieRequest set it. After a Hollywood, animated or south load, it still
     * holds the category of the earlier chip.
     */
    private MovieCategory typeCat = MovieCategory.Action;
    ActionMovieAdapter actionMovieAdapter;
    ComedyMovieAdapter comedyMovieAdapter;
    ScienceFictionMovieAdapter scienceFictionMovieAdapter;
    DramaMovieAdapter dramaMovieAdapter;
    HorrorMovieAdapter horrorMovieAdapter;
    OldBollywoodMovieAdapter oldBollywoodMovieAdapter;
    ShortsMovieAdapter shortsMovieAdapter;

    /**
     * Factory returning a new instance with no arguments; all state is set up in onCreate and
     * onViewCreated.
     */
    public static Fragment createFragment() {
        return new FullMovieFragment();
    }

    /**
     * The adapters are created once per fragment instance, not once per view. When the view is
     * rebuilt after onDestroyView, the new RecyclerViews are attached to the same adapters, which
     * still hold their earlier lists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        horrorMovieAdapter = new HorrorMovieAdapter();
        comedyMovieAdapter = new ComedyMovieAdapter();
        scienceFictionMovieAdapter = new ScienceFictionMovieAdapter();
        actionMovieAdapter = new ActionMovieAdapter();
        dramaMovieAdapter = new DramaMovieAdapter();
        oldBollywoodMovieAdapter = new OldBollywoodMovieAdapter();
        shortsMovieAdapter = new ShortsMovieAdapter();

    }

    /**
     * Wires up the view in a fixed order. It looks up the carousel and chip views, starts the
     * carousel timer, registers the retry listener and attaches the adapters to their rows. Only
     * after all of that does it start the first load.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for the shared-preference reads in callApiForGetAllvideos.
        context = requireContext();

        viewPager = view.findViewById(R.id.viewPagers);
        indicator = view.findViewById(R.id.indicator);
        chipGroup = view.findViewById(R.id.chipGroup);

        Chip chip1 = view.findViewById(R.id.chipOption1);
        Chip chip2 = view.findViewById(R.id.chipOption2);
        Chip chip3 = view.findViewById(R.id.chipOption3);
        Chip chip4 = view.findViewById(R.id.chipOption4);
        Chip chip5 = view.findViewById(R.id.chipOption5);
        Chip chip6 = view.findViewById(R.id.chipOption6);
        // Set the first chip as selected by default
        chip1.setChecked(true);

        bannerLayout = view.findViewById(R.id.banner);

        // Registered after chip1 is checked, so that default selection does not start a load of
        // its own; the first rows come from handleMovieRequest(0) below instead.
        chipGroup.setOnCheckedStateChangeListener(new ChipGroup.OnCheckedStateChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
                // The content is hidden behind the shimmer before the new requests go out.
                // checkIfLoaded hides the shimmer again once enough of the requests succeed.
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                mainLL.setVisibility(View.GONE);

                // Get the selected chip
                List<Integer> selectedChipIds = group.getCheckedChipIds();
                // When no chip is left checked, nothing is requested, and the shimmer stays up
                // until another chip is chosen.
                if (!selectedChipIds.isEmpty()) {
                    Chip selectedChip = group.findViewById(selectedChipIds.get(0));
                    if (selectedChip != null) {
                        // Uncheck every other chip
                        for (int i = 0; i < group.getChildCount(); i++) {
                            View child = group.getChildAt(i);
                            if (child instanceof Chip && child != selectedChip) {
                                ((Chip) child).setChecked(false);
                            }
                        }

                        // Each case records the category for the see-all screens and passes the
                        // chip's visible text to getMovies as the genre word in its search
                        // queries. Changing a chip label therefore changes what is searched.
                        switch (selectedChip.getId()) {
                            case R.id.chipOption1:
                                typeCat = MovieCategory.Action;
                                getMovies(selectedChip.getText().toString());
                                break;
                            case R.id.chipOption2:
                                typeCat = MovieCategory.Horror;
                                getMovies(selectedChip.getText().toString());
                                break;
                            case R.id.chipOption3:
                                typeCat = MovieCategory.Romantic;
                                getMovies(selectedChip.getText().toString());
                                break;
                            case R.id.chipOption4:
                                typeCat = MovieCategory.Comedy;
                                getMovies(selectedChip.getText().toString());
                                break;
                            case R.id.chipOption5:
                                typeCat = MovieCategory.Drama;
                                getMovies(selectedChip.getText().toString());
                                break;
                            case R.id.chipOption6:
                                typeCat = MovieCategory.Science;
                                getMovies(selectedChip.getText().toString());
                                break;
                        }
                    }
                }
            }
        });

        // Two local drawables feed the carousel. The auto-scroll's wrap test reads this list's
        // size, so any page added here is picked up by the timer.
        imageList = new ArrayList<>();
        imageList.add(R.drawable.gameszop);
        imageList.add(R.drawable.quizop);

        adapter = new CarouselAdapter(requireContext(), imageList);
        viewPager.setAdapter(adapter);


        // Attached after the adapter is set, so the indicator can size its dots from the adapter's
        // page count.
        indicator.setViewPager(viewPager);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPage = position;
            }
        });

        // Schedules the first carousel step 3000 ms from now; stopAutoScroll in onDestroyView ends
        // the chain.
        startAutoScroll();

        // The retry listener is set before any request goes out, so a failure in the first load
        // already has a working retry.
        error();

        initRV(mRVAction, actionMovieAdapter);
        initRV(mRVComedy, comedyMovieAdapter);
        initRV(mRVHorror, horrorMovieAdapter);
        initRV(mRVDrama, dramaMovieAdapter);
        initRV(mRVScienceFiction, scienceFictionMovieAdapter);
        initRV(mRVoldMovies, oldBollywoodMovieAdapter);
        initRV(mShorts, shortsMovieAdapter);
        // Read here only for the retry listener; the load below does not use it.
        selectedIndex = ExtraBottomDialog.getSelectedIndex();

        // Case 0 sets typeCat to Action, which matches the category the chip listener gives
        // chipOption1, the chip checked by default. It also hides the old-movies row.
        handleMovieRequest(0);
    }

    /**
     * Builds one Runnable that reposts itself on a Handler tied to the calling thread's Looper.
     * That is the main thread here, so each step can move the ViewPager2 directly. Nothing is
     * scheduled when isAutoScroll is false.
     */
    private void startAutoScroll() {
        if (isAutoScroll) {
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Wraps after the last page. With the two images, currentPage goes 0, 1, 0, 1
                    // and so on, one step every three seconds.
                    if (currentPage == imageList.size() - 1) {
                        currentPage = 0;
                    } else {
                        currentPage++;
                    }
                    viewPager.setCurrentItem(currentPage, true);
                    // Reposting from inside run keeps the cycle going, so removing this one
                    // pending post is enough to stop it.
                    handler.postDelayed(this, 3000); // Change interval duration as per your requirement
                }
            };
            handler.postDelayed(runnable, 3000);
        }
    }

    /**
     * Removes the queued step. Because each step schedules the next, this ends the loop. It does
     * nothing if startAutoScroll never created the handler.
     */
    private void stopAutoScroll() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * The auto-scroll and the carousel's Custom Tabs service end with the view.
     */
    @Override
    public void onDestroyView() {
        // The timer is stopped first, so no pending step moves the ViewPager2 after its view is
        // gone.
        stopAutoScroll();
        adapter.unbindCustomTabsService();
        super.onDestroyView();
    }

    /**
     * Maps a loader index to a batch of requests: 1 is Hollywood, 2 is animated, 3 is south, and 0
     * or any other value loads genre rows for Action. Every branch hides the old-movies row and
     * its frame, but getMovies still fills that row's adapter and list.
     */
    private void handleMovieRequest(int selectedIndex) {
        switch (selectedIndex) {
            case 0:
                typeCat = MovieCategory.Action;
                getMovies("Action");
                mRVoldMovies.setVisibility(View.GONE);
                oldMoviesLL.setVisibility(View.GONE);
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
            // Unlike case 0, this branch leaves typeCat unchanged. An out-of-range index such as
            // -1 therefore loads Action rows under whichever category was last chosen.
            default:
                getMovies("Action");
                mRVoldMovies.setVisibility(View.GONE);
                oldMoviesLL.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Serializes the row's current list with Gson and sends it to the see-all screen with typeCat
     * and a section type that matches the query getMovies uses for this slot. A row that has not
     * loaded yet is sent as the JSON text null, because Gson turns a null reference into that.
     */
    @OnClick(R.id.see_all_action)
    public void viewAllActionMovies() {
        startActivity(ViewAllFullMovieActivity.getInstance(getContext(), new Gson().toJson(actionMovieResponse), typeCat, MovieType.NewRelease));
    }

    @OnClick(R.id.see_all_comedy)
    public void viewAllComedyMovies() {
        // The comedy slot holds the Anime results from getMovies, hence MovieType.Anime.
        startActivity(ViewAllFullMovieActivity.getInstance(getContext(), new Gson().toJson(comedyMovieResponse), typeCat, MovieType.Anime));
    }

    @OnClick(R.id.see_all_drama)
    public void viewAllDramaMovies() {
        // The drama slot holds the results of the BlockBuster query.
        startActivity(ViewAllFullMovieActivity.getInstance(getContext(), new Gson().toJson(dramaMovieResponse), typeCat, MovieType.BlockBuster));
    }

    @OnClick(R.id.see_all_science_fiction_movie)
    public void viewAllScienceMovies() {
        // Also tagged BlockBuster, although getMovies fills this slot with a fixed Bollywood
        // science fiction query.
        startActivity(ViewAllFullMovieActivity.getInstance(getContext(), new Gson().toJson(scienceFictionMovieResponse), typeCat, MovieType.BlockBuster));
    }

    @OnClick(R.id.see_all_horror_movie)
    public void viewAllHorrorMovies() {
        // The horror slot holds the results of the Trending Now query.
        startActivity(ViewAllFullMovieActivity.getInstance(getContext(), new Gson().toJson(horrorMovieResponse), typeCat, MovieType.TrendingNow));
    }

    @OnClick(R.id.see_all_old_movie)
    public void viewAllOldMovies() {
        // The old-movies screen always gets MovieCategory.Old, whatever chip is selected, with
        // BlockBuster, the only type whose loader has an Old case.
        startActivity(ViewAllFullMovieActivity.getInstance(getContext(), new Gson().toJson(oldMovieResponse), MovieCategory.Old, MovieType.BlockBuster));
    }

    /**
     * Gives each row the same setup: fixed size, a high-quality drawing cache, a horizontal
     * LinearLayoutManager that runs left to right, and the adapter created in onCreate. The
     * adapter parameter is a raw type, so one method serves every adapter class.
     */
    private void initRV(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Requests the shorts feed as a JSON POST to ApiLinks.showRelatedVideos with the shared
     * headers. The body carries the device id, the user id when one is stored, and the paging
     * offset. This request adds to loaded only through parseData.
     */
    private void callApiForGetAllvideos() {
        JSONObject parameters = new JSONObject();
        try {

            // get user id if user is logged in
            if (Functions.getSharedPreference(context).getString("u_id", null) != null) {
                // user_id is added only when a u_id is stored; without one, the request carries
                // the device id alone.
                parameters.put("user_id", Functions.getSharedPreference(context).getString("u_id", "0"));
            }


            // always pass device id
            parameters.put("device_id", Functions.getSharedPreference(context).getString("device_id", "0"));

            // page_count is sent as text, so 0 goes out as the string 0.
            parameters.put("starting_point", page_count + "");


        } catch (Exception e) {

        }


        VolleyRequest.JsonPostRequest(
                getActivity(),
                ApiLinks.showRelatedVideos,

                parameters
                ,
                Functions.getHeaders(getActivity()),
                new Callback() {
                    @Override
                    public void onResponce(String resp) {
                        // The raw response text goes straight to parseData.
                        parseData(resp);
                    }
                });

    }

    /**
     * Turns the shorts response into HomeModel items. Only a code of 200 is acted on; for any
     * other code the method returns without touching the adapter, the counter or the error view.
     */
    public void parseData(String resp) {


        try {
            JSONObject object = new JSONObject(resp);
            String code = object.optString("code");

            if (code.equals("200")) {
                ArrayList<HomeModel> tempList = new ArrayList<>();
                JSONArray jsonArray = object.getJSONArray("msg");
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject mainObject = jsonArray.optJSONObject(i);

                    JSONObject videoObJ = mainObject.optJSONObject("Video");
                    JSONObject userObj = mainObject.optJSONObject("User");
                    JSONObject soundObj = mainObject.optJSONObject("Sound");
                    // userObj comes from optJSONObject and may be null. The NullPointerException
                    // that follows lands in the catch below and discards the whole batch, not just
                    // this entry.
                    JSONObject pvtObj = userObj.optJSONObject("PrivacySetting");
                    JSONObject pushObj = userObj.optJSONObject("PushNotification");


                    HomeModel item = Functions.parseVideoData(userObj, soundObj, videoObJ, pvtObj, pushObj);
                    // Entries with no username, or with the text null as username, are dropped.
                    // The rest keep their response order until the shuffle.
                    if (item.username != null && !item.username.equals("null")) {
                        tempList.add(item);
                    }

                }

                // Shuffled so the shorts row shows a new order on each load; the adapter's list is
                // replaced, not appended to.
                Collections.shuffle(tempList);
                shortsList = tempList;
                shortsMovieAdapter.setYoutubeList(shortsList);
                // Shares the counter with the search callbacks. In getHollywoodMovies this is the
                // sixth possible success, so that batch can reach 6.
                loaded++;
                checkIfLoaded();
            }
        } catch (Exception e) {
            Log.d("ErrorOc", e + "");
            e.printStackTrace();
            // On a parse failure the paging offset steps back by one, but not below zero.
            if (page_count > 0)
                page_count--;
        }


    }

    /**
     * Loads Hollywood rows: one genre query per row plus the shorts request, so loaded can reach 6
     * here. The content appears as soon as any five of the six succeed.
     */
    private void getHollywoodMovies() {
        loaded = 0;

        callApiForGetAllvideos();
        OmtechApiClient.getClient().getSearchResults("Latest New hollywood action movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                actionMovieResponse = youtubeResults;
                Log.d("NewT", (actionMovieResponse + ""));
                actionMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New hollywood horror movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                horrorMovieResponse = youtubeResults;
                horrorMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New hollywood drama movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                dramaMovieResponse = youtubeResults;
                dramaMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New hollywood comedy movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                comedyMovieResponse = youtubeResults;
                comedyMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New hollywood science fiction movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                scienceFictionMovieResponse = youtubeResults;
                scienceFictionMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });
    }

    /**
     * Loads the genre rows. The type word, either a chip's text or Action, goes into four section
     * queries, while the science fiction and old-movie queries are fixed. Six requests go out, so
     * the content is shown at the fifth success and the sixth only repeats the reveal. With type
     * Horror, the first query becomes New Releases - Latest Horror movies.
     */
    private void getMovies(String type) {
        loaded = 0;
        OmtechApiClient.getClient().getSearchResults("New Releases - Latest " + type + " movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                actionMovieResponse = youtubeResults;
                actionMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Trending Now - Trending " + type + " movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                horrorMovieResponse = youtubeResults;
                horrorMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("BlockBuster Movies - Popular " + type + " movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                dramaMovieResponse = youtubeResults;
                dramaMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Anime - Animated " + type + " movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                comedyMovieResponse = youtubeResults;
                comedyMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        // This query ignores type, so the science fiction row shows the same search for every
        // chip.
        OmtechApiClient.getClient().getSearchResults("Latest New bollywood science fiction movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                scienceFictionMovieResponse = youtubeResults;
                scienceFictionMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        // Fills the old-movies row even though handleMovieRequest hides it; this list is still
        // what viewAllOldMovies sends.
        OmtechApiClient.getClient().getSearchResults("old bollywood movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                oldMovieResponse = youtubeResults;
                oldBollywoodMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });
    }

    /**
     * Follows the same six-request pattern as getMovies, but with Bollywood genre queries, so
     * loaded can also reach 6 here.
     */
    private void getBollywoodMovies() {
        loaded = 0;
        OmtechApiClient.getClient().getSearchResults("Latest New bollywood action movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                actionMovieResponse = youtubeResults;
                actionMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New bollywood horror movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                horrorMovieResponse = youtubeResults;
                horrorMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New bollywood drama movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                dramaMovieResponse = youtubeResults;
                dramaMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New bollywood comedy movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                comedyMovieResponse = youtubeResults;
                comedyMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New bollywood science fiction movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                scienceFictionMovieResponse = youtubeResults;
                scienceFictionMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("old bollywood movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                oldMovieResponse = youtubeResults;
                oldBollywoodMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });
    }

    /**
     * Five searches and no shorts request, so loaded tops out at 5 and every one of them must
     * succeed for the content to appear.
     */
    private void getAnimatedMovies() {
        loaded = 0;
        OmtechApiClient.getClient().getSearchResults("Latest New animated action movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                actionMovieResponse = youtubeResults;
                actionMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New animated horror movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                horrorMovieResponse = youtubeResults;
                horrorMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New animated drama movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                dramaMovieResponse = youtubeResults;
                dramaMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New animated comedy movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                comedyMovieResponse = youtubeResults;
                comedyMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New animated science fiction movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                scienceFictionMovieResponse = youtubeResults;
                scienceFictionMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });
    }


    /**
     * South variant of the five-search batch; as with getAnimatedMovies, all five must succeed to
     * reach 5.
     */
    private void getSouthMovies() {
        loaded = 0;
        OmtechApiClient.getClient().getSearchResults("Latest New south action movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                actionMovieResponse = youtubeResults;
                actionMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New south horror movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                horrorMovieResponse = youtubeResults;
                horrorMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New south drama movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                dramaMovieResponse = youtubeResults;
                dramaMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New south comedy movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                comedyMovieResponse = youtubeResults;
                comedyMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New south science fiction movies").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResults) {
                scienceFictionMovieResponse = youtubeResults;
                scienceFictionMovieAdapter.setYoutubeList(youtubeResults);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });
    }

    /**
     * Stores the index so a later retry repeats the same batch, then loads that batch straight
     * away. The chip selection is left as it is.
     */
    public void setMovieType(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        handleMovieRequest(selectedIndex);
    }

    /**
     * Reveals the content when the success count is exactly 5 or 6; other values change nothing,
     * so a partial batch stays behind the shimmer or progress bar. Failures never lower the
     * counter, so the order of events decides what shows. If one of getMovies' six requests fails
     * before the other five finish, reaching 5 hides that error view again. If it fails after
     * them, the error view stays.
     */
    private void checkIfLoaded() {
        if (loaded == 5) {
            mainLL.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else if (loaded == 6) {
            mainLL.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * Swaps the content for the error view and hides the progress bar; the shimmer is left as it
     * is.
     */
    private void showError() {
        errorView.setVisibility(View.VISIBLE);
        mainLL.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Layout resource returned through BaseFragment's hook for building this fragment's view.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_full_movies;
    }

    /**
     * Attaches the retry behaviour once per view. The listener reads selectedIndex and the checked
     * chip when retry is pressed, not when it is registered.
     */
    void error() {
        errorView.setRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {

                // Retry shows the progress bar rather than the shimmer; checkIfLoaded hides it
                // once the count reaches 5.
                progressBar.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                // Uses the stored index from ExtraBottomDialog or setMovieType, not the 0 used for
                // the first load. Where that index loads by genre, the checked chip's genre is
                // loaded again.
                Chip chip = chipGroup.findViewById(chipGroup.getCheckedChipId());
                // For example, with selectedIndex -1 and chip2 checked, chip2's text goes to
                // getMovies. With selectedIndex 2, getAnimatedMovies runs, whichever chip is
                // checked.
                if ((selectedIndex < 1 || selectedIndex > 3) && chip != null) {
                    getMovies(chip.getText().toString());
                } else {
                    handleMovieRequest(selectedIndex);
                }
            }
        });
    }
}
