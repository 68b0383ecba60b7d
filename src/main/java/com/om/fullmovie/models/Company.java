/*
 * Gson model of a company: its name, websites, its own app and a list of other apps, each field
 * read from the JSON key named in @SerializedName.
 */
package com.om.fullmovie.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Company {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("websites")
    @Expose
    private List<String> websites;
    @SerializedName("app")
    @Expose
    private App app;
    @SerializedName("otherApps")
    @Expose
    private List<App> otherApps;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getWebsites() {
        // A missing website list and an empty one both come back as null, so callers need only a
        // null check.
        if(websites!=null && websites.size()>0) {
            return websites;
        } else {
            return null;
        }
    }

    public void setWebsites(List<String> websites) {
        this.websites = websites;
    }

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public List<App> getOtherApps() {
        return otherApps;
    }

    public void setOtherApps(List<App> otherApps) {
        this.otherApps = otherApps;
    }


}
