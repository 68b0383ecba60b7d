/*
 * Gson model of the region list: each item carries a region code and a snippet holding the country
 * name.
 */
package com.om.fullmovie.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The YouTube-data region list, e.g. {"items":[{"id":"US","snippet":{"name":"United States"}}]}.
 */
public class Region {

    @SerializedName("items")
    @Expose
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public static class Item {

        /**
         * The JSON "id", e.g. "US", is kept as regionCode, the kind of value getVideoCategories
         * takes.
         */
        @SerializedName("id")
        @Expose
        private String regionCode;
        @SerializedName("snippet")
        @Expose
        private Snippet snippet;

        public String getRegionCode() {
            return regionCode;
        }

        public Snippet getSnippet() {
            return snippet;
        }
    }

    public static class Snippet {

        /**
         * Read from snippet.name, e.g. "United States".
         */
        @SerializedName("name")
        @Expose
        private String country;

        public String getCountry() {
            return country;
        }
    }
}
