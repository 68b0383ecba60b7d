/*
 * Gson model of one app entry, read from the keys "name" and "packageName"; a key missing from the
 * JSON leaves its field null.
 */
package com.om.fullmovie.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An app of a Company, e.g. {"name":"uChat","packageName":"com.example.uchat"}.
 */
public class App {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("packageName")
    @Expose
    private String packageName;

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
