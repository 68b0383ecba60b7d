/*
 * Gson model of a user: built with both ids for a request body, or filled by Gson from a reply.
 */
package com.om.fullmovie.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user sent to and returned by UserDetailsApi, e.g. {"u_id":"42","device_id":"abc"}.
 */
public class UserDetails {

    /**
     * The Java name uId differs from the wire key; the annotation keeps u_id.
     */
    @SerializedName("u_id")
    @Expose
    private String uId;
    @SerializedName("device_id")
    @Expose
    private String deviceId;

    public UserDetails(String uId, String deviceId) {
        this.uId = uId;
        this.deviceId = deviceId;
    }

    public String getUId() {
        return uId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
