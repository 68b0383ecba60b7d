/*
 * Drives the video search screen end to end: it starts the activity with a search term and checks
 * that the term reaches the mock server as the q parameter. It then waits for two results and
 * tests that tapping the second row starts the player with that row's video as a JSON extra.
 */
package com.om.fullmovie.activities;

import android.content.Intent;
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
import static org.robolectric.Shadows.shadowOf;

public class SearchVideoActivityTest extends AppTest {

    @Test
    public void showsResultsAndRowOpensPlayer() throws Exception {
        SearchVideoActivity activity = Robolectric.buildActivity(SearchVideoActivity.class,
                SearchVideoActivity.getInstance(RuntimeEnvironment.getApplication(), "comets")).setup().get();
        assertEquals("comets", server.takeRequest().getRequestUrl().queryParameter("q"));
        RecyclerView list = activity.findViewById(R.id.rv_search_videos);
        // Results come back from the mock server asynchronously, so the item count is waited for
        // rather than asserted right after setup.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Without an explicit measure and layout the RecyclerView attaches no child views, and
        // getChildAt(1) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        assertEquals("comets two", ((TextView) list.getChildAt(1).findViewById(R.id.video_title)).getText().toString());

        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        Video video = new Gson().fromJson(started.getStringExtra("video"), Video.class);
        assertEquals("comets two", video.getName());
        assertEquals("v26", video.getKey());
    }
}
