package com.om.fullmovie.shorts.ApiClasses;

import com.om.fullmovie.MyApplication;
import com.om.fullmovie.R;

/**
 * Addresses on the shorts server (R.string.shorts_base_url).
 */
public class ApiLinks {

    /**
     * POST with a JSON body (device_id, starting_point, user_id when known); answers a page of
     * shorts.
     */
    public static String showRelatedVideos = MyApplication.getAppContext().getString(R.string.shorts_base_url) + "showRelatedVideos";
}
