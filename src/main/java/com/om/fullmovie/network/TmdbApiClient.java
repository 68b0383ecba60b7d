/*
 * Shared client built on the first getClient: one Retrofit for R.string.tmdb_base_url, whose
 * getMovie and getTVShow each wrap a fresh Retrofit call in an ApiCall.
 */
package com.om.fullmovie.network;

import com.om.fullmovie.R;
import com.om.fullmovie.network.movies.MovieBrief;
import com.om.fullmovie.network.tvshows.TVShowBrief;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Client of the movie-database server (R.string.tmdb_base_url): movie and TV show details by id.
 */
public class TmdbApiClient {

    public interface Callback<T> extends ApiCall.Callback<T> {
    }

    interface Api {
        /**
         * The id fills the path, e.g. getMovie(550) requests movie/550 under the base URL.
         */
        @GET("movie/{id}")
        Call<MovieBrief> movie(@Path("id") int id);

        @GET("tv/{id}")
        Call<TVShowBrief> tvShow(@Path("id") int id);
    }

    private static TmdbApiClient client;
    /**
     * Built in the constructor, which reads the base URL through MyApplication's context.
     */
    private final Api api = ApiCall.retrofit(R.string.tmdb_base_url).create(Api.class);

    public static TmdbApiClient getClient() {
        if (client == null) {
            client = new TmdbApiClient();
        }
        return client;
    }

    public ApiCall<MovieBrief> getMovie(int id) {
        return new ApiCall<>(api.movie(id));
    }

    public ApiCall<TVShowBrief> getTVShow(int id) {
        return new ApiCall<>(api.tvShow(id));
    }
}
