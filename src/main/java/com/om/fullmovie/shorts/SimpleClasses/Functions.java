package com.om.fullmovie.shorts.SimpleClasses;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.om.fullmovie.shorts.Models.HomeModel;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Helpers for the shorts feed.
 */
public class Functions {

    private static final String PREF_NAME = "fullmovie";

    /**
     * The app's preferences, where "u_id" and "device_id" are kept.
     */
    public static SharedPreferences getSharedPreference(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Headers of a shorts request: its body is JSON. The activity is not read.
     */
    public static HashMap<String, String> getHeaders(Activity activity) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        return headers;
    }

    /**
     * Reads "username" from user, and "description", "thum" and "video" from video. A missing
     * username gives null and a JSON null gives "null". sound, privacy and push are not read.
     */
    public static HomeModel parseVideoData(JSONObject user, JSONObject sound, JSONObject video, JSONObject privacy, JSONObject push) {
        HomeModel item = new HomeModel();
        item.username = user.optString("username", null);
        item.description = video.optString("description");
        item.thumbnail = video.optString("thum");
        item.videoUrl = video.optString("video");
        return item;
    }
}
