/*
 * Shared client of the app's own server. The first getClient builds one Retrofit from
 * R.string.omtech_base_url and creates the search and user interfaces on it; later calls reuse
 * them. getSearchResults wraps a fresh Retrofit call in an ApiCall to be enqueued.
 */
package com.om.fullmovie.network;

import com.om.fullmovie.R;
import com.om.fullmovie.models.YoutubeResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Client of the app's own server (R.string.omtech_base_url): video search and users.
 */
public class OmtechApiClient {

    public interface Callback<T> extends ApiCall.Callback<T> {
    }

    interface Api {
        @GET("search")
        Call<List<YoutubeResult>> search(@Query("q") String query);
    }

    private static OmtechApiClient client;
    private final Api api;
    private final UserDetailsApi userDetailsApi;

    private OmtechApiClient() {
        Retrofit retrofit = ApiCall.retrofit(R.string.omtech_base_url);
        api = retrofit.create(Api.class);
        userDetailsApi = retrofit.create(UserDetailsApi.class);
    }

    public static OmtechApiClient getClient() {
        if (client == null) {
            client = new OmtechApiClient();
        }
        return client;
    }

    /**
     * GET search?q=query, a JSON array of results, best match first.
     */
    public ApiCall<List<YoutubeResult>> getSearchResults(String query) {
        // A Retrofit Call runs only once, so each search gets its own; enqueue the returned
        // ApiCall a single time.
        return new ApiCall<>(api.search(query));
    }

    public UserDetailsApi getUserDetailsApi() {
        return userDetailsApi;
    }
}
