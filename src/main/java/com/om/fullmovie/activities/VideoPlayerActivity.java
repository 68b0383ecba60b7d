/*
 * Plays one video whose details arrive as JSON in the launching intent, and lists related search
 * results beneath it. onCreate decodes the video, starts a search by the video's name for the
 * related list, then picks a player. The native player fragment is used when the YouTube app
 * package is installed; an iframe in a WebView is used otherwise, or when the native player fails
 * to start. The fullscreen field, written by the native player's listener, lets back press leave
 * fullscreen before closing the activity, and onResume reloads the iframe whenever the native
 * container is hidden.
 */
package com.om.fullmovie.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.gson.Gson;
import com.om.fullmovie.R;
import com.om.fullmovie.adapters.RelatedVideoAdapter;
import com.om.fullmovie.models.YoutubeResult;
import com.om.fullmovie.network.OmtechApiClient;
import com.om.fullmovie.network.videos.Video;

import java.util.List;
import java.util.Objects;

public class VideoPlayerActivity extends BaseActivity {

    /**
     * Extra key under which newInstance stores the video JSON and onCreate reads it back.
     */
    private static final String VIDEO = "video";
    /**
     * Parsed in onCreate and can be null, so the title, search and both player paths each check it
     * before use.
     */
    Video video;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.video_desc)
    TextView videoDescTv;
    @BindView(R.id.youtube_webview)
    WebView youtubeWebView;
    @BindView(R.id.youtube_fragment_layout)
    LinearLayout container;
    @BindView(R.id.related_videos_rv)
    RecyclerView relatedVideoRv;
    private static final String TAG = "VideoPlayerActivity";
    private RelatedVideoAdapter relatedVideoAdapter;

    /**
     * Assigned only when the native player initializes; it stays null on the iframe path, which is
     * why onBackPressed checks it.
     */
    private YouTubePlayer YPlayer;
    /**
     * 1 while the native player is fullscreen and 0 otherwise; written by the fullscreen listener
     * and read by onBackPressed.
     */
    private int fullscreen = 0;

    /**
     * The video travels as a Gson JSON string extra, and onCreate parses that string back into a
     * Video with Gson.
     */
    public static Intent newInstance(Context context, Video video) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(VIDEO, new Gson().toJson(video));
        return intent;
    }

    /**
     * Opens the player for a search result, as a Video named after its title and keyed by its id.
     */
    public static Intent newInstance(Context context, YoutubeResult result) {
        return newInstance(context, new Video(result.getTitle(), result.getId()));
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.activity_youtube_player;
    }

    @Override
    protected boolean showActionBar() {
        return false;
    }

    @Override
    protected boolean showBackButton() {
        return false;
    }

    @Override
    protected boolean showBannerAd() {
        return false;
    }

    @Override
    protected String setActionBarTitle() {
        return "VIDEOS";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Leaves orientation to the system, so the screen may rotate with the device.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // The adapter starts empty and is attached now; loadRelatedVideos fills it later when the
        // search callback succeeds.
        relatedVideoAdapter = new RelatedVideoAdapter();
        initRV(relatedVideoRv, relatedVideoAdapter);

        Gson gson = new Gson();
        String strObj = getIntent().getExtras().getString(VIDEO);
        video = gson.fromJson(strObj, Video.class);
        // A null video clears the title, but a video with a null name leaves the title as the
        // layout set it.
        if (video != null) {
            if (video.getName() != null) {
                videoTitle.setText(video.getName());
            }
        } else {
            videoTitle.setText("");
        }

        //load the related videos
        loadRelatedVideos();

        // Native path: show the fragment container and hide the WebView; the container's
        // visibility is what onResume later checks.
        if (appInstalledOrNot()) {
            container.setVisibility(View.VISIBLE);
            youtubeWebView.setVisibility(View.GONE);
            // Initializing video player with developer key
            YouTubePlayerSupportFragmentX youTubePlayerFragment = (YouTubePlayerSupportFragmentX) getSupportFragmentManager().findFragmentById(R.id.youtube_fragment);
            // An IllegalStateException from initialize and an initialization failure callback both
            // fall back to the iframe player.
            try {
                youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {

                        // Only a freshly created player with a video loads the key and starts
                        // playback; a restored player keeps its own state.
                        YPlayer = youTubePlayer;
                        if (!wasRestored && video != null) {
                            YPlayer.loadVideo(video.getKey());
                            YPlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                            YPlayer.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
                            YPlayer.play();
                        }

                        if (YPlayer != null) {
                            // Keeps fullscreen in step with the player, so back press can exit
                            // fullscreen first.
                            YPlayer.setOnFullscreenListener(isFullscreen -> {
                                if (isFullscreen) {
                                    fullscreen = 1;
                                } else {
                                    fullscreen = 0;
                                }
                            });
                        }

                        // Shown on every successful initialization, restored or not.
                        Toast.makeText(getApplicationContext(), "Tap Player to load video quickly", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                        loadIFrameYtPlayer();
                    }
                });
            } catch (IllegalStateException ex) {
                loadIFrameYtPlayer();
            }
        } else {
            loadIFrameYtPlayer();
        }
    }

    /**
     * Without a video key this does nothing and both views keep their visibility. Otherwise it
     * shows the WebView, enables JavaScript and DOM storage for the embed page, and loads an HTML
     * page whose iframe points at the video's embed URL with autoplay.
     */
    private void loadIFrameYtPlayer() {
        if (video != null && video.getKey() != null) {
            container.setVisibility(View.GONE);
            youtubeWebView.setVisibility(View.VISIBLE);
            WebSettings settings = youtubeWebView.getSettings();
            settings.setJavaScriptEnabled(true);

            // When the page asks for fullscreen, the video is handed to FullscreenActivity under
            // the "videoId" extra instead of showing the custom view in place.
            youtubeWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    super.onShowCustomView(view, callback);
                    Log.d("YoutubeActivityPlayer", "Full Screen");

                    Intent fullScreenIntent = new Intent(VideoPlayerActivity.this, FullscreenActivity.class);
                    fullScreenIntent.putExtra("videoId", video.getKey());

                    startActivity(fullScreenIntent);
                }

                @Override
                public void onHideCustomView() {
                    super.onHideCustomView();
                    Log.d("YoutubeActivityPlayer", "Hide Full Screen");
                }
            });

            settings.setDomStorageEnabled(true);

            // Lets the autoplay parameter in the embed URL start playback without a tap.
            settings.setMediaPlaybackRequiresUserGesture(false);

            // The key is URI-encoded, so a key such as "a&b" becomes "a%26b" and cannot add its
            // own query parameters to the embed URL.
            String html = "<html><body style=\"background-color: black; margin: 0; padding: 0;\"><iframe class=\"youtube-player\" type=\"text/html\" width=\"100%\" height=\"200\" src=\"http://www.youtube.com/embed/" +
                    Uri.encode(video.getKey()) + "?autoplay=1\" frameborder=\"0\" allow=\"autoplay; encrypted-media\" allowfullscreen></iframe></body></html>";
            youtubeWebView.loadData(html, "text/html", "utf-8");
        }
    }

    /**
     * Asks PackageManager for the YouTube app package; a NameNotFoundException means it is absent,
     * which sends onCreate to the iframe player.
     */
    private boolean appInstalledOrNot() {
        String uri = "com.google.android.youtube";
        PackageManager pm = getPackageManager();
        boolean installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Searches by the video's name; with no video or no name no request is made and the list stays
     * empty.
     */
    private void loadRelatedVideos() {

        String term = "";
        if (video != null && video.getName() != null) {
            term = video.getName();
            //loaded the related videos for the current video
            Objects.requireNonNull(OmtechApiClient.getClient()).getSearchResults(term)
                    .enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                        @Override
                        public void success(List<YoutubeResult> youtubeResults) {
                            // A null result list is ignored, keeping whatever the adapter already
                            // shows; failures are only logged.
                            if (youtubeResults != null) {
                                relatedVideoAdapter.setYoutubeList(youtubeResults);
                            }
                        }

                        @Override
                        public void failure(Error e) {
                            Log.d(TAG, "" + e);
                        }
                    });
        }
    }

    /**
     * this will initialize the recycler view
     *
     * @param rv      recyclerView
     * @param adapter Adapter for Rv
     */
    private void initRV(RecyclerView rv, RecyclerView.Adapter adapter) {
        // Tells the list that item changes don't alter its own size, so it can skip re-measuring
        // itself on adapter updates.
        rv.setHasFixedSize(true);
        rv.setDrawingCacheEnabled(true);
        rv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // A vertical, top-to-bottom list.
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // While the native player is fullscreen, back only leaves fullscreen; otherwise the
        // activity handles back as usual.
        if (fullscreen == 1 && YPlayer != null) {
            YPlayer.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        // A visible native container means the native player is in use, so the iframe is not
        // loaded over it.
        if (container.getVisibility() != View.VISIBLE) {
            loadIFrameYtPlayer();
        }
        super.onResume();
    }
}
