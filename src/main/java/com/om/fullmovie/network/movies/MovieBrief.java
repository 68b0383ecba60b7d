/*
 * Gson model of one movie as returned by TmdbApiClient.getMovie, holding its id, title, poster
 * path and overview.
 */
package com.om.fullmovie.network.movies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A movie of the movie database, e.g. {"id":550,"title":"...","poster_path":"/x.jpg","overview":"..."}.
 */
public class MovieBrief {

    /**
     * A primitive, so a reply without "id" leaves it 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * A path such as "/x.jpg", not a full image address.
     */
    @SerializedName("poster_path")
    @Expose
    private String posterPath;
    @SerializedName("overview")
    @Expose
    private String overview;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getOverview() {
        return overview;
    }
}
