package com.om.fullmovie;

import android.os.Looper;

import com.om.fullmovie.fragments.ExtraBottomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fake of every server at the address the settings name (port 8089),
 * whose answers follow the request, and a way to let the main looper run until a reply is shown.
 * A test changes what the server says by overriding answer().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    protected final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        // No browser offers Custom Tabs here, as on a device without Chrome.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        Field selected = ExtraBottomDialog.class.getDeclaredField("selectedIndex");
        selected.setAccessible(true);
        selected.setInt(null, -1);
        SERVER_LOG.setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 8089);
    }

    @After
    public void stopServer() throws Exception {
        // Runs what a test left queued, e.g. ButterKnife re-enabling clicks after a tap.
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
    }

    /**
     * Search: two results named after the query; regions US and IN with their own categories;
     * one page of two shorts; movie 1 and TV show 2; user echoes the body. Anything else: 404.
     */
    protected MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        switch (path) {
            case "/omtech/search":
                String q = url.queryParameter("q");
                return json("[" + result(q + " one", "v1" + q.length()) + "," + result(q + " two", "v2" + q.length()) + "]");
            case "/omtech/user":
                return json(request.getBody().clone().readUtf8());
            case "/youtube/v3/regions":
                return json("{\"items\":[{\"id\":\"US\",\"snippet\":{\"name\":\"United States\"}},"
                        + "{\"id\":\"IN\",\"snippet\":{\"name\":\"India\"}}]}");
            case "/youtube/v3/videoCategories":
                String region = url.queryParameter("regionCode");
                return json("{\"items\":[{\"snippet\":{\"title\":\"Music " + region + "\"}},{\"snippet\":{\"title\":\"Sports " + region + "\"}}]}");
            case "/shorts/showRelatedVideos":
                return json("{\"code\":\"200\",\"msg\":[" + shortItem("ana", "Dance") + "," + shortItem("raj", "Song") + "]}");
            case "/tmdb/3/movie/1":
                return json("{\"id\":1,\"title\":\"Steel Horizon\",\"overview\":\"A pilot's last flight.\",\"poster_path\":\"/p1.jpg\"}");
            case "/tmdb/3/tv/2":
                return json("{\"id\":2,\"original_name\":\"Harbour Lights\",\"overview\":\"A port town.\",\"poster_path\":\"/t2.jpg\"}");
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    protected static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    protected static String result(String title, String id) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"About " + title
                + "\",\"thumbnail\":{\"url\":\"http://127.0.0.1:8089/" + id + ".jpg\"}}";
    }

    protected static String shortItem(String username, String description) {
        return "{\"Video\":{\"description\":\"" + description + "\",\"thum\":\"http://127.0.0.1:8089/s.jpg\",\"video\":\"http://127.0.0.1:8089/s.mp4\"},"
                + "\"User\":{\"username\":\"" + username + "\",\"PrivacySetting\":{},\"PushNotification\":{}},\"Sound\":{}}";
    }

    /**
     * Runs the main looper until the condition holds (the replies arrive on other threads and are
     * posted to it); fails after five seconds.
     */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("condition not reached", condition.call());
    }
}
