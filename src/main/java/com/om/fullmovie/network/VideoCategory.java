/*
 * Gson model of one region's video categories: a list of items, each reduced to the title in its
 * snippet.
 */
package com.om.fullmovie.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The YouTube-data video categories of one region, e.g. {"items":[{"id":"1","snippet":{"title":"Film & Animation"}}]}.
 */
public class VideoCategory {

    @SerializedName("items")
    @Expose
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public static class Item {

        /**
         * Only the snippet is mapped; a category's JSON "id" has no field, so Gson drops it.
         */
        @SerializedName("snippet")
        @Expose
        private Snippet snippet;

        public Snippet getSnippet() {
            return snippet;
        }
    }

    public static class Snippet {

        @SerializedName("title")
        @Expose
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
