/*
 * Tests the video player screen in three situations. A plain launch must show the title, load the
 * embed HTML for the key into the web view, search related videos by name and open the player
 * again from a related row. An HTML5 fullscreen request from the web view's chrome client must
 * pass the key to the fullscreen activity, which loads the same embed. With a particular package
 * installed, the web view must still end up visible with the embed while the fragment layout stays
 * gone. The helpers build the activity from its factory intent and read back web view content.
 */
package com.om.fullmovie.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.om.fullmovie.AppTest;
import com.om.fullmovie.R;
import com.om.fullmovie.network.videos.Video;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoPlayerActivityTest extends AppTest {

    /**
     * Builds the player from its newInstance factory intent and runs it through the full
     * Robolectric setup (create, start, resume, visible), so the extras are exactly what the
     * factory writes.
     */
    private static VideoPlayerActivity play(String name, String key) {
        return Robolectric.buildActivity(VideoPlayerActivity.class,
                VideoPlayerActivity.newInstance(RuntimeEnvironment.getApplication(), new Video(name, key))).setup().get();
    }

    /**
     * Returns the data string from the web view's most recent loadData call, as recorded by its
     * shadow; content loaded any other way is not seen here.
     */
    private static String loaded(WebView webView) {
        return shadowOf(webView).getLastLoadData().data;
    }

    @Test
    public void showsTitleIframeAndRelatedVideos() throws Exception {
        VideoPlayerActivity activity = play("Moon Walk", "abc123");
        assertEquals("Moon Walk", ((TextView) activity.findViewById(R.id.video_title)).getText().toString());
        assertTrue(loaded(activity.findViewById(R.id.youtube_webview)).contains("youtube.com/embed/abc123?"));
        // The related-videos search uses the video's name, not its key, as the q parameter.
        assertEquals("Moon Walk", server.takeRequest().getRequestUrl().queryParameter("q"));
        RecyclerView related = activity.findViewById(R.id.related_videos_rv);
        idleUntil(() -> related.getAdapter().getItemCount() == 2);
        related.measure(0, 0);
        related.layout(0, 0, 320, 2000);

        related.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        // The related row re-opens the same activity class with the key of the first server
        // result.
        assertEquals("v19", new Gson().fromJson(started.getStringExtra("video"), Video.class).getKey());
    }

    @Test
    public void html5FullscreenOpensFullscreenPlayer() {
        VideoPlayerActivity activity = play("Moon Walk", "abc123");
        WebView webView = activity.findViewById(R.id.youtube_webview);
        // Calling the chrome client's onShowCustomView directly mimics the page entering
        // fullscreen, here with a bare View and no callback; only the started intent is checked.
        shadowOf(webView).getWebChromeClient().onShowCustomView(new View(activity), null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("abc123", started.getStringExtra("videoId"));

        // Replaying the started intent into a real FullscreenActivity checks that the videoId
        // extra alone is enough to produce the same embed.
        FullscreenActivity fullscreen = Robolectric.buildActivity(FullscreenActivity.class, started).setup().get();
        // The fullscreen player is taken as the first child of the content frame.
        WebView player = (WebView) ((ViewGroup) fullscreen.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(loaded(player).contains("youtube.com/embed/abc123?"));
    }

    @Test
    public void withYouTubeAppTheFailingNativePlayerFallsBackToIframe() {
        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        // Registering the package with the shadow package manager makes it appear installed; the
        // assertions below expect the native-player branch to fail and the activity to fall back
        // to the web view.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youtube);
        VideoPlayerActivity activity = play("Moon Walk", "abc123");
        WebView webView = activity.findViewById(R.id.youtube_webview);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.youtube_fragment_layout).getVisibility());
        assertTrue(loaded(webView).contains("youtube.com/embed/abc123?"));
    }
}
