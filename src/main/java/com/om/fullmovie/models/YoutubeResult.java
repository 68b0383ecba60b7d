/*
 * Gson model of one search result. The id, title and description come straight from the JSON, and
 * the image address sits one level down in the nested Thumbnail.
 */
package com.om.fullmovie.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video of a search result, e.g.
 * {"id":"abc123","title":"...","description":"...","thumbnail":{"url":"http://..."}}.
 */
public class YoutubeResult {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * A nested object; getThumbnail() is null when the reply has no thumbnail key.
     */
    @SerializedName("thumbnail")
    @Expose
    private Thumbnail thumbnail;

    /**
     * The video id to play.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    /**
     * Only url is read; Gson ignores any other thumbnail keys.
     */
    public static class Thumbnail {

        @SerializedName("url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
