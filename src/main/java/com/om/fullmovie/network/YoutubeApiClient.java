package com.om.fullmovie.network;

import com.om.fullmovie.R;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Client of the YouTube-data server (R.string.youtube_base_url): regions and their video
 * categories.
 */
public class YoutubeApiClient {

    public interface Callback<T> extends ApiCall.Callback<T> {
    }

    interface Api {
        @GET("regions")
        Call<Region> regions();

        @GET("videoCategories")
        Call<VideoCategory> videoCategories(@Query("regionCode") String regionCode);
    }

    private static YoutubeApiClient client;
    private final Api api = ApiCall.retrofit(R.string.youtube_base_url).create(Api.class);

    public static YoutubeApiClient getClient() {
        if (client == null) {
            client = new YoutubeApiClient();
        }
        return client;
    }

    public ApiCall<Region> getRegions() {
        return new ApiCall<>(api.regions());
    }

    /**
     * The categories of one region, e.g. "US"; an unknown region fails.
     */
    public ApiCall<VideoCategory> getVideoCategories(String regionCode) {
        return new ApiCall<>(api.videoCategories(regionCode));
    }
}
