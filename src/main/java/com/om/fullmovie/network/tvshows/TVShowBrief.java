/*
 * Gson model of one TV show as returned by TmdbApiClient.getTVShow, holding its id, name, poster
 * path and overview.
 */
package com.om.fullmovie.network.tvshows;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A TV show of the movie database, e.g. {"id":1399,"original_name":"...","poster_path":"/x.jpg","overview":"..."}.
 */
public class TVShowBrief {

    @SerializedName("id")
    @Expose
    private int id;
    /**
     * The show's name is taken from original_name; no other name key is mapped.
     */
    @SerializedName("original_name")
    @Expose
    private String originalName;
    /**
     * A relative path such as "/x.jpg".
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

    public String getOriginalName() {
        return originalName;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getOverview() {
        return overview;
    }
}
