package com.om.fullmovie.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the anime result type shown by AnimeListAdapter.
 */
public class Anime {

    /**
     * One anime, e.g. {"title":"...","image_url":"http://..."}.
     */
    public static class AnimeResult {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("image_url")
        @Expose
        private String imageUrl;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
