package com.om.fullmovie.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the person result type shown by CelebsListAdapter.
 */
public class Celebs {

    /**
     * One person, e.g. {"name":"...","profile_path":"http://..."}; profile_path is a full URL.
     */
    public static class CelebsResult {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("profile_path")
        @Expose
        private String profilePath;

        public String getName() {
            return name;
        }

        public String getProfilePath() {
            return profilePath;
        }
    }
}
