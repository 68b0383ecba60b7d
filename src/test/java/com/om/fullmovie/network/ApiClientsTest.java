/*
 * Runs OmtechApiClient against the mock server. The answer override replies 500 to every path
 * starting with /omtech/search and, for a POST, records its path and body text before the
 * inherited reply. One test checks the JSON posted for UserDetails and the parsed reply; the other
 * checks that both an error status and a server that is down reach the callback's failure method
 * on the main thread.
 */
package com.om.fullmovie.network;

import android.os.Looper;

import com.om.fullmovie.AppTest;
import com.om.fullmovie.models.UserDetails;
import com.om.fullmovie.models.YoutubeResult;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ApiClientsTest extends AppTest {

    /**
     * Only added to inside failure, which runs on the main looper, so a plain list is enough.
     */
    private final List<Error> failures = new ArrayList<>();
    private volatile String posted;

    @Override
    protected MockResponse answer(RecordedRequest request) {
        if (request.getPath().startsWith("/omtech/search")) {
            return new MockResponse().setResponseCode(500);
        }
        if ("POST".equals(request.getMethod())) {
            // clone() reads a copy of the body buffer, since readUtf8 consumes what it reads and
            // the inherited answer still gets the request.
            posted = request.getPath() + " " + request.getBody().clone().readUtf8();
        }
        return super.answer(request);
    }

    @Test
    public void userDetailsArePostedAsJsonAndTheReplyParsed() throws Exception {
        Response<UserDetails> reply = OmtechApiClient.getClient().getUserDetailsApi()
                .createPost(new UserDetails("42", "dev-7")).execute();
        // The posted JSON must use the snake_case keys u_id and device_id.
        assertEquals("/omtech/user {\"u_id\":\"42\",\"device_id\":\"dev-7\"}", posted);
        assertEquals("42", reply.body().getUId());
        assertEquals("dev-7", reply.body().getDeviceId());
    }

    @Test
    public void searchErrorStatusAndServerDownReachFailureOnTheMainThread() throws Exception {
        search();
        idleUntil(() -> failures.size() == 1);
        // The message doubles as the assertion text, so a miss shows what the failure actually
        // said.
        assertTrue(failures.get(0).getMessage(), failures.get(0).getMessage().contains("500"));
        // After shutdown the second search fails on the connection rather than on a status, yet it
        // must still reach failure.
        server.shutdown();
        search();
        idleUntil(() -> failures.size() == 2);
    }

    private void search() {
        OmtechApiClient.getClient().getSearchResults("war").enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> results) {
                fail("success for a failed search");
            }

            @Override
            public void failure(Error e) {
                // Fails the test if the callback is delivered on any thread but the main one.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                failures.add(e);
            }
        });
    }
}
